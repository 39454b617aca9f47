/*
 * An empty frame added to the match player as a layer; every player callback hits
 * PlainControlComponent's do-nothing defaults.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The match player's live control bar.
 */
public class MatchLiveControlView extends FrameLayout implements PlainControlComponent {

    public MatchLiveControlView(@NonNull Context context) {
        super(context);
    }
}
