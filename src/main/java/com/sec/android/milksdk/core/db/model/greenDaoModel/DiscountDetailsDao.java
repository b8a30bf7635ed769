/*
 * Maps DiscountDetails objects to a seven-column SQLite table keyed by _id, holding five INTEGER
 * id columns and the isEmpty flag as 0 or 1. Properties, createTable, both bindValues overloads
 * and both readEntity methods use one column order. A Property index equals the cursor offset and
 * is one less than the bind position. Inserts write the new rowid back as the id, and attachEntity
 * passes the session so entities can resolve their Currency, coupon discount and sku offer
 * relations.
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
 * DAO for table "DISCOUNT_DETAILS" (greenDAO, generated form).
 */
public class DiscountDetailsDao extends AbstractDao<DiscountDetails, Long> {

    /**
     * Also written out literally in the quoted SQL below.
     */
    public static final String TABLENAME = "DISCOUNT_DETAILS";

    /**
     * Properties of entity DiscountDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0, "_id" INTEGER PRIMARY KEY, is SQLite's rowid alias; positions 1 to 6 follow
         * the column order of createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CouponDiscountsId = new Property(1, Long.class, "couponDiscountsId", false, "COUPON_DISCOUNTS_ID");
        public final static Property EppId = new Property(2, Long.class, "eppId", false, "EPP_ID");
        /**
         * Boolean property stored in an INTEGER column.
         */
        public final static Property IsEmpty = new Property(3, Boolean.class, "isEmpty", false, "IS_EMPTY");
        public final static Property OrderLevelId = new Property(4, Long.class, "orderLevelId", false, "ORDER_LEVEL_ID");
        public final static Property ShippingId = new Property(5, Long.class, "shippingId", false, "SHIPPING_ID");
        public final static Property SkuOffersId = new Property(6, Long.class, "skuOffersId", false, "SKU_OFFERS_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attached entities then throw on
     * any lazy relation access.
     */
    private DaoSession daoSession;


    public DiscountDetailsDao(DaoConfig config) {
        super(config);
    }

    public DiscountDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, running createTable against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DISCOUNT_DETAILS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"COUPON_DISCOUNTS_ID\" INTEGER," + // 1: couponDiscountsId
                "\"EPP_ID\" INTEGER," + // 2: eppId
                "\"IS_EMPTY\" INTEGER," + // 3: isEmpty
                "\"ORDER_LEVEL_ID\" INTEGER," + // 4: orderLevelId
                "\"SHIPPING_ID\" INTEGER," + // 5: shippingId
                "\"SKU_OFFERS_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise a missing table raises an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISCOUNT_DETAILS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiscountDetails entity) {
        // Clears values left from the statement's previous use; any null field below is then left
        // unbound and stored as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id means SQLite picks the rowid on insert.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long couponDiscountsId_ = entity.getCouponDiscountsId();
        if (couponDiscountsId_ != null) {
            stmt.bindLong(2, couponDiscountsId_);
        }

        Long eppId_ = entity.getEppId();
        if (eppId_ != null) {
            stmt.bindLong(3, eppId_);
        }

        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            // true is stored as 1 and false as 0. Null stays NULL, so the column has three states.
            stmt.bindLong(4, isEmpty_ ? 1L : 0L);
        }

        Long orderLevelId_ = entity.getOrderLevelId();
        if (orderLevelId_ != null) {
            stmt.bindLong(5, orderLevelId_);
        }

        Long shippingId_ = entity.getShippingId();
        if (shippingId_ != null) {
            stmt.bindLong(6, shippingId_);
        }

        Long skuOffersId_ = entity.getSkuOffersId();
        if (skuOffersId_ != null) {
            stmt.bindLong(7, skuOffersId_);
        }
    }

    /**
     * Platform SQLiteStatement twin of the method above; the two must bind the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DiscountDetails entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long couponDiscountsId_ = entity.getCouponDiscountsId();
        if (couponDiscountsId_ != null) {
            stmt.bindLong(2, couponDiscountsId_);
        }

        Long eppId_ = entity.getEppId();
        if (eppId_ != null) {
            stmt.bindLong(3, eppId_);
        }

        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            stmt.bindLong(4, isEmpty_ ? 1L : 0L);
        }

        Long orderLevelId_ = entity.getOrderLevelId();
        if (orderLevelId_ != null) {
            stmt.bindLong(5, orderLevelId_);
        }

        Long shippingId_ = entity.getShippingId();
        if (shippingId_ != null) {
            stmt.bindLong(6, shippingId_);
        }

        Long skuOffersId_ = entity.getSkuOffersId();
        if (skuOffersId_ != null) {
            stmt.bindLong(7, skuOffersId_);
        }
    }

    @Override
    protected final void attachEntity(DiscountDetails entity) {
        // Hands the session to the entity right after greenDAO starts tracking it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0, where offset is this table's first column in the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DiscountDetails readEntity(Cursor cursor, int offset) {
        // Each column is read null-safely, and the flag at offset + 3 reads true for any non-zero
        // value. For example, with offset 0 a row (4, NULL, 2, 1, NULL, NULL, NULL) gives id 4,
        // eppId 2, isEmpty true and the rest null.
        DiscountDetails entity = new DiscountDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // couponDiscountsId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // eppId
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isEmpty
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // orderLevelId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // shippingId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // skuOffersId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DiscountDetails entity, int offset) {
        // Refreshes an existing instance field by field with the same mapping; relation caches in
        // the entity are not reset here.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCouponDiscountsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEppId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIsEmpty(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setOrderLevelId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setShippingId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSkuOffersId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(DiscountDetails entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DiscountDetails entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiscountDetails entity) {
        // True once an id is present, whether set by the caller or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
