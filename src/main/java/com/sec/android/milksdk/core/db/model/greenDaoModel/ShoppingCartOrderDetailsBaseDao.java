/*
 * Maps ShoppingCartOrderDetailsBase objects to and from the SHOPPING_CART_ORDER_DETAILS_BASE table
 * on top of greenDAO's AbstractDao. Properties fixes each column's ordinal and name, and
 * createTable builds the table in that order. bindValues and readEntity compute their positions
 * from the same ordinals, so all three must change together. On write, bindValues clears the
 * statement and binds only non-null fields, which leaves nulls as SQL NULL; on read, NULL columns
 * become null fields. After an insert, updateKeyAfterInsert copies the new row id into the entity,
 * and attachEntity passes the session to each entity so the entity's own delete, refresh and
 * update can work.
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
 * DAO for table "SHOPPING_CART_ORDER_DETAILS_BASE" (greenDAO, generated form).
 */
public class ShoppingCartOrderDetailsBaseDao extends AbstractDao<ShoppingCartOrderDetailsBase, Long> {

    /**
     * Same name that createTable and dropTable quote literally; changing one without the others
     * breaks the mapping.
     */
    public static final String TABLENAME = "SHOPPING_CART_ORDER_DETAILS_BASE";

    /**
     * Properties of entity ShoppingCartOrderDetailsBase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) in the _id column; each ordinal equals the
         * cursor offset used in readEntity and is one less than the bind index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BillingRecordId = new Property(1, String.class, "billingRecordId", false, "BILLING_RECORD_ID");
        public final static Property CartLineItemLineItemId = new Property(2, Long.class, "cartLineItemLineItemId", false, "CART_LINE_ITEM_LINE_ITEM_ID");
        /**
         * Declared as Integer but stored in an INTEGER column: written with bindLong and read back
         * with getInt.
         */
        public final static Property CartLineItemQuantity = new Property(3, Integer.class, "cartLineItemQuantity", false, "CART_LINE_ITEM_QUANTITY");
        public final static Property CartLineItemSkuId = new Property(4, String.class, "cartLineItemSkuId", false, "CART_LINE_ITEM_SKU_ID");
        public final static Property LineItemId = new Property(5, String.class, "lineItemId", false, "LINE_ITEM_ID");
        public final static Property OrderId = new Property(6, String.class, "orderId", false, "ORDER_ID");
        public final static Property PoId = new Property(7, String.class, "poId", false, "PO_ID");
        public final static Property ShippedDate = new Property(8, String.class, "shippedDate", false, "SHIPPED_DATE");
        public final static Property SkuId = new Property(9, String.class, "skuId", false, "SKU_ID");
        public final static Property SubmissionDate = new Property(10, String.class, "submissionDate", false, "SUBMISSION_DATE");
        public final static Property UpgradedToOrderId = new Property(11, String.class, "upgradedToOrderId", false, "UPGRADED_TO_ORDER_ID");
    }

    /**
     * Kept only to hand to entities in attachEntity; stays null when the one-argument constructor
     * is used, which leaves attached entities without a session.
     */
    private DaoSession daoSession;


    public ShoppingCartOrderDetailsBaseDao(DaoConfig config) {
        super(config);
    }

    public ShoppingCartOrderDetailsBaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false it fails in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match the Properties ordinals; because _id is INTEGER PRIMARY KEY,
        // SQLite assigns it when the inserted value is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_CART_ORDER_DETAILS_BASE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"BILLING_RECORD_ID\" TEXT," + // 1: billingRecordId
                "\"CART_LINE_ITEM_LINE_ITEM_ID\" INTEGER," + // 2: cartLineItemLineItemId
                "\"CART_LINE_ITEM_QUANTITY\" INTEGER," + // 3: cartLineItemQuantity
                "\"CART_LINE_ITEM_SKU_ID\" TEXT," + // 4: cartLineItemSkuId
                "\"LINE_ITEM_ID\" TEXT," + // 5: lineItemId
                "\"ORDER_ID\" TEXT," + // 6: orderId
                "\"PO_ID\" TEXT," + // 7: poId
                "\"SHIPPED_DATE\" TEXT," + // 8: shippedDate
                "\"SKU_ID\" TEXT," + // 9: skuId
                "\"SUBMISSION_DATE\" TEXT," + // 10: submissionDate
                "\"UPGRADED_TO_ORDER_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a missing table raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_CART_ORDER_DETAILS_BASE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingCartOrderDetailsBase entity) {
        // Needed because the statement may be reused: without clearing, a null field would keep
        // the previous entity's bound value instead of becoming NULL.
        stmt.clearBindings();

        // Bind indices are 1-based, so ordinal n binds at n+1; a null id stays unbound, letting
        // SQLite choose the row id on insert.
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String billingRecordId_ = entity.getBillingRecordId();
        if (billingRecordId_ != null) {
            stmt.bindString(2, billingRecordId_);
        }

        Long cartLineItemLineItemId_ = entity.getCartLineItemLineItemId();
        if (cartLineItemLineItemId_ != null) {
            stmt.bindLong(3, cartLineItemLineItemId_);
        }

        // The Integer widens to long for bindLong; for example, a quantity of 3 binds as 3L in
        // slot 4.
        Integer cartLineItemQuantity_ = entity.getCartLineItemQuantity();
        if (cartLineItemQuantity_ != null) {
            stmt.bindLong(4, cartLineItemQuantity_);
        }

        String cartLineItemSkuId_ = entity.getCartLineItemSkuId();
        if (cartLineItemSkuId_ != null) {
            stmt.bindString(5, cartLineItemSkuId_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(6, lineItemId_);
        }

        String orderId_ = entity.getOrderId();
        if (orderId_ != null) {
            stmt.bindString(7, orderId_);
        }

        String poId_ = entity.getPoId();
        if (poId_ != null) {
            stmt.bindString(8, poId_);
        }

        String shippedDate_ = entity.getShippedDate();
        if (shippedDate_ != null) {
            stmt.bindString(9, shippedDate_);
        }

        String skuId_ = entity.getSkuId();
        if (skuId_ != null) {
            stmt.bindString(10, skuId_);
        }

        String submissionDate_ = entity.getSubmissionDate();
        if (submissionDate_ != null) {
            stmt.bindString(11, submissionDate_);
        }

        String upgradedToOrderId_ = entity.getUpgradedToOrderId();
        if (upgradedToOrderId_ != null) {
            stmt.bindString(12, upgradedToOrderId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingCartOrderDetailsBase entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; both
        // overloads must bind the same slots.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String billingRecordId_ = entity.getBillingRecordId();
        if (billingRecordId_ != null) {
            stmt.bindString(2, billingRecordId_);
        }

        Long cartLineItemLineItemId_ = entity.getCartLineItemLineItemId();
        if (cartLineItemLineItemId_ != null) {
            stmt.bindLong(3, cartLineItemLineItemId_);
        }

        Integer cartLineItemQuantity_ = entity.getCartLineItemQuantity();
        if (cartLineItemQuantity_ != null) {
            stmt.bindLong(4, cartLineItemQuantity_);
        }

        String cartLineItemSkuId_ = entity.getCartLineItemSkuId();
        if (cartLineItemSkuId_ != null) {
            stmt.bindString(5, cartLineItemSkuId_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(6, lineItemId_);
        }

        String orderId_ = entity.getOrderId();
        if (orderId_ != null) {
            stmt.bindString(7, orderId_);
        }

        String poId_ = entity.getPoId();
        if (poId_ != null) {
            stmt.bindString(8, poId_);
        }

        String shippedDate_ = entity.getShippedDate();
        if (shippedDate_ != null) {
            stmt.bindString(9, shippedDate_);
        }

        String skuId_ = entity.getSkuId();
        if (skuId_ != null) {
            stmt.bindString(10, skuId_);
        }

        String submissionDate_ = entity.getSubmissionDate();
        if (submissionDate_ != null) {
            stmt.bindString(11, submissionDate_);
        }

        String upgradedToOrderId_ = entity.getUpgradedToOrderId();
        if (upgradedToOrderId_ != null) {
            stmt.bindString(12, upgradedToOrderId_);
        }
    }

    @Override
    protected final void attachEntity(ShoppingCartOrderDetailsBase entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, this gives it the session so its delete,
        // refresh and update have a DAO to use.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset+0; the offset lets this table's columns begin at a later index of a
        // wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShoppingCartOrderDetailsBase readEntity(Cursor cursor, int offset) {
        // Each column is null-checked before reading because the primitive getters cannot return
        // null; for example, a NULL quantity at offset+3 becomes a null Integer rather than a
        // number.
        ShoppingCartOrderDetailsBase entity = new ShoppingCartOrderDetailsBase( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // billingRecordId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // cartLineItemLineItemId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // cartLineItemQuantity
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cartLineItemSkuId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lineItemId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // orderId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // poId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // shippedDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // skuId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // submissionDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // upgradedToOrderId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShoppingCartOrderDetailsBase entity, int offset) {
        // Fills an existing entity in place, so the same object is kept while every field is
        // overwritten, using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillingRecordId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCartLineItemLineItemId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCartLineItemQuantity(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCartLineItemSkuId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLineItemId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPoId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShippedDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSkuId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSubmissionDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpgradedToOrderId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShoppingCartOrderDetailsBase entity, long rowId) {
        // Stores the SQLite row id as the new key; for an INTEGER PRIMARY KEY table the row id and
        // _id are the same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShoppingCartOrderDetailsBase entity) {
        // Tolerates a null entity by returning a null key rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShoppingCartOrderDetailsBase entity) {
        // Unlike getKey, this dereferences entity directly, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls for this entity type.
        return true;
    }

}
