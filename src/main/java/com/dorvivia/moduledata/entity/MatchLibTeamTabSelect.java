/*
 * Pairs a display name from "selectName" with a seasonIdArray string. Both are plain Strings, and
 * this class does no splitting or validation of either value.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

public class MatchLibTeamTabSelect {

    @SerializedName("seasonIdArray")
    private String seasonIdArray;
    @SerializedName("selectName")
    private String selectName;

    public String getSeasonIdArray() {
        return seasonIdArray;
    }

    public void setSeasonIdArray(String seasonIdArray) {
        this.seasonIdArray = seasonIdArray;
    }

    public String getSelectName() {
        return selectName;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }
}
