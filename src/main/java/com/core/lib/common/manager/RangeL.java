package com.core.lib.common.manager;

/**
 * A speed range in kbit/s: x the lowest speed a definition plays smoothly at, y the highest it is
 * chosen for automatically.
 */
public class RangeL {

    public long x;
    public long y;

    public RangeL(long x, long y) {
        this.x = x;
        this.y = y;
    }
}
