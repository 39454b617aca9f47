/*
 * Binds each wallet tab entry into one row: the title text, a logo loaded from a URL, a bordered
 * or plain background chosen by the entry's selection flag, and a tinted check icon that is
 * visible only for the selected entry. The base adapter calls convert for each row, and convert
 * calls setTintedIcon to recolor the check image before its visibility is set.
 */
package com.dravitro.modulemine.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.entity.WalletTabList;
import com.core.lib.utils.DisplayUtil;
import com.core.lib.utils.ImgLoadUtil;
import com.module.mine.R;

import java.util.List;

public class WalletTabAdapter extends BaseQuickAdapter<WalletTabList, BaseViewHolder> {

    public WalletTabAdapter(@Nullable List<WalletTabList> data) {
        // Every row inflates the same item layout; the list, which may be null, goes straight to
        // the base adapter.
        super(R.layout.user_wallet_tab_item_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WalletTabList item) {
        helper.setText(R.id.iv_wallet_item_title, item.getShowName());
        ImageView imageView = helper.getView(R.id.iv_wallet_item_icon);
        // Requests the logo at a fixed square of 24dp by 24dp, converted to pixels for the current
        // screen density.
        ImgLoadUtil.loadImageWithSize(getContext(), item.getLogoUrl(),imageView , DisplayUtil.dp2px(24.0F), DisplayUtil.dp2px(24.0F));

        int imgResId = 0;
        helper.setBackgroundResource(R.id.rl_pay_layout, item.isSelect() ? com.dravitro.moduleres.R.drawable.amount_border_drawable : com.dravitro.moduleres.R.drawable.amount_not_border_drawable);
        imgResId = com.dravitro.moduleres.R.drawable.ic_wallet_recharge_selected;
        int colorResId=com.dravitro.lib_common.R.color.color_7291e3;
        ImageView imgView = helper.getView(R.id.iv_pay_select);
        // 给选中图标着色
        setTintedIcon(imgResId, colorResId, imgView);
        // The icon is tinted on every bind, even for unselected rows, but shown only when isSelect
        // is true; because row views are recycled, visibility is set for both cases.
        helper.setGone(R.id.iv_pay_select, !item.isSelect());
    }

    public final void setTintedIcon(int imgResId, int colorResId, ImageView imgView) {
        Drawable originalDrawable = getContext().getResources().getDrawable(imgResId);
        // The drawable is wrapped so the tint is applied through DrawableCompat before the image
        // is set.
        Drawable wrappedDrawable = DrawableCompat.wrap(originalDrawable);
        DrawableCompat.setTintList(wrappedDrawable, getContext().getResources().getColorStateList(colorResId));
        imgView.setImageDrawable(wrappedDrawable);
    }
}
