/*
 * Holds the match id, sport type, play type, request headers and stream URL of a match playing in
 * the small window. Each value is set through its own setter and read back from the public fields.
 */
package com.core.lib.common.manager;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

import java.util.Map;

/**
 * The small window's view of a match stream: what reopens the match page when tapped.
 */
public class LivePIPViewMatch extends FrameLayout implements PlainControlComponent {

    public int matchId;
    public int sportType;
    public int playType;
    public Map<String, String> headers;
    public String playUrl;

    public LivePIPViewMatch(@NonNull Context context) {
        super(context);
    }

    public void setMatchData(int matchId, int sportType) {
        this.matchId = matchId;
        this.sportType = sportType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setMap(Map<String, String> headers) {
        // Keeps the caller's map reference, so later changes to that map show up here.
        this.headers = headers;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
