package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import com.dueeeke.videoplayer.player.VideoView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * The match player's error layer: shown when the stream fails; i() retries.
 */
public class MatchErrorView extends FrameLayout implements IControlComponent {

    public ControlWrapper mControlWrapper;

    public MatchErrorView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** i(): retries the stream (the room asks for it when the connection is back). */
    public void i() {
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
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation animation) {
    }

    @Override
    public void hide(Animation animation) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void adjustView(int orientation, int space) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
