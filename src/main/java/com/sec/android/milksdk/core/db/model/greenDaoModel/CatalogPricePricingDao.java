/*
 * Maps CatalogPricePricing entities to and from the thirteen-column CATALOG_PRICE_PRICING SQLite
 * table for greenDAO. createTable and dropTable manage the schema, the two bindValues overloads
 * copy entity fields into insert and update statements, and the readKey and readEntity methods
 * rebuild keys and entities from cursor rows. AbstractDao drives these hooks, and attachEntity
 * gives each entity this DAO's session so that its Currency relations and its delete, refresh and
 * update work. Column positions in Properties, createTable, the bind indexes and the cursor
 * offsets all follow one order and must change together.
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
 * DAO for table "CATALOG_PRICE_PRICING" (greenDAO, generated form).
 */
public class CatalogPricePricingDao extends AbstractDao<CatalogPricePricing, Long> {

    public static final String TABLENAME = "CATALOG_PRICE_PRICING";

    /**
     * Properties of entity CatalogPricePricing.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal i is cursor column offset+i and statement index i+1, e.g. PromoCode has ordinal
         * 7, is read at offset+7 and is bound at index 8. The column names here are what
         * QueryBuilder conditions use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EndDate = new Property(1, String.class, "endDate", false, "END_DATE");
        public final static Property ListPriceId = new Property(2, Long.class, "listPriceId", false, "LIST_PRICE_ID");
        public final static Property ListPriceWithQuantityId = new Property(3, Long.class, "listPriceWithQuantityId", false, "LIST_PRICE_WITH_QUANTITY_ID");
        public final static Property MsrpPriceId = new Property(4, Long.class, "msrpPriceId", false, "MSRP_PRICE_ID");
        public final static Property OfferCid = new Property(5, String.class, "offerCid", false, "OFFER_CID");
        public final static Property PriceBadgeImageURL = new Property(6, String.class, "priceBadgeImageURL", false, "PRICE_BADGE_IMAGE_URL");
        public final static Property PromoCode = new Property(7, String.class, "promoCode", false, "PROMO_CODE");
        public final static Property SalePriceFloat = new Property(8, Float.class, "salePriceFloat", false, "SALE_PRICE_FLOAT");
        public final static Property SalePriceWithQuantityId = new Property(9, Long.class, "salePriceWithQuantityId", false, "SALE_PRICE_WITH_QUANTITY_ID");
        public final static Property SavingsFloat = new Property(10, Float.class, "savingsFloat", false, "SAVINGS_FLOAT");
        public final static Property StartDate = new Property(11, String.class, "startDate", false, "START_DATE");
        public final static Property TieredSalePriceId = new Property(12, Long.class, "tieredSalePriceId", false, "TIERED_SALE_PRICE_ID");
    }

    /**
     * Stays null with the one-argument constructor, in which case attachEntity leaves entities
     * detached.
     */
    private DaoSession daoSession;


    public CatalogPricePricingDao(DaoConfig config) {
        super(config);
    }

    public CatalogPricePricingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated creation a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns follow Properties order: the two float fields are stored as REAL and the string
        // fields as TEXT. "_id" INTEGER PRIMARY KEY aliases SQLite's rowid, so a null id on insert
        // gets a new key.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_PRICE_PRICING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"END_DATE\" TEXT," + // 1: endDate
                "\"LIST_PRICE_ID\" INTEGER," + // 2: listPriceId
                "\"LIST_PRICE_WITH_QUANTITY_ID\" INTEGER," + // 3: listPriceWithQuantityId
                "\"MSRP_PRICE_ID\" INTEGER," + // 4: msrpPriceId
                "\"OFFER_CID\" TEXT," + // 5: offerCid
                "\"PRICE_BADGE_IMAGE_URL\" TEXT," + // 6: priceBadgeImageURL
                "\"PROMO_CODE\" TEXT," + // 7: promoCode
                "\"SALE_PRICE_FLOAT\" REAL," + // 8: salePriceFloat
                "\"SALE_PRICE_WITH_QUANTITY_ID\" INTEGER," + // 9: salePriceWithQuantityId
                "\"SAVINGS_FLOAT\" REAL," + // 10: savingsFloat
                "\"START_DATE\" TEXT," + // 11: startDate
                "\"TIERED_SALE_PRICE_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, execSQL fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_PRICE_PRICING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogPricePricing entity) {
        // The statement is reused and keeps old bindings, so clearing first makes each null field
        // below end up as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();

        // Index 1 is _id, and every later field binds at its ordinal plus one, up to
        // tieredSalePriceId at 13.
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String endDate_ = entity.getEndDate();
        if (endDate_ != null) {
            stmt.bindString(2, endDate_);
        }

        Long listPriceId_ = entity.getListPriceId();
        if (listPriceId_ != null) {
            stmt.bindLong(3, listPriceId_);
        }

        Long listPriceWithQuantityId_ = entity.getListPriceWithQuantityId();
        if (listPriceWithQuantityId_ != null) {
            stmt.bindLong(4, listPriceWithQuantityId_);
        }

        Long msrpPriceId_ = entity.getMsrpPriceId();
        if (msrpPriceId_ != null) {
            stmt.bindLong(5, msrpPriceId_);
        }

