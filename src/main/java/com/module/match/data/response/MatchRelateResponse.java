/*
 * Holds two lists of schedule items, related matches and other matches. MergeDataUtil walks both
 * through the getters to attach odds and period-and-stats data by match id.
 */
package com.module.match.data.response;

import com.module.match.data.entity.MatchScheduleListItemBean;

import java.util.List;

public class MatchRelateResponse {

    public List<MatchScheduleListItemBean> relatedMatches;
    public List<MatchScheduleListItemBean> otherMatches;

    public List<MatchScheduleListItemBean> getRelatedMatches() {
        return relatedMatches;
    }

    public List<MatchScheduleListItemBean> getOtherMatches() {
        return otherMatches;
    }
}
