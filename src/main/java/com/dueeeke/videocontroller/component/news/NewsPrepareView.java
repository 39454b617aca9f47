package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.widget.FrameLayout;
import com.dueeeke.videoplayer.player.VideoView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The replay player's loading layer: shown while the video prepares.
 */
public class NewsPrepareView extends FrameLayout implements PlainControlComponent {

    public NewsPrepareView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** In simple mode (a list row) a tap on the layer goes to this listener instead of playing. */
    public void setOnSimpleModeClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    /** The cover is shown behind the loading layer (kept; there is no frame to cover). */
    public void showCover() {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
    }
}
