/*
 * Maps PaybackDiscountLineItem objects to and from the PAYBACK_DISCOUNT_LINE_ITEM table for
 * greenDAO's AbstractDao. Writes go through bindValues, which copies entity fields into statement
 * slots, and reads go through readEntity, which copies cursor columns back by position.
 * Properties, createTable, bindValues and readEntity must therefore keep the same column order.
 * After an insert the generated row id is written back into the entity, and attachEntity gives
 * managed entities their session. A cached, parameterised query serves the to-many lookup of line
 * items by payback discount key.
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
 * DAO for table "PAYBACK_DISCOUNT_LINE_ITEM" (greenDAO, generated form).
 */
public class PaybackDiscountLineItemDao extends AbstractDao<PaybackDiscountLineItem, Long> {

    public static final String TABLENAME = "PAYBACK_DISCOUNT_LINE_ITEM";

    /**
     * Properties of entity PaybackDiscountLineItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used by readEntity and bindValues, and true
         * marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LineItemId = new Property(1, String.class, "lineItemId", false, "LINE_ITEM_ID");
        public final static Property PaybackDiscountId = new Property(2, Long.class, "paybackDiscountId", false, "PAYBACK_DISCOUNT_ID");
    }

    private DaoSession daoSession;

    /**
     * Built once, on the first call of the to-many query method, then reused with a new parameter
     * on each call.
     */
    private Query<PaybackDiscountLineItem> paybackDiscount_PaybackDiscountLineItemsQuery;

    public PaybackDiscountLineItemDao(DaoConfig config) {
        super(config);
    }

    public PaybackDiscountLineItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAYBACK_DISCOUNT_LINE_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"LINE_ITEM_ID\" TEXT," + // 1: lineItemId
                "\"PAYBACK_DISCOUNT_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAYBACK_DISCOUNT_LINE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaybackDiscountLineItem entity) {
        // The statement is reused, and a null field skips its bind. Clearing first makes that slot
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Statement slots are 1-based, so the property with ordinal 0 binds to slot 1, ordinal
            // 1 to slot 2, and so on.
            stmt.bindLong(1, id_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(2, lineItemId_);
        }

        Long paybackDiscountId_ = entity.getPaybackDiscountId();
        if (paybackDiscountId_ != null) {
            stmt.bindLong(3, paybackDiscountId_);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android statement type. Both
     * must change together when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PaybackDiscountLineItem entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(2, lineItemId_);
        }

        Long paybackDiscountId_ = entity.getPaybackDiscountId();
        if (paybackDiscountId_ != null) {
            stmt.bindLong(3, paybackDiscountId_);
        }
    }

    @Override
    protected final void attachEntity(PaybackDiscountLineItem entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PaybackDiscountLineItem readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its property ordinal, so with offset 4 lineItemId
        // comes from column 5. SQL NULL stays null instead of becoming 0 or an empty string.
        PaybackDiscountLineItem entity = new PaybackDiscountLineItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lineItemId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // paybackDiscountId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PaybackDiscountLineItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLineItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPaybackDiscountId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(PaybackDiscountLineItem entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, it is the SQLite row id, so the id returned
        // by the insert is the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PaybackDiscountLineItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaybackDiscountLineItem entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "paybackDiscountLineItems" to-many relationship of PaybackDiscount. */
    public List<PaybackDiscountLineItem> _queryPaybackDiscount_PaybackDiscountLineItems(Long paybackDiscountId) {
        synchronized (this) {
            if (paybackDiscount_PaybackDiscountLineItemsQuery == null) {
                QueryBuilder<PaybackDiscountLineItem> queryBuilder = queryBuilder();
                // The null here is only a placeholder parameter; setParameter(0, ...) below
                // supplies the real key on each call.
                queryBuilder.where(Properties.PaybackDiscountId.eq(null));
                paybackDiscount_PaybackDiscountLineItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not race with other threads sharing the cached query.
        Query<PaybackDiscountLineItem> query = paybackDiscount_PaybackDiscountLineItemsQuery.forCurrentThread();
        query.setParameter(0, paybackDiscountId);
        return query.list();
    }

}
