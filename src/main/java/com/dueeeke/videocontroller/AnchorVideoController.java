/*
 * Adds nothing to StandardVideoController; its constructor only passes the context on.
 */
package com.dueeeke.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The live room's video controller.
 */
public class AnchorVideoController extends StandardVideoController {

    public AnchorVideoController(@NonNull Context context) {
        super(context);
    }
}
