/*
 * Lists the knockout matches of one league group and season, with one row per match showing the
 * time, the two team names and the score. groupId and seasonId come from the arguments or from
 * updateArguments. onRefreshData passes them to MatchLibIntegralVM.loadKnockout, and the
 * knockoutLiveData result goes to the base class's showList.
 */
package com.dorvivia.moduledata.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.base.BaseRcvFragment;
import com.dorvivia.moduledata.entity.MatchDataItem;
import com.dorvivia.moduledata.vm.MatchLibIntegralVM;
import com.dravitro.moduledata.R;

/**
 * A knockout stage of the standings: its matches with their scores.
 */
public class MatchLibIntegralFragmentNewTaoTai extends BaseRcvFragment {
    /**
     * These stay "" only when there are no arguments; a bundle missing a key makes getString
     * return null.
     */
    public String groupId = "";
    public String seasonId = "";
    public MatchLibIntegralVM viewModel;
    public BaseQuickAdapter<MatchDataItem, BaseViewHolder> adapter = new BaseQuickAdapter<MatchDataItem, BaseViewHolder>(R.layout.league_item_rank_row) {
        @Override
        public void convert(BaseViewHolder helper, MatchDataItem item) {
            // Reuses the rank row layout: the time goes in the index cell, "Home - Away" in the
            // name cell and a score such as "2:1" in the value cell.
            helper.setText(R.id.tv_rank_index, item.matchTime)
                    .setText(R.id.tv_rank_name, item.homeTeamName + " - " + item.awayTeamName)
                    .setText(R.id.tv_rank_value, item.homeTeamScore + ":" + item.awayTeamScore);
        }
    };

    public static MatchLibIntegralFragmentNewTaoTai newInstance(String leagueGroupId, String seasonId, int rankType, String tabName, int sportType) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_INTEGRAL_TAB_GroupId", leagueGroupId);
        args.putString("MATCH_LIB_INTEGRAL_TAB_seasonId", seasonId);
        MatchLibIntegralFragmentNewTaoTai fragment = new MatchLibIntegralFragmentNewTaoTai();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only stores the ids; nothing reloads until the next onRefreshData. If getIntentData runs
     * later, the argument values replace these.
     */
    public void updateArguments(String leagueGroupId, String seasonId, int rankType, int sportType) {
        this.groupId = leagueGroupId;
        this.seasonId = seasonId;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void getIntentData() {
        if (getArguments() != null) {
            groupId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_GroupId");
            seasonId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_seasonId");
        }
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(MatchLibIntegralVM.class);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // The base class's showList decides between rows, the empty page and the error page.
        viewModel.knockoutLiveData.observe(this, this::showList);
    }

    @Override
    public void onRefreshData() {
        viewModel.loadKnockout(groupId, seasonId);
    }
}
