package com.module.match.data.entity;

/**
 * Basketball player statistics of a match; its fields come with the detail screens that read them.
 */
public class BasketballPlayerStatBean {
}
