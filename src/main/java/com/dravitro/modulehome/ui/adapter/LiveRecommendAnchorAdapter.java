/*
 * Binds recommended-anchor cards that are each 154dp wide and shows at most the first two entries
 * of the list. getItemCount caps the count, and convert reads that capped count to choose the
 * margins: one card is centred, and two cards share the spare screen width. Each card then gets a
 * video-quality badge, a cover, an avatar, a follower count and the nickname. Every visibility
 * that is switched on in one branch is switched off in the other, so recycled views do not keep
 * the state of an earlier item.
 */
package com.dravitro.modulehome.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.live.LiveDetailEntityV4;
import com.core.lib.common.data.live.VideoType;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.NumberFormat;
import com.core.lib.utils.ScreenUtils;
import com.core.lib.utils.StringParser;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.dravitro.modulehome.R;

import java.util.List;

/**
 * 主播推荐adaper
 */
public class LiveRecommendAnchorAdapter extends BaseQuickAdapter<LiveDetailEntityV4.RecommendAnchorBean, BaseViewHolder> {

    public LiveRecommendAnchorAdapter(@Nullable List<LiveDetailEntityV4.RecommendAnchorBean> data) {
        super(R.layout.main_item_anchor_recommend2, data);

    }

    /**
     * Caps the rows at two, whatever the list holds: 5 entries give 2, 1 entry gives 1, and an
     * empty list gives 0.
     */
    @Override
    public int getItemCount() {
        int size=getData().size();
        if (size>2) {
            return 2;
        }
        return size;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveDetailEntityV4.RecommendAnchorBean item) {
        int width = ScreenUtils.getScreenWidth(getContext());
        int position = getItemPosition(item);
        // This is the card width in pixels. The same 154dp is converted again for params.width
        // below, so the two values must change together or the margin maths stops matching the
        // real card width.
        int viewWidth = SmartUtil.dp2px(154);

        View llRoot = helper.getView(R.id.ll_root);
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) llRoot.getLayoutParams();

        // With one card, the leftover width is split evenly. If dp2px(154) gives 462 on a 1080px
        // screen, each side gets (1080 - 462) / 2 = 309.
        if (getItemCount() == 1) {
            int leftRight = (int) ((width - viewWidth) * 1.0f / 2.0f);
            params.leftMargin = params.rightMargin = leftRight;
        } else {
            // With two cards, the leftover width is cut into three equal gaps: the outer edges
            // each get a full gap and the inner edges each get half. On a 1080px screen with a
            // 462px card, (1080 - 924) / 3 = 52.
            int leftRight = (int) ((width - viewWidth * 2) * 1.0f / (1.0f + 2));
            // Even positions are the left card, with left 52 and right 26. Odd positions mirror
            // this, so the inner gap sums to 52 and equals each outer gap.
            if (position % 2 == 0) {
                params.leftMargin = leftRight;
                params.rightMargin = leftRight / 2;
            } else {
                params.rightMargin = leftRight;
                params.leftMargin = leftRight / 2;
            }
        }
        params.width = SmartUtil.dp2px(154);
        llRoot.setLayoutParams(params);

        ImageView ivAnchor = helper.getView(R.id.iv_anchor);
        ImageView photoIcon = helper.getView(R.id.iv_photo);

        TextView tvNick = helper.getView(R.id.tv_nick);
        TextView tv_video_type = helper.getView(R.id.tv_video_type);
        TextView tv_follow_num = helper.getView(R.id.tv_follow_num);

        // The video type string is parsed to an int and mapped to a display name. An empty name
        // hides the badge.
        String videoTypeName = VideoType.name(StringParser.toInt(item.getVideoType()));
        if (TextUtils.isEmpty(videoTypeName)) {
            tv_video_type.setVisibility(View.GONE);
        } else {
            tv_video_type.setText(videoTypeName);
            tv_video_type.setVisibility(View.VISIBLE);

            // Only names that contain one of the three quality labels get a badge background. Any
            // other non-empty name is hidden again after its text has been set.
            if (videoTypeName.contains("标清")) {
                tv_video_type.setBackgroundResource(com.dravitro.moduleres.R.drawable.ic_live_video_biaoqing);
            } else if (videoTypeName.contains("高清")) {
                tv_video_type.setBackgroundResource(com.dravitro.moduleres.R.drawable.ic_live_video_gaoqing);
            } else if (videoTypeName.contains("蓝光")) {
                tv_video_type.setBackgroundResource(com.dravitro.moduleres.R.drawable.ic_live_video_languang);
            } else {
                tv_video_type.setVisibility(View.GONE);
            }

        }

        ImgLoadUtil.loadImageWithPlaceholder(getContext(), item.getCoverImg(), ivAnchor, com.dravitro.moduleres.R.drawable.liebiao_bg);
        ImgLoadUtil.loadAvatar(ivAnchor.getContext(), item.getHeadImageUrl(), photoIcon);

        // With no follower count, both the count and voiceAnimationView are hidden. Otherwise the
        // string is parsed to a long, formatted by NumberFormat.formatCount, and the icon is shown
        // and loaded.
        if (TextUtils.isEmpty(item.getFollowNum()))
        {
            tv_follow_num.setVisibility(View.GONE);
            helper.setVisible(R.id.voiceAnimationView, false);
        } else
        {
            tv_follow_num.setText(NumberFormat.formatCount(StringParser.toLong(item.getFollowNum())));
            tv_follow_num.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.voiceAnimationView, true);

            ImgLoadUtil.loadDrawable(getContext(), com.dravitro.moduleres.R.drawable.icon_live_white, (ImageView) helper.getView(R.id.voiceAnimationView));

        }
        //主播昵称
        tvNick.setText(item.getNickname());

        // These two views are hidden on every bind, whatever the item holds.
        helper.setVisible(R.id.iv_follow_hint, false);
        helper.setVisible(R.id.tv_name, false);
    }
}
