/*
 * Stores OrderTrackingHistory entities in the ORDER_TRACKING_HISTORY SQLite table through
 * greenDAO's AbstractDao. The static createTable and dropTable manage the schema. bindValues
 * copies entity fields into statement parameters 1 to 6 for writes, and readKey and readEntity
 * copy cursor columns, starting at an offset, back into entities. All of these rely on the column
 * order of Properties, so a column that is added or moved must change every one of them together.
 * Attached entities receive this DAO's session, and one lazily built, shared query lists history
 * rows by their ORDER_TRACKING_INFO_ID.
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
 * DAO for table "ORDER_TRACKING_HISTORY" (greenDAO, generated form).
 */
public class OrderTrackingHistoryDao extends AbstractDao<OrderTrackingHistory, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out again, so a rename must
     * change those strings too.
     */
    public static final String TABLENAME = "ORDER_TRACKING_HISTORY";

    /**
     * Properties of entity OrderTrackingHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 equal the column positions in createTable and the cursor offsets read in
         * readEntity; the true flag marks id as the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Description = new Property(1, String.class, "description", false, "DESCRIPTION");
        /**
         * Foreign key column that _queryOrderTrackingInfo_History filters on.
         */
        public final static Property OrderTrackingInfoId = new Property(2, Long.class, "orderTrackingInfoId", false, "ORDER_TRACKING_INFO_ID");
        public final static Property OrderTrackingLocationId = new Property(3, Long.class, "orderTrackingLocationId", false, "ORDER_TRACKING_LOCATION_ID");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property Timestamp = new Property(5, String.class, "timestamp", false, "TIMESTAMP");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryOrderTrackingInfo_History and then reused by every caller and
     * thread.
     */
    private Query<OrderTrackingHistory> orderTrackingInfo_HistoryQuery;

    public OrderTrackingHistoryDao(DaoConfig config) {
        super(config);
    }

    public OrderTrackingHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRACKING_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DESCRIPTION\" TEXT," + // 1: description
                "\"ORDER_TRACKING_INFO_ID\" INTEGER," + // 2: orderTrackingInfoId
                "\"ORDER_TRACKING_LOCATION_ID\" INTEGER," + // 3: orderTrackingLocationId
                "\"STATUS\" TEXT," + // 4: status
                "\"TIMESTAMP\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRACKING_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTrackingHistory entity) {
        // The statement is reused across entities, and a null field skips its bind call, so
        // without clearing, that parameter would keep the previous entity's value; after clearing,
        // an unbound parameter goes in as SQL NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite picks the INTEGER PRIMARY KEY itself and
        // updateKeyAfterInsert copies it back.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String description_ = entity.getDescription();
        if (description_ != null) {
            stmt.bindString(2, description_);
        }

        Long orderTrackingInfoId_ = entity.getOrderTrackingInfoId();
        if (orderTrackingInfoId_ != null) {
            stmt.bindLong(3, orderTrackingInfoId_);
        }

        Long orderTrackingLocationId_ = entity.getOrderTrackingLocationId();
        if (orderTrackingLocationId_ != null) {
            stmt.bindLong(4, orderTrackingLocationId_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(5, status_);
        }

        String timestamp_ = entity.getTimestamp();
        if (timestamp_ != null) {
            stmt.bindString(6, timestamp_);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement type; both overloads must keep the same
     * indexes and order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTrackingHistory entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String description_ = entity.getDescription();
        if (description_ != null) {
            stmt.bindString(2, description_);
        }

        Long orderTrackingInfoId_ = entity.getOrderTrackingInfoId();
        if (orderTrackingInfoId_ != null) {
            stmt.bindLong(3, orderTrackingInfoId_);
        }

        Long orderTrackingLocationId_ = entity.getOrderTrackingLocationId();
        if (orderTrackingLocationId_ != null) {
            stmt.bindLong(4, orderTrackingLocationId_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(5, status_);
        }

        String timestamp_ = entity.getTimestamp();
        if (timestamp_ != null) {
            stmt.bindString(6, timestamp_);
        }
    }

    @Override
    protected final void attachEntity(OrderTrackingHistory entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read where this entity's columns do not start at 0; for
        // example, offset 3 reads the id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTrackingHistory readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, and SQL NULL becomes a Java null rather
        // than 0; with offset 0, column 2 fills orderTrackingInfoId.
        OrderTrackingHistory entity = new OrderTrackingHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // description
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // orderTrackingInfoId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // orderTrackingLocationId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // timestamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTrackingHistory entity, int offset) {
        // Overwrites every field of an existing entity, setting to null each field whose column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDescription(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderTrackingInfoId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setOrderTrackingLocationId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimestamp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTrackingHistory entity, long rowId) {
        // rowId is the key SQLite gave the new row, so after an insert the entity's id equals its
        // _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTrackingHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTrackingHistory entity) {
        // The entity itself must not be null; a null id means no key has been set yet or assigned
        // by an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "history" to-many relationship of OrderTrackingInfo. */
    public List<OrderTrackingHistory> _queryOrderTrackingInfo_History(Long orderTrackingInfoId) {
        // Locking on the DAO keeps two threads from building the query at once; only the build is
        // inside the lock.
        synchronized (this) {
            if (orderTrackingInfo_HistoryQuery == null) {
                QueryBuilder<OrderTrackingHistory> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which each call fills through
                // setParameter.
                queryBuilder.where(Properties.OrderTrackingInfoId.eq(null));
                orderTrackingInfo_HistoryQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not clash with other threads that use the shared query.
        Query<OrderTrackingHistory> query = orderTrackingInfo_HistoryQuery.forCurrentThread();
        query.setParameter(0, orderTrackingInfoId);
        // Loads every matching row into a list at once; the list is empty when none match.
        return query.list();
    }

}
