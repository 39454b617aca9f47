/*
 * Binds anchor search results as rows showing avatar, nickname, fan count, level icon, live state
 * and a follow button. The vertical margins depend on where the row sits in the list, so the first
 * and last rows get extra space. A tap on the follow button is not handled here. It is passed to
 * the adapter's item-child click listener together with the row's position.
 */
package com.dravitro.modulehome.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.widget.FollowLayout;
import com.core.lib.utils.DefaultV;
import com.core.lib.utils.DisplayUtil;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.NumberFormat;
import com.core.lib.utils.StringParser;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.model.LiveSearchAnchor;

import java.util.List;

public class LiveSearchResultAnchorAdapter extends BaseQuickAdapter<LiveSearchAnchor, BaseViewHolder> {

    public LiveSearchResultAnchorAdapter(List<LiveSearchAnchor> data) {
        super(R.layout.item_search_anchor, data);
    }

    /**
     * Forwards a click to the registered item-child listener, using the item's position in the
     * data. Without a listener, the click is dropped.
     */
    private void dispatchChildClick(LiveSearchAnchor item, View view) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, view, getItemPosition(item));
        }
    }

    @Override
    public void convert(BaseViewHolder helper, LiveSearchAnchor item) {
        View llRoot = helper.itemView;
        ViewGroup.MarginLayoutParams slp = (RecyclerView.LayoutParams) llRoot.getLayoutParams();

        // Every row has 11.5dp on each side. The first row has 8dp on top and nothing below, the
        // last row has 5dp on top and 8dp below, and the rows in between have 5dp on top only. A
        // list of one row takes the first branch, so it gets no bottom margin.
        if (getItemPosition(item) == 0) {
            slp.setMargins(DisplayUtil.dp2px(11.5f), DisplayUtil.dp2px(8), DisplayUtil.dp2px(11.5f), DisplayUtil.dp2px(0));
        } else if (getItemPosition(item) == getItemCount() - 1) {
            slp.setMargins(DisplayUtil.dp2px(11.5f), DisplayUtil.dp2px(5), DisplayUtil.dp2px(11.5f), DisplayUtil.dp2px(8));
        } else {
            slp.setMargins(DisplayUtil.dp2px(11.5f), DisplayUtil.dp2px(5), DisplayUtil.dp2px(11.5f), 0);
        }

        llRoot.setLayoutParams(slp);


        // Looks up the row's views again on every bind, and the result is not kept after convert
        // returns.
        ItemViewHolder holder = new ItemViewHolder(helper);
        ImgLoadUtil.loadAvatar(getContext(), item.getHeadImageUrl(), holder.headerImage);
        holder.name.setText(DefaultV.orEmpty(item.getNickname()));
        // The fan count string is parsed to a long and formatted, then shown after a fixed label.
        holder.code.setText("粉丝数" + NumberFormat.formatCount(StringParser.toLong(item.getFans())));
        holder.btnAttention.setTextTheme(1);
        // The button shows as selected only when isAttention is exactly "1". Null or any other
        // value shows it unselected.
        holder.btnAttention.setSelected("1".equals(item.getIsAttention()));


        // The level icon is loaded only when its URL is non-empty, and hidden otherwise so that
        // recycled rows do not show a stale icon.
        if (!TextUtils.isEmpty(item.getAnchorLevelImg())) {
            holder.ivAnchorLevelIcon.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadImage(getContext(), item.getAnchorLevelImg(), holder.ivAnchorLevelIcon);
        } else {
            holder.ivAnchorLevelIcon.setVisibility(View.GONE);
        }


        // An isLive of "1" picks the light background and icon. Any other value, including null,
        // picks the gray pair.
        if ("1".equals(item.getIsLive())) {
            holder.rlOnline.setBackgroundResource(com.dravitro.lib_common.R.drawable.bg_anchor_online_light);
            ImgLoadUtil.loadDrawable(getContext(), com.dravitro.lib_common.R.drawable.icon_anchor_online_light, holder.onlineIcon);
        } else {
            holder.rlOnline.setBackgroundResource(com.dravitro.lib_common.R.drawable.bg_anchor_online_gray);
            ImgLoadUtil.loadDrawable(getContext(), com.dravitro.lib_common.R.drawable.icon_anchor_online_gray, holder.onlineIcon);
        }

        // A new listener is set on every bind, so it always refers to the item currently bound to
        // this row.
        holder.btnAttention.setOnClickListener(v -> {
            dispatchChildClick(item, v);
        });
    }


    /**
     * Holds the row's views under short names for one convert call.
     */
    private class ItemViewHolder {
        ImageView headerImage;
        TextView name;
        TextView code;
        FollowLayout btnAttention;
        ImageView ivAnchorLevelIcon;
        View rlOnline;
        ImageView onlineIcon;

        ItemViewHolder(BaseViewHolder helper) {
            headerImage = helper.getView(R.id.headerImage);
            name = helper.getView(R.id.tvNickname);
            code = helper.getView(R.id.tvProfile);
            btnAttention = helper.getView(R.id.layout_follow);
            ivAnchorLevelIcon = helper.getView(R.id.iv_anchor_level_icon);
            rlOnline = helper.getView(R.id.rlOnline);
            onlineIcon = helper.getView(R.id.ivOnLine);
        }
    }
}
