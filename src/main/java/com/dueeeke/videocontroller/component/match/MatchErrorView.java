package com.dueeeke.videocontroller.component.match;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The match player's layer for a play error, with a retry on tap.
 */
public class MatchErrorView extends MatchControlView {

    public MatchErrorView(@NonNull Context context) {
        super(context, VideoView.STATE_ERROR);
        setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.start();
            }
        });
    }
}
