/*
 * An empty frame laid over the match video; it draws nothing and leaves every player callback to
 * the interface's empty defaults.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The match player's watermark layer.
 */
public class MatchWatermarkView extends FrameLayout implements PlainControlComponent {

    public MatchWatermarkView(@NonNull Context context) {
        super(context);
    }
}
