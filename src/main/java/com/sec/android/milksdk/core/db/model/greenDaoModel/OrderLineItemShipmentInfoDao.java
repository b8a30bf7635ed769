/*
 * Maps OrderLineItemShipmentInfo objects to and from the ORDER_LINE_ITEM_SHIPMENT_INFO table for
 * greenDAO's AbstractDao. The columns have one fixed order: id, key, promise delivery date id,
 * payload id. The Properties ordinals, the CREATE TABLE columns, the statement bind indexes and
 * the cursor offsets all follow that order. Each entity the DAO hands out is attached to the
 * session, so its lazy relations and active methods work. The DAO also keeps a cached query that
 * returns the rows belonging to one ShoppingCartSubmissionPayload.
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
 * DAO for table "ORDER_LINE_ITEM_SHIPMENT_INFO" (greenDAO, generated form).
 */
public class OrderLineItemShipmentInfoDao extends AbstractDao<OrderLineItemShipmentInfo, Long> {

    public static final String TABLENAME = "ORDER_LINE_ITEM_SHIPMENT_INFO";

    /**
     * Properties of entity OrderLineItemShipmentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset + n and bound at statement index n + 1. For example,
         * Key is ordinal 1, so it is read at offset + 1 and bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property PromiseDeliveryDateId = new Property(2, Long.class, "promiseDeliveryDateId", false, "PROMISE_DELIVERY_DATE_ID");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(3, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
    }

    private DaoSession daoSession;

    /**
     * Built on first use by the payload query method and then reused for every payload id.
     */
    private Query<OrderLineItemShipmentInfo> shoppingCartSubmissionPayload_FufillListQuery;

    public OrderLineItemShipmentInfoDao(DaoConfig config) {
        super(config);
    }

    public OrderLineItemShipmentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so that attachEntity can pass the session to entities. With the one-argument
        // constructor this stays null, and attached entities remain detached.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY, SQLite uses it as the row id and assigns one when an
        // insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_LINE_ITEM_SHIPMENT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"PROMISE_DELIVERY_DATE_ID\" INTEGER," + // 2: promiseDeliveryDateId
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_LINE_ITEM_SHIPMENT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderLineItemShipmentInfo entity) {
        // Statements are reused, so bindings must be cleared first. A null field skips its bind,
        // and the cleared slot then goes to SQLite as NULL rather than the previous entity's
        // value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(2, key_);
        }

        Long promiseDeliveryDateId_ = entity.getPromiseDeliveryDateId();
        if (promiseDeliveryDateId_ != null) {
            stmt.bindLong(3, promiseDeliveryDateId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(4, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderLineItemShipmentInfo entity) {
        // Binds the same four indexes as the DatabaseStatement form, for the platform
        // SQLiteStatement type.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(2, key_);
        }

        Long promiseDeliveryDateId_ = entity.getPromiseDeliveryDateId();
        if (promiseDeliveryDateId_ != null) {
            stmt.bindLong(3, promiseDeliveryDateId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(4, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void attachEntity(OrderLineItemShipmentInfo entity) {
        super.attachEntity(entity);
        // Runs after the library registers the entity. It gives the entity the session for loading
        // relations and its DAO for delete, refresh and update.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row segment that starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderLineItemShipmentInfo readEntity(Cursor cursor, int offset) {
        // Builds a new instance. Each SQL NULL becomes a null Long or String, never 0 or an empty
        // string.
        OrderLineItemShipmentInfo entity = new OrderLineItemShipmentInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // promiseDeliveryDateId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // shoppingCartSubmissionPayloadId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderLineItemShipmentInfo entity, int offset) {
        // Overwrites an existing instance in place. setPromiseDeliveryDateId leaves the resolved
        // key alone, so a changed id makes the entity reload its delivery date on the next access.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPromiseDeliveryDateId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderLineItemShipmentInfo entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so an entity inserted with a
        // null id holds its id afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderLineItemShipmentInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderLineItemShipmentInfo entity) {
        // Judged only by whether the id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "fufillList" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<OrderLineItemShipmentInfo> _queryShoppingCartSubmissionPayload_FufillList(Long shoppingCartSubmissionPayloadId) {
        synchronized (this) {
            // The query is built once and shared. The lock stops two threads from building it at
            // the same time.
            if (shoppingCartSubmissionPayload_FufillListQuery == null) {
                QueryBuilder<OrderLineItemShipmentInfo> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real payload id is set on each call
                // below.
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_FufillListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting its parameter does not
        // affect other threads using the shared query.
        Query<OrderLineItemShipmentInfo> query = shoppingCartSubmissionPayload_FufillListQuery.forCurrentThread();
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        return query.list();
    }

}
