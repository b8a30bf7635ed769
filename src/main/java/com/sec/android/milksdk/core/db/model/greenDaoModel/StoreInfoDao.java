/*
 * Maps StoreInfo entities to the STORE_INFO table for greenDAO's AbstractDao. It creates and drops
 * the table, binds entity fields to statement parameters for writes, and builds or refills
 * entities from cursor rows for reads. The Properties ordinals, the CREATE TABLE column order, the
 * bind indexes (ordinal plus one) and the cursor positions (offset plus ordinal) must all agree,
 * so adding or reordering a column means editing all four. Entities it attaches receive its
 * DaoSession, which enables their lazy relations and active operations.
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
 * DAO for table "STORE_INFO" (greenDAO, generated form).
 */
public class StoreInfoDao extends AbstractDao<StoreInfo, Long> {

    public static final String TABLENAME = "STORE_INFO";

    /**
     * Properties of entity StoreInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag. Column _id is INTEGER PRIMARY KEY, so SQLite uses
         * it as the rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PickupExpiryDays = new Property(1, Integer.class, "pickupExpiryDays", false, "PICKUP_EXPIRY_DAYS");
        public final static Property StoreChannel = new Property(2, String.class, "storeChannel", false, "STORE_CHANNEL");
        public final static Property StoreHoursId = new Property(3, Long.class, "storeHoursId", false, "STORE_HOURS_ID");
        public final static Property StoreName = new Property(4, String.class, "storeName", false, "STORE_NAME");
    }

    /**
     * Null when the DAO is built with the single-argument constructor, so entities it attaches
     * stay detached.
     */
    private DaoSession daoSession;


    public StoreInfoDao(DaoConfig config) {
        super(config);
    }

    public StoreInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating the table when it already exists makes SQLite raise an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PICKUP_EXPIRY_DAYS\" INTEGER," + // 1: pickupExpiryDays
                "\"STORE_CHANNEL\" TEXT," + // 2: storeChannel
                "\"STORE_HOURS_ID\" INTEGER," + // 3: storeHoursId
                "\"STORE_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoreInfo entity) {
        // Statements are reused across entities. Clearing first means a skipped null field is
        // written as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Parameter indexes are one-based, one above the Property ordinal; for example
            // storeHoursId, ordinal 3, binds at index 4.
            stmt.bindLong(1, id_);
        }

        Integer pickupExpiryDays_ = entity.getPickupExpiryDays();
        if (pickupExpiryDays_ != null) {
            // The Integer is widened to long for binding, and readEntity narrows it back with
            // getInt.
            stmt.bindLong(2, pickupExpiryDays_);
        }

        String storeChannel_ = entity.getStoreChannel();
        if (storeChannel_ != null) {
            stmt.bindString(3, storeChannel_);
        }

        Long storeHoursId_ = entity.getStoreHoursId();
        if (storeHoursId_ != null) {
            stmt.bindLong(4, storeHoursId_);
        }

        String storeName_ = entity.getStoreName();
        if (storeName_ != null) {
            stmt.bindString(5, storeName_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoreInfo entity) {
        // Does the same binding as the DatabaseStatement overload, but for a raw Android
        // SQLiteStatement. Keep the two in step.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Integer pickupExpiryDays_ = entity.getPickupExpiryDays();
        if (pickupExpiryDays_ != null) {
            stmt.bindLong(2, pickupExpiryDays_);
        }

        String storeChannel_ = entity.getStoreChannel();
        if (storeChannel_ != null) {
            stmt.bindString(3, storeChannel_);
        }

        Long storeHoursId_ = entity.getStoreHoursId();
        if (storeHoursId_ != null) {
            stmt.bindLong(4, storeHoursId_);
        }

        String storeName_ = entity.getStoreName();
        if (storeName_ != null) {
            stmt.bindString(5, storeName_);
        }
    }

    @Override
    protected final void attachEntity(StoreInfo entity) {
        super.attachEntity(entity);
        // Passes the session on so the entity can resolve its relations and run delete, refresh
        // and update.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row segment that starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StoreInfo readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal; with offset 0, column 3 holds
        // STORE_HOURS_ID. A NULL column becomes null, not 0.
        StoreInfo entity = new StoreInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // pickupExpiryDays
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // storeChannel
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // storeHoursId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // storeName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StoreInfo entity, int offset) {
        // Overwrites every field of an existing entity in place, including with nulls.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPickupExpiryDays(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setStoreChannel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoreHoursId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStoreName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(StoreInfo entity, long rowId) {
        // Because _id aliases the SQLite rowid, the rowId from the insert is the entity's key, and
        // it is written back into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StoreInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreInfo entity) {
        // Unlike getKey, this dereferences entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao treat these entities as mutable, so keys can be written
        // back into them after insert.
        return true;
    }

}
