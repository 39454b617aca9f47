/*
 * Binds live rooms into item_zhibo rows with a cover, avatar, title, nickname and formatted heat
 * value.
 */
package com.dravitro.modulehome.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.StringUtils;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.model.ZhiBoData;

public class ZhiBoAdapter extends BaseQuickAdapter<ZhiBoData, BaseViewHolder> {

    public ZhiBoAdapter() {
        super(R.layout.item_zhibo);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ZhiBoData item) {
        ImageView iv_live_icon = helper.getView(R.id.iv_live_icon);
        ImgLoadUtil.loadCover(getContext(), item.roomImg, iv_live_icon);

        ImageView iv_user_icon = helper.getView(R.id.iv_user_icon);
        ImgLoadUtil.loadAvatar(getContext(), item.headImageUrl, iv_user_icon);

        // Title and nickname are set as they stand. Unlike the search adapter that shares this
        // layout, there is no null check on the item and no background is set.
        helper.setText(R.id.tv_live_title, item.title);
        helper.setText(R.id.tv_user_name, item.nickName);
        helper.setText(R.id.tv_hot_num, StringUtils.formatHot(item.anchorHot));
    }
}
