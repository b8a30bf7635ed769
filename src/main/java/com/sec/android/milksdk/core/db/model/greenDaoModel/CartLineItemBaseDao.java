/*
 * Maps CartLineItemBase objects to the CART_LINE_ITEM_BASE SQLite table for greenDAO's
 * AbstractDao, which calls the overrides here to bind a statement from an entity, to build or
 * refill an entity from a cursor, and to read or assign the Long primary key. Properties,
 * createTable, both bindValues methods and both readEntity methods rely on one column order, _id
 * first and then sixteen value columns, so any column change must be made in all of them. When a
 * session is passed to the constructor, attachEntity hands it to each entity, which turns on the
 * entity's lazy relation loading and its delete, refresh and update calls.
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
 * DAO for table "CART_LINE_ITEM_BASE" (greenDAO, generated form).
 */
public class CartLineItemBaseDao extends AbstractDao<CartLineItemBase, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CART_LINE_ITEM_BASE";

    /**
     * Properties of entity CartLineItemBase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries the column's ordinal, Java type, field name, primary-key flag and
         * column name. The ordinal is the cursor position that readEntity reads, and the bind
         * index in bindValues is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AssurantWarrantyInfoId = new Property(1, Long.class, "assurantWarrantyInfoId", false, "ASSURANT_WARRANTY_INFO_ID");
        public final static Property AttributesId = new Property(2, Long.class, "attributesId", false, "ATTRIBUTES_ID");
        public final static Property CartLineItemDeviceInfoId = new Property(3, Long.class, "cartLineItemDeviceInfoId", false, "CART_LINE_ITEM_DEVICE_INFO_ID");
        public final static Property CartLineItemDiscountId = new Property(4, Long.class, "cartLineItemDiscountId", false, "CART_LINE_ITEM_DISCOUNT_ID");
        public final static Property CartLineItemLineItemId = new Property(5, String.class, "cartLineItemLineItemId", false, "CART_LINE_ITEM_LINE_ITEM_ID");
        public final static Property CartLineItemQuantity = new Property(6, Integer.class, "cartLineItemQuantity", false, "CART_LINE_ITEM_QUANTITY");
        public final static Property CartLineItemRewardPoints = new Property(7, Integer.class, "cartLineItemRewardPoints", false, "CART_LINE_ITEM_REWARD_POINTS");
        public final static Property CartLineItemShippingType = new Property(8, String.class, "cartLineItemShippingType", false, "CART_LINE_ITEM_SHIPPING_TYPE");
        public final static Property CartLineItemShoppingCartOptionsId = new Property(9, Long.class, "cartLineItemShoppingCartOptionsId", false, "CART_LINE_ITEM_SHOPPING_CART_OPTIONS_ID");
        public final static Property CartLineItemSkuId = new Property(10, String.class, "cartLineItemSkuId", false, "CART_LINE_ITEM_SKU_ID");
        public final static Property CartLineItemStatus = new Property(11, String.class, "cartLineItemStatus", false, "CART_LINE_ITEM_STATUS");
        public final static Property CartLineItemStoreId = new Property(12, String.class, "cartLineItemStoreId", false, "CART_LINE_ITEM_STORE_ID");
        public final static Property DeviceInfoId = new Property(13, Long.class, "deviceInfoId", false, "DEVICE_INFO_ID");
        public final static Property DiscountId = new Property(14, Long.class, "discountId", false, "DISCOUNT_ID");
        public final static Property RewardsId = new Property(15, Long.class, "rewardsId", false, "REWARDS_ID");
        public final static Property RewardsInfoId = new Property(16, Long.class, "rewardsInfoId", false, "REWARDS_INFO_ID");
    }

    /**
     * Null when the single-argument constructor is used; attachEntity then passes null to each
     * entity, which leaves the entity detached.
     */
    private DaoSession daoSession;


    public CartLineItemBaseDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeping the session here is what lets attachEntity give entities access to the other DAOs
     * they load relations through.
     */
    public CartLineItemBaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the statement does nothing when the table already exists, instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the row id, so an insert
        // with a null id gets a new id assigned. The other id columns are plain INTEGER with no
        // foreign-key constraint, so the links between rows are kept only by the entity code.
        db.execSQL("CREATE TABLE " + constraint + "\"CART_LINE_ITEM_BASE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ASSURANT_WARRANTY_INFO_ID\" INTEGER," + // 1: assurantWarrantyInfoId
                "\"ATTRIBUTES_ID\" INTEGER," + // 2: attributesId
                "\"CART_LINE_ITEM_DEVICE_INFO_ID\" INTEGER," + // 3: cartLineItemDeviceInfoId
                "\"CART_LINE_ITEM_DISCOUNT_ID\" INTEGER," + // 4: cartLineItemDiscountId
                "\"CART_LINE_ITEM_LINE_ITEM_ID\" TEXT," + // 5: cartLineItemLineItemId
                "\"CART_LINE_ITEM_QUANTITY\" INTEGER," + // 6: cartLineItemQuantity
                "\"CART_LINE_ITEM_REWARD_POINTS\" INTEGER," + // 7: cartLineItemRewardPoints
                "\"CART_LINE_ITEM_SHIPPING_TYPE\" TEXT," + // 8: cartLineItemShippingType
                "\"CART_LINE_ITEM_SHOPPING_CART_OPTIONS_ID\" INTEGER," + // 9: cartLineItemShoppingCartOptionsId
                "\"CART_LINE_ITEM_SKU_ID\" TEXT," + // 10: cartLineItemSkuId
                "\"CART_LINE_ITEM_STATUS\" TEXT," + // 11: cartLineItemStatus
                "\"CART_LINE_ITEM_STORE_ID\" TEXT," + // 12: cartLineItemStoreId
                "\"DEVICE_INFO_ID\" INTEGER," + // 13: deviceInfoId
                "\"DISCOUNT_ID\" INTEGER," + // 14: discountId
                "\"REWARDS_ID\" INTEGER," + // 15: rewardsId
                "\"REWARDS_INFO_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that does not exist does not fail; in both cases any
        // existing rows are removed along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_LINE_ITEM_BASE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartLineItemBase entity) {
        // Clearing comes first because a statement is reused across entities and null fields are
        // skipped below. Without it, a value bound for an earlier entity would stay at that index
        // instead of becoming NULL.
        stmt.clearBindings();

        // Bind indexes are one-based and equal the Property ordinal plus one: id (ordinal 0) goes
        // to index 1, and rewardsInfoId (ordinal 16) goes to index 17.
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        // A null foreign key is left unbound, so it is stored as NULL, and readEntity reads it
        // back as null rather than 0.
        Long assurantWarrantyInfoId_ = entity.getAssurantWarrantyInfoId();
        if (assurantWarrantyInfoId_ != null) {
            stmt.bindLong(2, assurantWarrantyInfoId_);
        }

        Long attributesId_ = entity.getAttributesId();
        if (attributesId_ != null) {
            stmt.bindLong(3, attributesId_);
        }

        Long cartLineItemDeviceInfoId_ = entity.getCartLineItemDeviceInfoId();
        if (cartLineItemDeviceInfoId_ != null) {
            stmt.bindLong(4, cartLineItemDeviceInfoId_);
        }

        Long cartLineItemDiscountId_ = entity.getCartLineItemDiscountId();
        if (cartLineItemDiscountId_ != null) {
            stmt.bindLong(5, cartLineItemDiscountId_);
        }

        // Text columns use bindString. A null string is skipped like a null number, so it is
        // stored as NULL, not as text.
        String cartLineItemLineItemId_ = entity.getCartLineItemLineItemId();
        if (cartLineItemLineItemId_ != null) {
            stmt.bindString(6, cartLineItemLineItemId_);
        }

        // Integer fields are widened to long for binding; SQLite stores both as INTEGER, and
        // readEntity narrows them back with getInt.
        Integer cartLineItemQuantity_ = entity.getCartLineItemQuantity();
        if (cartLineItemQuantity_ != null) {
            stmt.bindLong(7, cartLineItemQuantity_);
        }

        Integer cartLineItemRewardPoints_ = entity.getCartLineItemRewardPoints();
        if (cartLineItemRewardPoints_ != null) {
            stmt.bindLong(8, cartLineItemRewardPoints_);
        }

        String cartLineItemShippingType_ = entity.getCartLineItemShippingType();
        if (cartLineItemShippingType_ != null) {
            stmt.bindString(9, cartLineItemShippingType_);
        }

        Long cartLineItemShoppingCartOptionsId_ = entity.getCartLineItemShoppingCartOptionsId();
        if (cartLineItemShoppingCartOptionsId_ != null) {
            stmt.bindLong(10, cartLineItemShoppingCartOptionsId_);
        }

        String cartLineItemSkuId_ = entity.getCartLineItemSkuId();
        if (cartLineItemSkuId_ != null) {
            stmt.bindString(11, cartLineItemSkuId_);
        }

        String cartLineItemStatus_ = entity.getCartLineItemStatus();
        if (cartLineItemStatus_ != null) {
            stmt.bindString(12, cartLineItemStatus_);
        }

        String cartLineItemStoreId_ = entity.getCartLineItemStoreId();
        if (cartLineItemStoreId_ != null) {
            stmt.bindString(13, cartLineItemStoreId_);
        }

        Long deviceInfoId_ = entity.getDeviceInfoId();
        if (deviceInfoId_ != null) {
            stmt.bindLong(14, deviceInfoId_);
        }

        Long discountId_ = entity.getDiscountId();
        if (discountId_ != null) {
            stmt.bindLong(15, discountId_);
        }

        Long rewardsId_ = entity.getRewardsId();
        if (rewardsId_ != null) {
            stmt.bindLong(16, rewardsId_);
        }

        Long rewardsInfoId_ = entity.getRewardsInfoId();
        if (rewardsInfoId_ != null) {
            stmt.bindLong(17, rewardsInfoId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CartLineItemBase entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; the
        // two must stay identical in index order and null handling.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long assurantWarrantyInfoId_ = entity.getAssurantWarrantyInfoId();
        if (assurantWarrantyInfoId_ != null) {
            stmt.bindLong(2, assurantWarrantyInfoId_);
        }

        Long attributesId_ = entity.getAttributesId();
        if (attributesId_ != null) {
            stmt.bindLong(3, attributesId_);
        }

        Long cartLineItemDeviceInfoId_ = entity.getCartLineItemDeviceInfoId();
        if (cartLineItemDeviceInfoId_ != null) {
            stmt.bindLong(4, cartLineItemDeviceInfoId_);
        }

        Long cartLineItemDiscountId_ = entity.getCartLineItemDiscountId();
        if (cartLineItemDiscountId_ != null) {
            stmt.bindLong(5, cartLineItemDiscountId_);
        }

        String cartLineItemLineItemId_ = entity.getCartLineItemLineItemId();
        if (cartLineItemLineItemId_ != null) {
            stmt.bindString(6, cartLineItemLineItemId_);
        }

        Integer cartLineItemQuantity_ = entity.getCartLineItemQuantity();
        if (cartLineItemQuantity_ != null) {
            stmt.bindLong(7, cartLineItemQuantity_);
        }

        Integer cartLineItemRewardPoints_ = entity.getCartLineItemRewardPoints();
        if (cartLineItemRewardPoints_ != null) {
            stmt.bindLong(8, cartLineItemRewardPoints_);
        }

        String cartLineItemShippingType_ = entity.getCartLineItemShippingType();
        if (cartLineItemShippingType_ != null) {
            stmt.bindString(9, cartLineItemShippingType_);
        }

        Long cartLineItemShoppingCartOptionsId_ = entity.getCartLineItemShoppingCartOptionsId();
        if (cartLineItemShoppingCartOptionsId_ != null) {
            stmt.bindLong(10, cartLineItemShoppingCartOptionsId_);
        }

        String cartLineItemSkuId_ = entity.getCartLineItemSkuId();
        if (cartLineItemSkuId_ != null) {
            stmt.bindString(11, cartLineItemSkuId_);
        }

        String cartLineItemStatus_ = entity.getCartLineItemStatus();
        if (cartLineItemStatus_ != null) {
            stmt.bindString(12, cartLineItemStatus_);
        }

        String cartLineItemStoreId_ = entity.getCartLineItemStoreId();
        if (cartLineItemStoreId_ != null) {
            stmt.bindString(13, cartLineItemStoreId_);
        }

        Long deviceInfoId_ = entity.getDeviceInfoId();
        if (deviceInfoId_ != null) {
            stmt.bindLong(14, deviceInfoId_);
        }

        Long discountId_ = entity.getDiscountId();
        if (discountId_ != null) {
            stmt.bindLong(15, discountId_);
        }

        Long rewardsId_ = entity.getRewardsId();
        if (rewardsId_ != null) {
            stmt.bindLong(16, rewardsId_);
        }

        Long rewardsInfoId_ = entity.getRewardsInfoId();
        if (rewardsInfoId_ != null) {
            stmt.bindLong(17, rewardsInfoId_);
        }
    }

    @Override
    protected final void attachEntity(CartLineItemBase entity) {
        // The base behaviour runs first; then the entity receives this DAO's session, which its
        // relation getters and its delete, refresh and update need.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key at the start of this entity's columns. isNull is checked
        // first so that a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CartLineItemBase readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, so the same code works
        // when its columns follow another table's in a joined row. With offset 0, position 6 is
        // read with getInt into cartLineItemQuantity. Each NULL column becomes a null field.
        CartLineItemBase entity = new CartLineItemBase( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // assurantWarrantyInfoId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // attributesId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // cartLineItemDeviceInfoId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // cartLineItemDiscountId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cartLineItemLineItemId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // cartLineItemQuantity
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // cartLineItemRewardPoints
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cartLineItemShippingType
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // cartLineItemShoppingCartOptionsId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cartLineItemSkuId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cartLineItemStatus
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cartLineItemStoreId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // deviceInfoId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // discountId
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // rewardsId
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // rewardsInfoId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CartLineItemBase entity, int offset) {
        // Refills an existing object in place, using the same positions as the constructor form.
        // These setters write only the id fields, so cached relation objects stay until their
        // getter sees a changed key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAssurantWarrantyInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAttributesId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCartLineItemDeviceInfoId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCartLineItemDiscountId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCartLineItemLineItemId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCartLineItemQuantity(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCartLineItemRewardPoints(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCartLineItemShippingType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCartLineItemShoppingCartOptionsId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCartLineItemSkuId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCartLineItemStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCartLineItemStoreId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeviceInfoId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setDiscountId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setRewardsId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setRewardsInfoId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(CartLineItemBase entity, long rowId) {
        // Writes the row id that SQLite returned for the insert into the entity and returns it as
        // the key; because _id is the row id, these are the same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CartLineItemBase entity) {
        // Returns null for a null entity instead of throwing, and null for an entity whose id is
        // not set.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartLineItemBase entity) {
        // False while id is null, as for a new object that has not been inserted or given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true; entity objects here are mutable, which updateKeyAfterInsert and the
        // in-place readEntity overload rely on.
        return true;
    }

}
