/*
 * A frame that appears only when the player reports the error state and hides on any other state,
 * so whatever state follows an error, such as preparing, removes it again.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.widget.FrameLayout;
import com.dueeeke.videoplayer.player.VideoView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The replay player's error layer: shown when the video fails.
 */
public class NewsErrorView extends FrameLayout implements PlainControlComponent {

    public NewsErrorView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
