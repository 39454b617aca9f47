/*
 * Holds one stored row that keeps a match's period and stats as raw JSON text. Its nullable Long
 * key is filled in by the DAO after an insert.
 */
package com.module.match.data.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO entity: one row of period and stats JSON per match.
 */
@Entity
public class MatchPeriodAndStatsEntity {

    /**
     * Stays null until the row is inserted; the database then assigns the row id.
     */
    @Id
    public Long id;
    public int matchId;
    public String statsJson;
    public String periodJson;

    public MatchPeriodAndStatsEntity(Long id, int matchId, String statsJson, String periodJson) {
        this.id = id;
        this.matchId = matchId;
        this.statsJson = statsJson;
        this.periodJson = periodJson;
    }

    public MatchPeriodAndStatsEntity() {
    }

    public int getMatchId() {
        return matchId;
    }
}
