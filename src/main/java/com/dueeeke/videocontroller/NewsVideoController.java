package com.dueeeke.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravitro.lib_common.R;

/**
 * The replay player's controller; its layout holds the cover image (id thumb).
 */
public class NewsVideoController extends StandardVideoController {

    public NewsVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_video_controller;
    }
}
