/*
 * Binds each BottomSheetDialog.ItemBean to an item_bottom_item_info row and writes only the bean's
 * title into the row's text view.
 */
package com.dravitro.modulehome.community.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.community.ui.dialog.BottomSheetDialog;

import java.util.List;

/**
 * The row root is registered as a child-click view, so taps on a row go to whatever child-click
 * listener the owner sets on the adapter.
 */
public class BottomSheetAdapter extends BaseQuickAdapter<BottomSheetDialog.ItemBean, BaseViewHolder> {

    public BottomSheetAdapter(@Nullable List<BottomSheetDialog.ItemBean> data) {
        super(R.layout.item_bottom_item_info, data);
        // Lets clicks on the row root reach the adapter's child-click listener.
        this.addChildClickViewIds(R.id.ll_share_root_view);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BottomSheetDialog.ItemBean bean) {
        int position = getItemPosition(bean);

        // A null entry is skipped and leaves the row's views as they were.
        if (bean == null) {
            return;
        }

        ImageView ivShareIcon = baseViewHolder.getView(R.id.iv_info_share_icon);
        TextView tvShareType = baseViewHolder.getView(R.id.tv_info_share_type);

        tvShareType.setText(bean.title);
    }
}
