package com.core.lib.common.data.live;

/**
 * The user's wealth in a live room; the app only keeps the object in LoginManager and reads no
 * field of it.
 */
public class UserWealth {
}
