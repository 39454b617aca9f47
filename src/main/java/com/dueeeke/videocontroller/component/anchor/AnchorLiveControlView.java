package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * The live room player's bottom bar: follower count, emoji and keyboard buttons, definition button; tells the room when the screen turns.
 */
public class AnchorLiveControlView extends LinearLayout implements IControlComponent {

    public ControlWrapper mControlWrapper;

    public AnchorLiveControlView(@NonNull Context context) {
        super(context);
        setGravity(android.view.Gravity.BOTTOM);
        followCountView = new TextView(context);
        addView(followCountView);
        emojiView = new ImageView(context);
        emojiView.setImageResource(android.R.drawable.ic_menu_add);
        addView(emojiView);
        keyboardView = new ImageView(context);
        keyboardView.setImageResource(android.R.drawable.ic_menu_edit);
        addView(keyboardView);
        resolutionFl = new TextView(context);
        resolutionFl.setText("清晰度");
        addView(resolutionFl);
    }

    public TextView followCountView;
    public ImageView emojiView;
    public ImageView keyboardView;
    public TextView resolutionFl;
    public ScreenOrientationChangeListener orientationListener;

    public interface ScreenOrientationChangeListener {
        void onChange(boolean isPort);
    }

    public void setOnEmojiBtListener(OnClickListener listener) {
        emojiView.setOnClickListener(listener);
    }

    public void setOnKeyboardListner(OnClickListener listener) {
        keyboardView.setOnClickListener(listener);
    }

    public void setOnScreenOrientationListener(ScreenOrientationChangeListener listener) {
        orientationListener = listener;
    }

    public TextView getFollowCountView() {
        return followCountView;
    }

    public View getResolutionFl() {
        return resolutionFl;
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
