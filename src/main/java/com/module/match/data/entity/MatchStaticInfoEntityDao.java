/*
 * Maps MatchStaticInfoEntity objects to and from a 24-column SQLite table through greenDAO's
 * AbstractDao hooks, using the entity's getters and setters. Writes go through bindValues, where
 * Properties ordinal n is bound at SQL parameter n + 1. Reads go through the two readEntity
 * methods, where ordinal n is read at cursor offset plus n. After an insert, updateKeyAfterInsert
 * stores the row id as the entity id, which getKey and hasKey then report. Adding or moving a
 * column means changing Properties, createTable, bindValues and both readEntity methods together.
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
 * DAO for table "MATCH_STATIC_INFO_ENTITY" (greenDAO generator shape).
 */
public class MatchStaticInfoEntityDao extends AbstractDao<MatchStaticInfoEntity, Long> {

    public static final String TABLENAME = "MATCH_STATIC_INFO_ENTITY";

    /**
     * Ordinals 0 to 23 follow the CREATE TABLE column order, and only EntityId, on _id, is the
     * primary key. Query builders use these descriptors, so a renamed column must be changed both
     * here and in createTable.
     */
    public static class Properties {
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        public final static Property LongName = new Property(1, String.class, "longName", false, "LONG_NAME");
        public final static Property ShortName = new Property(2, String.class, "shortName", false, "SHORT_NAME");
        public final static Property HomeLabel = new Property(3, String.class, "homeLabel", false, "HOME_LABEL");
        public final static Property AwayLabel = new Property(4, String.class, "awayLabel", false, "AWAY_LABEL");
        public final static Property Summary = new Property(5, String.class, "summary", false, "SUMMARY");
        public final static Property TimeLabel = new Property(6, String.class, "timeLabel", false, "TIME_LABEL");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        /**
         * The int properties, KindCode through Phase plus FlagCount, map to NOT NULL columns
         * because a primitive can never hold null.
         */
        public final static Property KindCode = new Property(8, int.class, "kindCode", false, "KIND_CODE");
        public final static Property PeriodIndex = new Property(9, int.class, "periodIndex", false, "PERIOD_INDEX");
        public final static Property GroupIndex = new Property(10, int.class, "groupIndex", false, "GROUP_INDEX");
        public final static Property Rank = new Property(11, int.class, "rank", false, "RANK");
        public final static Property Stage = new Property(12, int.class, "stage", false, "STAGE");
        public final static Property Phase = new Property(13, int.class, "phase", false, "PHASE");
        public final static Property Tag = new Property(14, String.class, "tag", false, "TAG");
        public final static Property Code = new Property(15, String.class, "code", false, "CODE");
        public final static Property ExtraNote = new Property(16, String.class, "extraNote", false, "EXTRA_NOTE");
        public final static Property Subtitle = new Property(17, String.class, "subtitle", false, "SUBTITLE");
        public final static Property Detail = new Property(18, String.class, "detail", false, "DETAIL");
        public final static Property LeagueLabel = new Property(19, String.class, "leagueLabel", false, "LEAGUE_LABEL");
        public final static Property SeasonLabel = new Property(20, String.class, "seasonLabel", false, "SEASON_LABEL");
        public final static Property VenueLabel = new Property(21, String.class, "venueLabel", false, "VENUE_LABEL");
        public final static Property FlagCount = new Property(22, int.class, "flagCount", false, "FLAG_COUNT");
        public final static Property Title = new Property(23, String.class, "title", false, "TITLE");
    }

