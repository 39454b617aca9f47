/*
 * Serializable holder for the user's VIP tier, its expiry and two coin balances, plus the anchor
 * and room context. Fields are public and also set through setters, several of them write-only,
 * and some accessors alias others, so one stored value can be read or written under two names.
 */
package com.core.lib.common.data.live;

import java.io.Serializable;

/**
 * The user's noble (VIP) state: the tier held and until when, the coin balances, and who the centre was opened from.
 */
public class UserVipInfo implements Serializable {

    public String userId;
    public String nickName;
    public String avatar;
    /**
     * vip is a real boolean while level is kept as text.
     */
    public boolean vip;
    public String level;
    public String name;
    public String icon;
    public String expireTime;
    /**
     * Two separate string balances, also present at the top level of VipConfig; nothing here keeps
     * the copies in step.
     */
    public String balance;
    public String rechargeBalance;
    /**
     * vipRule and serviceTip have setters only, so they are read back through the public fields
     * alone.
     */
    public String vipRule;
    public String serviceTip;
    /**
     * anchorId, anchorName and roomId have getters but no setters; they are filled directly on the
     * public fields or by deserialization.
     */
    public String anchorId;
    public String anchorName;
    public String roomId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRechargeBalance() {
        return rechargeBalance;
    }

    public void setRechargeBalance(String rechargeBalance) {
        this.rechargeBalance = rechargeBalance;
    }

    public void setVipRule(String vipRule) {
        this.vipRule = vipRule;
    }

    public void setServiceTip(String serviceTip) {
        this.serviceTip = serviceTip;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getRoomId() {
        return roomId;
    }

    // The tier's name is set as vipName and read as name; its expiry is read as endTime too.
    public void setVipName(String vipName) {
        this.name = vipName;
    }

    public String getEndTime() {
        return expireTime;
    }
}
