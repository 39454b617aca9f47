package com.core.lib.common.manager;

/**
 * The streams of a virtual anchor's room; a URL fetched later (addUrl) plays first.
 */
public class VirtualLiveVideoManager extends BaseLiveVideoManager {
}
