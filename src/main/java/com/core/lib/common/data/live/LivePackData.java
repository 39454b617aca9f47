package com.core.lib.common.data.live;

/**
 * One entry of the user's backpack: a gift or danmu style (type 3 a gift; status 1 usable), how
 * many, its level and images, and whether it is picked.
 */
public class LivePackData {

    public String giftId;
    public String giftName;
    public int count;
    public int type;
    public int status;
    public int level;
    public String leftImage;
    public String midImage;
    public String rightImage;
    public boolean selected;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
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
}
