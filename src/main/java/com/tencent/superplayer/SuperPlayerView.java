package com.tencent.superplayer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * The app's live-room video view, on its DKVideoView.
 */
public class SuperPlayerView extends DKVideoView {

    public SuperPlayerView(@NonNull Context context) {
        super(context);
    }
}
