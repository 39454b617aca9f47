/*
 * Holds a coach's profile (name, age, nationality, pictures, team logo, career span, match count,
 * score and win rate), which Gson parses and which is passed between Android components as a
 * Parcelable. Every field is a String, so numbers such as age or win rate stay as received text. A
 * Parcel is read back by position, so writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package com.module.match.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FootballCoachInfo implements Parcelable {

    @SerializedName("age")
    private String age;

    @SerializedName("count")
    private String count;

    @SerializedName("identity")
    private String identity;

    @SerializedName("name")
    private String name;

    @SerializedName("nationality")
    private String nationality;

    @SerializedName("picUrl")
    private String picUrl;

    @SerializedName("score")
    private String score;

    @SerializedName("winRate")
    private String winRate;

    @SerializedName("careerStartEnd")
    private String  careerStartEnd;

    @SerializedName("teamLogo")
    private  String  teamLogo;

    @SerializedName("countryPicUrl")
    private String  countryPicUrl;

    public String getAge() {
        return age;
    }

    public String getCareerStartEnd() {
        return careerStartEnd;
    }

    public String getCount() {
        return count;
    }

    public String getCountryPicUrl() {
        return countryPicUrl;
    }

    public String getIdentity() {
        return identity;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getScore() {
        return score;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getWinRate() {
        return winRate;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument one. When it is present, Gson builds instances through it.
     */
    public FootballCoachInfo() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, which fits because only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eleven strings in a fixed order. A new field must be added at the same
        // position here and in the Parcel constructor, or every later field is read into the wrong
        // slot.
        dest.writeString(this.age);
        dest.writeString(this.count);
        dest.writeString(this.identity);
        dest.writeString(this.name);
        dest.writeString(this.nationality);
        dest.writeString(this.picUrl);
        dest.writeString(this.score);
        dest.writeString(this.winRate);
        dest.writeString(this.careerStartEnd);
        dest.writeString(this.teamLogo);
        dest.writeString(this.countryPicUrl);
    }

    public FootballCoachInfo(Parcel in) {
        this.age = in.readString();
        this.count = in.readString();
        this.identity = in.readString();
        this.name = in.readString();
        this.nationality = in.readString();
        this.picUrl = in.readString();
        this.score = in.readString();
        this.winRate = in.readString();
        this.careerStartEnd = in.readString();
        this.teamLogo = in.readString();
        this.countryPicUrl = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel. newArray only
     * allocates a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<FootballCoachInfo> CREATOR = new Parcelable.Creator<FootballCoachInfo>() {
        @Override
        public FootballCoachInfo createFromParcel(Parcel source) {
            return new FootballCoachInfo(source);
        }

        @Override
        public FootballCoachInfo[] newArray(int size) {
            return new FootballCoachInfo[size];
        }
    };
}
