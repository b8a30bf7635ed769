/*
 * Maps StoreHoursFormatted objects to and from the STORE_HOURS_FORMATTED table on top of
 * greenDAO's AbstractDao. The Properties ordinals fix one column order, with _id first.
 * createTable, the parameter indexes in bindValues (ordinal plus one) and the cursor reads in
 * readEntity (offset plus ordinal) all follow that order. Inserted entities get their rowid
 * written back, and attached ones receive this DAO's session for their own delete, refresh and
 * update. A single cached query returns all rows with a given STORE_INFO_ID.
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
 * DAO for table "STORE_HOURS_FORMATTED" (greenDAO, generated form).
 */
public class StoreHoursFormattedDao extends AbstractDao<StoreHoursFormatted, Long> {

    public static final String TABLENAME = "STORE_HOURS_FORMATTED";

    /**
     * Properties of entity StoreHoursFormatted.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Day = new Property(1, String.class, "day", false, "DAY");
        public final static Property Hours = new Property(2, String.class, "hours", false, "HOURS");
        /**
         * STORE_INFO_ID is the column the cached to-many query filters on.
         */
        public final static Property StoreInfoId = new Property(3, Long.class, "storeInfoId", false, "STORE_INFO_ID");
    }

    /**
     * Stays null with the config-only constructor, so entities attached by such a DAO stay
     * detached.
     */
    private DaoSession daoSession;

    private Query<StoreHoursFormatted> storeInfo_StoreHoursFormattedListQuery;

    public StoreHoursFormattedDao(DaoConfig config) {
        super(config);
    }

    public StoreHoursFormattedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS keeps a second creation from failing on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DAY and HOURS are stored as TEXT just as the entity holds them; _id as INTEGER PRIMARY
        // KEY is SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"STORE_HOURS_FORMATTED\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DAY\" TEXT," + // 1: day
                "\"HOURS\" TEXT," + // 2: hours
                "\"STORE_INFO_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE_HOURS_FORMATTED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoreHoursFormatted entity) {
        // Bindings are cleared because the statement is reused; a null field leaves its slot
        // unbound, stored as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String day_ = entity.getDay();
        if (day_ != null) {
            stmt.bindString(2, day_);
        }

        String hours_ = entity.getHours();
        if (hours_ != null) {
            stmt.bindString(3, hours_);
        }

        Long storeInfoId_ = entity.getStoreInfoId();
        if (storeInfoId_ != null) {
            stmt.bindLong(4, storeInfoId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoreHoursFormatted entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String day_ = entity.getDay();
        if (day_ != null) {
            stmt.bindString(2, day_);
        }

        String hours_ = entity.getHours();
        if (hours_ != null) {
            stmt.bindString(3, hours_);
        }

        Long storeInfoId_ = entity.getStoreInfoId();
        if (storeInfoId_ != null) {
            stmt.bindLong(4, storeInfoId_);
        }
    }

    @Override
    protected final void attachEntity(StoreHoursFormatted entity) {
        // The session is set after the base attach, so the entity can run its active operations.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // First column of the range; NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StoreHoursFormatted readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; NULL columns become null
        // fields.
        StoreHoursFormatted entity = new StoreHoursFormatted( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // day
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hours
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // storeInfoId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StoreHoursFormatted entity, int offset) {
        // Refills an existing object in place, id included, with the same NULL handling.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDay(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHours(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoreInfoId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(StoreHoursFormatted entity, long rowId) {
        // Stores SQLite's assigned rowid in the entity so it knows its id after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StoreHoursFormatted entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreHoursFormatted entity) {
        // True only when an id is present; a null entity is not handled, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "storeHoursFormattedList" to-many relationship of StoreInfo. */
    public List<StoreHoursFormatted> _queryStoreInfo_StoreHoursFormattedList(Long storeInfoId) {
        // Creating the query under the lock keeps concurrent first calls from building it twice.
        synchronized (this) {
            if (storeInfo_StoreHoursFormattedListQuery == null) {
                QueryBuilder<StoreHoursFormatted> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, which each call fills with the real id.
                queryBuilder.where(Properties.StoreInfoId.eq(null));
                storeInfo_StoreHoursFormattedListQuery = queryBuilder.build();
            }
        }
        // The per-thread instance keeps the parameter set next from reaching queries running on
        // other threads.
        Query<StoreHoursFormatted> query = storeInfo_StoreHoursFormattedListQuery.forCurrentThread();
        query.setParameter(0, storeInfoId);
        return query.list();
    }

}
