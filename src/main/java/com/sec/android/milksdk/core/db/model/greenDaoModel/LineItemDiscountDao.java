/*
 * Maps LineItemDiscount objects to the four-column LINE_ITEM_DISCOUNT SQLite table for greenDAO's
 * AbstractDao. Property ordinals, CREATE TABLE order, 1-based bind indexes and cursor offsets all
 * follow the same order: id, applicable-discounts id, currency id, apply mode. bindValues writes
 * an entity, and readKey and readEntity rebuild one from a cursor. attachEntity passes this DAO's
 * session on so the entity's lazy relations work. A cached, parameterised query lists the rows
 * that share one ApplicableDiscounts id.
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
 * DAO for table "LINE_ITEM_DISCOUNT" (greenDAO, generated form).
 */
public class LineItemDiscountDao extends AbstractDao<LineItemDiscount, Long> {

    /**
     * createTable and dropTable spell this name literally, so a rename must change them too.
     */
    public static final String TABLENAME = "LINE_ITEM_DISCOUNT";

    /**
     * Properties of entity LineItemDiscount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ApplicableDiscountsId = new Property(1, Long.class, "applicableDiscountsId", false, "APPLICABLE_DISCOUNTS_ID");
        /**
         * Ordinal 2 means this column is read at cursor offset+2 and bound at index 3.
         */
        public final static Property CurrencyId = new Property(2, Long.class, "currencyId", false, "CURRENCY_ID");
        public final static Property LineItemDiscountDiscountApplyMode = new Property(3, String.class, "lineItemDiscountDiscountApplyMode", false, "LINE_ITEM_DISCOUNT_DISCOUNT_APPLY_MODE");
    }

    /**
     * Null when the one-argument constructor is used, in which case attached entities stay
     * detached.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call under synchronized(this) and reused for every later call.
     */
    private Query<LineItemDiscount> applicableDiscounts_LineItemDiscountsQuery;

    public LineItemDiscountDao(DaoConfig config) {
        super(config);
    }

    public LineItemDiscountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The two id columns are plain INTEGERs without foreign-key constraints, so the database
        // does not check that the referenced rows exist.
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_ITEM_DISCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"APPLICABLE_DISCOUNTS_ID\" INTEGER," + // 1: applicableDiscountsId
                "\"CURRENCY_ID\" INTEGER," + // 2: currencyId
                "\"LINE_ITEM_DISCOUNT_DISCOUNT_APPLY_MODE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_ITEM_DISCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineItemDiscount entity) {
        // The statement is reused, so clearing is what makes a skipped null field store NULL
        // instead of the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long applicableDiscountsId_ = entity.getApplicableDiscountsId();
        if (applicableDiscountsId_ != null) {
            stmt.bindLong(2, applicableDiscountsId_);
        }

        Long currencyId_ = entity.getCurrencyId();
        if (currencyId_ != null) {
            stmt.bindLong(3, currencyId_);
        }

        String lineItemDiscountDiscountApplyMode_ = entity.getLineItemDiscountDiscountApplyMode();
        if (lineItemDiscountDiscountApplyMode_ != null) {
            stmt.bindString(4, lineItemDiscountDiscountApplyMode_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineItemDiscount entity) {
        // Must mirror the DatabaseStatement overload index for index.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long applicableDiscountsId_ = entity.getApplicableDiscountsId();
        if (applicableDiscountsId_ != null) {
            stmt.bindLong(2, applicableDiscountsId_);
        }

        Long currencyId_ = entity.getCurrencyId();
        if (currencyId_ != null) {
            stmt.bindLong(3, currencyId_);
        }

        String lineItemDiscountDiscountApplyMode_ = entity.getLineItemDiscountDiscountApplyMode();
        if (lineItemDiscountDiscountApplyMode_ != null) {
            stmt.bindString(4, lineItemDiscountDiscountApplyMode_);
        }
    }

    @Override
    protected final void attachEntity(LineItemDiscount entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so that getApplicableDiscounts, getCurrency, the
        // item list and the active-entity methods can reach the database.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LineItemDiscount readEntity(Cursor cursor, int offset) {
        // isNull is tested first, so NULL columns become null in the boxed fields instead of a
        // number.
        LineItemDiscount entity = new LineItemDiscount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // applicableDiscountsId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // currencyId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // lineItemDiscountDiscountApplyMode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LineItemDiscount entity, int offset) {
        // Overwrites the fields in place, as on refresh. The cached item list is not reset here,
        // and a changed id in either link makes that link reload on its next get.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApplicableDiscountsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCurrencyId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLineItemDiscountDiscountApplyMode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(LineItemDiscount entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and therefore SQLite's rowid. Writing it back gives the
        // entity the key that later updates and deletes use.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LineItemDiscount entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineItemDiscount entity) {
        // A null id marks an entity that has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "lineItemDiscounts" to-many relationship of ApplicableDiscounts. */
    public List<LineItemDiscount> _queryApplicableDiscounts_LineItemDiscounts(Long applicableDiscountsId) {
        synchronized (this) {
            if (applicableDiscounts_LineItemDiscountsQuery == null) {
                QueryBuilder<LineItemDiscount> queryBuilder = queryBuilder();
                // The null is only a placeholder for parameter 0, which each call fills in.
                queryBuilder.where(Properties.ApplicableDiscountsId.eq(null));
                applicableDiscounts_LineItemDiscountsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance, so setting the parameter here does
        // not race with another thread's call.
        Query<LineItemDiscount> query = applicableDiscounts_LineItemDiscountsQuery.forCurrentThread();
        query.setParameter(0, applicableDiscountsId);
        // Returns every row whose APPLICABLE_DISCOUNTS_ID equals the argument.
        return query.list();
    }

}
