/*
 * Shows community posts in an anchor's dynamic feed by letting PostReleaseAdapter bind each row
 * and then overriding parts of that binding. convert calls the parent first, so the visibility and
 * margin changes made here replace whatever the parent set. bindAuditStatus replaces the parent's
 * audit display with a review badge that appears only on the viewer's own posts. The delete
 * control is registered for child clicks, so taps on it reach the adapter's child-click listener.
 */
package com.dravitro.modulehome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.entity.CommunityPost;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.DisplayUtil;
import com.dravitro.modulehome.R;

import java.util.List;

public class AnchorDynamicPostAdapter extends PostReleaseAdapter {

    public AnchorDynamicPostAdapter(Context context,List<CommunityPost> result) {
        // This module's layout is passed to the parent, so every view id looked up in this class
        // must exist in it.
        super(context, R.layout.item_anchor_dynamic_post_layout,result);
        this.addChildClickViewIds(com.dravitro.lib_common.R.id.layout_delete);
    }

    @Override
    public void convert(BaseViewHolder holder, CommunityPost item) {
        // This call must stay first, because the steps below override what the parent binds.
        super.convert(holder, item);
        // Any exception from the header tweak is printed and swallowed, so the delete button and
        // the margins below are still bound.
        try {
            // setGone with false makes the head view visible.
            holder.setGone(com.dravitro.lib_common.R.id.iv_user_head_info,false);
            View layoutUserHeaderInfo = holder.getView(com.dravitro.lib_common.R.id.layout_user_header_info);
            ViewGroup.LayoutParams layoutParams = layoutUserHeaderInfo.getLayoutParams();
            // The start margin is changed only when the header sits in a RelativeLayout.
            if(layoutParams instanceof RelativeLayout.LayoutParams){
                RelativeLayout.LayoutParams savedLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                savedLayoutParams.setMarginStart((int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_14));
                layoutUserHeaderInfo.setLayoutParams(savedLayoutParams);
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }

        // setVisible uses INVISIBLE rather than GONE, so the delete slot keeps its space on other
        // users' posts.
        holder.setVisible(com.dravitro.lib_common.R.id.layout_delete,isCurrentUser(item.getUserId()));


        View rl_root = holder.getView(R.id.rl_root);
        // The cast expects rl_root to be the item view placed directly in the RecyclerView.
        ViewGroup.MarginLayoutParams rootLayoutParams = (RecyclerView.LayoutParams) rl_root.getLayoutParams();
        int itemPosition = getItemPosition(item);
        // Only the first item gets a 6dp top margin. All other items get zero, and every item gets
        // 7dp side margins and a 2px bottom margin.
        if(itemPosition == 0){
            rootLayoutParams.setMargins(DisplayUtil.dp2px(7f), DisplayUtil.dp2px(6f), DisplayUtil.dp2px(7f), 2);
        }else if(itemPosition == getItemCount() - 1){
            rootLayoutParams.setMargins(DisplayUtil.dp2px(7f), DisplayUtil.dp2px(0f), DisplayUtil.dp2px(7f), 2);
        }else{
            rootLayoutParams.setMargins(DisplayUtil.dp2px(7f), DisplayUtil.dp2px(0f), DisplayUtil.dp2px(7f), 2);
        }
        rl_root.setLayoutParams(rootLayoutParams);
    }

    @Override
    public void bindAuditStatus(BaseViewHolder holder, CommunityPost item, int sexResId) {
        TextView tvAudit = (TextView) holder.getView(R.id.tv_audit);
        View ivShowBlock = holder.getView(com.dravitro.lib_common.R.id.ivShowBlock);

        // 如果是自己发布的帖子
        if (isCurrentUser(item.getUserId())) {
            tvAudit.setVisibility(View.VISIBLE);
            // Statuses "0", "1" and "2" pick the pending, approved and failed badges. Any other
            // value, including null, falls back to the approved badge.
            if ("0".equals(item.status)) {
                tvAudit.setBackgroundResource(com.dravitro.moduleres.R.drawable.shz);//审核中
            } else if ("1".equals(item.status)) {
                tvAudit.setBackgroundResource(com.dravitro.moduleres.R.drawable.shtg);//审核通过
            } else if ("2".equals(item.status)) {
                tvAudit.setBackgroundResource(com.dravitro.moduleres.R.drawable.shsb);//审核失败
            }else{
                tvAudit.setBackgroundResource(com.dravitro.moduleres.R.drawable.shtg);//审核通过
            }
        } else {
            tvAudit.setVisibility(View.GONE);
        }

        if(ivShowBlock != null){
            ivShowBlock.setVisibility(View.GONE);
        }

        // setGone with true hides the circle tag on every row.
        holder.setGone(com.dravitro.lib_common.R.id.circleTag,true);
    }
}
