package com.core.lib.common.data.live;

/**
 * The result of a sent gift: what the sender has left of what paid for it.
 */
public class GiftPointMatch {
    public String giftId;
    public String leftPoint;

    public String getLeftPoint() {
        return leftPoint;
    }
}
