/*
 * Maps PromiseDeliveryDate entities to the PROMISE_DELIVERY_DATE SQLite table through greenDAO's
 * AbstractDao. The eight columns keep one fixed order, shared by Properties, createTable, both
 * bindValues overloads and both readEntity methods, and SQL parameter indexes are that order plus
 * 1. Strings go to TEXT columns and Longs to INTEGER columns, and a null field becomes SQL NULL.
 * After insert, updateKeyAfterInsert copies the row id into the entity. attachEntity gives each
 * entity this DAO's session so that its own delete, refresh and update work.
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
 * DAO for table "PROMISE_DELIVERY_DATE" (greenDAO, generated form).
 */
public class PromiseDeliveryDateDao extends AbstractDao<PromiseDeliveryDate, Long> {

    public static final String TABLENAME = "PROMISE_DELIVERY_DATE";

    /**
     * Properties of entity PromiseDeliveryDate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, 0 to 7. Adding or moving a column means
         * changing it here, in createTable, in both bindValues overloads and in both readEntity
         * methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CustomStockMessage = new Property(1, String.class, "customStockMessage", false, "CUSTOM_STOCK_MESSAGE");
        public final static Property LastUpdateTime = new Property(2, String.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
        public final static Property LatestPromiseDate = new Property(3, String.class, "latestPromiseDate", false, "LATEST_PROMISE_DATE");
        public final static Property NotificationCount = new Property(4, Long.class, "notificationCount", false, "NOTIFICATION_COUNT");
        public final static Property OriginalPromiseDate = new Property(5, String.class, "originalPromiseDate", false, "ORIGINAL_PROMISE_DATE");
        public final static Property TargettedPromiseDate = new Property(6, String.class, "targettedPromiseDate", false, "TARGETTED_PROMISE_DATE");
        public final static Property UpdateCount = new Property(7, Long.class, "updateCount", false, "UPDATE_COUNT");
    }

    /**
     * Null when the one-argument constructor is used, in which case attached entities cannot run
     * their own delete, refresh or update.
     */
    private DaoSession daoSession;


    public PromiseDeliveryDateDao(DaoConfig config) {
        super(config);
    }

    public PromiseDeliveryDateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false, this runs a plain CREATE TABLE, which fails if the table already
        // exists. _id INTEGER PRIMARY KEY takes SQLite's row id when it is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMISE_DELIVERY_DATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CUSTOM_STOCK_MESSAGE\" TEXT," + // 1: customStockMessage
                "\"LAST_UPDATE_TIME\" TEXT," + // 2: lastUpdateTime
                "\"LATEST_PROMISE_DATE\" TEXT," + // 3: latestPromiseDate
                "\"NOTIFICATION_COUNT\" INTEGER," + // 4: notificationCount
                "\"ORIGINAL_PROMISE_DATE\" TEXT," + // 5: originalPromiseDate
                "\"TARGETTED_PROMISE_DATE\" TEXT," + // 6: targettedPromiseDate
                "\"UPDATE_COUNT\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMISE_DELIVERY_DATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromiseDeliveryDate entity) {
        // Clearing first matters because the statement is reused, and a skipped null field must
        // not keep the previous row's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String customStockMessage_ = entity.getCustomStockMessage();
        if (customStockMessage_ != null) {
            // String fields use bindString and Long fields use bindLong, which matches the TEXT
            // and INTEGER column types.
            stmt.bindString(2, customStockMessage_);
        }

        String lastUpdateTime_ = entity.getLastUpdateTime();
        if (lastUpdateTime_ != null) {
            stmt.bindString(3, lastUpdateTime_);
        }

        String latestPromiseDate_ = entity.getLatestPromiseDate();
        if (latestPromiseDate_ != null) {
            stmt.bindString(4, latestPromiseDate_);
        }

        Long notificationCount_ = entity.getNotificationCount();
        if (notificationCount_ != null) {
            stmt.bindLong(5, notificationCount_);
        }

        String originalPromiseDate_ = entity.getOriginalPromiseDate();
        if (originalPromiseDate_ != null) {
            stmt.bindString(6, originalPromiseDate_);
        }

        String targettedPromiseDate_ = entity.getTargettedPromiseDate();
        if (targettedPromiseDate_ != null) {
            stmt.bindString(7, targettedPromiseDate_);
        }

        Long updateCount_ = entity.getUpdateCount();
        if (updateCount_ != null) {
            // Index 8 is the last column, UPDATE_COUNT (ordinal 7 plus 1).
            stmt.bindLong(8, updateCount_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PromiseDeliveryDate entity) {
        // Same binding for Android's SQLiteStatement. Both overloads must bind the same values at
        // the same indexes.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String customStockMessage_ = entity.getCustomStockMessage();
        if (customStockMessage_ != null) {
            stmt.bindString(2, customStockMessage_);
        }

        String lastUpdateTime_ = entity.getLastUpdateTime();
        if (lastUpdateTime_ != null) {
            stmt.bindString(3, lastUpdateTime_);
        }

        String latestPromiseDate_ = entity.getLatestPromiseDate();
        if (latestPromiseDate_ != null) {
            stmt.bindString(4, latestPromiseDate_);
        }

        Long notificationCount_ = entity.getNotificationCount();
        if (notificationCount_ != null) {
            stmt.bindLong(5, notificationCount_);
        }

        String originalPromiseDate_ = entity.getOriginalPromiseDate();
        if (originalPromiseDate_ != null) {
            stmt.bindString(6, originalPromiseDate_);
        }

        String targettedPromiseDate_ = entity.getTargettedPromiseDate();
        if (targettedPromiseDate_ != null) {
            stmt.bindString(7, targettedPromiseDate_);
        }

        Long updateCount_ = entity.getUpdateCount();
        if (updateCount_ != null) {
            stmt.bindLong(8, updateCount_);
        }
    }

    @Override
    protected final void attachEntity(PromiseDeliveryDate entity) {
        super.attachEntity(entity);
        // The base class attaches the entity first, and then the entity receives the session used
        // by its active operations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the start offset, and it is null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PromiseDeliveryDate readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, and NULL becomes a null field. Example:
        // with offset 0, updateCount comes from column 7.
        PromiseDeliveryDate entity = new PromiseDeliveryDate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // customStockMessage
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lastUpdateTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // latestPromiseDate
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // notificationCount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // originalPromiseDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // targettedPromiseDate
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // updateCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PromiseDeliveryDate entity, int offset) {
        // This form updates an existing instance in place through its setters and uses the same
        // offsets as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustomStockMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLatestPromiseDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNotificationCount(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setOriginalPromiseDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTargettedPromiseDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateCount(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(PromiseDeliveryDate entity, long rowId) {
        // The row id SQLite assigned on insert becomes the entity's id and the key returned to the
        // base class.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PromiseDeliveryDate entity) {
        // A null entity yields a null key here, while hasKey below requires a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromiseDeliveryDate entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for this entity.
        return true;
    }

}
