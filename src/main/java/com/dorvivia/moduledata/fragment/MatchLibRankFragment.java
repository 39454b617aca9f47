package com.dorvivia.moduledata.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.base.BaseRcvFragment;
import com.dorvivia.moduledata.entity.MatchLibRankData;
import com.dorvivia.moduledata.vm.MatchLibDetailVM;
import com.dravitro.moduledata.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.data.entity.MatchLibSeason;

/**
 * The league's teams ranked by their players' total market value.
 */
public class MatchLibRankFragment extends BaseRcvFragment {
    public String seasonId;
    public int sportType = 1;
    public MatchLibDetailVM viewModel;
    public BaseQuickAdapter<MatchLibRankData.PlayerRank, BaseViewHolder> adapter = new BaseQuickAdapter<MatchLibRankData.PlayerRank, BaseViewHolder>(R.layout.league_item_rank_row) {
        @Override
        public void convert(BaseViewHolder helper, MatchLibRankData.PlayerRank item) {
            helper.setText(R.id.tv_rank_index, String.valueOf(item.rank))
                    .setText(R.id.tv_rank_name, item.teamName + " (" + item.playerNum + ")")
                    .setText(R.id.tv_rank_value, item.totalValue + item.totalValueUnit);
        }
    };

    public static MatchLibRankFragment newInstance(int sportType, String seasonId) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        args.putString("MATCH_SEASON_ID", seasonId);
        MatchLibRankFragment fragment = new MatchLibRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void getIntentData() {
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE", 1);
            seasonId = getArguments().getString("MATCH_SEASON_ID");
        }
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        viewModel.rankData.observe(this, this::showList);
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, season -> {
            seasonId = season.getId();
            onRefreshData();
        });
    }

    @Override
    public void onRefreshData() {
        viewModel.loadRank(sportType, seasonId);
    }
}
