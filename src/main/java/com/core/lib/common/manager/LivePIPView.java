/*
 * Overlay layer for the floating live player. Its close button tears the floating window down
 * through the shared PIPManager and releases the video. A tap anywhere else opens the live room of
 * the stored anchorId.
 */
package com.core.lib.common.manager;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The small-window player's layer: a tap goes back to the anchor's room (from 100 takes the same view back), the close button ends it.
 */
public class LivePIPView extends FrameLayout implements PlainControlComponent {

    public LivePIPView(@NonNull Context context) {
        super(context);
        ImageView closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // dismiss() with no argument releases the video and clears its tag, not just the window.
        closeView.setOnClickListener(v -> PIPManager.getInstance().dismiss());
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
        setOnClickListener(v -> {
            // Reads anchorId when the tap happens, so setAnchorId must be called before the view
            // can be tapped.
            LiveParams params = new LiveParams(anchorId);
            params.setFrom(100);
            LiveLauncher.launch(getContext(), params);
        });
    }

    public String anchorId;

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
