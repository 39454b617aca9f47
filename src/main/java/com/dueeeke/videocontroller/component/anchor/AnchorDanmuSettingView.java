/*
 * An empty frame the player can hold as a layer; every player callback falls to
 * PlainControlComponent's do-nothing defaults.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The live room player's danmu settings layer.
 */
public class AnchorDanmuSettingView extends FrameLayout implements PlainControlComponent {

    public AnchorDanmuSettingView(@NonNull Context context) {
        super(context);
    }
}
