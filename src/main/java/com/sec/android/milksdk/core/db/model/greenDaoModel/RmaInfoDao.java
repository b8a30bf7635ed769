/*
 * Maps RmaInfo objects to rows of the RMA_INFO table for greenDAO's AbstractDao. AbstractDao calls
 * the overrides here to bind an entity's five fields into insert and update statements, to rebuild
 * entities from cursor rows, and to read or assign the long primary key. Three places must agree
 * on column order: the Properties ordinals, the 1-based bind indexes (ordinal plus one) and the
 * cursor offsets (offset plus ordinal). It also serves a to-many lookup that lists every RmaInfo
 * whose RMA_INFO_RMA_ID equals a given key, using one query that is built on first use and then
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
 * DAO for table "RMA_INFO" (greenDAO, generated form).
 */
public class RmaInfoDao extends AbstractDao<RmaInfo, Long> {

    public static final String TABLENAME = "RMA_INFO";

    /**
     * Properties of entity RmaInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property; "_id" is the column that CREATE TABLE
         * declares as INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Foreign key column that _queryRma_RmaInfoList filters on.
         */
        public final static Property RmaInfoRmaId = new Property(1, Long.class, "rmaInfoRmaId", false, "RMA_INFO_RMA_ID");
        public final static Property RmaNumber = new Property(2, String.class, "rmaNumber", false, "RMA_NUMBER");
        public final static Property RmaShippingMethod = new Property(3, String.class, "rmaShippingMethod", false, "RMA_SHIPPING_METHOD");
        public final static Property RmaStatus = new Property(4, String.class, "rmaStatus", false, "RMA_STATUS");
    }

    /**
     * Stays null under the config-only constructor, and attachEntity then hands null to every
     * entity it attaches.
     */
    private DaoSession daoSession;

    /**
     * Shared by all threads once built; each call takes a per-thread copy before setting its key.
     */
    private Query<RmaInfo> rma_RmaInfoListQuery;

    public RmaInfoDao(DaoConfig config) {
        super(config);
    }

    public RmaInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so a row inserted without an
        // id is given a new one; every other column is nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"RMA_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"RMA_INFO_RMA_ID\" INTEGER," + // 1: rmaInfoRmaId
                "\"RMA_NUMBER\" TEXT," + // 2: rmaNumber
                "\"RMA_SHIPPING_METHOD\" TEXT," + // 3: rmaShippingMethod
                "\"RMA_STATUS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RMA_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RmaInfo entity) {
        // Resets every parameter to NULL first, so a field skipped below for being null is stored
        // as NULL instead of keeping the value bound for the previous entity on a reused
        // statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind indexes are 1-based: ordinal 0 (id) binds at 1 and ordinal 4 (rmaStatus) binds
            // at 5.
            stmt.bindLong(1, id_);
        }

        Long rmaInfoRmaId_ = entity.getRmaInfoRmaId();
        if (rmaInfoRmaId_ != null) {
            stmt.bindLong(2, rmaInfoRmaId_);
        }

        String rmaNumber_ = entity.getRmaNumber();
        if (rmaNumber_ != null) {
            stmt.bindString(3, rmaNumber_);
        }

        String rmaShippingMethod_ = entity.getRmaShippingMethod();
        if (rmaShippingMethod_ != null) {
            stmt.bindString(4, rmaShippingMethod_);
        }

        String rmaStatus_ = entity.getRmaStatus();
        if (rmaStatus_ != null) {
            stmt.bindString(5, rmaStatus_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RmaInfo entity) {
        // Same binding as the DatabaseStatement overload, on the platform SQLiteStatement type;
        // the two overloads must be changed together.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long rmaInfoRmaId_ = entity.getRmaInfoRmaId();
        if (rmaInfoRmaId_ != null) {
            stmt.bindLong(2, rmaInfoRmaId_);
        }

        String rmaNumber_ = entity.getRmaNumber();
        if (rmaNumber_ != null) {
            stmt.bindString(3, rmaNumber_);
        }

        String rmaShippingMethod_ = entity.getRmaShippingMethod();
        if (rmaShippingMethod_ != null) {
            stmt.bindString(4, rmaShippingMethod_);
        }

        String rmaStatus_ = entity.getRmaStatus();
        if (rmaStatus_ != null) {
            stmt.bindString(5, rmaStatus_);
        }
    }

    @Override
    protected final void attachEntity(RmaInfo entity) {
        super.attachEntity(entity);
        // Passes the session on after the superclass has registered the entity.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; NULL reads as a null key instead
        // of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RmaInfo readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a NULL column becomes null instead of
        // whatever the typed getter returns for NULL.
        RmaInfo entity = new RmaInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // rmaInfoRmaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rmaNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rmaShippingMethod
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // rmaStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RmaInfo entity, int offset) {
        // Refills an existing instance through its setters, using the same offsets as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRmaInfoRmaId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRmaNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRmaShippingMethod(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRmaStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(RmaInfo entity, long rowId) {
        // Writes the row id from the insert back into the entity. Example: an entity inserted with
        // a null id and given rowId 42 then has getId() == 42, and hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RmaInfo entity) {
        // Accepts a null entity and returns null; hasKey below needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RmaInfo entity) {
        // Holds once an id has been set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "rmaInfoList" to-many relationship of Rma. */
    public List<RmaInfo> _queryRma_RmaInfoList(Long rmaInfoRmaId) {
        // Locks on the DAO, so two threads making the first call together build only one shared
        // query.
        synchronized (this) {
            if (rma_RmaInfoListQuery == null) {
                QueryBuilder<RmaInfo> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real key is set on each call.
                queryBuilder.where(Properties.RmaInfoRmaId.eq(null));
                rma_RmaInfoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setting the parameter does not
        // change the key another thread is querying with.
        Query<RmaInfo> query = rma_RmaInfoListQuery.forCurrentThread();
        query.setParameter(0, rmaInfoRmaId);
        // Runs at once and returns all matching rows; a key that matches no row gives an empty
        // list.
        return query.list();
    }

}
