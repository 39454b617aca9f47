/*
 * Reuses FootballPlayerGernalFragment with the profile alone; the constructor's flags must be set
 * before initView and initData read them, so this tab makes no career or transfer request.
 */
package com.dorvivia.moduledata.fragment;

/**
 * 资料 of a basketball player: his profile.
 */
public class BasketBallPlayerProfileFragment extends FootballPlayerGernalFragment {

    public BasketBallPlayerProfileFragment() {
        basketball = true;
        showCareer = false;
        showTransfers = false;
    }

    public static BasketBallPlayerProfileFragment newInstance(String playerId, String teamId) {
        return with(new BasketBallPlayerProfileFragment(), playerId, teamId);
    }
}
