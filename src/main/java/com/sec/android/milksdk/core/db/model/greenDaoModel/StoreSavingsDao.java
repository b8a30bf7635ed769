/*
 * Maps StoreSavings entities to the STORE_SAVINGS table for greenDAO's AbstractDao. It also
 * answers the lookup of every StoreSavings row that shares a CATALOG_PRICE_ID. Writes bind entity
 * fields by index and reads rebuild entities from cursor columns, both following the Properties
 * ordinals and the CREATE TABLE order. The catalog-price query is built once on first use and kept
 * in a field. It runs through a per-thread copy, so concurrent callers can set its parameter
 * independently.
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
 * DAO for table "STORE_SAVINGS" (greenDAO, generated form).
 */
public class StoreSavingsDao extends AbstractDao<StoreSavings, Long> {

    public static final String TABLENAME = "STORE_SAVINGS";

    /**
     * Properties of entity StoreSavings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatalogPriceId = new Property(1, Long.class, "catalogPriceId", false, "CATALOG_PRICE_ID");
        /**
         * A Float field stored in a REAL column. It is bound as a double and read back with
         * getFloat.
         */
        public final static Property PercentageSavings = new Property(2, Float.class, "percentageSavings", false, "PERCENTAGE_SAVINGS");
        public final static Property StoreId = new Property(3, String.class, "storeId", false, "STORE_ID");
        public final static Property TotalSavingsId = new Property(4, Long.class, "totalSavingsId", false, "TOTAL_SAVINGS_ID");
    }

    /**
     * Null with the single-argument constructor, so entities it attaches get no session.
     */
    private DaoSession daoSession;

    /**
     * Built lazily and cached; null until the first catalog-price lookup.
     */
    private Query<StoreSavings> catalogPrice_CatalogPriceStoreSavingsQuery;

    public StoreSavingsDao(DaoConfig config) {
        super(config);
    }

    public StoreSavingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORE_SAVINGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CATALOG_PRICE_ID\" INTEGER," + // 1: catalogPriceId
                "\"PERCENTAGE_SAVINGS\" REAL," + // 2: percentageSavings
                "\"STORE_ID\" TEXT," + // 3: storeId
                "\"TOTAL_SAVINGS_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE_SAVINGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoreSavings entity) {
        // Statements are reused; clearing keeps a null field from carrying over the last entity's
        // bound value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPriceId_ = entity.getCatalogPriceId();
        if (catalogPriceId_ != null) {
            stmt.bindLong(2, catalogPriceId_);
        }

        Float percentageSavings_ = entity.getPercentageSavings();
        if (percentageSavings_ != null) {
            // The float widens to double, e.g. 0.1f is stored as 0.10000000149011612 and comes
            // back as 0.1f through getFloat.
            stmt.bindDouble(3, percentageSavings_);
        }

        String storeId_ = entity.getStoreId();
        if (storeId_ != null) {
            // storeId is text, bound at index 4 for ordinal 3.
            stmt.bindString(4, storeId_);
        }

        Long totalSavingsId_ = entity.getTotalSavingsId();
        if (totalSavingsId_ != null) {
            stmt.bindLong(5, totalSavingsId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoreSavings entity) {
        // Binds the same values as the DatabaseStatement overload, for a raw SQLiteStatement;
        // change both together.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPriceId_ = entity.getCatalogPriceId();
        if (catalogPriceId_ != null) {
            stmt.bindLong(2, catalogPriceId_);
        }

        Float percentageSavings_ = entity.getPercentageSavings();
        if (percentageSavings_ != null) {
            stmt.bindDouble(3, percentageSavings_);
        }

        String storeId_ = entity.getStoreId();
        if (storeId_ != null) {
            stmt.bindString(4, storeId_);
        }

        Long totalSavingsId_ = entity.getTotalSavingsId();
        if (totalSavingsId_ != null) {
            stmt.bindLong(5, totalSavingsId_);
        }
    }

    @Override
    protected final void attachEntity(StoreSavings entity) {
        super.attachEntity(entity);
        // Gives the entity the session it uses to load its Currency and run active operations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StoreSavings readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 4 in Property order, so offset + 2 is
        // PERCENTAGE_SAVINGS. A NULL column stays null.
        StoreSavings entity = new StoreSavings( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // catalogPriceId
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // percentageSavings
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // storeId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // totalSavingsId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StoreSavings entity, int offset) {
        // Overwrites all five fields of an existing entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogPriceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPercentageSavings(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setStoreId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotalSavingsId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(StoreSavings entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the insert's rowId is the key and is stored back into the
        // entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StoreSavings entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreSavings entity) {
        // Dereferences entity, so a null argument throws, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as mutable, allowing the key to be written back after
        // insert.
        return true;
    }

    /** Internal query to resolve the "catalogPriceStoreSavings" to-many relationship of CatalogPrice. */
    public List<StoreSavings> _queryCatalogPrice_CatalogPriceStoreSavings(Long catalogPriceId) {
        // The lock ensures that only one thread builds and stores the shared query.
        synchronized (this) {
            if (catalogPrice_CatalogPriceStoreSavingsQuery == null) {
                QueryBuilder<StoreSavings> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0; the real value is set on each call below.
                queryBuilder.where(Properties.CatalogPriceId.eq(null));
                catalogPrice_CatalogPriceStoreSavingsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by the calling thread, so setting the parameter here
        // cannot alter another thread's query.
        Query<StoreSavings> query = catalogPrice_CatalogPriceStoreSavingsQuery.forCurrentThread();
        query.setParameter(0, catalogPriceId);
        // Runs the query and loads all matching rows into a list at once.
        return query.list();
    }

}
