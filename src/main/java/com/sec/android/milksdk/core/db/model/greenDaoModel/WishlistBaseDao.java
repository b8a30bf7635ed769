/*
 * Stores WishlistBase objects in the WISHLIST_BASE table and rebuilds them from query results,
 * with greenDAO's AbstractDao calling the overridden hooks. createTable and dropTable manage the
 * schema. The bindValues overloads copy an entity into an insert or update statement, and readKey
 * and readEntity turn a cursor row back into a key or an object. One column order is shared by
 * Properties, the CREATE statement, the 1-based bind indexes and the 0-based cursor offsets, so
 * all four must change together.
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
 * DAO for table "WISHLIST_BASE" (greenDAO, generated form).
 */
public class WishlistBaseDao extends AbstractDao<WishlistBase, Long> {

    public static final String TABLENAME = "WISHLIST_BASE";

    /**
     * Properties of entity WishlistBase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, flagged by "true" and mapped to SQLite's "_id" column.
         * Each ordinal equals the cursor offset that readEntity uses for that field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WishlistBaseSku = new Property(1, String.class, "wishlistBaseSku", false, "WISHLIST_BASE_SKU");
        public final static Property WishlistBaseCurrencyId = new Property(2, Long.class, "wishlistBaseCurrencyId", false, "WISHLIST_BASE_CURRENCY_ID");
    }

    /**
     * Given to every entity in attachEntity. It stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;


    public WishlistBaseDao(DaoConfig config) {
        super(config);
    }

    public WishlistBaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WISHLIST_BASE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"WISHLIST_BASE_SKU\" TEXT," + // 1: wishlistBaseSku
                "\"WISHLIST_BASE_CURRENCY_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WISHLIST_BASE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WishlistBase entity) {
        // Null fields are skipped rather than bound, so clearing is what makes them NULL. Without
        // it, a reused statement would keep the previous entity's value at that index.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Leaving _id unbound when it is null lets SQLite pick a fresh row id on insert,
            // because the column is INTEGER PRIMARY KEY.
            stmt.bindLong(1, id_);
        }

        String wishlistBaseSku_ = entity.getWishlistBaseSku();
        if (wishlistBaseSku_ != null) {
            stmt.bindString(2, wishlistBaseSku_);
        }

        Long wishlistBaseCurrencyId_ = entity.getWishlistBaseCurrencyId();
        if (wishlistBaseCurrencyId_ != null) {
            stmt.bindLong(3, wishlistBaseCurrencyId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WishlistBase entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. Any
        // column change must be made in both.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String wishlistBaseSku_ = entity.getWishlistBaseSku();
        if (wishlistBaseSku_ != null) {
            stmt.bindString(2, wishlistBaseSku_);
        }

        Long wishlistBaseCurrencyId_ = entity.getWishlistBaseCurrencyId();
        if (wishlistBaseCurrencyId_ != null) {
            stmt.bindLong(3, wishlistBaseCurrencyId_);
        }
    }

    @Override
    protected final void attachEntity(WishlistBase entity) {
        super.attachEntity(entity);
        // Runs after the base-class hook so the entity holds this DAO's session; it is null if no
        // session was supplied.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so offset + 0 is _id. The isNull
        // check keeps a NULL key as null, because getLong would report 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WishlistBase readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Each NULL column becomes Java null instead of 0 or an
        // empty value.
        WishlistBase entity = new WishlistBase( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // wishlistBaseSku
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // wishlistBaseCurrencyId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WishlistBase entity, int offset) {
        // Refreshes an existing object in place, using the same offsets as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWishlistBaseSku(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWishlistBaseCurrencyId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(WishlistBase entity, long rowId) {
        // Stores the row id SQLite assigned into the entity, so hasKey then returns true and later
        // updates hit that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WishlistBase entity) {
        if (entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WishlistBase entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells AbstractDao that entities of this type can be refreshed in place, which the
        // three-argument readEntity supports.
        return true;
    }

}
