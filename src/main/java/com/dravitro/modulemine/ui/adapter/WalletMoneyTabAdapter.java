/*
 * Renders the selectable recharge amounts. Each item shows the amount twice, once plain and once
 * with a ￥ prefix; the item's isSelect flag alone decides the highlight colours, the bordered
 * background and whether the select icon is visible.
 */
package com.dravitro.modulemine.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.entity.WalletMoneyList;
import com.module.mine.R;

import java.util.List;

public class WalletMoneyTabAdapter extends BaseQuickAdapter<WalletMoneyList, BaseViewHolder> {
    public WalletMoneyTabAdapter(@Nullable List<WalletMoneyList> data) {
        super(R.layout.user_wallet_money_item_layout, data);
    }

    @Override
    public void convert( BaseViewHolder holder, WalletMoneyList payDetailList) {
        // Selected items colour all three texts #7291e3. Unselected items use #43434d for the
        // amount and the unit, and #aaaaaa for the prefixed copy.
        holder.setText(R.id.tv_money_num, payDetailList.getMoney())
                .setText(R.id.tv_money_num1, "￥" + payDetailList.getMoney())
                .setTextColor(R.id.tv_money_num, payDetailList.isSelect() ? Color.parseColor("#7291e3") : Color.parseColor("#43434d"))
                .setTextColor(R.id.tv_money_unit, payDetailList.isSelect() ? Color.parseColor("#7291e3") : Color.parseColor("#43434d"))
                .setTextColor(R.id.tv_money_num1, payDetailList.isSelect() ? Color.parseColor("#7291e3") : Color.parseColor("#aaaaaa"));
        holder.setBackgroundResource(R.id.rl_pay_layout, payDetailList.isSelect() ?
                com.dravitro.moduleres.R.drawable.amount_border_drawable : com.dravitro.moduleres.R.drawable.amount_not_border_drawable);
        // The select icon is gone unless the item is selected.
        holder.setGone(R.id.iv_pay_select,!payDetailList.isSelect());
    }

}
