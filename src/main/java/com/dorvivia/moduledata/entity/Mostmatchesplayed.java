/*
 * Holds one player entry parsed by Gson: id, name, logo, an event count and its unit string. The
 * annotations bind camelCase JSON keys to lowercase fields. It uses the same five keys as
 * Mostassistplayed and Mostgoalplayed, and like them it has no logic beyond getters and setters.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

public class Mostmatchesplayed {

    @SerializedName("playerId")
    private int playerid;
    @SerializedName("playerName")
    private String playername;
    @SerializedName("playerLogo")
    private String playerlogo;
    /**
     * A missing "eventNum" key leaves this at 0, and a missing unit leaves eventnumunit null.
     */
    @SerializedName("eventNum")
    private int eventnum;
    @SerializedName("eventNumUnit")
    private String eventnumunit;

    public int getPlayerid() {
        return playerid;
    }

    public void setPlayerid(int playerid) {
        this.playerid = playerid;
    }

    public String getPlayername() {
        return playername;
    }

    public void setPlayername(String playername) {
        this.playername = playername;
    }

    public String getPlayerlogo() {
        return playerlogo;
    }

    public void setPlayerlogo(String playerlogo) {
        this.playerlogo = playerlogo;
    }

    public int getEventnum() {
        return eventnum;
    }

    public void setEventnum(int eventnum) {
        this.eventnum = eventnum;
    }

    public String getEventnumunit() {
        return eventnumunit;
    }

    public void setEventnumunit(String eventnumunit) {
        this.eventnumunit = eventnumunit;
    }
}
