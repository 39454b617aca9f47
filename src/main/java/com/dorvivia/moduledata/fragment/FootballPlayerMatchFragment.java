/*
 * Shows a player's matches for one season. The host passes a season to showSeasonData, which
 * stores it. Once the view model exists, that method sets the season heading and asks the view
 * model to load the matches. The result arrives on matchesData, and bindEvent's observer either
 * fills the adapter or shows the empty page. A season handed in before initVM has run waits in the
 * season field, and initData replays it.
 */
package com.dorvivia.moduledata.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.dorvivia.moduledata.adapter.FootballPlayerMatchRcvAdapter;
import com.dorvivia.moduledata.vm.BasketBallPlayerDetailVM;
import com.dravitro.moduledata.R;
import com.module.match.data.entity.MatchLibSeason;

/**
 * 比赛 of a football player: his matches of the chosen season, each opening its match page.
 */
public class FootballPlayerMatchFragment extends BaseFragment {
    public String playerId;
    /**
     * Read from the arguments in getIntentData, before initView passes it to
     * FootballPlayerMatchRcvAdapter.
     */
    public boolean isBasketball;
    public MatchLibSeason season;
    public BasketBallPlayerDetailVM viewModel;
    public FootballPlayerMatchRcvAdapter adapter;

    public static FootballPlayerMatchFragment newInstance(String playerId, boolean isBasketball) {
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putBoolean("isBasketball", isBasketball);
        FootballPlayerMatchFragment fragment = new FootballPlayerMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basketball_player_match;
    }

    @Override
    public void getIntentData() {
        playerId = requireArguments().getString("playerId");
        isBasketball = requireArguments().getBoolean("isBasketball");
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    public void initView() {
        // Hides the layout's match tab strip, because the list shows only the season set through
        // showSeasonData.
        findView(R.id.ll_match_tabs).setVisibility(View.GONE);
        adapter = new FootballPlayerMatchRcvAdapter(isBasketball);
        RecyclerView list = findView(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findView(R.id.pv_match_lib_placeholder);
    }

    @Override
    public void bindEvent() {
        viewModel.matchesData.observe(getViewLifecycleOwner(), result -> {
            // A failed result, null data and an empty list all end on the empty page; no error
            // message is shown.
            if (result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                hidePage();
                adapter.setNewInstance(result.getData());
            } else {
                // Clearing the adapter drops any rows left from a season loaded earlier.
                adapter.setNewInstance(null);
                showPageEmpty();
            }
        });
    }

    @Override
    public void initData() {
        // Replays a season that showSeasonData received while viewModel was still null.
        if (season != null) {
            showSeasonData(season);
        }
    }

    /** Kept until the view is there; a season id holding several ids ("a,b") asks for every season. */
    public void showSeasonData(MatchLibSeason season) {
        this.season = season;
        // Before initVM there is nothing to load into, so the season stays in the field until
        // initData.
        if (viewModel == null) {
            return;
        }
        ((TextView) findView(R.id.tv_league_name)).setText(TextUtils.isEmpty(season.getName()) ? "" : season.getName() + "赛季比赛");
        // A season id such as "12,13" sends "" as the season id; a single id is sent unchanged.
        // The id must not be null, because contains() is called on it.
        viewModel.loadMatches(playerId, season.getId().contains(",") ? "" : season.getId(), 2, true);
    }
}
