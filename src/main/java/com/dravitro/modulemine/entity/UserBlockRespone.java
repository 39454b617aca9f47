/*
 * Splits a block-list response into blocked users and blocked anchors, both lists of
 * UserBlockItem; each getter returns null when its key is absent.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserBlockRespone {
    @SerializedName("blockUserList")
    private List<UserBlockItem> userList;
    @SerializedName("blockAnchorList")
    private List<UserBlockItem> anchorList;

    public List<UserBlockItem> getAnchorList() {
        return anchorList;
    }

    public List<UserBlockItem> getUserList() {
        return userList;
    }
}
