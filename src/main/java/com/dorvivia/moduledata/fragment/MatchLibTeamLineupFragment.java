/*
 * Shows a team's lineup using the view model owned by MatchLibTeamDetailActivity, so this fragment
 * must be hosted by that activity. Football players arrive on lineupData and are kept in players.
 * showPlayers turns them into one list, a header plus the players sorted when a column is chosen,
 * and hands that list to both the left name adapter and the right numbers adapter so the rows line
 * up. A tap on a right header cell reports the sort and column through the callback set in the
 * constructor. Basketball rows come from basketLineupData behind a header row.
 */
package com.dorvivia.moduledata.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.base.BaseFragment;
import com.dorvivia.moduledata.adapter.MatchLibTeamDetailLineupBasketBallAdapter;
import com.dorvivia.moduledata.adapter.MatchLibTeamDetailLineupLeftAdapter;
import com.dorvivia.moduledata.adapter.MatchLibTeamDetailLineupRightAdapter;
import com.dorvivia.moduledata.entity.LineupPlayer;
import com.dorvivia.moduledata.entity.TeamDataBasketPlayer;
import com.dorvivia.moduledata.ui.MatchLibTeamDetailActivity;
import com.dorvivia.moduledata.vm.MatchLibTeamDetailVM;
import com.dravitro.moduledata.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 阵容 of MatchLibTeamDetailActivity. Football: the players (left) and their sortable season
 * numbers (right, scrolling sideways), row by row. Basketball: the players with height, weight and
 * years played.
 */
public class MatchLibTeamLineupFragment extends BaseFragment {
    public int teamId;
    public int sportType = 1;
    public MatchLibTeamDetailVM viewModel;
    public MatchLibTeamDetailLineupLeftAdapter leftAdapter = new MatchLibTeamDetailLineupLeftAdapter(null);
    public MatchLibTeamDetailLineupRightAdapter rightAdapter;
    public MatchLibTeamDetailLineupBasketBallAdapter basketAdapter = new MatchLibTeamDetailLineupBasketBallAdapter(null);
    public List<LineupPlayer> players = new ArrayList<>();
    /**
     * -1 means no column is chosen; otherwise it is the index that column() reads, from 0 to 12.
     */
    public int order = -1;
    /**
     * 3 sorts ascending; any other value, including the default 1, sorts descending.
     */
    public int sort = 1;

    public static MatchLibTeamLineupFragment newInstance(int teamId, int sportType) {
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibTeamLineupFragment fragment = new MatchLibTeamLineupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MatchLibTeamLineupFragment() {
        // The callback gives the sort first and the column second, stores both and rebuilds the
        // rows. It returns null as its result.
        rightAdapter = new MatchLibTeamDetailLineupRightAdapter(null, (sortOrder, orderIndex) -> {
            order = orderIndex;
            sort = sortOrder;
            showPlayers();
            return null;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.match_lib_team_lineup;
    }

    @Override
    public void getIntentData() {
        teamId = requireArguments().getInt("teamId");
        sportType = requireArguments().getInt("MATCH_LIB_SPORT_TYPE", 1);
    }

    @Override
    public void initVM() {
        // Casts the host activity, so the fragment shares the team screen's view model instead of
        // creating its own.
        viewModel = ((MatchLibTeamDetailActivity) requireActivity()).getTeamDetailViewModel();
    }

    @Override
    public void initView() {
        RecyclerView left = findView(R.id.rc_player);
        left.setLayoutManager(new LinearLayoutManager(getContext()));
        // For sportType 2 the left list shows the basketball rows instead of the football names.
        left.setAdapter(sportType == 2 ? basketAdapter : leftAdapter);
        RecyclerView right = findView(R.id.rc_info);
        right.setLayoutManager(new LinearLayoutManager(getContext()));
        right.setAdapter(rightAdapter);
        // Basketball hides the sideways-scrolling numbers column; the right list still has its
        // adapter.
        findView(R.id.hsv_info).setVisibility(sportType == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindEvent() {
        viewModel.lineupData.observe(getViewLifecycleOwner(), result -> {
            // A failure or null data leaves an empty player list, so only the header row is shown.
            players = result.isSuccess() && result.getData() != null ? result.getData() : new ArrayList<>();
            showPlayers();
        });
        viewModel.basketLineupData.observe(getViewLifecycleOwner(), result -> {
            List<TeamDataBasketPlayer> rows = new ArrayList<>();
            // The basketball header row is added even when loading fails.
            TeamDataBasketPlayer header = new TeamDataBasketPlayer();
            header.setItemType(1);
            rows.add(header);
            if (result.isSuccess() && result.getData() != null) {
                rows.addAll(result.getData());
            }
            basketAdapter.setNewInstance(rows);
        });
    }

    @Override
    public void initData() {
        viewModel.loadLineup(teamId, sportType);
    }

    /** The column a football header cell sorts by, in the right adapter's order. */
    public static Float column(LineupPlayer p, int index) {
        // The array order must match the right adapter's column order; an index outside 0..12
        // throws ArrayIndexOutOfBoundsException.
        Number[] values = {p.getRating(), p.getGoals(), p.getAssist(), p.getMatches(), p.getStarted(), p.getMinutesPlayed(),
                p.getYellow(), p.getRed(), p.getTotalShots(), p.getPassesPercent(), p.getTotalDuels(), p.getMvp(), p.getMarketvalue()};
        // A missing value counts as -1, so it sorts below every zero.
        return values[index] == null ? -1f : values[index].floatValue();
    }

    /** Header first (it shows the sorted column), then the players, sorted when a column is chosen; both columns get the same rows. */
    public void showPlayers() {
        // Sorts a copy, so players keeps the server order and every column choice starts from that
        // order.
        List<LineupPlayer> sorted = new ArrayList<>(players);
        if (order >= 0) {
            Comparator<LineupPlayer> byColumn = Comparator.comparing(p -> column(p, order));
            // For goals 3, null and 1, an ascending sort (sort 3) gives null, 1, 3 and any other
            // sort gives 3, 1, null. Collections.sort is stable, so ties keep the server order.
            Collections.sort(sorted, sort == 3 ? byColumn : byColumn.reversed());
        }
        LineupPlayer header = new LineupPlayer();
        header.itmeType = 1;
        header.setOrderIndex(order);
        header.setOrderStatue(sort);
        // The header is inserted after sorting, so it always stays first; it carries the column
        // and sort so the header can show them.
        sorted.add(0, header);
        leftAdapter.setNewInstance(sorted);
        rightAdapter.setNewInstance(sorted);
    }
}
