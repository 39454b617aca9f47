package com.dorvivia.moduledata.fragment;

/**
 * 数据 of a basketball player: his career table, season by season.
 */
public class BasketballPlayerGernalFragment extends FootballPlayerGernalFragment {

    public BasketballPlayerGernalFragment() {
        basketball = true;
        showProfile = false;
        showTransfers = false;
    }

    public static BasketballPlayerGernalFragment newInstance(String playerId, String teamId) {
        return with(new BasketballPlayerGernalFragment(), playerId, teamId);
    }
}
