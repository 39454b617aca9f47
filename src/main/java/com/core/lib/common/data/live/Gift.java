package com.core.lib.common.data.live;

/**
 * A gift of the live and match chat: its price and whether it is paid in points or coins
 * (GiftType).
 */
public class Gift {
    public String giftId;
    public String giftName;
    public String icon;
    public int price;
    public int type;
}
