/*
 * Describes one group within a season stage, filled by Gson from JSON keys of the same names. The
 * accessors only read and write the four private fields, and toString prints them for logging.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

public class SeasonStageGroup {
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("promotionFlag")
    private boolean promotionFlag;
    @SerializedName("sortId")
    private int sortId;

    public String getGroupId() {
        return this.groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public int getSortId() {
        return this.sortId;
    }

    public boolean isPromotionFlag() {
        return this.promotionFlag;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPromotionFlag(boolean promotionFlag) {
        this.promotionFlag = promotionFlag;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    @Override
    public String toString() {
        // Built by plain concatenation with the two String fields wrapped in single quotes, so a
        // null groupName prints as 'null'. sortId and promotionFlag print as bare values.
        return "SeasonStageGroup{groupId='" + this.groupId + "', groupName='" + this.groupName + "', promotionFlag=" + this.promotionFlag + ", sortId=" + this.sortId + "}";
    }
}
