package com.core.lib.common.data.event;

/**
 * A tick of the score refresh timer ("KEY_TimeToRefreshScoreData", "KEY_REFRESH_RATE_30S", ...).
 */
public class TimeToRefreshScoreDataEvent {
}
