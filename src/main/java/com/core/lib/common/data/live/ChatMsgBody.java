/*
 * Serializable chat message carrying sender identity, display styling, link pieces and reply
 * target. Only content, userId and nickName have setters; the other fields are public and set
 * directly or by deserialization.
 */
package com.core.lib.common.data.live;

import java.io.Serializable;

/**
 * One chat message of a live room: who sent it (role, VIP, wealth level, badge), its text and kind (0 plain text, 1 a button text, 11 a bubble, gifts and rewards), its colours and link, the user it replies to, and whether it was sent.
 */
public class ChatMsgBody implements Serializable {

    public int msgType;
    public String chatType;
    public String content;
    /**
     * Three independent colour strings; nothing here parses or validates them.
     */
    public String color;
    public String textColor;
    public String bgColor;
    public String userId;
    /**
     * userName and nickName are stored separately, so setNickName leaves getUserName unchanged.
     */
    public String userName;
    public String nickName;
    public String userRole;
    /**
     * vip and vipLevel are strings, not a boolean and an int, so callers convert them themselves.
     */
    public String vip;
    public String vipLevel;
    public String wealthLevel;
    public String badgeImage;
    public String iconUrl;
    public String mountName;
    /**
     * Gift and reward amounts are strings, passed through unchanged whatever they hold.
     */
    public String giftCount;
    public String rewardMultiple;
    public String rewardAmount;
    public String linkType;
    public String linkText;
    /**
     * The link is held as four separate strings; nothing here joins them or checks linkType.
     */
    public String linkPrefix;
    public String linkSuffix;
    /**
     * Both reply fields stay null for a message that replies to no one.
     */
    public String replyUserId;
    public String replyNickName;
    /**
     * level is an int kept apart from the string wealthLevel; it defaults to 0 when unset.
     */
    public int level;
    /**
     * sendStatus is an int that defaults to 0 when a message is built without it.
     */
    public int sendStatus;

    public int getMsgType() {
        return msgType;
    }

    public String getChatType() {
        return chatType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getVip() {
        return vip;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public String getBadgeImage() {
        return badgeImage;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMountName() {
        return mountName;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public String getRewardMultiple() {
        return rewardMultiple;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkPrefix() {
        return linkPrefix;
    }

    public String getLinkSuffix() {
        return linkSuffix;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public int getLevel() {
        return level;
    }

    public int getSendStatus() {
        return sendStatus;
    }
}
