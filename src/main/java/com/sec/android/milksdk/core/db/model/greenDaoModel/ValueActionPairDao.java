/*
 * Persists ValueActionPair objects in the VALUE_ACTION_PAIR table. Its columns are a Long _id key,
 * a text VALUE_ACTION_PAIR_ACTION and an integer VALUE_ACTION_PAIR_WISHLIST_ID, in that order.
 * bindValues converts fields to statement parameters, and readEntity converts cursor columns back,
 * both by the ordinals in Properties. updateKeyAfterInsert stores the row id SQLite assigns, and
 * attachEntity passes the DaoSession to entities. _queryWishlist_WishlistValueActionPairs lists
 * the rows that share one VALUE_ACTION_PAIR_WISHLIST_ID, using a query built once and then copied
 * per thread.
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
 * DAO for table "VALUE_ACTION_PAIR" (greenDAO, generated form).
 */
public class ValueActionPairDao extends AbstractDao<ValueActionPair, Long> {

    public static final String TABLENAME = "VALUE_ACTION_PAIR";

    /**
     * Properties of entity ValueActionPair.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Here the text column comes before the integer link (ordinal 1 is a String, ordinal 2 a
         * Long). The bind and cursor code must use getString/bindString and getLong/bindLong at
         * those exact positions.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ValueActionPairAction = new Property(1, String.class, "valueActionPairAction", false, "VALUE_ACTION_PAIR_ACTION");
        public final static Property ValueActionPairWishlistId = new Property(2, Long.class, "valueActionPairWishlistId", false, "VALUE_ACTION_PAIR_WISHLIST_ID");
    }

    /**
     * Only the two-argument constructor fills this. Otherwise entities are attached with a null
     * session.
     */
    private DaoSession daoSession;

    /**
     * Created on first use and then reused, guarded by this DAO's monitor.
     */
    private Query<ValueActionPair> wishlist_WishlistValueActionPairsQuery;

    public ValueActionPairDao(DaoConfig config) {
        super(config);
    }

    public ValueActionPairDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Column order here sets the ordinals. _id INTEGER PRIMARY KEY is the rowid, so SQLite
        // picks an id when none is bound.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VALUE_ACTION_PAIR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"VALUE_ACTION_PAIR_ACTION\" TEXT," + // 1: valueActionPairAction
                "\"VALUE_ACTION_PAIR_WISHLIST_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VALUE_ACTION_PAIR\"";
        db.execSQL(sql);
    }

    /**
     * Position 2 takes the action string and position 3 the wishlist id. Cleared bindings turn
     * skipped null fields into NULL instead of stale values.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ValueActionPair entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String valueActionPairAction_ = entity.getValueActionPairAction();
        if (valueActionPairAction_ != null) {
            stmt.bindString(2, valueActionPairAction_);
        }

        Long valueActionPairWishlistId_ = entity.getValueActionPairWishlistId();
        if (valueActionPairWishlistId_ != null) {
            stmt.bindLong(3, valueActionPairWishlistId_);
        }
    }

    /**
     * Must match the DatabaseStatement overload position for position.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ValueActionPair entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String valueActionPairAction_ = entity.getValueActionPairAction();
        if (valueActionPairAction_ != null) {
            stmt.bindString(2, valueActionPairAction_);
        }

        Long valueActionPairWishlistId_ = entity.getValueActionPairWishlistId();
        if (valueActionPairWishlistId_ != null) {
            stmt.bindLong(3, valueActionPairWishlistId_);
        }
    }

    /**
     * Hands the stored session to the entity after the base class has attached it.
     */
    @Override
    protected final void attachEntity(ValueActionPair entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads three columns from offset onward; with offset 4, the action comes from column 5 and
     * the wishlist id from column 6.
     */
    @Override
    public ValueActionPair readEntity(Cursor cursor, int offset) {
        ValueActionPair entity = new ValueActionPair( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // valueActionPairAction
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // valueActionPairWishlistId
        );
        return entity;
    }

    /**
     * Updates all fields of an existing instance, id included, from the cursor row.
     */
    @Override
    public void readEntity(Cursor cursor, ValueActionPair entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setValueActionPairAction(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValueActionPairWishlistId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    /**
     * Copies the assigned row id into the entity so it can later be updated or deleted by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ValueActionPair entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ValueActionPair entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this does not accept a null entity.
     */
    @Override
    public boolean hasKey(ValueActionPair entity) {
        return entity.getId() != null;
    }

    /**
     * true means the base class may write generated keys back into ValueActionPair instances.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "wishlistValueActionPairs" to-many relationship of Wishlist. */
    public List<ValueActionPair> _queryWishlist_WishlistValueActionPairs(Long valueActionPairWishlistId) {
        // Synchronized lazy build. eq(null) only reserves parameter 0, which is set on every call.
        synchronized (this) {
            if (wishlist_WishlistValueActionPairsQuery == null) {
                QueryBuilder<ValueActionPair> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ValueActionPairWishlistId.eq(null));
                wishlist_WishlistValueActionPairsQuery = queryBuilder.build();
            }
        }
        // Working on a per-thread copy keeps the parameter private to this call. A wishlist id of
        // 3 lists every row whose VALUE_ACTION_PAIR_WISHLIST_ID is 3.
        Query<ValueActionPair> query = wishlist_WishlistValueActionPairsQuery.forCurrentThread();
        query.setParameter(0, valueActionPairWishlistId);
        return query.list();
    }

}
