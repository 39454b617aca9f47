package com.dueeeke.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Controller of the anchor and match players in the small window.
 */
public class AnchorVideoController extends StandardVideoController {

    public AnchorVideoController(@NonNull Context context) {
        super(context);
    }
}
