/*
 * Builds the two DAOs of one greenDAO session from the master's configs. It registers each DAO
 * under its entity class and exposes both through getters.
 */
package com.module.match.data.entity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one session (greenDAO generator shape).
 */
public class DaoSession extends AbstractDaoSession {

    private final MatchPeriodAndStatsEntityDao matchPeriodAndStatsEntityDao;
    private final MatchStaticInfoEntityDao matchStaticInfoEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each config is cloned so that the identity scope set up here belongs to this session
        // only and not to the master's shared map. If an entry is missing, get returns null and
        // the clone call throws.
        DaoConfig periodAndStatsConfig = daoConfigMap.get(MatchPeriodAndStatsEntityDao.class).clone();
        periodAndStatsConfig.initIdentityScope(type);
        DaoConfig staticInfoConfig = daoConfigMap.get(MatchStaticInfoEntityDao.class).clone();
        staticInfoConfig.initIdentityScope(type);
        matchPeriodAndStatsEntityDao = new MatchPeriodAndStatsEntityDao(periodAndStatsConfig, this);
        matchStaticInfoEntityDao = new MatchStaticInfoEntityDao(staticInfoConfig, this);
        // Registering by entity class lets the generic session calls find the right DAO for an
        // object of that class.
        registerDao(MatchPeriodAndStatsEntity.class, matchPeriodAndStatsEntityDao);
        registerDao(MatchStaticInfoEntity.class, matchStaticInfoEntityDao);
    }

    public MatchPeriodAndStatsEntityDao getMatchPeriodAndStatsEntityDao() {
        return matchPeriodAndStatsEntityDao;
    }

    public MatchStaticInfoEntityDao getMatchStaticInfoEntityDao() {
        return matchStaticInfoEntityDao;
    }
}
