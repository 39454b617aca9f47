package com.core.lib.common.data.live;

import java.io.Serializable;

/**
 * One entry of the user's backpack: a gift or danmu style, how many, its level and images, and whether it is picked.
 */
public class LivePackData implements Serializable {

    public String giftId;
    public String giftName;
    public int count;
    public int level;
    public String leftImage;
    public String midImage;
    public String rightImage;
    public boolean selected;

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }

    public String getLeftImage() {
        return leftImage;
    }

    public String getMidImage() {
        return midImage;
    }

    public String getRightImage() {
        return rightImage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
