package com.dorvivia.moduledata.fragment;

/**
 * The basketball season's best teams (type 1) or players (type 2); the same list as football's.
 */
public class MatchLibBasketballBestChildFragment extends MatchLibFootballBestChildFragment {

    public static MatchLibBasketballBestChildFragment newInstance(String seasonId, int sportType, int type) {
        MatchLibBasketballBestChildFragment fragment = new MatchLibBasketballBestChildFragment();
        fragment.setArguments(args(seasonId, sportType, type));
        return fragment;
    }
}
