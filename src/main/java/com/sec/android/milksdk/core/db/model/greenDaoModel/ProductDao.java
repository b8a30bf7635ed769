/*
 * Maps Product entities to rows of the PRODUCT SQLite table through greenDAO's AbstractDao, which
 * calls these hooks on insert, update, load and caching. The nineteen columns mix TEXT strings,
 * INTEGER reference ids, two Integer fields and two Boolean flags stored as 0 or 1. Property
 * ordinals in Properties, 1-based bind indexes in both bindValues overloads (ordinal plus one) and
 * cursor columns read at offset plus ordinal in both readEntity methods must all match the column
 * order in createTable. The key column _id is a rowid alias, assigned by SQLite when an entity is
 * inserted without an id and copied back by updateKeyAfterInsert.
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
 * DAO for table "PRODUCT" (greenDAO, generated form).
 */
public class ProductDao extends AbstractDao<Product, Long> {

    /**
     * Name of the backing table; createTable and dropTable repeat it in their SQL literals rather
     * than using this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "PRODUCT";

    /**
     * Properties of entity Product.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true primary-key flag ties this to the "_id" column; it is bound at
         * index 1 and read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * String properties map to TEXT columns and are bound with bindString at ordinal + 1, so
         * ProductId goes to index 2 and is read back at offset + 1.
         */
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductName = new Property(2, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property ProductDisplayName = new Property(3, String.class, "productDisplayName", false, "PRODUCT_DISPLAY_NAME");
        public final static Property ProductImageUrl = new Property(4, String.class, "productImageUrl", false, "PRODUCT_IMAGE_URL");
        public final static Property ProductType = new Property(5, String.class, "productType", false, "PRODUCT_TYPE");
        public final static Property ProductDetailsId = new Property(6, Long.class, "productDetailsId", false, "PRODUCT_DETAILS_ID");
        /**
         * Boolean properties live in INTEGER columns as 1 or 0; bindValues and readEntity do the
         * conversion in each direction.
         */
        public final static Property ReferralEnabled = new Property(7, Boolean.class, "referralEnabled", false, "REFERRAL_ENABLED");
        public final static Property KeyProductSku = new Property(8, String.class, "keyProductSku", false, "KEY_PRODUCT_SKU");
        public final static Property ProductIsRoot = new Property(9, Boolean.class, "productIsRoot", false, "PRODUCT_IS_ROOT");
        /**
         * Integer properties share INTEGER storage with the Long ones but are read back with
         * getInt, so only values inside the int range return unchanged.
         */
        public final static Property ProductRootId = new Property(10, Integer.class, "productRootId", false, "PRODUCT_ROOT_ID");
        public final static Property ProductOrdinal = new Property(11, Integer.class, "productOrdinal", false, "PRODUCT_ORDINAL");
        public final static Property ProductExtra = new Property(12, Long.class, "productExtra", false, "PRODUCT_EXTRA");
        public final static Property ProductfamilyDetailId = new Property(13, Long.class, "productfamilyDetailId", false, "PRODUCTFAMILY_DETAIL_ID");
        public final static Property ProductfinderFamilyDetailId = new Property(14, Long.class, "productfinderFamilyDetailId", false, "PRODUCTFINDER_FAMILY_DETAIL_ID");
        public final static Property ProductPriceId = new Property(15, Long.class, "productPriceId", false, "PRODUCT_PRICE_ID");
        public final static Property ProductMlpUrl = new Property(16, String.class, "productMlpUrl", false, "PRODUCT_MLP_URL");
        public final static Property ConfiguratorId = new Property(17, Long.class, "configuratorId", false, "CONFIGURATOR_ID");
        /**
         * Last column, ordinal 18: bound at index 19 and read at offset + 18; a new column added
         * after it would take ordinal 19 and index 20.
         */
        public final static Property ProductSalesPitch = new Property(18, String.class, "productSalesPitch", false, "PRODUCT_SALES_PITCH");
    }

    /**
     * Session handed to each entity in attachEntity; it stays null when the single-argument
     * constructor builds this DAO.
     */
    private DaoSession daoSession;


