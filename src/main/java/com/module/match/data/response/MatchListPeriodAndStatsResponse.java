/*
 * Carries period and stats beans keyed by match id. PeriodAndStatsStringStreamParser.parseAll
 * fills it through the map constructor, while fallbacks use the empty constructor.
 */
package com.module.match.data.response;

import com.module.match.data.entity.MatchPeriodAndStatsBean;

import java.util.HashMap;

public class MatchListPeriodAndStatsResponse {
    public HashMap<Integer, MatchPeriodAndStatsBean> periodAndStats;

    public MatchListPeriodAndStatsResponse() {
    }

    public MatchListPeriodAndStatsResponse(HashMap<Integer, MatchPeriodAndStatsBean> periodAndStats) {
        this.periodAndStats = periodAndStats;
    }

    public void markFailed(boolean failed) {

    }
}
