package com.core.lib.common.data.live;

/**
 * The user's role in a chat room, each flag "true" or "false".
 */
public class ChatRoomIdentity {
    public String anchorFlag;
    public String ownerFlag;
    public String managerFlag;

    public String getAnchorFlag() {
        return anchorFlag;
    }

    public String getOwnerFlag() {
        return ownerFlag;
    }

    public String getManagerFlag() {
        return managerFlag;
    }
}
