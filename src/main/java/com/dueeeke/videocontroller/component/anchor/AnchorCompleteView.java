package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The live room player's layer at the end of a stream.
 */
public class AnchorCompleteView extends FrameLayout implements PlainControlComponent {

    public AnchorCompleteView(@NonNull Context context) {
        super(context);
    }
}
