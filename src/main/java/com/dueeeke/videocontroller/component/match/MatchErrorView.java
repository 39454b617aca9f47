package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.widget.FrameLayout;
import com.dueeeke.videoplayer.player.VideoView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The match player's error layer: shown when the stream fails; retry() retries.
 */
public class MatchErrorView extends FrameLayout implements PlainControlComponent {

    public ControlWrapper mControlWrapper;

    public MatchErrorView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** Retries the stream (the room asks for it when the connection is back). */
    public void retry() {
        setVisibility(GONE);
        if (mControlWrapper != null) {
            mControlWrapper.start();
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