    public ProductDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps its own reference to the session besides passing it to the superclass, because
     * attachEntity reads it from this field.
     */
    public ProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "PRODUCT" (...), so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid; REFERRAL_ENABLED and PRODUCT_IS_ROOT
        // are INTEGER because the Boolean flags are stored as 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: productId
                "\"PRODUCT_NAME\" TEXT," + // 2: productName
                "\"PRODUCT_DISPLAY_NAME\" TEXT," + // 3: productDisplayName
                "\"PRODUCT_IMAGE_URL\" TEXT," + // 4: productImageUrl
                "\"PRODUCT_TYPE\" TEXT," + // 5: productType
                "\"PRODUCT_DETAILS_ID\" INTEGER," + // 6: productDetailsId
                "\"REFERRAL_ENABLED\" INTEGER," + // 7: referralEnabled
                "\"KEY_PRODUCT_SKU\" TEXT," + // 8: keyProductSku
                "\"PRODUCT_IS_ROOT\" INTEGER," + // 9: productIsRoot
                "\"PRODUCT_ROOT_ID\" INTEGER," + // 10: productRootId
                "\"PRODUCT_ORDINAL\" INTEGER," + // 11: productOrdinal
                "\"PRODUCT_EXTRA\" INTEGER," + // 12: productExtra
                "\"PRODUCTFAMILY_DETAIL_ID\" INTEGER," + // 13: productfamilyDetailId
                "\"PRODUCTFINDER_FAMILY_DETAIL_ID\" INTEGER," + // 14: productfinderFamilyDetailId
                "\"PRODUCT_PRICE_ID\" INTEGER," + // 15: productPriceId
                "\"PRODUCT_MLP_URL\" TEXT," + // 16: productMlpUrl
                "\"CONFIGURATOR_ID\" INTEGER," + // 17: configuratorId
                "\"PRODUCT_SALES_PITCH\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; true makes the drop
        // tolerate its absence.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction;
     * the SQLiteStatement overload below must bind the same values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Product entity) {
        // Statements are reused and null fields are skipped, so clearing first makes each skipped
        // field NULL instead of carrying the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves index 1 unbound, i.e. NULL, so on insert SQLite assigns a new rowid.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String productId_ = entity.getProductId();
        if (productId_ != null) {
            stmt.bindString(2, productId_);
        }

        String productName_ = entity.getProductName();
        if (productName_ != null) {
            stmt.bindString(3, productName_);
        }

        String productDisplayName_ = entity.getProductDisplayName();
        if (productDisplayName_ != null) {
            stmt.bindString(4, productDisplayName_);
        }

        String productImageUrl_ = entity.getProductImageUrl();
        if (productImageUrl_ != null) {
            stmt.bindString(5, productImageUrl_);
        }

        String productType_ = entity.getProductType();
        if (productType_ != null) {
            stmt.bindString(6, productType_);
        }

        Long productDetailsId_ = entity.getProductDetailsId();
        if (productDetailsId_ != null) {
            stmt.bindLong(7, productDetailsId_);
        }

        // A Boolean has three stored states: true binds 1, false binds 0, and null leaves the
        // parameter unbound, so the column holds NULL rather than 0.
        Boolean referralEnabled_ = entity.getReferralEnabled();
        if (referralEnabled_ != null) {
            stmt.bindLong(8, referralEnabled_ ? 1L : 0L);
        }

        String keyProductSku_ = entity.getKeyProductSku();
        if (keyProductSku_ != null) {
            stmt.bindString(9, keyProductSku_);
        }

        Boolean productIsRoot_ = entity.getProductIsRoot();
        if (productIsRoot_ != null) {
            stmt.bindLong(10, productIsRoot_ ? 1L : 0L);
        }

        // Integer values are widened to long for binding; for example a productRootId of 42 is
        // bound as 42L at index 11.
        Integer productRootId_ = entity.getProductRootId();
        if (productRootId_ != null) {
            stmt.bindLong(11, productRootId_);
        }

        Integer productOrdinal_ = entity.getProductOrdinal();
        if (productOrdinal_ != null) {
            stmt.bindLong(12, productOrdinal_);
        }

        Long productExtra_ = entity.getProductExtra();
        if (productExtra_ != null) {
            stmt.bindLong(13, productExtra_);
        }

        Long productfamilyDetailId_ = entity.getProductfamilyDetailId();
        if (productfamilyDetailId_ != null) {
            stmt.bindLong(14, productfamilyDetailId_);
        }

        Long productfinderFamilyDetailId_ = entity.getProductfinderFamilyDetailId();
        if (productfinderFamilyDetailId_ != null) {
            stmt.bindLong(15, productfinderFamilyDetailId_);
        }

        Long productPriceId_ = entity.getProductPriceId();
        if (productPriceId_ != null) {
            stmt.bindLong(16, productPriceId_);
        }

        String productMlpUrl_ = entity.getProductMlpUrl();
        if (productMlpUrl_ != null) {
            stmt.bindString(17, productMlpUrl_);
        }

        Long configuratorId_ = entity.getConfiguratorId();
        if (configuratorId_ != null) {
            stmt.bindLong(18, configuratorId_);
        }

        String productSalesPitch_ = entity.getProductSalesPitch();
        if (productSalesPitch_ != null) {
            stmt.bindString(19, productSalesPitch_);
        }
    }

    /**
     * Same binding as the overload above, for Android's SQLiteStatement; any change to one must be
     * made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Product entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String productId_ = entity.getProductId();
        if (productId_ != null) {
            stmt.bindString(2, productId_);
        }

        String productName_ = entity.getProductName();
        if (productName_ != null) {
            stmt.bindString(3, productName_);
        }

        String productDisplayName_ = entity.getProductDisplayName();
        if (productDisplayName_ != null) {
            stmt.bindString(4, productDisplayName_);
        }

        String productImageUrl_ = entity.getProductImageUrl();
        if (productImageUrl_ != null) {
            stmt.bindString(5, productImageUrl_);
        }

        String productType_ = entity.getProductType();
        if (productType_ != null) {
            stmt.bindString(6, productType_);
        }

        Long productDetailsId_ = entity.getProductDetailsId();
        if (productDetailsId_ != null) {
            stmt.bindLong(7, productDetailsId_);
        }

        Boolean referralEnabled_ = entity.getReferralEnabled();
        if (referralEnabled_ != null) {
            // Same three-state mapping as above: true to 1, false to 0, null left unbound.
            stmt.bindLong(8, referralEnabled_ ? 1L : 0L);
        }

        String keyProductSku_ = entity.getKeyProductSku();
        if (keyProductSku_ != null) {
            stmt.bindString(9, keyProductSku_);
        }

        Boolean productIsRoot_ = entity.getProductIsRoot();
        if (productIsRoot_ != null) {
            stmt.bindLong(10, productIsRoot_ ? 1L : 0L);
        }

        Integer productRootId_ = entity.getProductRootId();
        if (productRootId_ != null) {
            stmt.bindLong(11, productRootId_);
        }

        Integer productOrdinal_ = entity.getProductOrdinal();
        if (productOrdinal_ != null) {
            stmt.bindLong(12, productOrdinal_);
        }

        Long productExtra_ = entity.getProductExtra();
        if (productExtra_ != null) {
            stmt.bindLong(13, productExtra_);
        }

        Long productfamilyDetailId_ = entity.getProductfamilyDetailId();
        if (productfamilyDetailId_ != null) {
            stmt.bindLong(14, productfamilyDetailId_);
        }

        Long productfinderFamilyDetailId_ = entity.getProductfinderFamilyDetailId();
        if (productfinderFamilyDetailId_ != null) {
            stmt.bindLong(15, productfinderFamilyDetailId_);
        }

        Long productPriceId_ = entity.getProductPriceId();
        if (productPriceId_ != null) {
            stmt.bindLong(16, productPriceId_);
        }

        String productMlpUrl_ = entity.getProductMlpUrl();
        if (productMlpUrl_ != null) {
            stmt.bindString(17, productMlpUrl_);
        }

        Long configuratorId_ = entity.getConfiguratorId();
        if (configuratorId_ != null) {
            stmt.bindLong(18, configuratorId_);
        }

        String productSalesPitch_ = entity.getProductSalesPitch();
        if (productSalesPitch_ != null) {
            stmt.bindString(19, productSalesPitch_);
        }
    }

    /**
     * Runs the superclass attach first, then passes daoSession to the entity; the entity gets null
     * if this DAO was built with the single-argument constructor.
     */
    @Override
    protected final void attachEntity(Product entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the primary key, from column offset + 0, returning null for a NULL cell; with
     * offset 4 the key comes from column 4.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from nineteen consecutive columns starting at offset; the constructor
     * arguments must follow the Properties ordinals, since a swap between two same-typed columns
     * would compile but load the wrong values.
     */
    @Override
    public Product readEntity(Cursor cursor, int offset) {
        // Each cell is checked with isNull first, so a NULL becomes a null field rather than 0,
        // false or an empty string; flags come back as getShort != 0, so a stored 1 reads true and
        // 0 reads false.
        Product entity = new Product( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productDisplayName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productImageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productType
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // productDetailsId
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // referralEnabled
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // keyProductSku
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // productIsRoot
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // productRootId
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // productOrdinal
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // productExtra
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // productfamilyDetailId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // productfinderFamilyDetailId
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // productPriceId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // productMlpUrl
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // configuratorId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // productSalesPitch
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, setting a field to null where its cell is
     * NULL, so no earlier value survives the refresh.
     */
    @Override
    public void readEntity(Cursor cursor, Product entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductDisplayName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductDetailsId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        // Any non-zero stored value reads as true, so a row holding 1 or 2 both give
        // referralEnabled true; only 0 gives false and only NULL gives null.
        entity.setReferralEnabled(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setKeyProductSku(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProductIsRoot(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        // Read with getInt to match the Integer field; the column itself accepts 64-bit values, so
        // only values in the int range come back intact.
        entity.setProductRootId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setProductOrdinal(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setProductExtra(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setProductfamilyDetailId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setProductfinderFamilyDetailId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setProductPriceId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setProductMlpUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setConfiguratorId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setProductSalesPitch(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    /**
     * Receives the rowid SQLite gave the inserted row and stores it as the id, so later updates
     * and deletes of the same object address that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Product entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(Product entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity carries an id, whether loaded, inserted or set by hand; a Product still
     * waiting for its first insert gives false.
     */
    @Override
    public boolean hasKey(Product entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows update-type operations on entities of this type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
