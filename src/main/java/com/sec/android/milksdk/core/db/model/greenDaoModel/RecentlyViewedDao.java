/*
 * Maps RecentlyViewed objects to and from the RECENTLY_VIEWED table for greenDAO's AbstractDao,
 * which calls these hooks during its own load, insert, update and delete. One column order is the
 * contract shared by everything here: the Properties ordinals 0–6, the createTable column list,
 * the 1-based bind positions in both bindValues methods and the cursor offsets in readKey and
 * readEntity. Entities passing through attachEntity receive the session, so their own delete,
 * refresh, update and getProduct work. createTable and dropTable are static and run against a
 * Database without needing a DAO instance.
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
 * DAO for table "RECENTLY_VIEWED" (greenDAO, generated form).
 */
public class RecentlyViewedDao extends AbstractDao<RecentlyViewed, Long> {

    /**
     * Unquoted table name; createTable and dropTable spell it again in quoted form, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "RECENTLY_VIEWED";

    /**
     * Properties of entity RecentlyViewed.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Ordinal 0 must stay the _id column, because readKey reads the key from that position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductRowId = new Property(2, Long.class, "productRowId", false, "PRODUCT_ROW_ID");
        public final static Property RecentlyViewedPrice = new Property(3, String.class, "recentlyViewedPrice", false, "RECENTLY_VIEWED_PRICE");
        /**
         * This is the column RecentlyViewed.getProduct uses as the Product key; the table declares
         * it as a plain INTEGER with no foreign-key constraint.
         */
        public final static Property RecentlyViewedProductId = new Property(4, Long.class, "recentlyViewedProductId", false, "RECENTLY_VIEWED_PRODUCT_ID");
        public final static Property RecentlyViewedProductSku = new Property(5, String.class, "recentlyViewedProductSku", false, "RECENTLY_VIEWED_PRODUCT_SKU");
        public final static Property RecentlyViewedTimeStamp = new Property(6, Long.class, "recentlyViewedTimeStamp", false, "RECENTLY_VIEWED_TIME_STAMP");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor, attachEntity
     * passes null and entities stay detached.
     */
    private DaoSession daoSession;


    public RecentlyViewedDao(DaoConfig config) {
        super(config);
    }

    public RecentlyViewedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as an alias of the rowid, so an insert
        // with no id bound gets a generated one.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENTLY_VIEWED\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: productId
                "\"PRODUCT_ROW_ID\" INTEGER," + // 2: productRowId
                "\"RECENTLY_VIEWED_PRICE\" TEXT," + // 3: recentlyViewedPrice
                "\"RECENTLY_VIEWED_PRODUCT_ID\" INTEGER," + // 4: recentlyViewedProductId
                "\"RECENTLY_VIEWED_PRODUCT_SKU\" TEXT," + // 5: recentlyViewedProductSku
                "\"RECENTLY_VIEWED_TIME_STAMP\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENTLY_VIEWED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentlyViewed entity) {
        // Clearing first matters because the statement is reused. A null field is simply not
        // bound, and only the cleared state turns it into SQL NULL rather than a value left from
        // the previous entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind positions are ordinal plus one; e.g. productId, ordinal 1, goes to position 2.
            stmt.bindLong(1, id_);
        }

        String productId_ = entity.getProductId();
        if (productId_ != null) {
            stmt.bindString(2, productId_);
        }

        Long productRowId_ = entity.getProductRowId();
        if (productRowId_ != null) {
            stmt.bindLong(3, productRowId_);
        }

        String recentlyViewedPrice_ = entity.getRecentlyViewedPrice();
        if (recentlyViewedPrice_ != null) {
            stmt.bindString(4, recentlyViewedPrice_);
        }

        Long recentlyViewedProductId_ = entity.getRecentlyViewedProductId();
        if (recentlyViewedProductId_ != null) {
            stmt.bindLong(5, recentlyViewedProductId_);
        }

        String recentlyViewedProductSku_ = entity.getRecentlyViewedProductSku();
        if (recentlyViewedProductSku_ != null) {
            stmt.bindString(6, recentlyViewedProductSku_);
        }

        Long recentlyViewedTimeStamp_ = entity.getRecentlyViewedTimeStamp();
        if (recentlyViewedTimeStamp_ != null) {
            stmt.bindLong(7, recentlyViewedTimeStamp_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentlyViewed entity) {
        // Same bindings as the DatabaseStatement overload, for the path that uses Android's
        // SQLiteStatement directly; the two must be changed together.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String productId_ = entity.getProductId();
        if (productId_ != null) {
            stmt.bindString(2, productId_);
        }

        Long productRowId_ = entity.getProductRowId();
        if (productRowId_ != null) {
            stmt.bindLong(3, productRowId_);
        }

        String recentlyViewedPrice_ = entity.getRecentlyViewedPrice();
        if (recentlyViewedPrice_ != null) {
            stmt.bindString(4, recentlyViewedPrice_);
        }

        Long recentlyViewedProductId_ = entity.getRecentlyViewedProductId();
        if (recentlyViewedProductId_ != null) {
            stmt.bindLong(5, recentlyViewedProductId_);
        }

        String recentlyViewedProductSku_ = entity.getRecentlyViewedProductSku();
        if (recentlyViewedProductSku_ != null) {
            stmt.bindString(6, recentlyViewedProductSku_);
        }

        Long recentlyViewedTimeStamp_ = entity.getRecentlyViewedTimeStamp();
        if (recentlyViewedTimeStamp_ != null) {
            stmt.bindLong(7, recentlyViewedTimeStamp_);
        }
    }

    @Override
    protected final void attachEntity(RecentlyViewed entity) {
        // The superclass step runs first; then the session is handed to the entity so it gains its
        // own DAO and can resolve getProduct.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, non-zero when other
        // columns precede them; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RecentlyViewed readEntity(Cursor cursor, int offset) {
        // isNull is tested before each read so that SQL NULL becomes Java null instead of whatever
        // getLong yields for it.
        RecentlyViewed entity = new RecentlyViewed( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // productRowId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // recentlyViewedPrice
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // recentlyViewedProductId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // recentlyViewedProductSku
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // recentlyViewedTimeStamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecentlyViewed entity, int offset) {
        // Refills an existing instance in place instead of creating one, using the same offsets as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductRowId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRecentlyViewedPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecentlyViewedProductId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setRecentlyViewedProductSku(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRecentlyViewedTimeStamp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(RecentlyViewed entity, long rowId) {
        // Called after an insert with SQLite's row id, which equals _id here; e.g. an entity
        // inserted with a null id that SQLite numbers 42 ends up with id 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecentlyViewed entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecentlyViewed entity) {
        // A new object whose id is still null reports false here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls for this table's entities.
        return true;
    }

}
