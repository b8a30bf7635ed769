/*
 * Maps ShippingStatus objects to rows of the SHIPPING_STATUS table through greenDAO's AbstractDao.
 * Each Properties entry pairs a field with an ordinal and a column name, and three places must
 * agree on that order. The CREATE TABLE column order is one. Statement parameter indexes, which
 * are ordinal plus one, are another. Cursor positions, which are offset plus ordinal, are the
 * third. On insert, a null id lets SQLite pick the row id, which updateKeyAfterInsert copies back
 * into the entity. The framework later uses getKey and hasKey to recognise that entity.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHIPPING_STATUS".
 */
public class ShippingStatusDao extends AbstractDao<ShippingStatus, Long> {

    public static final String TABLENAME = "SHIPPING_STATUS";

    /** Properties of entity ShippingStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is set only here. The ordinal 0 means this column is bound at
         * parameter 1 and read at cursor offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FufillmentShippingMethodName = new Property(1, String.class, "FufillmentShippingMethodName", false, "FUFILLMENT_SHIPPING_METHOD_NAME");
        public final static Property DeliveryDate = new Property(2, String.class, "deliveryDate", false, "DELIVERY_DATE");
        public final static Property FufillmentCarrierId = new Property(3, String.class, "fufillmentCarrierId", false, "FUFILLMENT_CARRIER_ID");
        public final static Property TrackingNumber = new Property(4, String.class, "trackingNumber", false, "TRACKING_NUMBER");
        public final static Property TrackingUrl = new Property(5, String.class, "trackingUrl", false, "TRACKING_URL");
        public final static Property Quantity = new Property(6, String.class, "Quantity", false, "QUANTITY");
    }


    public ShippingStatusDao(DaoConfig config) {
        super(config);
    }
    
    public ShippingStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false the prefix is empty, so CREATE fails on an existing table. The
        // same prefix is reused for the index statement below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in Properties ordinal order because readEntity and readKey read by
        // position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"SHIPPING_STATUS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FUFILLMENT_SHIPPING_METHOD_NAME\" TEXT," + // 1: FufillmentShippingMethodName
                "\"DELIVERY_DATE\" TEXT," + // 2: deliveryDate
                "\"FUFILLMENT_CARRIER_ID\" TEXT," + // 3: fufillmentCarrierId
                "\"TRACKING_NUMBER\" TEXT," + // 4: trackingNumber
                "\"TRACKING_URL\" TEXT," + // 5: trackingUrl
                "\"QUANTITY\" TEXT);"); // 6: Quantity
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHIPPING_STATUS__id" +
                " ON \"SHIPPING_STATUS\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHIPPING_STATUS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ShippingStatus entity) {
        // Clearing first stops a reused compiled statement from keeping the previous entity's
        // values. A field skipped below because it is null is then bound as SQL NULL, since
        // unbound parameters default to NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL. On insert into an INTEGER PRIMARY KEY column,
            // SQLite then assigns the next row id.
            stmt.bindLong(1, id);
        }
 
        String FufillmentShippingMethodName = entity.getFufillmentShippingMethodName();
        if (FufillmentShippingMethodName != null) {
            stmt.bindString(2, FufillmentShippingMethodName);
        }
 
        String deliveryDate = entity.getDeliveryDate();
        if (deliveryDate != null) {
            stmt.bindString(3, deliveryDate);
        }
 
        String fufillmentCarrierId = entity.getFufillmentCarrierId();
        if (fufillmentCarrierId != null) {
            stmt.bindString(4, fufillmentCarrierId);
        }
 
        String trackingNumber = entity.getTrackingNumber();
        if (trackingNumber != null) {
            stmt.bindString(5, trackingNumber);
        }
 
        String trackingUrl = entity.getTrackingUrl();
        if (trackingUrl != null) {
            stmt.bindString(6, trackingUrl);
        }
 
        String Quantity = entity.getQuantity();
        if (Quantity != null) {
            stmt.bindString(7, Quantity);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShippingStatus entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. Both
        // overloads must change together when a column is added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String FufillmentShippingMethodName = entity.getFufillmentShippingMethodName();
        if (FufillmentShippingMethodName != null) {
            stmt.bindString(2, FufillmentShippingMethodName);
        }
 
        String deliveryDate = entity.getDeliveryDate();
        if (deliveryDate != null) {
            stmt.bindString(3, deliveryDate);
        }
 
        String fufillmentCarrierId = entity.getFufillmentCarrierId();
        if (fufillmentCarrierId != null) {
            stmt.bindString(4, fufillmentCarrierId);
        }
 
        String trackingNumber = entity.getTrackingNumber();
        if (trackingNumber != null) {
            stmt.bindString(5, trackingNumber);
        }
 
        String trackingUrl = entity.getTrackingUrl();
        if (trackingUrl != null) {
            stmt.bindString(6, trackingUrl);
        }
 
        String Quantity = entity.getQuantity();
        if (Quantity != null) {
            stmt.bindString(7, Quantity);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset. A NULL _id yields null rather than 0,
        // because getLong would return 0 for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShippingStatus readEntity(Cursor cursor, int offset) {
        // Every column is null-checked before reading, so NULL text stays null rather than
        // becoming an empty value. For example, with offset 3, Quantity comes from cursor column
        // 9.
        ShippingStatus entity = new ShippingStatus(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FufillmentShippingMethodName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deliveryDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fufillmentCarrierId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // trackingNumber
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // trackingUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // Quantity
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShippingStatus entity, int offset) {
        // Refills an existing object in place rather than allocating a new one, using the same
        // positions as the constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFufillmentShippingMethodName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeliveryDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFufillmentCarrierId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTrackingNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTrackingUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuantity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShippingStatus entity, long rowId) {
        // The row id returned by the insert becomes the entity's id. Later getKey and hasKey calls
        // on this same object therefore see a key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShippingStatus entity) {
        // Null-safe, unlike hasKey below, which dereferences entity and throws
        // NullPointerException on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ShippingStatus entity) {
        return entity.getId() != null;
    }

}
