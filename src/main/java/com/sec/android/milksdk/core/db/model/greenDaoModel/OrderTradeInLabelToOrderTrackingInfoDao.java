/*
 * Maps OrderTradeInLabelToOrderTrackingInfo objects to and from the three-column link table, using
 * the same AbstractDao hooks as the other DAOs: statement binding, cursor decoding, key write-back
 * and session attachment. It also provides the lookup that OrderTradeInLabel's to-many getter
 * calls: all link rows whose ORDER_TRADE_IN_LABEL_ID equals a given label id. That query is built
 * once per DAO instance and reused with a new parameter on each call. Column order must stay the
 * same across Properties, createTable, bindValues and readEntity.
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
 * DAO for table "ORDER_TRADE_IN_LABEL_TO_ORDER_TRACKING_INFO" (greenDAO, generated form).
 */
public class OrderTradeInLabelToOrderTrackingInfoDao extends AbstractDao<OrderTradeInLabelToOrderTrackingInfo, Long> {

    public static final String TABLENAME = "ORDER_TRADE_IN_LABEL_TO_ORDER_TRACKING_INFO";

    /**
     * Properties of entity OrderTradeInLabelToOrderTrackingInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 give the column order. OrderTradeInLabelId is also used as the filter
         * column of the label lookup.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderTrackingInfoId = new Property(1, Long.class, "orderTrackingInfoId", false, "ORDER_TRACKING_INFO_ID");
        public final static Property OrderTradeInLabelId = new Property(2, Long.class, "orderTradeInLabelId", false, "ORDER_TRADE_IN_LABEL_ID");
    }

    private DaoSession daoSession;

    /**
     * Built lazily on the first label lookup and reused after that. It is guarded by this DAO's
     * lock.
     */
    private Query<OrderTradeInLabelToOrderTrackingInfo> orderTradeInLabel_OrderTradeInLabelToOrderTrackingInfoQuery;

    public OrderTradeInLabelToOrderTrackingInfoDao(DaoConfig config) {
        super(config);
    }

    public OrderTradeInLabelToOrderTrackingInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both link columns are plain INTEGERs with no foreign-key constraint or index, so the
        // database itself does not check that linked rows exist.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRADE_IN_LABEL_TO_ORDER_TRACKING_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ORDER_TRACKING_INFO_ID\" INTEGER," + // 1: orderTrackingInfoId
                "\"ORDER_TRADE_IN_LABEL_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRADE_IN_LABEL_TO_ORDER_TRACKING_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTradeInLabelToOrderTrackingInfo entity) {
        // Cleared first so that skipped null keys are bound as NULL instead of keeping a value
        // from the previous use. Bind positions are the ordinal plus 1.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long orderTrackingInfoId_ = entity.getOrderTrackingInfoId();
        if (orderTrackingInfoId_ != null) {
            stmt.bindLong(2, orderTrackingInfoId_);
        }

        Long orderTradeInLabelId_ = entity.getOrderTradeInLabelId();
        if (orderTradeInLabelId_ != null) {
            stmt.bindLong(3, orderTradeInLabelId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTradeInLabelToOrderTrackingInfo entity) {
        // Mirrors the DatabaseStatement overload. The two must bind the same columns at the same
        // positions.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long orderTrackingInfoId_ = entity.getOrderTrackingInfoId();
        if (orderTrackingInfoId_ != null) {
            stmt.bindLong(2, orderTrackingInfoId_);
        }

        Long orderTradeInLabelId_ = entity.getOrderTradeInLabelId();
        if (orderTradeInLabelId_ != null) {
            stmt.bindLong(3, orderTradeInLabelId_);
        }
    }

    @Override
    protected final void attachEntity(OrderTradeInLabelToOrderTrackingInfo entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so getOrderTrackingInfo and the active-record
        // methods can run.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTradeInLabelToOrderTrackingInfo readEntity(Cursor cursor, int offset) {
        // Reads id, tracking id and label id from columns offset, offset+1 and offset+2. NULL
        // columns become null fields.
        OrderTradeInLabelToOrderTrackingInfo entity = new OrderTradeInLabelToOrderTrackingInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // orderTrackingInfoId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // orderTradeInLabelId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTradeInLabelToOrderTrackingInfo entity, int offset) {
        // Refills an existing entity. Its cached tracking object is kept, but getOrderTrackingInfo
        // reloads it if the new tracking id differs from the resolved key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderTrackingInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOrderTradeInLabelId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTradeInLabelToOrderTrackingInfo entity, long rowId) {
        // Copies SQLite's assigned row id into the entity. For example, inserting with a null id
        // that SQLite numbers 4 sets id to 4.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTradeInLabelToOrderTrackingInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTradeInLabelToOrderTrackingInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "orderTradeInLabelToOrderTrackingInfo" to-many relationship of OrderTradeInLabel. */
    public List<OrderTradeInLabelToOrderTrackingInfo> _queryOrderTradeInLabel_OrderTradeInLabelToOrderTrackingInfo(Long orderTradeInLabelId) {
        // The lock keeps two threads from building the shared query at the same time. Only the
        // build happens inside it.
        synchronized (this) {
            if (orderTradeInLabel_OrderTradeInLabelToOrderTrackingInfoQuery == null) {
                QueryBuilder<OrderTradeInLabelToOrderTrackingInfo> queryBuilder = queryBuilder();
                // The null is a placeholder parameter at index 0, which setParameter fills on each
                // call.
                queryBuilder.where(Properties.OrderTradeInLabelId.eq(null));
                orderTradeInLabel_OrderTradeInLabelToOrderTrackingInfoQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance owned by the calling thread. Setting its parameter
        // therefore cannot change a lookup running on another thread.
        Query<OrderTradeInLabelToOrderTrackingInfo> query = orderTradeInLabel_OrderTradeInLabelToOrderTrackingInfoQuery.forCurrentThread();
        query.setParameter(0, orderTradeInLabelId);
        // Returns every matching row. A label with no links gives an empty list, and a null label
        // id is passed to the query as null.
        return query.list();
    }

}
