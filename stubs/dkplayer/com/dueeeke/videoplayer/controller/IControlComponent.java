// Stand-in for DKPlayer 3.2.0 IControlComponent: a view a BaseVideoController lays over the video and tells
// about play and player state changes.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IControlComponent {

    void attach(@NonNull ControlWrapper controlWrapper);

    @Nullable
    View getView();

    void show(Animation animation);

    void hide(Animation animation);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void adjustView(int orientation, int space);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
