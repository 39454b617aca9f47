/*
 * Binds recommended channels as an icon and a shortened name. A shared flag decides whether each
 * row shows an add button, and a tap on that button is sent to the item-child click listener with
 * the row's position.
 */
package com.dravitro.modulehome.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.ImgLoadUtil;
import com.module.match.utils.SubStringUtil;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.model.ChannelData;

/**
 * 推荐频道
 */
public class RecommendChannelAdapter extends BaseQuickAdapter<ChannelData, BaseViewHolder> {

    /**
     * Read on every bind. Change it through setAddIconVisible so that rows already on screen
     * refresh.
     */
    public boolean addIconVisible;

    public RecommendChannelAdapter() {
        super(R.layout.item_channel_recommand);
    }

    private void dispatchChildClick(ChannelData item, View view) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, view, getItemPosition(item));
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelData item) {
        if (item == null)
            return;
        // Views are found through itemView on every bind rather than through the holder's getView.
        ImageView iv_add = helper.itemView.findViewById(R.id.iv_add);
        ImageView iv_channel_icon = helper.itemView.findViewById(R.id.iv_channel_icon);
        ImgLoadUtil.loadImage(getContext(), item.tournamentLogoUrl, iv_channel_icon);
        TextView tv_channel_name = helper.itemView.findViewById(R.id.tv_channel_name);
        // The alias is cut to 4 by SubStringUtil.safeSubstring.
        tv_channel_name.setText(SubStringUtil.safeSubstring(item.cnAlias, 4));
        iv_add.setVisibility(addIconVisible ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so it always refers to the item currently bound to
        // this row.
        iv_add.setOnClickListener(v -> {
            dispatchChildClick(item, v);
        });
    }

    /**
     * Stores the flag and redraws every row. With no data, the redraw is skipped, and the flag
     * takes effect when rows are next bound.
     */
    public void setAddIconVisible(boolean addIconVisible) {
        this.addIconVisible = addIconVisible;
        if (getData().isEmpty()) return;
        notifyDataSetChanged();
    }
}
