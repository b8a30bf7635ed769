/*
 * Maps StoreInfoDay entities to the STORE_INFO_DAY table for greenDAO's AbstractDao. Each row has
 * a primary key and two long foreign keys, CLOSE_ID and OPEN_ID. The class creates and drops the
 * table, binds entity fields for writes, and reads entities back from cursor rows. The Properties
 * ordinals, the column order, the bind indexes and the cursor positions must stay aligned.
 * Entities it attaches receive its DaoSession so their open and close links can resolve.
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
 * DAO for table "STORE_INFO_DAY" (greenDAO, generated form).
 */
public class StoreInfoDayDao extends AbstractDao<StoreInfoDay, Long> {

    public static final String TABLENAME = "STORE_INFO_DAY";

    /**
     * Properties of entity StoreInfoDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, so this field maps to bind index 2 and to cursor column offset + 1.
         */
        public final static Property CloseId = new Property(1, Long.class, "closeId", false, "CLOSE_ID");
        public final static Property OpenId = new Property(2, Long.class, "openId", false, "OPEN_ID");
    }

    /**
     * Stays null with the one-argument constructor, which leaves attached entities detached.
     */
    private DaoSession daoSession;


    public StoreInfoDayDao(DaoConfig config) {
        super(config);
    }

    public StoreInfoDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORE_INFO_DAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CLOSE_ID\" INTEGER," + // 1: closeId
                "\"OPEN_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE_INFO_DAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoreInfoDay entity) {
        // Clears earlier bindings, so a null closeId or openId is written as NULL rather than a
        // value left over from the last entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long closeId_ = entity.getCloseId();
        if (closeId_ != null) {
            // closeId goes to index 2 and openId to index 3, one above their ordinals.
            stmt.bindLong(2, closeId_);
        }

        Long openId_ = entity.getOpenId();
        if (openId_ != null) {
            stmt.bindLong(3, openId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoreInfoDay entity) {
        // Does the same as the DatabaseStatement overload, but for a raw SQLiteStatement; change
        // both together.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long closeId_ = entity.getCloseId();
        if (closeId_ != null) {
            stmt.bindLong(2, closeId_);
        }

        Long openId_ = entity.getOpenId();
        if (openId_ != null) {
            stmt.bindLong(3, openId_);
        }
    }

    @Override
    protected final void attachEntity(StoreInfoDay entity) {
        super.attachEntity(entity);
        // Gives the entity the session it needs to load its StoreInfoHour links.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the segment; a NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StoreInfoDay readEntity(Cursor cursor, int offset) {
        // Reads columns offset, offset + 1 and offset + 2 in Property order. A NULL column stays
        // null rather than becoming 0.
        StoreInfoDay entity = new StoreInfoDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // closeId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // openId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StoreInfoDay entity, int offset) {
        // Refills an existing entity in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCloseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOpenId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(StoreInfoDay entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the rowId returned by the insert is the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StoreInfoDay entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreInfoDay entity) {
        // Dereferences entity, so a null argument throws, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities as mutable, which lets the base class write the generated key back after
        // insert.
        return true;
    }

}
