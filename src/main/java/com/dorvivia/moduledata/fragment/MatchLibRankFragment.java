/*
 * Builds one list from two loads. onRefreshData asks MatchLibDetailVM for the season's
 * market-value ranking (rankData) and for extended data (rankExtendData). The isCountry flag in
 * the extended data then chooses the club or national world ranking loaded into fifaRankData. Both
 * rankData and fifaRankData trigger showRows, which rebuilds every row from whatever each LiveData
 * holds at that moment, so the list grows as each answer arrives. row and fifaRow are static so
 * that MatchLibDetailRankActivity can build identical world-ranking rows.
 */
package com.dorvivia.moduledata.fragment;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib.common.base.BaseRcvFragment;
import com.dorvivia.moduledata.adapter.MatchLibRankAdapter;
import com.dorvivia.moduledata.entity.MatchLibRankData;
import com.dorvivia.moduledata.entity.MatchLibRankDataModel;
import com.dorvivia.moduledata.util.IntentConstant;
import com.dorvivia.moduledata.vm.MatchLibDetailVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.data.entity.MatchLibSeason;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料: the league's teams by their players' market value (page 1), then their places in the world
 * ranking of clubs or national teams (page 2, whose footer opens the full ranking).
 */
public class MatchLibRankFragment extends BaseRcvFragment {
    public String seasonId;
    public int sportType = 1;
    public MatchLibDetailVM viewModel;
    public MatchLibRankAdapter adapter = new MatchLibRankAdapter(new ArrayList<>(), 1);
    /**
     * Set from rankExtendData before the world ranking is requested, then stamped on each world
     * row and the footer; 1 means national teams.
     */
    public int isCountry;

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
        // The emitted value itself is ignored, because showRows reads both LiveData values
        // directly.
        viewModel.rankData.observe(this, result -> showRows());
        viewModel.rankExtendData.observe(this, result -> {
            if (result.isSuccess() && result.getData() != null) {
                // isCountry is stored before loadFifaRank so that the rows built when fifaRankData
                // answers carry the matching flag.
                isCountry = result.getData().getIsCountry();
                adapter.setRankTitle(isCountry == 1 ? "国家队排名" : "俱乐部排名");
                viewModel.loadFifaRank(IntentConstant.leagueId, isCountry);
            }
        });
        viewModel.fifaRankData.observe(this, result -> showRows());
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, season -> {
            seasonId = season.getId();
            onRefreshData();
        });
    }

    public static MatchLibRankDataModel row(int type, int pageIndex) {
        MatchLibRankDataModel model = new MatchLibRankDataModel();
        model.setItemType(type);
        model.setPageIndex(pageIndex);
        return model;
    }

    /** A world-ranking row: points, points before, places gained (red) or lost (green). */
    public static MatchLibRankDataModel fifaRow(MatchLibRankData.FifaRank rank, int isCountry) {
        MatchLibRankDataModel model = row(3, 2);
        model.setIndex(rank.rank);
        model.setTeamId(rank.teamId);
        model.setName(rank.teamName);
        model.setLogo(rank.teamLogo);
        model.setIsCountry(isCountry);
        model.setSportId(1);
        model.setValue1(String.valueOf(rank.point));
        model.setValue2(String.valueOf(rank.prePoint));
        // Positive changes get a plus sign: 3 gives "+3", -2 gives "-2" and 0 gives "0".
        model.setValue3(rank.rankChange > 0 ? "+" + rank.rankChange : String.valueOf(rank.rankChange));
        // A change of 0 keeps the model's default color.
        if (rank.rankChange != 0) {
            model.setValue3Color(Color.parseColor(rank.rankChange > 0 ? "#f26161" : "#36c899"));
        }
        return model;
    }

    public void showRows() {
        finishLoading();
        List<MatchLibRankDataModel> rows = new ArrayList<>();
        // A rankData error shows the error page and drops every row, including world rows already
        // loaded. fifaRankData is read only through getData.
        if (viewModel.rankData.getValue() != null && !viewModel.rankData.getValue().isSuccess()) {
            showPageError(viewModel.rankData.getValue().getErrorMsg());
            return;
        }
        List<MatchLibRankData.PlayerRank> values = viewModel.rankData.getValue() == null ? null : viewModel.rankData.getValue().getData();
        // Page 1 is a header row(1, 1), one row per team and a footer row(4, 1); an empty list
        // leaves page 1 out entirely.
        if (values != null && !values.isEmpty()) {
            rows.add(row(1, 1));
            for (MatchLibRankData.PlayerRank rank : values) {
                MatchLibRankDataModel model = row(3, 1);
                model.setIndex(rank.rank);
                model.setTeamId(rank.teamId);
                model.setName(rank.teamName);
                model.setLogo(rank.teamLogo);
                model.setSportId(sportType);
                model.setValue1(String.valueOf(rank.playerNum));
                // "%.1f" rounds to one decimal using the device's default locale, so a total of
                // 12.345 with unit "M" shows as "12.3M".
                model.setValue2(String.format("%.1f", rank.totalValue) + rank.totalValueUnit);
                model.setValue3(String.format("%.1f", rank.avgValue) + rank.avgValueUnit);
                rows.add(model);
            }
            rows.add(row(4, 1));
        }
        List<MatchLibRankData.FifaRank> fifa = viewModel.fifaRankData.getValue() == null ? null : viewModel.fifaRankData.getValue().getData();
        if (fifa != null && !fifa.isEmpty()) {
            // Page 2 follows the same shape with row(2, 2) as the header and row(4, 2) as the
            // footer. The footer carries isCountry, so it knows which full ranking it opens.
            rows.add(row(2, 2));
            for (MatchLibRankData.FifaRank rank : fifa) {
                rows.add(fifaRow(rank, isCountry));
            }
            MatchLibRankDataModel footer = row(4, 2);
            footer.setIsCountry(isCountry);
            rows.add(footer);
        }
        // The empty page appears only when both parts produced nothing.
        if (rows.isEmpty()) {
            showPageEmpty();
        } else {
            hidePage();
            adapter.setNewInstance(rows);
        }
    }

    @Override
    public void onRefreshData() {
        // Both requests go out together and may answer in either order; showRows copes with either
        // because it rebuilds from both values.
        viewModel.loadRank(sportType, seasonId);
        viewModel.loadRankExtend();
    }
}
