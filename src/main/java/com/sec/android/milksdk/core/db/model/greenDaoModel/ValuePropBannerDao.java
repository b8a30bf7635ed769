/*
 * Reads and writes VALUE_PROP_BANNER rows as ValuePropBanner objects through greenDAO's
 * AbstractDao, keyed by "_id"; the other two columns also hold Long ids. Writes go through
 * bindValues, and reads go through readKey and readEntity. An insert's row id comes back through
 * updateKeyAfterInsert, and attachEntity gives each entity the session. The list lookup by
 * VALUE_PROP_BANNER_PRODUCT_ID caches one compiled query and hands each thread its own copy.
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
 * DAO for table "VALUE_PROP_BANNER" (greenDAO, generated form).
 */
public class ValuePropBannerDao extends AbstractDao<ValuePropBanner, Long> {

    public static final String TABLENAME = "VALUE_PROP_BANNER";

    /**
     * Properties of entity ValuePropBanner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal, CREATE TABLE position and cursor offset all match, and the bind index is the
         * ordinal plus one; e.g. ValuePropBannerId is ordinal 2, is read at offset + 2 and binds
         * at 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * This is the column that the to-many query filters on.
         */
        public final static Property ValuePropBannerProductId = new Property(1, Long.class, "valuePropBannerProductId", false, "VALUE_PROP_BANNER_PRODUCT_ID");
        public final static Property ValuePropBannerId = new Property(2, Long.class, "valuePropBannerId", false, "VALUE_PROP_BANNER_ID");
    }

    private DaoSession daoSession;

    /**
     * Null until _queryProduct_ValuePropBannerList first runs.
     */
    private Query<ValuePropBanner> product_ValuePropBannerListQuery;

    public ValuePropBannerDao(DaoConfig config) {
        super(config);
    }

    public ValuePropBannerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Null when the config-only constructor is used, and attachEntity then passes null to
        // every entity.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both id columns are plain INTEGER with no index and no foreign key, so nothing in the
        // database keeps them pointing at existing rows.
        db.execSQL("CREATE TABLE " + constraint + "\"VALUE_PROP_BANNER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"VALUE_PROP_BANNER_PRODUCT_ID\" INTEGER," + // 1: valuePropBannerProductId
                "\"VALUE_PROP_BANNER_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VALUE_PROP_BANNER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ValuePropBanner entity) {
        // Resets all three parameters to NULL, so a null field is stored as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves "_id" NULL, so SQLite picks the rowid and updateKeyAfterInsert
            // copies it back.
            stmt.bindLong(1, id_);
        }

        Long valuePropBannerProductId_ = entity.getValuePropBannerProductId();
        if (valuePropBannerProductId_ != null) {
            stmt.bindLong(2, valuePropBannerProductId_);
        }

        Long valuePropBannerId_ = entity.getValuePropBannerId();
        if (valuePropBannerId_ != null) {
            stmt.bindLong(3, valuePropBannerId_);
        }
    }

    /**
     * Mirrors the DatabaseStatement version for Android's SQLiteStatement; a column change has to
     * be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ValuePropBanner entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long valuePropBannerProductId_ = entity.getValuePropBannerProductId();
        if (valuePropBannerProductId_ != null) {
            stmt.bindLong(2, valuePropBannerProductId_);
        }

        Long valuePropBannerId_ = entity.getValuePropBannerId();
        if (valuePropBannerId_ != null) {
            stmt.bindLong(3, valuePropBannerId_);
        }
    }

    @Override
    protected final void attachEntity(ValuePropBanner entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ValuePropBanner readEntity(Cursor cursor, int offset) {
        // Argument order follows column order. isNull is checked first, so a NULL column becomes
        // null rather than whatever getLong yields for NULL.
        ValuePropBanner entity = new ValuePropBanner( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // valuePropBannerProductId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // valuePropBannerId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ValuePropBanner entity, int offset) {
        // Fills an existing instance in place from the same offsets, as when an entity is
        // refreshed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setValuePropBannerProductId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setValuePropBannerId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ValuePropBanner entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ValuePropBanner entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ValuePropBanner entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "valuePropBannerList" to-many relationship of Product. */
    public List<ValuePropBanner> _queryProduct_ValuePropBannerList(Long valuePropBannerProductId) {
        synchronized (this) {
            // One compiled query serves the life of the DAO; the lock keeps two first callers from
            // both building it.
            if (product_ValuePropBannerListQuery == null) {
                QueryBuilder<ValuePropBanner> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ValuePropBannerProductId.eq(null));
                product_ValuePropBannerListQuery = queryBuilder.build();
            }
        }
        // The per-thread copy lets parameter 0, the product id, be set without affecting other
        // threads. list() then runs the query and returns the matching banners.
        Query<ValuePropBanner> query = product_ValuePropBannerListQuery.forCurrentThread();
        query.setParameter(0, valuePropBannerProductId);
        return query.list();
    }

}
