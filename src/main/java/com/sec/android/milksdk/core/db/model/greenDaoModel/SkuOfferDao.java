/*
 * Maps SkuOffer objects to and from the SKU_OFFER table on top of greenDAO's AbstractDao. The
 * Properties ordinals fix one column order, with _id first, and createTable, both bindValues and
 * both readEntity methods follow it. Writes bind each field to the parameter one above its
 * ordinal, and reads take the cursor column at offset plus the ordinal. After an insert the
 * assigned key goes back into the entity, and on attach the entity gets this DAO's session so it
 * can resolve its Currency and update itself. One cached, parameterised query lists the offers
 * sharing a DISCOUNT_DETAILS_SKU_OFFERS_ID.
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
 * DAO for table "SKU_OFFER" (greenDAO, generated form).
 */
public class SkuOfferDao extends AbstractDao<SkuOffer, Long> {

    public static final String TABLENAME = "SKU_OFFER";

    /**
     * Properties of entity SkuOffer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key; each ordinal is the cursor offset readEntity
         * adds for that column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CurrencyBaseId = new Property(1, Long.class, "currencyBaseId", false, "CURRENCY_BASE_ID");
        public final static Property DiscountDetailsSkuOffersId = new Property(2, Long.class, "discountDetailsSkuOffersId", false, "DISCOUNT_DETAILS_SKU_OFFERS_ID");
        public final static Property IsEmpty = new Property(3, Boolean.class, "isEmpty", false, "IS_EMPTY");
        public final static Property OfferId = new Property(4, String.class, "offerId", false, "OFFER_ID");
        public final static Property OfferType = new Property(5, String.class, "offerType", false, "OFFER_TYPE");
    }

    /**
     * Handed to every entity this DAO attaches; it stays null with the config-only constructor,
     * leaving those entities detached.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryDiscountDetails_SkuOffers and shared from then on; creation is
     * guarded by this DAO's lock.
     */
    private Query<SkuOffer> discountDetails_SkuOffersQuery;

    public SkuOfferDao(DaoConfig config) {
        super(config);
    }

    public SkuOfferDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, calling this on an existing table does nothing instead of raising an
        // SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY makes it SQLite's rowid, so inserting a NULL id gets the next
        // rowid assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"SKU_OFFER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CURRENCY_BASE_ID\" INTEGER," + // 1: currencyBaseId
                "\"DISCOUNT_DETAILS_SKU_OFFERS_ID\" INTEGER," + // 2: discountDetailsSkuOffersId
                "\"IS_EMPTY\" INTEGER," + // 3: isEmpty
                "\"OFFER_ID\" TEXT," + // 4: offerId
                "\"OFFER_TYPE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKU_OFFER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkuOffer entity) {
        // The statement is reused, so earlier values are cleared first; a null field then leaves
        // its parameter unbound, which SQLite treats as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long currencyBaseId_ = entity.getCurrencyBaseId();
        if (currencyBaseId_ != null) {
            stmt.bindLong(2, currencyBaseId_);
        }

        Long discountDetailsSkuOffersId_ = entity.getDiscountDetailsSkuOffersId();
        if (discountDetailsSkuOffersId_ != null) {
            stmt.bindLong(3, discountDetailsSkuOffersId_);
        }

        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            // Stored as 1 or 0, which the nonzero test in readEntity turns back into true or
            // false.
            stmt.bindLong(4, isEmpty_ ? 1L : 0L);
        }

        String offerId_ = entity.getOfferId();
        if (offerId_ != null) {
            stmt.bindString(5, offerId_);
        }

        String offerType_ = entity.getOfferType();
        if (offerType_ != null) {
            stmt.bindString(6, offerType_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SkuOffer entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long currencyBaseId_ = entity.getCurrencyBaseId();
        if (currencyBaseId_ != null) {
            stmt.bindLong(2, currencyBaseId_);
        }

        Long discountDetailsSkuOffersId_ = entity.getDiscountDetailsSkuOffersId();
        if (discountDetailsSkuOffersId_ != null) {
            stmt.bindLong(3, discountDetailsSkuOffersId_);
        }

        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            stmt.bindLong(4, isEmpty_ ? 1L : 0L);
        }

        String offerId_ = entity.getOfferId();
        if (offerId_ != null) {
            stmt.bindString(5, offerId_);
        }

        String offerType_ = entity.getOfferType();
        if (offerType_ != null) {
            stmt.bindString(6, offerType_);
        }
    }

    @Override
    protected final void attachEntity(SkuOffer entity) {
        // The session is set after the base class attaches the entity, so every attached SkuOffer
        // can resolve relations and run active operations.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's range; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SkuOffer readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in the cursor row; each NULL column
        // becomes a null field.
        SkuOffer entity = new SkuOffer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // currencyBaseId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // discountDetailsSkuOffersId
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isEmpty
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // offerId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // offerType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SkuOffer entity, int offset) {
        // Overwrites every field of an existing object in place, id included, with the same NULL
        // handling as the constructing variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrencyBaseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDiscountDetailsSkuOffersId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // A stored 1 reads as true and 0 as false; any other nonzero number also reads as true.
        entity.setIsEmpty(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setOfferId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOfferType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(SkuOffer entity, long rowId) {
        // Writes SQLite's assigned rowid back, so an entity inserted with a null id carries its id
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SkuOffer entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SkuOffer entity) {
        // A null id means the entity has no key yet; unlike getKey, a null entity here is not
        // handled.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "skuOffers" to-many relationship of DiscountDetails. */
    public List<SkuOffer> _queryDiscountDetails_SkuOffers(Long discountDetailsSkuOffersId) {
        // Building under the lock means racing first calls still create only one shared query.
        synchronized (this) {
            if (discountDetails_SkuOffersQuery == null) {
                QueryBuilder<SkuOffer> queryBuilder = queryBuilder();
                // eq(null) is only a placeholder; the real id is set as parameter 0 on each call.
                queryBuilder.where(Properties.DiscountDetailsSkuOffersId.eq(null));
                discountDetails_SkuOffersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter
        // leaves other threads' use of the shared query untouched.
        Query<SkuOffer> query = discountDetails_SkuOffersQuery.forCurrentThread();
        query.setParameter(0, discountDetailsSkuOffersId);
        return query.list();
    }

}
