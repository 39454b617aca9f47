/*
 * Shows a match's league, team names and score in the live room drawer. initVM obtains the
 * PCLiveVM, bindEvent observes matchData, and initData sends the match request. PCLiveVM.request
 * parses the answer and posts it into matchData, and the observer then fills the four text views.
 */
package com.dravitro.modulehome.ui.fragment;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.livedata.LiveDataResult;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.vm.PCLiveVM;
import com.pelrezo.RxHttp;

/**
 * The live room drawer's score page for a football match: the league, the two teams and the score,
 * from the match's detail (arguments matchId, anchorId, screenWidth).
 */
@Route(path = "/SCORE/LiveScoreFootballFragment")
public class LiveScoreFootballFragment extends BaseFragment {

    public PCLiveVM viewModel;
    /**
     * Filled only by the request in initData; each value carries either a parsed MatchScore or an
     * error.
     */
    public MutableLiveData<LiveDataResult<MatchScore>> matchData = new MutableLiveData<>();

    public static class MatchScore {
        public int sportId;
        public String leagueName;
        public String hostName;
        public String guestName;
        public String hostScore;
        public String guestScore;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_score;
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(PCLiveVM.class);
    }

    @Override
    public void bindEvent() {
        // Bound to this fragment as lifecycle owner; a failed result is ignored, so the views keep
        // whatever they showed before.
        matchData.observe(this, result -> {
            if (result.isSuccess()) {
                // The score line joins both scores with a dash, e.g. hostScore "2" and guestScore
                // "1" show as "2 - 1".
                MatchScore m = result.getData();
                ((TextView) findView(R.id.tv_score_league)).setText(m.leagueName);
                ((TextView) findView(R.id.tv_score_host)).setText(m.hostName);
                ((TextView) findView(R.id.tv_score_guest)).setText(m.guestName);
                ((TextView) findView(R.id.tv_score_value)).setText(m.hostScore + " - " + m.guestScore);
            }
        });
    }

    @Override
    public void initData() {
        // Without arguments or a matchId the request still goes out, with an empty id.
        String matchId = getArguments() == null ? "" : getArguments().getString("matchId", "");
        // viewModel is only set in initVM, so that must have run before this line.
        viewModel.request(RxHttp.get(viewModel.api.getApiHost() + "/qiutx-score/v5/match/match").addParam("id", matchId), MatchScore.class, matchData);
    }
}
