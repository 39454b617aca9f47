/*
 * Builds the live room's title bar in code as one horizontal row: avatar image, anchor name,
 * title, a follow label, a share icon and a more icon. Only the fixed texts and icons are set
 * here. The avatar, the name and every click are left to callers through the public fields and
 * getters, since the view registers no listeners of its own.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The live room player's title bar: anchor avatar and name, title, follow, cast and more buttons.
 */
public class AnchorTitleView extends LinearLayout implements PlainControlComponent {

    /**
     * Children are added in display order, so the order of these addView calls is the bar's
     * left-to-right order.
     */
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
}
