package com.dueeeke.videocontroller.component.match;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The match player's layer for the cover while the stream prepares.
 */
public class MatchPrepareView extends MatchControlView {

    public MatchPrepareView(@NonNull Context context) {
        super(context, VideoView.STATE_PREPARING, VideoView.STATE_BUFFERING);
    }
}
