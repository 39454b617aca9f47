package com.dravitro.modulehome.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.lib.common.sharesdk.ShareSdkParamBean;
import com.core.lib.common.sharesdk.ShareSdkUtils;
import com.dravitro.modulehome.R;

/**
 * The post page's bottom bar: the comment hint, favourite, share and like (its icon keeps the like
 * count view as its tag, which the page raises on a like).
 */
public class TopicDetailBottomLayout extends LinearLayout {

    public TextView commentText;
    public View collectLayout;
    public ImageView collectImage;
    public ImageView likeImage;
    public int commentType;
    public int writeComment;
    public ShareSdkParamBean shareParam;
    public OnCollectListener collectListener;

    public TopicDetailBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.news_details_bottom_layout2, this, true);
        commentText = findViewById(R.id.tv_comment_text);
        collectLayout = findViewById(R.id.rlInforCollect);
        collectImage = findViewById(R.id.imgCollect);
        likeImage = findViewById(R.id.iv_article_like);
        likeImage.setTag(findViewById(R.id.tv_article_like));
        findViewById(R.id.rlInforShare).setOnClickListener(v -> {
            if (shareParam != null) {
                ShareSdkUtils.share((Activity) getContext(), shareParam);
            }
        });
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setCollectionVisibility(boolean visible) {
        collectLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /** commentStatus 1 closes the comments; an unpublished post can't be commented on. */
    public void bindData(int commentStatus, String postId, String targetId, boolean isFavorites, boolean isPublished) {
        collectImage.setSelected(isFavorites);
        commentText.setEnabled(commentStatus != 1 && isPublished);
    }

    public void setShareSdkParamBean(ShareSdkParamBean shareParam) {
        this.shareParam = shareParam;
    }

    public void setTextHint(String hint) {
        commentText.setHint(hint);
    }

    public void setWriteComment(int writeComment) {
        this.writeComment = writeComment;
    }

    public void setOnCollectListener(OnCollectListener listener) {
        this.collectListener = listener;
    }

    /** Hears the favourite button; the post page takes the defaults. */
    public interface OnCollectListener {
    }
}
