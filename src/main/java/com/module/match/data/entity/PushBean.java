package com.module.match.data.entity;

/**
 * Base of the beans that also arrive as push messages.
 */
public class PushBean {
}
