/*
 * Maps FilterToDetails objects to and from the FILTER_TO_DETAILS table for greenDAO's AbstractDao.
 * bindValues writes the five Long fields into a statement, and readKey and readEntity read them
 * back from a cursor. updateKeyAfterInsert and attachEntity finish an insert or load by storing
 * the row id and handing over the session. The DAO also returns the to-many list of rows for one
 * Details id, through a query that is built once and then rebound on each call. Column positions
 * must agree across Properties, createTable, bindValues and readEntity.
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
 * DAO for table "FILTER_TO_DETAILS" (greenDAO, generated form).
 */
public class FilterToDetailsDao extends AbstractDao<FilterToDetails, Long> {

    public static final String TABLENAME = "FILTER_TO_DETAILS";

    /**
     * Properties of entity FilterToDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the cursor offsets read in readEntity; adding one gives the bind
         * indexes in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DetailsId = new Property(1, Long.class, "detailsId", false, "DETAILS_ID");
        public final static Property FilterId = new Property(2, Long.class, "filterId", false, "FILTER_ID");
        public final static Property FilterToDetailsDetailsId = new Property(3, Long.class, "filterToDetailsDetailsId", false, "FILTER_TO_DETAILS_DETAILS_ID");
        public final static Property FilterToDetailsFilterId = new Property(4, Long.class, "filterToDetailsFilterId", false, "FILTER_TO_DETAILS_FILTER_ID");
    }

    /**
     * Needed by attachEntity. It is null when the one-argument constructor is used, which leaves
     * loaded entities detached.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on first use and reused afterwards. Building it is guarded by synchronizing on
     * this DAO.
     */
    private Query<FilterToDetails> details_FilterToDetailsListQuery;

    public FilterToDetailsDao(DaoConfig config) {
        super(config);
    }

    public FilterToDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All four link columns are plain INTEGER with no foreign-key or NOT NULL constraint, so
        // they may hold NULL or ids that have no matching row.
        db.execSQL("CREATE TABLE " + constraint + "\"FILTER_TO_DETAILS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DETAILS_ID\" INTEGER," + // 1: detailsId
                "\"FILTER_ID\" INTEGER," + // 2: filterId
                "\"FILTER_TO_DETAILS_DETAILS_ID\" INTEGER," + // 3: filterToDetailsDetailsId
                "\"FILTER_TO_DETAILS_FILTER_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILTER_TO_DETAILS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FilterToDetails entity) {
        // Clearing first matters because a field skipped for being null would otherwise keep the
        // value bound for the previous entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // An unbound id becomes NULL, so SQLite assigns the INTEGER PRIMARY KEY itself.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long detailsId_ = entity.getDetailsId();
        if (detailsId_ != null) {
            stmt.bindLong(2, detailsId_);
        }

        Long filterId_ = entity.getFilterId();
        if (filterId_ != null) {
            stmt.bindLong(3, filterId_);
        }

        Long filterToDetailsDetailsId_ = entity.getFilterToDetailsDetailsId();
        if (filterToDetailsDetailsId_ != null) {
            stmt.bindLong(4, filterToDetailsDetailsId_);
        }

        Long filterToDetailsFilterId_ = entity.getFilterToDetailsFilterId();
        if (filterToDetailsFilterId_ != null) {
            stmt.bindLong(5, filterToDetailsFilterId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FilterToDetails entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long detailsId_ = entity.getDetailsId();
        if (detailsId_ != null) {
            stmt.bindLong(2, detailsId_);
        }

        Long filterId_ = entity.getFilterId();
        if (filterId_ != null) {
            stmt.bindLong(3, filterId_);
        }

        Long filterToDetailsDetailsId_ = entity.getFilterToDetailsDetailsId();
        if (filterToDetailsDetailsId_ != null) {
            stmt.bindLong(4, filterToDetailsDetailsId_);
        }

        Long filterToDetailsFilterId_ = entity.getFilterToDetailsFilterId();
        if (filterToDetailsFilterId_ != null) {
            stmt.bindLong(5, filterToDetailsFilterId_);
        }
    }

    @Override
    protected final void attachEntity(FilterToDetails entity) {
        super.attachEntity(entity);
        // Gives the entity the session it needs for its own delete, refresh and update and for
        // lazily loading its Details and Filter.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FilterToDetails readEntity(Cursor cursor, int offset) {
        // Each column is null-checked before getLong, so a NULL link column comes back as a null
        // Long.
        FilterToDetails entity = new FilterToDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // detailsId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // filterId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // filterToDetailsDetailsId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // filterToDetailsFilterId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FilterToDetails entity, int offset) {
        // Replaces all five fields of an existing instance. The cached Details and Filter objects
        // stay, but the next getter call reloads if the new ids differ from their cached keys.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetailsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFilterId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFilterToDetailsDetailsId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setFilterToDetailsFilterId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(FilterToDetails entity, long rowId) {
        // Writes the assigned row id into the entity so it holds its key after the insert. For
        // example, id is null before and 12 after if SQLite chose 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FilterToDetails entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FilterToDetails entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "filterToDetailsList" to-many relationship of Details. */
    public List<FilterToDetails> _queryDetails_FilterToDetailsList(Long detailsId) {
        // Only the building of the shared query is locked; running it uses a per-thread copy.
        synchronized (this) {
            if (details_FilterToDetailsListQuery == null) {
                QueryBuilder<FilterToDetails> queryBuilder = queryBuilder();
                // eq(null) only creates the parameter slot. setParameter(0, …) below fills it with
                // the real detailsId on each call.
                queryBuilder.where(Properties.DetailsId.eq(null));
                details_FilterToDetailsListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting the parameter
        // here cannot affect a query running on another thread.
        Query<FilterToDetails> query = details_FilterToDetailsListQuery.forCurrentThread();
        query.setParameter(0, detailsId);
        // Example: with detailsId 4, the list holds every row whose DETAILS_ID is 4, or is empty
        // if there are none.
        return query.list();
    }

}
