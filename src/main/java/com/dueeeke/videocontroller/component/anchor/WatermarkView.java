/*
 * An empty frame the player holds as a layer; it draws nothing itself and ignores every player
 * callback through the interface defaults.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The player's watermark layer.
 */
public class WatermarkView extends FrameLayout implements PlainControlComponent {

    public WatermarkView(@NonNull Context context) {
        super(context);
    }
}
