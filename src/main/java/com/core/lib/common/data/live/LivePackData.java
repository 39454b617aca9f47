package com.core.lib.common.data.live;

/**
 * An item of the user's backpack (type 3 a gift; status 1 usable).
 */
public class LivePackData {
    public String giftId;
    public String giftName;
    public int count;
    public int type;
    public int status;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
