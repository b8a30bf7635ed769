/*
 * Maps CatalogPriceProductOffer entities to the CATALOG_PRICE_PRODUCT_OFFER SQLite table for
 * greenDAO's AbstractDao. Four places share one column order: the Properties ordinals, the CREATE
 * TABLE statement, the 1-based indexes in both bindValues overloads, and the cursor offsets in
 * readKey and readEntity. A column added or moved in one of them must be changed in all. Writes go
 * from the entity through bindValues into a statement; reads go from a cursor through readEntity
 * and then attachEntity, which gives the entity the session its lazy pricing relation needs. The
 * class also answers the to-many lookup of offers by catalogPriceOfferId through one cached query.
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
 * DAO for table "CATALOG_PRICE_PRODUCT_OFFER" (greenDAO, generated form).
 */
public class CatalogPriceProductOfferDao extends AbstractDao<CatalogPriceProductOffer, Long> {

    public static final String TABLENAME = "CATALOG_PRICE_PRODUCT_OFFER";

    /**
     * Properties of entity CatalogPriceProductOffer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is also the cursor offset in readEntity and one
         * less than the bind index; true marks the primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatalogPriceOfferId = new Property(1, Long.class, "catalogPriceOfferId", false, "CATALOG_PRICE_OFFER_ID");
        public final static Property CatalogPricePricingId = new Property(2, Long.class, "catalogPricePricingId", false, "CATALOG_PRICE_PRICING_ID");
        public final static Property DisplayDesc = new Property(3, String.class, "displayDesc", false, "DISPLAY_DESC");
        public final static Property DisplayName = new Property(4, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property DisplayPricingSubText = new Property(5, String.class, "displayPricingSubText", false, "DISPLAY_PRICING_SUB_TEXT");
        public final static Property PdpUrl = new Property(6, String.class, "pdpUrl", false, "PDP_URL");
        public final static Property ProductImageUrl = new Property(7, String.class, "productImageUrl", false, "PRODUCT_IMAGE_URL");
        public final static Property Sku = new Property(8, String.class, "sku", false, "SKU");
        public final static Property ThumbnailImageUrl = new Property(9, String.class, "thumbnailImageUrl", false, "THUMBNAIL_IMAGE_URL");
    }

    private DaoSession daoSession;

    /**
     * Built on the first call to _queryCatalogPriceOffer_CatalogPriceProductOfferList and then
     * reused for every offer id.
     */
    private Query<CatalogPriceProductOffer> catalogPriceOffer_CatalogPriceProductOfferListQuery;

    public CatalogPriceProductOfferDao(DaoConfig config) {
        super(config);
    }

