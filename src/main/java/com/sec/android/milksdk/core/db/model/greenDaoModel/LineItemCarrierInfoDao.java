/*
 * Maps LineItemCarrierInfo objects to the LINE_ITEM_CARRIER_INFO SQLite table for greenDAO's
 * AbstractDao. The Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes
 * and the cursor offsets all describe the same ten columns in the same order. Adding or moving a
 * field therefore means changing all of them together. Writes go through bindValues, reads go
 * through readKey and the two readEntity methods, and attachEntity hands this DAO's session to
 * each entity so its lazy relation and active-entity methods work. Two cached, parameterised
 * queries list the rows that belong to one purchase order or one shopping-cart submission payload.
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
 * DAO for table "LINE_ITEM_CARRIER_INFO" (greenDAO, generated form).
 */
public class LineItemCarrierInfoDao extends AbstractDao<LineItemCarrierInfo, Long> {

    /**
     * createTable and dropTable write this name literally instead of using the constant, so a
     * rename must touch all three.
     */
    public static final String TABLENAME = "LINE_ITEM_CARRIER_INFO";

    /**
     * Properties of entity LineItemCarrierInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag mark the _id column. Each ordinal must equal the
         * column's position in createTable and its cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property LineItemCarrierInfoActivationStatus = new Property(2, String.class, "lineItemCarrierInfoActivationStatus", false, "LINE_ITEM_CARRIER_INFO_ACTIVATION_STATUS");
        public final static Property LineItemCarrierInfoCarrierDataPlan = new Property(3, String.class, "lineItemCarrierInfoCarrierDataPlan", false, "LINE_ITEM_CARRIER_INFO_CARRIER_DATA_PLAN");
        public final static Property LineItemCarrierInfoCarrierLineItemReferenceId = new Property(4, String.class, "lineItemCarrierInfoCarrierLineItemReferenceId", false, "LINE_ITEM_CARRIER_INFO_CARRIER_LINE_ITEM_REFERENCE_ID");
        public final static Property LineItemCarrierInfoCarrierReferenceId = new Property(5, String.class, "lineItemCarrierInfoCarrierReferenceId", false, "LINE_ITEM_CARRIER_INFO_CARRIER_REFERENCE_ID");
        public final static Property LineItemCarrierInfoDeviceCarrier = new Property(6, String.class, "lineItemCarrierInfoDeviceCarrier", false, "LINE_ITEM_CARRIER_INFO_DEVICE_CARRIER");
        /**
         * Shows the index mapping for one column: ordinal 7 is read at cursor offset+7 and bound
         * at statement index 8, because SQLite bind indexes start at 1.
         */
        public final static Property MonthlyPriceId = new Property(7, Long.class, "monthlyPriceId", false, "MONTHLY_PRICE_ID");
        public final static Property PurchaseOrderId = new Property(8, Long.class, "purchaseOrderId", false, "PURCHASE_ORDER_ID");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(9, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
    }

    /**
     * This session is given to each attached entity. It stays null when the one-argument
     * constructor is used, and entities attached by such a DAO remain detached.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and then reused; synchronized(this) guards the build in the method
     * that creates it.
     */
    private Query<LineItemCarrierInfo> purchaseOrder_CarrierinfoListQuery;
    private Query<LineItemCarrierInfo> shoppingCartSubmissionPayload_CarrierInfoQuery;

    public LineItemCarrierInfoDao(DaoConfig config) {
        super(config);
    }

