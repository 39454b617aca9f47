/*
 * Represents one league entry in a followable list. It is filled from JSON by Gson, built from a
 * MatchDataItem by getMatchLib, and passed between Android components as a Parcelable. The getters
 * for logo, logoUrl, cnAlias and userId pass the stored value through DefaultV.orEmpty, while
 * getCnName returns its field unchanged. Twelve fields, isFollow through sortNum, go through the
 * Parcel. leftPos, totalCount, itemType and scorllPos are not written, so they come back at their
 * initial values.
 */
package com.dorvivia.moduledata.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.core.lib.utils.DefaultV;
import com.core.lib.utils.StringParser;
import com.google.gson.annotations.SerializedName;

public class MatchLib implements Parcelable, MultiItemEntity {

    /**
     * A boolean here, while MatchLibGroup keeps the same flag as an int. writeToParcel stores it
     * as a single byte.
     */
    @SerializedName(value = "isFollow") public boolean isFollow; // 是否关注
    @SerializedName(value = "seasonId") private long seasonId;
    @SerializedName(value = "tournamentId") private long tournamentId;
    @SerializedName(value = "logo") private String logo; // 联赛 图标
    @SerializedName(value = "logoUrl") private String logoUrl; // 联赛 图标
    @SerializedName(value = "cnAlias") private String cnAlias; // 联赛简称
    @SerializedName(value = "cnName") private String cnName; // 联赛名称
    @SerializedName(value = "userId") private String userId; // 用户ID
    /**
     * getIsEdit turns this into a boolean by testing for exactly 1, so 0, 2 or any other value
     * reads as not editable.
     */
    @SerializedName(value = "isEdit") private int isEdit;// 是否可编辑 1是可编辑 0不可编辑
    @SerializedName(value = "sportType") private int sportType;
    @SerializedName(value = "type") private int type;
    @SerializedName(value = "sortNum") private int sortNum; // 排序

    /**
     * leftPos, totalCount and scorllPos start at -1 and itemType at 0. Because the Parcel leaves
     * these four out, an unparcelled copy always has -1, -1, 0 and -1 here, whatever the original
     * held.
     */
    @SerializedName(value = "leftPos") public int leftPos = -1;

    @SerializedName(value = "totalCount") public int totalCount = -1; // 数据总数

    /**
     * The value getItemType hands to the multi-type adapter. It is 0 unless the JSON supplies an
     * itemType key.
     */
    @SerializedName(value = "itemType") public int itemType = 0;
    @SerializedName(value = "scorllPos") public int scorllPos = -1;

    /**
     * Builds an entry that is already followed and editable, so getIsEdit() returns true.
     * matchDataItem must not be null, and its string id goes through StringParser.toLong to become the
     * long tournamentId. The item's logoUrl is stored in logo, so getLogo reads it. seasonId,
     * userId and sortNum keep 0 or null.
     */
    public static MatchLib getMatchLib(MatchDataItem matchDataItem) {
        MatchLib matchLib = new MatchLib();
        matchLib.setTournamentId(StringParser.toLong(matchDataItem.id));
        matchLib.setCnAlias(matchDataItem.cnAlias);
        matchLib.setCnAlias(matchDataItem.cnAlias);
        matchLib.setCnName(matchDataItem.cnName);
        matchLib.setLogo(matchDataItem.logoUrl);
        matchLib.setSportType(matchDataItem.sportId);
        matchLib.setType(matchDataItem.type);
        matchLib.setFollow(true);
        matchLib.setIsEdit(1);
        return matchLib;
    }

    /**
     * The Parcel constructor below means the no-argument constructor must be declared explicitly.
     * getMatchLib and Gson both use it, so the field initializers above run.
     */
    public MatchLib() {

    }

    public long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(long seasonId) {
        this.seasonId = seasonId;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    /**
     * Reads logo, which is a separate field from logoUrl and comes from its own JSON key.
     * getMatchLib stores the MatchDataItem's logoUrl here, not in logoUrl.
     */
    public String getLogo() {
        return DefaultV.orEmpty(logo);
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return DefaultV.orEmpty(logoUrl);
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Unlike the other String getters, this one skips DefaultV.orEmpty, so a missing cnName
     * reaches callers as null.
     */
    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getCnAlias() {
        return DefaultV.orEmpty(cnAlias);
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public String getUserId() {
        return DefaultV.orEmpty(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Example: with isEdit set to 1 by getMatchLib this returns true, and with 0 it returns false.
     */
    public boolean getIsEdit() {
        return isEdit == 1;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * Prints the twelve parcelled fields except cnName. It does not print the four list-position
     * fields either.
     */
    @Override public String toString() {
        return "MatchLib{" + "isFollow=" + isFollow + ", seasonId=" + seasonId + ", tournamentId=" + tournamentId + ", logo='" + logo + '\''
                + ", logoUrl='" + logoUrl + '\'' + ", cnAlias='" + cnAlias + '\'' + ", userId='" + userId + '\'' + ", isEdit=" + isEdit
                + ", sportType=" + sportType + ", type=" + type + ", sortNum=" + sortNum + '}';
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor read for read. The boolean becomes
     * byte 1 or 0, and the constructor turns any nonzero byte back into true.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeLong(this.seasonId);
        dest.writeLong(this.tournamentId);
        dest.writeString(this.logo);
        dest.writeString(this.logoUrl);
        dest.writeString(this.cnAlias);
        dest.writeString(this.cnName);
        dest.writeString(this.userId);
        dest.writeInt(this.isEdit);
        dest.writeInt(this.sportType);
        dest.writeInt(this.type);
        dest.writeInt(this.sortNum);
    }

    /**
     * Field initializers run before this body, so leftPos, totalCount and scorllPos are -1 and
     * itemType is 0 on every object built from a Parcel.
     */
    public MatchLib(Parcel in) {
        this.isFollow = in.readByte() != 0;
        this.seasonId = in.readLong();
        this.tournamentId = in.readLong();
        this.logo = in.readString();
        this.logoUrl = in.readString();
        this.cnAlias = in.readString();
        this.cnName = in.readString();
        this.userId = in.readString();
        this.isEdit = in.readInt();
        this.sportType = in.readInt();
        this.type = in.readInt();
        this.sortNum = in.readInt();
    }

    /**
     * Android calls createFromParcel with a Parcel positioned where writeToParcel started writing.
     */
    public static final Parcelable.Creator<MatchLib> CREATOR = new Parcelable.Creator<MatchLib>() {
        @Override public MatchLib createFromParcel(Parcel source) {return new MatchLib(source);}

        @Override public MatchLib[] newArray(int size) {return new MatchLib[size];}
    };

}
