/*
 * Maps ExpectedDeliveryDate objects to and from the EXPECTED_DELIVERY_DATE table through
 * greenDAO's AbstractDao, which calls these hooks during inserts, loads and updates. createTable
 * and dropTable run the DDL. bindValues writes the eight fields into statement slots 1 to 8,
 * turning Boolean values into 1 or 0, and readEntity reads them back from the cursor by offset.
 * Two lazily built queries select rows by one of the two foreign id columns, so that the owning
 * entities can load their expectedDeliveryDates lists. The Properties ordinals, the CREATE column
 * order, the bind indexes and the cursor offsets must all agree.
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
 * DAO for table "EXPECTED_DELIVERY_DATE" (greenDAO, generated form).
 */
public class ExpectedDeliveryDateDao extends AbstractDao<ExpectedDeliveryDate, Long> {

    public static final String TABLENAME = "EXPECTED_DELIVERY_DATE";

    /**
     * Properties of entity ExpectedDeliveryDate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position: the cursor offset adds it, and the bind index is
         * one more than it. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CanRollback = new Property(1, Boolean.class, "canRollback", false, "CAN_ROLLBACK");
        public final static Property CartInventoryStatusId = new Property(2, Long.class, "cartInventoryStatusId", false, "CART_INVENTORY_STATUS_ID");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property IsEmpty = new Property(4, Boolean.class, "isEmpty", false, "IS_EMPTY");
        public final static Property OrderLineItemInventoryStatusId = new Property(5, Long.class, "orderLineItemInventoryStatusId", false, "ORDER_LINE_ITEM_INVENTORY_STATUS_ID");
        public final static Property Selected = new Property(6, Boolean.class, "selected", false, "SELECTED");
        public final static Property ShippingMethodName = new Property(7, String.class, "shippingMethodName", false, "SHIPPING_METHOD_NAME");
    }

    /**
     * Set only by the two-argument constructor. attachEntity forwards it, so with the one-argument
     * constructor attached objects have no DAO for their active methods.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and then reused. Each call runs its own thread's copy with the id
     * bound as the parameter.
     */
    private Query<ExpectedDeliveryDate> cartInventoryStatus_ExpectedDeliveryDatesQuery;
    private Query<ExpectedDeliveryDate> orderLineItemInventoryStatus_ExpectedDeliveryDatesQuery;

    public ExpectedDeliveryDateDao(DaoConfig config) {
        super(config);
    }

    public ExpectedDeliveryDateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite has no boolean type, so the three flags are INTEGER columns holding 1 or 0. _id
        // as INTEGER PRIMARY KEY is the rowid, so an insert with a null id gets one assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"EXPECTED_DELIVERY_DATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CAN_ROLLBACK\" INTEGER," + // 1: canRollback
                "\"CART_INVENTORY_STATUS_ID\" INTEGER," + // 2: cartInventoryStatusId
                "\"DATE\" TEXT," + // 3: date
                "\"IS_EMPTY\" INTEGER," + // 4: isEmpty
                "\"ORDER_LINE_ITEM_INVENTORY_STATUS_ID\" INTEGER," + // 5: orderLineItemInventoryStatusId
                "\"SELECTED\" INTEGER," + // 6: selected
                "\"SHIPPING_METHOD_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXPECTED_DELIVERY_DATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExpectedDeliveryDate entity) {
        // The statement may be reused, so old values are cleared. Each null field is then skipped
        // and stored as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Boolean canRollback_ = entity.getCanRollback();
        if (canRollback_ != null) {
            // Maps true to 1 and false to 0. For example, canRollback false binds 0 in slot 2.
            stmt.bindLong(2, canRollback_ ? 1L : 0L);
        }

        Long cartInventoryStatusId_ = entity.getCartInventoryStatusId();
        if (cartInventoryStatusId_ != null) {
            stmt.bindLong(3, cartInventoryStatusId_);
        }

