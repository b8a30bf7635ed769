/*
 * Maps Details objects to rows of the SQLite DETAILS table through greenDAO's AbstractDao. The
 * ordinals in Properties fix the column order, which sets both the 1-based bind indexes used when
 * writing and the 0-based cursor offsets used when reading. bindValues writes each non-null field
 * into a prepared statement, the readEntity overloads build or refresh an object from a cursor
 * row, and createTable and dropTable manage the schema and its three indexes. A second, deep read
 * path LEFT JOINs the IMAGES and PRICE rows that a DETAILS row points to, so one query fills the
 * Details object and its linked Images and Price. That path and attachEntity depend on the
 * DaoSession given to the two-argument constructor, and the joined SELECT text is built once and
 * cached in selectDeep.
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
 * DAO for table "DETAILS".
*/
public class DetailsDao extends AbstractDao<Details, Long> {

    /**
     * createTable, dropTable and getSelectDeep all write the table name as a literal rather than
     * reading this constant, so a rename must change every one of them.
     */
    public static final String TABLENAME = "DETAILS";

    /**
     * Properties of entity Details.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, and it must equal the column's position
         * in createTable, its bind index minus one in bindValues, and its cursor offset in
         * readEntity. Id is the only property flagged as primary key, and it maps to the "_id"
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DetailsName = new Property(1, String.class, "detailsName", false, "DETAILS_NAME");
        public final static Property DetailsModelName = new Property(2, String.class, "detailsModelName", false, "DETAILS_MODEL_NAME");
        public final static Property DetailsModelCode = new Property(3, String.class, "detailsModelCode", false, "DETAILS_MODEL_CODE");
        public final static Property DetailsProductLaunchDate = new Property(4, String.class, "detailsProductLaunchDate", false, "DETAILS_PRODUCT_LAUNCH_DATE");
        public final static Property DetailsNumberOfReviews = new Property(5, String.class, "detailsNumberOfReviews", false, "DETAILS_NUMBER_OF_REVIEWS");
        /**
         * Stored as REAL, bound through bindDouble and read back through getFloat, so the value is
         * widened to double on the way in and narrowed to float on the way out.
         */
        public final static Property DetailsReviewRating = new Property(6, Float.class, "detailsReviewRating", false, "DETAILS_REVIEW_RATING");
        public final static Property DetailsProductDisplayName = new Property(7, String.class, "detailsProductDisplayName", false, "DETAILS_PRODUCT_DISPLAY_NAME");
        /**
         * Boolean properties are stored as INTEGER columns holding 1 or 0, and a null field stays
         * SQL NULL, so each flag has three states.
         */
        public final static Property DetailsEcomFlag = new Property(8, Boolean.class, "detailsEcomFlag", false, "DETAILS_ECOM_FLAG");
        public final static Property DetailsStockFlag = new Property(9, String.class, "detailsStockFlag", false, "DETAILS_STOCK_FLAG");
        public final static Property DetailsUiFlag = new Property(10, String.class, "detailsUiFlag", false, "DETAILS_UI_FLAG");
        public final static Property DetailsIsFutureDeal = new Property(11, Boolean.class, "detailsIsFutureDeal", false, "DETAILS_IS_FUTURE_DEAL");
        public final static Property DetailsIsAccessory = new Property(12, Boolean.class, "detailsIsAccessory", false, "DETAILS_IS_ACCESSORY");
        public final static Property DetailsConsumerUrl = new Property(13, String.class, "detailsConsumerUrl", false, "DETAILS_CONSUMER_URL");
        public final static Property DetailsIsHAProduct = new Property(14, Boolean.class, "detailsIsHAProduct", false, "DETAILS_IS_HAPRODUCT");
        public final static Property DetailsIsUpgradeEligible = new Property(15, Boolean.class, "detailsIsUpgradeEligible", false, "DETAILS_IS_UPGRADE_ELIGIBLE");
        /**
         * DetailsImagesId and DetailsPriceId hold the _id of an IMAGES or PRICE row, and
         * getSelectDeep joins on them. DetailsExtra is also a Long column, but no join uses it.
         */
        public final static Property DetailsImagesId = new Property(16, Long.class, "detailsImagesId", false, "DETAILS_IMAGES_ID");
        public final static Property DetailsPriceId = new Property(17, Long.class, "detailsPriceId", false, "DETAILS_PRICE_ID");
        public final static Property DetailsExtra = new Property(18, Long.class, "detailsExtra", false, "DETAILS_EXTRA");
        public final static Property BizProductFamily = new Property(19, String.class, "bizProductFamily", false, "BIZ_PRODUCT_FAMILY");
        public final static Property DaasFlag = new Property(20, String.class, "daasFlag", false, "DAAS_FLAG");
        public final static Property BundleFlag = new Property(21, String.class, "bundleFlag", false, "BUNDLE_FLAG");
        public final static Property BuyFromStore = new Property(22, Boolean.class, "buyFromStore", false, "BUY_FROM_STORE");
        public final static Property ShipToStore = new Property(23, Boolean.class, "shipToStore", false, "SHIP_TO_STORE");
    }

    /**
     * Stays null when the one-argument constructor is used. In that case attachEntity hands null
     * to every entity, and getSelectDeep and loadCurrentDeep throw NullPointerException when they
     * reach for the Images and Price DAOs.
     */
    private DaoSession daoSession;


    /**
     * Without a session, only the non-deep methods can run.
     */
    public DetailsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can pass it to entities and the deep loaders can fetch the
     * Images and Price DAOs from it.
     */
    public DetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on all three indexes, so calling with true on an
        // existing schema does nothing, while calling with false fails in SQLite once the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, which lets
        // updateKeyAfterInsert copy the insert's rowId into the entity's id.
        db.execSQL("CREATE TABLE " + constraint + "\"DETAILS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DETAILS_NAME\" TEXT," + // 1: detailsName
                "\"DETAILS_MODEL_NAME\" TEXT," + // 2: detailsModelName
                "\"DETAILS_MODEL_CODE\" TEXT," + // 3: detailsModelCode
                "\"DETAILS_PRODUCT_LAUNCH_DATE\" TEXT," + // 4: detailsProductLaunchDate
                "\"DETAILS_NUMBER_OF_REVIEWS\" TEXT," + // 5: detailsNumberOfReviews
                "\"DETAILS_REVIEW_RATING\" REAL," + // 6: detailsReviewRating
                "\"DETAILS_PRODUCT_DISPLAY_NAME\" TEXT," + // 7: detailsProductDisplayName
                "\"DETAILS_ECOM_FLAG\" INTEGER," + // 8: detailsEcomFlag
                "\"DETAILS_STOCK_FLAG\" TEXT," + // 9: detailsStockFlag
                "\"DETAILS_UI_FLAG\" TEXT," + // 10: detailsUiFlag
                "\"DETAILS_IS_FUTURE_DEAL\" INTEGER," + // 11: detailsIsFutureDeal
                "\"DETAILS_IS_ACCESSORY\" INTEGER," + // 12: detailsIsAccessory
                "\"DETAILS_CONSUMER_URL\" TEXT," + // 13: detailsConsumerUrl
                "\"DETAILS_IS_HAPRODUCT\" INTEGER," + // 14: detailsIsHAProduct
                "\"DETAILS_IS_UPGRADE_ELIGIBLE\" INTEGER," + // 15: detailsIsUpgradeEligible
                "\"DETAILS_IMAGES_ID\" INTEGER," + // 16: detailsImagesId
                "\"DETAILS_PRICE_ID\" INTEGER," + // 17: detailsPriceId
                "\"DETAILS_EXTRA\" INTEGER," + // 18: detailsExtra
                "\"BIZ_PRODUCT_FAMILY\" TEXT," + // 19: bizProductFamily
                "\"DAAS_FLAG\" TEXT," + // 20: daasFlag
                "\"BUNDLE_FLAG\" TEXT," + // 21: bundleFlag
                "\"BUY_FROM_STORE\" INTEGER," + // 22: buyFromStore
                "\"SHIP_TO_STORE\" INTEGER);"); // 23: shipToStore
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_DETAILS__id ON \"DETAILS\"" +
                " (\"_id\" ASC);");
        // The indexes on DETAILS_IMAGES_ID and DETAILS_PRICE_ID cover the columns that the deep
        // query's LEFT JOINs match on.
        db.execSQL("CREATE INDEX " + constraint + "IDX_DETAILS_DETAILS_IMAGES_ID ON \"DETAILS\"" +
                " (\"DETAILS_IMAGES_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_DETAILS_DETAILS_PRICE_ID ON \"DETAILS\"" +
                " (\"DETAILS_PRICE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DETAILS\"";
        db.execSQL(sql);
    }

    /**
     * Writes fields to 1-based placeholders in ordinal order, so field n goes to index n+1. A null
     * field is skipped, which leaves its placeholder NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Details entity) {
        // Resetting every placeholder to NULL first means a field skipped below does not keep a
        // value bound by an earlier use of the same statement.
        stmt.clearBindings();
 
        // A null id leaves _id unbound, and SQLite then assigns a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String detailsName = entity.getDetailsName();
        if (detailsName != null) {
            stmt.bindString(2, detailsName);
        }
 
        String detailsModelName = entity.getDetailsModelName();
        if (detailsModelName != null) {
            stmt.bindString(3, detailsModelName);
        }
 
        String detailsModelCode = entity.getDetailsModelCode();
        if (detailsModelCode != null) {
            stmt.bindString(4, detailsModelCode);
        }
 
        String detailsProductLaunchDate = entity.getDetailsProductLaunchDate();
        if (detailsProductLaunchDate != null) {
            stmt.bindString(5, detailsProductLaunchDate);
        }
 
        String detailsNumberOfReviews = entity.getDetailsNumberOfReviews();
        if (detailsNumberOfReviews != null) {
            stmt.bindString(6, detailsNumberOfReviews);
        }
 
        Float detailsReviewRating = entity.getDetailsReviewRating();
        if (detailsReviewRating != null) {
            // The Float is widened to double for binding, so for example 4.5f is bound as 4.5.
            stmt.bindDouble(7, detailsReviewRating);
        }
 
        String detailsProductDisplayName = entity.getDetailsProductDisplayName();
        if (detailsProductDisplayName != null) {
            stmt.bindString(8, detailsProductDisplayName);
        }
 
        Boolean detailsEcomFlag = entity.getDetailsEcomFlag();
        if (detailsEcomFlag != null) {
            // Every Boolean field is bound as 1L for TRUE or 0L for FALSE; null binds nothing.
            stmt.bindLong(9, detailsEcomFlag ? 1L: 0L);
        }
 
        String detailsStockFlag = entity.getDetailsStockFlag();
        if (detailsStockFlag != null) {
            stmt.bindString(10, detailsStockFlag);
        }
 
        String detailsUiFlag = entity.getDetailsUiFlag();
        if (detailsUiFlag != null) {
            stmt.bindString(11, detailsUiFlag);
        }
 
        Boolean detailsIsFutureDeal = entity.getDetailsIsFutureDeal();
        if (detailsIsFutureDeal != null) {
            stmt.bindLong(12, detailsIsFutureDeal ? 1L: 0L);
        }
 
        Boolean detailsIsAccessory = entity.getDetailsIsAccessory();
        if (detailsIsAccessory != null) {
            stmt.bindLong(13, detailsIsAccessory ? 1L: 0L);
        }
 
        String detailsConsumerUrl = entity.getDetailsConsumerUrl();
        if (detailsConsumerUrl != null) {
            stmt.bindString(14, detailsConsumerUrl);
        }
 
        Boolean detailsIsHAProduct = entity.getDetailsIsHAProduct();
        if (detailsIsHAProduct != null) {
            stmt.bindLong(15, detailsIsHAProduct ? 1L: 0L);
        }
 
        Boolean detailsIsUpgradeEligible = entity.getDetailsIsUpgradeEligible();
        if (detailsIsUpgradeEligible != null) {
            stmt.bindLong(16, detailsIsUpgradeEligible ? 1L: 0L);
        }
 
        Long detailsImagesId = entity.getDetailsImagesId();
        if (detailsImagesId != null) {
            stmt.bindLong(17, detailsImagesId);
        }
 
        Long detailsPriceId = entity.getDetailsPriceId();
        if (detailsPriceId != null) {
            stmt.bindLong(18, detailsPriceId);
        }
 
        Long detailsExtra = entity.getDetailsExtra();
        if (detailsExtra != null) {
            stmt.bindLong(19, detailsExtra);
        }
 
        String bizProductFamily = entity.getBizProductFamily();
        if (bizProductFamily != null) {
            stmt.bindString(20, bizProductFamily);
        }
 
        String daasFlag = entity.getDaasFlag();
        if (daasFlag != null) {
            stmt.bindString(21, daasFlag);
        }
 
        String bundleFlag = entity.getBundleFlag();
        if (bundleFlag != null) {
            stmt.bindString(22, bundleFlag);
        }
 
        Boolean buyFromStore = entity.getBuyFromStore();
        if (buyFromStore != null) {
            stmt.bindLong(23, buyFromStore ? 1L: 0L);
        }
 
        Boolean shipToStore = entity.getShipToStore();
        if (shipToStore != null) {
            stmt.bindLong(24, shipToStore ? 1L: 0L);
        }
    }

    /**
     * This overload for the raw Android statement type repeats the same index and null rules as
     * the DatabaseStatement overload. A column added or moved must be changed identically in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Details entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String detailsName = entity.getDetailsName();
        if (detailsName != null) {
            stmt.bindString(2, detailsName);
        }
 
        String detailsModelName = entity.getDetailsModelName();
        if (detailsModelName != null) {
            stmt.bindString(3, detailsModelName);
        }
 
        String detailsModelCode = entity.getDetailsModelCode();
        if (detailsModelCode != null) {
            stmt.bindString(4, detailsModelCode);
        }
 
        String detailsProductLaunchDate = entity.getDetailsProductLaunchDate();
        if (detailsProductLaunchDate != null) {
            stmt.bindString(5, detailsProductLaunchDate);
        }
 
        String detailsNumberOfReviews = entity.getDetailsNumberOfReviews();
        if (detailsNumberOfReviews != null) {
            stmt.bindString(6, detailsNumberOfReviews);
        }
 
        Float detailsReviewRating = entity.getDetailsReviewRating();
        if (detailsReviewRating != null) {
            stmt.bindDouble(7, detailsReviewRating);
        }
 
        String detailsProductDisplayName = entity.getDetailsProductDisplayName();
        if (detailsProductDisplayName != null) {
            stmt.bindString(8, detailsProductDisplayName);
        }
 
        Boolean detailsEcomFlag = entity.getDetailsEcomFlag();
        if (detailsEcomFlag != null) {
            stmt.bindLong(9, detailsEcomFlag ? 1L: 0L);
        }
 
        String detailsStockFlag = entity.getDetailsStockFlag();
        if (detailsStockFlag != null) {
            stmt.bindString(10, detailsStockFlag);
        }
 
        String detailsUiFlag = entity.getDetailsUiFlag();
        if (detailsUiFlag != null) {
            stmt.bindString(11, detailsUiFlag);
        }
 
        Boolean detailsIsFutureDeal = entity.getDetailsIsFutureDeal();
        if (detailsIsFutureDeal != null) {
            stmt.bindLong(12, detailsIsFutureDeal ? 1L: 0L);
        }
 
        Boolean detailsIsAccessory = entity.getDetailsIsAccessory();
        if (detailsIsAccessory != null) {
            stmt.bindLong(13, detailsIsAccessory ? 1L: 0L);
        }
 
        String detailsConsumerUrl = entity.getDetailsConsumerUrl();
        if (detailsConsumerUrl != null) {
            stmt.bindString(14, detailsConsumerUrl);
        }
 
        Boolean detailsIsHAProduct = entity.getDetailsIsHAProduct();
        if (detailsIsHAProduct != null) {
            stmt.bindLong(15, detailsIsHAProduct ? 1L: 0L);
        }
 
        Boolean detailsIsUpgradeEligible = entity.getDetailsIsUpgradeEligible();
        if (detailsIsUpgradeEligible != null) {
            stmt.bindLong(16, detailsIsUpgradeEligible ? 1L: 0L);
        }
 
        Long detailsImagesId = entity.getDetailsImagesId();
        if (detailsImagesId != null) {
            stmt.bindLong(17, detailsImagesId);
        }
 
        Long detailsPriceId = entity.getDetailsPriceId();
        if (detailsPriceId != null) {
            stmt.bindLong(18, detailsPriceId);
        }
 
        Long detailsExtra = entity.getDetailsExtra();
        if (detailsExtra != null) {
            stmt.bindLong(19, detailsExtra);
        }
 
        String bizProductFamily = entity.getBizProductFamily();
        if (bizProductFamily != null) {
            stmt.bindString(20, bizProductFamily);
        }
 
        String daasFlag = entity.getDaasFlag();
        if (daasFlag != null) {
            stmt.bindString(21, daasFlag);
        }
 
        String bundleFlag = entity.getBundleFlag();
        if (bundleFlag != null) {
            stmt.bindString(22, bundleFlag);
        }
 
        Boolean buyFromStore = entity.getBuyFromStore();
        if (buyFromStore != null) {
            stmt.bindLong(23, buyFromStore ? 1L: 0L);
        }
 
        Boolean shipToStore = entity.getShipToStore();
        if (shipToStore != null) {
            stmt.bindLong(24, shipToStore ? 1L: 0L);
        }
    }

    /**
     * After the base class has registered the entity, this gives it this DAO's session, which is
     * null if the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(Details entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
    /**
     * The key is the first column of this entity's block at offset. The isNull check turns SQL
     * NULL into a null Long instead of relying on what getLong returns for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Details readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row: 0 for a plain query, and
        // also 0 for Details in the deep join. Values are passed in ordinal order, so the Details
        // constructor's parameter order must match Properties. Flags are read with getShort(...)
        // != 0, so any non-zero value, such as 2, becomes true.
        Details entity = new Details( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // detailsName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // detailsModelName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // detailsModelCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // detailsProductLaunchDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // detailsNumberOfReviews
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // detailsReviewRating
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // detailsProductDisplayName
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // detailsEcomFlag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // detailsStockFlag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // detailsUiFlag
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // detailsIsFutureDeal
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // detailsIsAccessory
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // detailsConsumerUrl
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // detailsIsHAProduct
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // detailsIsUpgradeEligible
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // detailsImagesId
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // detailsPriceId
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // detailsExtra
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // bizProductFamily
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // daasFlag
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // bundleFlag
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // buyFromStore
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0 // shipToStore
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Details entity, int offset) {
        // This refresh form overwrites every field of an existing object, setting a field to null
        // wherever its column is NULL, so no stale value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetailsName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDetailsModelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetailsModelCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDetailsProductLaunchDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDetailsNumberOfReviews(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDetailsReviewRating(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setDetailsProductDisplayName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDetailsEcomFlag(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setDetailsStockFlag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDetailsUiFlag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDetailsIsFutureDeal(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setDetailsIsAccessory(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setDetailsConsumerUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDetailsIsHAProduct(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setDetailsIsUpgradeEligible(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setDetailsImagesId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setDetailsPriceId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setDetailsExtra(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setBizProductFamily(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDaasFlag(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBundleFlag(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBuyFromStore(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setShipToStore(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Details entity, long rowId) {
        // Because _id aliases the rowid, the rowId of the insert is the stored key. For example,
        // inserting with a null id that receives rowId 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Details entity) {
        // Unlike hasKey, this accepts a null entity and answers null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Details entity) {
        // Requires a non-null entity. It answers false while the id is null, as for an object not
        // yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Answering true lets the base class run update operations for this entity.
        return true;
    }

    /**
     * Built on first use by getSelectDeep and reused afterwards, because the column lists it holds
     * never change.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // The column layout is every DETAILS column under alias T, then IMAGES under T0, then
            // PRICE under T1. loadCurrentDeep reads by that order, so the two must change
            // together.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getImagesDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getPriceDao().getAllColumns());
            builder.append(" FROM DETAILS T");
            // LEFT JOIN keeps a DETAILS row even when its image or price id is NULL or matches no
            // row, and the T0 or T1 columns are then NULL.
            builder.append(" LEFT JOIN IMAGES T0 ON T.\"DETAILS_IMAGES_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN PRICE T1 ON T.\"DETAILS_PRICE_ID\"=T1.\"_id\"");
            // The trailing space lets callers append a WHERE clause straight after the cached
            // text.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads the joined row in column blocks. Details takes the first 24 columns, so Images starts
     * at offset 24 and Price starts at 24 plus the number of Images columns. lock is passed
     * through to the base class's loadCurrent.
     */
    protected Details loadCurrentDeep(Cursor cursor, boolean lock) {
        Details entity = loadCurrent(cursor, 0, lock);
        // The offset must advance by each DAO's full column count, matching the block order
        // appended in getSelectDeep.
        int offset = getAllColumns().length;

        Images images = loadCurrentOther(daoSession.getImagesDao(), cursor, offset);
        entity.setImages(images);
        offset += daoSession.getImagesDao().getAllColumns().length;

        Price price = loadCurrentOther(daoSession.getPriceDao(), cursor, offset);
        entity.setPrice(price);

        return entity;    
    }

    /**
     * Loads one Details row with its Images and Price by primary key, and answers null for a null
     * key. assertSinglePk rejects a DAO that has more than one key column, since the WHERE clause
     * below binds just one value.
     */
    public Details loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary-key column with a ? placeholder, which keyArray
        // fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its decimal string, for example 42L becomes "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row means no match, and the method answers null.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because no outer identity-scope lock is held here, unlike in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every path, including the early null return
            // and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Details objects. */
    public List<Details> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the cursor's row count. An empty cursor skips all locking and
        // yields an empty list.
        int count = cursor.getCount();
        List<Details> list = new ArrayList<Details>(count);
        
        if (cursor.moveToFirst()) {
            // identityScope is null when no identity scope is configured. Otherwise it is locked
            // once for the whole batch and given room for count entries, which is why each row
            // below loads with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if loading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Owns the cursor: it is closed whether loading succeeds or throws.
     */
    protected List<Details> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Details> queryDeep(String where, String... selectionArg) {
        // where is appended directly after the cached SELECT and its trailing space. It must
        // therefore begin with a keyword such as WHERE or ORDER BY and qualify columns by alias,
        // as in queryDeep("WHERE T.\"DETAILS_NAME\"=?", name). selectionArg values fill the ?
        // marks in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
