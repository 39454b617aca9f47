package com.core.lib.common.data.live;

import com.google.gson.annotations.SerializedName;

/**
 * An anchor picked at random among those on air, for a watch-live task.
 */
public class RandomAnchorInfo {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
