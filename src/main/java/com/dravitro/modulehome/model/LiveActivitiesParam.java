/*
 * A request body holding only an anchor id, which is serialized under "anchorId".
 */
package com.dravitro.modulehome.model;

import com.google.gson.annotations.SerializedName;

public class LiveActivitiesParam {
    @SerializedName("anchorId")
    private String anchorId;
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
