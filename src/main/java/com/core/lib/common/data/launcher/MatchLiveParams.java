package com.core.lib.common.data.launcher;

import java.io.Serializable;
import java.util.Map;

/**
 * What a match detail page is reopened with from its small window: the match and what was playing
 * (playType 1 a video stream, 2 a web page).
 */
public class MatchLiveParams implements Serializable {

    private int matchId;
    private int sportType;
    private int playType;
    private String playUrl;
    private Map<String, String> headers;
    private String webUrl;
    private boolean stereoView;
    private boolean autoPlay;

    public int getMatchId() { return matchId; }
    public void setMatchId(int matchId) { this.matchId = matchId; }
    public int getSportType() { return sportType; }
    public void setSportType(int sportType) { this.sportType = sportType; }
    public int getPlayType() { return playType; }
    public String getPlayUrl() { return playUrl; }
    public Map<String, String> getHeaders() { return headers; }
    public String getWebUrl() { return webUrl; }
    public boolean isStereoView() { return stereoView; }
    public boolean isAutoPlay() { return autoPlay; }
}
