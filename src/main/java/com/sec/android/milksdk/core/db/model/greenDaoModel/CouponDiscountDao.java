/*
 * Maps CouponDiscount entities to and from the COUPON_DISCOUNT table for greenDAO's AbstractDao.
 * It creates and drops the table, binds entity fields into insert and update statements, rebuilds
 * entities from cursor rows and manages the Long primary key. Six positions are shared by the
 * Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets, so
 * a column change must be made in all of them together. It also lists all coupon discounts for one
 * discount-details id through a query built once and then reused.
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
 * DAO for table "COUPON_DISCOUNT" (greenDAO, generated form).
 */
public class CouponDiscountDao extends AbstractDao<CouponDiscount, Long> {

    public static final String TABLENAME = "COUPON_DISCOUNT";

    /**
     * Properties of entity CouponDiscount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id. Each ordinal equals the cursor offset used in
         * readEntity and is one less than the statement index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CouponDiscountCouponCode = new Property(1, String.class, "couponDiscountCouponCode", false, "COUPON_DISCOUNT_COUPON_CODE");
        public final static Property CouponDiscountDiscountDetailsId = new Property(2, Long.class, "couponDiscountDiscountDetailsId", false, "COUPON_DISCOUNT_DISCOUNT_DETAILS_ID");
        public final static Property CouponDiscountOfferType = new Property(3, String.class, "couponDiscountOfferType", false, "COUPON_DISCOUNT_OFFER_TYPE");
        public final static Property CurrencyId = new Property(4, Long.class, "currencyId", false, "CURRENCY_ID");
        public final static Property IsEmpty = new Property(5, Boolean.class, "isEmpty", false, "IS_EMPTY");
    }

    /**
     * Session handed to every attached entity; null when the one-argument constructor was used.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on first use by _queryDiscountDetails_CouponDiscounts and then shared by all
     * callers.
     */
    private Query<CouponDiscount> discountDetails_CouponDiscountsQuery;

    public CouponDiscountDao(DaoConfig config) {
        super(config);
    }

    public CouponDiscountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "COUPON_DISCOUNT",
        // so running it against an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid, so an insert
        // with no bound id is given one; the Boolean IS_EMPTY is stored as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"COUPON_DISCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"COUPON_DISCOUNT_COUPON_CODE\" TEXT," + // 1: couponDiscountCouponCode
                "\"COUPON_DISCOUNT_DISCOUNT_DETAILS_ID\" INTEGER," + // 2: couponDiscountDiscountDetailsId
                "\"COUPON_DISCOUNT_OFFER_TYPE\" TEXT," + // 3: couponDiscountOfferType
                "\"CURRENCY_ID\" INTEGER," + // 4: currencyId
                "\"IS_EMPTY\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUPON_DISCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CouponDiscount entity) {
        // A null field is skipped rather than bound, and statements are reused. Clearing first
        // turns a skipped slot into SQL NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Statement indexes start at 1, so index n holds the property of ordinal n-1.
            stmt.bindLong(1, id_);
        }

        String couponDiscountCouponCode_ = entity.getCouponDiscountCouponCode();
        if (couponDiscountCouponCode_ != null) {
            stmt.bindString(2, couponDiscountCouponCode_);
        }

        Long couponDiscountDiscountDetailsId_ = entity.getCouponDiscountDiscountDetailsId();
        if (couponDiscountDiscountDetailsId_ != null) {
            stmt.bindLong(3, couponDiscountDiscountDetailsId_);
        }

        String couponDiscountOfferType_ = entity.getCouponDiscountOfferType();
        if (couponDiscountOfferType_ != null) {
            stmt.bindString(4, couponDiscountOfferType_);
        }

        Long currencyId_ = entity.getCurrencyId();
        if (currencyId_ != null) {
            stmt.bindLong(5, currencyId_);
        }

        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            // True is written as 1 and false as 0.
            stmt.bindLong(6, isEmpty_ ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CouponDiscount entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String couponDiscountCouponCode_ = entity.getCouponDiscountCouponCode();
        if (couponDiscountCouponCode_ != null) {
            stmt.bindString(2, couponDiscountCouponCode_);
        }

        Long couponDiscountDiscountDetailsId_ = entity.getCouponDiscountDiscountDetailsId();
        if (couponDiscountDiscountDetailsId_ != null) {
            stmt.bindLong(3, couponDiscountDiscountDetailsId_);
        }

        String couponDiscountOfferType_ = entity.getCouponDiscountOfferType();
        if (couponDiscountOfferType_ != null) {
            stmt.bindString(4, couponDiscountOfferType_);
        }

        Long currencyId_ = entity.getCurrencyId();
        if (currencyId_ != null) {
            stmt.bindLong(5, currencyId_);
        }

        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            stmt.bindLong(6, isEmpty_ ? 1L : 0L);
        }
    }

    @Override
    protected final void attachEntity(CouponDiscount entity) {
        // The base class registers the entity first, and then the entity gets the session that its
        // active methods and Currency lookup need.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CouponDiscount readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and each SQL NULL becomes a
        // Java null. IS_EMPTY is read with getShort and any nonzero value counts as true, so a
        // stored 2 reads back as true.
        CouponDiscount entity = new CouponDiscount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // couponDiscountCouponCode
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // couponDiscountDiscountDetailsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // couponDiscountOfferType
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // currencyId
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // isEmpty
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CouponDiscount entity, int offset) {
        // Fills a given instance in place with the same null and Boolean rules as the constructing
        // reader, instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCouponDiscountCouponCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCouponDiscountDiscountDetailsId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCouponDiscountOfferType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCurrencyId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setIsEmpty(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CouponDiscount entity, long rowId) {
        // The row id reported after insert becomes the entity's id, so an entity inserted with a
        // null id comes back keyed.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CouponDiscount entity) {
        // A null entity yields a null key here, while hasKey expects a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CouponDiscount entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that entities of this type may be updated in place.
        return true;
    }

    /** Internal query to resolve the "couponDiscounts" to-many relationship of DiscountDetails. */
    public List<CouponDiscount> _queryDiscountDetails_CouponDiscounts(Long couponDiscountDiscountDetailsId) {
        // Guarded by this DAO's lock, so two first callers cannot both build the shared query.
        synchronized (this) {
            if (discountDetails_CouponDiscountsQuery == null) {
                QueryBuilder<CouponDiscount> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real id is set on each call.
                queryBuilder.where(Properties.CouponDiscountDiscountDetailsId.eq(null));
                discountDetails_CouponDiscountsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for the calling thread, so setting the parameter here
        // does not disturb other threads using the shared query.
        Query<CouponDiscount> query = discountDetails_CouponDiscountsQuery.forCurrentThread();
        query.setParameter(0, couponDiscountDiscountDetailsId);
        // Passing 5 lists every row whose COUPON_DISCOUNT_DISCOUNT_DETAILS_ID is 5, and an empty
        // list when none match.
        return query.list();
    }

}
