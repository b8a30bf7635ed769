/*
 * Maps CatalogPriceOffer objects to rows of the CATALOG_PRICE_OFFER SQLite table for greenDAO's
 * AbstractDao, which drives inserts, loads and updates through the hooks below. Writing goes
 * through bindValues, which copies the 21 entity fields into statement parameters 1 to 21. Reading
 * goes through readKey and the two readEntity methods, which take the same fields back from cursor
 * columns offset+0 to offset+20. Both directions depend on the column order fixed by Properties
 * and createTable, so all of them must change together. After an insert, updateKeyAfterInsert
 * copies SQLite's row id into the entity, and attachEntity gives entities the session this DAO was
 * built with.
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
 * DAO for table "CATALOG_PRICE_OFFER" (greenDAO, generated form).
 */
public class CatalogPriceOfferDao extends AbstractDao<CatalogPriceOffer, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell the name out
     * rather than reading this constant.
     */
    public static final String TABLENAME = "CATALOG_PRICE_OFFER";

    /**
     * Properties of entity CatalogPriceOffer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which equals the cursor column at
         * offset+ordinal and the bind index ordinal+1. For example, Sku has ordinal 7, so it is
         * read from offset+7 and bound at index 8. The true flag marks Id as the primary key,
         * stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImageUrl = new Property(1, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property OfferId = new Property(2, String.class, "offerId", false, "OFFER_ID");
        public final static Property PopId = new Property(3, String.class, "popId", false, "POP_ID");
        public final static Property UniqueId = new Property(4, String.class, "uniqueId", false, "UNIQUE_ID");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property SalesPitch = new Property(6, String.class, "salesPitch", false, "SALES_PITCH");
        public final static Property Sku = new Property(7, String.class, "sku", false, "SKU");
        public final static Property PopTitle = new Property(8, String.class, "popTitle", false, "POP_TITLE");
        public final static Property PopSubcopy = new Property(9, String.class, "popSubcopy", false, "POP_SUBCOPY");
        public final static Property PopLandingPageLinkUrl = new Property(10, String.class, "popLandingPageLinkUrl", false, "POP_LANDING_PAGE_LINK_URL");
        public final static Property PopLandingPageLinkTitle = new Property(11, String.class, "popLandingPageLinkTitle", false, "POP_LANDING_PAGE_LINK_TITLE");
        public final static Property PopLegalPopUrl = new Property(12, String.class, "popLegalPopUrl", false, "POP_LEGAL_POP_URL");
        public final static Property PopLegalHtmlText = new Property(13, String.class, "popLegalHtmlText", false, "POP_LEGAL_HTML_TEXT");
        public final static Property DisplayName = new Property(14, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property CartDisplayName = new Property(15, String.class, "cartDisplayName", false, "CART_DISPLAY_NAME");
        public final static Property CartDisplayDesc = new Property(16, String.class, "cartDisplayDesc", false, "CART_DISPLAY_DESC");
        public final static Property OrderConfirmDesc = new Property(17, String.class, "orderConfirmDesc", false, "ORDER_CONFIRM_DESC");
        public final static Property DisplayPricingSubText = new Property(18, String.class, "displayPricingSubText", false, "DISPLAY_PRICING_SUB_TEXT");
        public final static Property FinancingDuration = new Property(19, String.class, "financingDuration", false, "FINANCING_DURATION");
        /**
         * The only Long column besides Id. It is read with getLong and bound with bindLong, unlike
         * the String columns before it.
         */
        public final static Property CatalogPricePricingId = new Property(20, Long.class, "catalogPricePricingId", false, "CATALOG_PRICE_PRICING_ID");
    }

    /**
     * Session handed to entities in attachEntity; it stays null when the one-argument constructor
     * is used.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession null, so attachEntity passes null to each entity's __setDaoSession.
     */
    public CatalogPriceOfferDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session both in the base class and in this DAO's own field, which attachEntity
     * reads.
     */
    public CatalogPriceOfferDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS
        // "CATALOG_PRICE_OFFER", so running it on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes the id an alias of SQLite's row id, so a row inserted with
        // a null id gets an id assigned by SQLite. The column order here is the order readEntity
        // reads.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_PRICE_OFFER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"IMAGE_URL\" TEXT," + // 1: imageUrl
                "\"OFFER_ID\" TEXT," + // 2: offerId
                "\"POP_ID\" TEXT," + // 3: popId
                "\"UNIQUE_ID\" TEXT," + // 4: uniqueId
                "\"TYPE\" TEXT," + // 5: type
                "\"SALES_PITCH\" TEXT," + // 6: salesPitch
                "\"SKU\" TEXT," + // 7: sku
                "\"POP_TITLE\" TEXT," + // 8: popTitle
                "\"POP_SUBCOPY\" TEXT," + // 9: popSubcopy
                "\"POP_LANDING_PAGE_LINK_URL\" TEXT," + // 10: popLandingPageLinkUrl
                "\"POP_LANDING_PAGE_LINK_TITLE\" TEXT," + // 11: popLandingPageLinkTitle
                "\"POP_LEGAL_POP_URL\" TEXT," + // 12: popLegalPopUrl
                "\"POP_LEGAL_HTML_TEXT\" TEXT," + // 13: popLegalHtmlText
                "\"DISPLAY_NAME\" TEXT," + // 14: displayName
                "\"CART_DISPLAY_NAME\" TEXT," + // 15: cartDisplayName
                "\"CART_DISPLAY_DESC\" TEXT," + // 16: cartDisplayDesc
                "\"ORDER_CONFIRM_DESC\" TEXT," + // 17: orderConfirmDesc
                "\"DISPLAY_PRICING_SUB_TEXT\" TEXT," + // 18: displayPricingSubText
                "\"FINANCING_DURATION\" TEXT," + // 19: financingDuration
                "\"CATALOG_PRICE_PRICING_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true,
        // it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_PRICE_OFFER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogPriceOffer entity) {
        // greenDAO may reuse a compiled statement for many entities. Clearing first keeps a field
        // that is null now from inheriting the previous entity's value, and each skipped bind
        // below then leaves its parameter as SQL NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id is left unbound, so an insert writes NULL to _id and SQLite picks the row id,
        // which updateKeyAfterInsert then stores back.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String imageUrl_ = entity.getImageUrl();
        if (imageUrl_ != null) {
            stmt.bindString(2, imageUrl_);
        }

        String offerId_ = entity.getOfferId();
        if (offerId_ != null) {
            stmt.bindString(3, offerId_);
        }

        String popId_ = entity.getPopId();
        if (popId_ != null) {
            stmt.bindString(4, popId_);
        }

        String uniqueId_ = entity.getUniqueId();
        if (uniqueId_ != null) {
            stmt.bindString(5, uniqueId_);
        }

        String type_ = entity.getType();
        if (type_ != null) {
            stmt.bindString(6, type_);
        }

        String salesPitch_ = entity.getSalesPitch();
        if (salesPitch_ != null) {
            stmt.bindString(7, salesPitch_);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            stmt.bindString(8, sku_);
        }

        String popTitle_ = entity.getPopTitle();
        if (popTitle_ != null) {
            stmt.bindString(9, popTitle_);
        }

        String popSubcopy_ = entity.getPopSubcopy();
        if (popSubcopy_ != null) {
            stmt.bindString(10, popSubcopy_);
        }

        String popLandingPageLinkUrl_ = entity.getPopLandingPageLinkUrl();
        if (popLandingPageLinkUrl_ != null) {
            stmt.bindString(11, popLandingPageLinkUrl_);
        }

        String popLandingPageLinkTitle_ = entity.getPopLandingPageLinkTitle();
        if (popLandingPageLinkTitle_ != null) {
            stmt.bindString(12, popLandingPageLinkTitle_);
        }

        String popLegalPopUrl_ = entity.getPopLegalPopUrl();
        if (popLegalPopUrl_ != null) {
            stmt.bindString(13, popLegalPopUrl_);
        }

        String popLegalHtmlText_ = entity.getPopLegalHtmlText();
        if (popLegalHtmlText_ != null) {
            stmt.bindString(14, popLegalHtmlText_);
        }

        String displayName_ = entity.getDisplayName();
        if (displayName_ != null) {
            stmt.bindString(15, displayName_);
        }

        String cartDisplayName_ = entity.getCartDisplayName();
        if (cartDisplayName_ != null) {
            stmt.bindString(16, cartDisplayName_);
        }

        String cartDisplayDesc_ = entity.getCartDisplayDesc();
        if (cartDisplayDesc_ != null) {
            stmt.bindString(17, cartDisplayDesc_);
        }

        String orderConfirmDesc_ = entity.getOrderConfirmDesc();
        if (orderConfirmDesc_ != null) {
            stmt.bindString(18, orderConfirmDesc_);
        }

        String displayPricingSubText_ = entity.getDisplayPricingSubText();
        if (displayPricingSubText_ != null) {
            stmt.bindString(19, displayPricingSubText_);
        }

        String financingDuration_ = entity.getFinancingDuration();
        if (financingDuration_ != null) {
            stmt.bindString(20, financingDuration_);
        }

        // Bound at index 21, one past its ordinal 20, following the same rule as every bind in
        // this method.
        Long catalogPricePricingId_ = entity.getCatalogPricePricingId();
        if (catalogPricePricingId_ != null) {
            stmt.bindLong(21, catalogPricePricingId_);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement. A column
     * added to one overload must be added to the other at the same index, or the two paths will
     * write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogPriceOffer entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String imageUrl_ = entity.getImageUrl();
        if (imageUrl_ != null) {
            stmt.bindString(2, imageUrl_);
        }

        String offerId_ = entity.getOfferId();
        if (offerId_ != null) {
            stmt.bindString(3, offerId_);
        }

        String popId_ = entity.getPopId();
        if (popId_ != null) {
            stmt.bindString(4, popId_);
        }

        String uniqueId_ = entity.getUniqueId();
        if (uniqueId_ != null) {
            stmt.bindString(5, uniqueId_);
        }

        String type_ = entity.getType();
        if (type_ != null) {
            stmt.bindString(6, type_);
        }

        String salesPitch_ = entity.getSalesPitch();
        if (salesPitch_ != null) {
            stmt.bindString(7, salesPitch_);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            stmt.bindString(8, sku_);
        }

        String popTitle_ = entity.getPopTitle();
        if (popTitle_ != null) {
            stmt.bindString(9, popTitle_);
        }

        String popSubcopy_ = entity.getPopSubcopy();
        if (popSubcopy_ != null) {
            stmt.bindString(10, popSubcopy_);
        }

        String popLandingPageLinkUrl_ = entity.getPopLandingPageLinkUrl();
        if (popLandingPageLinkUrl_ != null) {
            stmt.bindString(11, popLandingPageLinkUrl_);
        }

        String popLandingPageLinkTitle_ = entity.getPopLandingPageLinkTitle();
        if (popLandingPageLinkTitle_ != null) {
            stmt.bindString(12, popLandingPageLinkTitle_);
        }

        String popLegalPopUrl_ = entity.getPopLegalPopUrl();
        if (popLegalPopUrl_ != null) {
            stmt.bindString(13, popLegalPopUrl_);
        }

        String popLegalHtmlText_ = entity.getPopLegalHtmlText();
        if (popLegalHtmlText_ != null) {
            stmt.bindString(14, popLegalHtmlText_);
        }

        String displayName_ = entity.getDisplayName();
        if (displayName_ != null) {
            stmt.bindString(15, displayName_);
        }

        String cartDisplayName_ = entity.getCartDisplayName();
        if (cartDisplayName_ != null) {
            stmt.bindString(16, cartDisplayName_);
        }

        String cartDisplayDesc_ = entity.getCartDisplayDesc();
        if (cartDisplayDesc_ != null) {
            stmt.bindString(17, cartDisplayDesc_);
        }

        String orderConfirmDesc_ = entity.getOrderConfirmDesc();
        if (orderConfirmDesc_ != null) {
            stmt.bindString(18, orderConfirmDesc_);
        }

        String displayPricingSubText_ = entity.getDisplayPricingSubText();
        if (displayPricingSubText_ != null) {
            stmt.bindString(19, displayPricingSubText_);
        }

        String financingDuration_ = entity.getFinancingDuration();
        if (financingDuration_ != null) {
            stmt.bindString(20, financingDuration_);
        }

        Long catalogPricePricingId_ = entity.getCatalogPricePricingId();
        if (catalogPricePricingId_ != null) {
            stmt.bindLong(21, catalogPricePricingId_);
        }
    }

    /**
     * Runs the base attach first, then gives the entity this DAO's session. If the DAO was built
     * without a session, the entity receives null.
     */
    @Override
    protected final void attachEntity(CatalogPriceOffer entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0. isNull is tested first because getLong cannot
        // represent SQL NULL, so a missing key comes back as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CatalogPriceOffer readEntity(Cursor cursor, int offset) {
        // The offset lets these columns sit after others in a cursor, as in a joined query. With
        // offset 3, for example, id comes from column 3 and catalogPricePricingId from column 23.
        // The arguments follow the constructor's parameter order, which must stay in step with the
        // column order.
        CatalogPriceOffer entity = new CatalogPriceOffer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imageUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // offerId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // popId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uniqueId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // salesPitch
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sku
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // popTitle
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // popSubcopy
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // popLandingPageLinkUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // popLandingPageLinkTitle
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // popLegalPopUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // popLegalHtmlText
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // displayName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // cartDisplayName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // cartDisplayDesc
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // orderConfirmDesc
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // displayPricingSubText
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // financingDuration
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20) // catalogPricePricingId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CatalogPriceOffer entity, int offset) {
        // Fills an existing entity in place, as when reloading one that is already loaded. Every
        // field is set, so none keeps a stale value, and NULL columns become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImageUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOfferId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPopId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUniqueId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSalesPitch(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSku(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPopTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPopSubcopy(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPopLandingPageLinkUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPopLandingPageLinkTitle(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPopLegalPopUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPopLegalHtmlText(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDisplayName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCartDisplayName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCartDisplayDesc(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOrderConfirmDesc(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDisplayPricingSubText(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFinancingDuration(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCatalogPricePricingId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(CatalogPriceOffer entity, long rowId) {
        // Receives the row id SQLite returned for the insert, so an entity inserted with a null id
        // learns its assigned key. For example, a row id of 17 becomes getId() 17 and is also
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CatalogPriceOffer entity) {
        // Returns null for a null entity instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogPriceOffer entity) {
        // Needs a non-null entity. A null id means the entity has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares entities of this DAO as updateable, which matches their receiving a session in
        // attachEntity.
        return true;
    }

}