        String offerCid_ = entity.getOfferCid();
        if (offerCid_ != null) {
            stmt.bindString(6, offerCid_);
        }

        String priceBadgeImageURL_ = entity.getPriceBadgeImageURL();
        if (priceBadgeImageURL_ != null) {
            stmt.bindString(7, priceBadgeImageURL_);
        }

        String promoCode_ = entity.getPromoCode();
        if (promoCode_ != null) {
            stmt.bindString(8, promoCode_);
        }

        Float salePriceFloat_ = entity.getSalePriceFloat();
        if (salePriceFloat_ != null) {
            // The Float widens exactly to double for binding, and readEntity narrows it back with
            // getFloat, so the stored value returns as the same float.
            stmt.bindDouble(9, salePriceFloat_);
        }

        Long salePriceWithQuantityId_ = entity.getSalePriceWithQuantityId();
        if (salePriceWithQuantityId_ != null) {
            stmt.bindLong(10, salePriceWithQuantityId_);
        }

        Float savingsFloat_ = entity.getSavingsFloat();
        if (savingsFloat_ != null) {
            stmt.bindDouble(11, savingsFloat_);
        }

        String startDate_ = entity.getStartDate();
        if (startDate_ != null) {
            stmt.bindString(12, startDate_);
        }

        Long tieredSalePriceId_ = entity.getTieredSalePriceId();
        if (tieredSalePriceId_ != null) {
            stmt.bindLong(13, tieredSalePriceId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogPricePricing entity) {
        // Mirror of the DatabaseStatement overload for the plain Android statement type; the two
        // must bind identical indexes.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String endDate_ = entity.getEndDate();
        if (endDate_ != null) {
            stmt.bindString(2, endDate_);
        }

        Long listPriceId_ = entity.getListPriceId();
        if (listPriceId_ != null) {
            stmt.bindLong(3, listPriceId_);
        }

        Long listPriceWithQuantityId_ = entity.getListPriceWithQuantityId();
        if (listPriceWithQuantityId_ != null) {
            stmt.bindLong(4, listPriceWithQuantityId_);
        }

        Long msrpPriceId_ = entity.getMsrpPriceId();
        if (msrpPriceId_ != null) {
            stmt.bindLong(5, msrpPriceId_);
        }

        String offerCid_ = entity.getOfferCid();
        if (offerCid_ != null) {
            stmt.bindString(6, offerCid_);
        }

        String priceBadgeImageURL_ = entity.getPriceBadgeImageURL();
        if (priceBadgeImageURL_ != null) {
            stmt.bindString(7, priceBadgeImageURL_);
        }

        String promoCode_ = entity.getPromoCode();
        if (promoCode_ != null) {
            stmt.bindString(8, promoCode_);
        }

        Float salePriceFloat_ = entity.getSalePriceFloat();
        if (salePriceFloat_ != null) {
            stmt.bindDouble(9, salePriceFloat_);
        }

        Long salePriceWithQuantityId_ = entity.getSalePriceWithQuantityId();
        if (salePriceWithQuantityId_ != null) {
            stmt.bindLong(10, salePriceWithQuantityId_);
        }

        Float savingsFloat_ = entity.getSavingsFloat();
        if (savingsFloat_ != null) {
            stmt.bindDouble(11, savingsFloat_);
        }

        String startDate_ = entity.getStartDate();
        if (startDate_ != null) {
            stmt.bindString(12, startDate_);
        }

        Long tieredSalePriceId_ = entity.getTieredSalePriceId();
        if (tieredSalePriceId_ != null) {
            stmt.bindLong(13, tieredSalePriceId_);
        }
    }

    @Override
    protected final void attachEntity(CatalogPricePricing entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so the entity gets this DAO's session for its lazy relations
        // and active operations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, e.g. at offset 13, after another table's thirteen columns in
        // a join, _id is read from column 13.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CatalogPricePricing readEntity(Cursor cursor, int offset) {
        // Each column passes through isNull first so that SQL NULL becomes a Java null; getLong or
        // getFloat alone would give 0.
        CatalogPricePricing entity = new CatalogPricePricing( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // endDate
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // listPriceId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // listPriceWithQuantityId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // msrpPriceId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // offerCid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // priceBadgeImageURL
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // promoCode
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // salePriceFloat
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // salePriceWithQuantityId
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // savingsFloat
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // startDate
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // tieredSalePriceId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CatalogPricePricing entity, int offset) {
        // Overwrites all thirteen fields of an existing entity in place, nulls included. Cached
        // Currency objects are not cleared, but their key checks reload them when an id changed;
        // the cached tiered list is kept as is.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEndDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setListPriceId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setListPriceWithQuantityId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setMsrpPriceId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setOfferCid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPriceBadgeImageURL(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPromoCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSalePriceFloat(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setSalePriceWithQuantityId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setSavingsFloat(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setStartDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTieredSalePriceId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(CatalogPricePricing entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so after insert getId returns it, e.g.
        // a rowid of 42 makes getId() 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CatalogPricePricing entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogPricePricing entity) {
        // Reports whether the entity carries an id; a row with a null id has no key to look it up
        // by.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on these entities.
        return true;
    }

}
