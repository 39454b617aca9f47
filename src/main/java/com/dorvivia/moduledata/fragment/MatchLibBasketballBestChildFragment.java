package com.dorvivia.moduledata.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvivia.moduledata.adapter.MatchLibBasketballTeamRcvAdapter;

/**
 * The basketball season's best teams (type 1) or players (type 2): the football list's data, in the
 * basketball rows, which open the team or the player.
 */
public class MatchLibBasketballBestChildFragment extends MatchLibFootballBestChildFragment {
    public MatchLibBasketballTeamRcvAdapter basketAdapter;

    public static MatchLibBasketballBestChildFragment newInstance(String seasonId, int sportType, int type) {
        MatchLibBasketballBestChildFragment fragment = new MatchLibBasketballBestChildFragment();
        fragment.setArguments(args(seasonId, sportType, type));
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        if (basketAdapter == null) {
            basketAdapter = new MatchLibBasketballTeamRcvAdapter(getContext(), null, type, 1);
        }
        return basketAdapter;
    }
}