    public LineItemCarrierInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The relation ids are plain INTEGER columns with no foreign-key constraint, so the
        // database itself does not check that the referenced rows exist.
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_ITEM_CARRIER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"LINE_ITEM_CARRIER_INFO_ACTIVATION_STATUS\" TEXT," + // 2: lineItemCarrierInfoActivationStatus
                "\"LINE_ITEM_CARRIER_INFO_CARRIER_DATA_PLAN\" TEXT," + // 3: lineItemCarrierInfoCarrierDataPlan
                "\"LINE_ITEM_CARRIER_INFO_CARRIER_LINE_ITEM_REFERENCE_ID\" TEXT," + // 4: lineItemCarrierInfoCarrierLineItemReferenceId
                "\"LINE_ITEM_CARRIER_INFO_CARRIER_REFERENCE_ID\" TEXT," + // 5: lineItemCarrierInfoCarrierReferenceId
                "\"LINE_ITEM_CARRIER_INFO_DEVICE_CARRIER\" TEXT," + // 6: lineItemCarrierInfoDeviceCarrier
                "\"MONTHLY_PRICE_ID\" INTEGER," + // 7: monthlyPriceId
                "\"PURCHASE_ORDER_ID\" INTEGER," + // 8: purchaseOrderId
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table removes its data as well. With ifExists false, a missing table makes
        // the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_ITEM_CARRIER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineItemCarrierInfo entity) {
        // Clearing first matters because the statement is reused. A null field is skipped below,
        // and only the cleared binding makes that column store NULL instead of the previous
        // entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Leaving the id unbound stores NULL in _id, which lets SQLite assign a new rowid on
            // insert.
            stmt.bindLong(1, id_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(2, key_);
        }

        String lineItemCarrierInfoActivationStatus_ = entity.getLineItemCarrierInfoActivationStatus();
        if (lineItemCarrierInfoActivationStatus_ != null) {
            stmt.bindString(3, lineItemCarrierInfoActivationStatus_);
        }

        String lineItemCarrierInfoCarrierDataPlan_ = entity.getLineItemCarrierInfoCarrierDataPlan();
        if (lineItemCarrierInfoCarrierDataPlan_ != null) {
            stmt.bindString(4, lineItemCarrierInfoCarrierDataPlan_);
        }

        String lineItemCarrierInfoCarrierLineItemReferenceId_ = entity.getLineItemCarrierInfoCarrierLineItemReferenceId();
        if (lineItemCarrierInfoCarrierLineItemReferenceId_ != null) {
            stmt.bindString(5, lineItemCarrierInfoCarrierLineItemReferenceId_);
        }

        String lineItemCarrierInfoCarrierReferenceId_ = entity.getLineItemCarrierInfoCarrierReferenceId();
        if (lineItemCarrierInfoCarrierReferenceId_ != null) {
            stmt.bindString(6, lineItemCarrierInfoCarrierReferenceId_);
        }

        String lineItemCarrierInfoDeviceCarrier_ = entity.getLineItemCarrierInfoDeviceCarrier();
        if (lineItemCarrierInfoDeviceCarrier_ != null) {
            stmt.bindString(7, lineItemCarrierInfoDeviceCarrier_);
        }

        Long monthlyPriceId_ = entity.getMonthlyPriceId();
        if (monthlyPriceId_ != null) {
            stmt.bindLong(8, monthlyPriceId_);
        }

        Long purchaseOrderId_ = entity.getPurchaseOrderId();
        if (purchaseOrderId_ != null) {
            stmt.bindLong(9, purchaseOrderId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(10, shoppingCartSubmissionPayloadId_);
        }
    }

