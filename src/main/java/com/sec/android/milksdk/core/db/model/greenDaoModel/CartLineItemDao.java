/*
 * Maps CartLineItem objects to the CART_LINE_ITEM table in the same way as CartLineItemBaseDao:
 * Properties, createTable, bindValues and readEntity share one column order, the key is a Long
 * _id, and attachEntity hands the session to each entity. On top of that, it stores one Boolean
 * column as 0 or 1 and keeps a cached, parameterised query that lists the line items whose link
 * column equals a given id.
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
 * DAO for table "CART_LINE_ITEM" (greenDAO, generated form).
 */
public class CartLineItemDao extends AbstractDao<CartLineItem, Long> {

    public static final String TABLENAME = "CART_LINE_ITEM";

    /**
     * Properties of entity CartLineItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give the cursor positions that readEntity uses; bind indexes in bindValues are
         * the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CartLineItemBaseId = new Property(1, Long.class, "cartLineItemBaseId", false, "CART_LINE_ITEM_BASE_ID");
        public final static Property CartLineItemCompositeCardId = new Property(2, Long.class, "cartLineItemCompositeCardId", false, "CART_LINE_ITEM_COMPOSITE_CARD_ID");
        public final static Property CompositeCartLineItemId = new Property(3, Long.class, "compositeCartLineItemId", false, "COMPOSITE_CART_LINE_ITEM_ID");
        public final static Property InventoryStatusId = new Property(4, Long.class, "inventoryStatusId", false, "INVENTORY_STATUS_ID");
        public final static Property LineItemCostId = new Property(5, Long.class, "lineItemCostId", false, "LINE_ITEM_COST_ID");
        public final static Property MustShipWithParent = new Property(6, Boolean.class, "mustShipWithParent", false, "MUST_SHIP_WITH_PARENT");
    }

    /**
     * Null when the one-argument constructor is used, in which case attachEntity passes null to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then shared by all callers; each thread runs its own copy, obtained
     * through forCurrentThread.
     */
    private Query<CartLineItem> compositeCartLineItem_CartLineItemsQuery;

    public CartLineItemDao(DaoConfig config) {
        super(config);
    }

    public CartLineItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite fills it on insert when it is left null.
        // MUST_SHIP_WITH_PARENT is an INTEGER because SQLite has no boolean column type.
        db.execSQL("CREATE TABLE " + constraint + "\"CART_LINE_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CART_LINE_ITEM_BASE_ID\" INTEGER," + // 1: cartLineItemBaseId
                "\"CART_LINE_ITEM_COMPOSITE_CARD_ID\" INTEGER," + // 2: cartLineItemCompositeCardId
                "\"COMPOSITE_CART_LINE_ITEM_ID\" INTEGER," + // 3: compositeCartLineItemId
                "\"INVENTORY_STATUS_ID\" INTEGER," + // 4: inventoryStatusId
                "\"LINE_ITEM_COST_ID\" INTEGER," + // 5: lineItemCostId
                "\"MUST_SHIP_WITH_PARENT\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_LINE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartLineItem entity) {
        // Clearing comes first because null fields are skipped, and a reused statement would
        // otherwise keep the previous entity's value at that index.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long cartLineItemBaseId_ = entity.getCartLineItemBaseId();
        if (cartLineItemBaseId_ != null) {
            stmt.bindLong(2, cartLineItemBaseId_);
        }

        Long cartLineItemCompositeCardId_ = entity.getCartLineItemCompositeCardId();
        if (cartLineItemCompositeCardId_ != null) {
            stmt.bindLong(3, cartLineItemCompositeCardId_);
        }

        Long compositeCartLineItemId_ = entity.getCompositeCartLineItemId();
        if (compositeCartLineItemId_ != null) {
            stmt.bindLong(4, compositeCartLineItemId_);
        }

        Long inventoryStatusId_ = entity.getInventoryStatusId();
        if (inventoryStatusId_ != null) {
            stmt.bindLong(5, inventoryStatusId_);
        }

        Long lineItemCostId_ = entity.getLineItemCostId();
        if (lineItemCostId_ != null) {
            stmt.bindLong(6, lineItemCostId_);
        }

        Boolean mustShipWithParent_ = entity.getMustShipWithParent();
        if (mustShipWithParent_ != null) {
            // true is stored as 1 and false as 0; a null Boolean is left unbound and so stored as
            // NULL.
            stmt.bindLong(7, mustShipWithParent_ ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CartLineItem entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; keep the
        // two identical.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long cartLineItemBaseId_ = entity.getCartLineItemBaseId();
        if (cartLineItemBaseId_ != null) {
            stmt.bindLong(2, cartLineItemBaseId_);
        }

        Long cartLineItemCompositeCardId_ = entity.getCartLineItemCompositeCardId();
        if (cartLineItemCompositeCardId_ != null) {
            stmt.bindLong(3, cartLineItemCompositeCardId_);
        }

        Long compositeCartLineItemId_ = entity.getCompositeCartLineItemId();
        if (compositeCartLineItemId_ != null) {
            stmt.bindLong(4, compositeCartLineItemId_);
        }

        Long inventoryStatusId_ = entity.getInventoryStatusId();
        if (inventoryStatusId_ != null) {
            stmt.bindLong(5, inventoryStatusId_);
        }

        Long lineItemCostId_ = entity.getLineItemCostId();
        if (lineItemCostId_ != null) {
            stmt.bindLong(6, lineItemCostId_);
        }

        Boolean mustShipWithParent_ = entity.getMustShipWithParent();
        if (mustShipWithParent_ != null) {
            stmt.bindLong(7, mustShipWithParent_ ? 1L : 0L);
        }
    }

    @Override
    protected final void attachEntity(CartLineItem entity) {
        super.attachEntity(entity);
        // Passes this DAO's session, which may be null, to the entity after the base behaviour has
        // run.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CartLineItem readEntity(Cursor cursor, int offset) {
        // Any nonzero value in MUST_SHIP_WITH_PARENT reads as true: 1 or 2 become true, 0 becomes
        // false, and NULL stays null.
        CartLineItem entity = new CartLineItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cartLineItemBaseId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // cartLineItemCompositeCardId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // compositeCartLineItemId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // inventoryStatusId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // lineItemCostId
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // mustShipWithParent
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CartLineItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartLineItemBaseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCartLineItemCompositeCardId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCompositeCartLineItemId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setInventoryStatusId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setLineItemCostId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setMustShipWithParent(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CartLineItem entity, long rowId) {
        // Stores the SQLite row id from the insert as the entity's id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CartLineItem entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartLineItem entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "cartLineItems" to-many relationship of CompositeCartLineItem. */
    public List<CartLineItem> _queryCompositeCartLineItem_CartLineItems(Long compositeCartLineItemId) {
        // The lock guards only the building of the cached query, so concurrent first callers
        // create it once; running it happens outside the lock.
        synchronized (this) {
            if (compositeCartLineItem_CartLineItemsQuery == null) {
                QueryBuilder<CartLineItem> queryBuilder = queryBuilder();
                // The null here is a placeholder for parameter 0, which is replaced on every call
                // below. The filter applies to the CART_LINE_ITEM_COMPOSITE_CARD_ID column.
                queryBuilder.where(Properties.CartLineItemCompositeCardId.eq(null));
                compositeCartLineItem_CartLineItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's instance, so setting the parameter here cannot
        // change a query that another thread is running.
        Query<CartLineItem> query = compositeCartLineItem_CartLineItemsQuery.forCurrentThread();
        query.setParameter(0, compositeCartLineItemId);
        // Runs the query and returns every matching row; no match gives an empty list.
        return query.list();
    }

}
