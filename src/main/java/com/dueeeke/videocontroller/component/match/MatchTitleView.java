/*
 * Builds the match player's top bar in code as one row: back icon, title text, line-switch text
 * and share icon. Back and share clicks are left to callers through setOnBackListener and the
 * getter. The line-switch text forwards its own tap to the stored switch listener and passes
 * itself, so the handler can read or change its label. The switch stays hidden until
 * showSignalNameView(true).
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The match player's title bar: back, title, line switch and cast button.
 */
public class MatchTitleView extends LinearLayout implements PlainControlComponent {

    public MatchTitleView(@NonNull Context context) {
        super(context);
        setGravity(android.view.Gravity.TOP);
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_media_previous);
        addView(backView);
        titleView = new TextView(context);
        addView(titleView);
        signalView = new TextView(context);
        signalView.setVisibility(GONE);
        // The listener is read at tap time, so one set after construction, or cleared to null,
        // takes effect without rebinding; with null the tap does nothing.
        signalView.setOnClickListener(v -> {
            if (switchListener != null) {
                switchListener.onSwitch(signalView);
            }
        });
        addView(signalView);
        shareScreenView = new ImageView(context);
        shareScreenView.setImageResource(android.R.drawable.ic_menu_share);
        addView(shareScreenView);
    }

    public ImageView backView;
    public TextView titleView;
    public TextView signalView;
    public ImageView shareScreenView;
    public OnSwitchListener switchListener;

    public interface OnSwitchListener {
        void onSwitch(TextView v);
    }

    public void setOnBackListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Shows or hides the line switch. */
    public void showSignalNameView(boolean show) {
        signalView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSignalName(String name) {
        signalView.setText(name);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        switchListener = listener;
    }

    public ImageView getShareSreenView() {
        return shareScreenView;
    }
}
