package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * The live room player's title bar: anchor avatar and name, title, follow, cast and more buttons.
 */
public class AnchorTitleView extends LinearLayout implements IControlComponent {

    public ControlWrapper mControlWrapper;

    public AnchorTitleView(@NonNull Context context) {
        super(context);
        ivAnchor = new ImageView(context);
        addView(ivAnchor);
        anchorNameView = new TextView(context);
        addView(anchorNameView);
        titleView = new TextView(context);
        addView(titleView);
        followView = new TextView(context);
        followView.setText("关注");
        addView(followView);
        shareScreenView = new ImageView(context);
        shareScreenView.setImageResource(android.R.drawable.ic_menu_share);
        addView(shareScreenView);
        moreView = new ImageView(context);
        moreView.setImageResource(android.R.drawable.ic_menu_more);
        addView(moreView);
    }

    public ImageView ivAnchor;
    public TextView anchorNameView;
    public TextView titleView;
    public TextView followView;
    public ImageView shareScreenView;
    public ImageView moreView;

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public ImageView getIvAnchor() {
        return ivAnchor;
    }

    public TextView getAnchorNameView() {
        return anchorNameView;
    }

    public TextView getFollowView() {
        return followView;
    }

    public ImageView getShareSreenView() {
        return shareScreenView;
    }

    public ImageView getMoreView() {
        return moreView;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation animation) {
    }

    @Override
    public void hide(Animation animation) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void adjustView(int orientation, int space) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
