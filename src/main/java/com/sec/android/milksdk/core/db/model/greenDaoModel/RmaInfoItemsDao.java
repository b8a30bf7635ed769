/*
 * Maps RmaInfoItems objects to the RMA_INFO_ITEMS table for greenDAO's AbstractDao. It binds the
 * four fields into statements at ordinal plus one, reads them back from a cursor at offset plus
 * ordinal, and keeps the long key in step after an insert. Items are attached with this DAO's
 * session, which lets their relation getters and active-record methods work. It also lists the
 * items for a given RMA_INFO_ID through one query that is built once and then copied per thread.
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
 * DAO for table "RMA_INFO_ITEMS" (greenDAO, generated form).
 */
public class RmaInfoItemsDao extends AbstractDao<RmaInfoItems, Long> {

    public static final String TABLENAME = "RMA_INFO_ITEMS";

    /**
     * Properties of entity RmaInfoItems.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Foreign key that both _queryRmaInfo_RmaInfoItemsList and RmaInfoItems.getRmaInfo resolve
         * against.
         */
        public final static Property RmaInfoId = new Property(1, Long.class, "rmaInfoId", false, "RMA_INFO_ID");
        public final static Property RmaInfoItemLineItemId = new Property(2, String.class, "rmaInfoItemLineItemId", false, "RMA_INFO_ITEM_LINE_ITEM_ID");
        /**
         * Declared Integer, stored in an INTEGER column and read back with getInt.
         */
        public final static Property RmaInfoItemQuantity = new Property(3, Integer.class, "rmaInfoItemQuantity", false, "RMA_INFO_ITEM_QUANTITY");
    }

    /**
     * Null under the config-only constructor, in which case attached items get a null session, and
     * their delete, refresh, update and getRmaInfo then throw DaoException.
     */
    private DaoSession daoSession;

    /**
     * Created on first use under the DAO's lock, then reused.
     */
    private Query<RmaInfoItems> rmaInfo_RmaInfoItemsListQuery;

    public RmaInfoItemsDao(DaoConfig config) {
        super(config);
    }

    public RmaInfoItemsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order must match the Properties ordinals, because binding and reading use
        // those positions.
        db.execSQL("CREATE TABLE " + constraint + "\"RMA_INFO_ITEMS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"RMA_INFO_ID\" INTEGER," + // 1: rmaInfoId
                "\"RMA_INFO_ITEM_LINE_ITEM_ID\" TEXT," + // 2: rmaInfoItemLineItemId
                "\"RMA_INFO_ITEM_QUANTITY\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RMA_INFO_ITEMS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RmaInfoItems entity) {
        // Clearing first makes every null field below end up as SQL NULL, whatever the previous
        // use of the statement bound.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long rmaInfoId_ = entity.getRmaInfoId();
        if (rmaInfoId_ != null) {
            stmt.bindLong(2, rmaInfoId_);
        }

        String rmaInfoItemLineItemId_ = entity.getRmaInfoItemLineItemId();
        if (rmaInfoItemLineItemId_ != null) {
            stmt.bindString(3, rmaInfoItemLineItemId_);
        }

        Integer rmaInfoItemQuantity_ = entity.getRmaInfoItemQuantity();
        if (rmaInfoItemQuantity_ != null) {
            // The Integer is widened to long for bindLong; a null quantity stays NULL.
            stmt.bindLong(4, rmaInfoItemQuantity_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RmaInfoItems entity) {
        // Mirror of the DatabaseStatement overload for SQLiteStatement; keep the indexes
        // identical.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long rmaInfoId_ = entity.getRmaInfoId();
        if (rmaInfoId_ != null) {
            stmt.bindLong(2, rmaInfoId_);
        }

        String rmaInfoItemLineItemId_ = entity.getRmaInfoItemLineItemId();
        if (rmaInfoItemLineItemId_ != null) {
            stmt.bindString(3, rmaInfoItemLineItemId_);
        }

        Integer rmaInfoItemQuantity_ = entity.getRmaInfoItemQuantity();
        if (rmaInfoItemQuantity_ != null) {
            stmt.bindLong(4, rmaInfoItemQuantity_);
        }
    }

    @Override
    protected final void attachEntity(RmaInfoItems entity) {
        super.attachEntity(entity);
        // Gives the item the session, which its getRmaInfo and its delete, refresh and update
        // need.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RmaInfoItems readEntity(Cursor cursor, int offset) {
        // Rebuilds a new item; each isNull check maps a NULL column to a Java null instead of a
        // default primitive value.
        RmaInfoItems entity = new RmaInfoItems( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // rmaInfoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rmaInfoItemLineItemId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // rmaInfoItemQuantity
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RmaInfoItems entity, int offset) {
        // In-place variant: overwrites all four fields of the given instance from the same
        // offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRmaInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRmaInfoItemLineItemId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRmaInfoItemQuantity(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(RmaInfoItems entity, long rowId) {
        // The row id chosen on insert becomes the item's id. Example: rowId 7 gives getId() == 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RmaInfoItems entity) {
        // Null-tolerant; the key is simply the id field.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RmaInfoItems entity) {
        // False while the id is null, which is the case for a new item before insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "rmaInfoItemsList" to-many relationship of RmaInfo. */
    public List<RmaInfoItems> _queryRmaInfo_RmaInfoItemsList(Long rmaInfoId) {
        // The synchronized block only guards creating the shared query; running it happens outside
        // the lock.
        synchronized (this) {
            if (rmaInfo_RmaInfoItemsListQuery == null) {
                QueryBuilder<RmaInfoItems> queryBuilder = queryBuilder();
                // Placeholder for parameter 0, replaced with the caller's rmaInfoId on every call.
                queryBuilder.where(Properties.RmaInfoId.eq(null));
                rmaInfo_RmaInfoItemsListQuery = queryBuilder.build();
            }
        }
        // A per-thread copy, so concurrent callers each keep their own parameter.
        Query<RmaInfoItems> query = rmaInfo_RmaInfoItemsListQuery.forCurrentThread();
        query.setParameter(0, rmaInfoId);
        // Returns every item whose RMA_INFO_ID matches, or an empty list if none does.
        return query.list();
    }

}
