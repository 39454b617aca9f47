/*
 * Holds one tier's values as public fields, mostly filled from outside and read back through
 * getters. A second group of display fields (icon resource, title, discount, badge, bubble, hint
 * and broadcast texts, and a highlight flag) is written only through setters, and within this
 * class only getPicRes reads one of them back. Beyond hasHorn the class has no logic, and being
 * Serializable it can be put whole into a Bundle or Intent extra.
 */
package com.core.lib.common.data.live;

import java.io.Serializable;
import java.util.List;

/**
 * One noble (VIP) tier: its prices in coins a month, its privileges and the texts the centre shows for it.
 */
public class VipData implements Serializable {

    public String id;
    public String name;
    public String level;
    /**
     * Prices, discount and bubble count are kept as strings, so any arithmetic on them needs
     * parsing first.
     */
    public String openPrice;
    public String renewPrice;
    public String discount;
    public String bubbleCount;
    public String mountName;
    public String mountImage;
    public String nobleDesc;
    public String talkDesc;
    /**
     * Null until assigned; getTalkColors returns this same list reference, not a copy.
     */
    public List<String> talkColors;
    public String seatDesc;
    public String broadcastDesc;
    public int hornCount;
    /**
     * Stays 0 until setIconRes runs; getPicRes returns it unchanged.
     */
    public int iconRes;
    public String titleText;
    public String discountText;
    public String badgeText;
    public String bubbleText;
    public String hintText;
    public String broadcastText;
    public boolean highlight;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public String getRenewPrice() {
        return renewPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public String getBubbleCount() {
        return bubbleCount;
    }

    public String getMountName() {
        return mountName;
    }

    public String getMountImage() {
        return mountImage;
    }

    public String getNobleDesc() {
        return nobleDesc;
    }

    public String getTalkDesc() {
        return talkDesc;
    }

    public List<String> getTalkColors() {
        return talkColors;
    }

    public String getSeatDesc() {
        return seatDesc;
    }

    public String getBroadcastDesc() {
        return broadcastDesc;
    }

    public int getHornCount() {
        return hornCount;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public void setBubbleText(String bubbleText) {
        this.bubbleText = bubbleText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public void setBroadcastText(String broadcastText) {
        this.broadcastText = broadcastText;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    // The tier's picture is the icon set from its name.
    public int getPicRes() {
        return iconRes;
    }

    /**
     * True only for a positive count; zero and negative counts both mean no horn.
     */
    public boolean hasHorn() {
        return hornCount > 0;
    }
}
