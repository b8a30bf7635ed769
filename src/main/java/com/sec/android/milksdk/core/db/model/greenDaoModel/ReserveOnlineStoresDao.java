/*
 * Maps ReserveOnlineStores objects to and from the RESERVE_ONLINE_STORES table for greenDAO's
 * AbstractDao, which calls these hooks during load, insert, update and delete. The column order
 * _id, DETAIL_ID, DETAILS_ID, STORE is shared by Properties, createTable, both bindValues methods
 * and the cursor reads. One lazily built query lists the stores belonging to a Details row by
 * DETAILS_ID.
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
 * DAO for table "RESERVE_ONLINE_STORES" (greenDAO, generated form).
 */
public class ReserveOnlineStoresDao extends AbstractDao<ReserveOnlineStores, Long> {

    public static final String TABLENAME = "RESERVE_ONLINE_STORES";

    /**
     * Properties of entity ReserveOnlineStores.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, type, property name, primary-key flag and column name; the
         * ordinals double as cursor positions after offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DetailId = new Property(1, Long.class, "detailId", false, "DETAIL_ID");
        public final static Property DetailsId = new Property(2, Long.class, "detailsId", false, "DETAILS_ID");
        public final static Property Store = new Property(3, String.class, "store", false, "STORE");
    }

    /**
     * Set only by the two-argument constructor; otherwise attached entities receive a null
     * session.
     */
    private DaoSession daoSession;

    /**
     * Built once, on the first call to _queryDetails_ReserveOnlineStores, and reused afterwards.
     */
    private Query<ReserveOnlineStores> details_ReserveOnlineStoresQuery;

    public ReserveOnlineStoresDao(DaoConfig config) {
        super(config);
    }

    public ReserveOnlineStoresDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY on _id makes it SQLite's rowid, so inserts without an id get one
        // generated.
        db.execSQL("CREATE TABLE " + constraint + "\"RESERVE_ONLINE_STORES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DETAIL_ID\" INTEGER," + // 1: detailId
                "\"DETAILS_ID\" INTEGER," + // 2: detailsId
                "\"STORE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESERVE_ONLINE_STORES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReserveOnlineStores entity) {
        // Reset first so that unbound null fields become SQL NULL instead of values left from the
        // last entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long detailId_ = entity.getDetailId();
        if (detailId_ != null) {
            stmt.bindLong(2, detailId_);
        }

        Long detailsId_ = entity.getDetailsId();
        if (detailsId_ != null) {
            // DETAILS_ID binds at position 3 and DETAIL_ID at position 2; swapping them would
            // store each value in the other column with no error.
            stmt.bindLong(3, detailsId_);
        }

        String store_ = entity.getStore();
        if (store_ != null) {
            stmt.bindString(4, store_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReserveOnlineStores entity) {
        // Same bindings for Android's SQLiteStatement; the two overloads must stay identical.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long detailId_ = entity.getDetailId();
        if (detailId_ != null) {
            stmt.bindLong(2, detailId_);
        }

        Long detailsId_ = entity.getDetailsId();
        if (detailsId_ != null) {
            stmt.bindLong(3, detailsId_);
        }

        String store_ = entity.getStore();
        if (store_ != null) {
            stmt.bindString(4, store_);
        }
    }

    @Override
    protected final void attachEntity(ReserveOnlineStores entity) {
        super.attachEntity(entity);
        // Gives the entity its session so the entity's own delete, refresh and update can reach
        // this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReserveOnlineStores readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so that SQL NULL maps to Java null.
        ReserveOnlineStores entity = new ReserveOnlineStores( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // detailId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // detailsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // store
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReserveOnlineStores entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetailId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDetailsId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStore(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReserveOnlineStores entity, long rowId) {
        // After an insert, the SQLite row id, equal to _id, becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReserveOnlineStores entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReserveOnlineStores entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "reserveOnlineStores" to-many relationship of Details. */
    public List<ReserveOnlineStores> _queryDetails_ReserveOnlineStores(Long detailsId) {
        synchronized (this) {
            if (details_ReserveOnlineStoresQuery == null) {
                QueryBuilder<ReserveOnlineStores> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0, which is filled on each call below.
                queryBuilder.where(Properties.DetailsId.eq(null));
                details_ReserveOnlineStoresQuery = queryBuilder.build();
            }
        }
        // A per-thread copy lets concurrent callers set different detailsId values without
        // overwriting each other's parameter.
        Query<ReserveOnlineStores> query = details_ReserveOnlineStoresQuery.forCurrentThread();
        query.setParameter(0, detailsId);
        // Returns all rows with the given DETAILS_ID, or an empty list when none match.
        return query.list();
    }

}
