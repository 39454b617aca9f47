/*
 * Groups both teams' lineup data for one match as Gson reads it from JSON: team names, main,
 * backup and hurt player lists, and a per-side event list. All fields are public and stay null
 * when their key is missing, so readers must check each list before iterating it.
 */
package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FootballEventLineupSet {

    @SerializedName("hostName")
    public String hostName;

    @SerializedName("guestName")
    public String guestName;




    @SerializedName("hostMainList")
    public List<MatchLineupItemBean> hostMainList;

    @SerializedName("guestMainList")
    public  List<MatchLineupItemBean> guestMainList;


    @SerializedName("hostBackupList")
    public List<MatchLineupItemBean> hostBackupList;

    @SerializedName("guestBackupList")
    public  List<MatchLineupItemBean> guestBackupList;


    @SerializedName("hostHurtList")
    public List<MatchLineupItemBean> hostHurtList;

    @SerializedName("guestHurtList")
    public  List<MatchLineupItemBean> guestHurtList;


    @SerializedName("hostEventList")
    public List<MatchLineupEventItem> hostEventList;

    @SerializedName("guestEventList")
    public  List<MatchLineupEventItem> guestEventList;
}
