/*
 * Converts between ShoppingCartOptionsLineItemDateRange objects and rows of a six-column SQLite
 * table. It also serves the two parent-side list lookups, one by shoppingCartOptionsId and one by
 * bundleInfoId. Table creation, statement binding and cursor reading follow the same pattern:
 * Properties ordinals give the column order, the cursor offsets equal those ordinals, and the bind
 * indexes are one higher. Each list lookup builds its query once, caches it in a field under the
 * DAO's lock, and then runs a per-thread copy with the parent id set as the only parameter.
 * attachEntity gives each entity the session that its DateRange getter and its delete, refresh and
 * update need.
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
 * DAO for table "SHOPPING_CART_OPTIONS_LINE_ITEM_DATE_RANGE" (greenDAO, generated form).
 */
public class ShoppingCartOptionsLineItemDateRangeDao extends AbstractDao<ShoppingCartOptionsLineItemDateRange, Long> {

    public static final String TABLENAME = "SHOPPING_CART_OPTIONS_LINE_ITEM_DATE_RANGE";

    /**
     * Properties of entity ShoppingCartOptionsLineItemDateRange.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal order here must equal the CREATE TABLE column order, the readEntity offsets and
         * the bindValues indexes minus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BundleInfoId = new Property(1, Long.class, "bundleInfoId", false, "BUNDLE_INFO_ID");
        public final static Property CarrierName = new Property(2, String.class, "carrierName", false, "CARRIER_NAME");
        public final static Property LineItemId = new Property(3, String.class, "lineItemId", false, "LINE_ITEM_ID");
        public final static Property RequestDeliveryDateId = new Property(4, Long.class, "requestDeliveryDateId", false, "REQUEST_DELIVERY_DATE_ID");
        public final static Property ShoppingCartOptionsId = new Property(5, Long.class, "shoppingCartOptionsId", false, "SHOPPING_CART_OPTIONS_ID");
    }

    /**
     * Passed to entities in attachEntity. It is null with the one-argument constructor, which
     * leaves such entities detached.
     */
    private DaoSession daoSession;

    /**
     * Built on the first _queryBundleInfo_LineItems call and reused after that. null means not
     * built yet.
     */
    private Query<ShoppingCartOptionsLineItemDateRange> bundleInfo_LineItemsQuery;
    /**
     * Built on the first _queryShoppingCartOptions_LineItems call and reused after that.
     */
    private Query<ShoppingCartOptionsLineItemDateRange> shoppingCartOptions_LineItemsQuery;

    public ShoppingCartOptionsLineItemDateRangeDao(DaoConfig config) {
        super(config);
    }

    public ShoppingCartOptionsLineItemDateRangeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is the SQLite row id alias. BUNDLE_INFO_ID and SHOPPING_CART_OPTIONS_ID are plain
        // INTEGER columns that the list queries filter on.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_CART_OPTIONS_LINE_ITEM_DATE_RANGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"BUNDLE_INFO_ID\" INTEGER," + // 1: bundleInfoId
                "\"CARRIER_NAME\" TEXT," + // 2: carrierName
                "\"LINE_ITEM_ID\" TEXT," + // 3: lineItemId
                "\"REQUEST_DELIVERY_DATE_ID\" INTEGER," + // 4: requestDeliveryDateId
                "\"SHOPPING_CART_OPTIONS_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_CART_OPTIONS_LINE_ITEM_DATE_RANGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingCartOptionsLineItemDateRange entity) {
        // Clearing first keeps a value bound for an earlier entity from leaking into a null field
        // of this one.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long bundleInfoId_ = entity.getBundleInfoId();
        if (bundleInfoId_ != null) {
            stmt.bindLong(2, bundleInfoId_);
        }

