/*
 * Persists WishlistChild rows (an _id key plus two long columns) and reads them back, with the
 * same bind and read hooks that AbstractDao calls for every DAO in this package. It also answers
 * one lookup: every row whose WISHLIST_CHILD_WISHLIST_ID equals a given value. That query is built
 * once, lazily under a lock, cached in a field, and then taken per thread on each call. Column
 * order is shared by Properties, the CREATE statement, the bind indexes and the cursor offsets.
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
 * DAO for table "WISHLIST_CHILD" (greenDAO, generated form).
 */
public class WishlistChildDao extends AbstractDao<WishlistChild, Long> {

    public static final String TABLENAME = "WISHLIST_CHILD";

    /**
     * Properties of entity WishlistChild.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Plain INTEGER column; the schema declares no foreign-key constraint on it.
         */
        public final static Property WishlistChildBaseId = new Property(1, Long.class, "wishlistChildBaseId", false, "WISHLIST_CHILD_BASE_ID");
        /**
         * The column the cached relationship query filters on.
         */
        public final static Property WishlistChildWishlistId = new Property(2, Long.class, "wishlistChildWishlistId", false, "WISHLIST_CHILD_WISHLIST_ID");
    }

    /**
     * Set only by the two-argument constructor and passed to loaded entities in attachEntity.
     */
    private DaoSession daoSession;

    /**
     * Null until the first relationship lookup builds it, then reused by every later call.
     */
    private Query<WishlistChild> wishlist_WishlistChildListQuery;

    public WishlistChildDao(DaoConfig config) {
        super(config);
    }

    public WishlistChildDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as is instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WISHLIST_CHILD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"WISHLIST_CHILD_BASE_ID\" INTEGER," + // 1: wishlistChildBaseId
                "\"WISHLIST_CHILD_WISHLIST_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WISHLIST_CHILD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WishlistChild entity) {
        // Because null fields are skipped, this clear is what leaves them NULL. Otherwise a reused
        // statement would keep the prior entity's values.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // An unbound _id stays NULL, so SQLite assigns a new row id on insert.
            stmt.bindLong(1, id_);
        }

        Long wishlistChildBaseId_ = entity.getWishlistChildBaseId();
        if (wishlistChildBaseId_ != null) {
            stmt.bindLong(2, wishlistChildBaseId_);
        }

        Long wishlistChildWishlistId_ = entity.getWishlistChildWishlistId();
        if (wishlistChildWishlistId_ != null) {
            stmt.bindLong(3, wishlistChildWishlistId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WishlistChild entity) {
        // Same binding as the DatabaseStatement overload; keep the two in step when columns
        // change.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long wishlistChildBaseId_ = entity.getWishlistChildBaseId();
        if (wishlistChildBaseId_ != null) {
            stmt.bindLong(2, wishlistChildBaseId_);
        }

        Long wishlistChildWishlistId_ = entity.getWishlistChildWishlistId();
        if (wishlistChildWishlistId_ != null) {
            stmt.bindLong(3, wishlistChildWishlistId_);
        }
    }

    @Override
    protected final void attachEntity(WishlistChild entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session after the base hook runs.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the _id column. A NULL column yields a null key rather than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WishlistChild readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and each NULL column becomes null.
        WishlistChild entity = new WishlistChild( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // wishlistChildBaseId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // wishlistChildWishlistId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WishlistChild entity, int offset) {
        // In-place refresh, using the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWishlistChildBaseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setWishlistChildWishlistId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(WishlistChild entity, long rowId) {
        // Writes the inserted row id back, so hasKey becomes true for this entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WishlistChild entity) {
        if (entity != null) {
            // A null entity returns a null key rather than throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WishlistChild entity) {
        // A null entity throws NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows in-place refresh through the three-argument readEntity.
        return true;
    }

    /** Internal query to resolve the "wishlistChildList" to-many relationship of Wishlist. */
    public List<WishlistChild> _queryWishlist_WishlistChildList(Long wishlistChildWishlistId) {
        // The lock covers only the lazy creation, so two threads cannot both build the shared
        // query and overwrite each other.
        synchronized (this) {
            if (wishlist_WishlistChildListQuery == null) {
                QueryBuilder<WishlistChild> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is set on each call.
                queryBuilder.where(Properties.WishlistChildWishlistId.eq(null));
                wishlist_WishlistChildListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread instance, so setting the parameter does not disturb
        // other threads using the cached query.
        Query<WishlistChild> query = wishlist_WishlistChildListQuery.forCurrentThread();
        query.setParameter(0, wishlistChildWishlistId);
        // Example: an argument of 7 returns every row with WISHLIST_CHILD_WISHLIST_ID 7. No
        // orderBy is set, so their order is not guaranteed.
        return query.list();
    }

}
