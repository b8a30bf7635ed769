/*
 * Maps OrderTradeInStatus objects to the ORDER_TRADE_IN_STATUS table, which has four columns: _id
 * as the Long primary key, DETAILED_STATUS_ID as INTEGER, and KEY and STATUS as TEXT. The
 * Properties ordinals, the CREATE TABLE order, the bind positions (ordinal plus one) and the
 * cursor offsets share one order, so any column change must touch all of them. Writes bind
 * non-null fields and leave nulls as SQL NULL, and reads turn SQL NULL back into null. After
 * insert the row id becomes the entity's id, and attachEntity gives the entity this DAO's session.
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
 * DAO for table "ORDER_TRADE_IN_STATUS" (greenDAO, generated form).
 */
public class OrderTradeInStatusDao extends AbstractDao<OrderTradeInStatus, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "ORDER_TRADE_IN_STATUS";

    /**
     * Properties of entity OrderTradeInStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DetailedStatusId = new Property(1, Long.class, "detailedStatusId", false, "DETAILED_STATUS_ID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
    }

    /**
     * Null when the one-argument constructor was used; attachEntity then passes null on, leaving
     * entities detached.
     */
    private DaoSession daoSession;


    public OrderTradeInStatusDao(DaoConfig config) {
        super(config);
    }

    public OrderTradeInStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY lets SQLite assign the row id when an insert leaves it NULL.
        // No column has NOT NULL, so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRADE_IN_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DETAILED_STATUS_ID\" INTEGER," + // 1: detailedStatusId
                "\"KEY\" TEXT," + // 2: key
                "\"STATUS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the database raise an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRADE_IN_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTradeInStatus entity) {
        // Clearing stops a reused statement from keeping a previous entity's value in a slot whose
        // field is now null.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves slot 1 NULL, so insert gets a new row id.
            stmt.bindLong(1, id_);
        }

        Long detailedStatusId_ = entity.getDetailedStatusId();
        if (detailedStatusId_ != null) {
            // detailedStatusId is stored as a plain INTEGER; no foreign key constraint is declared
            // for it in createTable.
            stmt.bindLong(2, detailedStatusId_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(3, key_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(4, status_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTradeInStatus entity) {
        // Must bind the same positions as the DatabaseStatement overload above, so both statement
        // types write identical rows.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long detailedStatusId_ = entity.getDetailedStatusId();
        if (detailedStatusId_ != null) {
            stmt.bindLong(2, detailedStatusId_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(3, key_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(4, status_);
        }
    }

    @Override
    protected final void attachEntity(OrderTradeInStatus entity) {
        // Hands the session to the entity after the superclass attach, so its own delete, refresh
        // and update work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column counted from offset; a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTradeInStatus readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+3 in constructor order; each SQL NULL becomes a null
        // field.
        OrderTradeInStatus entity = new OrderTradeInStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // detailedStatusId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTradeInStatus entity, int offset) {
        // Overwrites all four fields in place; a NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetailedStatusId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTradeInStatus entity, long rowId) {
        // For example, an insert that lands as row 7 sets id to 7 and returns 7 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTradeInStatus entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTradeInStatus entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh be used on these entities.
        return true;
    }

}