        String carrierName_ = entity.getCarrierName();
        if (carrierName_ != null) {
            stmt.bindString(3, carrierName_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(4, lineItemId_);
        }

        Long requestDeliveryDateId_ = entity.getRequestDeliveryDateId();
        if (requestDeliveryDateId_ != null) {
            stmt.bindLong(5, requestDeliveryDateId_);
        }

        Long shoppingCartOptionsId_ = entity.getShoppingCartOptionsId();
        if (shoppingCartOptionsId_ != null) {
            // Index 6 pairs with ordinal 5. A null parent id is stored as NULL, so the row matches
            // neither list query for a parent id.
            stmt.bindLong(6, shoppingCartOptionsId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingCartOptionsLineItemDateRange entity) {
        // Mirrors the DatabaseStatement overload for a raw Android statement. Both must bind the
        // same columns at the same indexes.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long bundleInfoId_ = entity.getBundleInfoId();
        if (bundleInfoId_ != null) {
            stmt.bindLong(2, bundleInfoId_);
        }

        String carrierName_ = entity.getCarrierName();
        if (carrierName_ != null) {
            stmt.bindString(3, carrierName_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(4, lineItemId_);
        }

        Long requestDeliveryDateId_ = entity.getRequestDeliveryDateId();
        if (requestDeliveryDateId_ != null) {
            stmt.bindLong(5, requestDeliveryDateId_);
        }

        Long shoppingCartOptionsId_ = entity.getShoppingCartOptionsId();
        if (shoppingCartOptionsId_ != null) {
            stmt.bindLong(6, shoppingCartOptionsId_);
        }
    }

    @Override
    protected final void attachEntity(ShoppingCartOptionsLineItemDateRange entity) {
        super.attachEntity(entity);
        // Gives the entity the session so its lazy DateRange getter and its delete, refresh and
        // update can run.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShoppingCartOptionsLineItemDateRange readEntity(Cursor cursor, int offset) {
        // Arguments are read in constructor order, which is also the column order. NULL columns
        // become null fields.
        ShoppingCartOptionsLineItemDateRange entity = new ShoppingCartOptionsLineItemDateRange( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // bundleInfoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // carrierName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lineItemId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // requestDeliveryDateId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // shoppingCartOptionsId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShoppingCartOptionsLineItemDateRange entity, int offset) {
        // Overwrites all six fields of an existing instance. A changed requestDeliveryDateId is
        // picked up by the next getRequestDeliveryDate call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBundleInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCarrierName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLineItemId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRequestDeliveryDateId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setShoppingCartOptionsId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShoppingCartOptionsLineItemDateRange entity, long rowId) {
        // Writes the database-assigned row id back into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShoppingCartOptionsLineItemDateRange entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShoppingCartOptionsLineItemDateRange entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "lineItems" to-many relationship of BundleInfo. */
    public List<ShoppingCartOptionsLineItemDateRange> _queryBundleInfo_LineItems(Long bundleInfoId) {
        // The lock makes sure the shared query is built only once even when threads race on the
        // first call.
        synchronized (this) {
            if (bundleInfo_LineItemsQuery == null) {
                QueryBuilder<ShoppingCartOptionsLineItemDateRange> queryBuilder = queryBuilder();
                // null is only a placeholder for the single parameter. Each call replaces it
                // through setParameter(0, ...).
                queryBuilder.where(Properties.BundleInfoId.eq(null));
                bundleInfo_LineItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setting the parameter here
        // does not affect a query running on another thread.
        Query<ShoppingCartOptionsLineItemDateRange> query = bundleInfo_LineItemsQuery.forCurrentThread();
        // For example, passing 12 lists every row whose BUNDLE_INFO_ID is 12, and an empty list
        // comes back if none match.
        query.setParameter(0, bundleInfoId);
        return query.list();
    }

    /** Internal query to resolve the "lineItems" to-many relationship of ShoppingCartOptions. */
    public List<ShoppingCartOptionsLineItemDateRange> _queryShoppingCartOptions_LineItems(Long shoppingCartOptionsId) {
        // Same build-once pattern as the bundle query, guarded by the same DAO lock.
        synchronized (this) {
            if (shoppingCartOptions_LineItemsQuery == null) {
                QueryBuilder<ShoppingCartOptionsLineItemDateRange> queryBuilder = queryBuilder();
                // Placeholder for parameter 0, filled with the parent id on every call.
                queryBuilder.where(Properties.ShoppingCartOptionsId.eq(null));
                shoppingCartOptions_LineItemsQuery = queryBuilder.build();
            }
        }
        // Per-thread copy, so concurrent callers with different parent ids do not overwrite each
        // other's parameter.
        Query<ShoppingCartOptionsLineItemDateRange> query = shoppingCartOptions_LineItemsQuery.forCurrentThread();
        // For example, passing 5 lists every row whose SHOPPING_CART_OPTIONS_ID is 5;
        // ShoppingCartOptions.getLineItems calls this with its own id.
        query.setParameter(0, shoppingCartOptionsId);
        return query.list();
    }

}
