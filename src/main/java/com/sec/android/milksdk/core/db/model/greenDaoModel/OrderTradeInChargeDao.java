/*
 * Maps OrderTradeInCharge objects to the nine-column ORDER_TRADE_IN_CHARGE table for greenDAO's
 * AbstractDao. bindValues writes fields by 1-based parameter index, readKey and readEntity read
 * them back at cursor offset plus the property ordinal, and updateKeyAfterInsert copies SQLite's
 * row id into the entity. Booleans travel as integers: true and false are bound as 1 and 0 and
 * read back as nonzero or zero. Only chargebackAmountId refers to another table; this DAO stores
 * it as a plain integer and the entity resolves the Currency itself. attachEntity hands each
 * attached entity the session, which its relation and active methods need.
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
 * DAO for table "ORDER_TRADE_IN_CHARGE" (greenDAO, generated form).
 */
public class OrderTradeInChargeDao extends AbstractDao<OrderTradeInCharge, Long> {

    public static final String TABLENAME = "ORDER_TRADE_IN_CHARGE";

    /**
     * Properties of entity OrderTradeInCharge.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor column past the offset and, plus one, the bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChargebackAmountId = new Property(1, Long.class, "chargebackAmountId", false, "CHARGEBACK_AMOUNT_ID");
        public final static Property ChargebackCompletedDate = new Property(2, String.class, "chargebackCompletedDate", false, "CHARGEBACK_COMPLETED_DATE");
        /**
         * The column name CHARGEBACK_DRORDER_ID must match createTable exactly, since QueryBuilder
         * conditions on this Property use it.
         */
        public final static Property ChargebackDROrderId = new Property(3, String.class, "chargebackDROrderId", false, "CHARGEBACK_DRORDER_ID");
        public final static Property ChargebackFailReason = new Property(4, String.class, "chargebackFailReason", false, "CHARGEBACK_FAIL_REASON");
        public final static Property ChargebackFailedDate = new Property(5, String.class, "chargebackFailedDate", false, "CHARGEBACK_FAILED_DATE");
        public final static Property ChargebackInitiatedDate = new Property(6, String.class, "chargebackInitiatedDate", false, "CHARGEBACK_INITIATED_DATE");
        public final static Property ChargebackPoId = new Property(7, String.class, "chargebackPoId", false, "CHARGEBACK_PO_ID");
        /**
         * Declared Boolean but stored in an INTEGER column.
         */
        public final static Property IsPastShipDate = new Property(8, Boolean.class, "isPastShipDate", false, "IS_PAST_SHIP_DATE");
    }

    /**
     * Kept so attachEntity can pass the session on. It is null when the DAO is built with the
     * one-argument constructor, and entities are then left detached.
     */
    private DaoSession daoSession;


    public OrderTradeInChargeDao(DaoConfig config) {
        super(config);
    }

    public OrderTradeInChargeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating over an existing table is not an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals and the readEntity offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRADE_IN_CHARGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CHARGEBACK_AMOUNT_ID\" INTEGER," + // 1: chargebackAmountId
                "\"CHARGEBACK_COMPLETED_DATE\" TEXT," + // 2: chargebackCompletedDate
                "\"CHARGEBACK_DRORDER_ID\" TEXT," + // 3: chargebackDROrderId
                "\"CHARGEBACK_FAIL_REASON\" TEXT," + // 4: chargebackFailReason
                "\"CHARGEBACK_FAILED_DATE\" TEXT," + // 5: chargebackFailedDate
                "\"CHARGEBACK_INITIATED_DATE\" TEXT," + // 6: chargebackInitiatedDate
                "\"CHARGEBACK_PO_ID\" TEXT," + // 7: chargebackPoId
                "\"IS_PAST_SHIP_DATE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRADE_IN_CHARGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTradeInCharge entity) {
        // Clears values left by a previous entity on a reused statement. Each null field below
        // skips its bind, and the clear makes it write NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long chargebackAmountId_ = entity.getChargebackAmountId();
        if (chargebackAmountId_ != null) {
            // The Currency key is bound as a plain integer; nothing here checks that the row
            // exists.
            stmt.bindLong(2, chargebackAmountId_);
        }

        String chargebackCompletedDate_ = entity.getChargebackCompletedDate();
        if (chargebackCompletedDate_ != null) {
            stmt.bindString(3, chargebackCompletedDate_);
        }

        String chargebackDROrderId_ = entity.getChargebackDROrderId();
        if (chargebackDROrderId_ != null) {
            stmt.bindString(4, chargebackDROrderId_);
        }

        String chargebackFailReason_ = entity.getChargebackFailReason();
        if (chargebackFailReason_ != null) {
            stmt.bindString(5, chargebackFailReason_);
        }

        String chargebackFailedDate_ = entity.getChargebackFailedDate();
        if (chargebackFailedDate_ != null) {
            stmt.bindString(6, chargebackFailedDate_);
        }

        String chargebackInitiatedDate_ = entity.getChargebackInitiatedDate();
        if (chargebackInitiatedDate_ != null) {
            stmt.bindString(7, chargebackInitiatedDate_);
        }

        String chargebackPoId_ = entity.getChargebackPoId();
        if (chargebackPoId_ != null) {
            stmt.bindString(8, chargebackPoId_);
        }

        Boolean isPastShipDate_ = entity.getIsPastShipDate();
        if (isPastShipDate_ != null) {
            // Example: Boolean.TRUE binds 1 and FALSE binds 0; null binds nothing and leaves the
            // column NULL.
            stmt.bindLong(9, isPastShipDate_ ? 1L : 0L);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTradeInCharge entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long chargebackAmountId_ = entity.getChargebackAmountId();
        if (chargebackAmountId_ != null) {
            stmt.bindLong(2, chargebackAmountId_);
        }

        String chargebackCompletedDate_ = entity.getChargebackCompletedDate();
        if (chargebackCompletedDate_ != null) {
            stmt.bindString(3, chargebackCompletedDate_);
        }

        String chargebackDROrderId_ = entity.getChargebackDROrderId();
        if (chargebackDROrderId_ != null) {
            stmt.bindString(4, chargebackDROrderId_);
        }

        String chargebackFailReason_ = entity.getChargebackFailReason();
        if (chargebackFailReason_ != null) {
            stmt.bindString(5, chargebackFailReason_);
        }

        String chargebackFailedDate_ = entity.getChargebackFailedDate();
        if (chargebackFailedDate_ != null) {
            stmt.bindString(6, chargebackFailedDate_);
        }

        String chargebackInitiatedDate_ = entity.getChargebackInitiatedDate();
        if (chargebackInitiatedDate_ != null) {
            stmt.bindString(7, chargebackInitiatedDate_);
        }

        String chargebackPoId_ = entity.getChargebackPoId();
        if (chargebackPoId_ != null) {
            stmt.bindString(8, chargebackPoId_);
        }

        Boolean isPastShipDate_ = entity.getIsPastShipDate();
        if (isPastShipDate_ != null) {
            stmt.bindLong(9, isPastShipDate_ ? 1L : 0L);
        }
    }

    @Override
    protected final void attachEntity(OrderTradeInCharge entity) {
        super.attachEntity(entity);
        // Passing the session here is what lets the entity resolve chargebackAmount and use
        // delete, refresh and update.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, and offset is where that block
        // starts, so offset 0 gives column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTradeInCharge readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset through offset+8, one per constructor argument
        // in Properties order. Each NULL column becomes a Java null.
        OrderTradeInCharge entity = new OrderTradeInCharge( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // chargebackAmountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chargebackCompletedDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chargebackDROrderId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chargebackFailReason
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chargebackFailedDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chargebackInitiatedDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // chargebackPoId
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // isPastShipDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTradeInCharge entity, int offset) {
        // The in-place form the base DAO uses to reload an existing object, as refresh does. It
        // overwrites every field, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChargebackAmountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setChargebackCompletedDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChargebackDROrderId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChargebackFailReason(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChargebackFailedDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChargebackInitiatedDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChargebackPoId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // A stored 1 reads as true and 0 as false; getShort(...) != 0 treats any nonzero value as
        // true.
        entity.setIsPastShipDate(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTradeInCharge entity, long rowId) {
        // Called after insert with SQLite's row id. Since _id is INTEGER PRIMARY KEY the row id is
        // the key, and writing it back lets the entity's update and delete find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTradeInCharge entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTradeInCharge entity) {
        // An entity with a null id counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
