/*
 * An empty frame over the replay video that only stores a mute-button flag, true by default;
 * nothing in this view reads the flag.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The replay player's control bar.
 */
public class NewsVodControlView extends FrameLayout implements PlainControlComponent {

    public NewsVodControlView(@NonNull Context context) {
        super(context);
    }

    public boolean muteButtonVisible = true;

    public void setmMuteButtonVisible(boolean visible) {
        muteButtonVisible = visible;
    }
}
