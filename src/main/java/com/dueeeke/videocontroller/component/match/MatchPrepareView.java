/*
 * A frame that is visible only while the player reports the preparing state and hides for every
 * other state. It starts hidden until the first state change arrives.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.widget.FrameLayout;
import com.dueeeke.videoplayer.player.VideoView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The match player's loading layer: shown while the stream prepares.
 */
public class MatchPrepareView extends FrameLayout implements PlainControlComponent {

    public MatchPrepareView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
    }
}
