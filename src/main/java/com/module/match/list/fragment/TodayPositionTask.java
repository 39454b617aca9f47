/*
 * Finds the row to scroll to for today, then scrolls there through the fragment, which must be
 * assigned before run is called. It walks the adapter data in order, treating every row as a
 * MatchScoreItem. It stops at the first row dated today (compared as yyyy-MM-dd) that is running.
 * Failing that, it falls back to the last finished row dated today, or to 0. With empty data
 * todayPosition is left unchanged, and scrollToToday then does nothing.
 */
package com.module.match.list.fragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.core.lib.utils.TimeUtils;
import com.module.match.data.entity.MatchScoreItem;

class TodayPositionTask implements Runnable {
    public MatchListFragment fragment;

    @Override
    public void run() {
        if (fragment.adapter != null && !fragment.adapter.getData().isEmpty()) {
            fragment.todayPosition = -1;
            int finishPosition = 0;
            int finishMatch = 0;
            for (MultiItemEntity totalInfo : fragment.adapter.getData()) {
                MatchScoreItem item = (MatchScoreItem) totalInfo;
                if (TimeUtils.formatTime(System.currentTimeMillis(),
                        "yyyy-MM-dd").equals(TimeUtils.formatTime(item.getMatchTimeMillis(),
                        "yyyy-MM-dd")) && item.isFinished()) {
                    finishPosition = finishMatch;
                }
                //日期为今天且赛事进行中时，记录该位置
                if (TimeUtils.formatTime(System.currentTimeMillis(),
                        "yyyy-MM-dd").equals(TimeUtils.formatTime(item.getMatchTimeMillis(),
                        "yyyy-MM-dd")) && item.isRunning()) {
                    fragment.todayPosition = finishMatch;
                    break;
                }
                finishMatch++;
            }
            if (fragment.todayPosition == -1) {
                fragment.todayPosition = finishPosition;
            }
        }

        // 滚动到今天的位置
        fragment.scrollToToday();
    }
}
