/*
 * Maps OrderLineItemCancellationStatus objects to the ORDER_LINE_ITEM_CANCELLATION_STATUS table
 * for greenDAO's AbstractDao, with a Long primary key. createTable and dropTable manage the
 * schema. bindValues turns an entity into statement parameters 1 to 7, and the two readEntity
 * methods turn cursor columns at offset+0 to offset+6 back into fields. All three use the same
 * column order, so a change to one must be made to the others and to Properties. attachEntity
 * gives loaded or inserted entities this DAO's session, which their active methods depend on.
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
 * DAO for table "ORDER_LINE_ITEM_CANCELLATION_STATUS" (greenDAO, generated form).
 */
public class OrderLineItemCancellationStatusDao extends AbstractDao<OrderLineItemCancellationStatus, Long> {

    /**
     * Table name as used, unquoted, in SQL and in the entity's header comment.
     */
    public static final String TABLENAME = "ORDER_LINE_ITEM_CANCELLATION_STATUS";

    /**
     * Properties of entity OrderLineItemCancellationStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal. It must equal the cursor offset used
         * in readEntity and be one less than the bind index used in bindValues; for example,
         * Cancelled is ordinal 4, cursor offset+4 and bind index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CancelInitiated = new Property(1, Integer.class, "cancelInitiated", false, "CANCEL_INITIATED");
        public final static Property CancelRejected = new Property(2, Integer.class, "cancelRejected", false, "CANCEL_REJECTED");
        public final static Property Cancellable = new Property(3, Integer.class, "cancellable", false, "CANCELLABLE");
        public final static Property Cancelled = new Property(4, Integer.class, "cancelled", false, "CANCELLED");
        public final static Property DetailedStatusId = new Property(5, Long.class, "detailedStatusId", false, "DETAILED_STATUS_ID");
        public final static Property Key = new Property(6, String.class, "key", false, "KEY");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then hands entities a
     * null session and they remain detached.
     */
    private DaoSession daoSession;


    public OrderLineItemCancellationStatusDao(DaoConfig config) {
        super(config);
    }

    public OrderLineItemCancellationStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes CREATE TABLE IF NOT EXISTS, so the call does
        // nothing when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id INTEGER PRIMARY KEY" makes _id the SQLite rowid, so an insert that leaves it
        // unbound gets a new id assigned by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_LINE_ITEM_CANCELLATION_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CANCEL_INITIATED\" INTEGER," + // 1: cancelInitiated
                "\"CANCEL_REJECTED\" INTEGER," + // 2: cancelRejected
                "\"CANCELLABLE\" INTEGER," + // 3: cancellable
                "\"CANCELLED\" INTEGER," + // 4: cancelled
                "\"DETAILED_STATUS_ID\" INTEGER," + // 5: detailedStatusId
                "\"KEY\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, DROP fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_LINE_ITEM_CANCELLATION_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderLineItemCancellationStatus entity) {
        // The statement is reused across entities, so bindings are cleared first. A field that is
        // null is then left unbound and is stored as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind indexes are 1-based: id is 1 and key is 7.
            stmt.bindLong(1, id_);
        }

        Integer cancelInitiated_ = entity.getCancelInitiated();
        if (cancelInitiated_ != null) {
            // The Integer is widened to long for bindLong; reading it back with getInt returns the
            // same value.
            stmt.bindLong(2, cancelInitiated_);
        }

        Integer cancelRejected_ = entity.getCancelRejected();
        if (cancelRejected_ != null) {
            stmt.bindLong(3, cancelRejected_);
        }

        Integer cancellable_ = entity.getCancellable();
        if (cancellable_ != null) {
            stmt.bindLong(4, cancellable_);
        }

        Integer cancelled_ = entity.getCancelled();
        if (cancelled_ != null) {
            stmt.bindLong(5, cancelled_);
        }

        Long detailedStatusId_ = entity.getDetailedStatusId();
        if (detailedStatusId_ != null) {
            stmt.bindLong(6, detailedStatusId_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            // key is the only TEXT column in this table, so it is the only one bound with
            // bindString.
            stmt.bindString(7, key_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderLineItemCancellationStatus entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Integer cancelInitiated_ = entity.getCancelInitiated();
        if (cancelInitiated_ != null) {
            stmt.bindLong(2, cancelInitiated_);
        }

        Integer cancelRejected_ = entity.getCancelRejected();
        if (cancelRejected_ != null) {
            stmt.bindLong(3, cancelRejected_);
        }

        Integer cancellable_ = entity.getCancellable();
        if (cancellable_ != null) {
            stmt.bindLong(4, cancellable_);
        }

        Integer cancelled_ = entity.getCancelled();
        if (cancelled_ != null) {
            stmt.bindLong(5, cancelled_);
        }

        Long detailedStatusId_ = entity.getDetailedStatusId();
        if (detailedStatusId_ != null) {
            stmt.bindLong(6, detailedStatusId_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(7, key_);
        }
    }

    @Override
    protected final void attachEntity(OrderLineItemCancellationStatus entity) {
        super.attachEntity(entity);
        // Runs after the superclass has attached the entity, so the entity's delete, refresh and
        // update reach this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderLineItemCancellationStatus readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor. At 0 it reads columns 0 to 6;
        // at 3 it reads columns 3 to 9.
        OrderLineItemCancellationStatus entity = new OrderLineItemCancellationStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // cancelInitiated
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // cancelRejected
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // cancellable
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // cancelled
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // detailedStatusId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // key
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderLineItemCancellationStatus entity, int offset) {
        // Fills an existing object in place instead of creating one; each NULL column sets the
        // field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCancelInitiated(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCancelRejected(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCancellable(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCancelled(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDetailedStatusId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setKey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderLineItemCancellationStatus entity, long rowId) {
        // Stores the SQLite row id in the entity so that later update, refresh and delete calls
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderLineItemCancellationStatus entity) {
        // Returns null for a null entity, and also for an entity that has not been inserted yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderLineItemCancellationStatus entity) {
        // Expects a non-null entity; returns true once an id has been set, either by the caller or
        // after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on these entities.
        return true;
    }

}
