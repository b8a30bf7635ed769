/*
 * greenDAO data-access object that maps CarrierActivationLineItem entities to a two-column table,
 * an integer primary key _id and a text LINE_ITEM_ID. The base class is typed on Object, so each
 * generic override casts its argument to CarrierActivationLineItem and delegates to a typed helper
 * lower down. Column order is the same on every path: id is cursor offset+0 and statement index 1,
 * lineItemId is offset+1 and index 2. The DaoSession given to the constructor is kept and set on
 * each entity the base class attaches.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sec.android.milksdk.core.db.model.greenDaoModel.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CarrierActivationLineItemDao extends AbstractDao<Object, Object> {

    /**
     * Kept so attachDaoSession can hand the session to each attached entity.
     */
    private DaoSession daoSession;

    public static final String TABLENAME = "CARRIER_ACTIVATION_LINE_ITEM";

    /**
     * Properties of entity CarrierActivationLineItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true primary-key flag tie this property to the _id column read at
         * offset+0.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property lineItemIdProperty = new Property(1, String.class, "lineItemId", false, "LINE_ITEM_ID");
    }


    public CarrierActivationLineItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected void attachEntity(Object entity) {
        attachDaoSession((CarrierActivationLineItem) entity);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindStatement(stmt, (CarrierActivationLineItem) entity);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindStatement(stmt, (CarrierActivationLineItem) entity);
    }

    @Override
    public Object getKey(Object entity) {
        return keyOf((CarrierActivationLineItem) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasKeyValue((CarrierActivationLineItem) entity);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return readEntityAt(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntityFields(cursor, (CarrierActivationLineItem) entity, offset);
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readKeyAt(cursor, offset);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        // After an insert, copies the new SQLite row id into the entity so the in-memory object
        // carries its key.
        return assignKey((CarrierActivationLineItem) entity, rowId);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index statement, so with ifNotExists true
        // a second call leaves both as they are instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CARRIER_ACTIVATION_LINE_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LINE_ITEM_ID\" TEXT);"); // 1: lineItemId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CARRIER_ACTIVATION_LINE_ITEM__id" +
                " ON CARRIER_ACTIVATION_LINE_ITEM" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARRIER_ACTIVATION_LINE_ITEM\"");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    protected final void bindStatement(DatabaseStatement stmt, CarrierActivationLineItem entity) {
        // Cleared first so values bound for an earlier entity don't carry over; a field left
        // unbound because it is null is written as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based. A null id stays unbound, so on insert SQLite picks the row
            // id for the INTEGER PRIMARY KEY column.
            stmt.bindLong(1, id);
        }

        String lineItemId = entity.getLineItemId();
        if (lineItemId != null) {
            stmt.bindString(2, lineItemId);
        }
    }

    /**
     * Same binding as above for the Android SQLiteStatement form; both must keep the same column
     * order.
     */
    protected final void bindStatement(SQLiteStatement stmt, CarrierActivationLineItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String lineItemId = entity.getLineItemId();
        if (lineItemId != null) {
            stmt.bindString(2, lineItemId);
        }
    }


    public Long readKeyAt(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: with offset 0 the key is
        // column 0, with offset 3 it is column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public CarrierActivationLineItem readEntityAt(Cursor cursor, int offset) {
        CarrierActivationLineItem entity = new CarrierActivationLineItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // lineItemId
        );
        return entity;
    }

    public void readEntityFields(Cursor cursor, CarrierActivationLineItem entity, int offset) {
        // Refills an existing instance in place, using the same offsets as readEntityAt.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLineItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    protected final Long assignKey(CarrierActivationLineItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }


    public Long keyOf(CarrierActivationLineItem entity) {
        // A null entity yields a null key rather than an exception.
        return (entity != null ? entity.getId() : null);
    }

    public boolean hasKeyValue(CarrierActivationLineItem entity) {
        // False for an entity whose id is still null, such as one not yet inserted.
        return entity.getId() != null;
    }

    protected final void attachDaoSession(CarrierActivationLineItem entity) {
        // The base attach runs before the session is set on the entity.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }


}
