/*
 * Shows each side's lineup on the football lineup tab as plain text. The match comes from the
 * fragment arguments, and the lineup is fetched once in initData. Each side's view is then filled
 * with the team name, its formation and one line per player. A null lineup shows the empty page,
 * and a failed request shows the error page with the server message.
 */
package com.module.match.detail.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.callback.ScopeCallback;
import com.module.match.R;
import com.module.match.data.entity.MatchDetailEntity;
import com.module.match.data.entity.MatchLineup;
import com.module.match.data.entity.MatchLineupItemBean;
import com.module.match.detail.activity.BaseMatchActivity;
import com.module.match.httpapi.MatchHttpApi;

import java.util.List;

/**
 * Football tab 阵容: each side's formation and players.
 */
public class FootballMatchBattleArrayFragment extends BaseFragment {

    public MatchDetailEntity matchDetail;

    /**
     * The match goes in the arguments as a Parcelable under "matchItem", which initData reads
     * back; sportType is stored beside it.
     */
    public static FootballMatchBattleArrayFragment newInstance(MatchDetailEntity matchItem, int sportType) {
        FootballMatchBattleArrayFragment fragment = new FootballMatchBattleArrayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchItem", matchItem);
        bundle.putInt("sportType", sportType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_football_match_battle_array;
    }

    @Override
    public void initData() {
        // With no arguments or no match there is nothing to ask for, so the tab stays as laid out
        // and no request is made.
        matchDetail = getArguments() == null ? null : getArguments().getParcelable("matchItem");
        if (matchDetail == null) {
            return;
        }
        // The callback is scoped to the hosting activity's viewModel, so this tab must sit in a
        // BaseMatchActivity or the cast fails.
        new MatchHttpApi().fetchLineup(matchDetail.getMatchId(),
                new ScopeCallback<MatchLineup>(((BaseMatchActivity) requireActivity()).viewModel) {
                    @Override
                    public void onSuccess(MatchLineup lineup) {
                        if (lineup == null) {
                            showPageEmpty();
                            return;
                        }
                        showSide(R.id.tvHostLineup, matchDetail.getHostName(), lineup.homeFormation, lineup.homeLineup);
                        showSide(R.id.tvGuestLineup, matchDetail.getGuestName(), lineup.awayFormation, lineup.awayLineup);
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        showPageError(errMsg);
                    }
                });
    }

    private void showSide(int viewId, String team, String formation, List<MatchLineupItemBean> players) {
        // The text is the team and formation with two spaces between, then one line per player,
        // such as "Host  4-3-3" and then "9 Name"; a null number leaves only the space before the
        // name.
        StringBuilder text = new StringBuilder(team == null ? "" : team).append("  ").append(formation == null ? "" : formation);
        if (players != null) {
            for (MatchLineupItemBean player : players) {
                text.append('\n').append(player.shirtNumber == null ? "" : player.shirtNumber).append(' ').append(player.playerName);
            }
        }
        ((TextView) findView(viewId)).setText(text);
    }
}
