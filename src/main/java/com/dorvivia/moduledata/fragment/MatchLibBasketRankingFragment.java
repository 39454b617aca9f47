package com.dorvivia.moduledata.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib.common.base.BaseRcvFragment;
import com.core.lib.utils.StringParser;
import com.dorvivia.moduledata.adapter.IntegralScoreAdapter;
import com.dorvivia.moduledata.entity.ScoreData;
import com.dorvivia.moduledata.vm.MatchLibIntegralVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.data.entity.MatchLibSeason;

import java.util.ArrayList;
import java.util.List;

/**
 * A basketball season's standings, every group of the league (no group given) one after another.
 */
public class MatchLibBasketRankingFragment extends BaseRcvFragment {
    public String seasonId;
    public MatchLibIntegralVM viewModel;
    public IntegralScoreAdapter adapter = new IntegralScoreAdapter(new ArrayList<>());

    public static MatchLibBasketRankingFragment newInstance(String seasonId) {
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        MatchLibBasketRankingFragment fragment = new MatchLibBasketRankingFragment();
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
            seasonId = getArguments().getString("MATCH_SEASON_ID");
        }
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(MatchLibIntegralVM.class);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        viewModel.scoreLiveData.observe(this, result -> {
            finishLoading();
            if (!result.isSuccess()) {
                showPageError(result.getErrorMsg());
                return;
            }
            List<ScoreData> rows = new ArrayList<>();
            if (result.getData() != null) {
                // As in MatchLibIntegralFragmentNewSub: a title row, then the group's table.
                for (ScoreData data : result.getData()) {
                    data.setIndexType(2);
                    rows.add(new ScoreData(data.groupName, 1));
                    rows.add(data);
                }
            }
            if (rows.isEmpty()) {
                showPageEmpty();
            } else {
                adapter.setNewData(rows);
            }
        });
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, season -> {
            seasonId = season.getId();
            onRefreshData();
        });
    }

    @Override
    public void onRefreshData() {
        viewModel.loadScores("", StringParser.toLong(seasonId), 10);
    }
}
