package com.core.lib.common.data.entity;

/**
 * The user's anchor level details (/live-product/anchor/level/Details); the app only keeps the
 * object in LoginManager and reads no field of it.
 */
public class UserAnchor {
}
