/*
 * Maps FilterValues objects to rows of the FILTER_VALUES table for greenDAO's AbstractDao, keyed
 * by a Long id. Properties gives each column an ordinal. createTable declares the columns in that
 * order, bindValues binds them at ordinal plus one, and readEntity reads them at offset plus
 * ordinal, so all three must change together. After the base class loads or inserts an entity,
 * attachEntity hands it this DAO's DaoSession. That makes the entity's own delete, refresh, update
 * and getFilter work.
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
 * DAO for table "FILTER_VALUES" (greenDAO, generated form).
 */
public class FilterValuesDao extends AbstractDao<FilterValues, Long> {

    public static final String TABLENAME = "FILTER_VALUES";

    /**
     * Properties of entity FilterValues.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" column, and the true flag marks it as the primary key. Each
         * ordinal must match the column position in createTable and the cursor position in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilterId = new Property(1, Long.class, "filterId", false, "FILTER_ID");
        public final static Property FilterValuesFilterId = new Property(2, Long.class, "filterValuesFilterId", false, "FILTER_VALUES_FILTER_ID");
        public final static Property FilterValuesLabel = new Property(3, String.class, "filterValuesLabel", false, "FILTER_VALUES_LABEL");
        public final static Property FilterValuesValue = new Property(4, String.class, "filterValuesValue", false, "FILTER_VALUES_VALUE");
    }

    /**
     * Null when the one-argument constructor is used. In that case attachEntity passes null, and
     * loaded entities stay detached.
     */
    private DaoSession daoSession;


    public FilterValuesDao(DaoConfig config) {
        super(config);
    }

    public FilterValuesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "FILTER_VALUES"
        // (...), so running it against an existing table is not an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY makes SQLite use it as the rowid, so a row inserted with a
        // null id receives a fresh key.
        db.execSQL("CREATE TABLE " + constraint + "\"FILTER_VALUES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FILTER_ID\" INTEGER," + // 1: filterId
                "\"FILTER_VALUES_FILTER_ID\" INTEGER," + // 2: filterValuesFilterId
                "\"FILTER_VALUES_LABEL\" TEXT," + // 3: filterValuesLabel
                "\"FILTER_VALUES_VALUE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILTER_VALUES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FilterValues entity) {
        // Statements are reused across entities. Clearing first resets every parameter to NULL, so
        // a null field skipped below is written as NULL rather than keeping the previous entity's
        // value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind positions are 1-based: ordinal 0 (id) goes to position 1, and ordinal 4
            // (filterValuesValue) goes to position 5.
            stmt.bindLong(1, id_);
        }

        Long filterId_ = entity.getFilterId();
        if (filterId_ != null) {
            stmt.bindLong(2, filterId_);
        }

        Long filterValuesFilterId_ = entity.getFilterValuesFilterId();
        if (filterValuesFilterId_ != null) {
            stmt.bindLong(3, filterValuesFilterId_);
        }

        String filterValuesLabel_ = entity.getFilterValuesLabel();
        if (filterValuesLabel_ != null) {
            stmt.bindString(4, filterValuesLabel_);
        }

        String filterValuesValue_ = entity.getFilterValuesValue();
        if (filterValuesValue_ != null) {
            stmt.bindString(5, filterValuesValue_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FilterValues entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
        // must list the columns in the same order.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long filterId_ = entity.getFilterId();
        if (filterId_ != null) {
            stmt.bindLong(2, filterId_);
        }

        Long filterValuesFilterId_ = entity.getFilterValuesFilterId();
        if (filterValuesFilterId_ != null) {
            stmt.bindLong(3, filterValuesFilterId_);
        }

        String filterValuesLabel_ = entity.getFilterValuesLabel();
        if (filterValuesLabel_ != null) {
            stmt.bindString(4, filterValuesLabel_);
        }

        String filterValuesValue_ = entity.getFilterValuesValue();
        if (filterValuesValue_ != null) {
            stmt.bindString(5, filterValuesValue_);
        }
    }

    @Override
    protected final void attachEntity(FilterValues entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity. It gives the entity the session its
        // active methods and relation lookup need.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FilterValues readEntity(Cursor cursor, int offset) {
        // offset is where this entity's five columns begin in the cursor, so the same code reads a
        // row whose columns follow other columns. The isNull checks keep SQL NULL as a null Long
        // rather than 0.
        FilterValues entity = new FilterValues( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // filterId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // filterValuesFilterId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // filterValuesLabel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // filterValuesValue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FilterValues entity, int offset) {
        // Overwrites every field of an existing object, setting null where the column is NULL, so
        // no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilterId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFilterValuesFilterId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFilterValuesLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilterValuesValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(FilterValues entity, long rowId) {
        // SQLite reports the new rowid, which is the key because "_id" aliases it. For example,
        // inserting with a null id into a table whose largest id is 11 usually gives 12, and that
        // value is stored on the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FilterValues entity) {
        // Accepts a null entity and returns null. hasKey below expects a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FilterValues entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
