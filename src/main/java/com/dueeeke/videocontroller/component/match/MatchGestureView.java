package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The match player's gesture layer (this build detects no gestures).
 */
public class MatchGestureView extends FrameLayout implements PlainControlComponent {

    public MatchGestureView(@NonNull Context context) {
        super(context);
    }
}
