package com.dueeeke.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Controller of the small player window: its layers only, no gestures.
 */
public class LivePIPController extends BaseVideoController {

    public LivePIPController(@NonNull Context context) {
        super(context);
    }
}
