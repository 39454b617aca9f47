package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Base of the match player's control layers: shown in the play states that it names.
 */
public class MatchControlView extends FrameLayout implements IControlComponent {

    public ControlWrapper controlWrapper;
    public final int[] shownStates;

    public MatchControlView(@NonNull Context context, int... shownStates) {
        super(context);
        this.shownStates = shownStates;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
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
        if (shownStates.length == 0) {
            return;
        }
        boolean shown = false;
        for (int state : shownStates) {
            shown |= state == playState;
        }
        setVisibility(shown ? VISIBLE : GONE);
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
