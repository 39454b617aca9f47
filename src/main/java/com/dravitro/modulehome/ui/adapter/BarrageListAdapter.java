/*
 * Shows danmu style packs in a list, one row per LivePackData, each with its level, a three-part
 * preview image and a count. The selected flag on each item alone decides the highlighted
 * background. Changing the selection therefore means updating the items' flags and rebinding the
 * affected rows.
 */
package com.dravitro.modulehome.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.live.LivePackData;
import com.core.lib.utils.ImgLoadUtil;
import com.dravitro.modulehome.R;

import java.util.List;

/**
 * Description:弹幕列表适配器
 */
public class BarrageListAdapter extends BaseQuickAdapter<LivePackData, BaseViewHolder> {

    public BarrageListAdapter(@Nullable List<LivePackData> data) {
        super(R.layout.main_barrage_popuwindow_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LivePackData item) {
        RelativeLayout rlBarrageLayout = helper.getView(R.id.rl_barrage_layout);
        ImageView ivBarrageLeft = helper.getView(R.id.iv_barrage_left);
        ImageView ivBarrageMid = helper.getView(R.id.iv_barrage_mid);
        ImageView ivBarrageRight = helper.getView(R.id.iv_barrage_right);
        TextView tvBarrageLevel = helper.getView(R.id.tv_barrage_level);
        TextView tvCount = helper.getView(R.id.tvCount);
        // The background is cleared when the item is unselected, so a recycled row does not keep
        // the highlight of a previously selected item.
        if (item.isSelected()) {
            rlBarrageLayout.setBackground(ContextCompat.getDrawable(getContext(), com.dravitro.moduleres.R.drawable.bg_barrage_select));
        } else {
            rlBarrageLayout.setBackground(null);
        }
        // Level and count are prefixed with V and X. For example, level 3 and count 12 give "V3"
        // and "X12".
        tvBarrageLevel.setText("V" + item.getLevel());
        // The preview is assembled from three separate images, left, middle and right, each loaded
        // into its own view.
        ImgLoadUtil.loadBarrageImage(getContext(), item.getLeftImage(), ivBarrageLeft, 0);
        ImgLoadUtil.loadBarrageImage(getContext(), item.getMidImage(), ivBarrageMid, 0);
        ImgLoadUtil.loadBarrageImage(getContext(), item.getRightImage(), ivBarrageRight, 0);
        tvCount.setText("X" + item.getCount());
    }
}
