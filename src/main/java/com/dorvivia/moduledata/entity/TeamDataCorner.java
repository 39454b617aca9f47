/*
 * Holds a distribution of matches across six corner-count fields for one home, away or combined
 * view, parsed by Gson into ints next to matchSize. The fields run from cornerLessOrEqual7 through
 * corner8 to corner11 and end at cornerMoreOrEqual12. Nothing here ties the six counts to
 * matchSize, so their sum is whatever the server sent.
 */
package com.dorvivia.moduledata.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Description :足球角球数据
 */
@Keep
public class TeamDataCorner extends TeamDataBase{
    // 主客类型 1：主，2客，3：全部
    @SerializedName("hostGuestType")
    public int hostGuestType;
    // 比赛总数
    @SerializedName("matchSize")
    public int matchSize;

    // 7个及以下
    @SerializedName("cornerLessOrEqual7")
    public int cornerLessOrEqual7;
    @SerializedName("corner8")
    public int corner8;
    @SerializedName("corner9")
    public int corner9;
    @SerializedName("corner10")
    public int corner10;
    @SerializedName("corner11")
    public int corner11;
    // 12及以上
    @SerializedName("cornerMoreOrEqual12")
    public int cornerMoreOrEqual12;

    /**
     * Returned as parsed; no check limits it to the three values listed on the field.
     */
    public int getHostGuestType() {
        return hostGuestType;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    /**
     * This is the denominator for any bucket share: as ints, corner9 / matchSize with 5 and 20
     * gives 0, so cast to float to get 0.25, and guard matchSize 0, which makes int division throw
     * ArithmeticException.
     */
    public int getMatchSize() {
        return matchSize;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public int getCornerLessOrEqual7() {
        return cornerLessOrEqual7;
    }

    public void setCornerLessOrEqual7(int cornerLessOrEqual7) {
        this.cornerLessOrEqual7 = cornerLessOrEqual7;
    }

    public int getCorner8() {
        return corner8;
    }

    public void setCorner8(int corner8) {
        this.corner8 = corner8;
    }

    public int getCorner9() {
        return corner9;
    }

    public void setCorner9(int corner9) {
        this.corner9 = corner9;
    }

    public int getCorner10() {
        return corner10;
    }

    public void setCorner10(int corner10) {
        this.corner10 = corner10;
    }

    public int getCorner11() {
        return corner11;
    }

    public void setCorner11(int corner11) {
        this.corner11 = corner11;
    }

    public int getCornerMoreOrEqual12() {
        return cornerMoreOrEqual12;
    }

    public void setCornerMoreOrEqual12(int cornerMoreOrEqual12) {
        this.cornerMoreOrEqual12 = cornerMoreOrEqual12;
    }
}
