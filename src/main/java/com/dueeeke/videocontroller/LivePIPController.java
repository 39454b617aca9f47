package com.dueeeke.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * The controller of the small-window (PIP) player.
 */
public class LivePIPController extends BaseVideoController {

    public LivePIPController(@NonNull Context context) {
        super(context);
    }
}
