/*
 * Binds the rows of a post's page in one RecyclerView adapter: the post row (type 0), a comment
 * header (type 4) and comment rows (type 1002), each with its own layout. convert sends a
 * CommentRootBean header down a short branch that shows the comment count and the sort label taken
 * from descOrder. Every other item is treated as a CommunityPost: it gets its avatar and nickname,
 * then either the full post binding or the comment binding. The post row's video view is kept in
 * videoView, so the video methods act on the last post row bound.
 */
package com.dravitro.modulehome.community.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.entity.CommunityPost;
import com.core.lib.common.widget.FollowLayout;
import com.core.lib.common.widget.OnVoteItemClickListener;
import com.core.lib.common.widget.VoteLayout;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.StringParser;
import com.core.lib.common.manager.LoginManager;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.community.data.bean.CommentRootBean;
import com.dravitro.modulehome.community.util.CommondUtil;
import com.dravitro.modulehome.community.widget.listener.OnElementClickListener2;
import com.dravitro.modulehome.util.PersonalInfoHelper;

import java.util.List;

/**
 * The post page's rows: the post (type 0) with its pictures, video and vote, the comment header
 * (type 4) with the sort switch, and the comments (type 1002).
 */
public class TopicDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public boolean isAnchor;
    /**
     * Read only when the header row binds, so a change shows once that row is redrawn.
     */
    public boolean descOrder;
    /**
     * Video view of the most recently bound post row; null until a post row binds.
     */
    public DKVideoView videoView;
    public OnVoteItemClickListener<CommunityPost> voteItemClickListener;
    public OnElementClickListener2<CommunityPost> elementClickListener;

    public TopicDetailAdapter(List<MultiItemEntity> data, boolean isAnchor) {
        super(data);
        this.isAnchor = isAnchor;
        // Each item type maps to one layout; the header's type is 4, but convert recognises it by
        // its class.
        addItemType(0, R.layout.item_detail_root_topic);
        addItemType(4, R.layout.item_topic_detail_head);
        addItemType(1002, R.layout.topic_comment_item);
        // Taps on these ids go to the library's item-child-click callback rather than the row
        // click; rbSort sits in the header and ivBlock in each comment.
        addChildClickViewIds(R.id.iv_head_image, R.id.tv_nick_name, R.id.layout_follow, R.id.singleCommit_like,
                R.id.rbSort, R.id.singleCommit_countLayout, R.id.ivBlock);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Returns early, so the CommunityPost cast and avatar binding below never run for the
        // header.
        if (item instanceof CommentRootBean) {
            holder.setText(R.id.tv_title, "全部评论 (" + ((CommentRootBean) item).getCommentCount() + ")");
            holder.setText(R.id.rbSort, descOrder ? "倒序" : "正序");
            return;
        }
        // Any item that is not a header must be a CommunityPost, or this cast throws
        // ClassCastException.
        CommunityPost post = (CommunityPost) item;
        ImgLoadUtil.loadAvatar(getContext(), post.getHeadImgUrl(), holder.getView(R.id.iv_head_image));
        holder.setText(R.id.tv_nick_name, post.getNickname());
        // Type 0 is the post itself; every other type that reaches here is bound as a comment.
        if (item.getItemType() == 0) {
            convertTopic(holder, post);
        } else {
            holder.setText(R.id.singleCommit_text, post.getContent());
            bindLike(holder.getView(R.id.singleCommit_like), holder.getView(R.id.singleCommit_likeCount), post);
            // With replies, for example getSonNum() of 12, the label reads 全部, then 12 as
            // formatted by CommondUtil, then 条回复; with zero replies it reads just 回复.
            holder.setText(R.id.singleCommit_count, post.getSonNum() > 0
                    ? "全部" + CommondUtil.formatReplyCount(post.getSonNum(), getContext()) + "条回复" : "回复");
            // The block icon is hidden unless the viewer's role type is 1.
            holder.setGone(R.id.ivBlock, PersonalInfoHelper.getInstance().getPersonalInfo().getRoleType() != 1);
        }
    }

    private void convertTopic(BaseViewHolder holder, CommunityPost post) {
        holder.setText(R.id.tv_title, post.getTitle());
        holder.setText(R.id.tv_content, post.getContent());
        holder.setText(R.id.tv_browse_count, post.getPageViews() + "浏览");
        // The follow button's theme and its selected state, from isAttention, are set before its
        // visibility is decided.
        FollowLayout follow = holder.getView(R.id.layout_follow);
        follow.setTextTheme(1);
        follow.setSelected(post.isAttention());
        // No follow button on one's own post.
        follow.setVisibility(StringParser.toLong(post.getUserId()) == LoginManager.getUid() ? View.GONE : View.VISIBLE);
        // The container is emptied first because a recycled holder still holds the images of the
        // post bound before. Each URL then gets a full-width image whose height follows its
        // bounds.
        LinearLayout images = holder.getView(R.id.nivTopicContent);
        images.removeAllViews();
        for (String url : post.getPostImgLists()) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            images.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ImgLoadUtil.loadImage(getContext(), url, image);
        }
        // Replaced on every post bind, so pauseVideo, resumeVideo and releaseVideo act on this
        // view.
        videoView = holder.getView(R.id.dkVideoView);
        // An empty video URL hides the player, but the URL is still handed to it.
        holder.setGone(R.id.dkVideoView, TextUtils.isEmpty(post.getVideoUrl()));
        videoView.setUrl(post.getVideoUrl());
        VoteLayout voteLayout = holder.getView(R.id.layout_vote);
        voteLayout.setData(post, voteItemClickListener);
    }

    /** The like icon keeps its count view as its tag: the page raises that count on a like. */
    private void bindLike(ImageView like, TextView count, CommunityPost post) {
        // The count view is stored as the icon's tag, so a handler holding only the icon can still
        // reach and update the count.
        like.setTag(count);
        like.setSelected(post.isLike());
        count.setSelected(post.isLike());
        // A count of zero or less leaves the label blank; a positive count is formatted by
        // CommondUtil.
        count.setText(post.getLikeCount() > 0 ? CommondUtil.formatCount(post.getLikeCount(), getContext()) : "");
    }

    public void setDescOrder(boolean descOrder) {
        this.descOrder = descOrder;
    }

    public boolean isDescOrder() {
        return descOrder;
    }

    /** Redraws the post row after its like changed elsewhere. */
    public void refreshTopicLike() {
        // The post row is at position 0; the check skips notifying when the list is empty.
        if (getItemCount() > 0) {
            notifyItemChanged(0);
        }
    }

    public void setOnVoteItemClickListener(OnVoteItemClickListener<CommunityPost> listener) {
        this.voteItemClickListener = listener;
    }

    public void setOnElementClickListener(OnElementClickListener2<CommunityPost> listener) {
        this.elementClickListener = listener;
    }

    /**
     * Does nothing until a post row has bound a video view.
     */
    public void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Does nothing until a post row has bound a video view.
     */
    public void resumeVideo() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * Does nothing until a post row has bound a video view.
     */
    public void releaseVideo() {
        if (videoView != null) {
            videoView.release();
        }
    }
}
