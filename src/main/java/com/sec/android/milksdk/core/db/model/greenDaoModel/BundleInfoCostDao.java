/*
 * Maps BundleInfoCost objects to the three-column BUNDLE_INFO_COST table: it creates and drops the
 * table, binds entity fields into statements, and rebuilds entities from cursors. Column positions
 * agree across Properties (ordinals 0 to 2), the bind indexes (1 to 3) and the cursor reads
 * (offset plus 0 to 2), so a new column must be added in all of them. Entities it attaches get
 * this DAO's session, which their price getters and active operations need.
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
 * DAO for table "BUNDLE_INFO_COST" (greenDAO, generated form).
 */
public class BundleInfoCostDao extends AbstractDao<BundleInfoCost, Long> {

    public static final String TABLENAME = "BUNDLE_INFO_COST";

    /**
     * Properties of entity BundleInfoCost.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PriceId = new Property(1, Long.class, "priceId", false, "PRICE_ID");
        public final static Property RegularPriceId = new Property(2, Long.class, "regularPriceId", false, "REGULAR_PRICE_ID");
    }

    /**
     * Null when built with the one-argument constructor, which leaves attached entities detached.
     */
    private DaoSession daoSession;


    public BundleInfoCostDao(DaoConfig config) {
        super(config);
    }

    public BundleInfoCostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PRICE_ID and REGULAR_PRICE_ID are plain INTEGER columns with no foreign-key constraint,
        // so the schema does not require the referenced Currency rows to exist.
        db.execSQL("CREATE TABLE " + constraint + "\"BUNDLE_INFO_COST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PRICE_ID\" INTEGER," + // 1: priceId
                "\"REGULAR_PRICE_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUNDLE_INFO_COST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BundleInfoCost entity) {
        // Cleared first so a reused statement does not keep a previous entity's value where this
        // entity's field is null and skipped.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id stays unbound, so SQLite assigns the rowid on insert and
            // updateKeyAfterInsert stores it back.
            stmt.bindLong(1, id_);
        }

        Long priceId_ = entity.getPriceId();
        if (priceId_ != null) {
            stmt.bindLong(2, priceId_);
        }

        Long regularPriceId_ = entity.getRegularPriceId();
        if (regularPriceId_ != null) {
            stmt.bindLong(3, regularPriceId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BundleInfoCost entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long priceId_ = entity.getPriceId();
        if (priceId_ != null) {
            stmt.bindLong(2, priceId_);
        }

        Long regularPriceId_ = entity.getRegularPriceId();
        if (regularPriceId_ != null) {
            stmt.bindLong(3, regularPriceId_);
        }
    }

    @Override
    protected final void attachEntity(BundleInfoCost entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BundleInfoCost readEntity(Cursor cursor, int offset) {
        // Every NULL column becomes null; with offset 2, the id is read from column 2 and
        // regularPriceId from column 4.
        BundleInfoCost entity = new BundleInfoCost( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // priceId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // regularPriceId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BundleInfoCost entity, int offset) {
        // Overwrites all three fields of an existing instance; a changed priceId or regularPriceId
        // makes the matching getter reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPriceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRegularPriceId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(BundleInfoCost entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BundleInfoCost entity) {
        // Returns null for a null entity, whereas hasKey dereferences its argument and so needs a
        // non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BundleInfoCost entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
