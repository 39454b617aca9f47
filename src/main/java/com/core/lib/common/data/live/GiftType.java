package com.core.lib.common.data.live;

/**
 * What a gift is paid with.
 */
public class GiftType {
    public static final int INTEGRAL = 1;
    public static final int BALANCE = 2;
}
