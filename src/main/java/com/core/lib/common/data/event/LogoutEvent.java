package com.core.lib.common.data.event;

/**
 * A sign-out, posted on "KEY_LogoutEvent".
 */
public class LogoutEvent {
}
