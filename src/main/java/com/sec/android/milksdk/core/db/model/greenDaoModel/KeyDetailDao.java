/*
 * Maps KeyDetail entities to and from the KEY_DETAIL SQLite table for greenDAO's AbstractDao,
 * keyed by a Long row id. createTable builds the 21-column table and its index, and Properties
 * numbers the same columns 0 to 20 in the same order. On writes, the base class calls one of the
 * two bindValues overloads, which bind each non-null field to parameter ordinal+1. On reads, it
 * calls readKey and readEntity with a cursor offset and reads column offset+ordinal. After an
 * insert, updateKeyAfterInsert copies the new row id into the entity, so the column order must
 * stay the same in every one of these places.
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
 * DAO for table "KEY_DETAIL".
*/
public class KeyDetailDao extends AbstractDao<KeyDetail, Long> {

    /**
     * Table name the base class uses; it must match the quoted name in createTable's SQL.
     */
    public static final String TABLENAME = "KEY_DETAIL";

    /**
     * Properties of entity KeyDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and maps to SQLite column _id. Each ordinal
         * here equals the column's position in createTable and its cursor offset from the start of
         * the entity's columns, and its statement parameter is ordinal plus one, so id binds at 1.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property keyDetailModelName = new Property(1, String.class, "keyDetailModelName", false, "KEY_DETAIL_MODEL_NAME");
        public final static Property keyDetailModelCode = new Property(2, String.class, "keyDetailModelCode", false, "KEY_DETAIL_MODEL_CODE");
        public final static Property keyDetailProductDisplayName = new Property(3, String.class, "keyDetailProductDisplayName", false, "KEY_DETAIL_PRODUCT_DISPLAY_NAME");
        public final static Property keyDetailProductLaunchDate = new Property(4, String.class, "keyDetailProductLaunchDate", false, "KEY_DETAIL_PRODUCT_LAUNCH_DATE");
        public final static Property keyDetailSuggestedRetailPrice = new Property(5, String.class, "keyDetailSuggestedRetailPrice", false, "KEY_DETAIL_SUGGESTED_RETAIL_PRICE");
        public final static Property keyDetailCurrentPrice = new Property(6, String.class, "keyDetailCurrentPrice", false, "KEY_DETAIL_CURRENT_PRICE");
        /**
         * The only Float property, stored in a REAL column; it is widened to double when bound and
         * narrowed again by getFloat when read.
         */
        public final static Property keyDetailReviewRating = new Property(7, Float.class, "keyDetailReviewRating", false, "KEY_DETAIL_REVIEW_RATING");
        public final static Property keyDetailNumberOfReviews = new Property(8, String.class, "keyDetailNumberOfReviews", false, "KEY_DETAIL_NUMBER_OF_REVIEWS");
        public final static Property keyDetailEcomFlag = new Property(9, String.class, "keyDetailEcomFlag", false, "KEY_DETAIL_ECOM_FLAG");
        public final static Property keyDetailStockFlag = new Property(10, String.class, "keyDetailStockFlag", false, "KEY_DETAIL_STOCK_FLAG");
        public final static Property keyDetailWarrantyFlag = new Property(11, String.class, "keyDetailWarrantyFlag", false, "KEY_DETAIL_WARRANTY_FLAG");
        public final static Property keyDetailUiFlag = new Property(12, String.class, "keyDetailUiFlag", false, "KEY_DETAIL_UI_FLAG");
        public final static Property keyDetailSmartSimulatorFlag = new Property(13, String.class, "keyDetailSmartSimulatorFlag", false, "KEY_DETAIL_SMART_SIMULATOR_FLAG");
        /**
         * Ordinals 14 and 15 are the only Integer properties; they sit in INTEGER columns, are
         * bound with bindLong and are read back with getInt.
         */
        public final static Property keyDetailHitCount = new Property(14, Integer.class, "keyDetailHitCount", false, "KEY_DETAIL_HIT_COUNT");
        public final static Property keyDetailSupportHitCount = new Property(15, Integer.class, "keyDetailSupportHitCount", false, "KEY_DETAIL_SUPPORT_HIT_COUNT");
        public final static Property keyDetailIsAccessory = new Property(16, String.class, "keyDetailIsAccessory", false, "KEY_DETAIL_IS_ACCESSORY");
        public final static Property keyDetailConsumerUrl = new Property(17, String.class, "keyDetailConsumerUrl", false, "KEY_DETAIL_CONSUMER_URL");
        public final static Property keyDetailBusinessUrl = new Property(18, String.class, "keyDetailBusinessUrl", false, "KEY_DETAIL_BUSINESS_URL");
        public final static Property keyDetailSupportUrl = new Property(19, String.class, "keyDetailSupportUrl", false, "KEY_DETAIL_SUPPORT_URL");
        /**
         * Last property, ordinal 20, so a KeyDetail row spans 21 columns and binds up to parameter
         * 21.
         */
        public final static Property keyDetailWarrantyUrl = new Property(20, String.class, "keyDetailWarrantyUrl", false, "KEY_DETAIL_WARRANTY_URL");
    }


    /**
     * The session passes in the config that holds this table's metadata, and both go to
     * AbstractDao, which runs the statements and calls back into the methods below.
     */
    public KeyDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements get IF NOT EXISTS, so
        // repeated calls do nothing. With false, a second call fails because the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns one
        // when an insert leaves it NULL. No column has a NOT NULL rule, so every other field may
        // be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY_DETAIL_MODEL_NAME\" TEXT," + // 1: keyDetailModelName
                "\"KEY_DETAIL_MODEL_CODE\" TEXT," + // 2: keyDetailModelCode
                "\"KEY_DETAIL_PRODUCT_DISPLAY_NAME\" TEXT," + // 3: keyDetailProductDisplayName
                "\"KEY_DETAIL_PRODUCT_LAUNCH_DATE\" TEXT," + // 4: keyDetailProductLaunchDate
                "\"KEY_DETAIL_SUGGESTED_RETAIL_PRICE\" TEXT," + // 5: keyDetailSuggestedRetailPrice
                "\"KEY_DETAIL_CURRENT_PRICE\" TEXT," + // 6: keyDetailCurrentPrice
                "\"KEY_DETAIL_REVIEW_RATING\" REAL," + // 7: keyDetailReviewRating
                "\"KEY_DETAIL_NUMBER_OF_REVIEWS\" TEXT," + // 8: keyDetailNumberOfReviews
                "\"KEY_DETAIL_ECOM_FLAG\" TEXT," + // 9: keyDetailEcomFlag
                "\"KEY_DETAIL_STOCK_FLAG\" TEXT," + // 10: keyDetailStockFlag
                "\"KEY_DETAIL_WARRANTY_FLAG\" TEXT," + // 11: keyDetailWarrantyFlag
                "\"KEY_DETAIL_UI_FLAG\" TEXT," + // 12: keyDetailUiFlag
                "\"KEY_DETAIL_SMART_SIMULATOR_FLAG\" TEXT," + // 13: keyDetailSmartSimulatorFlag
                "\"KEY_DETAIL_HIT_COUNT\" INTEGER," + // 14: keyDetailHitCount
                "\"KEY_DETAIL_SUPPORT_HIT_COUNT\" INTEGER," + // 15: keyDetailSupportHitCount
                "\"KEY_DETAIL_IS_ACCESSORY\" TEXT," + // 16: keyDetailIsAccessory
                "\"KEY_DETAIL_CONSUMER_URL\" TEXT," + // 17: keyDetailConsumerUrl
                "\"KEY_DETAIL_BUSINESS_URL\" TEXT," + // 18: keyDetailBusinessUrl
                "\"KEY_DETAIL_SUPPORT_URL\" TEXT," + // 19: keyDetailSupportUrl
                "\"KEY_DETAIL_WARRANTY_URL\" TEXT);"); // 20: keyDetailWarrantyUrl
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_KEY_DETAIL__id ON KEY_DETAIL" +
                " (\"_id\" ASC);");
    }

    /**
     * Fills an insert or update statement from the entity; the field with ordinal n goes to
     * parameter n+1 because SQL parameters count from 1. This overload takes greenDAO's
     * DatabaseStatement wrapper and must stay identical to the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyDetail entity) {
        // Clearing first matters because statements are reused. A null field is simply not bound,
        // and without this call it would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // Each field below follows the same pattern: read through the getter, then bind only when
        // non-null, so an absent value leaves its parameter NULL.
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert SQLite picks the row id, which
        // updateKeyAfterInsert then writes back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Text fields bind with bindString; an empty string is stored as empty text, not NULL,
        // since only null skips binding.
        String keyDetailModelName = entity.getKeyDetailModelName();
        if (keyDetailModelName != null) {
            stmt.bindString(2, keyDetailModelName);
        }
 
        String keyDetailModelCode = entity.getKeyDetailModelCode();
        if (keyDetailModelCode != null) {
            stmt.bindString(3, keyDetailModelCode);
        }
 
        String keyDetailProductDisplayName = entity.getKeyDetailProductDisplayName();
        if (keyDetailProductDisplayName != null) {
            stmt.bindString(4, keyDetailProductDisplayName);
        }
 
        String keyDetailProductLaunchDate = entity.getKeyDetailProductLaunchDate();
        if (keyDetailProductLaunchDate != null) {
            stmt.bindString(5, keyDetailProductLaunchDate);
        }
 
        String keyDetailSuggestedRetailPrice = entity.getKeyDetailSuggestedRetailPrice();
        if (keyDetailSuggestedRetailPrice != null) {
            stmt.bindString(6, keyDetailSuggestedRetailPrice);
        }
 
        String keyDetailCurrentPrice = entity.getKeyDetailCurrentPrice();
        if (keyDetailCurrentPrice != null) {
            stmt.bindString(7, keyDetailCurrentPrice);
        }
 
        Float keyDetailReviewRating = entity.getKeyDetailReviewRating();
        if (keyDetailReviewRating != null) {
            // bindDouble widens the Float; 4.5f, for example, is stored as 4.5 and read back as
            // 4.5f.
            stmt.bindDouble(8, keyDetailReviewRating);
        }
 
        String keyDetailNumberOfReviews = entity.getKeyDetailNumberOfReviews();
        if (keyDetailNumberOfReviews != null) {
            stmt.bindString(9, keyDetailNumberOfReviews);
        }
 
        String keyDetailEcomFlag = entity.getKeyDetailEcomFlag();
        if (keyDetailEcomFlag != null) {
            stmt.bindString(10, keyDetailEcomFlag);
        }
 
        String keyDetailStockFlag = entity.getKeyDetailStockFlag();
        if (keyDetailStockFlag != null) {
            stmt.bindString(11, keyDetailStockFlag);
        }
 
        String keyDetailWarrantyFlag = entity.getKeyDetailWarrantyFlag();
        if (keyDetailWarrantyFlag != null) {
            stmt.bindString(12, keyDetailWarrantyFlag);
        }
 
        String keyDetailUiFlag = entity.getKeyDetailUiFlag();
        if (keyDetailUiFlag != null) {
            stmt.bindString(13, keyDetailUiFlag);
        }
 
        String keyDetailSmartSimulatorFlag = entity.getKeyDetailSmartSimulatorFlag();
        if (keyDetailSmartSimulatorFlag != null) {
            stmt.bindString(14, keyDetailSmartSimulatorFlag);
        }
 
        Integer keyDetailHitCount = entity.getKeyDetailHitCount();
        if (keyDetailHitCount != null) {
            // The Integer is widened to long for binding; since the entity holds an int-sized
            // value, getInt reads it back unchanged.
            stmt.bindLong(15, keyDetailHitCount);
        }
 
        Integer keyDetailSupportHitCount = entity.getKeyDetailSupportHitCount();
        if (keyDetailSupportHitCount != null) {
            stmt.bindLong(16, keyDetailSupportHitCount);
        }
 
        String keyDetailIsAccessory = entity.getKeyDetailIsAccessory();
        if (keyDetailIsAccessory != null) {
            stmt.bindString(17, keyDetailIsAccessory);
        }
 
        String keyDetailConsumerUrl = entity.getKeyDetailConsumerUrl();
        if (keyDetailConsumerUrl != null) {
            stmt.bindString(18, keyDetailConsumerUrl);
        }
 
        String keyDetailBusinessUrl = entity.getKeyDetailBusinessUrl();
        if (keyDetailBusinessUrl != null) {
            stmt.bindString(19, keyDetailBusinessUrl);
        }
 
        String keyDetailSupportUrl = entity.getKeyDetailSupportUrl();
        if (keyDetailSupportUrl != null) {
            stmt.bindString(20, keyDetailSupportUrl);
        }
 
        String keyDetailWarrantyUrl = entity.getKeyDetailWarrantyUrl();
        if (keyDetailWarrantyUrl != null) {
            // Parameter 21 is the last one, matching the 21 columns of createTable.
            stmt.bindString(21, keyDetailWarrantyUrl);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the plain Android SQLiteStatement path.
     * A column added to one overload must also be added to the other and to both readEntity
     * methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyDetail entity) {
        // Reset for the same reason as in the other overload, so a skipped null does not inherit
        // an old value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyDetailModelName = entity.getKeyDetailModelName();
        if (keyDetailModelName != null) {
            stmt.bindString(2, keyDetailModelName);
        }
 
        String keyDetailModelCode = entity.getKeyDetailModelCode();
        if (keyDetailModelCode != null) {
            stmt.bindString(3, keyDetailModelCode);
        }
 
        String keyDetailProductDisplayName = entity.getKeyDetailProductDisplayName();
        if (keyDetailProductDisplayName != null) {
            stmt.bindString(4, keyDetailProductDisplayName);
        }
 
        String keyDetailProductLaunchDate = entity.getKeyDetailProductLaunchDate();
        if (keyDetailProductLaunchDate != null) {
            stmt.bindString(5, keyDetailProductLaunchDate);
        }
 
        String keyDetailSuggestedRetailPrice = entity.getKeyDetailSuggestedRetailPrice();
        if (keyDetailSuggestedRetailPrice != null) {
            stmt.bindString(6, keyDetailSuggestedRetailPrice);
        }
 
        String keyDetailCurrentPrice = entity.getKeyDetailCurrentPrice();
        if (keyDetailCurrentPrice != null) {
            stmt.bindString(7, keyDetailCurrentPrice);
        }
 
        Float keyDetailReviewRating = entity.getKeyDetailReviewRating();
        if (keyDetailReviewRating != null) {
            stmt.bindDouble(8, keyDetailReviewRating);
        }
 
        String keyDetailNumberOfReviews = entity.getKeyDetailNumberOfReviews();
        if (keyDetailNumberOfReviews != null) {
            stmt.bindString(9, keyDetailNumberOfReviews);
        }
 
        String keyDetailEcomFlag = entity.getKeyDetailEcomFlag();
        if (keyDetailEcomFlag != null) {
            stmt.bindString(10, keyDetailEcomFlag);
        }
 
        String keyDetailStockFlag = entity.getKeyDetailStockFlag();
        if (keyDetailStockFlag != null) {
            stmt.bindString(11, keyDetailStockFlag);
        }
 
        String keyDetailWarrantyFlag = entity.getKeyDetailWarrantyFlag();
        if (keyDetailWarrantyFlag != null) {
            stmt.bindString(12, keyDetailWarrantyFlag);
        }
 
        String keyDetailUiFlag = entity.getKeyDetailUiFlag();
        if (keyDetailUiFlag != null) {
            stmt.bindString(13, keyDetailUiFlag);
        }
 
        String keyDetailSmartSimulatorFlag = entity.getKeyDetailSmartSimulatorFlag();
        if (keyDetailSmartSimulatorFlag != null) {
            stmt.bindString(14, keyDetailSmartSimulatorFlag);
        }
 
        Integer keyDetailHitCount = entity.getKeyDetailHitCount();
        if (keyDetailHitCount != null) {
            stmt.bindLong(15, keyDetailHitCount);
        }
 
        Integer keyDetailSupportHitCount = entity.getKeyDetailSupportHitCount();
        if (keyDetailSupportHitCount != null) {
            stmt.bindLong(16, keyDetailSupportHitCount);
        }
 
        String keyDetailIsAccessory = entity.getKeyDetailIsAccessory();
        if (keyDetailIsAccessory != null) {
            stmt.bindString(17, keyDetailIsAccessory);
        }
 
        String keyDetailConsumerUrl = entity.getKeyDetailConsumerUrl();
        if (keyDetailConsumerUrl != null) {
            stmt.bindString(18, keyDetailConsumerUrl);
        }
 
        String keyDetailBusinessUrl = entity.getKeyDetailBusinessUrl();
        if (keyDetailBusinessUrl != null) {
            stmt.bindString(19, keyDetailBusinessUrl);
        }
 
        String keyDetailSupportUrl = entity.getKeyDetailSupportUrl();
        if (keyDetailSupportUrl != null) {
            stmt.bindString(20, keyDetailSupportUrl);
        }
 
        String keyDetailWarrantyUrl = entity.getKeyDetailWarrantyUrl();
        if (keyDetailWarrantyUrl != null) {
            stmt.bindString(21, keyDetailWarrantyUrl);
        }
    }

    /**
     * Reads only the primary key, from the cursor column at offset. It returns null when that
     * column is SQL NULL instead of letting getLong turn it into a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeyDetail readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so the cursor can carry other
        // columns ahead of them; with offset 3, id is read from column 3 and keyDetailWarrantyUrl
        // from column 23. Every column is null-checked first, so SQL NULL becomes a Java null
        // rather than a default value.
        KeyDetail entity = new KeyDetail(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyDetailModelName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // keyDetailModelCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // keyDetailProductDisplayName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // keyDetailProductLaunchDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // keyDetailSuggestedRetailPrice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // keyDetailCurrentPrice
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // keyDetailReviewRating
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // keyDetailNumberOfReviews
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // keyDetailEcomFlag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // keyDetailStockFlag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // keyDetailWarrantyFlag
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // keyDetailUiFlag
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // keyDetailSmartSimulatorFlag
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // keyDetailHitCount
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // keyDetailSupportHitCount
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // keyDetailIsAccessory
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // keyDetailConsumerUrl
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // keyDetailBusinessUrl
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // keyDetailSupportUrl
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // keyDetailWarrantyUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyDetail entity, int offset) {
        // Overwrites every field of an existing instance using the same cursor layout as the
        // two-argument readEntity; fields whose columns are NULL are set to null rather than left
        // as they were.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyDetailModelName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKeyDetailModelCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKeyDetailProductDisplayName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKeyDetailProductLaunchDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKeyDetailSuggestedRetailPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setKeyDetailCurrentPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The REAL column is narrowed to float to match the Float field.
        entity.setKeyDetailReviewRating(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setKeyDetailNumberOfReviews(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setKeyDetailEcomFlag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKeyDetailStockFlag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setKeyDetailWarrantyFlag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKeyDetailUiFlag(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKeyDetailSmartSimulatorFlag(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // INTEGER columns are read as int into the Integer hit-count fields.
        entity.setKeyDetailHitCount(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setKeyDetailSupportHitCount(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setKeyDetailIsAccessory(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setKeyDetailConsumerUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setKeyDetailBusinessUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setKeyDetailSupportUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setKeyDetailWarrantyUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(KeyDetail entity, long rowId) {
        // Called after an insert with the row id SQLite assigned or kept. Storing it gives the
        // entity its key, so hasKey then returns true and getKey returns the id that later updates
        // and deletes use.
        entity.setId(rowId);
        // The returned key is the same row id, boxed as Long.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KeyDetail entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(KeyDetail entity) {
        // entity must be non-null, since there is no null check here; a null id means no row key
        // is known for this instance.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true tells the base class that KeyDetail instances may be changed and written
        // back with update.
        return true;
    }
    
}
