/*
 * Stores OrderTrackingInfo entities in the 15-column ORDER_TRACKING_INFO SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * overloads write entity fields to statement parameters 1 to 15, and readKey and the two
 * readEntity methods read them back from a cursor starting at an offset; all of these follow the
 * column order of Properties. Attached entities receive the DaoSession, and a lazily built, shared
 * query lists the rows whose ORDER_LINE_ITEM_SHIPMENT_INFO_ID equals a given id.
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
 * DAO for table "ORDER_TRACKING_INFO" (greenDAO, generated form).
 */
public class OrderTrackingInfoDao extends AbstractDao<OrderTrackingInfo, Long> {

    /**
     * createTable and dropTable repeat this name inside their SQL text, so a rename must change
     * them as well.
     */
    public static final String TABLENAME = "ORDER_TRACKING_INFO";

    /**
     * Properties of entity OrderTrackingInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset in readEntity and one less than the bind index in
         * bindValues; id is the primary key, held in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Status = new Property(1, String.class, "status", false, "STATUS");
        /**
         * Integer property stored in an INTEGER column; it is bound with bindLong and read back
         * with getInt.
         */
        public final static Property Quantity = new Property(2, Integer.class, "quantity", false, "QUANTITY");
        public final static Property TrackingId = new Property(3, String.class, "trackingId", false, "TRACKING_ID");
        public final static Property TrackingUrl = new Property(4, String.class, "trackingUrl", false, "TRACKING_URL");
        public final static Property FulfillmentMethod = new Property(5, String.class, "fulfillmentMethod", false, "FULFILLMENT_METHOD");
        public final static Property FulfillmentCarrierId = new Property(6, String.class, "fulfillmentCarrierId", false, "FULFILLMENT_CARRIER_ID");
        public final static Property CarrierShipmentMethod = new Property(7, String.class, "carrierShipmentMethod", false, "CARRIER_SHIPMENT_METHOD");
        public final static Property EstimatedDeliveryDate = new Property(8, String.class, "estimatedDeliveryDate", false, "ESTIMATED_DELIVERY_DATE");
        public final static Property StatusTimestamp = new Property(9, String.class, "statusTimestamp", false, "STATUS_TIMESTAMP");
        /**
         * A plain TEXT column named KEY, separate from the primary key, which is id.
         */
        public final static Property Key = new Property(10, String.class, "key", false, "KEY");
        public final static Property LastUpdateTime = new Property(11, String.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
        public final static Property RtcInitiatedDate = new Property(12, String.class, "rtcInitiatedDate", false, "RTC_INITIATED_DATE");
        /**
         * Holds another row's id as a Long; no query in this DAO filters on it.
         */
        public final static Property OrderTrackingWeightId = new Property(13, Long.class, "orderTrackingWeightId", false, "ORDER_TRACKING_WEIGHT_ID");
        /**
         * Foreign key used by _queryOrderLineItemShipmentInfo_Shipment.
         */
        public final static Property OrderLineItemShipmentInfoId = new Property(14, Long.class, "orderLineItemShipmentInfoId", false, "ORDER_LINE_ITEM_SHIPMENT_INFO_ID");
    }

    /**
     * Null if the one-argument constructor was used, in which case attachEntity passes null to
     * entities.
     */
    private DaoSession daoSession;

    /**
     * Cached once built and shared by all threads; see _queryOrderLineItemShipmentInfo_Shipment.
     */
    private Query<OrderTrackingInfo> orderLineItemShipmentInfo_ShipmentQuery;

    public OrderTrackingInfoDao(DaoConfig config) {
        super(config);
    }

