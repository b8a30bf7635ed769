/*
 * Maps WishlistChildTags rows (an _id key, a child id and a text tag) to objects and back through
 * the hooks AbstractDao calls for inserts, updates and loads. It also lists all tag rows that
 * belong to one WISHLIST_CHILD_ID. That lookup is built lazily once under a lock and reused
 * through per-thread copies. The Properties ordinals, CREATE column order, 1-based bind indexes
 * and 0-based cursor offsets must stay aligned.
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
 * DAO for table "WISHLIST_CHILD_TAGS" (greenDAO, generated form).
 */
public class WishlistChildTagsDao extends AbstractDao<WishlistChildTags, Long> {

    public static final String TABLENAME = "WISHLIST_CHILD_TAGS";

    /**
     * Properties of entity WishlistChildTags.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Plain INTEGER column that the relationship query below filters on; the schema adds no
         * foreign-key constraint.
         */
        public final static Property WishlistChildId = new Property(1, Long.class, "wishlistChildId", false, "WISHLIST_CHILD_ID");
        /**
         * Text column, bound with bindString and read with getString.
         */
        public final static Property WishlistChildTag = new Property(2, String.class, "wishlistChildTag", false, "WISHLIST_CHILD_TAG");
    }

    /**
     * Given to each loaded entity by attachEntity; it is null with the one-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Cached tag query, null until the first lookup creates it.
     */
    private Query<WishlistChildTags> wishlistChild_WishlistChildTagsListQuery;

    public WishlistChildTagsDao(DaoConfig config) {
        super(config);
    }

    public WishlistChildTagsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and no error is raised.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WISHLIST_CHILD_TAGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"WISHLIST_CHILD_ID\" INTEGER," + // 1: wishlistChildId
                "\"WISHLIST_CHILD_TAG\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WISHLIST_CHILD_TAGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WishlistChildTags entity) {
        // A null field is skipped, not bound, so clearing is what makes it NULL instead of a value
        // left from the last entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // If id is null, _id stays unbound and SQLite chooses the row id on insert.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long wishlistChildId_ = entity.getWishlistChildId();
        if (wishlistChildId_ != null) {
            stmt.bindLong(2, wishlistChildId_);
        }

        String wishlistChildTag_ = entity.getWishlistChildTag();
        if (wishlistChildTag_ != null) {
            stmt.bindString(3, wishlistChildTag_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WishlistChildTags entity) {
        // Matches the DatabaseStatement overload for a raw SQLiteStatement; change both together.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long wishlistChildId_ = entity.getWishlistChildId();
        if (wishlistChildId_ != null) {
            stmt.bindLong(2, wishlistChildId_);
        }

        String wishlistChildTag_ = entity.getWishlistChildTag();
        if (wishlistChildTag_ != null) {
            stmt.bindString(3, wishlistChildTag_);
        }
    }

    @Override
    protected final void attachEntity(WishlistChildTags entity) {
        super.attachEntity(entity);
        // The session is set after the base-class hook.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id maps to null, not to the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WishlistChildTags readEntity(Cursor cursor, int offset) {
        // Argument order matches column order, with NULL columns read as null.
        WishlistChildTags entity = new WishlistChildTags( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // wishlistChildId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // wishlistChildTag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WishlistChildTags entity, int offset) {
        // Reloads the fields of an existing object from the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWishlistChildId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setWishlistChildTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(WishlistChildTags entity, long rowId) {
        // Copies the assigned row id into the entity, so later updates target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WishlistChildTags entity) {
        if (entity != null) {
            // A null entity gives a null key.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WishlistChildTags entity) {
        // Throws NullPointerException for a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables in-place refresh of entities of this type.
        return true;
    }

    /** Internal query to resolve the "wishlistChildTagsList" to-many relationship of WishlistChild. */
    public List<WishlistChildTags> _queryWishlistChild_WishlistChildTagsList(Long wishlistChildId) {
        // Synchronizing only the build step stops two threads from creating the shared query at
        // once.
        synchronized (this) {
            if (wishlistChild_WishlistChildTagsListQuery == null) {
                QueryBuilder<WishlistChildTags> queryBuilder = queryBuilder();
                // The null here is a placeholder for parameter 0, filled in by setParameter below.
                queryBuilder.where(Properties.WishlistChildId.eq(null));
                wishlistChild_WishlistChildTagsListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own query instance, so parameters set here do not clash across
        // threads.
        Query<WishlistChildTags> query = wishlistChild_WishlistChildTagsListQuery.forCurrentThread();
        query.setParameter(0, wishlistChildId);
        // Example: an argument of 3 returns all tag rows with WISHLIST_CHILD_ID 3, in no
        // guaranteed order.
        return query.list();
    }

}
