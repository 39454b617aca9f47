package com.core.lib.common.data.event;

/**
 * The heartbeat's tick telling score lists and match pages to reload.
 */
public class TimeToRefreshScoreDataEvent {
}
