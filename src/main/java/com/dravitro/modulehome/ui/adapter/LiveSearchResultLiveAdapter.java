/*
 * Binds live-room search results with a cover, avatar, title, nickname and formatted heat value,
 * and gives each row a search-specific background.
 */
package com.dravitro.modulehome.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.DefaultV;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.StringUtils;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.model.LiveSearchLive;

import java.util.List;

public class LiveSearchResultLiveAdapter extends BaseQuickAdapter<LiveSearchLive, BaseViewHolder> {

    public LiveSearchResultLiveAdapter(List<LiveSearchLive> data) {
        super(R.layout.item_zhibo, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveSearchLive item) {
        // A null entry leaves the recycled view as it was, keeping whatever the previous item
        // bound.
        if (item == null)
            return;
        // The background is set on every bind, so rows sharing this layout with other lists still
        // look like search results.
        helper.itemView.setBackgroundResource(com.dravitro.lib_common.R.drawable.bg_search_live_item);

        ImageView iv_live_icon = helper.getView(R.id.iv_live_icon);
        ImgLoadUtil.loadCover(getContext(), item.getRoomImg(), iv_live_icon);

        ImageView iv_user_icon = helper.getView(R.id.iv_user_icon);
        ImgLoadUtil.loadAvatar(getContext(), item.getHeadImageUrl(), iv_user_icon);

        helper.setText(R.id.tv_live_title, DefaultV.orEmpty(item.getTitle()));
        helper.setText(R.id.tv_user_name, DefaultV.orEmpty(item.getNickname()));
        // The heat value passes through StringUtils.formatHot, not straight into the text.
        helper.setText(R.id.tv_hot_num, StringUtils.formatHot(item.getAnchorHot()));
    }
}
