package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's video view (match, post and replay players), on DKPlayer's VideoView.
 */
public class DKVideoView<P extends AbstractPlayer> extends VideoView<P> {

    public DKVideoView(@NonNull Context context) {
        super(context);
    }

    public DKVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
