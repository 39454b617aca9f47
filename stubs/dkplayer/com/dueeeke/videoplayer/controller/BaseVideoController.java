// Stand-in for DKPlayer 3.2.0 BaseVideoController: a layer over the video view that holds the control
// components and passes play and player state changes on to them.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoController extends FrameLayout {
    protected ControlWrapper mControlWrapper;
    protected boolean mAdaptCutout;
    protected boolean mEnableOrientation;
    private final List<IControlComponent> components = new ArrayList<>();

    public BaseVideoController(@NonNull Context context) {
        super(context);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    /** A subclass's own layout, inflated into the controller; 0 for none. */
    protected int getLayoutId() {
        return 0;
    }

    /** Called by VideoView.setVideoController; components added before or after get the wrapper. */
    public void setMediaPlayer(@Nullable VideoView<?> videoView) {
        mControlWrapper = videoView == null ? null : new ControlWrapper(videoView);
        if (mControlWrapper != null) {
            for (IControlComponent component : components) {
                component.attach(mControlWrapper);
            }
        }
    }

    public void addControlComponent(IControlComponent... controlComponents) {
        for (IControlComponent component : controlComponents) {
            if (component == null || components.contains(component)) {
                continue;
            }
            components.add(component);
            if (mControlWrapper != null) {
                component.attach(mControlWrapper);
            }
            View view = component.getView();
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /** Removes every control component. */
    public void removeAllControlComponent() {
        for (IControlComponent component : components) {
            View view = component.getView();
            if (view != null) {
                removeView(view);
            }
        }
        components.clear();
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : new ArrayList<>(components)) {
            component.onPlayStateChanged(playState);
        }
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : new ArrayList<>(components)) {
            component.onPlayerStateChanged(playerState);
        }
    }

    /** Whether full screen leaves room for a display cutout (kept; there is no cutout here). */
    public void setAdaptCutout(boolean adaptCutout) {
        mAdaptCutout = adaptCutout;
    }

    /** Whether the screen follows the device's orientation (kept; this stand-in has no sensor). */
    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }
}
