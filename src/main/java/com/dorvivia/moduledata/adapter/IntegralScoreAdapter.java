/*
 * Drives a grouped football standings list. Type 1 rows show a group name, and each type 2 row
 * hosts a nested RecyclerView whose IntegralScoreSubAdapter lists that group's team stats. The
 * group's promotions list and the current tabType are handed to the nested adapter when it is
 * built.
 */
package com.dorvivia.moduledata.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.Promotion;
import com.dorvivia.moduledata.entity.ScoreData;
import com.dorvivia.moduledata.entity.ScoreDataBean;

import java.util.List;

public class IntegralScoreAdapter extends BaseMultiItemQuickAdapter<ScoreData, BaseViewHolder> {
    /**
     * Read only when a type 2 row is bound, so setTabType must be called before binding. Otherwise
     * the change takes effect only after the rows rebind.
     */
    public int tabType;

    public IntegralScoreAdapter(List<ScoreData> data) {
        super(data);
        addItemType(1, R.layout.layout_integral_header_new);
        addItemType(2, R.layout.layout_integral_score_sub);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ScoreData item) {
        List<Promotion> promotions = item.getPromotions();
        List<ScoreDataBean> stat = item.getStat();
        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_integral_title_match_type, item.getGroupName());
        } else if (item.getItemType() == 2) {
            // Every bind creates a new layout manager and sub-adapter, so a recycled row always
            // shows the stats of the item it is bound to.
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rcv_integral_sub);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            IntegralScoreSubAdapter scoreSubAdapter = new IntegralScoreSubAdapter(stat, promotions, tabType);
            recyclerView.setAdapter(scoreSubAdapter);
        }
    }

    public void setTabType(int type) {
        this.tabType = type;
    }
}
