package com.dueeeke.videocontroller.component.match;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The match player's layer for the watermark over the stream.
 */
public class MatchWatermarkView extends MatchControlView {

    public MatchWatermarkView(@NonNull Context context) {
        super(context);
    }
}
