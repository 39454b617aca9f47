/*
 * Holds one schedule tab parsed by Gson from named JSON keys, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same eight
 * fields in the same order and with the same types, because a Parcel is read back by position with
 * no field names. CREATOR is what Android uses to rebuild the object.
 */
package com.module.match.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A schedule label (tab) of the match list; the recommended leagues of the data tab use it too.
 */
public class MatchTabEntity implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("logo")
    private String logo;
    @SerializedName("tabType")
    private int tabType;
    @SerializedName("sportType")
    private int sportType;
    @SerializedName("tournamentId")
    private int tournamentId;
    @SerializedName("leagueId")
    private int leagueId;
    @SerializedName("seasonId")
    private String seasonId;

    /**
     * Public no-argument constructor for code that builds a tab and fills it through setters.
     */
    public MatchTabEntity() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also accepts null, so an unset title or seasonId comes back as null.
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeInt(tabType);
        dest.writeInt(sportType);
        dest.writeInt(tournamentId);
        dest.writeInt(leagueId);
        dest.writeString(seasonId);
    }

    /**
     * Reads the fields back in exactly the write order. Reading an int where a string was written
     * would shift every later field.
     */
    protected MatchTabEntity(Parcel in) {
        title = in.readString();
        name = in.readString();
        logo = in.readString();
        tabType = in.readInt();
        sportType = in.readInt();
        tournamentId = in.readInt();
        leagueId = in.readInt();
        seasonId = in.readString();
    }

    public static final Creator<MatchTabEntity> CREATOR = new Creator<MatchTabEntity>() {
        @Override
        public MatchTabEntity createFromParcel(Parcel in) {
            return new MatchTabEntity(in);
        }

        @Override
        public MatchTabEntity[] newArray(int size) {
            // Returns an array of nulls of the given size, which Android uses when unparcelling an
            // array of tabs.
            return new MatchTabEntity[size];
        }
    };
}
