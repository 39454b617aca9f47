/*
 * Saves match period and stats entities as one row per match id.
 */
package com.module.match.data.repository;

import com.module.match.data.entity.MatchPeriodAndStatsEntity;
import com.module.match.data.entity.MatchPeriodAndStatsEntityDao;

import java.util.List;

public class MatchPeriodAndStatsRepository {
    /**
     * Synchronized on the class so that the lookup and the write run as one step per call.
     */
    synchronized public static void save(MatchPeriodAndStatsEntity mpse) {
        try {
            List<MatchPeriodAndStatsEntity> mpses = DaoRepository.getPeriodAndStatsDao().queryBuilder().where(MatchPeriodAndStatsEntityDao.Properties.MatchId.eq(mpse.getMatchId())).list();
            if (mpse.matchId > 0) {
                if (mpses != null && mpses.size() > 0) {
                    // Reusing the existing row's id makes insertOrReplace overwrite that row
                    // instead of adding a duplicate; entities with a match id of 0 or below are
                    // not saved.
                    mpse.id = mpses.get(0).id;
                }
                DaoRepository.getPeriodAndStatsDao().insertOrReplace(mpse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
