package com.core.lib.common.data.launcher;

import java.io.Serializable;

/**
 * Identifies a room of the live or match page: the match, the page instance and its request.
 */
public class LiveRoomParams implements Serializable {

    private String matchId;
    private String roomId;
    private String sourceId;
    private String sourceType;
    private int hashCode;
    private int requestId;
    private int screenWidth;

    public String getMatchId() { return matchId; }
    public void setMatchId(String matchId) { this.matchId = matchId; }
    public String getRoomId() { return roomId; }
    public String getSourceId() { return sourceId; }
    public String getSourceType() { return sourceType; }
    public int getHashCode() { return hashCode; }
    public void setHashCode(int hashCode) { this.hashCode = hashCode; }
    public void setRequestId(int requestId) { this.requestId = requestId; }
    public void setScreenWidth(int screenWidth) { this.screenWidth = screenWidth; }
}
