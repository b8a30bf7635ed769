/*
 * Maps OrderCompositeCartLineItem objects to rows of the ORDER_COMPOSITE_CART_LINE_ITEM table
 * through greenDAO's AbstractDao. Apart from the _id key, each row holds three Long reference
 * columns. createTable and dropTable issue the schema SQL. On writes, bindValues binds positions 1
 * to 4, and on reads, readEntity takes the same columns from the cursor starting at an offset.
 * updateKeyAfterInsert copies the new row id into the entity. One cached query returns the items
 * whose SHOPPING_CART_SUBMISSION_PAYLOAD_ID equals a given value.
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
 * DAO for table "ORDER_COMPOSITE_CART_LINE_ITEM" (greenDAO, generated form).
 */
public class OrderCompositeCartLineItemDao extends AbstractDao<OrderCompositeCartLineItem, Long> {

    /**
     * Has to match the table name that is written literally into the createTable and dropTable
     * SQL.
     */
    public static final String TABLENAME = "ORDER_COMPOSITE_CART_LINE_ITEM";

    /**
     * Properties of entity OrderCompositeCartLineItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each column index here has to match the column order in createTable and the cursor
         * offsets in readEntity. Id is the only key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CarrierInfoId = new Property(1, Long.class, "carrierInfoId", false, "CARRIER_INFO_ID");
        public final static Property OrderCartLineItemId = new Property(2, Long.class, "orderCartLineItemId", false, "ORDER_CART_LINE_ITEM_ID");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(3, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
    }

    /**
     * Null when the one-argument constructor was used. attachEntity then attaches entities with no
     * session.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryShoppingCartSubmissionPayload_LineItems and kept for the
     * lifetime of this DAO.
     */
    private Query<OrderCompositeCartLineItem> shoppingCartSubmissionPayload_LineItemsQuery;

    public OrderCompositeCartLineItemDao(DaoConfig config) {
        super(config);
    }

    public OrderCompositeCartLineItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_COMPOSITE_CART_LINE_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CARRIER_INFO_ID\" INTEGER," + // 1: carrierInfoId
                "\"ORDER_CART_LINE_ITEM_ID\" INTEGER," + // 2: orderCartLineItemId
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_COMPOSITE_CART_LINE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderCompositeCartLineItem entity) {
        // Clearing first ensures that null references stay NULL and do not reuse values bound for
        // an earlier entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // An unbound id lets SQLite assign the rowid when the row is inserted.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long carrierInfoId_ = entity.getCarrierInfoId();
        if (carrierInfoId_ != null) {
            stmt.bindLong(2, carrierInfoId_);
        }

        Long orderCartLineItemId_ = entity.getOrderCartLineItemId();
        if (orderCartLineItemId_ != null) {
            stmt.bindLong(3, orderCartLineItemId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(4, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderCompositeCartLineItem entity) {
        // Same bindings as the DatabaseStatement overload. Column positions must stay identical in
        // both methods.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long carrierInfoId_ = entity.getCarrierInfoId();
        if (carrierInfoId_ != null) {
            stmt.bindLong(2, carrierInfoId_);
        }

        Long orderCartLineItemId_ = entity.getOrderCartLineItemId();
        if (orderCartLineItemId_ != null) {
            stmt.bindLong(3, orderCartLineItemId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(4, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void attachEntity(OrderCompositeCartLineItem entity) {
        // Gives the entity this DAO's session so that its session-based methods can reach the
        // database.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is the first of this entity's columns, starting at offset within the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderCompositeCartLineItem readEntity(Cursor cursor, int offset) {
        // Every column is an INTEGER read as a Long. A NULL column becomes a null field, never 0.
        OrderCompositeCartLineItem entity = new OrderCompositeCartLineItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // carrierInfoId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // orderCartLineItemId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // shoppingCartSubmissionPayloadId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderCompositeCartLineItem entity, int offset) {
        // Refills an existing instance and overwrites all four fields with what is in the cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCarrierInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOrderCartLineItemId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderCompositeCartLineItem entity, long rowId) {
        // Example: after an insert with rowId 3, the entity's id is 3, and 3 is the key that is
        // returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderCompositeCartLineItem entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderCompositeCartLineItem entity) {
        // The entity is dereferenced without a null check, so the caller must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows entities to be updated in place, which the readEntity overload that writes into
        // an existing instance does.
        return true;
    }

    /** Internal query to resolve the "lineItems" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<OrderCompositeCartLineItem> _queryShoppingCartSubmissionPayload_LineItems(Long shoppingCartSubmissionPayloadId) {
        synchronized (this) {
            // The lock covers only the one-time build. Running the query happens afterwards,
            // outside the lock.
            if (shoppingCartSubmissionPayload_LineItemsQuery == null) {
                QueryBuilder<OrderCompositeCartLineItem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, and each call replaces it.
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_LineItemsQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps setParameter on one thread from changing a query running on
        // another thread.
        Query<OrderCompositeCartLineItem> query = shoppingCartSubmissionPayload_LineItemsQuery.forCurrentThread();
        // A null payload id produces "= NULL", which matches no row, so the returned list is
        // empty.
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        return query.list();
    }

}