        String date_ = entity.getDate();
        if (date_ != null) {
            stmt.bindString(4, date_);
        }

        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            stmt.bindLong(5, isEmpty_ ? 1L : 0L);
        }

        Long orderLineItemInventoryStatusId_ = entity.getOrderLineItemInventoryStatusId();
        if (orderLineItemInventoryStatusId_ != null) {
            stmt.bindLong(6, orderLineItemInventoryStatusId_);
        }

        Boolean selected_ = entity.getSelected();
        if (selected_ != null) {
            stmt.bindLong(7, selected_ ? 1L : 0L);
        }

        String shippingMethodName_ = entity.getShippingMethodName();
        if (shippingMethodName_ != null) {
            stmt.bindString(8, shippingMethodName_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExpectedDeliveryDate entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Boolean canRollback_ = entity.getCanRollback();
        if (canRollback_ != null) {
            stmt.bindLong(2, canRollback_ ? 1L : 0L);
        }

        Long cartInventoryStatusId_ = entity.getCartInventoryStatusId();
        if (cartInventoryStatusId_ != null) {
            stmt.bindLong(3, cartInventoryStatusId_);
        }

        String date_ = entity.getDate();
        if (date_ != null) {
            stmt.bindString(4, date_);
        }

        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            stmt.bindLong(5, isEmpty_ ? 1L : 0L);
        }

        Long orderLineItemInventoryStatusId_ = entity.getOrderLineItemInventoryStatusId();
        if (orderLineItemInventoryStatusId_ != null) {
            stmt.bindLong(6, orderLineItemInventoryStatusId_);
        }

        Boolean selected_ = entity.getSelected();
        if (selected_ != null) {
            stmt.bindLong(7, selected_ ? 1L : 0L);
        }

        String shippingMethodName_ = entity.getShippingMethodName();
        if (shippingMethodName_ != null) {
            stmt.bindString(8, shippingMethodName_);
        }
    }

    @Override
    protected final void attachEntity(ExpectedDeliveryDate entity) {
        // The super call runs first, and then the object gets the session that gives it a DAO for
        // its own delete, refresh and update.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExpectedDeliveryDate readEntity(Cursor cursor, int offset) {
        // A Boolean column is true for any nonzero value. With offset 0, a stored 1 in column 1
        // gives canRollback true, 0 gives false, and NULL gives null.
        ExpectedDeliveryDate entity = new ExpectedDeliveryDate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // canRollback
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // cartInventoryStatusId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isEmpty
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // orderLineItemInventoryStatusId
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // selected
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // shippingMethodName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExpectedDeliveryDate entity, int offset) {
        // Fills an existing object in place and assigns every field, so a NULL column replaces any
        // value the object held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCanRollback(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setCartInventoryStatusId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsEmpty(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setOrderLineItemInventoryStatusId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSelected(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setShippingMethodName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(ExpectedDeliveryDate entity, long rowId) {
        // rowId is the key SQLite assigned on insert. Storing it makes the object usable for
        // update and delete.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExpectedDeliveryDate entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExpectedDeliveryDate entity) {
        // True once an id is present, whether the caller set it or updateKeyAfterInsert did.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "expectedDeliveryDates" to-many relationship of CartInventoryStatus. */
    public List<ExpectedDeliveryDate> _queryCartInventoryStatus_ExpectedDeliveryDates(Long cartInventoryStatusId) {
        // Locking makes the null check and the build one step, so concurrent first calls build the
        // query only once.
        synchronized (this) {
            if (cartInventoryStatus_ExpectedDeliveryDatesQuery == null) {
                QueryBuilder<ExpectedDeliveryDate> queryBuilder = queryBuilder();
                // eq(null) only creates the single parameter slot. setParameter(0, ...) fills it
                // below on every call.
                queryBuilder.where(Properties.CartInventoryStatusId.eq(null));
                cartInventoryStatus_ExpectedDeliveryDatesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread. Setting its parameter
        // therefore does not affect a query that another thread is running.
        Query<ExpectedDeliveryDate> query = cartInventoryStatus_ExpectedDeliveryDatesQuery.forCurrentThread();
        query.setParameter(0, cartInventoryStatusId);
        // Returns every row whose CART_INVENTORY_STATUS_ID equals the argument. For example, an
        // argument of 7 lists all rows storing 7 in that column.
        return query.list();
    }

    /** Internal query to resolve the "expectedDeliveryDates" to-many relationship of OrderLineItemInventoryStatus. */
    public List<ExpectedDeliveryDate> _queryOrderLineItemInventoryStatus_ExpectedDeliveryDates(Long orderLineItemInventoryStatusId) {
        // Same lazy, synchronized build as the cart query, but filtering on
        // ORDER_LINE_ITEM_INVENTORY_STATUS_ID.
        synchronized (this) {
            if (orderLineItemInventoryStatus_ExpectedDeliveryDatesQuery == null) {
                QueryBuilder<ExpectedDeliveryDate> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.OrderLineItemInventoryStatusId.eq(null));
                orderLineItemInventoryStatus_ExpectedDeliveryDatesQuery = queryBuilder.build();
            }
        }
        Query<ExpectedDeliveryDate> query = orderLineItemInventoryStatus_ExpectedDeliveryDatesQuery.forCurrentThread();
        // Binds the order line item id into the slot created by eq(null). The list then holds
        // every row carrying that id.
        query.setParameter(0, orderLineItemInventoryStatusId);
        return query.list();
    }

}