    public OrderTrackingInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the ordinals: column N is bound at index N+1 and read at
        // offset+N, so STATUS has bind index 2 and cursor offset 1.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRACKING_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"STATUS\" TEXT," + // 1: status
                "\"QUANTITY\" INTEGER," + // 2: quantity
                "\"TRACKING_ID\" TEXT," + // 3: trackingId
                "\"TRACKING_URL\" TEXT," + // 4: trackingUrl
                "\"FULFILLMENT_METHOD\" TEXT," + // 5: fulfillmentMethod
                "\"FULFILLMENT_CARRIER_ID\" TEXT," + // 6: fulfillmentCarrierId
                "\"CARRIER_SHIPMENT_METHOD\" TEXT," + // 7: carrierShipmentMethod
                "\"ESTIMATED_DELIVERY_DATE\" TEXT," + // 8: estimatedDeliveryDate
                "\"STATUS_TIMESTAMP\" TEXT," + // 9: statusTimestamp
                "\"KEY\" TEXT," + // 10: key
                "\"LAST_UPDATE_TIME\" TEXT," + // 11: lastUpdateTime
                "\"RTC_INITIATED_DATE\" TEXT," + // 12: rtcInitiatedDate
                "\"ORDER_TRACKING_WEIGHT_ID\" INTEGER," + // 13: orderTrackingWeightId
                "\"ORDER_LINE_ITEM_SHIPMENT_INFO_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRACKING_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTrackingInfo entity) {
        // Reused statements keep old bindings; clearing first means a null field goes in as NULL
        // rather than as the value of the last entity bound.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so SQLite assigns a new key on insert.
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(2, status_);
        }

        // quantity is an Integer; bindLong widens it, so 3 is stored as the integer 3.
        Integer quantity_ = entity.getQuantity();
        if (quantity_ != null) {
            stmt.bindLong(3, quantity_);
        }

        String trackingId_ = entity.getTrackingId();
        if (trackingId_ != null) {
            stmt.bindString(4, trackingId_);
        }

        String trackingUrl_ = entity.getTrackingUrl();
        if (trackingUrl_ != null) {
            stmt.bindString(5, trackingUrl_);
        }

        String fulfillmentMethod_ = entity.getFulfillmentMethod();
        if (fulfillmentMethod_ != null) {
            stmt.bindString(6, fulfillmentMethod_);
        }

        String fulfillmentCarrierId_ = entity.getFulfillmentCarrierId();
        if (fulfillmentCarrierId_ != null) {
            stmt.bindString(7, fulfillmentCarrierId_);
        }

        String carrierShipmentMethod_ = entity.getCarrierShipmentMethod();
        if (carrierShipmentMethod_ != null) {
            stmt.bindString(8, carrierShipmentMethod_);
        }

        String estimatedDeliveryDate_ = entity.getEstimatedDeliveryDate();
        if (estimatedDeliveryDate_ != null) {
            stmt.bindString(9, estimatedDeliveryDate_);
        }

        String statusTimestamp_ = entity.getStatusTimestamp();
        if (statusTimestamp_ != null) {
            stmt.bindString(10, statusTimestamp_);
        }

        // Bound at index 11, matching ordinal 10 of KEY; this is not the row's primary key.
        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(11, key_);
        }

        String lastUpdateTime_ = entity.getLastUpdateTime();
        if (lastUpdateTime_ != null) {
            stmt.bindString(12, lastUpdateTime_);
        }

        String rtcInitiatedDate_ = entity.getRtcInitiatedDate();
        if (rtcInitiatedDate_ != null) {
            stmt.bindString(13, rtcInitiatedDate_);
        }

        Long orderTrackingWeightId_ = entity.getOrderTrackingWeightId();
        if (orderTrackingWeightId_ != null) {
            stmt.bindLong(14, orderTrackingWeightId_);
        }

        // The last parameter, 15, matches ordinal 14; a null here leaves the shipment link column
        // NULL.
        Long orderLineItemShipmentInfoId_ = entity.getOrderLineItemShipmentInfoId();
        if (orderLineItemShipmentInfoId_ != null) {
            stmt.bindLong(15, orderLineItemShipmentInfoId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTrackingInfo entity) {
        // Mirror of the overload above for the platform SQLiteStatement; both must bind the same
        // fields at the same indexes.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(2, status_);
        }

        Integer quantity_ = entity.getQuantity();
        if (quantity_ != null) {
            stmt.bindLong(3, quantity_);
        }

        String trackingId_ = entity.getTrackingId();
        if (trackingId_ != null) {
            stmt.bindString(4, trackingId_);
        }

        String trackingUrl_ = entity.getTrackingUrl();
        if (trackingUrl_ != null) {
            stmt.bindString(5, trackingUrl_);
        }

        String fulfillmentMethod_ = entity.getFulfillmentMethod();
        if (fulfillmentMethod_ != null) {
            stmt.bindString(6, fulfillmentMethod_);
        }

        String fulfillmentCarrierId_ = entity.getFulfillmentCarrierId();
        if (fulfillmentCarrierId_ != null) {
            stmt.bindString(7, fulfillmentCarrierId_);
        }

        String carrierShipmentMethod_ = entity.getCarrierShipmentMethod();
        if (carrierShipmentMethod_ != null) {
            stmt.bindString(8, carrierShipmentMethod_);
        }

        String estimatedDeliveryDate_ = entity.getEstimatedDeliveryDate();
        if (estimatedDeliveryDate_ != null) {
            stmt.bindString(9, estimatedDeliveryDate_);
        }

        String statusTimestamp_ = entity.getStatusTimestamp();
        if (statusTimestamp_ != null) {
            stmt.bindString(10, statusTimestamp_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(11, key_);
        }

        String lastUpdateTime_ = entity.getLastUpdateTime();
        if (lastUpdateTime_ != null) {
            stmt.bindString(12, lastUpdateTime_);
        }

        String rtcInitiatedDate_ = entity.getRtcInitiatedDate();
        if (rtcInitiatedDate_ != null) {
            stmt.bindString(13, rtcInitiatedDate_);
        }

        Long orderTrackingWeightId_ = entity.getOrderTrackingWeightId();
        if (orderTrackingWeightId_ != null) {
            stmt.bindLong(14, orderTrackingWeightId_);
        }

        Long orderLineItemShipmentInfoId_ = entity.getOrderLineItemShipmentInfoId();
        if (orderLineItemShipmentInfoId_ != null) {
            stmt.bindLong(15, orderLineItemShipmentInfoId_);
        }
    }

    @Override
    protected final void attachEntity(OrderTrackingInfo entity) {
        // Base class bookkeeping runs before the entity receives the session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key at offset plus 0, and returns null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTrackingInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity from 15 consecutive columns starting at offset; for offset 5, quantity
        // comes from column 7 and orderLineItemShipmentInfoId from column 19. Every NULL column
        // becomes a Java null.
        OrderTrackingInfo entity = new OrderTrackingInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // quantity
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // trackingId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // trackingUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fulfillmentMethod
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fulfillmentCarrierId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // carrierShipmentMethod
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // estimatedDeliveryDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // statusTimestamp
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // key
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lastUpdateTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // rtcInitiatedDate
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // orderTrackingWeightId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // orderLineItemShipmentInfoId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTrackingInfo entity, int offset) {
        // Refills an existing entity in place; every field is overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getInt matches the Integer type of quantity.
        entity.setQuantity(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTrackingId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTrackingUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFulfillmentMethod(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFulfillmentCarrierId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCarrierShipmentMethod(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEstimatedDeliveryDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatusTimestamp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKey(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLastUpdateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRtcInitiatedDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOrderTrackingWeightId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setOrderLineItemShipmentInfoId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTrackingInfo entity, long rowId) {
        // Copies the row id that SQLite assigned back into the entity, so a later update or delete
        // finds the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTrackingInfo entity) {
        // Null-safe: a null entity has a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTrackingInfo entity) {
        // Requires a non-null entity; returns false until an id is set or assigned by an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows updates to this table's rows.
        return true;
    }

    /** Internal query to resolve the "shipment" to-many relationship of OrderLineItemShipmentInfo. */
    public List<OrderTrackingInfo> _queryOrderLineItemShipmentInfo_Shipment(Long orderLineItemShipmentInfoId) {
        // Only the one-time build is synchronized; once built, the field is read without further
        // locking.
        synchronized (this) {
            if (orderLineItemShipmentInfo_ShipmentQuery == null) {
                QueryBuilder<OrderTrackingInfo> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which setParameter below replaces on
                // each call.
                queryBuilder.where(Properties.OrderLineItemShipmentInfoId.eq(null));
                orderLineItemShipmentInfo_ShipmentQuery = queryBuilder.build();
            }
        }
        // A per-thread copy of the cached query, so the parameter set next is not seen by other
        // threads.
        Query<OrderTrackingInfo> query = orderLineItemShipmentInfo_ShipmentQuery.forCurrentThread();
        query.setParameter(0, orderLineItemShipmentInfoId);
        // Returns every row pointing at that shipment id, loaded at once, or an empty list if none
        // match.
        return query.list();
    }

}
