/*
 * Maps BaseSplit objects to the BASE_SPLIT table for greenDAO's AbstractDao, using one key column
 * and three nullable INTEGER columns. bindValues writes entity fields as statement parameters.
 * readEntity and readKey rebuild objects and keys from cursor columns. updateKeyAfterInsert stores
 * the new row id in the entity. attachEntity passes this DAO's session to each entity, so the
 * entity's lazy relations and active methods work. A cached, parameterised query returns the rows
 * belonging to one cart line item rewards id.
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
 * DAO for table "BASE_SPLIT" (greenDAO, generated form).
 */
public class BaseSplitDao extends AbstractDao<BaseSplit, Long> {

    public static final String TABLENAME = "BASE_SPLIT";

    /**
     * Properties of entity BaseSplit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CartLineItemRewardsInfoId = new Property(1, Long.class, "cartLineItemRewardsInfoId", false, "CART_LINE_ITEM_REWARDS_INFO_ID");
        /**
         * A Boolean stored in an INTEGER column as 0 or 1; see the conversions in bindValues and
         * readEntity.
         */
        public final static Property IsEmpty = new Property(2, Boolean.class, "isEmpty", false, "IS_EMPTY");
        public final static Property RewardsInfoBaseId = new Property(3, Long.class, "rewardsInfoBaseId", false, "REWARDS_INFO_BASE_ID");
    }

    private DaoSession daoSession;

    /**
     * Built on first call and reused afterwards; each thread gets its own copy through
     * forCurrentThread.
     */
    private Query<BaseSplit> cartLineItemRewardsInfo_AccrualQuery;

    public BaseSplitDao(DaoConfig config) {
        super(config);
    }

    public BaseSplitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite has no boolean type, so IS_EMPTY is an INTEGER column; REWARDS_INFO_BASE_ID holds
        // the id that BaseSplit.getRewardsInfoBase loads.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_SPLIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CART_LINE_ITEM_REWARDS_INFO_ID\" INTEGER," + // 1: cartLineItemRewardsInfoId
                "\"IS_EMPTY\" INTEGER," + // 2: isEmpty
                "\"REWARDS_INFO_BASE_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_SPLIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseSplit entity) {
        // Clearing first makes every null field bind as NULL, rather than keeping a value left
        // from an earlier use of the statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long cartLineItemRewardsInfoId_ = entity.getCartLineItemRewardsInfoId();
        if (cartLineItemRewardsInfoId_ != null) {
            stmt.bindLong(2, cartLineItemRewardsInfoId_);
        }

        // true binds 1 and false binds 0, while a null Boolean binds nothing and stays NULL, so
        // the column has three states.
        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            stmt.bindLong(3, isEmpty_ ? 1L : 0L);
        }

        Long rewardsInfoBaseId_ = entity.getRewardsInfoBaseId();
        if (rewardsInfoBaseId_ != null) {
            stmt.bindLong(4, rewardsInfoBaseId_);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform SQLiteStatement; the two must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseSplit entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long cartLineItemRewardsInfoId_ = entity.getCartLineItemRewardsInfoId();
        if (cartLineItemRewardsInfoId_ != null) {
            stmt.bindLong(2, cartLineItemRewardsInfoId_);
        }

        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            stmt.bindLong(3, isEmpty_ ? 1L : 0L);
        }

        Long rewardsInfoBaseId_ = entity.getRewardsInfoBaseId();
        if (rewardsInfoBaseId_ != null) {
            stmt.bindLong(4, rewardsInfoBaseId_);
        }
    }

    @Override
    protected final void attachEntity(BaseSplit entity) {
        super.attachEntity(entity);
        // Without this session, the entity's getRewardsInfoBase, getSplitList, delete, refresh and
        // update all throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BaseSplit readEntity(Cursor cursor, int offset) {
        // Same offset convention as readKey: column n of this entity sits at offset + n.
        BaseSplit entity = new BaseSplit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cartLineItemRewardsInfoId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isEmpty
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // rewardsInfoBaseId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BaseSplit entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartLineItemRewardsInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // Any non-zero stored value reads back as true, so 1 gives true and 0 gives false; NULL
        // gives null.
        entity.setIsEmpty(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setRewardsInfoBaseId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(BaseSplit entity, long rowId) {
        // Writes SQLite's row id into the entity so later update or delete calls find the same
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BaseSplit entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseSplit entity) {
        // Tests only the id field; the entity passed in must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "accrual" to-many relationship of CartLineItemRewardsInfo. */
    public List<BaseSplit> _queryCartLineItemRewardsInfo_Accrual(Long cartLineItemRewardsInfoId) {
        synchronized (this) {
            if (cartLineItemRewardsInfo_AccrualQuery == null) {
                QueryBuilder<BaseSplit> queryBuilder = queryBuilder();
                // eq(null) creates parameter slot 0 as a placeholder; setParameter below puts the
                // actual id in before each run.
                queryBuilder.where(Properties.CartLineItemRewardsInfoId.eq(null));
                cartLineItemRewardsInfo_AccrualQuery = queryBuilder.build();
            }
        }
        Query<BaseSplit> query = cartLineItemRewardsInfo_AccrualQuery.forCurrentThread();
        // A null cartLineItemRewardsInfoId matches no rows, because SQL equality with NULL is
        // never true.
        query.setParameter(0, cartLineItemRewardsInfoId);
        return query.list();
    }

}
