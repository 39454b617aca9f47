/*
 * Plays a row's video in a new player placed in that row's player_container, after tearing down
 * any earlier player. attach must be called before playAt, which looks the row up through the
 * RecyclerView. pause and release act on the single current player held in videoView.
 */
package com.dravitro.modulehome.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.interfaces.PlayInfo;
import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Plays the video of one row of a post list inside the row's player box; one row plays at a time.
 */
public class AutoPlayPresenter {

    public final PlayInfo playInfo;
    public boolean autoPlay = true;
    public Activity activity;
    public RecyclerView recyclerView;
    /**
     * The only live player; null before the first play and after release.
     */
    public DKVideoView videoView;

    public AutoPlayPresenter(PlayInfo playInfo) {
        this.playInfo = playInfo;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void attach(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    public void playAt(int position) {
        // There is no holder when attach hasn't run or the row isn't currently laid out, and then
        // nothing plays.
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        // The adapter must be a BaseQuickAdapter; PlayInfo turns the row's item into its URL.
        String url = playInfo.getPlayUrl(((BaseQuickAdapter<?, ?>) recyclerView.getAdapter()).getItem(position));
        ViewGroup container = holder.itemView.findViewById(R.id.player_container);
        // An empty URL or a row without a player box returns before release, so the current player
        // keeps playing.
        if (TextUtils.isEmpty(url) || container == null) {
            return;
        }
        // Releasing first keeps one player at a time: the old one is stopped and removed from its
        // row before the new one is added.
        release();
        videoView = new DKVideoView(activity);
        videoView.setUrl(url);
        container.addView(videoView);
        videoView.start();
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void release() {
        if (videoView != null) {
            videoView.release();
            if (videoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            videoView = null;
        }
    }
}
