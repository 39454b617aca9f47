/*
 * Saves period-and-stats rows through MatchPeriodAndStatsRepository and reads them back with the
 * DAO to check that each matchId keeps a single row.
 */
package com.module.match.data.repository;

import static org.junit.Assert.assertEquals;

import com.module.match.data.entity.MatchPeriodAndStatsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The period-and-stats store the app's Application opens: one row per match, matchId 0 or below never stored. */
@RunWith(RobolectricTestRunner.class)
public class MatchPeriodAndStatsRepositoryTest {

    /**
     * Two saves for matchId 7 and one for matchId 0 leave one row. That row is match 7 with the
     * second save's stats and periods, and match 0 has no row.
     */
    @Test
    public void aSecondSaveOfAMatchReplacesItsRow() {
        MatchPeriodAndStatsRepository.save(new MatchPeriodAndStatsEntity(null, 7, "{\"s\":1}", "[1]"));
        MatchPeriodAndStatsRepository.save(new MatchPeriodAndStatsEntity(null, 7, "{\"s\":2}", "[2]"));
        MatchPeriodAndStatsRepository.save(new MatchPeriodAndStatsEntity(null, 0, "{}", "[]"));

        List<MatchPeriodAndStatsEntity> rows = DaoRepository.getPeriodAndStatsDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(7, rows.get(0).matchId);
        assertEquals("{\"s\":2}", rows.get(0).statsJson);
        assertEquals("[2]", rows.get(0).periodJson);
    }
}
