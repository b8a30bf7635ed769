/*
 * Maps OrderTradeInChargebackAmount objects to the three-column ORDER_TRADE_IN_CHARGEBACK_AMOUNT
 * table for greenDAO's AbstractDao. Fields go out through bindValues at 1-based parameter indexes
 * and come back through readEntity at cursor offset plus the property ordinal. So id, amount and
 * currency sit at ordinals 0, 1 and 2 everywhere. After an insert, updateKeyAfterInsert puts
 * SQLite's row id into the entity, and attachEntity gives the entity the session its active
 * methods need.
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
 * DAO for table "ORDER_TRADE_IN_CHARGEBACK_AMOUNT" (greenDAO, generated form).
 */
public class OrderTradeInChargebackAmountDao extends AbstractDao<OrderTradeInChargebackAmount, Long> {

    public static final String TABLENAME = "ORDER_TRADE_IN_CHARGEBACK_AMOUNT";

    /**
     * Properties of entity OrderTradeInChargebackAmount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, so cursor column offset+1 and bind index 2.
         */
        public final static Property Amount = new Property(1, Double.class, "amount", false, "AMOUNT");
        public final static Property Currency = new Property(2, String.class, "currency", false, "CURRENCY");
    }

    /**
     * Session handed to entities in attachEntity; null when the one-argument constructor is used.
     */
    private DaoSession daoSession;


    public OrderTradeInChargebackAmountDao(DaoConfig config) {
        super(config);
    }

    public OrderTradeInChargebackAmountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AMOUNT is REAL, matching bindDouble and getDouble; changing the type means changing
        // both.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRADE_IN_CHARGEBACK_AMOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"AMOUNT\" REAL," + // 1: amount
                "\"CURRENCY\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRADE_IN_CHARGEBACK_AMOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTradeInChargebackAmount entity) {
        // Clearing first matters because the statement can be reused. A null amount or currency
        // skips its bind and must end up NULL, not the last entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Double amount_ = entity.getAmount();
        if (amount_ != null) {
            // Example: an amount of 12.5 binds as the double 12.5 at index 2, which is the ordinal
            // of Amount plus one.
            stmt.bindDouble(2, amount_);
        }

        String currency_ = entity.getCurrency();
        if (currency_ != null) {
            stmt.bindString(3, currency_);
        }
    }

    /**
     * Same binding as above for Android's SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTradeInChargebackAmount entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Double amount_ = entity.getAmount();
        if (amount_ != null) {
            stmt.bindDouble(2, amount_);
        }

        String currency_ = entity.getCurrency();
        if (currency_ != null) {
            stmt.bindString(3, currency_);
        }
    }

    @Override
    protected final void attachEntity(OrderTradeInChargebackAmount entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key comes from column 0; NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTradeInChargebackAmount readEntity(Cursor cursor, int offset) {
        // Reads columns offset, offset+1 and offset+2 into id, amount and currency, turning NULL
        // into null.
        OrderTradeInChargebackAmount entity = new OrderTradeInChargebackAmount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // amount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // currency
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTradeInChargebackAmount entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAmount(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setCurrency(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTradeInChargebackAmount entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and so equals the row id; storing it lets later update and
        // delete find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTradeInChargebackAmount entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTradeInChargebackAmount entity) {
        // A null id marks the entity as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
