/*
 * Builds the live room's bottom bar in code as one horizontal row: two count labels, an emoji
 * icon, a keyboard icon and a definition label. The views are exposed as public fields and getters
 * for callers to fill and wire. The online count label updates itself from an event bus channel,
 * while the follower count and every tap are left to callers. Configuration changes become a
 * portrait flag for the one orientation listener.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.dueeeke.videocontroller.component.PlainControlComponent;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The live room player's bottom bar: follower and online counts, emoji and keyboard buttons, definition button; tells the room when the screen turns.
 */
public class AnchorLiveControlView extends LinearLayout implements PlainControlComponent {

    /**
     * The context must be a LifecycleOwner, or the cast made for the event bus subscription throws
     * ClassCastException. The subscription is bound to that owner's lifecycle.
     */
    public AnchorLiveControlView(@NonNull Context context) {
        super(context);
        setGravity(android.view.Gravity.BOTTOM);
        followCountView = new TextView(context);
        addView(followCountView);
        onlineCountView = new TextView(context);
        addView(onlineCountView);
        // the room's online count, which PCLiveActivity posts while the video shows
        LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class)
                .observe((LifecycleOwner) context, count -> onlineCountView.setText(count + "人在线"));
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
    public TextView onlineCountView;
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

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (orientationListener != null) {
            // Anything other than landscape counts as portrait, so an undefined orientation also
            // reports true.
            orientationListener.onChange(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    public TextView getFollowCountView() {
        return followCountView;
    }

    public View getResolutionFl() {
        return resolutionFl;
    }
}
