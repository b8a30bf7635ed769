/*
 * Maps ShoppingCartHashes objects to the SHOPPING_CART_HASHES table through greenDAO. Four things
 * share one order: id, line-item hash, coupon-code hash, shipping-info hash. They are the
 * Properties ordinals, the CREATE TABLE columns, the bind parameters 1 to 4 and the cursor
 * positions offset + 0 to offset + 3. A null id on insert lets SQLite choose the row id, which is
 * then written back to the entity.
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
 * DAO for table "SHOPPING_CART_HASHES".
 */
public class ShoppingCartHashesDao extends AbstractDao<ShoppingCartHashes, Long> {

    public static final String TABLENAME = "SHOPPING_CART_HASHES";

    /** Properties of entity ShoppingCartHashes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only the id carries the primary-key flag. The other three are nullable text columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LineItemHash = new Property(1, String.class, "lineItemHash", false, "LINE_ITEM_HASH");
        public final static Property CouponCodeHash = new Property(2, String.class, "couponCodeHash", false, "COUPON_CODE_HASH");
        public final static Property ShippingInfoHash = new Property(3, String.class, "shippingInfoHash", false, "SHIPPING_INFO_HASH");
    }


    public ShoppingCartHashesDao(DaoConfig config) {
        super(config);
    }
    
    public ShoppingCartHashesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The empty prefix makes CREATE fail if the table already exists. The same prefix applies
        // to the index below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals because rows are read back by position.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_CART_HASHES\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LINE_ITEM_HASH\" TEXT," + // 1: lineItemHash
                "\"COUPON_CODE_HASH\" TEXT," + // 2: couponCodeHash
                "\"SHIPPING_INFO_HASH\" TEXT);"); // 3: shippingInfoHash
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART_HASHES__id" +
                " ON \"SHOPPING_CART_HASHES\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_CART_HASHES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingCartHashes entity) {
        // Clearing stops bindings from the previous entity staying on a reused statement. Null
        // hash fields are left unbound and so stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL, so an insert lets SQLite assign a new row id.
            stmt.bindLong(1, id);
        }
 
        String lineItemHash = entity.getLineItemHash();
        if (lineItemHash != null) {
            stmt.bindString(2, lineItemHash);
        }
 
        String couponCodeHash = entity.getCouponCodeHash();
        if (couponCodeHash != null) {
            stmt.bindString(3, couponCodeHash);
        }
 
        String shippingInfoHash = entity.getShippingInfoHash();
        if (shippingInfoHash != null) {
            stmt.bindString(4, shippingInfoHash);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingCartHashes entity) {
        // Same logic as the DatabaseStatement overload, for a raw SQLiteStatement. Both must be
        // kept identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String lineItemHash = entity.getLineItemHash();
        if (lineItemHash != null) {
            stmt.bindString(2, lineItemHash);
        }
 
        String couponCodeHash = entity.getCouponCodeHash();
        if (couponCodeHash != null) {
            stmt.bindString(3, couponCodeHash);
        }
 
        String shippingInfoHash = entity.getShippingInfoHash();
        if (shippingInfoHash != null) {
            stmt.bindString(4, shippingInfoHash);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null, not 0, when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShoppingCartHashes readEntity(Cursor cursor, int offset) {
        // For example, with offset 0 the shipping-info hash comes from cursor column 3, and a NULL
        // there stays null.
        ShoppingCartHashes entity = new ShoppingCartHashes(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lineItemHash
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // couponCodeHash
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // shippingInfoHash
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShoppingCartHashes entity, int offset) {
        // Refreshes an existing object in place from the same four positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLineItemHash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCouponCodeHash(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShippingInfoHash(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShoppingCartHashes entity, long rowId) {
        // Copies the assigned row id into the entity, so hasKey returns true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShoppingCartHashes entity) {
        // Returns null for a null entity, whereas hasKey below throws NullPointerException on one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ShoppingCartHashes entity) {
        return entity.getId() != null;
    }

}
