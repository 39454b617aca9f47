package com.core.lib.common.entity;

/**
 * Where a sign-in came from: channelType "1" is a sign-in from an anchor's room (anchorId).
 */
public class LoginParams {

    private String channelType;
    private String anchorId;

    public String getChannelType() {
        return channelType;
    }

    public String getAnchorId() {
        return anchorId;
    }
}
