/*
 * Maps CatalogPriceInventory objects to and from the CATALOG_PRICE_INVENTORY SQLite table for
 * greenDAO's AbstractDao, keyed by the Long id. The static createTable and dropTable build or
 * remove the schema. bindValues writes an entity's fields into a prepared statement, and
 * readEntity and readKey turn a cursor row back into fields. All of them share one column order,
 * set by the ordinals in Properties: ordinal n is bind index n + 1 and cursor column offset + n,
 * so adding a column means changing every one of these methods together. Booleans are stored as
 * INTEGER 1 or 0, and nulls as SQL NULL.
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
 * DAO for table "CATALOG_PRICE_INVENTORY".
 */
public class CatalogPriceInventoryDao extends AbstractDao<CatalogPriceInventory, Long> {

    public static final String TABLENAME = "CATALOG_PRICE_INVENTORY";

    /**
     * Properties of entity CatalogPriceInventory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. Only Id is the key, and it maps to _id rather than to an upper-case column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AvailableQuantity = new Property(1, Integer.class, "availableQuantity", false, "AVAILABLE_QUANTITY");
        public final static Property AllowsBackOrders = new Property(2, Boolean.class, "allowsBackOrders", false, "ALLOWS_BACK_ORDERS");
        public final static Property ProductIsInStock = new Property(3, Boolean.class, "productIsInStock", false, "PRODUCT_IS_IN_STOCK");
        public final static Property CustomStockMessage = new Property(4, String.class, "customStockMessage", false, "CUSTOM_STOCK_MESSAGE");
        public final static Property ExpectedInStockDate = new Property(5, String.class, "expectedInStockDate", false, "EXPECTED_IN_STOCK_DATE");
        public final static Property DropShip = new Property(6, Boolean.class, "dropShip", false, "DROP_SHIP");
        public final static Property InStore = new Property(7, Boolean.class, "inStore", false, "IN_STORE");
    }

    public CatalogPriceInventoryDao(DaoConfig config) {
        super(config);
    }

    public CatalogPriceInventoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table statement and the index statement, so with
        // ifNotExists true a second call leaves an existing schema alone instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_PRICE_INVENTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AVAILABLE_QUANTITY\" INTEGER," + // 1: availableQuantity
                "\"ALLOWS_BACK_ORDERS\" INTEGER," + // 2: allowsBackOrders
                "\"PRODUCT_IS_IN_STOCK\" INTEGER," + // 3: productIsInStock
                "\"CUSTOM_STOCK_MESSAGE\" TEXT," + // 4: customStockMessage
                "\"EXPECTED_IN_STOCK_DATE\" TEXT," + // 5: expectedInStockDate
                "\"DROP_SHIP\" INTEGER," + // 6: dropShip
                "\"IN_STORE\" INTEGER);"); // 7: inStore
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATALOG_PRICE_INVENTORY__id ON \"CATALOG_PRICE_INVENTORY\"" +
                " (\"_id\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_PRICE_INVENTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogPriceInventory entity) {
        // Clearing comes first because a null field is simply not bound below. Only the cleared
        // binding makes that field go in as NULL instead of keeping a value bound earlier on the
        // same statement.
        stmt.clearBindings();

        // A null id leaves index 1 unbound, so on insert SQLite chooses the row id itself and
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer availableQuantity = entity.getAvailableQuantity();
        if (availableQuantity != null) {
            stmt.bindLong(2, availableQuantity);
        }

        // Booleans go in as 1 or 0. For example, allowsBackOrders true binds 1 at index 3, and
        // readEntity turns it back into true because getShort returns 1, which is not 0.
        Boolean allowsBackOrders = entity.getAllowsBackOrders();
        if (allowsBackOrders != null) {
            stmt.bindLong(3, allowsBackOrders ? 1L : 0L);
        }

        Boolean productIsInStock = entity.getProductIsInStock();
        if (productIsInStock != null) {
            stmt.bindLong(4, productIsInStock ? 1L : 0L);
        }

        String customStockMessage = entity.getCustomStockMessage();
        if (customStockMessage != null) {
            stmt.bindString(5, customStockMessage);
        }

        String expectedInStockDate = entity.getExpectedInStockDate();
        if (expectedInStockDate != null) {
            stmt.bindString(6, expectedInStockDate);
        }

        Boolean dropShip = entity.getDropShip();
        if (dropShip != null) {
            stmt.bindLong(7, dropShip ? 1L : 0L);
        }

        Boolean inStore = entity.getInStore();
        if (inStore != null) {
            stmt.bindLong(8, inStore ? 1L : 0L);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload above, but against the Android
     * SQLiteStatement type. The two must stay in step, or rows written by one path will read back
     * differently.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogPriceInventory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer availableQuantity = entity.getAvailableQuantity();
        if (availableQuantity != null) {
            stmt.bindLong(2, availableQuantity);
        }

        Boolean allowsBackOrders = entity.getAllowsBackOrders();
        if (allowsBackOrders != null) {
            stmt.bindLong(3, allowsBackOrders ? 1L : 0L);
        }

        Boolean productIsInStock = entity.getProductIsInStock();
        if (productIsInStock != null) {
            stmt.bindLong(4, productIsInStock ? 1L : 0L);
        }

        String customStockMessage = entity.getCustomStockMessage();
        if (customStockMessage != null) {
            stmt.bindString(5, customStockMessage);
        }

        String expectedInStockDate = entity.getExpectedInStockDate();
        if (expectedInStockDate != null) {
            stmt.bindString(6, expectedInStockDate);
        }

        Boolean dropShip = entity.getDropShip();
        if (dropShip != null) {
            stmt.bindLong(7, dropShip ? 1L : 0L);
        }

        Boolean inStore = entity.getInStore();
        if (inStore != null) {
            stmt.bindLong(8, inStore ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row segment that starts at offset, and a NULL _id
        // reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CatalogPriceInventory readEntity(Cursor cursor, int offset) {
        // Column offset + n feeds constructor argument n. With offset 0, a row (12, 3, 1, 0, NULL,
        // ...) yields id 12, availableQuantity 3, allowsBackOrders true, productIsInStock false
        // and a null customStockMessage.
        CatalogPriceInventory entity = new CatalogPriceInventory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // availableQuantity
                cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // allowsBackOrders
                cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // productIsInStock
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // customStockMessage
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // expectedInStockDate
                cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // dropShip
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // inStore
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CatalogPriceInventory entity, int offset) {
        // Fills an existing instance in place, using the same column mapping as the constructor
        // form. Every field is overwritten, and a field becomes null where its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAvailableQuantity(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAllowsBackOrders(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setProductIsInStock(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setCustomStockMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpectedInStockDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDropShip(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setInStore(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CatalogPriceInventory entity, long rowId) {
        // Copies the SQLite row id into the entity after an insert, because _id is an INTEGER
        // PRIMARY KEY and is therefore the row id itself.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CatalogPriceInventory entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CatalogPriceInventory entity) {
        // Expects a non-null entity. Returns true once an id has been set, or copied back after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