    /**
     * Uses the same column-to-index mapping as the DatabaseStatement overload, here for Android's
     * SQLiteStatement. The two overloads must stay identical, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LineItemCarrierInfo entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(2, key_);
        }

        String lineItemCarrierInfoActivationStatus_ = entity.getLineItemCarrierInfoActivationStatus();
        if (lineItemCarrierInfoActivationStatus_ != null) {
            stmt.bindString(3, lineItemCarrierInfoActivationStatus_);
        }

        String lineItemCarrierInfoCarrierDataPlan_ = entity.getLineItemCarrierInfoCarrierDataPlan();
        if (lineItemCarrierInfoCarrierDataPlan_ != null) {
            stmt.bindString(4, lineItemCarrierInfoCarrierDataPlan_);
        }

        String lineItemCarrierInfoCarrierLineItemReferenceId_ = entity.getLineItemCarrierInfoCarrierLineItemReferenceId();
        if (lineItemCarrierInfoCarrierLineItemReferenceId_ != null) {
            stmt.bindString(5, lineItemCarrierInfoCarrierLineItemReferenceId_);
        }

        String lineItemCarrierInfoCarrierReferenceId_ = entity.getLineItemCarrierInfoCarrierReferenceId();
        if (lineItemCarrierInfoCarrierReferenceId_ != null) {
            stmt.bindString(6, lineItemCarrierInfoCarrierReferenceId_);
        }

        String lineItemCarrierInfoDeviceCarrier_ = entity.getLineItemCarrierInfoDeviceCarrier();
        if (lineItemCarrierInfoDeviceCarrier_ != null) {
            stmt.bindString(7, lineItemCarrierInfoDeviceCarrier_);
        }

        Long monthlyPriceId_ = entity.getMonthlyPriceId();
        if (monthlyPriceId_ != null) {
            stmt.bindLong(8, monthlyPriceId_);
        }

        Long purchaseOrderId_ = entity.getPurchaseOrderId();
        if (purchaseOrderId_ != null) {
            stmt.bindLong(9, purchaseOrderId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(10, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void attachEntity(LineItemCarrierInfo entity) {
        super.attachEntity(entity);
        // Runs for each entity this DAO attaches. It gives the entity this DAO's session so that
        // getMonthlyPrice, delete, refresh and update can reach the database.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always in the first column of the row section that starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LineItemCarrierInfo readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a NULL value becomes null in the boxed field
        // instead of a number from getLong.
        LineItemCarrierInfo entity = new LineItemCarrierInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lineItemCarrierInfoActivationStatus
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lineItemCarrierInfoCarrierDataPlan
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lineItemCarrierInfoCarrierLineItemReferenceId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lineItemCarrierInfoCarrierReferenceId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lineItemCarrierInfoDeviceCarrier
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // monthlyPriceId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // purchaseOrderId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // shoppingCartSubmissionPayloadId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LineItemCarrierInfo entity, int offset) {
        // Overwrites every field of an existing object in place, as happens on refresh. Because
        // this goes through setMonthlyPriceId, a changed id makes the next getMonthlyPrice reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLineItemCarrierInfoActivationStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLineItemCarrierInfoCarrierDataPlan(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLineItemCarrierInfoCarrierLineItemReferenceId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLineItemCarrierInfoCarrierReferenceId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLineItemCarrierInfoDeviceCarrier(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMonthlyPriceId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPurchaseOrderId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(LineItemCarrierInfo entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, so SQLite's rowid is the key. Storing it back gives
        // the entity the id that later update and delete calls use to find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LineItemCarrierInfo entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineItemCarrierInfo entity) {
        // A null id means the entity has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this table can be updated in place.
        return true;
    }

    /** Internal query to resolve the "carrierinfoList" to-many relationship of PurchaseOrder. */
    public List<LineItemCarrierInfo> _queryPurchaseOrder_CarrierinfoList(Long purchaseOrderId) {
        synchronized (this) {
            // The null here is only a placeholder that marks parameter 0; each call supplies the
            // real id with setParameter.
            if (purchaseOrder_CarrierinfoListQuery == null) {
                QueryBuilder<LineItemCarrierInfo> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PurchaseOrderId.eq(null));
                purchaseOrder_CarrierinfoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not disturb another thread using the same cached query.
        Query<LineItemCarrierInfo> query = purchaseOrder_CarrierinfoListQuery.forCurrentThread();
        query.setParameter(0, purchaseOrderId);
        // Returns every row whose PURCHASE_ORDER_ID equals the given id.
        return query.list();
    }

    /** Internal query to resolve the "carrierInfo" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<LineItemCarrierInfo> _queryShoppingCartSubmissionPayload_CarrierInfo(Long shoppingCartSubmissionPayloadId) {
        // Follows the same lazy build-and-cache pattern as the purchase-order query, but filters
        // on SHOPPING_CART_SUBMISSION_PAYLOAD_ID.
        synchronized (this) {
            if (shoppingCartSubmissionPayload_CarrierInfoQuery == null) {
                QueryBuilder<LineItemCarrierInfo> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_CarrierInfoQuery = queryBuilder.build();
            }
        }
        Query<LineItemCarrierInfo> query = shoppingCartSubmissionPayload_CarrierInfoQuery.forCurrentThread();
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        return query.list();
    }

}
