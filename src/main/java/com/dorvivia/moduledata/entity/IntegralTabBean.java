package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A group (stage) of a season's standings; promotionFlag marks a knockout stage.
 */
public class IntegralTabBean {
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("promotionFlag")
    public boolean promotionFlag;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
