package com.dueeeke.videocontroller.component.match;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The match player's layer for the live controls (no seek bar).
 */
public class MatchLiveControlView extends MatchControlView {

    public MatchLiveControlView(@NonNull Context context) {
        super(context, VideoView.STATE_PLAYING, VideoView.STATE_PAUSED);
    }
}