    public MatchStaticInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept as it is, and its columns are not
        // checked against this list.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MATCH_STATIC_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"LONG_NAME\" TEXT," +
                "\"SHORT_NAME\" TEXT," +
                "\"HOME_LABEL\" TEXT," +
                "\"AWAY_LABEL\" TEXT," +
                "\"SUMMARY\" TEXT," +
                "\"TIME_LABEL\" TEXT," +
                "\"REMARK\" TEXT," +
                "\"KIND_CODE\" INTEGER NOT NULL," +
                "\"PERIOD_INDEX\" INTEGER NOT NULL," +
                "\"GROUP_INDEX\" INTEGER NOT NULL," +
                "\"RANK\" INTEGER NOT NULL," +
                "\"STAGE\" INTEGER NOT NULL," +
                "\"PHASE\" INTEGER NOT NULL," +
                "\"TAG\" TEXT," +
                "\"CODE\" TEXT," +
                "\"EXTRA_NOTE\" TEXT," +
                "\"SUBTITLE\" TEXT," +
                "\"DETAIL\" TEXT," +
                "\"LEAGUE_LABEL\" TEXT," +
                "\"SEASON_LABEL\" TEXT," +
                "\"VENUE_LABEL\" TEXT," +
                "\"FLAG_COUNT\" INTEGER NOT NULL," +
                "\"TITLE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATCH_STATIC_INFO_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MatchStaticInfoEntity entity) {
        // Clearing first matters because greenDAO reuses statements. Any null string below is
        // skipped, and only the cleared binding makes that column NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
        // Each nullable value is read once into a local and bound only when present.
        Long entityId = entity.getEntityId();
        // A null entity id leaves parameter 1 unbound, so on insert SQLite chooses the id.
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        String longName = entity.getLongName();
        if (longName != null) {
            stmt.bindString(2, longName);
        }
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(3, shortName);
        }
        String homeLabel = entity.getHomeLabel();
        if (homeLabel != null) {
            stmt.bindString(4, homeLabel);
        }
        String awayLabel = entity.getAwayLabel();
        if (awayLabel != null) {
            stmt.bindString(5, awayLabel);
        }
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(6, summary);
        }
        String timeLabel = entity.getTimeLabel();
        if (timeLabel != null) {
            stmt.bindString(7, timeLabel);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
        // The six int fields are bound unconditionally at parameters 9 to 14, matching ordinals 8
        // to 13. A field that was never set is stored as 0.
        stmt.bindLong(9, entity.getKindCode());
        stmt.bindLong(10, entity.getPeriodIndex());
        stmt.bindLong(11, entity.getGroupIndex());
        stmt.bindLong(12, entity.getRank());
        stmt.bindLong(13, entity.getStage());
        stmt.bindLong(14, entity.getPhase());
        // Tag has ordinal 14, so it binds at parameter 15; the string columns resume after the int
        // block.
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(15, tag);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(16, code);
        }
        String extraNote = entity.getExtraNote();
        if (extraNote != null) {
            stmt.bindString(17, extraNote);
        }
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(18, subtitle);
        }
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(19, detail);
        }
        String leagueLabel = entity.getLeagueLabel();
        if (leagueLabel != null) {
            stmt.bindString(20, leagueLabel);
        }
        String seasonLabel = entity.getSeasonLabel();
        if (seasonLabel != null) {
            stmt.bindString(21, seasonLabel);
        }
        String venueLabel = entity.getVenueLabel();
        if (venueLabel != null) {
            stmt.bindString(22, venueLabel);
        }
        // FlagCount sits between the string columns, at parameter 23 for ordinal 22. Binding here
        // follows column order, not type.
        stmt.bindLong(23, entity.getFlagCount());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(24, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MatchStaticInfoEntity entity) {
        // This overload wraps the SQLiteStatement and defers to the DatabaseStatement version, so
        // the binding rules live in one place.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at the row's base offset, and a NULL there maps to null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MatchStaticInfoEntity readEntity(Cursor cursor, int offset) {
        // Unlike the readEntity that fills an existing object, this passes columns as constructor
        // arguments in an order that is not table order. For example, the second argument is
        // column 8 (KIND_CODE) and the third is column 10 (GROUP_INDEX). Any change to the
        // constructor's parameter list must be matched here position by position. Most arguments
        // are int or String, so a swap still compiles.
        return new MatchStaticInfoEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 8),
                cursor.getInt(offset + 10),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
                cursor.getInt(offset + 9),
                cursor.getInt(offset + 11),
                cursor.getInt(offset + 12),
                cursor.getInt(offset + 13),
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
                cursor.getInt(offset + 22),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    }

    @Override
    public void readEntity(Cursor cursor, MatchStaticInfoEntity entity, int offset) {
        // Fills an existing entity in table order, each setter taking the cursor value at offset
        // plus its ordinal. Nullable strings become null on NULL, while the int columns use getInt
        // directly since they are NOT NULL.
        entity.setEntityId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setLongName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShortName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHomeLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAwayLabel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSummary(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimeLabel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setKindCode(cursor.getInt(offset + 8));
        entity.setPeriodIndex(cursor.getInt(offset + 9));
        entity.setGroupIndex(cursor.getInt(offset + 10));
        entity.setRank(cursor.getInt(offset + 11));
        entity.setStage(cursor.getInt(offset + 12));
        entity.setPhase(cursor.getInt(offset + 13));
        entity.setTag(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExtraNote(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSubtitle(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDetail(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLeagueLabel(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSeasonLabel(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVenueLabel(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // FlagCount is read at offset + 22, between the VENUE_LABEL and TITLE string columns.
        entity.setFlagCount(cursor.getInt(offset + 22));
        entity.setTitle(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    }

    @Override
    protected final Long updateKeyAfterInsert(MatchStaticInfoEntity entity, long rowId) {
        // Records the id SQLite assigned, so the same entity can later be updated or deleted by
        // key.
        entity.setEntityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MatchStaticInfoEntity entity) {
        // A null entity gives a null key here instead of throwing.
        return entity != null ? entity.getEntityId() : null;
    }

    @Override
    public boolean hasKey(MatchStaticInfoEntity entity) {
        // Returns false for an entity that has not been inserted or given an id. Unlike getKey, a
        // null entity is not accepted here.
        return entity.getEntityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
