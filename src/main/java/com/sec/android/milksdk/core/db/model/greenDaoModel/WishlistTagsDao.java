/*
 * Maps WishlistTags objects to and from the WISHLIST_TAGS table for greenDAO's AbstractDao. The
 * table has three columns in a fixed order: key, wishlist id, tag. The Properties ordinals, the
 * bind indexes (one-based) and the cursor offsets all follow that order. Rows get their key from
 * SQLite on insert, and updateKeyAfterInsert copies it back into the entity. attachEntity hands
 * the session to each loaded or inserted entity so its delete, refresh and update methods work.
 * _queryWishlist_WishlistTagsList resolves a wishlist's tags through a query built once and
 * reused.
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
 * DAO for table "WISHLIST_TAGS" (greenDAO, generated form).
 */
public class WishlistTagsDao extends AbstractDao<WishlistTags, Long> {

    public static final String TABLENAME = "WISHLIST_TAGS";

    /**
     * Properties of entity WishlistTags.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, matching offset + 0, + 1 and + 2 in
         * readEntity; the true flag marks the primary key, stored as "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WishlistId = new Property(1, Long.class, "wishlistId", false, "WISHLIST_ID");
        public final static Property WishlistTag = new Property(2, String.class, "wishlistTag", false, "WISHLIST_TAG");
    }

    private DaoSession daoSession;

    /**
     * Built lazily on first use and then shared by every thread; callers take a per-thread copy
     * before setting its parameter.
     */
    private Query<WishlistTags> wishlist_WishlistTagsListQuery;

    public WishlistTagsDao(DaoConfig config) {
        super(config);
    }

    public WishlistTagsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WISHLIST_TAGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"WISHLIST_ID\" INTEGER," + // 1: wishlistId
                "\"WISHLIST_TAG\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WISHLIST_TAGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WishlistTags entity) {
        // Clearing first matters because the statement is reused: a null field skips its bind and
        // must end up NULL, not the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves parameter 1 unbound (NULL), so the INTEGER PRIMARY KEY column takes
            // a rowid SQLite picks.
            stmt.bindLong(1, id_);
        }

        Long wishlistId_ = entity.getWishlistId();
        if (wishlistId_ != null) {
            stmt.bindLong(2, wishlistId_);
        }

        String wishlistTag_ = entity.getWishlistTag();
        if (wishlistTag_ != null) {
            stmt.bindString(3, wishlistTag_);
        }
    }

    /**
     * Same bindings as above for the platform SQLiteStatement; both versions must change together
     * if a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WishlistTags entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long wishlistId_ = entity.getWishlistId();
        if (wishlistId_ != null) {
            stmt.bindLong(2, wishlistId_);
        }

        String wishlistTag_ = entity.getWishlistTag();
        if (wishlistTag_ != null) {
            stmt.bindString(3, wishlistTag_);
        }
    }

    @Override
    protected final void attachEntity(WishlistTags entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so its delete, refresh and update methods can reach
        // the DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is not zero when the
        // row is read as part of a wider result.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WishlistTags readEntity(Cursor cursor, int offset) {
        WishlistTags entity = new WishlistTags( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // wishlistId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // wishlistTag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WishlistTags entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWishlistId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setWishlistTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(WishlistTags entity, long rowId) {
        // rowId is the key SQLite assigned on insert; writing it back lets later update or delete
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WishlistTags entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WishlistTags entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "wishlistTagsList" to-many relationship of Wishlist. */
    public List<WishlistTags> _queryWishlist_WishlistTagsList(Long wishlistId) {
        // Locks only the one-time build so two threads don't both create the query.
        synchronized (this) {
            if (wishlist_WishlistTagsListQuery == null) {
                QueryBuilder<WishlistTags> queryBuilder = queryBuilder();
                // eq(null) only reserves the parameter slot; the actual wishlist id is set per
                // call at index 0.
                queryBuilder.where(Properties.WishlistId.eq(null));
                wishlist_WishlistTagsListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setParameter does not
        // change the value another thread is about to use.
        Query<WishlistTags> query = wishlist_WishlistTagsListQuery.forCurrentThread();
        query.setParameter(0, wishlistId);
        return query.list();
    }

}
