/*
 * Maps Filter objects to and from the FILTER table for greenDAO's AbstractDao, which supplies
 * load, insert, update and query and calls the hooks here. Writing goes through bindValues, which
 * copies fields into a prepared statement in column order. Reading goes through readKey and
 * readEntity, which take the same columns from a cursor starting at an offset. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity, and attachEntity gives it the
 * session so its own delete, refresh and update work. Column positions in Properties, createTable,
 * bindValues and readEntity must stay aligned.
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
 * DAO for table "FILTER" (greenDAO, generated form).
 */
public class FilterDao extends AbstractDao<Filter, Long> {

    public static final String TABLENAME = "FILTER";

    /**
     * Properties of entity Filter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column's ordinal, Java type, field name, primary-key flag and
         * column name. The ordinal is the cursor offset used in readEntity, and the bind index in
         * bindValues is the ordinal plus one, because SQLite parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilterId = new Property(1, String.class, "filterId", false, "FILTER_ID");
        public final static Property FilterTitle = new Property(2, String.class, "filterTitle", false, "FILTER_TITLE");
        public final static Property FilterType = new Property(3, String.class, "filterType", false, "FILTER_TYPE");
        public final static Property FilterTypeName = new Property(4, String.class, "filterTypeName", false, "FILTER_TYPE_NAME");
        public final static Property FilterUniqueId = new Property(5, String.class, "filterUniqueId", false, "FILTER_UNIQUE_ID");
    }

    /**
     * Null when the one-argument constructor is used; attachEntity then hands entities a null
     * session and they stay detached.
     */
    private DaoSession daoSession;


    public FilterDao(DaoConfig config) {
        super(config);
    }

    public FilterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite makes it the row id and assigns one when an insert
        // leaves it unbound. No column has NOT NULL, so all five text columns accept NULL. With
        // ifNotExists true, an existing table is left alone instead of raising an SQL error.
        db.execSQL("CREATE TABLE " + constraint + "\"FILTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FILTER_ID\" TEXT," + // 1: filterId
                "\"FILTER_TITLE\" TEXT," + // 2: filterTitle
                "\"FILTER_TYPE\" TEXT," + // 3: filterType
                "\"FILTER_TYPE_NAME\" TEXT," + // 4: filterTypeName
                "\"FILTER_UNIQUE_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Filter entity) {
        // The statement may be reused across entities, so old bindings are cleared first. A null
        // field is then simply left unbound, and SQLite treats an unbound parameter as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id is left unbound so SQLite picks the row id on insert, for example 7, which
            // updateKeyAfterInsert then stores in the entity.
            stmt.bindLong(1, id_);
        }

        String filterId_ = entity.getFilterId();
        if (filterId_ != null) {
            stmt.bindString(2, filterId_);
        }

        String filterTitle_ = entity.getFilterTitle();
        if (filterTitle_ != null) {
            stmt.bindString(3, filterTitle_);
        }

        String filterType_ = entity.getFilterType();
        if (filterType_ != null) {
            stmt.bindString(4, filterType_);
        }

        String filterTypeName_ = entity.getFilterTypeName();
        if (filterTypeName_ != null) {
            stmt.bindString(5, filterTypeName_);
        }

        String filterUniqueId_ = entity.getFilterUniqueId();
        if (filterUniqueId_ != null) {
            stmt.bindString(6, filterUniqueId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Filter entity) {
        // Binds exactly as the DatabaseStatement overload does, but for Android's native statement
        // type; the two must change together.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String filterId_ = entity.getFilterId();
        if (filterId_ != null) {
            stmt.bindString(2, filterId_);
        }

        String filterTitle_ = entity.getFilterTitle();
        if (filterTitle_ != null) {
            stmt.bindString(3, filterTitle_);
        }

        String filterType_ = entity.getFilterType();
        if (filterType_ != null) {
            stmt.bindString(4, filterType_);
        }

        String filterTypeName_ = entity.getFilterTypeName();
        if (filterTypeName_ != null) {
            stmt.bindString(5, filterTypeName_);
        }

        String filterUniqueId_ = entity.getFilterUniqueId();
        if (filterUniqueId_ != null) {
            stmt.bindString(6, filterUniqueId_);
        }
    }

    @Override
    protected final void attachEntity(Filter entity) {
        super.attachEntity(entity);
        // Without this step, an entity returned by a query would have no DAO, and its delete,
        // refresh and update would throw.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because a primitive long from getLong cannot express NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Filter readEntity(Cursor cursor, int offset) {
        // The offset lets this method read the entity's columns out of a wider row. With offset 3,
        // id comes from column 3 and filterUniqueId from column 8.
        Filter entity = new Filter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filterId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filterTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // filterType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filterTypeName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // filterUniqueId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Filter entity, int offset) {
        // Fills an existing instance instead of creating one, so every field, including id, is
        // replaced by the row's values, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilterId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFilterTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilterType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilterTypeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFilterUniqueId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Filter entity, long rowId) {
        // rowId is SQLite's row id, which equals _id because that column is INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Filter entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Filter entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class it may write keys back into Filter objects, as
        // updateKeyAfterInsert does.
        return true;
    }

}
