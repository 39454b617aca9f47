/*
 * Singleton that records the player of the page in front and whether it is showing a live stream.
 * startCountdown stamps the wall-clock start of watching, and clear resets all three fields.
 */
package com.core.lib.common.manager;

import androidx.fragment.app.FragmentManager;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The player of the page in front: whether a live stream plays, and its watch-time count.
 */
public class VideoPlayManager {

    private static final VideoPlayManager INSTANCE = new VideoPlayManager();

    public VideoView<?> videoView;
    public boolean living;
    /**
     * Milliseconds since the epoch at the last startCountdown, or 0 after clear or before any
     * start.
     */
    public long countdownStart;

    public static VideoPlayManager getInstance() {
        return INSTANCE;
    }

    /**
     * The FragmentManager argument is not stored.
     */
    public void init(FragmentManager manager, VideoView<?> videoView, boolean living) {
        this.videoView = videoView;
        this.living = living;
    }

    public void setLivingState(boolean living) {
        this.living = living;
    }

    public void startCountdown() {
        countdownStart = System.currentTimeMillis();
    }

    public void clear() {
        videoView = null;
        living = false;
        countdownStart = 0;
    }
}
