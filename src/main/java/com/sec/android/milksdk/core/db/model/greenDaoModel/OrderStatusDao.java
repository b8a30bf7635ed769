/*
 * Maps OrderStatus objects to and from the three-column ORDER_STATUS table for greenDAO's
 * AbstractDao. The order is id, failure reason, status, and it is shared by the Properties
 * ordinals, the table definition, the bind indexes and the cursor offsets. Entities it loads are
 * attached to the session. No relationship query is defined here.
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
 * DAO for table "ORDER_STATUS" (greenDAO, generated form).
 */
public class OrderStatusDao extends AbstractDao<OrderStatus, Long> {

    public static final String TABLENAME = "ORDER_STATUS";

    /**
     * Properties of entity OrderStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * An ordinal maps to cursor offset + ordinal and to bind index ordinal + 1. For example,
         * Status, ordinal 2, is read at offset + 2 and bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FailureReason = new Property(1, String.class, "failureReason", false, "FAILURE_REASON");
        public final static Property Status = new Property(2, String.class, "status", false, "STATUS");
    }

    private DaoSession daoSession;


    public OrderStatusDao(DaoConfig config) {
        super(config);
    }

    public OrderStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Passed to entities in attachEntity. With the one-argument constructor it stays null, and
        // loaded entities cannot use their active methods.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY makes SQLite fill it with the row id on insert when it is
        // left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FAILURE_REASON\" TEXT," + // 1: failureReason
                "\"STATUS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderStatus entity) {
        // A reused statement would otherwise keep the last entity's values. After clearing, any
        // null field that is skipped is written as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String failureReason_ = entity.getFailureReason();
        if (failureReason_ != null) {
            stmt.bindString(2, failureReason_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(3, status_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderStatus entity) {
        // Binds the same three indexes as the DatabaseStatement overload.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String failureReason_ = entity.getFailureReason();
        if (failureReason_ != null) {
            stmt.bindString(2, failureReason_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(3, status_);
        }
    }

    @Override
    protected final void attachEntity(OrderStatus entity) {
        super.attachEntity(entity);
        // Hands the entity its session after the library has registered it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderStatus readEntity(Cursor cursor, int offset) {
        // Reads three consecutive columns from offset. A NULL status or failure reason becomes a
        // null String.
        OrderStatus entity = new OrderStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // failureReason
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderStatus entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFailureReason(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderStatus entity, long rowId) {
        // Stores the assigned row id on the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderStatus entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderStatus entity) {
        // Only a non-null id counts as having a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
