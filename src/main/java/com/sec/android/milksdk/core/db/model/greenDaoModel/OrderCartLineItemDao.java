/*
 * Maps OrderCartLineItem entities to and from the ORDER_CART_LINE_ITEM SQLite table through
 * greenDAO's AbstractDao, keyed by the Long "_id" column. The static helpers create and drop the
 * table and its indexes. bindValues writes the five Long fields into positional statement
 * parameters, and both readEntity forms read them back in the same column order that Properties
 * declares. A cached "deep" SELECT left-joins three related tables, so one cursor row yields the
 * line item together with its base, inventory status and cost objects. The DaoSession given to the
 * two-argument constructor is used by attachEntity and by every deep-loading method.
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
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class OrderCartLineItemDao extends AbstractDao<OrderCartLineItem, Long> {

    public static final String TABLENAME = "ORDER_CART_LINE_ITEM";

    /**
     * Deep SELECT text, built lazily by getSelectDeep and reused afterwards; null until the first
     * deep query.
     */
    private String selectDeep;

    @SuppressWarnings("Unused")
    public static class Properties {
        /**
         * Ordinals 0–4 follow the column order in createTable and the cursor offsets in
         * readEntity. Only "_id" is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CartLineItemBaseId = new Property(1, Long.class, "cartLineItemBaseId", false, "CART_LINE_ITEM_BASE_ID");
        public final static Property InventoryStatusId = new Property(2, Long.class, "inventoryStatusId", false, "INVENTORY_STATUS_ID");
        public final static Property LineItemCostId = new Property(3, Long.class, "lineItemCostId", false, "LINE_ITEM_COST_ID");
        public final static Property OrderCompositeCartLineItemId = new Property(4, Long.class, "orderCompositeCartLineItemId", false, "ORDER_COMPOSITE_CART_LINE_ITEM_ID");
    }

    ;

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * so attachEntity hands entities a null session and the deep-loading methods throw
     * NullPointerException on daoSession.
     */
    private DaoSession daoSession;

    /**
     * Compiled once on the first call to _queryOrderCompositeCartLineItem_LineItems, under
     * synchronized(this), and then shared.
     */
    private Query<OrderCartLineItem> orderCompositeCartLineItem_LineItemsQuery;

    @SuppressWarnings("Unused")
    public OrderCartLineItemDao(DaoConfig config) {
        super(config);
    }

    @SuppressWarnings("Unused")
    public OrderCartLineItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    @SuppressWarnings("Unused")
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, every statement gets "IF NOT EXISTS ", so running this against
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_CART_LINE_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CART_LINE_ITEM_BASE_ID\" INTEGER," + // 1: cartLineItemBaseId
                "\"INVENTORY_STATUS_ID\" INTEGER," + // 2: inventoryStatusId
                "\"LINE_ITEM_COST_ID\" INTEGER," + // 3: lineItemCostId
                "\"ORDER_COMPOSITE_CART_LINE_ITEM_ID\" INTEGER);"); // 4: orderCompositeCartLineItemId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_CART_LINE_ITEM__id ON \"ORDER_CART_LINE_ITEM\"" +
                " (\"_id\" ASC);");
        // These indexes cover the three foreign-key columns that getSelectDeep joins on.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_CART_LINE_ITEM_CART_LINE_ITEM_BASE_ID ON \"ORDER_CART_LINE_ITEM\"" +
                " (\"CART_LINE_ITEM_BASE_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_CART_LINE_ITEM_INVENTORY_STATUS_ID ON \"ORDER_CART_LINE_ITEM\"" +
                " (\"INVENTORY_STATUS_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_CART_LINE_ITEM_LINE_ITEM_COST_ID ON \"ORDER_CART_LINE_ITEM\"" +
                " (\"LINE_ITEM_COST_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    @SuppressWarnings("Unused")
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_CART_LINE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderCartLineItem entity) {
        // Statements are reused. A null field skips its bind, so clearing first makes that slot go
        // in as SQL NULL instead of keeping the previous entity's value. Bind indexes are
        // one-based, that is, Property ordinal plus one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so SQLite assigns a new rowid to the INTEGER PRIMARY
            // KEY on insert.
            stmt.bindLong(1, id);
        }

        Long cartLineItemBaseId = entity.getCartLineItemBaseId();
        if (cartLineItemBaseId != null) {
            stmt.bindLong(2, cartLineItemBaseId);
        }

        Long inventoryStatusId = entity.getInventoryStatusId();
        if (inventoryStatusId != null) {
            stmt.bindLong(3, inventoryStatusId);
        }

        Long lineItemCostId = entity.getLineItemCostId();
        if (lineItemCostId != null) {
            stmt.bindLong(4, lineItemCostId);
        }

        Long orderCompositeCartLineItemId = entity.getOrderCompositeCartLineItemId();
        if (orderCompositeCartLineItemId != null) {
            stmt.bindLong(5, orderCompositeCartLineItemId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderCartLineItem entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. The
        // two overloads must stay in step whenever a column changes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long cartLineItemBaseId = entity.getCartLineItemBaseId();
        if (cartLineItemBaseId != null) {
            stmt.bindLong(2, cartLineItemBaseId);
        }

        Long inventoryStatusId = entity.getInventoryStatusId();
        if (inventoryStatusId != null) {
            stmt.bindLong(3, inventoryStatusId);
        }

        Long lineItemCostId = entity.getLineItemCostId();
        if (lineItemCostId != null) {
            stmt.bindLong(4, lineItemCostId);
        }

        Long orderCompositeCartLineItemId = entity.getOrderCompositeCartLineItemId();
        if (orderCompositeCartLineItemId != null) {
            stmt.bindLong(5, orderCompositeCartLineItemId);
        }
    }

    @Override
    protected final void attachEntity(OrderCartLineItem entity) {
        super.attachEntity(entity);
        // Gives each entity attached through this DAO the session it later uses to resolve its
        // relations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset + 0. The isNull check keeps a NULL column as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderCartLineItem entity, long rowId) {
        // The insert's rowId becomes the entity's id. For example, inserting with id null and
        // getting row 42 sets id to 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderCartLineItem entity) {
        // A null entity yields a null key instead of throwing. hasKey below does dereference its
        // argument, so it needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderCartLineItem entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public OrderCartLineItem readEntity(Cursor cursor, int offset) {
        // Reads five columns starting at offset, which is above zero when these columns follow
        // another table's columns in a joined row. Each NULL column becomes a null Long.
        OrderCartLineItem entity = new OrderCartLineItem( //
                    //
                        cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                        cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cartLineItemBaseId
                        cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inventoryStatusId
                        cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // lineItemCostId
                        cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // orderCompositeCartLineItemId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderCartLineItem entity, int offset) {
        // In-place form that overwrites an existing entity, using the same offsets as the
        // constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartLineItemBaseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInventoryStatusId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLineItemCostId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setOrderCompositeCartLineItemId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    /**
     * Internal query to resolve the "lineItems" to-many relationship of OrderCompositeCartLineItem.
     */
    public List<OrderCartLineItem> _queryOrderCompositeCartLineItem_LineItems(Long orderCompositeCartLineItemId) {
        // The query is compiled once with a placeholder, since eq(null) reserves parameter 0. Each
        // call takes a per-thread copy via forCurrentThread and binds its own id, so concurrent
        // callers don't overwrite each other's parameter. For example, passing 7 lists the rows
        // whose ORDER_COMPOSITE_CART_LINE_ITEM_ID is 7.
        synchronized(this) {
            if(orderCompositeCartLineItem_LineItemsQuery == null) {
                QueryBuilder<OrderCartLineItem> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.OrderCompositeCartLineItemId.eq(null));
                orderCompositeCartLineItem_LineItemsQuery = queryBuilder.build();
            }
        }
        Query<OrderCartLineItem> query = orderCompositeCartLineItem_LineItemsQuery.forCurrentThread();
        query.setParameter(0, orderCompositeCartLineItemId);
        return query.list();
    }

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Columns come in this order: this table under alias T, then the base (T0), the
            // inventory status (T1) and the price (T2). loadCurrentDeep walks its offsets in
            // exactly this order, so the two must change together. LEFT JOIN keeps rows whose
            // foreign key matches nothing, with that table's columns NULL.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCartLineItemBaseDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getOrderLineItemInventoryStatusDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getLineItemPriceDao().getAllColumns());
            builder.append(" FROM ORDER_CART_LINE_ITEM T");
            builder.append(" LEFT JOIN CART_LINE_ITEM_BASE T0 ON T.\"CART_LINE_ITEM_BASE_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN ORDER_LINE_ITEM_INVENTORY_STATUS T1 ON T.\"INVENTORY_STATUS_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN LINE_ITEM_PRICE T2 ON T.\"LINE_ITEM_COST_ID\"=T2.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    public List<OrderCartLineItem> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<OrderCartLineItem> list = new ArrayList<OrderCartLineItem>(count);

        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and sized for count entries,
            // which is why loadCurrentDeep gets lock=false. The finally block unlocks even if a
            // row fails. An empty cursor skips this block and returns an empty list.
            IdentityScope<Long, OrderCartLineItem> identityScope = this.identityScope;
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    protected OrderCartLineItem loadCurrentDeep(Cursor cursor, boolean lock) {
        // This table's columns start at 0, and offset then advances by each DAO's column count.
        // Here 5 columns are read first, so the base starts at index 5; if the base has n columns,
        // the inventory status starts at 5 + n.
        OrderCartLineItem entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        CartLineItemBase cartLineItemBase = loadCurrentOther(daoSession.getCartLineItemBaseDao(), cursor, offset);
        entity.setBase(cartLineItemBase);
        offset += daoSession.getCartLineItemBaseDao().getAllColumns().length;

        OrderLineItemInventoryStatus inventoryStatus = loadCurrentOther(daoSession.getOrderLineItemInventoryStatusDao(), cursor, offset);
        entity.setInventoryStatus(inventoryStatus);
        offset += daoSession.getOrderLineItemInventoryStatusDao().getAllColumns().length;

        LineItemPrice lineItemCost = loadCurrentOther(daoSession.getLineItemPriceDao(), cursor, offset);
        entity.setLineItemCost(lineItemCost);

        return entity;
    }

    public OrderCartLineItem loadDeep(Long key) {
        // assertSinglePk throws unless the entity has exactly one primary-key column. A null key
        // returns null without running a query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary-key column with a ? placeholder. The key is then
        // passed as its string form.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock=true because this single load has no outer identity-scope lock, unlike
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }


    /** Reads all available rows from the given cursor and closes the cursor. */
    protected List<OrderCartLineItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OrderCartLineItem> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the deep SELECT, so it must supply its own keyword and
        // use the T, T0, T1 and T2 aliases. For example, queryDeep("WHERE
        // T.\"ORDER_COMPOSITE_CART_LINE_ITEM_ID\"=?", "7").
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
}
