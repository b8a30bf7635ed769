/*
 * Stores FullSpecs... no wait
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FilterToProductDetailDao extends AbstractDao<FilterToProductDetail, Long> {

    public static final String TABLENAME = "FILTER_TO_PRODUCT_DETAIL";
    /**
     * Session taken by the constructor and handed to each entity in attachEntity.
     */
    private DaoSession daoSession;

    @Override
    protected void bindValues(SQLiteStatement stmt, FilterToProductDetail entity) {
        bindEntityValues(stmt, entity);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, FilterToProductDetail entity) {
        bindEntityValues(stmt, entity);
    }

    @Override
    public FilterToProductDetail readEntity(Cursor cursor, int offset) {
        return readFilterToProductDetail(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, FilterToProductDetail entity, int offset) {
        readPropertiesInto(cursor, entity, offset);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readLongKey(cursor, offset);
    }

    @Override
    protected Long updateKeyAfterInsert(FilterToProductDetail entity, long rowId) {
        return setKeyValue(entity, rowId);
    }

    public FilterToProductDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database database, boolean ifNotExists) {
        // With ifNotExists true, every statement gets IF NOT EXISTS, so running this against an
        // existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY, SQLite makes it the row id, so an insert that leaves
        // it unbound gets a new id assigned.
        database.execSQL("CREATE TABLE " + constraint
                + "\"FILTER_TO_PRODUCT_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FILTER_TO_PRODUCT_DETAIL_FILTER_ID\" INTEGER," + // 1: filterId
                "\"FILTER_TO_PRODUCT_DETAIL_PRODUCT_DETAILS_ID\" INTEGER);"); // 2: productDetailsId
        database.execSQL("CREATE INDEX " + constraint + "IDX_FILTER_TO_PRODUCT_DETAIL__id " + "ON FILTER_TO_PRODUCT_DETAIL (\"_id\" ASC);");
        database.execSQL("CREATE INDEX " + constraint + "IDX_FILTER_TO_PRODUCT_DETAIL_FILTER_TO_PRODUCT_DETAIL_FILTER_ID " + "ON FILTER_TO_PRODUCT_DETAIL (\"FILTER_TO_PRODUCT_DETAIL_FILTER_ID\" ASC);");
        database.execSQL("CREATE INDEX " + constraint + "IDX_FILTER_TO_PRODUCT_DETAIL_FILTER_TO_PRODUCT_DETAIL_PRODUCT_DETAILS_ID " + "ON FILTER_TO_PRODUCT_DETAIL (\"FILTER_TO_PRODUCT_DETAIL_PRODUCT_DETAILS_ID\" ASC);");
    }

    protected final void bindEntityValues(DatabaseStatement stmt, FilterToProductDetail entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values, so a
        // null field left unbound below is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long filterId = entity.getFilterId();
        if (filterId != null) {
            // Parameter 2 holds column position 1; the plus-one shift applies to all three
            // bindings.
            stmt.bindLong(2, filterId);
        }

        Long productDetailsId = entity.getProductDetailsId();
        if (productDetailsId != null) {
            stmt.bindLong(3, productDetailsId);
        }
    }

    protected final void bindEntityValues(SQLiteStatement stmt, FilterToProductDetail entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long filterId = entity.getFilterId();
        if (filterId != null) {
            stmt.bindLong(2, filterId);
        }

        Long productDetailsId = entity.getProductDetailsId();
        if (productDetailsId != null) {
            stmt.bindLong(3, productDetailsId);
        }
    }

    @Override
    protected final void attachEntity(FilterToProductDetail entity) {
        super.attachEntity(entity);
        // Gives each entity this DAO's session once the base class has attached it.
        entity.setDaoSession(daoSession);
    }

    public Long readLongKey(Cursor cursor, int offset) {
        // A NULL id column yields null rather than 0, so a missing key stays distinct from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Offset is where this entity's columns start in the cursor; with offset 4 the three values
     * come from columns 4, 5 and 6, and each NULL becomes a null Long.
     */
    public FilterToProductDetail readFilterToProductDetail(Cursor cursor, int offset) {
        return new FilterToProductDetail(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)),
                cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)));
    }

    /**
     * Reads the same columns as readFilterToProductDetail but overwrites an existing entity
     * instead of building a new one.
     */
    public void readPropertiesInto(Cursor cursor, FilterToProductDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilterId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProductDetailsId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    protected final Long setKeyValue(FilterToProductDetail entity, long rowId) {
        // The row id SQLite assigned on insert becomes the entity's id, so hasKey returns true
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FilterToProductDetail entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FilterToProductDetail entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity FilterToProductDetail.
      * Can be used for QueryBuilder and for referencing column names.
      */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the cursor positions used by the read methods, and the last
         * argument is the column name used in query SQL.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        
        public final static Property filterIdProperty = new Property(1, Long.class, "filterToProductDetailFilterId", false, "FILTER_TO_PRODUCT_DETAIL_FILTER_ID");

        public final static Property productDetailsIdProperty = new Property(2, Long.class, "filterToProductDetailProductDetailsId", false, "FILTER_TO_PRODUCT_DETAIL_PRODUCT_DETAILS_ID");
    }

}
