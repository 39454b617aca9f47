/*
 * Inflates a fixed layout into a vertical LinearLayout and fills it from a CommunityPost on each
 * bindData call, looking the child views up by id each time. The title and the video box are
 * hidden when the post has none. A fresh NewsPrepareView is built for each post with a video, and
 * callers fetch it through getNewsPrepareView to attach a player.
 */
package com.core.lib.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.lib.common.data.entity.CommunityPost;
import com.core.lib.common.widget.textview.ExpandableTextView;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.TimeUtils;
import com.core.lib.utils.StringParser;
import com.dravitro.lib_common.R;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;

/**
 * A post in a list: its author and date, title, content, video box and the like, comment and share
 * buttons with their counts.
 */
public class CommunityContentView extends LinearLayout {

    public ExpandableTextView tvTitle;
    /**
     * Null until bindData sees a post with a video, and reset to null for posts without one, so
     * callers must check it.
     */
    public NewsPrepareView newsPrepareView;

    public CommunityContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.community_content_view, this, true);
        tvTitle = findViewById(R.id.tv_title);
    }

    public ExpandableTextView getTvTitle() {
        return tvTitle;
    }

    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }

    public void setOnFaceClickListener(OnFaceClickListener listener) {
    }

    public void bindData(CommunityPost post) {
        ImgLoadUtil.loadAvatar(getContext(), post.getHeadImgUrl(), (ImageView) findViewById(R.id.iv_user_head_info));
        ((TextView) findViewById(R.id.tv_name_info)).setText(post.getNickname());
        ((TextView) findViewById(R.id.tv_date_info)).setText(TimeUtils.formatTime(StringParser.toLong(post.createdDate), "yyyy-MM-dd HH:mm"));
        tvTitle.setText(post.getTitle());
        // An empty or null title hides the expandable title view instead of leaving a blank row.
        tvTitle.setVisibility(TextUtils.isEmpty(post.getTitle()) ? GONE : VISIBLE);
        ((TextView) findViewById(R.id.tv_content)).setText(post.getContent());
        ((TextView) findViewById(R.id.tv_like_count)).setText(String.valueOf(post.getLikeCount()));
        findViewById(R.id.rlLike).setSelected(post.isLike());
        ((TextView) findViewById(R.id.tv_comment_count)).setText(String.valueOf(post.getSonNum()));
        FrameLayout player = findViewById(R.id.player_container);
        // Clearing the container first is needed because the view is reused between posts; without
        // it, a previous post's prepare view would stay.
        player.removeAllViews();
        newsPrepareView = null;
        if (!TextUtils.isEmpty(post.getVideoUrl())) {
            newsPrepareView = new NewsPrepareView(getContext());
            newsPrepareView.setVisibility(View.VISIBLE);
            player.addView(newsPrepareView);
        }
        // The container is shown only when a prepare view was added, so posts without a video take
        // no space.
        player.setVisibility(newsPrepareView == null ? GONE : VISIBLE);
    }
}
