/*
 * Maps ReturnInfo objects to the RETURN_INFO SQLite table through greenDAO's AbstractDao, keyed by
 * the Long _id column. createTable and dropTable manage the schema, and bindValues copies an
 * entity's fields into a prepared insert or update statement. readEntity and readKey turn cursor
 * rows back into entities, and updateKeyAfterInsert stores the new row id in the entity. Each
 * entity the DAO attaches receives the DaoSession given to the second constructor, which the
 * entity's own delete, refresh and update need. _queryRma_ReturnInfoList lazily builds one shared
 * query over RETURN_INFO_RMA_ID and runs it per thread to return the return lines of one RMA.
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
 * DAO for table "RETURN_INFO" (greenDAO, generated form).
 */
public class ReturnInfoDao extends AbstractDao<ReturnInfo, Long> {

    public static final String TABLENAME = "RETURN_INFO";

    /**
     * Properties of entity ReturnInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the column positions readEntity adds to its offset and, plus one,
         * the bind indexes used in bindValues; createTable must list the columns in this same
         * order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ReturnInfoQuantity = new Property(1, Integer.class, "returnInfoQuantity", false, "RETURN_INFO_QUANTITY");
        public final static Property ReturnInfoReason = new Property(2, String.class, "returnInfoReason", false, "RETURN_INFO_REASON");
        public final static Property ReturnInfoRmaId = new Property(3, Long.class, "returnInfoRmaId", false, "RETURN_INFO_RMA_ID");
        public final static Property ReturnInfolineItemId = new Property(4, String.class, "returnInfolineItemId", false, "RETURN_INFOLINE_ITEM_ID");
    }

    /**
     * Null when the config-only constructor is used; attached entities then get no session, and
     * their delete, refresh and update throw DaoException.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryRma_ReturnInfoList and reused afterwards; it is created under
     * this DAO's monitor.
     */
    private Query<ReturnInfo> rma_ReturnInfoListQuery;

    public ReturnInfoDao(DaoConfig config) {
        super(config);
    }

    public ReturnInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table causes no SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so a row inserted
        // with a null id gets a fresh key, which updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"RETURN_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"RETURN_INFO_QUANTITY\" INTEGER," + // 1: returnInfoQuantity
                "\"RETURN_INFO_REASON\" TEXT," + // 2: returnInfoReason
                "\"RETURN_INFO_RMA_ID\" INTEGER," + // 3: returnInfoRmaId
                "\"RETURN_INFOLINE_ITEM_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RETURN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReturnInfo entity) {
        // The statement is reused across entities, so clearing it first makes every null field
        // bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind indexes are one-based: Property ordinal 0 goes to index 1, and ordinal 4 goes
            // to index 5.
            stmt.bindLong(1, id_);
        }

        Integer returnInfoQuantity_ = entity.getReturnInfoQuantity();
        if (returnInfoQuantity_ != null) {
            // The Integer quantity widens to long for bindLong; readEntity narrows it back with
            // getInt.
            stmt.bindLong(2, returnInfoQuantity_);
        }

        String returnInfoReason_ = entity.getReturnInfoReason();
        if (returnInfoReason_ != null) {
            stmt.bindString(3, returnInfoReason_);
        }

        Long returnInfoRmaId_ = entity.getReturnInfoRmaId();
        if (returnInfoRmaId_ != null) {
            stmt.bindLong(4, returnInfoRmaId_);
        }

        String returnInfolineItemId_ = entity.getReturnInfolineItemId();
        if (returnInfolineItemId_ != null) {
            stmt.bindString(5, returnInfolineItemId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReturnInfo entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Integer returnInfoQuantity_ = entity.getReturnInfoQuantity();
        if (returnInfoQuantity_ != null) {
            stmt.bindLong(2, returnInfoQuantity_);
        }

        String returnInfoReason_ = entity.getReturnInfoReason();
        if (returnInfoReason_ != null) {
            stmt.bindString(3, returnInfoReason_);
        }

        Long returnInfoRmaId_ = entity.getReturnInfoRmaId();
        if (returnInfoRmaId_ != null) {
            stmt.bindLong(4, returnInfoRmaId_);
        }

        String returnInfolineItemId_ = entity.getReturnInfolineItemId();
        if (returnInfolineItemId_ != null) {
            stmt.bindString(5, returnInfolineItemId_);
        }
    }

    @Override
    protected final void attachEntity(ReturnInfo entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, this gives it the session so that its delete,
        // refresh and update can reach this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReturnInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the Property ordinal, so with offset 3 the reason comes
        // from cursor column 5; each isNull check keeps SQL NULL as null rather than 0 or an empty
        // value.
        ReturnInfo entity = new ReturnInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // returnInfoQuantity
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // returnInfoReason
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // returnInfoRmaId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // returnInfolineItemId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReturnInfo entity, int offset) {
        // Overwrites every field of an existing instance in place, for cases where an object must
        // be reloaded without creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReturnInfoQuantity(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setReturnInfoReason(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReturnInfoRmaId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setReturnInfolineItemId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReturnInfo entity, long rowId) {
        // rowId is the SQLite rowid of the new row, which equals _id because _id is INTEGER
        // PRIMARY KEY; for example, inserting an entity with a null id that lands as row 42 leaves
        // getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReturnInfo entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReturnInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "returnInfoList" to-many relationship of Rma. */
    public List<ReturnInfo> _queryRma_ReturnInfoList(Long returnInfoRmaId) {
        // Only the one-time build of the shared query is locked; running it needs no lock because
        // forCurrentThread gives each thread its own instance.
        synchronized (this) {
            if (rma_ReturnInfoListQuery == null) {
                QueryBuilder<ReturnInfo> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ReturnInfoRmaId.eq(null));
                rma_ReturnInfoListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the query, so setting the parameter here cannot change
        // a query that another thread is running.
        Query<ReturnInfo> query = rma_ReturnInfoListQuery.forCurrentThread();
        // Parameter 0 is the value compared with RETURN_INFO_RMA_ID; for example, passing 7
        // returns every row whose RMA id column is 7.
        query.setParameter(0, returnInfoRmaId);
        // The query runs on each call; this DAO caches no results.
        return query.list();
    }

}
