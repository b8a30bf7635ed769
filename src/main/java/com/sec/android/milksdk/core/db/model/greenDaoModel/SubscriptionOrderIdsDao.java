/*
 * Maps SubscriptionOrderIds entities to rows of SUBSCRIPTION_ORDER_IDS, where each row holds a
 * subscriptionId and a subscriptionOrderId under its own text ID key. Binding, reading and key
 * handling follow the scheme in SubscriptionDao, with three columns and bind index equal to
 * ordinal plus one. _querySubscription_SubscriptionOrderIds returns every row whose
 * SUBSCRIPTION_ID equals the given value. It builds that query once and reuses it on each thread.
 * No session is stored here and attachEntity is not overridden.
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

public class SubscriptionOrderIdsDao extends AbstractDao<SubscriptionOrderIds, String> {

    public static final String TABLENAME = "SUBSCRIPTION_ORDER_IDS";

    /**
     * Properties of entity SubscriptionOrderIds.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the column order in createTable and the offsets used in
         * readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property SubscriptionId = new Property(1, String.class, "subscriptionId", false, "SUBSCRIPTION_ID");
        public final static Property SubscriptionOrderId = new Property(2, String.class, "subscriptionOrderId", false, "SUBSCRIPTION_ORDER_ID");
    }

    /**
     * This cached query is null until the first call to _querySubscription_SubscriptionOrderIds,
     * which builds it once and keeps it for the DAO's lifetime.
     */
    private Query<SubscriptionOrderIds> subscription_SubscriptionOrderIdsQuery;

    public SubscriptionOrderIdsDao(DaoConfig config) {
        super(config);
    }

    public SubscriptionOrderIdsDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the superclass; this DAO keeps no reference to it.
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index creation.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUBSCRIPTION_ORDER_IDS\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"SUBSCRIPTION_ID\" TEXT," + // 1: subscriptionId
                "\"SUBSCRIPTION_ORDER_ID\" TEXT);"); // 2: subscriptionOrderId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SUBSCRIPTION_ORDER_IDS_ID" +
                " ON \"SUBSCRIPTION_ORDER_IDS\"" +
                " (\"ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBSCRIPTION_ORDER_IDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubscriptionOrderIds entity) {
        // Clearing keeps a null field from reusing the previous entity's value, since skipped
        // parameters read as NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String subscriptionId = entity.getSubscriptionId();
        if (subscriptionId != null) {
            stmt.bindString(2, subscriptionId);
        }

        String subscriptionOrderId = entity.getSubscriptionOrderId();
        if (subscriptionOrderId != null) {
            stmt.bindString(3, subscriptionOrderId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubscriptionOrderIds entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String subscriptionId = entity.getSubscriptionId();
        if (subscriptionId != null) {
            stmt.bindString(2, subscriptionId);
        }

        String subscriptionOrderId = entity.getSubscriptionOrderId();
        if (subscriptionOrderId != null) {
            stmt.bindString(3, subscriptionOrderId);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(SubscriptionOrderIds entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(SubscriptionOrderIds entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubscriptionOrderIds entity) {
        // This is true only when the id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query that loads the order ids belonging to a Subscription.
     */
    public List<SubscriptionOrderIds> _querySubscription_SubscriptionOrderIds(String subscriptionId) {
        // The lock makes concurrent first calls build a single query. eq(null) only creates the
        // parameter slot 0 that is filled on each call.
        synchronized (this) {
            if (subscription_SubscriptionOrderIdsQuery == null) {
                QueryBuilder<SubscriptionOrderIds> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.SubscriptionId.eq(null));
                subscription_SubscriptionOrderIdsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by this thread, so setting the parameter here
        // cannot change another thread's query while it runs.
        Query<SubscriptionOrderIds> query = subscription_SubscriptionOrderIdsQuery.forCurrentThread();
        // A null subscriptionId binds NULL, and SUBSCRIPTION_ID = NULL never matches in SQL, so
        // the list is then empty.
        query.setParameter(0, subscriptionId);
        return query.list();
    }

    @Override
    public SubscriptionOrderIds readEntity(Cursor cursor, int offset) {
        // id, subscriptionId and subscriptionOrderId are read from offset, offset + 1 and offset +
        // 2; any NULL column becomes null.
        SubscriptionOrderIds entity = new SubscriptionOrderIds(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // subscriptionId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // subscriptionOrderId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SubscriptionOrderIds entity, int offset) {
        // This fills an existing instance from the same offsets as the constructor version above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSubscriptionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubscriptionOrderId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the ID column at offset is read, and it is null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
}
