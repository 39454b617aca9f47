/*
 * Maps MatchPeriodAndStatsEntity objects to and from a four-column SQLite table through greenDAO's
 * AbstractDao hooks. The Properties ordinals, the CREATE TABLE column order, the bind positions
 * and the cursor offsets must stay in step. Bind positions are one higher than the ordinals
 * because SQL parameters start at 1. An insert binds the row, then updateKeyAfterInsert writes the
 * new row id back into the entity so later updates and deletes can find it.
 */
package com.module.match.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MATCH_PERIOD_AND_STATS_ENTITY" (greenDAO generator shape).
 */
public class MatchPeriodAndStatsEntityDao extends AbstractDao<MatchPeriodAndStatsEntity, Long> {

    public static final String TABLENAME = "MATCH_PERIOD_AND_STATS_ENTITY";

    /**
     * Each descriptor holds an ordinal, a Java type, a field name, a primary-key flag and a column
     * name. The ordinal is the cursor offset added to the row's base offset.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MatchId = new Property(1, int.class, "matchId", false, "MATCH_ID");
        public final static Property StatsJson = new Property(2, String.class, "statsJson", false, "STATS_JSON");
        public final static Property PeriodJson = new Property(3, String.class, "periodJson", false, "PERIOD_JSON");
    }

    public MatchPeriodAndStatsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table leaves that table as it is
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MATCH_PERIOD_AND_STATS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"MATCH_ID\" INTEGER NOT NULL ," +
                "\"STATS_JSON\" TEXT," +
                "\"PERIOD_JSON\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATCH_PERIOD_AND_STATS_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MatchPeriodAndStatsEntity entity) {
        // Clears earlier bindings because statements are reused. A null field below is then left
        // unbound and stored as NULL, rather than keeping the previous row's value.
        stmt.clearBindings();
        if (entity.id != null) {
            // A null id lets SQLite's INTEGER PRIMARY KEY choose the next rowid.
            stmt.bindLong(1, entity.id);
        }
        // matchId is a primitive, so it is always bound, which the NOT NULL column requires.
        stmt.bindLong(2, entity.matchId);
        if (entity.statsJson != null) {
            stmt.bindString(3, entity.statsJson);
        }
        if (entity.periodJson != null) {
            stmt.bindString(4, entity.periodJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MatchPeriodAndStatsEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MatchPeriodAndStatsEntity readEntity(Cursor cursor, int offset) {
        return new MatchPeriodAndStatsEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, MatchPeriodAndStatsEntity entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        // MATCH_ID is NOT NULL, so it is read without an isNull check.
        entity.matchId = cursor.getInt(offset + 1);
        entity.statsJson = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.periodJson = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    protected final Long updateKeyAfterInsert(MatchPeriodAndStatsEntity entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(MatchPeriodAndStatsEntity entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(MatchPeriodAndStatsEntity entity) {
        // Returns false for an entity that has not been inserted yet. Unlike getKey, this
        // dereferences the entity, so a null entity throws.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
