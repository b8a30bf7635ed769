/*
 * Maps Wishlist objects to the ten-column WISHLIST table and back. AbstractDao drives the
 * overridden hooks: bindValues for writes, readKey and readEntity for reads, and
 * updateKeyAfterInsert once an insert assigns a row id. SQLite has no boolean type, so the
 * isVisible flag is stored as INTEGER and converted in both directions. The nullable Integer sync
 * state and the Long and String fields map directly onto INTEGER and TEXT. Properties, the CREATE
 * statement, the bind indexes and the cursor offsets all use one column order, so adding or moving
 * a column means editing each of them.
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
 * DAO for table "WISHLIST" (greenDAO, generated form).
 */
public class WishlistDao extends AbstractDao<Wishlist, Long> {

    public static final String TABLENAME = "WISHLIST";

    /**
     * Properties of entity Wishlist.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, flagged by "true" and stored in SQLite's "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * CurrencyId at ordinal 1 and WislistCurrencyId at ordinal 9 are separate columns, each
         * bound and read on its own.
         */
        public final static Property CurrencyId = new Property(1, Long.class, "currencyId", false, "CURRENCY_ID");
        /**
         * Declared Boolean but stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsVisible = new Property(2, Boolean.class, "isVisible", false, "IS_VISIBLE");
        public final static Property WishlisWishlistId = new Property(3, String.class, "wishlisWishlistId", false, "WISHLIS_WISHLIST_ID");
        public final static Property WishlistCreatedTimeStamp = new Property(4, String.class, "wishlistCreatedTimeStamp", false, "WISHLIST_CREATED_TIME_STAMP");
        public final static Property WishlistIdentityId = new Property(5, String.class, "wishlistIdentityId", false, "WISHLIST_IDENTITY_ID");
        public final static Property WishlistModifiedTimeStamp = new Property(6, String.class, "wishlistModifiedTimeStamp", false, "WISHLIST_MODIFIED_TIME_STAMP");
        public final static Property WishlistSkuId = new Property(7, String.class, "wishlistSkuId", false, "WISHLIST_SKU_ID");
        /**
         * Nullable Integer in the object, widened to long when bound and read back with getInt.
         */
        public final static Property WishlistSyncState = new Property(8, Integer.class, "wishlistSyncState", false, "WISHLIST_SYNC_STATE");
        public final static Property WislistCurrencyId = new Property(9, Long.class, "wislistCurrencyId", false, "WISLIST_CURRENCY_ID");
    }

    /**
     * Set only through the two-argument constructor and passed to each entity in attachEntity.
     */
    private DaoSession daoSession;


    public WishlistDao(DaoConfig config) {
        super(config);
    }

    public WishlistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing WISHLIST table is left alone rather than causing an
        // SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WISHLIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CURRENCY_ID\" INTEGER," + // 1: currencyId
                "\"IS_VISIBLE\" INTEGER," + // 2: isVisible
                "\"WISHLIS_WISHLIST_ID\" TEXT," + // 3: wishlisWishlistId
                "\"WISHLIST_CREATED_TIME_STAMP\" TEXT," + // 4: wishlistCreatedTimeStamp
                "\"WISHLIST_IDENTITY_ID\" TEXT," + // 5: wishlistIdentityId
                "\"WISHLIST_MODIFIED_TIME_STAMP\" TEXT," + // 6: wishlistModifiedTimeStamp
                "\"WISHLIST_SKU_ID\" TEXT," + // 7: wishlistSkuId
                "\"WISHLIST_SYNC_STATE\" INTEGER," + // 8: wishlistSyncState
                "\"WISLIST_CURRENCY_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WISHLIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Wishlist entity) {
        // Every field is skipped when null, so clearing first is what leaves it NULL. A reused
        // statement would otherwise still hold the previous entity's value at that index.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // An unbound _id stays NULL, which makes SQLite assign a new row id because the column
            // is INTEGER PRIMARY KEY.
            stmt.bindLong(1, id_);
        }

        Long currencyId_ = entity.getCurrencyId();
        if (currencyId_ != null) {
            stmt.bindLong(2, currencyId_);
        }

        Boolean isVisible_ = entity.getIsVisible();
        if (isVisible_ != null) {
            // Booleans become 1L for true and 0L for false. Example: isVisible true binds 1 at
            // index 3, and a null isVisible leaves the column NULL.
            stmt.bindLong(3, isVisible_ ? 1L : 0L);
        }

        String wishlisWishlistId_ = entity.getWishlisWishlistId();
        if (wishlisWishlistId_ != null) {
            stmt.bindString(4, wishlisWishlistId_);
        }

        String wishlistCreatedTimeStamp_ = entity.getWishlistCreatedTimeStamp();
        if (wishlistCreatedTimeStamp_ != null) {
            stmt.bindString(5, wishlistCreatedTimeStamp_);
        }

        String wishlistIdentityId_ = entity.getWishlistIdentityId();
        if (wishlistIdentityId_ != null) {
            stmt.bindString(6, wishlistIdentityId_);
        }

        String wishlistModifiedTimeStamp_ = entity.getWishlistModifiedTimeStamp();
        if (wishlistModifiedTimeStamp_ != null) {
            stmt.bindString(7, wishlistModifiedTimeStamp_);
        }

        String wishlistSkuId_ = entity.getWishlistSkuId();
        if (wishlistSkuId_ != null) {
            stmt.bindString(8, wishlistSkuId_);
        }

        Integer wishlistSyncState_ = entity.getWishlistSyncState();
        if (wishlistSyncState_ != null) {
            // The Integer is widened to long for binding; any int value fits.
            stmt.bindLong(9, wishlistSyncState_);
        }

        Long wislistCurrencyId_ = entity.getWislistCurrencyId();
        if (wislistCurrencyId_ != null) {
            // Index 10 is the last column, WISLIST_CURRENCY_ID, matching ordinal 9 in Properties.
            stmt.bindLong(10, wislistCurrencyId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Wishlist entity) {
        // Same binding as the DatabaseStatement overload for a raw Android SQLiteStatement. A
        // column change must be applied to both, including the 1/0 boolean encoding.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long currencyId_ = entity.getCurrencyId();
        if (currencyId_ != null) {
            stmt.bindLong(2, currencyId_);
        }

        Boolean isVisible_ = entity.getIsVisible();
        if (isVisible_ != null) {
            stmt.bindLong(3, isVisible_ ? 1L : 0L);
        }

        String wishlisWishlistId_ = entity.getWishlisWishlistId();
        if (wishlisWishlistId_ != null) {
            stmt.bindString(4, wishlisWishlistId_);
        }

        String wishlistCreatedTimeStamp_ = entity.getWishlistCreatedTimeStamp();
        if (wishlistCreatedTimeStamp_ != null) {
            stmt.bindString(5, wishlistCreatedTimeStamp_);
        }

        String wishlistIdentityId_ = entity.getWishlistIdentityId();
        if (wishlistIdentityId_ != null) {
            stmt.bindString(6, wishlistIdentityId_);
        }

        String wishlistModifiedTimeStamp_ = entity.getWishlistModifiedTimeStamp();
        if (wishlistModifiedTimeStamp_ != null) {
            stmt.bindString(7, wishlistModifiedTimeStamp_);
        }

        String wishlistSkuId_ = entity.getWishlistSkuId();
        if (wishlistSkuId_ != null) {
            stmt.bindString(8, wishlistSkuId_);
        }

        Integer wishlistSyncState_ = entity.getWishlistSyncState();
        if (wishlistSyncState_ != null) {
            stmt.bindLong(9, wishlistSyncState_);
        }

        Long wislistCurrencyId_ = entity.getWislistCurrencyId();
        if (wislistCurrencyId_ != null) {
            stmt.bindLong(10, wislistCurrencyId_);
        }
    }

    @Override
    protected final void attachEntity(Wishlist entity) {
        super.attachEntity(entity);
        // After the base-class hook, the entity receives this DAO's session, which is null with
        // the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks this entity's first column, so offset + 0 is _id. NULL maps to null, not to
        // the 0 getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Wishlist readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and every column is checked for NULL so that missing
        // values stay null.
        Wishlist entity = new Wishlist( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // currencyId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isVisible
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // wishlisWishlistId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // wishlistCreatedTimeStamp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // wishlistIdentityId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wishlistModifiedTimeStamp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // wishlistSkuId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // wishlistSyncState
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // wislistCurrencyId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Wishlist entity, int offset) {
        // Refreshes an existing object field by field, using the same offsets and conversions as
        // the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrencyId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // Same nonzero-is-true conversion as in the constructor form, so the two read paths agree.
        entity.setIsVisible(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setWishlisWishlistId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWishlistCreatedTimeStamp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWishlistIdentityId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWishlistModifiedTimeStamp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWishlistSkuId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWishlistSyncState(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setWislistCurrencyId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(Wishlist entity, long rowId) {
        // Stores the row id assigned by the insert, so hasKey returns true afterwards and updates
        // reach that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Wishlist entity) {
        if (entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Wishlist entity) {
        // Unlike getKey, passing null here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao refresh existing Wishlist objects in place through the
        // three-argument readEntity.
        return true;
    }

}
