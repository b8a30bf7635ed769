/*
 * Maps OrderTradeInValuation entities to the ORDER_TRADE_IN_VALUATION table for greenDAO's
 * AbstractDao, keyed by the Long _id column. createTable and dropTable manage the schema.
 * bindValues writes an entity's seven fields into a prepared statement by position, and readKey
 * and readEntity turn cursor columns back into a key or an entity. The Properties ordinals, the
 * column order in createTable, the bind indexes (ordinal plus one) and the cursor offsets all
 * follow one order and must change together. After a row is loaded or stored, attachEntity hands
 * the entity the session so its links and write-back methods work.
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
 * DAO for table "ORDER_TRADE_IN_VALUATION" (greenDAO, generated form).
 */
public class OrderTradeInValuationDao extends AbstractDao<OrderTradeInValuation, Long> {

    public static final String TABLENAME = "ORDER_TRADE_IN_VALUATION";

    /**
     * Properties of entity OrderTradeInValuation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give each column's position, used as cursor offsets and, plus one, as bind
         * indexes; only Id is flagged as the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChargebackAmountId = new Property(1, Long.class, "chargebackAmountId", false, "CHARGEBACK_AMOUNT_ID");
        public final static Property OrderTradeInReceivedDate = new Property(2, String.class, "orderTradeInReceivedDate", false, "ORDER_TRADE_IN_RECEIVED_DATE");
        public final static Property OrderTradeInTradeInCompletedDate = new Property(3, String.class, "orderTradeInTradeInCompletedDate", false, "ORDER_TRADE_IN_TRADE_IN_COMPLETED_DATE");
        public final static Property RelatedOrderId = new Property(4, String.class, "relatedOrderId", false, "RELATED_ORDER_ID");
        public final static Property StateId = new Property(5, Long.class, "stateId", false, "STATE_ID");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
    }

    /**
     * Stays null when the one-argument constructor is used, so entities attached by such a DAO get
     * a null session and cannot load links or write themselves back.
     */
    private DaoSession daoSession;


    public OrderTradeInValuationDao(DaoConfig config) {
        super(config);
    }

    public OrderTradeInValuationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column but _id accepts NULL and no foreign key is declared, so the
        // CHARGEBACK_AMOUNT_ID and STATE_ID values are not checked against other tables.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRADE_IN_VALUATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CHARGEBACK_AMOUNT_ID\" INTEGER," + // 1: chargebackAmountId
                "\"ORDER_TRADE_IN_RECEIVED_DATE\" TEXT," + // 2: orderTradeInReceivedDate
                "\"ORDER_TRADE_IN_TRADE_IN_COMPLETED_DATE\" TEXT," + // 3: orderTradeInTradeInCompletedDate
                "\"RELATED_ORDER_ID\" TEXT," + // 4: relatedOrderId
                "\"STATE_ID\" INTEGER," + // 5: stateId
                "\"STATUS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRADE_IN_VALUATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTradeInValuation entity) {
        // Clearing first matters because the statement is reused: a null field is simply not
        // bound, and without the clear it would keep the value bound for the previous entity
        // instead of being written as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // When id is null nothing is bound here, so on insert the INTEGER PRIMARY KEY column
            // receives NULL and SQLite picks a new row id.
            stmt.bindLong(1, id_);
        }

        Long chargebackAmountId_ = entity.getChargebackAmountId();
        if (chargebackAmountId_ != null) {
            stmt.bindLong(2, chargebackAmountId_);
        }

        String orderTradeInReceivedDate_ = entity.getOrderTradeInReceivedDate();
        if (orderTradeInReceivedDate_ != null) {
            stmt.bindString(3, orderTradeInReceivedDate_);
        }

        String orderTradeInTradeInCompletedDate_ = entity.getOrderTradeInTradeInCompletedDate();
        if (orderTradeInTradeInCompletedDate_ != null) {
            stmt.bindString(4, orderTradeInTradeInCompletedDate_);
        }

        String relatedOrderId_ = entity.getRelatedOrderId();
        if (relatedOrderId_ != null) {
            stmt.bindString(5, relatedOrderId_);
        }

        Long stateId_ = entity.getStateId();
        if (stateId_ != null) {
            stmt.bindLong(6, stateId_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(7, status_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTradeInValuation entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long chargebackAmountId_ = entity.getChargebackAmountId();
        if (chargebackAmountId_ != null) {
            stmt.bindLong(2, chargebackAmountId_);
        }

        String orderTradeInReceivedDate_ = entity.getOrderTradeInReceivedDate();
        if (orderTradeInReceivedDate_ != null) {
            stmt.bindString(3, orderTradeInReceivedDate_);
        }

        String orderTradeInTradeInCompletedDate_ = entity.getOrderTradeInTradeInCompletedDate();
        if (orderTradeInTradeInCompletedDate_ != null) {
            stmt.bindString(4, orderTradeInTradeInCompletedDate_);
        }

        String relatedOrderId_ = entity.getRelatedOrderId();
        if (relatedOrderId_ != null) {
            stmt.bindString(5, relatedOrderId_);
        }

        Long stateId_ = entity.getStateId();
        if (stateId_ != null) {
            stmt.bindLong(6, stateId_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(7, status_);
        }
    }

    @Override
    protected final void attachEntity(OrderTradeInValuation entity) {
        // The base class runs first; then the entity gets the session, which enables its lazy
        // links and delete, refresh and update.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself, the first of this entity's columns; a NULL there
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTradeInValuation readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code reads a
        // plain table query at offset 0 or a row where they start later: with offset 3, id comes
        // from column 3 and status from column 9. A NULL column becomes a null field rather than 0
        // or an empty string.
        OrderTradeInValuation entity = new OrderTradeInValuation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // chargebackAmountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderTradeInReceivedDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orderTradeInTradeInCompletedDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // relatedOrderId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // stateId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTradeInValuation entity, int offset) {
        // Overwrites every field of an existing object from the cursor, with the same offset rule
        // and NULL handling as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChargebackAmountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOrderTradeInReceivedDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderTradeInTradeInCompletedDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRelatedOrderId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStateId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTradeInValuation entity, long rowId) {
        // Copies the row id returned by the insert into the entity; since _id is an INTEGER
        // PRIMARY KEY, that row id is the _id value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTradeInValuation entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTradeInValuation entity) {
        // True only when id is set; a new entity has no key until the insert fills it in through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh existing rows of this table.
        return true;
    }

}
