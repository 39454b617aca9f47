/*
 * A team found by search, with sport, logo, names and win, draw and loss counts. Each getter
 * returns its field unchanged except getSportId.
 */
package com.dravitro.modulehome.model;

import com.google.gson.annotations.SerializedName;

public class Teams {
    @SerializedName("teamId")
    public int teamId;
    @SerializedName("sportId")
    public int sportId;
    @SerializedName("draw")
    public int draw;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("win")
    public int win;
    @SerializedName("lost")
    public int lost;
    @SerializedName("teamName")
    public String teamName;
    @SerializedName("enTeamName")
    public String enTeamName;

    public int getDraw() {
        return draw;
    }

    public String getEnTeamName() {
        return enTeamName;
    }

    public int getLost() {
        return lost;
    }

    /**
     * A sportId of 0, from a missing key or an explicit 0, is reported as 1. So JSON without
     * "sportId" reads as 1 through the getter, while the public field still holds 0.
     */
    public int getSportId() {
        return sportId == 0 ? 1 : sportId;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getWin() {
        return win;
    }
}
