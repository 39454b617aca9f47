/*
 * Builds a basketball season's standings list from MatchLibIntegralVM.basketLiveData. Each group
 * is flattened into a title row, a column header row and the group's team rows, all in one adapter
 * list. onRefreshData asks for the scores of the current seasonId. A season chosen elsewhere
 * arrives on the KEY_MATCH_LIB_SEASON_SELECT bus event, which replaces seasonId and reloads. A
 * failure shows the error page, and a result without groups shows the empty page.
 */
package com.dorvivia.moduledata.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib.common.base.BaseRcvFragment;
import com.dorvivia.moduledata.adapter.IntegralBasketAdapter;
import com.dorvivia.moduledata.entity.IntegralBasketballUseData;
import com.dorvivia.moduledata.vm.MatchLibIntegralVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.data.entity.MatchLibSeason;

import java.util.ArrayList;
import java.util.List;

/**
 * A basketball season's standings (排名): each group's title, the column header, then its teams.
 */
public class MatchLibBasketRankingFragment extends BaseRcvFragment {
    public String seasonId;
    public MatchLibIntegralVM viewModel;
    public IntegralBasketAdapter adapter;

    public static MatchLibBasketRankingFragment newInstance(String seasonId) {
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        MatchLibBasketRankingFragment fragment = new MatchLibBasketRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built on the first call and reused afterwards. bindEvent's observer writes to this field
     * directly, so getAdapter must have run before the first result arrives.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            adapter = new IntegralBasketAdapter(new ArrayList<>(), getContext());
        }
        return adapter;
    }

    @Override
    public void getIntentData() {
        // Without arguments, seasonId stays null and onRefreshData passes null to
        // loadBasketScores.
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
        viewModel.basketLiveData.observe(this, result -> {
            // Ends the loading state before either branch, so neither an error nor data leaves it
            // running.
            finishLoading();
            if (!result.isSuccess()) {
                showPageError(result.getErrorMsg());
                return;
            }
            List<IntegralBasketballUseData.IntegralBean> rows = new ArrayList<>();
            // Null data is treated as no groups, which leads to the empty page.
            for (IntegralBasketballUseData group : result.getData() == null ? new ArrayList<IntegralBasketballUseData>() : result.getData()) {
                IntegralBasketballUseData.IntegralBean title = new IntegralBasketballUseData.IntegralBean();
                // itemType 1 marks a group title row, which carries only the group name.
                title.itemType = 1;
                title.title = group.groupName;
                rows.add(title);
                IntegralBasketballUseData.IntegralBean header = new IntegralBasketballUseData.IntegralBean();
                // itemType 2 marks the column header; its labels go into the same fields a team
                // row fills.
                header.itemType = 2;
                header.rank = "排名";
                header.teamName = "球队";
                header.math = "胜/负";
                header.winRateString = "胜率";
                header.gameBehind = "胜差";
                header.recentTen = "近10场";
                header.winType = "连胜/负";
                rows.add(header);
                // A group whose list is null still adds its title and header. For example, two
                // groups with 5 and 0 teams give 2 + 2 + 5 = 9 rows, and the page is not empty.
                if (group.list != null) {
                    rows.addAll(group.list);
                }
            }
            if (rows.isEmpty()) {
                showPageEmpty();
            } else {
                hidePage();
                adapter.setNewInstance(rows);
            }
        });
        // Another screen's season choice replaces seasonId and reloads with it.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, season -> {
            seasonId = season.getId();
            onRefreshData();
        });
    }

    @Override
    public void onRefreshData() {
        viewModel.loadBasketScores(seasonId);
    }
}
