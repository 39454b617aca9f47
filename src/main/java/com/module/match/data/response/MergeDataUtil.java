/*
 * Copies odds and period-and-stats data onto schedule list items, either for one item or across
 * both lists of a MatchRelateResponse. The response-level methods look up each item by its matchId
 * in the response's map. Each hit is handed to the single-item methods, which overwrite fields on
 * the item in place. Items with no matching entry keep their existing data. Every method does
 * nothing when one of its own arguments is null.
 */
package com.module.match.data.response;

import com.module.match.data.entity.MatchOddsBean;
import com.module.match.data.entity.MatchPeriodAndStatsBean;
import com.module.match.data.entity.MatchScheduleListItemBean;

public class MergeDataUtil {

    /**
     * Replaces the item's whole odds reference with the given bean rather than merging fields.
     */
    public static void applyOdds(MatchOddsBean odds, MatchScheduleListItemBean item) {
        if (odds != null && item != null) {
            item.odds = odds;
        }
    }

    /**
     * Each part is copied only when non-null, so an entry without a period keeps the item's
     * earlier period while still updating its stats.
     */
    public static void applyPeriodAndStats(MatchPeriodAndStatsBean periodAndStats, MatchScheduleListItemBean item) {
        if (periodAndStats != null && item != null) {
            if (periodAndStats.period != null) {
                item.period = periodAndStats.period;
            }
            if (periodAndStats.stats != null) {
                item.todayStats = periodAndStats.stats;
            }
        }
    }


    /**
     * Walks related matches first and then other matches, with the same lookup for each; an item
     * in both lists gets the same odds bean.
     */
    public static void applyOddsToResponse(MatchRelateResponse matchRelateResponse,
                                           MatchListOddsResponse oddsResponse) {
        if (matchRelateResponse != null && oddsResponse != null) {
            if (matchRelateResponse.getRelatedMatches() != null) {
                for (MatchScheduleListItemBean item : matchRelateResponse.getRelatedMatches()) {
                    // Null list elements are skipped, and a null odds map leaves every item
                    // untouched.
                    if (item != null && oddsResponse.odds != null) {
                        // The item's matchId is the map key: an item with matchId 42 takes
                        // odds.get(42), and it is left alone when that returns null.
                        MatchOddsBean odds = oddsResponse.odds.get(item.matchId);
                        if (odds != null) {
                            MergeDataUtil.applyOdds(odds, item);
                        }
                    }
                }
            }
            if (matchRelateResponse.getOtherMatches() != null) {
                for (MatchScheduleListItemBean item : matchRelateResponse.getOtherMatches()) {
                    if (item != null && oddsResponse.odds != null) {
                        MatchOddsBean odds = oddsResponse.odds.get(item.matchId);
                        if (odds != null) {
                            MergeDataUtil.applyOdds(odds, item);
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors applyOddsToResponse for period-and-stats data, looking items up in the
     * periodAndStats map by matchId.
     */
    public static void applyPeriodAndStatsToResponse(MatchRelateResponse matchRelateResponse,
                                                     MatchListPeriodAndStatsResponse periodAndStatsResponse) {
        // The map is checked once up front, so the loops below can call get on it directly.
        if (matchRelateResponse != null && periodAndStatsResponse != null && periodAndStatsResponse.periodAndStats != null) {
            if (matchRelateResponse.getRelatedMatches() != null) {
                for (MatchScheduleListItemBean item : matchRelateResponse.getRelatedMatches()) {
                    // Neither list may contain null elements here, since item.matchId is read
                    // before any check.
                    MatchPeriodAndStatsBean periodAndStats = periodAndStatsResponse.periodAndStats.get(item.matchId);
                    if (periodAndStats != null) {
                        MergeDataUtil.applyPeriodAndStats(periodAndStats, item);
                    }
                }
            }
            if (matchRelateResponse.getOtherMatches() != null) {
                for (MatchScheduleListItemBean item : matchRelateResponse.getOtherMatches()) {
                    MatchPeriodAndStatsBean periodAndStats = periodAndStatsResponse.periodAndStats.get(item.matchId);
                    if (periodAndStats != null) {
                        MergeDataUtil.applyPeriodAndStats(periodAndStats, item);
                    }
                }
            }
        }
    }

}
