/*
 * Static shortcuts to the period-and-stats and static-info DAOs from the shared session; both
 * require DaoManager.initInstance to have run first, or getInstance returns null.
 */
package com.module.match.data.repository;

import com.module.match.data.entity.MatchPeriodAndStatsEntityDao;
import com.module.match.data.entity.MatchStaticInfoEntityDao;

public class DaoRepository {

    public static MatchPeriodAndStatsEntityDao getPeriodAndStatsDao() {
        return DaoManager.getInstance().getDaoSession().getMatchPeriodAndStatsEntityDao();
    }

    public static MatchStaticInfoEntityDao getStaticInfoDao() {
        return DaoManager.getInstance().getDaoSession().getMatchStaticInfoEntityDao();
    }
}
