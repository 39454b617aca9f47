package com.core.lib.common.manager;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

import java.util.Map;

/**
 * The small window's view of a match stream: what reopens the match page when tapped.
 */
public class LivePIPViewMatch extends FrameLayout implements IControlComponent {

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
        this.headers = headers;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation animation) {
    }

    @Override
    public void hide(Animation animation) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void adjustView(int orientation, int space) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
