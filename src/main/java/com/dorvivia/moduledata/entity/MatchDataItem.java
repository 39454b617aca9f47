/*
 * Carries one match or tournament record from JSON and can be passed between Android components as
 * a Parcelable. Team ids, names, logos and scores are all kept as strings. The Parcel constructor
 * and writeToParcel must handle the same fields in the same order with the same read and write
 * types. CREATOR is the hook Android calls to rebuild one item or to allocate an array of them.
 */
package com.dorvivia.moduledata.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MatchDataItem implements Parcelable {
    @SerializedName("awayTeamId") public String awayTeamId;
    @SerializedName("awayTeamLogo") public String awayTeamLogo;
    @SerializedName("awayTeamName") public String awayTeamName;
    @SerializedName("awayTeamScore") public String awayTeamScore;
    @SerializedName("bo") public String bo;
    @SerializedName("cityName") public String cityName;
    @SerializedName("cityNameEn") public String cityNameEn;
    @SerializedName("cnAlias") public String cnAlias;
    @SerializedName("cnName") public String cnName;
    @SerializedName("color") public String color;
    @SerializedName("description") public String description;
    @SerializedName("enAlias") public String enAlias;
    @SerializedName("enName") public String enName;
    @SerializedName("endTime") public String endTime; // 结束时间
    @SerializedName("homeTeamId") public String homeTeamId;
    @SerializedName("homeTeamLogo") public String homeTeamLogo;
    @SerializedName("homeTeamName") public String homeTeamName;
    @SerializedName("homeTeamScore") public String homeTeamScore;
    /**
     * A string id. MatchLib.getMatchLib turns it into a long tournamentId.
     */
    @SerializedName("id") public String id;
    /**
     * Int flag, and the parcel carries it as the last value.
     */
    @SerializedName("isFollow") public int isFollow; // 是否关注
    @SerializedName("isVisible") public int isVisible; // 是否可见
    @SerializedName("level") public String level;
    @SerializedName("logoUrl") public String logoUrl;
    @SerializedName("matchTime") public String matchTime; // 开赛时间
    @SerializedName("pricePool") public String pricePool;
    @SerializedName("priorityLevel") public String priorityLevel;
    @SerializedName("sportId") public int sportId; // 运动id
    @SerializedName("stageId") public String stageId; // 阶段id
    @SerializedName("startTime") public String startTime; // 开始时间
    @SerializedName("status") public int status;  // 发布状态
    @SerializedName("statusCode") public String statusCode;
    @SerializedName("statusId") public int statusId;
    @SerializedName("tournamentTeamCount") public int tournamentTeamCount;
    @SerializedName("type") public int type;
    @SerializedName("winner") public int winner;

    /**
     * Reads in the order writeToParcel writes, not in declaration order: isVisible follows id, and
     * isFollow comes last. A field added to one method must go at the same position in the other,
     * or every later read picks up a shifted value of the wrong kind.
     */
    public MatchDataItem(Parcel in) {
        awayTeamId = in.readString();
        awayTeamLogo = in.readString();
        awayTeamName = in.readString();
        awayTeamScore = in.readString();
        bo = in.readString();
        cityName = in.readString();
        cityNameEn = in.readString();
        cnAlias = in.readString();
        cnName = in.readString();
        color = in.readString();
        description = in.readString();
        enAlias = in.readString();
        enName = in.readString();
        endTime = in.readString();
        homeTeamId = in.readString();
        homeTeamLogo = in.readString();
        homeTeamName = in.readString();
        homeTeamScore = in.readString();
        id = in.readString();
        // This readInt sits between string reads because writeToParcel writes isVisible right
        // after id.
        isVisible = in.readInt();
        level = in.readString();
        logoUrl = in.readString();
        matchTime = in.readString();
        pricePool = in.readString();
        priorityLevel = in.readString();
        sportId = in.readInt();
        stageId = in.readString();
        startTime = in.readString();
        status = in.readInt();
        statusCode = in.readString();
        statusId = in.readInt();
        tournamentTeamCount = in.readInt();
        type = in.readInt();
        winner = in.readInt();
        isFollow = in.readInt();
    }

    /**
     * Returns 0 because the parcel holds only strings and ints, with no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString, which also carries null, so a null field reads back as null.
     * The eight int fields go through writeInt.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(awayTeamId);
        dest.writeString(awayTeamLogo);
        dest.writeString(awayTeamName);
        dest.writeString(awayTeamScore);
        dest.writeString(bo);
        dest.writeString(cityName);
        dest.writeString(cityNameEn);
        dest.writeString(cnAlias);
        dest.writeString(cnName);
        dest.writeString(color);
        dest.writeString(description);
        dest.writeString(enAlias);
        dest.writeString(enName);
        dest.writeString(endTime);
        dest.writeString(homeTeamId);
        dest.writeString(homeTeamLogo);
        dest.writeString(homeTeamName);
        dest.writeString(homeTeamScore);
        dest.writeString(id);
        dest.writeInt(isVisible);
        dest.writeString(level);
        dest.writeString(logoUrl);
        dest.writeString(matchTime);
        dest.writeString(pricePool);
        dest.writeString(priorityLevel);
        dest.writeInt(sportId);
        dest.writeString(stageId);
        dest.writeString(startTime);
        dest.writeInt(status);
        dest.writeString(statusCode);
        dest.writeInt(statusId);
        dest.writeInt(tournamentTeamCount);
        dest.writeInt(type);
        dest.writeInt(winner);
        dest.writeInt(isFollow);
    }

    /**
     * Android calls createFromParcel, which delegates to the Parcel constructor. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<MatchDataItem> CREATOR = new Creator<MatchDataItem>() {
        @Override public MatchDataItem createFromParcel(Parcel in) {
            return new MatchDataItem(in);
        }

        @Override public MatchDataItem[] newArray(int size) {
            return new MatchDataItem[size];
        }
    };
}
