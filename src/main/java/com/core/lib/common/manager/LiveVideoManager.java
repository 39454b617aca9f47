package com.core.lib.common.manager;

/**
 * The streams of a regular anchor's room.
 */
public class LiveVideoManager extends BaseLiveVideoManager {
}
