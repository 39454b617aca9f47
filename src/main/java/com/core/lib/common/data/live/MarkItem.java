package com.core.lib.common.data.live;

/**
 * A live room's corner mark (fields added by the screens that read them).
 */
public class MarkItem {
}