    /**
     * Only this constructor keeps the session. With the one-argument constructor daoSession stays
     * null, attachEntity hands entities null, and they remain detached.
     */
    public CatalogPriceProductOfferDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, SQLite rejects it in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so inserting a
        // null id gets a generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_PRICE_PRODUCT_OFFER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CATALOG_PRICE_OFFER_ID\" INTEGER," + // 1: catalogPriceOfferId
                "\"CATALOG_PRICE_PRICING_ID\" INTEGER," + // 2: catalogPricePricingId
                "\"DISPLAY_DESC\" TEXT," + // 3: displayDesc
                "\"DISPLAY_NAME\" TEXT," + // 4: displayName
                "\"DISPLAY_PRICING_SUB_TEXT\" TEXT," + // 5: displayPricingSubText
                "\"PDP_URL\" TEXT," + // 6: pdpUrl
                "\"PRODUCT_IMAGE_URL\" TEXT," + // 7: productImageUrl
                "\"SKU\" TEXT," + // 8: sku
                "\"THUMBNAIL_IMAGE_URL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_PRICE_PRODUCT_OFFER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogPriceProductOffer entity) {
        // Clearing first matters because statements are reused. Each null field below is skipped,
        // so without the clear it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind indexes are 1-based, so each one is the Property ordinal plus one: id has
            // ordinal 0 and index 1, and sku has ordinal 8 and index 9.
            stmt.bindLong(1, id_);
        }

        Long catalogPriceOfferId_ = entity.getCatalogPriceOfferId();
        if (catalogPriceOfferId_ != null) {
            stmt.bindLong(2, catalogPriceOfferId_);
        }

        Long catalogPricePricingId_ = entity.getCatalogPricePricingId();
        if (catalogPricePricingId_ != null) {
            stmt.bindLong(3, catalogPricePricingId_);
        }

        String displayDesc_ = entity.getDisplayDesc();
        if (displayDesc_ != null) {
            stmt.bindString(4, displayDesc_);
        }

        String displayName_ = entity.getDisplayName();
        if (displayName_ != null) {
            stmt.bindString(5, displayName_);
        }

        String displayPricingSubText_ = entity.getDisplayPricingSubText();
        if (displayPricingSubText_ != null) {
            stmt.bindString(6, displayPricingSubText_);
        }

        String pdpUrl_ = entity.getPdpUrl();
        if (pdpUrl_ != null) {
            stmt.bindString(7, pdpUrl_);
        }

        String productImageUrl_ = entity.getProductImageUrl();
        if (productImageUrl_ != null) {
            stmt.bindString(8, productImageUrl_);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            stmt.bindString(9, sku_);
        }

        String thumbnailImageUrl_ = entity.getThumbnailImageUrl();
        if (thumbnailImageUrl_ != null) {
            stmt.bindString(10, thumbnailImageUrl_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogPriceProductOffer entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; the
        // two must stay identical in indexes and null handling.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPriceOfferId_ = entity.getCatalogPriceOfferId();
        if (catalogPriceOfferId_ != null) {
            stmt.bindLong(2, catalogPriceOfferId_);
        }

        Long catalogPricePricingId_ = entity.getCatalogPricePricingId();
        if (catalogPricePricingId_ != null) {
            stmt.bindLong(3, catalogPricePricingId_);
        }

        String displayDesc_ = entity.getDisplayDesc();
        if (displayDesc_ != null) {
            stmt.bindString(4, displayDesc_);
        }

        String displayName_ = entity.getDisplayName();
        if (displayName_ != null) {
            stmt.bindString(5, displayName_);
        }

        String displayPricingSubText_ = entity.getDisplayPricingSubText();
        if (displayPricingSubText_ != null) {
            stmt.bindString(6, displayPricingSubText_);
        }

        String pdpUrl_ = entity.getPdpUrl();
        if (pdpUrl_ != null) {
            stmt.bindString(7, pdpUrl_);
        }

        String productImageUrl_ = entity.getProductImageUrl();
        if (productImageUrl_ != null) {
            stmt.bindString(8, productImageUrl_);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            stmt.bindString(9, sku_);
        }

        String thumbnailImageUrl_ = entity.getThumbnailImageUrl();
        if (thumbnailImageUrl_ != null) {
            stmt.bindString(10, thumbnailImageUrl_);
        }
    }

    @Override
    protected final void attachEntity(CatalogPriceProductOffer entity) {
        super.attachEntity(entity);
        // Runs after the base class has processed the entity and gives it this DAO's session, so
        // its relation getter and active methods work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset; offset is nonzero
        // when other columns come before them in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CatalogPriceProductOffer readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column becomes a null field rather
        // than a primitive read from the cursor.
        CatalogPriceProductOffer entity = new CatalogPriceProductOffer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // catalogPriceOfferId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // catalogPricePricingId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // displayDesc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // displayName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // displayPricingSubText
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pdpUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productImageUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sku
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // thumbnailImageUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CatalogPriceProductOffer entity, int offset) {
        // Overwrites an existing instance in place with the row's values, setting a field to null
        // where its column is NULL. A changed pricing id here makes the entity's next
        // getCatalogPricePricing reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogPriceOfferId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCatalogPricePricingId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDisplayDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDisplayName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDisplayPricingSubText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPdpUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSku(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setThumbnailImageUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(CatalogPriceProductOffer entity, long rowId) {
        // Copies SQLite's new rowid into the entity so a later update or delete can find the row.
        // For example, inserting with a null id that receives rowid 42 leaves getId() returning
        // 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CatalogPriceProductOffer entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogPriceProductOffer entity) {
        // A null id means the entity has not been given a row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "catalogPriceProductOfferList" to-many relationship of CatalogPriceOffer. */
    public List<CatalogPriceProductOffer> _queryCatalogPriceOffer_CatalogPriceProductOfferList(Long catalogPriceOfferId) {
        // The build is locked so two threads cannot both create the query; the shared Query itself
        // is never run directly.
        synchronized (this) {
            if (catalogPriceOffer_CatalogPriceProductOfferListQuery == null) {
                QueryBuilder<CatalogPriceProductOffer> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real offer id is supplied on each
                // call below.
                queryBuilder.where(Properties.CatalogPriceOfferId.eq(null));
                catalogPriceOffer_CatalogPriceProductOfferListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter here does not
        // disturb a call running on another thread.
        Query<CatalogPriceProductOffer> query = catalogPriceOffer_CatalogPriceProductOfferListQuery.forCurrentThread();
        query.setParameter(0, catalogPriceOfferId);
        return query.list();
    }

}
