/*
 * Lists promotion zones as a legend. Each row shows a coloured block holding the English name,
 * followed by the Chinese name.
 */
package com.dorvivia.moduledata.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.Promotion;

import java.util.List;

public class IntegralScoreBottomAdapter extends BaseQuickAdapter<Promotion, BaseViewHolder> {

    public IntegralScoreBottomAdapter(@Nullable List<Promotion> data) {
        super(R.layout.view_match_flag, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Promotion item) {
        View viewById = helper.getView(R.id.bg_block);
        // A null or unparsable colour clears the background so a recycled view never keeps the
        // previous row's colour.
        try {
            viewById.setBackgroundColor(Color.parseColor(item.getPromotionColour()));
        } catch (Exception e) {
            viewById.setBackgroundColor(Color.TRANSPARENT);
        }
        // An empty or null English name sets "" explicitly, so a recycled block never keeps the
        // previous row's label.
        if(!TextUtils.isEmpty(item.getPromotionEnName())){
            helper.setText(R.id.bg_block, item.getPromotionEnName());
        }else{
            helper.setText(R.id.bg_block,"");
        }
        // The Chinese name is set as-is, with no empty check.
        helper.setText(R.id.tv_name, item.getPromotionCnName());
    }
}
