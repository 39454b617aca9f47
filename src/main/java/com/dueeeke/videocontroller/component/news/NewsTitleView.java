/*
 * A frame with a single text label built in code; setTitle writes straight to that label, and
 * player callbacks fall to PlainControlComponent's empty defaults.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The replay player's title bar.
 */
public class NewsTitleView extends FrameLayout implements PlainControlComponent {

    public NewsTitleView(@NonNull Context context) {
        super(context);
        titleView = new TextView(context);
        addView(titleView);
    }

    public TextView titleView;

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
