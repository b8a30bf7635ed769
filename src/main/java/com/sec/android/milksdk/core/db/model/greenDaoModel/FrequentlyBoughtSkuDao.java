/*
 * Maps FrequentlyBoughtSku objects to rows of a three-column table holding an INTEGER _id key,
 * CATALOG_PRICE_ID and SKU. bindValues writes non-null fields by Properties order, readEntity
 * reads them back at a cursor offset, and updateKeyAfterInsert stores the new row id in the
 * entity. attachEntity passes the DAO's session to each entity so its own operations work. A
 * lazily built, cached query returns every row for one catalog price id.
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
 * DAO for table "FREQUENTLY_BOUGHT_SKU" (greenDAO, generated form).
 */
public class FrequentlyBoughtSkuDao extends AbstractDao<FrequentlyBoughtSku, Long> {

    public static final String TABLENAME = "FREQUENTLY_BOUGHT_SKU";

    /**
     * Properties of entity FrequentlyBoughtSku.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal equals cursor offset and bind index minus one; for example, CatalogPriceId is
         * read at offset+1 and bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatalogPriceId = new Property(1, Long.class, "catalogPriceId", false, "CATALOG_PRICE_ID");
        public final static Property Sku = new Property(2, String.class, "sku", false, "SKU");
    }

    /**
     * Handed to every attached entity; null under the config-only constructor, which leaves
     * attached entities unable to delete, refresh or update themselves.
     */
    private DaoSession daoSession;

    /**
     * Created on first use by the catalog-price query method and kept for later calls.
     */
    private Query<FrequentlyBoughtSku> catalogPrice_CatalogPriceFrequentlyBoughtSkusQuery;

    public FrequentlyBoughtSkuDao(DaoConfig config) {
        super(config);
    }

    public FrequentlyBoughtSkuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match Properties and the indexes used in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"FREQUENTLY_BOUGHT_SKU\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CATALOG_PRICE_ID\" INTEGER," + // 1: catalogPriceId
                "\"SKU\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREQUENTLY_BOUGHT_SKU\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FrequentlyBoughtSku entity) {
        // Resets earlier bindings so each null field goes in as SQL NULL instead of a stale value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // When id is null, _id stays NULL and SQLite picks the rowid.
            stmt.bindLong(1, id_);
        }

        Long catalogPriceId_ = entity.getCatalogPriceId();
        if (catalogPriceId_ != null) {
            stmt.bindLong(2, catalogPriceId_);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            stmt.bindString(3, sku_);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; edits must be made
     * to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FrequentlyBoughtSku entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPriceId_ = entity.getCatalogPriceId();
        if (catalogPriceId_ != null) {
            stmt.bindLong(2, catalogPriceId_);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            stmt.bindString(3, sku_);
        }
    }

    @Override
    protected final void attachEntity(FrequentlyBoughtSku entity) {
        // Base attach first, then the entity gets the session from which it resolves its DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FrequentlyBoughtSku readEntity(Cursor cursor, int offset) {
        // Reads id, catalogPriceId and sku from consecutive columns starting at offset; NULL
        // columns become null.
        FrequentlyBoughtSku entity = new FrequentlyBoughtSku( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // catalogPriceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // sku
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FrequentlyBoughtSku entity, int offset) {
        // Overwrites all three fields of an existing entity from the cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogPriceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSku(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(FrequentlyBoughtSku entity, long rowId) {
        // The rowid equals _id because that column is INTEGER PRIMARY KEY, so the entity can now
        // be found again.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FrequentlyBoughtSku entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FrequentlyBoughtSku entity) {
        // The entity must be non-null; a null id means no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets entities be updated through this DAO.
        return true;
    }

    /** Internal query to resolve the "catalogPriceFrequentlyBoughtSkus" to-many relationship of CatalogPrice. */
    public List<FrequentlyBoughtSku> _queryCatalogPrice_CatalogPriceFrequentlyBoughtSkus(Long catalogPriceId) {
        // The synchronized block only creates the shared query once; the parameterized copy is per
        // thread.
        synchronized (this) {
            if (catalogPrice_CatalogPriceFrequentlyBoughtSkusQuery == null) {
                QueryBuilder<FrequentlyBoughtSku> queryBuilder = queryBuilder();
                // The null value marks parameter 0, which each call replaces with the catalog
                // price id.
                queryBuilder.where(Properties.CatalogPriceId.eq(null));
                catalogPrice_CatalogPriceFrequentlyBoughtSkusQuery = queryBuilder.build();
            }
        }
        Query<FrequentlyBoughtSku> query = catalogPrice_CatalogPriceFrequentlyBoughtSkusQuery.forCurrentThread();
        query.setParameter(0, catalogPriceId);
        // For example, catalogPriceId 3 yields every row whose CATALOG_PRICE_ID is 3.
        return query.list();
    }

}
