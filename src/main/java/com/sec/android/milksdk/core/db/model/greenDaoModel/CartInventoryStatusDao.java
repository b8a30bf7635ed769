/*
 * Maps CartInventoryStatus objects to and from rows of the CART_INVENTORY_STATUS table through
 * greenDAO's AbstractDao. Writes go through bindValues, which copies each field into a prepared
 * statement. Reads go through readKey and the two readEntity methods, which pull columns from a
 * cursor. Both directions depend on one fixed column order: the Property ordinals, the CREATE
 * TABLE column list, the bind indexes (ordinal plus one) and the cursor offsets (offset plus
 * ordinal) must all agree. attachEntity hands the session to each entity so that its lazy relation
 * and its delete, refresh and update work.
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
 * DAO for table "CART_INVENTORY_STATUS" (greenDAO, generated form).
 */
public class CartInventoryStatusDao extends AbstractDao<CartInventoryStatus, Long> {

    /**
     * The table name is also written out literally in createTable and dropTable, so all three must
     * change together.
     */
    public static final String TABLENAME = "CART_INVENTORY_STATUS";

    /**
     * Properties of entity CartInventoryStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the field's ordinal, Java type, field name, primary-key flag and
         * column name. The ordinal is the position used by bindValues and readEntity. Id is the
         * only primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CustomStockMessage = new Property(1, String.class, "customStockMessage", false, "CUSTOM_STOCK_MESSAGE");
        public final static Property ExpectedDelivery = new Property(2, String.class, "expectedDelivery", false, "EXPECTED_DELIVERY");
        public final static Property ExpectedDeliveryDatesId = new Property(3, Long.class, "expectedDeliveryDatesId", false, "EXPECTED_DELIVERY_DATES_ID");
        public final static Property ExpectedInStockDate = new Property(4, String.class, "expectedInStockDate", false, "EXPECTED_IN_STOCK_DATE");
        /**
         * Boolean properties are kept in INTEGER columns; the conversion to and from 1 and 0 lives
         * in bindValues and readEntity.
         */
        public final static Property IsAllowsBackOrders = new Property(5, Boolean.class, "isAllowsBackOrders", false, "IS_ALLOWS_BACK_ORDERS");
        public final static Property IsAvailableQuantityEstimated = new Property(6, Boolean.class, "isAvailableQuantityEstimated", false, "IS_AVAILABLE_QUANTITY_ESTIMATED");
        public final static Property IsCustomMessage = new Property(7, Boolean.class, "isCustomMessage", false, "IS_CUSTOM_MESSAGE");
        public final static Property IsRequestedQuantityAvailable = new Property(8, Boolean.class, "isRequestedQuantityAvailable", false, "IS_REQUESTED_QUANTITY_AVAILABLE");
        public final static Property IsStatusEstimated = new Property(9, Boolean.class, "isStatusEstimated", false, "IS_STATUS_ESTIMATED");
        public final static Property ReleaseDate = new Property(10, String.class, "releaseDate", false, "RELEASE_DATE");
        public final static Property ShipDate = new Property(11, String.class, "shipDate", false, "SHIP_DATE");
        public final static Property Status = new Property(12, String.class, "status", false, "STATUS");
    }

    /**
     * Stays null when the one-argument constructor is used. In that case attachEntity gives
     * entities a null session and they remain detached.
     */
    private DaoSession daoSession;


    public CartInventoryStatusDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-aware constructor. The session is kept so that attachEntity can pass it to each
     * entity.
     */
    public CartInventoryStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is declared INTEGER PRIMARY KEY, SQLite uses it as the row id, which
        // updateKeyAfterInsert copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"CART_INVENTORY_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CUSTOM_STOCK_MESSAGE\" TEXT," + // 1: customStockMessage
                "\"EXPECTED_DELIVERY\" TEXT," + // 2: expectedDelivery
                "\"EXPECTED_DELIVERY_DATES_ID\" INTEGER," + // 3: expectedDeliveryDatesId
                "\"EXPECTED_IN_STOCK_DATE\" TEXT," + // 4: expectedInStockDate
                "\"IS_ALLOWS_BACK_ORDERS\" INTEGER," + // 5: isAllowsBackOrders
                "\"IS_AVAILABLE_QUANTITY_ESTIMATED\" INTEGER," + // 6: isAvailableQuantityEstimated
                "\"IS_CUSTOM_MESSAGE\" INTEGER," + // 7: isCustomMessage
                "\"IS_REQUESTED_QUANTITY_AVAILABLE\" INTEGER," + // 8: isRequestedQuantityAvailable
                "\"IS_STATUS_ESTIMATED\" INTEGER," + // 9: isStatusEstimated
                "\"RELEASE_DATE\" TEXT," + // 10: releaseDate
                "\"SHIP_DATE\" TEXT," + // 11: shipDate
                "\"STATUS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping an absent table does not fail. Either way, all
        // rows of an existing table are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_INVENTORY_STATUS\"";
        db.execSQL(sql);
    }

    /**
     * Binds for the greenDAO Database abstraction. The SQLiteStatement overload below must stay
     * identical to it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CartInventoryStatus entity) {
        // Clears values left over from the previous entity. Null fields are then simply not bound,
        // so their parameters stay NULL.
        stmt.clearBindings();

        // A null id stays unbound, so on insert SQLite assigns the row id itself.
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String customStockMessage_ = entity.getCustomStockMessage();
        if (customStockMessage_ != null) {
            stmt.bindString(2, customStockMessage_);
        }

        String expectedDelivery_ = entity.getExpectedDelivery();
        if (expectedDelivery_ != null) {
            stmt.bindString(3, expectedDelivery_);
        }

        Long expectedDeliveryDatesId_ = entity.getExpectedDeliveryDatesId();
        if (expectedDeliveryDatesId_ != null) {
            stmt.bindLong(4, expectedDeliveryDatesId_);
        }

        String expectedInStockDate_ = entity.getExpectedInStockDate();
        if (expectedInStockDate_ != null) {
            stmt.bindString(5, expectedInStockDate_);
        }

        Boolean isAllowsBackOrders_ = entity.getIsAllowsBackOrders();
        if (isAllowsBackOrders_ != null) {
            // true binds 1 and false binds 0. readEntity turns any non-zero value back into true.
            stmt.bindLong(6, isAllowsBackOrders_ ? 1L : 0L);
        }

        Boolean isAvailableQuantityEstimated_ = entity.getIsAvailableQuantityEstimated();
        if (isAvailableQuantityEstimated_ != null) {
            stmt.bindLong(7, isAvailableQuantityEstimated_ ? 1L : 0L);
        }

        Boolean isCustomMessage_ = entity.getIsCustomMessage();
        if (isCustomMessage_ != null) {
            stmt.bindLong(8, isCustomMessage_ ? 1L : 0L);
        }

        Boolean isRequestedQuantityAvailable_ = entity.getIsRequestedQuantityAvailable();
        if (isRequestedQuantityAvailable_ != null) {
            stmt.bindLong(9, isRequestedQuantityAvailable_ ? 1L : 0L);
        }

        Boolean isStatusEstimated_ = entity.getIsStatusEstimated();
        if (isStatusEstimated_ != null) {
            stmt.bindLong(10, isStatusEstimated_ ? 1L : 0L);
        }

        String releaseDate_ = entity.getReleaseDate();
        if (releaseDate_ != null) {
            stmt.bindString(11, releaseDate_);
        }

        String shipDate_ = entity.getShipDate();
        if (shipDate_ != null) {
            stmt.bindString(12, shipDate_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            // Index 13 is the last parameter. Adding a column means extending this list, the other
            // overload, createTable, Properties and both readEntity methods.
            stmt.bindString(13, status_);
        }
    }

    /**
     * Same binding as the Database overload, but for a raw Android SQLiteStatement. Index n holds
     * the property with ordinal n-1; for example, status has ordinal 12 and binds at 13.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CartInventoryStatus entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String customStockMessage_ = entity.getCustomStockMessage();
        if (customStockMessage_ != null) {
            stmt.bindString(2, customStockMessage_);
        }

        String expectedDelivery_ = entity.getExpectedDelivery();
        if (expectedDelivery_ != null) {
            stmt.bindString(3, expectedDelivery_);
        }

        Long expectedDeliveryDatesId_ = entity.getExpectedDeliveryDatesId();
        if (expectedDeliveryDatesId_ != null) {
            stmt.bindLong(4, expectedDeliveryDatesId_);
        }

        String expectedInStockDate_ = entity.getExpectedInStockDate();
        if (expectedInStockDate_ != null) {
            stmt.bindString(5, expectedInStockDate_);
        }

        Boolean isAllowsBackOrders_ = entity.getIsAllowsBackOrders();
        if (isAllowsBackOrders_ != null) {
            stmt.bindLong(6, isAllowsBackOrders_ ? 1L : 0L);
        }

        Boolean isAvailableQuantityEstimated_ = entity.getIsAvailableQuantityEstimated();
        if (isAvailableQuantityEstimated_ != null) {
            stmt.bindLong(7, isAvailableQuantityEstimated_ ? 1L : 0L);
        }

        Boolean isCustomMessage_ = entity.getIsCustomMessage();
        if (isCustomMessage_ != null) {
            stmt.bindLong(8, isCustomMessage_ ? 1L : 0L);
        }

        Boolean isRequestedQuantityAvailable_ = entity.getIsRequestedQuantityAvailable();
        if (isRequestedQuantityAvailable_ != null) {
            stmt.bindLong(9, isRequestedQuantityAvailable_ ? 1L : 0L);
        }

        Boolean isStatusEstimated_ = entity.getIsStatusEstimated();
        if (isStatusEstimated_ != null) {
            stmt.bindLong(10, isStatusEstimated_ ? 1L : 0L);
        }

        String releaseDate_ = entity.getReleaseDate();
        if (releaseDate_ != null) {
            stmt.bindString(11, releaseDate_);
        }

        String shipDate_ = entity.getShipDate();
        if (shipDate_ != null) {
            stmt.bindString(12, shipDate_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(13, status_);
        }
    }

    /**
     * AbstractDao calls this when it attaches an entity. The superclass does its own bookkeeping
     * first, then the session is injected.
     */
    @Override
    protected final void attachEntity(CartInventoryStatus entity) {
        super.attachEntity(entity);
        // Gives the entity its session and DAO, which enables getExpectedDeliveryDates and delete,
        // refresh and update on it.
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is the first column of the row range that starts at offset. A NULL _id yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CartInventoryStatus readEntity(Cursor cursor, int offset) {
        // Reads the 13 columns starting at offset, for example with offset 3 the id comes from
        // column 3 and status from column 15. A NULL column becomes a null field, and a Boolean
        // column is read as a short compared with 0, so 1 gives true and 0 gives false.
        CartInventoryStatus entity = new CartInventoryStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // customStockMessage
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // expectedDelivery
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // expectedDeliveryDatesId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // expectedInStockDate
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isAllowsBackOrders
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isAvailableQuantityEstimated
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isCustomMessage
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isRequestedQuantityAvailable
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isStatusEstimated
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // releaseDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shipDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CartInventoryStatus entity, int offset) {
        // Overwrites every column field of an existing entity, with the same order and NULL
        // handling as the other readEntity. The cached relation list is left untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustomStockMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpectedDelivery(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpectedDeliveryDatesId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setExpectedInStockDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsAllowsBackOrders(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIsAvailableQuantityEstimated(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIsCustomMessage(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsRequestedQuantityAvailable(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setIsStatusEstimated(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setReleaseDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShipDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /**
     * After insert, the SQLite row id is the _id value, so it is written into the entity. For
     * example, inserting with a null id that gets row 42 leaves entity.id equal to 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(CartInventoryStatus entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CartInventoryStatus entity) {
        // A null entity returns null rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartInventoryStatus entity) {
        // True only when the entity already has an id; an unsaved entity has none until insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates against this table's rows.
        return true;
    }

}
