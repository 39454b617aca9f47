package com.dueeeke.videocontroller.component.match;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The match player's layer for the gesture layer (no seeking in a live stream).
 */
public class MatchGestureView extends MatchControlView {

    public MatchGestureView(@NonNull Context context) {
        super(context);
    }
}
