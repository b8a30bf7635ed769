/*
 * Maps OrderLineItemFulfillmentStatus entities to and from the ORDER_LINE_ITEM_FULFILLMENT_STATUS
 * SQLite table through greenDAO's AbstractDao. Writes pass through bindValues, which puts each
 * field at a 1-based bind position equal to its Property ordinal plus one. Reads pass through
 * readEntity, which takes each column at the cursor offset plus that same ordinal, so Properties,
 * createTable, the bind indexes and the cursor offsets must all keep one column order. The
 * nullable id is the row key and is copied back from SQLite after an insert. Rows point to a
 * detailed status through DETAILED_STATUS_ID, and a lazily built, cached query lists every row for
 * one such id.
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
 * DAO for table "ORDER_LINE_ITEM_FULFILLMENT_STATUS".
*/
public class OrderLineItemFulfillmentStatusDao extends AbstractDao<OrderLineItemFulfillmentStatus, Long> {

    /**
     * The SQL strings in createTable and dropTable spell this name out rather than using the
     * constant, so a rename must change all of them.
     */
    public static final String TABLENAME = "ORDER_LINE_ITEM_FULFILLMENT_STATUS";

    /**
     * Properties of entity OrderLineItemFulfillmentStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal. Only this one is flagged as the
         * primary key ("_id"). Ordinal 0 maps to bind index 1 and cursor offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 15 are primitive ints stored in NOT NULL columns, so they are always bound
         * and read without a null check.
         */
        public final static Property Delivered = new Property(1, int.class, "delivered", false, "DELIVERED");
        public final static Property InTransit = new Property(2, int.class, "inTransit", false, "IN_TRANSIT");
        public final static Property Shipped = new Property(3, int.class, "shipped", false, "SHIPPED");
        public final static Property LabelGenerated = new Property(4, int.class, "labelGenerated", false, "LABEL_GENERATED");
        public final static Property BackOrdered = new Property(5, int.class, "backOrdered", false, "BACK_ORDERED");
        public final static Property Preorder = new Property(6, int.class, "preorder", false, "PREORDER");
        public final static Property Refused = new Property(7, int.class, "refused", false, "REFUSED");
        public final static Property Installed = new Property(8, int.class, "installed", false, "INSTALLED");
        public final static Property AtHub = new Property(9, int.class, "atHub", false, "AT_HUB");
        public final static Property OutForDelivery = new Property(10, int.class, "outForDelivery", false, "OUT_FOR_DELIVERY");
        public final static Property PartiallyDelivered = new Property(11, int.class, "partiallyDelivered", false, "PARTIALLY_DELIVERED");
        public final static Property ReplacementInitiated = new Property(12, int.class, "replacementInitiated", false, "REPLACEMENT_INITIATED");
        public final static Property ReadyForPickUp = new Property(13, int.class, "readyForPickUp", false, "READY_FOR_PICK_UP");
        public final static Property PickedUp = new Property(14, int.class, "pickedUp", false, "PICKED_UP");
        public final static Property PartiallyPickedUp = new Property(15, int.class, "partiallyPickedUp", false, "PARTIALLY_PICKED_UP");
        /**
         * KEY and DETAILED_STATUS_ID are boxed or reference types. When their value is null they
         * are left unbound, so the column stores NULL.
         */
        public final static Property Key = new Property(16, String.class, "key", false, "KEY");
        /**
         * This is the foreign key used by _queryDetailedStatus_OrderFufilllmentStatus, and
         * createTable gives it its own index.
         */
        public final static Property DetailedStatusId = new Property(17, Long.class, "detailedStatusId", false, "DETAILED_STATUS_ID");
    }

    /**
     * Only the two-argument constructor sets this. With the one-argument constructor it stays
     * null, and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then shared by all threads. Each call works on a per-thread copy of
     * it.
     */
    private Query<OrderLineItemFulfillmentStatus> detailedStatus_OrderFufilllmentStatusQuery;

    public OrderLineItemFulfillmentStatusDao(DaoConfig config) {
        super(config);
    }
    
    public OrderLineItemFulfillmentStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, "IF NOT EXISTS " goes into the table statement and both index
        // statements, so repeating createTable on an existing schema does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_LINE_ITEM_FULFILLMENT_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DELIVERED\" INTEGER NOT NULL ," + // 1: delivered
                "\"IN_TRANSIT\" INTEGER NOT NULL ," + // 2: inTransit
                "\"SHIPPED\" INTEGER NOT NULL ," + // 3: shipped
                "\"LABEL_GENERATED\" INTEGER NOT NULL ," + // 4: labelGenerated
                "\"BACK_ORDERED\" INTEGER NOT NULL ," + // 5: backOrdered
                "\"PREORDER\" INTEGER NOT NULL ," + // 6: preorder
                "\"REFUSED\" INTEGER NOT NULL ," + // 7: refused
                "\"INSTALLED\" INTEGER NOT NULL ," + // 8: installed
                "\"AT_HUB\" INTEGER NOT NULL ," + // 9: atHub
                "\"OUT_FOR_DELIVERY\" INTEGER NOT NULL ," + // 10: outForDelivery
                "\"PARTIALLY_DELIVERED\" INTEGER NOT NULL ," + // 11: partiallyDelivered
                "\"REPLACEMENT_INITIATED\" INTEGER NOT NULL ," + // 12: replacementInitiated
                "\"READY_FOR_PICK_UP\" INTEGER NOT NULL ," + // 13: readyForPickUp
                "\"PICKED_UP\" INTEGER NOT NULL ," + // 14: pickedUp
                "\"PARTIALLY_PICKED_UP\" INTEGER NOT NULL ," + // 15: partiallyPickedUp
                "\"KEY\" TEXT," + // 16: key
                "\"DETAILED_STATUS_ID\" INTEGER);"); // 17: detailedStatusId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_LINE_ITEM_FULFILLMENT_STATUS__id" +
                " ON \"ORDER_LINE_ITEM_FULFILLMENT_STATUS\"" +
                " (\"_id\" ASC);");
        // Indexes the column that the detailed-status lookup filters on.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_LINE_ITEM_FULFILLMENT_STATUS_DETAILED_STATUS_ID" +
                " ON \"ORDER_LINE_ITEM_FULFILLMENT_STATUS\"" +
                " (\"DETAILED_STATUS_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_LINE_ITEM_FULFILLMENT_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderLineItemFulfillmentStatus entity) {
        // Statements are reused across entities. Because null fields skip their bind, clearing
        // first stops a previous entity's id, key or detailedStatusId from staying at that
        // position.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // If id is null, _id is left unbound and inserted as NULL, so SQLite's INTEGER PRIMARY
            // KEY assigns a new row id.
            stmt.bindLong(1, id);
        }
        // Index is ordinal plus one, for example Delivered (ordinal 1) binds at 2 and
        // PartiallyPickedUp (ordinal 15) at 16.
        stmt.bindLong(2, entity.getDelivered());
        stmt.bindLong(3, entity.getInTransit());
        stmt.bindLong(4, entity.getShipped());
        stmt.bindLong(5, entity.getLabelGenerated());
        stmt.bindLong(6, entity.getBackOrdered());
        stmt.bindLong(7, entity.getPreorder());
        stmt.bindLong(8, entity.getRefused());
        stmt.bindLong(9, entity.getInstalled());
        stmt.bindLong(10, entity.getAtHub());
        stmt.bindLong(11, entity.getOutForDelivery());
        stmt.bindLong(12, entity.getPartiallyDelivered());
        stmt.bindLong(13, entity.getReplacementInitiated());
        stmt.bindLong(14, entity.getReadyForPickUp());
        stmt.bindLong(15, entity.getPickedUp());
        stmt.bindLong(16, entity.getPartiallyPickedUp());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(17, key);
        }
 
        Long detailedStatusId = entity.getDetailedStatusId();
        if (detailedStatusId != null) {
            stmt.bindLong(18, detailedStatusId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderLineItemFulfillmentStatus entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement. Both must
        // change together when a column is added or reordered.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDelivered());
        stmt.bindLong(3, entity.getInTransit());
        stmt.bindLong(4, entity.getShipped());
        stmt.bindLong(5, entity.getLabelGenerated());
        stmt.bindLong(6, entity.getBackOrdered());
        stmt.bindLong(7, entity.getPreorder());
        stmt.bindLong(8, entity.getRefused());
        stmt.bindLong(9, entity.getInstalled());
        stmt.bindLong(10, entity.getAtHub());
        stmt.bindLong(11, entity.getOutForDelivery());
        stmt.bindLong(12, entity.getPartiallyDelivered());
        stmt.bindLong(13, entity.getReplacementInitiated());
        stmt.bindLong(14, entity.getReadyForPickUp());
        stmt.bindLong(15, entity.getPickedUp());
        stmt.bindLong(16, entity.getPartiallyPickedUp());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(17, key);
        }
 
        Long detailedStatusId = entity.getDetailedStatusId();
        if (detailedStatusId != null) {
            stmt.bindLong(18, detailedStatusId);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows rather than treating entities as
        // insert-only.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and _id is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderLineItemFulfillmentStatus readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. The int columns use getInt with no null check
        // because the schema declares them NOT NULL.
        OrderLineItemFulfillmentStatus entity = new OrderLineItemFulfillmentStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // delivered
            cursor.getInt(offset + 2), // inTransit
            cursor.getInt(offset + 3), // shipped
            cursor.getInt(offset + 4), // labelGenerated
            cursor.getInt(offset + 5), // backOrdered
            cursor.getInt(offset + 6), // preorder
            cursor.getInt(offset + 7), // refused
            cursor.getInt(offset + 8), // installed
            cursor.getInt(offset + 9), // atHub
            cursor.getInt(offset + 10), // outForDelivery
            cursor.getInt(offset + 11), // partiallyDelivered
            cursor.getInt(offset + 12), // replacementInitiated
            cursor.getInt(offset + 13), // readyForPickUp
            cursor.getInt(offset + 14), // pickedUp
            cursor.getInt(offset + 15), // partiallyPickedUp
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // key
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // detailedStatusId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderLineItemFulfillmentStatus entity, int offset) {
        // Overwrites every field of an existing instance, using the same column mapping as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDelivered(cursor.getInt(offset + 1));
        entity.setInTransit(cursor.getInt(offset + 2));
        entity.setShipped(cursor.getInt(offset + 3));
        entity.setLabelGenerated(cursor.getInt(offset + 4));
        entity.setBackOrdered(cursor.getInt(offset + 5));
        entity.setPreorder(cursor.getInt(offset + 6));
        entity.setRefused(cursor.getInt(offset + 7));
        entity.setInstalled(cursor.getInt(offset + 8));
        entity.setAtHub(cursor.getInt(offset + 9));
        entity.setOutForDelivery(cursor.getInt(offset + 10));
        entity.setPartiallyDelivered(cursor.getInt(offset + 11));
        entity.setReplacementInitiated(cursor.getInt(offset + 12));
        entity.setReadyForPickUp(cursor.getInt(offset + 13));
        entity.setPickedUp(cursor.getInt(offset + 14));
        entity.setPartiallyPickedUp(cursor.getInt(offset + 15));
        entity.setKey(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDetailedStatusId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderLineItemFulfillmentStatus entity, long rowId) {
        // rowId is SQLite's row id for the insert, which for an INTEGER PRIMARY KEY column equals
        // _id. Storing it lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderLineItemFulfillmentStatus entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OrderLineItemFulfillmentStatus entity) {
        // Unlike getKey, this has no null check on entity. A null id counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(OrderLineItemFulfillmentStatus entity) {
        // After the base attach, the entity receives this DAO's session so it can resolve
        // relations and run its own entity operations. If daoSession is null, the entity receives
        // null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
    /** Internal query to resolve the to-many relationship of DetailedStatus. */
    public List<OrderLineItemFulfillmentStatus> _queryDetailedStatus_OrderFufilllmentStatus(Long detailedStatusId) {
        // The lock only guards the lazy build, so concurrent first callers create a single shared
        // query.
        synchronized (this) {
            if (detailedStatus_OrderFufilllmentStatusQuery == null) {
                QueryBuilder<OrderLineItemFulfillmentStatus> queryBuilder = queryBuilder();
                // eq(null) creates a placeholder for parameter 0, which each call fills in with
                // setParameter.
                queryBuilder.where(Properties.DetailedStatusId.eq(null));
                detailedStatus_OrderFufilllmentStatusQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a thread-bound copy, so setting the parameter here does not
        // disturb other threads using the cached query.
        Query<OrderLineItemFulfillmentStatus> query = detailedStatus_OrderFufilllmentStatusQuery.forCurrentThread();
        query.setParameter(0, detailedStatusId);
        // Returns every row whose DETAILED_STATUS_ID equals the argument. For example, 7 lists all
        // fulfillment statuses linked to detailed status 7.
        return query.list();
    }

}
