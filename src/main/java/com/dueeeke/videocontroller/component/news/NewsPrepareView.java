package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import com.dueeeke.videoplayer.player.VideoView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * The replay player's loading layer: shown while the video prepares.
 */
public class NewsPrepareView extends FrameLayout implements IControlComponent {

    public ControlWrapper mControlWrapper;

    public NewsPrepareView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** In simple mode (a list row) a tap on the layer goes to this listener instead of playing. */
    public void setOnSimpleModeClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    /** n(): the cover is shown behind the loading layer (kept; there is no frame to cover). */
    public void n() {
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
        setVisibility(playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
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
