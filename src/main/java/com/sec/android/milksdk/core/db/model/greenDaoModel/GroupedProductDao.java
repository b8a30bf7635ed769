/*
 * Maps GroupedProduct objects to the GROUPED_PRODUCT table for greenDAO's AbstractDao. The
 * Properties ordinals, column order, bind indexes and cursor offsets are aligned the same way as
 * in the other DAOs here. Besides the usual binding and reading, it serves the groupedProductList
 * relation of Product. A query on PRODUCT_ROW_ID is built once, cached in a field, and reused per
 * thread with a new parameter on each call.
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
 * DAO for table "GROUPED_PRODUCT" (greenDAO, generated form).
 */
public class GroupedProductDao extends AbstractDao<GroupedProduct, Long> {

    public static final String TABLENAME = "GROUPED_PRODUCT";

    /**
     * Properties of entity GroupedProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key mapped to _id; ProductId (ordinal 1) is text and
         * ProductRowId (ordinal 2) is the numeric Product key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductRowId = new Property(2, Long.class, "productRowId", false, "PRODUCT_ROW_ID");
        public final static Property Sku = new Property(3, String.class, "sku", false, "SKU");
    }

    private DaoSession daoSession;

    /**
     * Built on the first call of _queryProduct_GroupedProductList and reused afterwards; the check
     * and build are guarded by synchronizing on this DAO.
     */
    private Query<GroupedProduct> product_GroupedProductListQuery;

    public GroupedProductDao(DaoConfig config) {
        super(config);
    }

    public GroupedProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is SQLite's rowid alias, so a null id gets a value on insert; no column is declared
        // NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUPED_PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: productId
                "\"PRODUCT_ROW_ID\" INTEGER," + // 2: productRowId
                "\"SKU\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUPED_PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupedProduct entity) {
        // Clearing matters because a null field is left unbound, which SQLite reads as NULL;
        // without it, a reused statement would keep an old value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        // Example: productId "A1" binds as a string at index 2 and productRowId 4 as a long at
        // index 3.
        String productId_ = entity.getProductId();
        if (productId_ != null) {
            stmt.bindString(2, productId_);
        }

        Long productRowId_ = entity.getProductRowId();
        if (productRowId_ != null) {
            stmt.bindLong(3, productRowId_);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            stmt.bindString(4, sku_);
        }
    }

    /**
     * Kept identical to the DatabaseStatement version.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupedProduct entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String productId_ = entity.getProductId();
        if (productId_ != null) {
            stmt.bindString(2, productId_);
        }

        Long productRowId_ = entity.getProductRowId();
        if (productRowId_ != null) {
            stmt.bindLong(3, productRowId_);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            stmt.bindString(4, sku_);
        }
    }

    @Override
    protected final void attachEntity(GroupedProduct entity) {
        super.attachEntity(entity);
        // Gives the entity the session that its getProduct and active methods need.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupedProduct readEntity(Cursor cursor, int offset) {
        // NULL columns become null fields; the order is id, productId, productRowId, sku.
        GroupedProduct entity = new GroupedProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // productRowId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // sku
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupedProduct entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // A changed productRowId makes the entity's next getProduct call reload.
        entity.setProductRowId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSku(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupedProduct entity, long rowId) {
        // For example, row 30 assigned by SQLite becomes the entity id and the returned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupedProduct entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupedProduct entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "groupedProductList" to-many relationship of Product. */
    public List<GroupedProduct> _queryProduct_GroupedProductList(Long productId) {
        // The lock ensures the first build happens once even when threads race; later calls find
        // the field already set.
        synchronized (this) {
            if (product_GroupedProductListQuery == null) {
                QueryBuilder<GroupedProduct> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real value is set on each call
                // below.
                queryBuilder.where(Properties.ProductRowId.eq(null));
                product_GroupedProductListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter does not disturb other threads using the cached query.
        Query<GroupedProduct> query = product_GroupedProductListQuery.forCurrentThread();
        // The argument is compared with PRODUCT_ROW_ID, the numeric Product key, not the text
        // PRODUCT_ID column; for example, 4 returns every row whose productRowId is 4.
        query.setParameter(0, productId);
        return query.list();
    }

}
