/*
 * Lists a season's best teams or players for one sport from MatchLibDetailVM.bestData, with rank,
 * name and total on each row. The arguments built by args give the season, sport and type, and
 * onRefreshData passes all three to loadBest. A KEY_MATCH_LIB_SEASON_SELECT bus event swaps in the
 * new season and reloads. Tapping a row opens the player screen for type 2 and the team screen
 * otherwise. MatchLibBasketballBestChildFragment reuses this flow with its own adapter.
 */
package com.dorvivia.moduledata.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.base.BaseRcvFragment;
import com.core.lib.utils.StringParser;
import com.dorvivia.moduledata.entity.MatchLibBest;
import com.dorvivia.moduledata.ui.BallPlayerDetailActivity;
import com.dorvivia.moduledata.ui.MatchLibTeamDetailActivity;
import com.dorvivia.moduledata.vm.MatchLibDetailVM;
import com.dravitro.moduledata.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.data.entity.MatchLibSeason;

/**
 * A season's best teams (type 1) or players (type 2) of the league, as the server ranks them.
 */
public class MatchLibFootballBestChildFragment extends BaseRcvFragment {
    public String seasonId;
    /**
     * Passed to loadBest and to the detail screens; a player tap passes whether this equals 2.
     */
    public int sportType = 1;
    /**
     * 2 means players; any other value takes the team path, both in the name cell and on tap.
     */
    public int type = 1;
    public MatchLibDetailVM viewModel;
    /**
     * convert reads type each time it binds a row, so rows follow the value set in getIntentData
     * even though the adapter is created before it.
     */
    public BaseQuickAdapter<MatchLibBest, BaseViewHolder> adapter = new BaseQuickAdapter<MatchLibBest, BaseViewHolder>(R.layout.league_item_rank_row) {
        @Override
        public void convert(BaseViewHolder helper, MatchLibBest item) {
            // A player row shows the name and team joined by " · ", so a player "A" of team "B"
            // reads "A · B"; a team row shows just the name.
            helper.setText(R.id.tv_rank_index, item.getRank())
                    .setText(R.id.tv_rank_name, type == 2 ? item.getName() + " · " + item.getTeamName() : item.getName())
                    .setText(R.id.tv_rank_value, item.getTotal());
        }
    };

    public static MatchLibFootballBestChildFragment newInstance(String seasonId, int sportType, int type) {
        MatchLibFootballBestChildFragment fragment = new MatchLibFootballBestChildFragment();
        fragment.setArguments(args(seasonId, sportType, type));
        return fragment;
    }

    /**
     * Package-private so the basketball subclass builds the same bundle under the same keys.
     */
    static Bundle args(String seasonId, int sportType, int type) {
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        args.putInt("type", type);
        return args;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void getIntentData() {
        if (getArguments() != null) {
            seasonId = getArguments().getString("MATCH_SEASON_ID");
            // A missing key falls back to 1 for both sportType and type.
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE", 1);
            type = getArguments().getInt("type", 1);
        }
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // The base class's showList handles success, error and empty states for this result.
        viewModel.bestData.observe(this, this::showList);
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, season -> {
            seasonId = season.getId();
            onRefreshData();
        });
    }

    /** A team row opens the team, a player row the player. */
    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Team rows and player rows both keep their id in getTeamOrPlayerId, as a string.
        String id = ((MatchLibBest) adapter.getItem(position)).getTeamOrPlayerId();
        if (type == 2) {
            BallPlayerDetailActivity.start(getContext(), id, sportType == 2);
        } else {
            // The team screen takes an int id, so the string id goes through StringParser.toInt
            // first.
            MatchLibTeamDetailActivity.start(getContext(), StringParser.toInt(id), sportType);
        }
    }

    @Override
    public void onRefreshData() {
        viewModel.loadBest(seasonId, sportType, type);
    }
}
