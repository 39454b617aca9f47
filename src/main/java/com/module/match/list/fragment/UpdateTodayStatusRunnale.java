/*
 * Recomputes fragment.todayPosition from the adapter data and then scrolls there. Each item's
 * match day is compared with the current day as "yyyy-MM-dd" text. The first running match today
 * wins. Otherwise the last finished match today is used, and if there is none, position 0. Every
 * entry is cast to MatchScoreItem.
 */
package com.module.match.list.fragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.core.lib.utils.TimeUtils;
import com.module.match.data.entity.MatchScoreItem;

/**
 * 计算今天比赛的位置并滚动过去
 */
class UpdateTodayStatusRunnale implements Runnable {

    public MatchListOthersFragment fragment;

    public UpdateTodayStatusRunnale(MatchListOthersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.adapter != null && !fragment.adapter.getData().isEmpty()) {
            fragment.todayPosition = -1;
            int index = 0, index1 = 0;
            for (MultiItemEntity multiItemEntity : fragment.adapter.getData()) {
                MatchScoreItem matchScoreItem = (MatchScoreItem) multiItemEntity;
                if (TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd").equals(TimeUtils.formatTime(matchScoreItem.getMatchTimeMillis(), "yyyy-MM-dd"))
                        && matchScoreItem.isFinished()) {
                    index1 = index;
                }

                if (TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd").equals(TimeUtils.formatTime(matchScoreItem.getMatchTimeMillis(), "yyyy-MM-dd"))
                        && matchScoreItem.isRunning()) {
                    fragment.todayPosition = index;
                    break;
                }
                index++;
            }

            // For example, with today's matches [finished, finished, not running], index1 ends at
            // 1, so position 1 is used.
            if (fragment.todayPosition == -1) {
                fragment.todayPosition = index1;
            }
        }
        // Also called for empty data, where scrollToTodayPosition returns false without scrolling.
        fragment.scrollToTodayPosition();
    }
}
