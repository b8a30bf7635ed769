/*
 * Maps OrderTradeInFailure objects to the four-column ORDER_TRADE_IN_FAILURE table for greenDAO's
 * AbstractDao, which calls these methods when it inserts, loads and refreshes rows. bindValues
 * writes id, failiureReason, failureDate and relatedOrderId at parameters 1 to 4. readEntity reads
 * them at cursor offset plus 0 to 3, matching the Properties ordinals and the createTable order.
 * updateKeyAfterInsert stores SQLite's row id as the key, and attachEntity hands entities the
 * session their active methods use.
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
 * DAO for table "ORDER_TRADE_IN_FAILURE" (greenDAO, generated form).
 */
public class OrderTradeInFailureDao extends AbstractDao<OrderTradeInFailure, Long> {

    public static final String TABLENAME = "ORDER_TRADE_IN_FAILURE";

    /**
     * Properties of entity OrderTradeInFailure.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column FAILIURE_REASON keeps the field's spelling, and QueryBuilder conditions on this
         * Property use that exact name.
         */
        public final static Property FailiureReason = new Property(1, String.class, "failiureReason", false, "FAILIURE_REASON");
        public final static Property FailureDate = new Property(2, String.class, "failureDate", false, "FAILURE_DATE");
        public final static Property RelatedOrderId = new Property(3, String.class, "relatedOrderId", false, "RELATED_ORDER_ID");
    }

    /**
     * Set only by the two-argument constructor; attachEntity passes it, possibly null, to each
     * entity.
     */
    private DaoSession daoSession;


    public OrderTradeInFailureDao(DaoConfig config) {
        super(config);
    }

    public OrderTradeInFailureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true gives CREATE TABLE IF NOT EXISTS "ORDER_TRADE_IN_FAILURE"
        // (...), which does nothing if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRADE_IN_FAILURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FAILIURE_REASON\" TEXT," + // 1: failiureReason
                "\"FAILURE_DATE\" TEXT," + // 2: failureDate
                "\"RELATED_ORDER_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: ifExists false gives DROP TABLE "ORDER_TRADE_IN_FAILURE", which fails if the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRADE_IN_FAILURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTradeInFailure entity) {
        // Clears the previous entity's values from a reused statement, so that skipped null fields
        // are written as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id stays unbound, so SQLite picks a new row id on insert.
            stmt.bindLong(1, id_);
        }

        String failiureReason_ = entity.getFailiureReason();
        if (failiureReason_ != null) {
            stmt.bindString(2, failiureReason_);
        }

        String failureDate_ = entity.getFailureDate();
        if (failureDate_ != null) {
            stmt.bindString(3, failureDate_);
        }

        String relatedOrderId_ = entity.getRelatedOrderId();
        if (relatedOrderId_ != null) {
            stmt.bindString(4, relatedOrderId_);
        }
    }

    /**
     * SQLiteStatement twin of the method above; both must bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTradeInFailure entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String failiureReason_ = entity.getFailiureReason();
        if (failiureReason_ != null) {
            stmt.bindString(2, failiureReason_);
        }

        String failureDate_ = entity.getFailureDate();
        if (failureDate_ != null) {
            stmt.bindString(3, failureDate_);
        }

        String relatedOrderId_ = entity.getRelatedOrderId();
        if (relatedOrderId_ != null) {
            stmt.bindString(4, relatedOrderId_);
        }
    }

    @Override
    protected final void attachEntity(OrderTradeInFailure entity) {
        super.attachEntity(entity);
        // Attaching the session after the base step enables the entity's delete, refresh and
        // update.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor, which is above 0 when the
        // cursor carries other columns before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTradeInFailure readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes null; strings are read as stored.
        OrderTradeInFailure entity = new OrderTradeInFailure( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // failiureReason
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // failureDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // relatedOrderId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTradeInFailure entity, int offset) {
        // Overwrites every field of an existing object, nulls included, so stale values do not
        // survive a reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFailiureReason(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFailureDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRelatedOrderId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTradeInFailure entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and so aliases the row id; writing it back makes hasKey true
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTradeInFailure entity) {
        // Accepts a null entity and returns null for it.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTradeInFailure entity) {
        // True once the entity has an id, whether set by hand or after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base DAO treat rows of this table as updatable.
        return true;
    }

}
