/*
 * Maps OrderTradeInLabel objects to and from the ORDER_TRADE_IN_LABEL table for greenDAO's
 * AbstractDao. The base class drives it: bindValues fills insert and update statements, readEntity
 * and readKey decode cursor rows, updateKeyAfterInsert copies the generated row id back, and
 * attachEntity hands the session to each entity it manages. Column order is shared by Properties
 * ordinals, the CREATE TABLE text, the bind positions (ordinal plus 1) and the cursor offsets
 * (offset plus ordinal), so all four must change together.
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
 * DAO for table "ORDER_TRADE_IN_LABEL" (greenDAO, generated form).
 */
public class OrderTradeInLabelDao extends AbstractDao<OrderTradeInLabel, Long> {

    public static final String TABLENAME = "ORDER_TRADE_IN_LABEL";

    /**
     * Properties of entity OrderTradeInLabel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It must match the column's position in
         * createTable and in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LabelGeneratedDate = new Property(1, String.class, "labelGeneratedDate", false, "LABEL_GENERATED_DATE");
        public final static Property OrderTradeInLabelToOrderTrackingInfoId = new Property(2, Long.class, "orderTradeInLabelToOrderTrackingInfoId", false, "ORDER_TRADE_IN_LABEL_TO_ORDER_TRACKING_INFO_ID");
        public final static Property ShipByDate = new Property(3, String.class, "shipByDate", false, "SHIP_BY_DATE");
        public final static Property ShipmentId = new Property(4, String.class, "shipmentId", false, "SHIPMENT_ID");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
    }

    private DaoSession daoSession;


    public OrderTradeInLabelDao(DaoConfig config) {
        super(config);
    }

    public OrderTradeInLabelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, this emits CREATE TABLE IF NOT EXISTS, so a call on an existing
        // table does nothing instead of failing. The link column is a plain INTEGER with no
        // foreign-key constraint.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRADE_IN_LABEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"LABEL_GENERATED_DATE\" TEXT," + // 1: labelGeneratedDate
                "\"ORDER_TRADE_IN_LABEL_TO_ORDER_TRACKING_INFO_ID\" INTEGER," + // 2: orderTradeInLabelToOrderTrackingInfoId
                "\"SHIP_BY_DATE\" TEXT," + // 3: shipByDate
                "\"SHIPMENT_ID\" TEXT," + // 4: shipmentId
                "\"STATUS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRADE_IN_LABEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTradeInLabel entity) {
        // Clearing first matters because null fields are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // SQLite bind indexes start at 1, so column ordinal 0 binds at 1. A null id stays
            // unbound, and SQLite then assigns a new rowid to this INTEGER PRIMARY KEY.
            stmt.bindLong(1, id_);
        }

        String labelGeneratedDate_ = entity.getLabelGeneratedDate();
        if (labelGeneratedDate_ != null) {
            stmt.bindString(2, labelGeneratedDate_);
        }

        Long orderTradeInLabelToOrderTrackingInfoId_ = entity.getOrderTradeInLabelToOrderTrackingInfoId();
        if (orderTradeInLabelToOrderTrackingInfoId_ != null) {
            stmt.bindLong(3, orderTradeInLabelToOrderTrackingInfoId_);
        }

        String shipByDate_ = entity.getShipByDate();
        if (shipByDate_ != null) {
            stmt.bindString(4, shipByDate_);
        }

        String shipmentId_ = entity.getShipmentId();
        if (shipmentId_ != null) {
            stmt.bindString(5, shipmentId_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(6, status_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTradeInLabel entity) {
        // Same bindings as the DatabaseStatement overload, for statements that use the Android
        // SQLite API directly. Both must keep the same order.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String labelGeneratedDate_ = entity.getLabelGeneratedDate();
        if (labelGeneratedDate_ != null) {
            stmt.bindString(2, labelGeneratedDate_);
        }

        Long orderTradeInLabelToOrderTrackingInfoId_ = entity.getOrderTradeInLabelToOrderTrackingInfoId();
        if (orderTradeInLabelToOrderTrackingInfoId_ != null) {
            stmt.bindLong(3, orderTradeInLabelToOrderTrackingInfoId_);
        }

        String shipByDate_ = entity.getShipByDate();
        if (shipByDate_ != null) {
            stmt.bindString(4, shipByDate_);
        }

        String shipmentId_ = entity.getShipmentId();
        if (shipmentId_ != null) {
            stmt.bindString(5, shipmentId_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(6, status_);
        }
    }

    @Override
    protected final void attachEntity(OrderTradeInLabel entity) {
        super.attachEntity(entity);
        // Gives each entity this DAO's session so its relation getters and active-record methods
        // work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset. The offset is
        // non-zero when the row sits after other columns in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTradeInLabel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from six consecutive columns. With offset 0, id is read from column
        // 0 and status from column 5; with offset 3, they come from columns 3 and 8. NULL columns
        // become null fields.
        OrderTradeInLabel entity = new OrderTradeInLabel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // labelGeneratedDate
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // orderTradeInLabelToOrderTrackingInfoId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shipByDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shipmentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTradeInLabel entity, int offset) {
        // Overwrites an existing object's fields in place, as a refresh does. The relation lists
        // the entity may have cached are left untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabelGeneratedDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderTradeInLabelToOrderTrackingInfoId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setShipByDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShipmentId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTradeInLabel entity, long rowId) {
        // After an insert, writes SQLite's row id into the entity. For example, inserting with a
        // null id that SQLite numbers 12 leaves getId() returning 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTradeInLabel entity) {
        // A null entity gives a null key here, while hasKey below calls getId directly.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTradeInLabel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class perform updates and refreshes on these entities.
        return true;
    }

}
