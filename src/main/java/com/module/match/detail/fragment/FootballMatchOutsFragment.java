/*
 * Fills the football match-status tab with a statistics block and the text-live list. initView
 * builds the views and the adapter and publishes the page in the static instance. initData then
 * starts two independent requests on the activity's viewModel. Statistics become one TextView row
 * per present stat. The phrase list replaces the adapter's data as a whole.
 */
package com.module.match.detail.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ScopeCallback;
import com.module.match.R;
import com.module.match.data.entity.FootballStatisticsSoccer;
import com.module.match.data.entity.MatchDetailEntity;
import com.module.match.data.entity.MatchPhraseBean;
import com.module.match.detail.activity.BaseMatchActivity;
import com.module.match.detail.adapter.FootballMatchMsgAdapter;
import com.module.match.httpapi.MatchHttpApi;

import java.util.List;

/**
 * Football tab 赛况: the match statistics and the text live (falling back to the events).
 */
public class FootballMatchOutsFragment extends BaseFragment {

    /** The page shown last; the activity hands it the pushed match status. */
    public static FootballMatchOutsFragment instance;

    public FootballMatchMsgAdapter adapter;
    public LinearLayout statsLayout;
    public MatchDetailEntity matchDetail;
    public final MatchHttpApi matchHttpApi = new MatchHttpApi();

    public static FootballMatchOutsFragment newInstance(MatchDetailEntity matchItem) {
        FootballMatchOutsFragment fragment = new FootballMatchOutsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchItem", matchItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_football_match_outs;
    }

    @Override
    public void initView() {
        // The static reference lets the activity reach the visible page without holding it, for
        // example to call adapter.updateStatus with a pushed status.
        instance = this;
        matchDetail = getArguments() == null ? null : getArguments().getParcelable("matchItem");
        statsLayout = findView(R.id.llFootballStats);
        RecyclerView recyclerView = findView(R.id.rvMatchMsg);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FootballMatchMsgAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // initData relies on matchDetail and adapter from initView, so initView must run first;
        // without a match neither request is sent.
        if (matchDetail == null) {
            return;
        }
        BaseViewModel scope = ((BaseMatchActivity) requireActivity()).viewModel;
        int matchId = matchDetail.getMatchId();
        matchHttpApi.fetchSoccerStatistics(matchId, new ScopeCallback<FootballStatisticsSoccer>(scope) {
            @Override
            public void onSuccess(FootballStatisticsSoccer stats) {
                showStatistics(stats);
            }

            // A failed statistics load leaves statsLayout as it was and shows no message.
            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        });
        // Both paging arguments are 0 here, and the result replaces the whole list through
        // setNewInstance.
        matchHttpApi.fetchMatchPhrases(matchId, 0, 0, new ScopeCallback<List<MatchPhraseBean>>(scope) {
            @Override
            public void onSuccess(List<MatchPhraseBean> list) {
                adapter.setNewInstance(list);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                showToast(errMsg);
            }
        });
    }

    public void showStatistics(FootballStatisticsSoccer stats) {
        // Old rows are removed first so a repeated call does not stack them; a null result leaves
        // the block empty.
        statsLayout.removeAllViews();
        if (stats == null) {
            return;
        }
        addStat("控球率", stats.getPossession());
        addStat("射正", stats.getShootOnGoal());
        addStat("角球", stats.getCornerKicks());
        addStat("黄牌", stats.getYellowCards());
        addStat("红牌", stats.getRedCards());
    }

    private void addStat(String name, FootballStatisticsSoccer.FootballStatisticData data) {
        if (data == null) {
            return;
        }
        TextView row = new TextView(getContext());
        row.setPadding(24, 8, 24, 8);
        // Each row reads host value, name, guest value with two spaces between, such as "55  控球率
        // 45"; a null stat adds no row.
        row.setText(data.getTeam1() + "  " + name + "  " + data.getTeam2());
        statsLayout.addView(row);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only this page clears the static reference, so a newer page that already replaced it is
        // not cleared by an older one being destroyed.
        if (instance == this) {
            instance = null;
        }
    }
}
