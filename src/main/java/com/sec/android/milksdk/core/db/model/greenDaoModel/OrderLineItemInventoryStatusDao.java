/*
 * Maps OrderLineItemInventoryStatus entities to and from the ORDER_LINE_ITEM_INVENTORY_STATUS
 * table. Every column except _id is nullable: bindValues binds a field only when it is non-null,
 * and readEntity turns SQL NULL back into Java null. The Boolean flag is stored as INTEGER 1 or 0.
 * The id key is assigned by SQLite on insert and written back to the entity, and the session given
 * at construction is forwarded to each attached entity.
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
 * DAO for table "ORDER_LINE_ITEM_INVENTORY_STATUS".
*/
public class OrderLineItemInventoryStatusDao extends AbstractDao<OrderLineItemInventoryStatus, Long> {

    /**
     * The SQL strings below spell the table name out instead of using this constant.
     */
    public static final String TABLENAME = "ORDER_LINE_ITEM_INVENTORY_STATUS";

    /**
     * Properties of entity OrderLineItemInventoryStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n binds at index n + 1 and reads at cursor offset + n, so reordering these
         * requires the same change in createTable, bindValues and both readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Status = new Property(1, String.class, "status", false, "STATUS");
        /**
         * Boolean is mapped to a nullable INTEGER column, so the flag can be true, false or
         * absent.
         */
        public final static Property IsCustomMessage = new Property(2, Boolean.class, "isCustomMessage", false, "IS_CUSTOM_MESSAGE");
        public final static Property ExpectedDelivery = new Property(3, String.class, "expectedDelivery", false, "EXPECTED_DELIVERY");
        public final static Property ShipDate = new Property(4, String.class, "shipDate", false, "SHIP_DATE");
        public final static Property CustomStockMessage = new Property(5, String.class, "customStockMessage", false, "CUSTOM_STOCK_MESSAGE");
    }

    /**
     * Only the two-argument constructor sets this. Otherwise it stays null and entities are
     * attached with a null session.
     */
    private DaoSession daoSession;


    public OrderLineItemInventoryStatusDao(DaoConfig config) {
        super(config);
    }
    
    public OrderLineItemInventoryStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into the table and index statements, so a repeated call with
        // ifNotExists true does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_LINE_ITEM_INVENTORY_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STATUS\" TEXT," + // 1: status
                "\"IS_CUSTOM_MESSAGE\" INTEGER," + // 2: isCustomMessage
                "\"EXPECTED_DELIVERY\" TEXT," + // 3: expectedDelivery
                "\"SHIP_DATE\" TEXT," + // 4: shipDate
                "\"CUSTOM_STOCK_MESSAGE\" TEXT);"); // 5: customStockMessage
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_LINE_ITEM_INVENTORY_STATUS__id" +
                " ON \"ORDER_LINE_ITEM_INVENTORY_STATUS\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_LINE_ITEM_INVENTORY_STATUS\"";
        // Without ifExists, SQLite raises an error when the table does not exist.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderLineItemInventoryStatus entity) {
        // Clearing is needed because null fields are skipped. Without it, a reused statement would
        // keep the prior entity's value at that index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(2, status);
        }
 
        Boolean isCustomMessage = entity.getIsCustomMessage();
        if (isCustomMessage != null) {
            // true binds 1 and false binds 0. null binds nothing, which leaves NULL.
            stmt.bindLong(3, isCustomMessage ? 1L: 0L);
        }
 
        String expectedDelivery = entity.getExpectedDelivery();
        if (expectedDelivery != null) {
            stmt.bindString(4, expectedDelivery);
        }
 
        String shipDate = entity.getShipDate();
        if (shipDate != null) {
            stmt.bindString(5, shipDate);
        }
 
        String customStockMessage = entity.getCustomStockMessage();
        if (customStockMessage != null) {
            stmt.bindString(6, customStockMessage);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderLineItemInventoryStatus entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement. Keep both in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(2, status);
        }
 
        Boolean isCustomMessage = entity.getIsCustomMessage();
        if (isCustomMessage != null) {
            stmt.bindLong(3, isCustomMessage ? 1L: 0L);
        }
 
        String expectedDelivery = entity.getExpectedDelivery();
        if (expectedDelivery != null) {
            stmt.bindString(4, expectedDelivery);
        }
 
        String shipDate = entity.getShipDate();
        if (shipDate != null) {
            stmt.bindString(5, shipDate);
        }
 
        String customStockMessage = entity.getCustomStockMessage();
        if (customStockMessage != null) {
            stmt.bindString(6, customStockMessage);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update existing rows in place.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderLineItemInventoryStatus readEntity(Cursor cursor, int offset) {
        OrderLineItemInventoryStatus entity = new OrderLineItemInventoryStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isCustomMessage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // expectedDelivery
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shipDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // customStockMessage
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderLineItemInventoryStatus entity, int offset) {
        // Refills an existing instance with the same mapping and null handling as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsCustomMessage(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setExpectedDelivery(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShipDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustomStockMessage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderLineItemInventoryStatus entity, long rowId) {
        // Copies SQLite's assigned row id, equal to _id for an INTEGER PRIMARY KEY, into the
        // entity so later updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderLineItemInventoryStatus entity) {
        // A null entity returns null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OrderLineItemInventoryStatus entity) {
        // A null id means the entity has no key yet. A null entity is not guarded here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(OrderLineItemInventoryStatus entity) {
        super.attachEntity(entity);
        // The entity gets this DAO's session, or null if the DAO was built without one.
        entity.__setDaoSession(daoSession);
    }
    

}
