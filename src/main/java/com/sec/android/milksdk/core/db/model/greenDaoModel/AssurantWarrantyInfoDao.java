/*
 * Maps AssurantWarrantyInfo entities to and from the ASSURANT_WARRANTY_INFO SQLite table through
 * greenDAO's AbstractDao, keyed by the Long "_id" column. createTable and dropTable manage the
 * schema. The bindValues overloads write an entity's eleven fields into an insert or update
 * statement. The readEntity/readKey methods rebuild entities from a cursor in the same column
 * order as Properties. A lazily built, cached query lists the rows whose CART_LINE_ITEM_BASE_ID
 * matches a given id, and attachEntity hands the shared DaoSession to each entity greenDAO
 * attaches.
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

public class AssurantWarrantyInfoDao extends AbstractDao<AssurantWarrantyInfo, Long> {

    public static final String TABLENAME = "ASSURANT_WARRANTY_INFO";
    /**
     * Cached query for _queryCartLineItemBase_AssurantWarrantyInfo. It stays null until the first
     * call builds it, and later calls reuse it.
     */
    private Query<AssurantWarrantyInfo> cartLineItemBase_AssurantWarrantyInfoQuery;

    /**
     * Column metadata that greenDAO uses for queries. Each ordinal equals the column's position in
     * createTable and its offset in readEntity, so a new column must keep all three in step. Id is
     * the only property flagged as primary key.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property CartLineItemBaseId = new Property(1, Long.class, "cartLineItemBaseId", false, "CART_LINE_ITEM_BASE_ID");
        public static final Property SerialNumber = new Property(2, String.class, "serialNumber", false, "SERIAL_NUMBER");
        public static final Property Model = new Property(3, String.class, "model", false, "MODEL");
        public static final Property ProductPrice = new Property(4, String.class, "productPrice", false, "PRODUCT_PRICE");
        public static final Property ProductSku = new Property(5, String.class, "productSku", false, "PRODUCT_SKU");
        public static final Property ProductPurchaseDate = new Property(6, String.class, "productPurchaseDate", false, "PRODUCT_PURCHASE_DATE");
        public static final Property MobileNumber = new Property(7, String.class, "mobileNumber", false, "MOBILE_NUMBER");
        public static final Property Carrier = new Property(8, String.class, "carrier", false, "CARRIER");
        public static final Property Color = new Property(9, String.class, "color", false, "COLOR");
        public static final Property MemorySize = new Property(10, String.class, "memorySize", false, "MEMORY_SIZE");
    }

    /**
     * Session passed to attached entities. It stays null when the single-argument constructor is
     * used.
     */
    private DaoSession daoSession;

    public AssurantWarrantyInfoDao(DaoConfig config) {
        super(config);
    }

    public AssurantWarrantyInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes CREATE TABLE and CREATE INDEX fail if the objects already exist.
        // "IF NOT EXISTS " turns both into no-ops instead.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ASSURANT_WARRANTY_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CART_LINE_ITEM_BASE_ID\" INTEGER," + // 1: cartLineItemBaseId
                "\"SERIAL_NUMBER\" TEXT," + // 2: serialNumber
                "\"MODEL\" TEXT," + // 3: model
                "\"PRODUCT_PRICE\" TEXT," + // 4: productPrice
                "\"PRODUCT_SKU\" TEXT," + // 5: productSku
                "\"PRODUCT_PURCHASE_DATE\" TEXT," + // 6: productPurchaseDate
                "\"MOBILE_NUMBER\" TEXT," + // 7: mobileNumber
                "\"CARRIER\" TEXT," + // 8: carrier
                "\"COLOR\" TEXT," + // 9: color
                "\"MEMORY_SIZE\" TEXT);"); // 10: memorySize
        // Adds an ascending index on the primary-key column, named after the table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ASSURANT_WARRANTY_INFO__id ON \"ASSURANT_WARRANTY_INFO\"" +
                " (\"_id\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without "IF EXISTS ", dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASSURANT_WARRANTY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AssurantWarrantyInfo entity) {
        // Clearing first matters because the statement is reused across entities. Any field left
        // unbound below is then written as SQL NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so each field binds at its Properties ordinal plus
            // one. A null id stays unbound, letting SQLite assign the key on insert.
            stmt.bindLong(1, id);
        }

        Long cartLineItemBaseId = entity.getCartLineItemBaseId();
        if (cartLineItemBaseId != null) {
            stmt.bindLong(2, cartLineItemBaseId);
        }

        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(3, serialNumber);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(4, model);
        }

        String productPrice = entity.getProductPrice();
        if (productPrice != null) {
            stmt.bindString(5, productPrice);
        }

        String productSku = entity.getProductSku();
        if (productSku != null) {
            stmt.bindString(6, productSku);
        }

        String productPurchaseDate = entity.getProductPurchaseDate();
        if (productPurchaseDate != null) {
            stmt.bindString(7, productPurchaseDate);
        }

        String mobileNumber = entity.getMobileNumber();
        if (mobileNumber != null) {
            stmt.bindString(8, mobileNumber);
        }

        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(9, carrier);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(10, color);
        }

        String memorySize = entity.getMemorySize();
        if (memorySize != null) {
            stmt.bindString(11, memorySize);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AssurantWarrantyInfo entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android SQLiteStatement.
        // Both must change together or the two write paths will store different columns.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long cartLineItemBaseId = entity.getCartLineItemBaseId();
        if (cartLineItemBaseId != null) {
            stmt.bindLong(2, cartLineItemBaseId);
        }

        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(3, serialNumber);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(4, model);
        }

        String productPrice = entity.getProductPrice();
        if (productPrice != null) {
            stmt.bindString(5, productPrice);
        }

        String productSku = entity.getProductSku();
        if (productSku != null) {
            stmt.bindString(6, productSku);
        }

        String productPurchaseDate = entity.getProductPurchaseDate();
        if (productPurchaseDate != null) {
            stmt.bindString(7, productPurchaseDate);
        }

        String mobileNumber = entity.getMobileNumber();
        if (mobileNumber != null) {
            stmt.bindString(8, mobileNumber);
        }

        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(9, carrier);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(10, color);
        }

        String memorySize = entity.getMemorySize();
        if (memorySize != null) {
            stmt.bindString(11, memorySize);
        }
    }

    @Override
    protected final void attachEntity(AssurantWarrantyInfo entity) {
        super.attachEntity(entity);
        // Runs after the base class registers the entity, and gives the entity this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final Long updateKeyAfterInsert(AssurantWarrantyInfo entity, long rowId) {
        // Because "_id" is declared INTEGER PRIMARY KEY, SQLite's row id is the key value. Writing
        // it back keeps the in-memory entity in step with its row after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AssurantWarrantyInfo entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AssurantWarrantyInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public AssurantWarrantyInfo readEntity(Cursor cursor, int offset) {
        // Every column is read at offset plus its ordinal, so a query that places these columns
        // after others passes a non-zero offset. For example, with offset 5, serialNumber comes
        // from column 7. A SQL NULL is turned into a Java null rather than 0 or an empty string.
        AssurantWarrantyInfo entity = new AssurantWarrantyInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cartLineItemBaseId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serialNumber
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // model
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productPrice
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productSku
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productPurchaseDate
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mobileNumber
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // carrier
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // color
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // memorySize
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AssurantWarrantyInfo entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartLineItemBaseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSerialNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductSku(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductPurchaseDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMobileNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCarrier(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setColor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMemorySize(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0, so it matches Properties.Id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Internal query for the warranty infos belonging to a CartLineItemBase. */
    public List<AssurantWarrantyInfo> _queryCartLineItemBase_AssurantWarrantyInfo(Long cartLineItemBaseId) {
        synchronized (this) {
            // The lock ensures only one thread builds the cached query.
            if (cartLineItemBase_AssurantWarrantyInfoQuery == null) {
                QueryBuilder<AssurantWarrantyInfo> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0. The real id is supplied per call below.
                queryBuilder.where(Properties.CartLineItemBaseId.eq(null));
                cartLineItemBase_AssurantWarrantyInfoQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to the calling thread. setParameter then cannot
        // change the parameter seen by another thread that shares the cached query.
        Query<AssurantWarrantyInfo> query = cartLineItemBase_AssurantWarrantyInfoQuery.forCurrentThread();
        // Slot 0 is the CART_LINE_ITEM_BASE_ID placeholder from the where clause above.
        query.setParameter(0, cartLineItemBaseId);
        return query.list();
    }

}
