/*
 * Maps StoreInfoHour entities to the STORE_INFO_HOUR table for greenDAO's AbstractDao. Each row
 * has a primary key plus integer HOUR and MINUTE columns. The class creates and drops the table,
 * binds fields for writes and rebuilds entities from cursors for reads. The Properties ordinals,
 * the column order, the bind indexes and the cursor positions must match. Entities it attaches
 * receive its DaoSession so their delete, refresh and update calls work.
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
 * DAO for table "STORE_INFO_HOUR" (greenDAO, generated form).
 */
public class StoreInfoHourDao extends AbstractDao<StoreInfoHour, Long> {

    public static final String TABLENAME = "STORE_INFO_HOUR";

    /**
     * Properties of entity StoreInfoHour.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag; the _id column serves as the SQLite rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hour = new Property(1, Integer.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(2, Integer.class, "minute", false, "MINUTE");
    }

    /**
     * Null when the DAO is built from config alone, so entities it attaches stay detached.
     */
    private DaoSession daoSession;


    public StoreInfoHourDao(DaoConfig config) {
        super(config);
    }

    public StoreInfoHourDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORE_INFO_HOUR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"HOUR\" INTEGER," + // 1: hour
                "\"MINUTE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE_INFO_HOUR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoreInfoHour entity) {
        // Resets all parameters to NULL first, so a null hour or minute does not inherit the
        // previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Integer hour_ = entity.getHour();
        if (hour_ != null) {
            // Integer hour is widened to long at index 2 and read back with getInt.
            stmt.bindLong(2, hour_);
        }

        Integer minute_ = entity.getMinute();
        if (minute_ != null) {
            stmt.bindLong(3, minute_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoreInfoHour entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; keep both identical.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Integer hour_ = entity.getHour();
        if (hour_ != null) {
            stmt.bindLong(2, hour_);
        }

        Integer minute_ = entity.getMinute();
        if (minute_ != null) {
            stmt.bindLong(3, minute_);
        }
    }

    @Override
    protected final void attachEntity(StoreInfoHour entity) {
        super.attachEntity(entity);
        // Passes the session to the entity, which then gets myDao for its active operations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StoreInfoHour readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset + 1 and offset + 2 for id, hour and minute. A NULL
        // column becomes null rather than 0.
        StoreInfoHour entity = new StoreInfoHour( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // hour
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // minute
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StoreInfoHour entity, int offset) {
        // Refills an existing entity in place, overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHour(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMinute(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(StoreInfoHour entity, long rowId) {
        // Since _id aliases the rowid, the insert's rowId becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StoreInfoHour entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreInfoHour entity) {
        // Dereferences entity, so it must not be null, whereas getKey returns null for a null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
