package com.core.lib.common.manager;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.core.lib.utils.AppUtils;
import com.core.lib.utils.DisplayUtil;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The small-window player: one video view, kept under a tag, shown in a window over other apps.
 */
public class PIPManager {

    private static final PIPManager INSTANCE = new PIPManager();
    public FrameLayout floatView;
    public VideoView videoView;
    public String tag;

    public static PIPManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return floatView != null;
    }

    public void show(String tag, VideoView videoView) {
        dismiss(this.videoView != videoView);
        this.tag = tag;
        this.videoView = videoView;
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        floatView = new FrameLayout(AppUtils.getApp());
        floatView.addView(videoView);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(DisplayUtil.dp2px(200), DisplayUtil.dp2px(113),
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        windowManager().addView(floatView, lp);
    }

    /** The view kept under this tag, or null. */
    public VideoView getVideoView(String tag) {
        return tag != null && tag.equals(this.tag) ? videoView : null;
    }

    public void dismiss() {
        dismiss(true);
    }

    /** Closes the window; with release the video stops and is dropped, else it is kept for its page. */
    public void dismiss(boolean release) {
        if (floatView != null) {
            floatView.removeAllViews();
            windowManager().removeView(floatView);
            floatView = null;
        }
        if (release && videoView != null) {
            videoView.release();
            videoView = null;
            tag = null;
        }
    }

    private WindowManager windowManager() {
        return (WindowManager) AppUtils.getApp().getSystemService(android.content.Context.WINDOW_SERVICE);
    }
}
