package com.dueeeke.videocontroller.component;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * The app's own control components (views): each call the player makes does nothing unless the view overrides it,
 * and the view itself is what the player lays over the video.
 */
public interface PlainControlComponent extends IControlComponent {

    @Override
    default void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    default View getView() {
        return (View) this;
    }

    @Override
    default void show(Animation animation) {
    }

    @Override
    default void hide(Animation animation) {
    }

    @Override
    default void onPlayStateChanged(int playState) {
    }

    @Override
    default void onPlayerStateChanged(int playerState) {
    }

    @Override
    default void adjustView(int orientation, int space) {
    }

    @Override
    default void setProgress(int duration, int position) {
    }

    @Override
    default void onLockStateChanged(boolean isLocked) {
    }
}
