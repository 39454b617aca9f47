/*
 * One entry of a match event timeline, parsed by Gson: event id, phase, scores, status, team, time
 * played plus injury time, event type and pitch coordinates. It implements Serializable so it can
 * travel inside a serialized FootballMatchEventProgress.
 */
package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FootballMatchEventProgressList implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("phase")
    public String phase;

    @SerializedName("scores")
    public String scores;

    @SerializedName("statusCode")
    public int statusCode;

    @SerializedName("statusName")
    public String statusName;

    @SerializedName("subScore")
    public String subScore;

    @SerializedName("team")
    public int team;

    @SerializedName("timeInjury")
    public int timeInjury;

    @SerializedName("timePlayed")
    public int timePlayed;

    @SerializedName("typeId")
    public int typeId;

    @SerializedName("typeName")
    public String typeName;

    /**
     * The JSON keys x, y and xy map to pitchX, pitchY and pitchXy, so the annotation values, not
     * the field names, must match the server keys.
     */
    @SerializedName("x")
    public int pitchX;

    @SerializedName("y")
    public int pitchY;

    /**
     * Starts at 0, the same as the int default, so an absent xy key leaves 0. setPitchXy lets
     * callers overwrite it after parsing, and setTimePlayed does the same for the played time.
     */
    @SerializedName("xy")
    public int pitchXy = 0;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getTeam() {
        return team;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getPitchX() {
        return pitchX;
    }

    public int getPitchXy() {
        return pitchXy;
    }

    public int getPitchY() {
        return pitchY;
    }


    public void setPitchXy(int pitchXy) {
        this.pitchXy = pitchXy;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }
}
