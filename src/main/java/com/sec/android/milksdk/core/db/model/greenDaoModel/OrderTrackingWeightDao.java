/*
 * Maps OrderTrackingWeight objects to the ORDER_TRACKING_WEIGHT table for greenDAO's AbstractDao,
 * which drives the methods here. Writes go through bindValues, which puts each field at its
 * column's 1-based parameter index. Reads go through readKey and readEntity, which take columns at
 * cursor offset plus the property ordinal. attachEntity passes the session to each entity the base
 * DAO attaches, which enables the entity's own delete, refresh and update. The column order in
 * createTable, the Properties ordinals and the bind and read indexes must stay in the same order.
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
 * DAO for table "ORDER_TRACKING_WEIGHT" (greenDAO, generated form).
 */
public class OrderTrackingWeightDao extends AbstractDao<OrderTrackingWeight, Long> {

    public static final String TABLENAME = "ORDER_TRACKING_WEIGHT";

    /**
     * Properties of entity OrderTrackingWeight.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id, and the true flag marks it as primary key. Ordinal plus
         * one gives the bind index, so Unit at ordinal 1 binds at 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Unit = new Property(1, String.class, "unit", false, "UNIT");
    }

    private DaoSession daoSession;


    public OrderTrackingWeightDao(DaoConfig config) {
        super(config);
    }

    public OrderTrackingWeightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement succeeds when the table already exists; without it, a
        // second call fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRACKING_WEIGHT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"UNIT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRACKING_WEIGHT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTrackingWeight entity) {
        // The statement may be reused from the previous entity. Clearing first makes each skipped
        // null field write NULL instead of the old value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves parameter 1 unbound, so SQLite assigns a new row id to the INTEGER
            // PRIMARY KEY on insert.
            stmt.bindLong(1, id_);
        }

        String unit_ = entity.getUnit();
        if (unit_ != null) {
            stmt.bindString(2, unit_);
        }
    }

    /**
     * Same binding as above for Android's SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTrackingWeight entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String unit_ = entity.getUnit();
        if (unit_ != null) {
            stmt.bindString(2, unit_);
        }
    }

    @Override
    protected final void attachEntity(OrderTrackingWeight entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the start of this entity's columns in the cursor, so with offset 0 the key is
        // column 0. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTrackingWeight readEntity(Cursor cursor, int offset) {
        OrderTrackingWeight entity = new OrderTrackingWeight( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // unit
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTrackingWeight entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnit(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTrackingWeight entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so it is SQLite's rowid and the returned rowId is the
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTrackingWeight entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTrackingWeight entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
