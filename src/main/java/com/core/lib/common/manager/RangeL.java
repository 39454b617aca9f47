package com.core.lib.common.manager;

/**
 * A speed range in kbit/s: x the lowest speed a definition plays smoothly at.
 */
public class RangeL {

    public long x;

    public RangeL(long x) {
        this.x = x;
    }
}
