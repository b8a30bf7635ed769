/*
 * Maps FeedCountDown objects to the three-column FEED_COUNT_DOWN table for greenDAO's AbstractDao.
 * bindValues writes id, bgImgUrl and showCountdown into parameters 1 to 3. readEntity reads them
 * back from cursor columns at offset plus 0 to 2, and attachEntity gives each entity the session.
 * The Boolean flag is stored in an INTEGER column as 1 or 0.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "FEED_COUNT_DOWN" (greenDAO, generated form).
 */
public class FeedCountDownDao extends AbstractDao<FeedCountDown, Long> {

    public static final String TABLENAME = "FEED_COUNT_DOWN";

    /**
     * Properties of entity FeedCountDown.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give the cursor column relative to offset, and each bind index is the ordinal
         * plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BgImgUrl = new Property(1, String.class, "bgImgUrl", false, "BG_IMG_URL");
        public final static Property ShowCountdown = new Property(2, Boolean.class, "showCountdown", false, "SHOW_COUNTDOWN");
    }

    private DaoSession daoSession;


    public FeedCountDownDao(DaoConfig config) {
        super(config);
    }

    public FeedCountDownDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SHOW_COUNTDOWN is INTEGER because SQLite has no boolean type, so bindValues and
        // readEntity convert the value. With ifNotExists false, the statement fails if the table
        // already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_COUNT_DOWN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"BG_IMG_URL\" TEXT," + // 1: bgImgUrl
                "\"SHOW_COUNTDOWN\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_COUNT_DOWN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedCountDown entity) {
        // Null fields are skipped below, so clearing first turns them into NULL instead of leaving
        // values bound for an earlier entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String bgImgUrl_ = entity.getBgImgUrl();
        if (bgImgUrl_ != null) {
            stmt.bindString(2, bgImgUrl_);
        }

        Boolean showCountdown_ = entity.getShowCountdown();
        if (showCountdown_ != null) {
            // true binds 1 and false binds 0; a null flag stays NULL.
            stmt.bindLong(3, showCountdown_ ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedCountDown entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; the two must
        // stay in step.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String bgImgUrl_ = entity.getBgImgUrl();
        if (bgImgUrl_ != null) {
            stmt.bindString(2, bgImgUrl_);
        }

        Boolean showCountdown_ = entity.getShowCountdown();
        if (showCountdown_ != null) {
            stmt.bindLong(3, showCountdown_ ? 1L : 0L);
        }
    }

    @Override
    protected final void attachEntity(FeedCountDown entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FeedCountDown readEntity(Cursor cursor, int offset) {
        // Any nonzero flag value reads back as true: a stored 1 gives true, 0 gives false and NULL
        // gives null. getShort is wide enough because only 0 or 1 are written here.
        FeedCountDown entity = new FeedCountDown( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bgImgUrl
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0 // showCountdown
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedCountDown entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBgImgUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Overwrites all three fields of the existing instance with the same conversions, nulls
        // included.
        entity.setShowCountdown(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedCountDown entity, long rowId) {
        // Copies the SQLite rowid, which the INTEGER PRIMARY KEY "_id" column aliases, into the
        // entity after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedCountDown entity) {
        // Returns null for a null entity; hasKey below needs a non-null one.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedCountDown entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
