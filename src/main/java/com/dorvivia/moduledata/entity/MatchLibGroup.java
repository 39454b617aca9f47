/*
 * Holds one category of leagues from JSON: a category id, name, sport type, logo and a list of
 * MatchLib entries, plus many flat match and tournament fields. Only the first five fields carry
 * SerializedName, but Gson maps the rest by their own names. The yes-or-no flags are stored as
 * ints and read as booleans by comparing with 1.
 */
package com.dorvivia.moduledata.entity;

import com.core.lib.utils.DefaultV;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchLibGroup {
    @SerializedName(value = "categoryId") private String categoryId;
    @SerializedName(value = "cnName") private String cnName; // 类型名称
    /**
     * Each element is a MatchLib. getList returns it through DefaultV.orEmpty.
     */
    @SerializedName(value = "list") private List<MatchLib> list;
    /**
     * A String here, while MatchLib keeps sportType as an int.
     */
    @SerializedName(value = "sportType") private String sportType;
    @SerializedName(value = "logo") private String logo;
    public String awayTeamId;
    public String awayTeamLogo;
    public String awayTeamName;
    public String awayTeamScore;
    public String bo;
    public String cityName;
    public String cityNameEn;
    public String cnAlias;
    public String color;
    public String description;
    public String enAlias;
    public String enName;
    public String endTime; // 结束时间
    public String homeTeamId;
    public String homeTeamLogo;
    public String homeTeamName;
    public String homeTeamScore;
    /**
     * A long here, while MatchDataItem keeps id as a string.
     */
    public long id;
    /**
     * Starts at 1, and Gson keeps that value when the key is absent because the class has an
     * implicit no-argument constructor. So getIsEdit returns true unless the JSON sends another
     * value: 0 gives false.
     */
    public int isEdit = 1;
    /**
     * isFollow() returns true only for exactly 1. Both 0 and 2 read as not followed.
     */
    public int isFollow; // 是否关注	1关注
    public int isVisible; // 是否可见
    /**
     * A plain boolean with no getter, read directly by callers.
     */
    public boolean isESport;
    public String level;
    public String logoUrl;
    public String matchTime; // 开赛时间
    public String pricePool;
    public String priorityLevel;
    public int sportId; // 运动id
    public String stageId; // 阶段id
    public String startTime; // 开始时间
    public int status;  // 发布状态
    public String statusCode;
    public int statusId;
    public String tournamentId;
    public String tournamentLogo;
    public String tournamentName;
    public int tournamentTeamCount;
    public int type;
    public int winner;

    public String getCategoryId() {
        return DefaultV.orEmpty(categoryId);
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCnName() {
        return DefaultV.orEmpty(cnName);
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public boolean getIsEdit() {
        return isEdit == 1;
    }

    public List<MatchLib> getList() {
        return DefaultV.orEmpty(list);
    }

    public void setList(List<MatchLib> list) {
        this.list = list;
    }

    public String getSportType() {
        return DefaultV.orEmpty(sportType);
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getLogo() {
        return DefaultV.orEmpty(logo);
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isFollow() {
        return isFollow == 1;
    }
}
