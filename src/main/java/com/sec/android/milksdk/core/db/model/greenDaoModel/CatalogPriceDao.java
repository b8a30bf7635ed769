/*
 * Maps CatalogPrice entities to rows of the CATALOG_PRICE SQLite table through greenDAO, and also
 * loads each row together with seven related entities in a single joined query. One column order,
 * indexes 0 to 17, is shared by Properties, the CREATE TABLE statement, both bindValues overloads
 * (which add one, because statement indexes start at 1) and both readEntity methods (which add the
 * cursor offset). Deep loading works in two steps: getSelectDeep builds and caches a SELECT with
 * LEFT JOINs, and loadCurrentDeep then walks the joined row in the same column order. Deep loading
 * and attachEntity both use the stored DaoSession, so they need the two-argument constructor.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/** 
 * DAO for table "CATALOG_PRICE".
*/
public class CatalogPriceDao extends AbstractDao<CatalogPrice, Long> {

    /**
     * createTable, dropTable and getSelectDeep spell the table name out literally instead of using
     * this constant, so renaming the table means editing each of those strings.
     */
    public static final String TABLENAME = "CATALOG_PRICE";

    /**
     * Properties of entity CatalogPrice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column index. For example, Sku has ordinal 1, so it is
         * read from cursor position offset + 1 and bound at statement index 2. Id is the only
         * property flagged as primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sku = new Property(1, String.class, "sku", false, "SKU");
        public final static Property DisplayName = new Property(2, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property ThumbnailImageUrl = new Property(3, String.class, "thumbnailImageUrl", false, "THUMBNAIL_IMAGE_URL");
        public final static Property ProductImageUrl = new Property(4, String.class, "productImageUrl", false, "PRODUCT_IMAGE_URL");
        public final static Property DrType = new Property(5, String.class, "drType", false, "DR_TYPE");
        /**
         * The nullable Boolean is stored as an INTEGER column: true becomes 1, false becomes 0 and
         * null stays NULL.
         */
        public final static Property PurchaseEnabled = new Property(6, Boolean.class, "purchaseEnabled", false, "PURCHASE_ENABLED");
        /**
         * This column and the six other Long *Id columns after it hold the "_id" values of rows in
         * other tables; getSelectDeep joins on each of them.
         */
        public final static Property CatalogPriceFutureDealPriceId = new Property(7, Long.class, "catalogPriceFutureDealPriceId", false, "CATALOG_PRICE_FUTURE_DEAL_PRICE_ID");
        public final static Property CatalogPriceInventoryId = new Property(8, Long.class, "catalogPriceInventoryId", false, "CATALOG_PRICE_INVENTORY_ID");
        public final static Property CatalogSalesPitchBgColorId = new Property(9, Long.class, "catalogSalesPitchBgColorId", false, "CATALOG_SALES_PITCH_BG_COLOR_ID");
        /**
         * The column name is CATALOG_PRICE_HAINFO_ID, while the joined table is
         * CATALOG_PRICING_HAINFO (alias T4). Both spellings must be kept as they are.
         */
        public final static Property CatalogPriceHAInfoId = new Property(10, Long.class, "catalogPriceHAInfoId", false, "CATALOG_PRICE_HAINFO_ID");
        public final static Property CatalogPriceRewardsInfoId = new Property(11, Long.class, "catalogPriceRewardsInfoId", false, "CATALOG_PRICE_REWARDS_INFO_ID");
        public final static Property FinancingInfoId = new Property(12, Long.class, "financingInfoId", false, "FINANCING_INFO_ID");
        public final static Property CatalogPricePricingId = new Property(13, Long.class, "catalogPricePricingId", false, "CATALOG_PRICE_PRICING_ID");
        public final static Property CatalogPriceSalesPitch = new Property(14, String.class, "catalogPriceSalesPitch", false, "CATALOG_PRICE_SALES_PITCH");
        public final static Property CatalogPriceSalesPitchTitle = new Property(15, String.class, "catalogPriceSalesPitchTitle", false, "CATALOG_PRICE_SALES_PITCH_TITLE");
        public final static Property CatalogPriceSalesPitchIcon = new Property(16, String.class, "catalogPriceSalesPitchIcon", false, "CATALOG_PRICE_SALES_PITCH_ICON");
        public final static Property CatalogPriceSalesPitchTextColor = new Property(17, String.class, "catalogPriceSalesPitchTextColor", false, "CATALOG_PRICE_SALES_PITCH_TEXT_COLOR");
    }

    /**
     * Set only by the two-argument constructor. attachEntity, getSelectDeep and loadCurrentDeep
     * all dereference it, so with the one-argument constructor it stays null and those paths
     * cannot work.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession null, so entities are attached without a session and the deep-loading
     * methods cannot be used.
     */
    public CatalogPriceDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes both to the superclass and to this field, because the field is what
     * attachEntity and the deep-loading methods read.
     */
    public CatalogPriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same optional prefix is applied to the table and to every index. With ifNotExists
        // true, the whole method can run again on an existing schema; with false, a second run
        // fails on the first CREATE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals and the positions used by
        // bindValues and readEntity. Adding a column means changing all of them together.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_PRICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SKU\" TEXT," + // 1: sku
                "\"DISPLAY_NAME\" TEXT," + // 2: displayName
                "\"THUMBNAIL_IMAGE_URL\" TEXT," + // 3: thumbnailImageUrl
                "\"PRODUCT_IMAGE_URL\" TEXT," + // 4: productImageUrl
                "\"DR_TYPE\" TEXT," + // 5: drType
                "\"PURCHASE_ENABLED\" INTEGER," + // 6: purchaseEnabled
                "\"CATALOG_PRICE_FUTURE_DEAL_PRICE_ID\" INTEGER," + // 7: catalogPriceFutureDealPriceId
                "\"CATALOG_PRICE_INVENTORY_ID\" INTEGER," + // 8: catalogPriceInventoryId
                "\"CATALOG_SALES_PITCH_BG_COLOR_ID\" INTEGER," + // 9: catalogSalesPitchBgColorId
                "\"CATALOG_PRICE_HAINFO_ID\" INTEGER," + // 10: catalogPriceHAInfoId
                "\"CATALOG_PRICE_REWARDS_INFO_ID\" INTEGER," + // 11: catalogPriceRewardsInfoId
                "\"FINANCING_INFO_ID\" INTEGER," + // 12: financingInfoId
                "\"CATALOG_PRICE_PRICING_ID\" INTEGER," + // 13: catalogPricePricingId
                "\"CATALOG_PRICE_SALES_PITCH\" TEXT," + // 14: catalogPriceSalesPitch
                "\"CATALOG_PRICE_SALES_PITCH_TITLE\" TEXT," + // 15: catalogPriceSalesPitchTitle
                "\"CATALOG_PRICE_SALES_PITCH_ICON\" TEXT," + // 16: catalogPriceSalesPitchIcon
                "\"CATALOG_PRICE_SALES_PITCH_TEXT_COLOR\" TEXT);"); // 17: catalogPriceSalesPitchTextColor
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATALOG_PRICE__id ON \"CATALOG_PRICE\"" +
                " (\"_id\" ASC);");
        // Besides the key, indexes cover SKU and each of the seven foreign-id columns that
        // getSelectDeep joins on.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATALOG_PRICE_SKU ON \"CATALOG_PRICE\"" +
                " (\"SKU\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATALOG_PRICE_CATALOG_PRICE_FUTURE_DEAL_PRICE_ID ON \"CATALOG_PRICE\"" +
                " (\"CATALOG_PRICE_FUTURE_DEAL_PRICE_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATALOG_PRICE_CATALOG_PRICE_INVENTORY_ID ON \"CATALOG_PRICE\"" +
                " (\"CATALOG_PRICE_INVENTORY_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATALOG_PRICE_CATALOG_SALES_PITCH_BG_COLOR_ID ON \"CATALOG_PRICE\"" +
                " (\"CATALOG_SALES_PITCH_BG_COLOR_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATALOG_PRICE_CATALOG_PRICE_HAINFO_ID ON \"CATALOG_PRICE\"" +
                " (\"CATALOG_PRICE_HAINFO_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATALOG_PRICE_CATALOG_PRICE_REWARDS_INFO_ID ON \"CATALOG_PRICE\"" +
                " (\"CATALOG_PRICE_REWARDS_INFO_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATALOG_PRICE_FINANCING_INFO_ID ON \"CATALOG_PRICE\"" +
                " (\"FINANCING_INFO_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATALOG_PRICE_CATALOG_PRICE_PRICING_ID ON \"CATALOG_PRICE\"" +
                " (\"CATALOG_PRICE_PRICING_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping a table also drops the indexes created on it in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_PRICE\"";
        db.execSQL(sql);
    }

    /**
     * Binds every entity field to its 1-based statement index, which is the Property ordinal plus
     * one; for example, drType has ordinal 5 and binds at index 6. A null field is skipped, so its
     * parameter stays NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogPrice entity) {
        // Clearing the bindings first means a field that is null in this entity is written as
        // NULL, instead of reusing a value left over from the previous entity bound to the same
        // reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL. For an INTEGER PRIMARY KEY, SQLite then assigns a
        // new rowid, which updateKeyAfterInsert copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(2, sku);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(3, displayName);
        }
 
        String thumbnailImageUrl = entity.getThumbnailImageUrl();
        if (thumbnailImageUrl != null) {
            stmt.bindString(4, thumbnailImageUrl);
        }
 
        String productImageUrl = entity.getProductImageUrl();
        if (productImageUrl != null) {
            stmt.bindString(5, productImageUrl);
        }
 
        String drType = entity.getDrType();
        if (drType != null) {
            stmt.bindString(6, drType);
        }
 
        Boolean purchaseEnabled = entity.getPurchaseEnabled();
        if (purchaseEnabled != null) {
            // The Boolean is converted to 1 or 0 here; readEntity reverses this with getShort !=
            // 0, so any nonzero stored value reads back as true.
            stmt.bindLong(7, purchaseEnabled ? 1L: 0L);
        }
 
        Long catalogPriceFutureDealPriceId = entity.getCatalogPriceFutureDealPriceId();
        if (catalogPriceFutureDealPriceId != null) {
            stmt.bindLong(8, catalogPriceFutureDealPriceId);
        }
 
        Long catalogPriceInventoryId = entity.getCatalogPriceInventoryId();
        if (catalogPriceInventoryId != null) {
            stmt.bindLong(9, catalogPriceInventoryId);
        }
 
        Long catalogSalesPitchBgColorId = entity.getCatalogSalesPitchBgColorId();
        if (catalogSalesPitchBgColorId != null) {
            stmt.bindLong(10, catalogSalesPitchBgColorId);
        }
 
        Long catalogPriceHAInfoId = entity.getCatalogPriceHAInfoId();
        if (catalogPriceHAInfoId != null) {
            stmt.bindLong(11, catalogPriceHAInfoId);
        }
 
        Long catalogPriceRewardsInfoId = entity.getCatalogPriceRewardsInfoId();
        if (catalogPriceRewardsInfoId != null) {
            stmt.bindLong(12, catalogPriceRewardsInfoId);
        }
 
        Long financingInfoId = entity.getFinancingInfoId();
        if (financingInfoId != null) {
            stmt.bindLong(13, financingInfoId);
        }
 
        Long catalogPricePricingId = entity.getCatalogPricePricingId();
        if (catalogPricePricingId != null) {
            stmt.bindLong(14, catalogPricePricingId);
        }
 
        String catalogPriceSalesPitch = entity.getCatalogPriceSalesPitch();
        if (catalogPriceSalesPitch != null) {
            stmt.bindString(15, catalogPriceSalesPitch);
        }
 
        String catalogPriceSalesPitchTitle = entity.getCatalogPriceSalesPitchTitle();
        if (catalogPriceSalesPitchTitle != null) {
            stmt.bindString(16, catalogPriceSalesPitchTitle);
        }
 
        String catalogPriceSalesPitchIcon = entity.getCatalogPriceSalesPitchIcon();
        if (catalogPriceSalesPitchIcon != null) {
            stmt.bindString(17, catalogPriceSalesPitchIcon);
        }
 
        String catalogPriceSalesPitchTextColor = entity.getCatalogPriceSalesPitchTextColor();
        if (catalogPriceSalesPitchTextColor != null) {
            stmt.bindString(18, catalogPriceSalesPitchTextColor);
        }
    }

    /**
     * This is the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement. Both overloads must keep the same indexes and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogPrice entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(2, sku);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(3, displayName);
        }
 
        String thumbnailImageUrl = entity.getThumbnailImageUrl();
        if (thumbnailImageUrl != null) {
            stmt.bindString(4, thumbnailImageUrl);
        }
 
        String productImageUrl = entity.getProductImageUrl();
        if (productImageUrl != null) {
            stmt.bindString(5, productImageUrl);
        }
 
        String drType = entity.getDrType();
        if (drType != null) {
            stmt.bindString(6, drType);
        }
 
        Boolean purchaseEnabled = entity.getPurchaseEnabled();
        if (purchaseEnabled != null) {
            stmt.bindLong(7, purchaseEnabled ? 1L: 0L);
        }
 
        Long catalogPriceFutureDealPriceId = entity.getCatalogPriceFutureDealPriceId();
        if (catalogPriceFutureDealPriceId != null) {
            stmt.bindLong(8, catalogPriceFutureDealPriceId);
        }
 
        Long catalogPriceInventoryId = entity.getCatalogPriceInventoryId();
        if (catalogPriceInventoryId != null) {
            stmt.bindLong(9, catalogPriceInventoryId);
        }
 
        Long catalogSalesPitchBgColorId = entity.getCatalogSalesPitchBgColorId();
        if (catalogSalesPitchBgColorId != null) {
            stmt.bindLong(10, catalogSalesPitchBgColorId);
        }
 
        Long catalogPriceHAInfoId = entity.getCatalogPriceHAInfoId();
        if (catalogPriceHAInfoId != null) {
            stmt.bindLong(11, catalogPriceHAInfoId);
        }
 
        Long catalogPriceRewardsInfoId = entity.getCatalogPriceRewardsInfoId();
        if (catalogPriceRewardsInfoId != null) {
            stmt.bindLong(12, catalogPriceRewardsInfoId);
        }
 
        Long financingInfoId = entity.getFinancingInfoId();
        if (financingInfoId != null) {
            stmt.bindLong(13, financingInfoId);
        }
 
        Long catalogPricePricingId = entity.getCatalogPricePricingId();
        if (catalogPricePricingId != null) {
            stmt.bindLong(14, catalogPricePricingId);
        }
 
        String catalogPriceSalesPitch = entity.getCatalogPriceSalesPitch();
        if (catalogPriceSalesPitch != null) {
            stmt.bindString(15, catalogPriceSalesPitch);
        }
 
        String catalogPriceSalesPitchTitle = entity.getCatalogPriceSalesPitchTitle();
        if (catalogPriceSalesPitchTitle != null) {
            stmt.bindString(16, catalogPriceSalesPitchTitle);
        }
 
        String catalogPriceSalesPitchIcon = entity.getCatalogPriceSalesPitchIcon();
        if (catalogPriceSalesPitchIcon != null) {
            stmt.bindString(17, catalogPriceSalesPitchIcon);
        }
 
        String catalogPriceSalesPitchTextColor = entity.getCatalogPriceSalesPitchTextColor();
        if (catalogPriceSalesPitchTextColor != null) {
            stmt.bindString(18, catalogPriceSalesPitchTextColor);
        }
    }

    /**
     * After the base class has handled the entity, this gives the entity the DAO's session so the
     * entity itself can reach the other DAOs.
     */
    @Override
    protected final void attachEntity(CatalogPrice entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is the first column of this table's block, at offset + 0; a NULL there yields a null
     * key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 18 columns that start at the given offset, passing them to the
     * constructor in column order. Each column is checked with isNull first, so a NULL becomes a
     * null field instead of a 0 or false default.
     */
    @Override
    public CatalogPrice readEntity(Cursor cursor, int offset) {
        CatalogPrice entity = new CatalogPrice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sku
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // displayName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumbnailImageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productImageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // drType
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // purchaseEnabled
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // catalogPriceFutureDealPriceId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // catalogPriceInventoryId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // catalogSalesPitchBgColorId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // catalogPriceHAInfoId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // catalogPriceRewardsInfoId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // financingInfoId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // catalogPricePricingId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // catalogPriceSalesPitch
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // catalogPriceSalesPitchTitle
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // catalogPriceSalesPitchIcon
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // catalogPriceSalesPitchTextColor
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the cursor, including setting fields to
     * null where the column is NULL, so no stale value survives a reload.
     */
    @Override
    public void readEntity(Cursor cursor, CatalogPrice entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSku(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisplayName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumbnailImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDrType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPurchaseEnabled(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setCatalogPriceFutureDealPriceId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCatalogPriceInventoryId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCatalogSalesPitchBgColorId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCatalogPriceHAInfoId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCatalogPriceRewardsInfoId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setFinancingInfoId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCatalogPricePricingId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setCatalogPriceSalesPitch(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCatalogPriceSalesPitchTitle(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCatalogPriceSalesPitchIcon(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCatalogPriceSalesPitchTextColor(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /**
     * Because "_id" is an INTEGER PRIMARY KEY, the rowId returned by the insert is the key. For
     * example, inserting with a null id that yields rowId 42 sets id to 42 and returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(CatalogPrice entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity. hasKey below has no such check, so it needs a non-null
     * entity.
     */
    @Override
    public Long getKey(CatalogPrice entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogPrice entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class run UPDATE statements for this entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Built on the first call to getSelectDeep and reused for the life of this DAO instance.
     */
    private String selectDeep;
    
    /**
     * Selects this table's columns under alias T, then the columns of seven related tables under
     * aliases T0 to T6. The order is FinancingInfo, CatalogPriceInventory,
     * CatalogSalesPitchBgColor, CatalogPricePricing, CatalogPricingHAInfo,
     * CatalogPriceRewardsInfo, FutureDealPricing, and loadCurrentDeep advances its offset in
     * exactly this order, so reordering one requires reordering the other.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getFinancingInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getCatalogPriceInventoryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getCatalogSalesPitchBgColorDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getCatalogPricePricingDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getCatalogPricingHAInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getCatalogPriceRewardsInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T6", daoSession.getFutureDealPricingDao().getAllColumns());
            builder.append(" FROM CATALOG_PRICE T");
            // LEFT JOIN keeps the CATALOG_PRICE row even when its foreign id is NULL or has no
            // matching row; in that case the related alias's columns come back NULL.
            builder.append(" LEFT JOIN FINANCING_INFO T0 ON T.\"FINANCING_INFO_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN CATALOG_PRICE_INVENTORY T1 ON T.\"CATALOG_PRICE_INVENTORY_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN CATALOG_SALES_PITCH_BG_COLOR T2 ON T.\"CATALOG_SALES_PITCH_BG_COLOR_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN CATALOG_PRICE_PRICING T3 ON T.\"CATALOG_PRICE_PRICING_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN CATALOG_PRICING_HAINFO T4 ON T.\"CATALOG_PRICE_HAINFO_ID\"=T4.\"_id\"");
            builder.append(" LEFT JOIN CATALOG_PRICE_REWARDS_INFO T5 ON T.\"CATALOG_PRICE_REWARDS_INFO_ID\"=T5.\"_id\"");
            builder.append(" LEFT JOIN FUTURE_DEAL_PRICING T6 ON T.\"CATALOG_PRICE_FUTURE_DEAL_PRICE_ID\"=T6.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append a WHERE clause straight after
            // the last join.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads this table's block at column 0, then hands each related DAO the column where its block
     * starts. After each read, the offset moves forward by that DAO's column count.
     */
    protected CatalogPrice loadCurrentDeep(Cursor cursor, boolean lock) {
        CatalogPrice entity = loadCurrent(cursor, 0, lock);
        // Starts at 18, the number of CATALOG_PRICE columns. For example, if FinancingInfo had 5
        // columns, the CatalogPriceInventory block would start at column 23.
        int offset = getAllColumns().length;

        FinancingInfo financingInfo = loadCurrentOther(daoSession.getFinancingInfoDao(), cursor, offset);
        entity.setFinancingInfo(financingInfo);
        offset += daoSession.getFinancingInfoDao().getAllColumns().length;

        CatalogPriceInventory catalogPriceInventory = loadCurrentOther(daoSession.getCatalogPriceInventoryDao(), cursor, offset);
        entity.setCatalogPriceInventory(catalogPriceInventory);
        offset += daoSession.getCatalogPriceInventoryDao().getAllColumns().length;

        CatalogSalesPitchBgColor catalogSalesPitchBgColor = loadCurrentOther(daoSession.getCatalogSalesPitchBgColorDao(), cursor, offset);
        entity.setCatalogSalesPitchBgColor(catalogSalesPitchBgColor);
        offset += daoSession.getCatalogSalesPitchBgColorDao().getAllColumns().length;

        CatalogPricePricing catalogPricePricing = loadCurrentOther(daoSession.getCatalogPricePricingDao(), cursor, offset);
        entity.setCatalogPricePricing(catalogPricePricing);
        offset += daoSession.getCatalogPricePricingDao().getAllColumns().length;

        CatalogPricingHAInfo catalogPricingHAInfo = loadCurrentOther(daoSession.getCatalogPricingHAInfoDao(), cursor, offset);
        entity.setCatalogPricingHAInfo(catalogPricingHAInfo);
        offset += daoSession.getCatalogPricingHAInfoDao().getAllColumns().length;

        CatalogPriceRewardsInfo catalogPriceRewardsInfo = loadCurrentOther(daoSession.getCatalogPriceRewardsInfoDao(), cursor, offset);
        entity.setCatalogPriceRewardsInfo(catalogPriceRewardsInfo);
        offset += daoSession.getCatalogPriceRewardsInfoDao().getAllColumns().length;

        // This is the last block in the select list, so the offset is not advanced after it.
        FutureDealPricing catalogPriceFutureDealPrice = loadCurrentOther(daoSession.getFutureDealPricingDao(), cursor, offset);
        entity.setCatalogPriceFutureDealPrice(catalogPriceFutureDealPrice);

        return entity;    
    }
    
    /**
     * Loads one entity and its related entities by primary key. assertSinglePk rejects entities
     * with a composite key, and a null key returns null without running a query.
     */
    public CatalogPrice loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // This appends an equality test on T's primary-key column with a ? placeholder, which the
        // key string fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // With no row, the result is null. With more than one row, an IllegalStateException
            // reports the row count; isLast on the first row detects the second case.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // This passes true, so the current row is read under the identity scope's lock; here
            // there is only one row.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path: a null result, the exception, or a normal
            // return.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new CatalogPrice objects. */
    public List<CatalogPrice> loadAllDeepFromCursor(Cursor cursor) {
        // Reads every row of a deep-select cursor into a list, using the cursor's row count as the
        // initial capacity. The cursor is left open for the caller. An empty cursor returns an
        // empty list without touching the identity scope.
        int count = cursor.getCount();
        List<CatalogPrice> list = new ArrayList<CatalogPrice>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope is locked once for the whole loop and reserves room for count
                // entries, so each row is read with lock = false. The unlock sits in finally so an
                // exception during a row still releases the scope.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * This wraps loadAllDeepFromCursor and closes the cursor even if reading throws.
     */
    protected List<CatalogPrice> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

/** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CatalogPrice> queryDeep(String where, String... selectionArg) {
        // The where text is appended directly after the deep select, so it must include the WHERE
        // keyword itself and refer to this table's columns through alias T. For example, "WHERE
        // T.\"SKU\"=?" with one selection argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
