/*
 * Maps FilterToProduct objects to and from the FILTER_TO_PRODUCT table for greenDAO's AbstractDao,
 * which drives the hooks here. bindValues serves inserts and updates, readKey and readEntity serve
 * loads, and updateKeyAfterInsert and attachEntity finish them. The DAO also returns the to-many
 * list of these rows for a Product by matching the FILTER_TO_PRODUCT_FILTER_ID column against the
 * given value, using a query compiled once and reused. Properties, createTable, bindValues and
 * readEntity share one column order: _id, FILTER_ID, FILTER_TO_PRODUCT_FILTER_ID,
 * FILTER_TO_PRODUCT_PRODUCT_ID.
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
 * DAO for table "FILTER_TO_PRODUCT" (greenDAO, generated form).
 */
public class FilterToProductDao extends AbstractDao<FilterToProduct, Long> {

    public static final String TABLENAME = "FILTER_TO_PRODUCT";

    /**
     * Properties of entity FilterToProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key property maps the id field to the _id column. The query at the end of
         * this class filters through the FilterToProductFilterId property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilterId = new Property(1, Long.class, "filterId", false, "FILTER_ID");
        public final static Property FilterToProductFilterId = new Property(2, Long.class, "filterToProductFilterId", false, "FILTER_TO_PRODUCT_FILTER_ID");
        public final static Property FilterToProductProductId = new Property(3, Long.class, "filterToProductProductId", false, "FILTER_TO_PRODUCT_PRODUCT_ID");
    }

    private DaoSession daoSession;

    /**
     * Null until _queryProduct_FilterToProductList first runs; after that it is shared by all
     * callers.
     */
    private Query<FilterToProduct> product_FilterToProductListQuery;

    public FilterToProductDao(DaoConfig config) {
        super(config);
    }

    public FilterToProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id may hold NULL. With ifNotExists true, an existing table is left
        // as it is instead of causing a failure.
        db.execSQL("CREATE TABLE " + constraint + "\"FILTER_TO_PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FILTER_ID\" INTEGER," + // 1: filterId
                "\"FILTER_TO_PRODUCT_FILTER_ID\" INTEGER," + // 2: filterToProductFilterId
                "\"FILTER_TO_PRODUCT_PRODUCT_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op instead of an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILTER_TO_PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FilterToProduct entity) {
        // Clears earlier bindings so that null fields, which are skipped below, go in as NULL
        // rather than as leftovers from the last entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Leaving id unbound lets SQLite choose the row id on insert.
            stmt.bindLong(1, id_);
        }

        Long filterId_ = entity.getFilterId();
        if (filterId_ != null) {
            stmt.bindLong(2, filterId_);
        }

        Long filterToProductFilterId_ = entity.getFilterToProductFilterId();
        if (filterToProductFilterId_ != null) {
            stmt.bindLong(3, filterToProductFilterId_);
        }

        Long filterToProductProductId_ = entity.getFilterToProductProductId();
        if (filterToProductProductId_ != null) {
            stmt.bindLong(4, filterToProductProductId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FilterToProduct entity) {
        // Same bindings, for Android's own SQLiteStatement type; keep both overloads in step.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long filterId_ = entity.getFilterId();
        if (filterId_ != null) {
            stmt.bindLong(2, filterId_);
        }

        Long filterToProductFilterId_ = entity.getFilterToProductFilterId();
        if (filterToProductFilterId_ != null) {
            stmt.bindLong(3, filterToProductFilterId_);
        }

        Long filterToProductProductId_ = entity.getFilterToProductProductId();
        if (filterToProductProductId_ != null) {
            stmt.bindLong(4, filterToProductProductId_);
        }
    }

    @Override
    protected final void attachEntity(FilterToProduct entity) {
        super.attachEntity(entity);
        // Without a session, the entity's delete, refresh, update and getFilter all throw
        // DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FilterToProduct readEntity(Cursor cursor, int offset) {
        // Offsets are relative, so the four columns can sit anywhere in a wider cursor row. Offset
        // 2 reads id from column 2 and filterToProductProductId from column 5.
        FilterToProduct entity = new FilterToProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // filterId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // filterToProductFilterId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // filterToProductProductId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FilterToProduct entity, int offset) {
        // Refills an existing object field by field, and a column that is NULL in the row sets its
        // field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilterId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFilterToProductFilterId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFilterToProductProductId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(FilterToProduct entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Storing it means a later update or
        // delete of this object targets the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FilterToProduct entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FilterToProduct entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "filterToProductList" to-many relationship of Product. */
    public List<FilterToProduct> _queryProduct_FilterToProductList(Long filterToProductFilterId) {
        // Locking the DAO keeps two threads from building the query at the same time on first use.
        synchronized (this) {
            if (product_FilterToProductListQuery == null) {
                QueryBuilder<FilterToProduct> queryBuilder = queryBuilder();
                // null is a placeholder for parameter 0, which each call below fills in.
                queryBuilder.where(Properties.FilterToProductFilterId.eq(null));
                product_FilterToProductListQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own copy, so the parameter set next does not race with other
        // callers.
        Query<FilterToProduct> query = product_FilterToProductListQuery.forCurrentThread();
        query.setParameter(0, filterToProductFilterId);
        // Example: an argument of 6 returns all rows whose FILTER_TO_PRODUCT_FILTER_ID is 6, or an
        // empty list.
        return query.list();
    }

}
