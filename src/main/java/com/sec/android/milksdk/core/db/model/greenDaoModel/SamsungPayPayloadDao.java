/*
 * Maps SamsungPayPayload entities to the two-column SAMSUNG_PAY_PAYLOAD table for the greenDAO
 * AbstractDao base class. bindValues writes _id and PAYMENTMETHOD into a statement, readEntity and
 * readKey read them back from a cursor, and updateKeyAfterInsert copies the inserted row id into
 * the entity. Property ordinals, table column order, cursor offsets and bind indexes (ordinal plus
 * one) must stay aligned across these methods.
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
 * DAO for table "SAMSUNG_PAY_PAYLOAD" (greenDAO, generated form).
 */
public class SamsungPayPayloadDao extends AbstractDao<SamsungPayPayload, Long> {

    public static final String TABLENAME = "SAMSUNG_PAY_PAYLOAD";

    /**
     * Properties of entity SamsungPayPayload.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is also the cursor offset of the key; true marks it as primary key, stored in
         * column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Paymentmethod = new Property(1, String.class, "paymentmethod", false, "PAYMENTMETHOD");
    }

    /**
     * Handed to each entity in attachEntity; null when the one-argument constructor was used,
     * leaving such entities detached.
     */
    private DaoSession daoSession;


    public SamsungPayPayloadDao(DaoConfig config) {
        super(config);
    }

    public SamsungPayPayloadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAMSUNG_PAY_PAYLOAD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PAYMENTMETHOD\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAMSUNG_PAY_PAYLOAD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SamsungPayPayload entity) {
        // Clearing resets all parameters to NULL, so when paymentmethod is null the skipped bind
        // stores NULL instead of a value left from an earlier use of the statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String paymentmethod_ = entity.getPaymentmethod();
        if (paymentmethod_ != null) {
            stmt.bindString(2, paymentmethod_);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload does, with id at 1 and paymentmethod at
     * 2.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SamsungPayPayload entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String paymentmethod_ = entity.getPaymentmethod();
        if (paymentmethod_ != null) {
            stmt.bindString(2, paymentmethod_);
        }
    }

    @Override
    protected final void attachEntity(SamsungPayPayload entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0; for offset 3 in a joined cursor that is column 3, with
        // paymentmethod at column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SamsungPayPayload readEntity(Cursor cursor, int offset) {
        SamsungPayPayload entity = new SamsungPayPayload( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // paymentmethod
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SamsungPayPayload entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaymentmethod(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SamsungPayPayload entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, rowId is the key SQLite assigned, e.g. 12 for an
        // entity inserted with a null id, which then gets id 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SamsungPayPayload entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SamsungPayPayload entity) {
        // Expects a non-null entity; true only once an id is set, by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
