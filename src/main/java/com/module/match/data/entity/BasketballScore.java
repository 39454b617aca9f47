package com.module.match.data.entity;

/**
 * Basketball quarter scores of a match; its fields come with the detail screens that read them.
 */
public class BasketballScore {
}
