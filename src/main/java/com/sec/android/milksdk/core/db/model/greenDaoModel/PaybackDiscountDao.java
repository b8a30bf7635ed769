/*
 * Maps PaybackDiscount entities to the PAYBACK_DISCOUNT table for greenDAO's AbstractDao, keyed by
 * the Long _id column. createTable and dropTable manage the schema, and bindValues writes the
 * eight fields into a prepared statement by position. readKey and readEntity rebuild a key or an
 * entity from cursor columns, and attachEntity gives each loaded or stored entity the session it
 * needs for its links. Column positions must agree across the Properties ordinals, the createTable
 * column order, the bind indexes and the cursor offsets. The DAO also answers a to-many lookup for
 * every row with a given PAYBACK_DISCOUNTS_ID, building that query once and reusing it.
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
 * DAO for table "PAYBACK_DISCOUNT" (greenDAO, generated form).
 */
public class PaybackDiscountDao extends AbstractDao<PaybackDiscount, Long> {

    public static final String TABLENAME = "PAYBACK_DISCOUNT";

    /**
     * Properties of entity PaybackDiscount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the column's position: the cursor offset in readEntity and, plus one, the
         * bind index in bindValues; only Id is the primary key, held in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CurrencyId = new Property(1, Long.class, "currencyId", false, "CURRENCY_ID");
        public final static Property LineItemDiscountDiscountApplyMode = new Property(2, String.class, "lineItemDiscountDiscountApplyMode", false, "LINE_ITEM_DISCOUNT_DISCOUNT_APPLY_MODE");
        public final static Property PaybackDiscountId = new Property(3, String.class, "paybackDiscountId", false, "PAYBACK_DISCOUNT_ID");
        public final static Property PaybackDiscountStatus = new Property(4, String.class, "paybackDiscountStatus", false, "PAYBACK_DISCOUNT_STATUS");
        public final static Property PaybackDiscountTriggerCode = new Property(5, String.class, "paybackDiscountTriggerCode", false, "PAYBACK_DISCOUNT_TRIGGER_CODE");
        /**
         * The column the to-many query filters on.
         */
        public final static Property PaybackDiscountsId = new Property(6, Long.class, "paybackDiscountsId", false, "PAYBACK_DISCOUNTS_ID");
        public final static Property TriggerMetaDataId = new Property(7, Long.class, "triggerMetaDataId", false, "TRIGGER_META_DATA_ID");
    }

    /**
     * Null when built by the one-argument constructor; entities attached then have no session and
     * throw on link loads and write-backs.
     */
    private DaoSession daoSession;

    /**
     * Built by the first to-many lookup and reused after that; only its parameter value changes
     * between calls.
     */
    private Query<PaybackDiscount> paybackDiscounts_PaybackDiscountsQuery;

    public PaybackDiscountDao(DaoConfig config) {
        super(config);
    }

    public PaybackDiscountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only on request; without it, creating a table that already exists
        // fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All columns but _id accept NULL and none declares a foreign key, so CURRENCY_ID,
        // PAYBACK_DISCOUNTS_ID and TRIGGER_META_DATA_ID are not checked by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"PAYBACK_DISCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CURRENCY_ID\" INTEGER," + // 1: currencyId
                "\"LINE_ITEM_DISCOUNT_DISCOUNT_APPLY_MODE\" TEXT," + // 2: lineItemDiscountDiscountApplyMode
                "\"PAYBACK_DISCOUNT_ID\" TEXT," + // 3: paybackDiscountId
                "\"PAYBACK_DISCOUNT_STATUS\" TEXT," + // 4: paybackDiscountStatus
                "\"PAYBACK_DISCOUNT_TRIGGER_CODE\" TEXT," + // 5: paybackDiscountTriggerCode
                "\"PAYBACK_DISCOUNTS_ID\" INTEGER," + // 6: paybackDiscountsId
                "\"TRIGGER_META_DATA_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAYBACK_DISCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaybackDiscount entity) {
        // The reused statement is cleared first so a null field, which is skipped below, is
        // written as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind index is ordinal plus one, as statement parameters count from 1 while cursor
            // offsets count from 0: id goes to 1, triggerMetaDataId to 8.
            stmt.bindLong(1, id_);
        }

        Long currencyId_ = entity.getCurrencyId();
        if (currencyId_ != null) {
            stmt.bindLong(2, currencyId_);
        }

        String lineItemDiscountDiscountApplyMode_ = entity.getLineItemDiscountDiscountApplyMode();
        if (lineItemDiscountDiscountApplyMode_ != null) {
            stmt.bindString(3, lineItemDiscountDiscountApplyMode_);
        }

        String paybackDiscountId_ = entity.getPaybackDiscountId();
        if (paybackDiscountId_ != null) {
            stmt.bindString(4, paybackDiscountId_);
        }

        String paybackDiscountStatus_ = entity.getPaybackDiscountStatus();
        if (paybackDiscountStatus_ != null) {
            stmt.bindString(5, paybackDiscountStatus_);
        }

        String paybackDiscountTriggerCode_ = entity.getPaybackDiscountTriggerCode();
        if (paybackDiscountTriggerCode_ != null) {
            stmt.bindString(6, paybackDiscountTriggerCode_);
        }

        Long paybackDiscountsId_ = entity.getPaybackDiscountsId();
        if (paybackDiscountsId_ != null) {
            stmt.bindLong(7, paybackDiscountsId_);
        }

        Long triggerMetaDataId_ = entity.getTriggerMetaDataId();
        if (triggerMetaDataId_ != null) {
            stmt.bindLong(8, triggerMetaDataId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaybackDiscount entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long currencyId_ = entity.getCurrencyId();
        if (currencyId_ != null) {
            stmt.bindLong(2, currencyId_);
        }

        String lineItemDiscountDiscountApplyMode_ = entity.getLineItemDiscountDiscountApplyMode();
        if (lineItemDiscountDiscountApplyMode_ != null) {
            stmt.bindString(3, lineItemDiscountDiscountApplyMode_);
        }

        String paybackDiscountId_ = entity.getPaybackDiscountId();
        if (paybackDiscountId_ != null) {
            stmt.bindString(4, paybackDiscountId_);
        }

        String paybackDiscountStatus_ = entity.getPaybackDiscountStatus();
        if (paybackDiscountStatus_ != null) {
            stmt.bindString(5, paybackDiscountStatus_);
        }

        String paybackDiscountTriggerCode_ = entity.getPaybackDiscountTriggerCode();
        if (paybackDiscountTriggerCode_ != null) {
            stmt.bindString(6, paybackDiscountTriggerCode_);
        }

        Long paybackDiscountsId_ = entity.getPaybackDiscountsId();
        if (paybackDiscountsId_ != null) {
            stmt.bindLong(7, paybackDiscountsId_);
        }

        Long triggerMetaDataId_ = entity.getTriggerMetaDataId();
        if (triggerMetaDataId_ != null) {
            stmt.bindLong(8, triggerMetaDataId_);
        }
    }

    @Override
    protected final void attachEntity(PaybackDiscount entity) {
        // Base attach first, then the session, which the entity needs for its lazy links and for
        // delete, refresh and update.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PaybackDiscount readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row: with offset 0, id is column 0
        // and triggerMetaDataId column 7; with offset 5, they are columns 5 and 12. NULL columns
        // become null fields.
        PaybackDiscount entity = new PaybackDiscount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // currencyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lineItemDiscountDiscountApplyMode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paybackDiscountId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // paybackDiscountStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // paybackDiscountTriggerCode
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // paybackDiscountsId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // triggerMetaDataId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PaybackDiscount entity, int offset) {
        // Refills an existing object in place with the same column positions and NULL handling.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrencyId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLineItemDiscountDiscountApplyMode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPaybackDiscountId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPaybackDiscountStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPaybackDiscountTriggerCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPaybackDiscountsId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTriggerMetaDataId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(PaybackDiscount entity, long rowId) {
        // Stores the row id returned by the insert in the entity; _id is an INTEGER PRIMARY KEY,
        // so that row id is its value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PaybackDiscount entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaybackDiscount entity) {
        // True once id is set, either by the caller or after insert through updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables the base class's update and refresh for this table.
        return true;
    }

    /** Internal query to resolve the "paybackDiscounts" to-many relationship of PaybackDiscounts. */
    public List<PaybackDiscount> _queryPaybackDiscounts_PaybackDiscounts(Long paybackDiscountsId) {
        // The lock on the DAO keeps two threads from building the shared query at the same time.
        synchronized (this) {
            if (paybackDiscounts_PaybackDiscountsQuery == null) {
                QueryBuilder<PaybackDiscount> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is set on each call below.
                queryBuilder.where(Properties.PaybackDiscountsId.eq(null));
                paybackDiscounts_PaybackDiscountsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy of the built query, so setting
        // the parameter here does not disturb other threads using it.
        Query<PaybackDiscount> query = paybackDiscounts_PaybackDiscountsQuery.forCurrentThread();
        // Each call replaces parameter 0 before listing, e.g. 12 returns every PaybackDiscount
        // whose PAYBACK_DISCOUNTS_ID is 12.
        query.setParameter(0, paybackDiscountsId);
        return query.list();
    }

}
