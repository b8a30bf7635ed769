/*
 * Maps ProductToProduct entities to the PRODUCT_TO_PRODUCT SQLite table through greenDAO's
 * AbstractDao. Column order is shared by Properties, createTable, both bindValues overloads and
 * both readEntity methods: id is column 0, child id is column 1 and parent id is column 2. Every
 * entity that passes through attachEntity receives this DAO's DaoSession, which its lazy Product
 * lookups and active operations depend on. The to-many helper builds a single query that selects
 * rows by child id and reuses it on every call.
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
 * DAO for table "PRODUCT_TO_PRODUCT" (greenDAO, generated form).
 */
public class ProductToProductDao extends AbstractDao<ProductToProduct, Long> {

    public static final String TABLENAME = "PRODUCT_TO_PRODUCT";

    /**
     * Properties of entity ProductToProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It must match the column's position in
         * createTable and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductToProductChildId = new Property(1, Long.class, "productToProductChildId", false, "PRODUCT_TO_PRODUCT_CHILD_ID");
        public final static Property ProductToProductParentId = new Property(2, Long.class, "productToProductParentId", false, "PRODUCT_TO_PRODUCT_PARENT_ID");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attached entities end up detached.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on first use and then reused, guarded by synchronizing on this DAO.
     */
    private Query<ProductToProduct> product_ProductToProductListQuery;

    public ProductToProductDao(DaoConfig config) {
        super(config);
    }

    public ProductToProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true, this runs CREATE TABLE IF NOT EXISTS "PRODUCT_TO_PRODUCT" (...).
        // Because _id is INTEGER PRIMARY KEY, SQLite fills in the row id when the id is bound as
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_TO_PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PRODUCT_TO_PRODUCT_CHILD_ID\" INTEGER," + // 1: productToProductChildId
                "\"PRODUCT_TO_PRODUCT_PARENT_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_TO_PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductToProduct entity) {
        // The statement is reused across rows, so old values must be cleared. A null field is
        // skipped, and its parameter then stays NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Parameter indexes start at 1, so each one is the column ordinal plus 1.
            stmt.bindLong(1, id_);
        }

        Long productToProductChildId_ = entity.getProductToProductChildId();
        if (productToProductChildId_ != null) {
            stmt.bindLong(2, productToProductChildId_);
        }

        Long productToProductParentId_ = entity.getProductToProductParentId();
        if (productToProductParentId_ != null) {
            stmt.bindLong(3, productToProductParentId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductToProduct entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long productToProductChildId_ = entity.getProductToProductChildId();
        if (productToProductChildId_ != null) {
            stmt.bindLong(2, productToProductChildId_);
        }

        Long productToProductParentId_ = entity.getProductToProductParentId();
        if (productToProductParentId_ != null) {
            stmt.bindLong(3, productToProductParentId_);
        }
    }

    @Override
    protected final void attachEntity(ProductToProduct entity) {
        super.attachEntity(entity);
        // Hands the session to the entity after the base class attaches it, which makes getChild,
        // getParent, delete, refresh and update usable.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProductToProduct readEntity(Cursor cursor, int offset) {
        // offset is the index of the id column in the cursor row, and the other columns follow at
        // offset + 1 and offset + 2.
        ProductToProduct entity = new ProductToProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // productToProductChildId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // productToProductParentId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProductToProduct entity, int offset) {
        // Refills an existing entity in place, for example during refresh, rather than creating a
        // new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductToProductChildId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProductToProductParentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ProductToProduct entity, long rowId) {
        // Writes the SQLite row id back into the entity after insert, so an insert with a null id
        // comes back with its assigned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProductToProduct entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductToProduct entity) {
        // Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "productToProductList" to-many relationship of Product. */
    public List<ProductToProduct> _queryProduct_ProductToProductList(Long productToProductChildId) {
        synchronized (this) {
            if (product_ProductToProductListQuery == null) {
                QueryBuilder<ProductToProduct> queryBuilder = queryBuilder();
                // eq(null) is a placeholder at parameter index 0, and each call replaces it with
                // the child id it was given.
                queryBuilder.where(Properties.ProductToProductChildId.eq(null));
                product_ProductToProductListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy of the query for the calling thread, so setting the
        // parameter does not disturb other threads using the shared query.
        Query<ProductToProduct> query = product_ProductToProductListQuery.forCurrentThread();
        query.setParameter(0, productToProductChildId);
        return query.list();
    }

}
