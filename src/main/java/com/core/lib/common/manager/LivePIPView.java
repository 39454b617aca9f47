package com.core.lib.common.manager;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * The small-window player's layer: a tap goes back to the anchor's room (from 100 takes the same view back), the close button ends it.
 */
public class LivePIPView extends FrameLayout implements IControlComponent {

    public ControlWrapper mControlWrapper;

    public LivePIPView(@NonNull Context context) {
        super(context);
        ImageView closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setOnClickListener(v -> PIPManager.getInstance().dismiss());
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
        setOnClickListener(v -> {
            LiveParams params = new LiveParams(anchorId);
            params.setFrom(100);
            LiveLauncher.launch(getContext(), params);
        });
    }

    public String anchorId;

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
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
