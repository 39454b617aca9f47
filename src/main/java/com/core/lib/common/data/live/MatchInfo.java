package com.core.lib.common.data.live;

/**
 * A match found by the live search (fields added by the screens that read them).
 */
public class MatchInfo {
}
