/*
 * Maps PaybackDiscounts objects to and from the PAYBACK_DISCOUNTS table, whose three columns are
 * all integers. Properties, createTable, bindValues and readEntity share one column order: the
 * same index names a column in the schema, a statement slot minus one, and a cursor offset.
 * Inserted rows get their generated key copied back into the entity. attachEntity supplies the
 * session the entity needs to resolve its currency and its payback discount list.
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
 * DAO for table "PAYBACK_DISCOUNTS" (greenDAO, generated form).
 */
public class PaybackDiscountsDao extends AbstractDao<PaybackDiscounts, Long> {

    public static final String TABLENAME = "PAYBACK_DISCOUNTS";

    /**
     * Properties of entity PaybackDiscounts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with true marks _id as the primary key; the other ordinals give each column's
         * position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CurrencyId = new Property(1, Long.class, "currencyId", false, "CURRENCY_ID");
        public final static Property PaybackDiscountsId = new Property(2, Long.class, "paybackDiscountsId", false, "PAYBACK_DISCOUNTS_ID");
    }

    private DaoSession daoSession;


    public PaybackDiscountsDao(DaoConfig config) {
        super(config);
    }

    public PaybackDiscountsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAYBACK_DISCOUNTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CURRENCY_ID\" INTEGER," + // 1: currencyId
                "\"PAYBACK_DISCOUNTS_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an error from SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAYBACK_DISCOUNTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaybackDiscounts entity) {
        // Cleared first because a null field is skipped rather than bound, so that slot must read
        // as NULL and not as the prior entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long currencyId_ = entity.getCurrencyId();
        if (currencyId_ != null) {
            // currencyId is the key PaybackDiscounts.getCurrency uses to load the linked Currency.
            stmt.bindLong(2, currencyId_);
        }

        Long paybackDiscountsId_ = entity.getPaybackDiscountsId();
        if (paybackDiscountsId_ != null) {
            stmt.bindLong(3, paybackDiscountsId_);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the raw Android SQLiteStatement; the two must
     * bind the same slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PaybackDiscounts entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long currencyId_ = entity.getCurrencyId();
        if (currencyId_ != null) {
            stmt.bindLong(2, currencyId_);
        }

        Long paybackDiscountsId_ = entity.getPaybackDiscountsId();
        if (paybackDiscountsId_ != null) {
            stmt.bindLong(3, paybackDiscountsId_);
        }
    }

    @Override
    protected final void attachEntity(PaybackDiscounts entity) {
        super.attachEntity(entity);
        // Runs after the base class attach step and gives the entity its session. Without it,
        // getCurrency and getPaybackDiscounts throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PaybackDiscounts readEntity(Cursor cursor, int offset) {
        // Reads the columns at offset, offset+1 and offset+2; with offset 0 these are _id,
        // CURRENCY_ID and PAYBACK_DISCOUNTS_ID.
        PaybackDiscounts entity = new PaybackDiscounts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // currencyId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // paybackDiscountsId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PaybackDiscounts entity, int offset) {
        // Overwrites every field of an existing object, setting a field back to null when its
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrencyId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPaybackDiscountsId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(PaybackDiscounts entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and so aliases the SQLite row id; the row id is therefore the
        // new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PaybackDiscounts entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaybackDiscounts entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
