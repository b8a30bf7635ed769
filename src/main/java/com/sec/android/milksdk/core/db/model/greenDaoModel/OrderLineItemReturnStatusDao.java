/*
 * Maps OrderLineItemReturnStatus objects to the ORDER_LINE_ITEM_RETURN_STATUS table for greenDAO's
 * AbstractDao, with a Long primary key. createTable and dropTable manage the 11-column schema.
 * bindValues writes entity fields to parameters 1 to 11, and the two readEntity methods read
 * cursor columns offset+0 to offset+10, all in the same order as Properties. partialReturnEligible
 * is stored as INTEGER 1 or 0 and read back as a Boolean. attachEntity passes this DAO's session
 * to each attached entity so that its own data operations work.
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
 * DAO for table "ORDER_LINE_ITEM_RETURN_STATUS" (greenDAO, generated form).
 */
public class OrderLineItemReturnStatusDao extends AbstractDao<OrderLineItemReturnStatus, Long> {

    /**
     * Table name without quotes; the SQL below quotes it.
     */
    public static final String TABLENAME = "ORDER_LINE_ITEM_RETURN_STATUS";

    /**
     * Properties of entity OrderLineItemReturnStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to column _id, which readKey reads and updateKeyAfterInsert fills.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ReturnInitiated = new Property(1, Integer.class, "returnInitiated", false, "RETURN_INITIATED");
        public final static Property Received = new Property(2, Integer.class, "received", false, "RECEIVED");
        public final static Property Returnable = new Property(3, Integer.class, "returnable", false, "RETURNABLE");
        public final static Property RefundSettled = new Property(4, Integer.class, "refundSettled", false, "REFUND_SETTLED");
        public final static Property InTransit = new Property(5, Integer.class, "inTransit", false, "IN_TRANSIT");
        /**
         * The only String among the first eight properties, so its bind and read calls use string
         * methods rather than long or int.
         */
        public final static Property LastReturnDate = new Property(6, String.class, "lastReturnDate", false, "LAST_RETURN_DATE");
        public final static Property NotReturnable = new Property(7, Integer.class, "notReturnable", false, "NOT_RETURNABLE");
        /**
         * A Boolean property with no boolean column type in SQLite; it is stored in an INTEGER
         * column as 1 or 0.
         */
        public final static Property PartialReturnEligible = new Property(8, Boolean.class, "partialReturnEligible", false, "PARTIAL_RETURN_ELIGIBLE");
        /**
         * key comes before detailedStatusId here, so its bind index is 10 and its cursor offset is
         * offset+9.
         */
        public final static Property Key = new Property(9, String.class, "key", false, "KEY");
        public final static Property DetailedStatusId = new Property(10, Long.class, "detailedStatusId", false, "DETAILED_STATUS_ID");
    }

    /**
     * Null when the one-argument constructor is used; entities attached by this DAO then receive a
     * null session.
     */
    private DaoSession daoSession;


    /**
     * With no session, entities this DAO attaches cannot resolve their own DAO.
     */
    public OrderLineItemReturnStatusDao(DaoConfig config) {
        super(config);
    }

    public OrderLineItemReturnStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when requested, so creating an existing table is then skipped instead
        // of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The _id INTEGER PRIMARY KEY column is the SQLite rowid, so inserting with it unbound
        // makes the database choose the id.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_LINE_ITEM_RETURN_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"RETURN_INITIATED\" INTEGER," + // 1: returnInitiated
                "\"RECEIVED\" INTEGER," + // 2: received
                "\"RETURNABLE\" INTEGER," + // 3: returnable
                "\"REFUND_SETTLED\" INTEGER," + // 4: refundSettled
                "\"IN_TRANSIT\" INTEGER," + // 5: inTransit
                "\"LAST_RETURN_DATE\" TEXT," + // 6: lastReturnDate
                "\"NOT_RETURNABLE\" INTEGER," + // 7: notReturnable
                "\"PARTIAL_RETURN_ELIGIBLE\" INTEGER," + // 8: partialReturnEligible
                "\"KEY\" TEXT," + // 9: key
                "\"DETAILED_STATUS_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS when requested, so dropping a missing table then succeeds without effect.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_LINE_ITEM_RETURN_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderLineItemReturnStatus entity) {
        // Clearing first makes every null field below become NULL on insert or update, instead of
        // keeping a value bound for an earlier entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Parameter indexes are 1-based, one more than the Property ordinal: id is 1 and
            // detailedStatusId is 11.
            stmt.bindLong(1, id_);
        }

        Integer returnInitiated_ = entity.getReturnInitiated();
        if (returnInitiated_ != null) {
            stmt.bindLong(2, returnInitiated_);
        }

        Integer received_ = entity.getReceived();
        if (received_ != null) {
            stmt.bindLong(3, received_);
        }

        Integer returnable_ = entity.getReturnable();
        if (returnable_ != null) {
            stmt.bindLong(4, returnable_);
        }

        Integer refundSettled_ = entity.getRefundSettled();
        if (refundSettled_ != null) {
            stmt.bindLong(5, refundSettled_);
        }

        Integer inTransit_ = entity.getInTransit();
        if (inTransit_ != null) {
            stmt.bindLong(6, inTransit_);
        }

        String lastReturnDate_ = entity.getLastReturnDate();
        if (lastReturnDate_ != null) {
            // lastReturnDate is bound as a string as it is, without being parsed or formatted.
            stmt.bindString(7, lastReturnDate_);
        }

        Integer notReturnable_ = entity.getNotReturnable();
        if (notReturnable_ != null) {
            stmt.bindLong(8, notReturnable_);
        }

        Boolean partialReturnEligible_ = entity.getPartialReturnEligible();
        if (partialReturnEligible_ != null) {
            // true is stored as 1 and false as 0; a null Boolean is left unbound and stored as
            // NULL.
            stmt.bindLong(9, partialReturnEligible_ ? 1L : 0L);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            // key goes to parameter 10 because it follows partialReturnEligible in the column
            // order.
            stmt.bindString(10, key_);
        }

        Long detailedStatusId_ = entity.getDetailedStatusId();
        if (detailedStatusId_ != null) {
            // The last column; a null detailedStatusId leaves parameter 11 unbound.
            stmt.bindLong(11, detailedStatusId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderLineItemReturnStatus entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Integer returnInitiated_ = entity.getReturnInitiated();
        if (returnInitiated_ != null) {
            stmt.bindLong(2, returnInitiated_);
        }

        Integer received_ = entity.getReceived();
        if (received_ != null) {
            stmt.bindLong(3, received_);
        }

        Integer returnable_ = entity.getReturnable();
        if (returnable_ != null) {
            stmt.bindLong(4, returnable_);
        }

        Integer refundSettled_ = entity.getRefundSettled();
        if (refundSettled_ != null) {
            stmt.bindLong(5, refundSettled_);
        }

        Integer inTransit_ = entity.getInTransit();
        if (inTransit_ != null) {
            stmt.bindLong(6, inTransit_);
        }

        String lastReturnDate_ = entity.getLastReturnDate();
        if (lastReturnDate_ != null) {
            stmt.bindString(7, lastReturnDate_);
        }

        Integer notReturnable_ = entity.getNotReturnable();
        if (notReturnable_ != null) {
            stmt.bindLong(8, notReturnable_);
        }

        Boolean partialReturnEligible_ = entity.getPartialReturnEligible();
        if (partialReturnEligible_ != null) {
            // Same 1/0 encoding as the other overload, so both write paths store the same value.
            stmt.bindLong(9, partialReturnEligible_ ? 1L : 0L);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(10, key_);
        }

        Long detailedStatusId_ = entity.getDetailedStatusId();
        if (detailedStatusId_ != null) {
            stmt.bindLong(11, detailedStatusId_);
        }
    }

    @Override
    protected final void attachEntity(OrderLineItemReturnStatus entity) {
        // The superclass attaches the entity first; the session is then handed to the entity for
        // its delete, refresh and update.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the primary key from the first of this table's columns at the given offset; a NULL
        // there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderLineItemReturnStatus readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset: with offset 0 they are columns 0 to 10, and with
        // offset 4 they are columns 4 to 14.
        OrderLineItemReturnStatus entity = new OrderLineItemReturnStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // returnInitiated
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // received
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // returnable
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // refundSettled
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // inTransit
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastReturnDate
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // notReturnable
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // partialReturnEligible
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // key
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // detailedStatusId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderLineItemReturnStatus entity, int offset) {
        // Fills an existing object in place instead of creating one. Every field is overwritten,
        // and a NULL column sets the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReturnInitiated(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setReceived(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setReturnable(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setRefundSettled(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setInTransit(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLastReturnDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNotReturnable(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        // Uses the same NULL, 0 and non-zero decoding as the constructing readEntity, so both read
        // paths agree.
        entity.setPartialReturnEligible(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setKey(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDetailedStatusId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderLineItemReturnStatus entity, long rowId) {
        // Writes the SQLite row id into the entity so that later update, refresh and delete calls
        // can find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderLineItemReturnStatus entity) {
        // A null entity gives null rather than an exception; an entity that has not been inserted
        // also gives null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderLineItemReturnStatus entity) {
        // Expects a non-null entity; returns true once an id has been assigned, either by the
        // caller or by insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() be used on these entities.
        return true;
    }

}
