/*
 * Maps LineItemAttributes objects to and from rows of one SQLite table through greenDAO's
 * AbstractDao, which calls the overridden hooks here during inserts, updates, loads and refreshes.
 * createTable and dropTable manage the schema. Both bindValues overloads copy an entity's 25
 * fields into statement parameters 1 to 25. The readEntity overloads and readKey pull them back
 * out of a cursor row starting at a given column offset. One column order is shared by the
 * Properties ordinals, the CREATE TABLE column list, the bind indices (ordinal + 1) and the cursor
 * positions (offset + ordinal), so adding, removing or reordering a field means changing all four
 * in step.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LINE_ITEM_ATTRIBUTES".
*/
public class LineItemAttributesDao extends AbstractDao<LineItemAttributes, Long> {

    /**
     * Must stay equal to the quoted table name written into the SQL of createTable and dropTable,
     * since those strings do not use this constant.
     */
    public static final String TABLENAME = "LINE_ITEM_ATTRIBUTES";

    /**
     * Properties of entity LineItemAttributes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that ties each property to its position in the
         * table. The bind index is the ordinal plus one, and the cursor position is offset plus
         * the ordinal. Id is the only property flagged as primary key and maps to the "_id"
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * All String properties here map to nullable TEXT columns. A null Java value is stored as
         * SQL NULL rather than an empty string.
         */
        public final static Property DisplayName = new Property(1, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property DrProductId = new Property(2, String.class, "drProductId", false, "DR_PRODUCT_ID");
        public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property LongDescription = new Property(4, String.class, "longDescription", false, "LONG_DESCRIPTION");
        public final static Property ShortDescription = new Property(5, String.class, "shortDescription", false, "SHORT_DESCRIPTION");
        public final static Property ThumbnailUrl = new Property(6, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property ProductType = new Property(7, String.class, "productType", false, "PRODUCT_TYPE");
        public final static Property ProductTypeCustom = new Property(8, String.class, "productTypeCustom", false, "PRODUCT_TYPE_CUSTOM");
        public final static Property ProductDivision = new Property(9, String.class, "productDivision", false, "PRODUCT_DIVISION");
        /**
         * Boolean properties are kept in INTEGER columns as 1 or 0. They read back as true for any
         * nonzero value, and a NULL column stays null, so three states survive a round trip.
         */
        public final static Property IsAssurantWarrantyProduct = new Property(10, Boolean.class, "isAssurantWarrantyProduct", false, "IS_ASSURANT_WARRANTY_PRODUCT");
        public final static Property IsHaDelivery = new Property(11, Boolean.class, "isHaDelivery", false, "IS_HA_DELIVERY");
        public final static Property DiagonalScreenSize = new Property(12, String.class, "diagonalScreenSize", false, "DIAGONAL_SCREEN_SIZE");
        public final static Property PdpUrl = new Property(13, String.class, "pdpUrl", false, "PDP_URL");
        public final static Property ProductFamily = new Property(14, String.class, "productFamily", false, "PRODUCT_FAMILY");
        /**
         * Example of the shared numbering: ShippingWeight has ordinal 15, so it is bound at
         * parameter 16 and read with getInt at cursor position offset + 15.
         */
        public final static Property ShippingWeight = new Property(15, Integer.class, "shippingWeight", false, "SHIPPING_WEIGHT");
        public final static Property TaxGroup = new Property(16, String.class, "taxGroup", false, "TAX_GROUP");
        public final static Property TaxType = new Property(17, String.class, "taxType", false, "TAX_TYPE");
        public final static Property IsUpgradeEligible = new Property(18, Boolean.class, "isUpgradeEligible", false, "IS_UPGRADE_ELIGIBLE");
        public final static Property IsShipToStoreEligible = new Property(19, Boolean.class, "isShipToStoreEligible", false, "IS_SHIP_TO_STORE_ELIGIBLE");
        public final static Property IsBuyFromStoreEligible = new Property(20, Boolean.class, "isBuyFromStoreEligible", false, "IS_BUY_FROM_STORE_ELIGIBLE");
        public final static Property IsHazardous = new Property(21, Boolean.class, "isHazardous", false, "IS_HAZARDOUS");
        public final static Property IsHazmat = new Property(22, Boolean.class, "isHazmat", false, "IS_HAZMAT");
        public final static Property IsSubscription = new Property(23, Boolean.class, "isSubscription", false, "IS_SUBSCRIPTION");
        public final static Property IsReferralEligible = new Property(24, Boolean.class, "isReferralEligible", false, "IS_REFERRAL_ELIGIBLE");
    }

    /**
     * Stays null when the one-argument constructor is used. In that case attachEntity hands a null
     * session to every entity it attaches.
     */
    private DaoSession daoSession;


    public LineItemAttributesDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session, in addition to passing it to the base class, because
     * attachEntity needs it for each entity.
     */
    public LineItemAttributesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the column SQLite's rowid alias, so inserting a row
        // whose id is NULL lets SQLite pick the key. No other column has a constraint or default,
        // so every field may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_ITEM_ATTRIBUTES\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DISPLAY_NAME\" TEXT," + // 1: displayName
                "\"DR_PRODUCT_ID\" TEXT," + // 2: drProductId
                "\"IMAGE_URL\" TEXT," + // 3: imageUrl
                "\"LONG_DESCRIPTION\" TEXT," + // 4: longDescription
                "\"SHORT_DESCRIPTION\" TEXT," + // 5: shortDescription
                "\"THUMBNAIL_URL\" TEXT," + // 6: thumbnailUrl
                "\"PRODUCT_TYPE\" TEXT," + // 7: productType
                "\"PRODUCT_TYPE_CUSTOM\" TEXT," + // 8: productTypeCustom
                "\"PRODUCT_DIVISION\" TEXT," +//9: productDivision
                "\"IS_ASSURANT_WARRANTY_PRODUCT\" INTEGER," +//10: isAssurantWarrantyProduct
                "\"IS_HA_DELIVERY\" INTEGER," +//11: isHaDelivery
                "\"DIAGONAL_SCREEN_SIZE\" TEXT," +//12: diagonalScreenSize
                "\"PDP_URL\" TEXT," +//13: pdpUrl
                "\"PRODUCT_FAMILY\" TEXT," +//14: productFamily
                "\"SHIPPING_WEIGHT\" INTEGER," +//15: shippingWeight
                "\"TAX_GROUP\" TEXT," +//16: taxGroup
                "\"TAX_TYPE\" TEXT," +//17: taxType
                "\"IS_UPGRADE_ELIGIBLE\" INTEGER," +//18: isUpgradeEligible
                "\"IS_SHIP_TO_STORE_ELIGIBLE\" INTEGER," +//19: isShipToStoreEligible
                "\"IS_BUY_FROM_STORE_ELIGIBLE\" INTEGER," +//20: isBuyFromStoreEligible
                "\"IS_HAZARDOUS\" INTEGER," +//21: isHazardous
                "\"IS_HAZMAT\" INTEGER," +//22: isHazmat
                "\"IS_SUBSCRIPTION\" INTEGER," +//23: isSubscription
                "\"IS_REFERRAL_ELIGIBLE\" INTEGER);"); // 24: isReferralEligible
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is absent, and execSQL
        // raises it to the caller.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_ITEM_ATTRIBUTES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineItemAttributes entity) {
        // The statement object is reused across entities, and a null field simply skips its bind.
        // Clearing first resets every parameter to NULL. Without it, a null field would silently
        // keep the previous entity's value at that index.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns a new rowid that
        // updateKeyAfterInsert later copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameter index is the Properties ordinal plus one: displayName has ordinal 1 and binds
        // at 2.
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(2, displayName);
        }
 
        String drProductId = entity.getDrProductId();
        if (drProductId != null) {
            stmt.bindString(3, drProductId);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
 
        String longDescription = entity.getLongDescription();
        if (longDescription != null) {
            stmt.bindString(5, longDescription);
        }
 
        String shortDescription = entity.getShortDescription();
        if (shortDescription != null) {
            stmt.bindString(6, shortDescription);
        }
 
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(7, thumbnailUrl);
        }
 
        String productType = entity.getProductType();
        if (productType != null) {
            stmt.bindString(8, productType);
        }
 
        String productTypeCustom = entity.getProductTypeCustom();
        if (productTypeCustom != null) {
            stmt.bindString(9, productTypeCustom);
        }
        
        // From here to the end the same pattern continues with ordinals 9 to 24 bound at indices
        // 10 to 25. Each index must match the column position in createTable.
        String productDivision = entity.getProductDivision();
        if(productDivision != null)
        {
            stmt.bindString(10, productDivision);
        }
        
        Boolean isAssurantWarrantyProduct = entity.getIsAssurantWarrantyProduct();
        if(isAssurantWarrantyProduct != null)
        {
            // true binds 1 and false binds 0. readEntity reverses this by testing the stored short
            // against zero.
            stmt.bindLong(11, isAssurantWarrantyProduct ? 1L : 0L);
        }
        
        Boolean isHaDelivery = entity.getIsHaDelivery();
        if(isHaDelivery != null)
        {
            stmt.bindLong(12, isHaDelivery ? 1L : 0L);
        }
        
        String diagonalScreenSize = entity.getDiagonalScreenSize();
        if(diagonalScreenSize != null)
        {
            stmt.bindString(13, diagonalScreenSize);
        }
        
        String pdpUrl = entity.getPdpUrl();
        if(pdpUrl != null)
        {
            stmt.bindString(14, pdpUrl);
        }
        
        String productFamily = entity.getProductFamily();
        if(productFamily != null)
        {
            stmt.bindString(15, productFamily);
        }
        
        Integer shippingWeight = entity.getShippingWeight();
        if(shippingWeight != null)
        {
            // The Integer is unboxed and widened to long for bindLong. The value is unchanged, and
            // readEntity restores it with getInt.
            stmt.bindLong(16, shippingWeight);
        }
        
        String taxGroup = entity.getTaxGroup();
        if(taxGroup != null)
        {
            stmt.bindString(17, taxGroup);
        }
        
        String taxType = entity.getTaxType();
        if(taxType != null)
        {
            stmt.bindString(18, taxType);
        }
        
        Boolean isUpgradeEligible = entity.getIsUpgradeEligible();
        if(isUpgradeEligible != null)
        {
            stmt.bindLong(19, isUpgradeEligible ? 1L : 0L);
        }
        
        Boolean isShipToStoreEligible = entity.getIsShipToStoreEligible();
        if(isShipToStoreEligible != null)
        {
            stmt.bindLong(20, isShipToStoreEligible ? 1L : 0L);
        }
        
        Boolean isBuyFromStoreEligible = entity.getIsBuyFromStoreEligible();
        if(isBuyFromStoreEligible != null)
        {
            stmt.bindLong(21, isBuyFromStoreEligible ? 1L : 0L);
        }
        
        Boolean isHazardous= entity.getIsHazardous();
        if(isHazardous != null)
        {
            stmt.bindLong(22, isHazardous ? 1L : 0L);
        }
        
        Boolean isHazmat= entity.getIsHazmat();
        if(isHazmat != null)
        {
            stmt.bindLong(23, isHazmat ? 1L : 0L);
        }
        
        Boolean isSubscription= entity.getIsSubscription();
        if(isSubscription != null)
        {
            stmt.bindLong(24, isSubscription ? 1L : 0L);
        }
        
        // Index 25 is the last parameter and must equal the column count of the table.
        Boolean isReferralEligible= entity.getIsReferralEligible(); 
        if(isReferralEligible != null)
        {
            stmt.bindLong(25, isReferralEligible ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineItemAttributes entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // As in the other overload, parameters left unbound after clearBindings are stored as
        // NULL.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(2, displayName);
        }
 
        String drProductId = entity.getDrProductId();
        if (drProductId != null) {
            stmt.bindString(3, drProductId);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
 
        String longDescription = entity.getLongDescription();
        if (longDescription != null) {
            stmt.bindString(5, longDescription);
        }
 
        String shortDescription = entity.getShortDescription();
        if(shortDescription != null)
        {
            stmt.bindString(6, shortDescription);
        }
 
        String thumbnailUrl = entity.getThumbnailUrl();
        if(thumbnailUrl != null)
        {
            stmt.bindString(7, thumbnailUrl);
        }
 
        String productType = entity.getProductType();
        if(productType != null)
        {
            stmt.bindString(8, productType);
        }
 
        String productTypeCustom = entity.getProductTypeCustom();
        if(productTypeCustom != null)
        {
            stmt.bindString(9, productTypeCustom);
        }
        
        // Fields from here on are the later columns (ordinals 9 to 24). They follow the same
        // null-skip rule as the earlier ones.
        String productDivision = entity.getProductDivision();
        if(productDivision != null)
        {
            stmt.bindString(10, productDivision);
        }
        
        Boolean isAssurantWarrantyProduct = entity.getIsAssurantWarrantyProduct();
        if(isAssurantWarrantyProduct != null)
        {
            stmt.bindLong(11, isAssurantWarrantyProduct ? 1L : 0L);
        }
        
        Boolean isHaDelivery = entity.getIsHaDelivery();
        if(isHaDelivery != null)
        {
            stmt.bindLong(12, isHaDelivery ? 1L : 0L);
        }
        
        String diagonalScreenSize = entity.getDiagonalScreenSize();
        if(diagonalScreenSize != null)
        {
            stmt.bindString(13, diagonalScreenSize);
        }
        
        String pdpUrl = entity.getPdpUrl();
        if(pdpUrl != null)
        {
            stmt.bindString(14, pdpUrl);
        }
        
        String productFamily = entity.getProductFamily();
        if(productFamily != null)
        {
            stmt.bindString(15, productFamily);
        }
        
        
        // Unboxed and widened to long exactly as in the other overload, at the same index 16.
        Integer shippingWeight = entity.getShippingWeight();
        if(shippingWeight != null)
        {
            stmt.bindLong(16, shippingWeight);
        }
        
        String taxGroup = entity.getTaxGroup();
        if(taxGroup != null)
        {
            stmt.bindString(17, taxGroup);
        }
        
        String taxType = entity.getTaxType();
        if(taxType != null)
        {
            stmt.bindString(18, taxType);
        }
       
        Boolean isUpgradeEligible = entity.getIsUpgradeEligible();
        if(isUpgradeEligible != null)
        {
            stmt.bindLong(19, isUpgradeEligible ? 1L : 0L);
        }
        
        Boolean isShipToStoreEligible = entity.getIsShipToStoreEligible();
        if(isShipToStoreEligible != null)
        {
            stmt.bindLong(20, isShipToStoreEligible ? 1L : 0L);
        }
        
        Boolean isBuyFromStoreEligible = entity.getIsBuyFromStoreEligible();
        if(isBuyFromStoreEligible != null)
        {
            stmt.bindLong(21, isBuyFromStoreEligible ? 1L : 0L);
        }
        
        Boolean isHazardous= entity.getIsHazardous();
        if(isHazardous != null)
        {
            stmt.bindLong(22, isHazardous ? 1L : 0L);
        }
        
        Boolean isHazmat= entity.getIsHazmat();
        if(isHazmat != null)
        {
            stmt.bindLong(23, isHazmat ? 1L : 0L);
        }
        
        Boolean isSubscription= entity.getIsSubscription();
        if(isSubscription != null)
        {
            stmt.bindLong(24, isSubscription ? 1L : 0L);
        }
        
        // The final bind at index 25 closes the 25-column mapping shared with createTable and
        // readEntity.
        Boolean isReferralEligible= entity.getIsReferralEligible();
        if(isReferralEligible != null)
        {
            stmt.bindLong(25, isReferralEligible ? 1L : 0L);
        }
    }

    @Override
    protected final void attachEntity(LineItemAttributes entity) {
        // The base class's attach step runs first; then the entity receives the session held by
        // this DAO, which is null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row, so the key is read from
        // the first of them. A NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LineItemAttributes readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so the LineItemAttributes constructor's parameter
        // order must match the column order. For each Boolean, a stored value of 2 would also read
        // as true, since the test is only nonzero.
        LineItemAttributes entity = new LineItemAttributes(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // displayName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // drProductId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // longDescription
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shortDescription
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // thumbnailUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // productTypeCustom
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // productDivision
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isAssurantWarrantyProduct
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // isHaDelivery
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // diagonalScreenSize
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pdpUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), //productFamily
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), //shippingWeight
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), //taxGroup
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), //taxType
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0,   //isUpgradeEligible
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, //isShipToStoreEligible
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0,   //IS_BUY_FROM_STORE_ELIGIBLE
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, //isHazardous
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0,   //isHazmat
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, //isSubscription
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0 //isReferralEligible
        );
        // Returns a fresh instance. Session attachment is left to attachEntity, called separately
        // by the base class.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LineItemAttributes entity, int offset) {
        // This overload refreshes an existing object in place through its setters instead of
        // building a new one. It uses the same offsets and null handling as the constructor-based
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDisplayName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDrProductId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLongDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShortDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThumbnailUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProductTypeCustom(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProductDivision(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Same Boolean decoding as at construction: a NULL column gives null, 0 gives false, and
        // any other value gives true.
        entity.setIsAssurantWarrantyProduct(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setIsHaDelivery(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setDiagonalScreenSize(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPdpUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setProductFamily(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // getInt matches the Integer type of shippingWeight and mirrors the bindLong write at
        // index 16.
        entity.setShippingWeight(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setTaxGroup(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTaxType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsUpgradeEligible(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setIsShipToStoreEligible(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setIsBuyFromStoreEligible(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setIsHazardous(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setIsHazmat(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setIsSubscription(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        // Position offset + 24 is the last of the 25 columns read. Any column added to the table
        // must also be read here and in the other readEntity.
        entity.setIsReferralEligible(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
    }
    
    @Override
    protected final Long updateKeyAfterInsert(LineItemAttributes entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Example: an entity inserted with a
        // null id gets rowid 7, its id becomes 7, and later updates or deletes of that object find
        // the row by that key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LineItemAttributes entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineItemAttributes entity) {
        // Unlike getKey, this dereferences the entity directly, so it needs a non-null argument.
        // An entity with a null id counts as not yet stored under a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that the DAO may write into entity objects, for example the new
        // row id set in updateKeyAfterInsert and the session set in attachEntity.
        return true;
    }
    
}
