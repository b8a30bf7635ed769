/*
 * Maps DateRange objects to and from the DATE_RANGE table through the hooks greenDAO's AbstractDao
 * calls on insert, load and update. bindValues writes the three fields into statement parameters 1
 * to 3, and readEntity reads them from cursor columns starting at offset. updateKeyAfterInsert
 * stores the new row id on the entity. attachEntity passes the DAO's session to each entity it
 * manages, which enables the entity's own delete, refresh and update. Properties, the table SQL,
 * the bind indexes and the cursor offsets all share one column order.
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
 * DAO for table "DATE_RANGE" (greenDAO, generated form).
 */
public class DateRangeDao extends AbstractDao<DateRange, Long> {

    public static final String TABLENAME = "DATE_RANGE";

    /**
     * Properties of entity DateRange.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The leading number is the column's position: it matches cursor offset + n in readEntity
         * and bind index n + 1. The true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EndDate = new Property(1, String.class, "endDate", false, "END_DATE");
        public final static Property StartDate = new Property(2, String.class, "startDate", false, "START_DATE");
    }

    private DaoSession daoSession;


    public DateRangeDao(DaoConfig config) {
        super(config);
    }

    public DateRangeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "DATE_RANGE" (...),
        // so running it on a database that already has the table does nothing; with false it fails
        // there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DATE_RANGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"END_DATE\" TEXT," + // 1: endDate
                "\"START_DATE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATE_RANGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DateRange entity) {
        // Clearing first matters if the statement is reused. A null field is simply not bound, and
        // without the clear it would keep the previous entity's value instead of becoming SQL
        // NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert the INTEGER PRIMARY KEY column lets
        // SQLite pick the row id.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String endDate_ = entity.getEndDate();
        if (endDate_ != null) {
            stmt.bindString(2, endDate_);
        }

        String startDate_ = entity.getStartDate();
        if (startDate_ != null) {
            stmt.bindString(3, startDate_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DateRange entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String endDate_ = entity.getEndDate();
        if (endDate_ != null) {
            stmt.bindString(2, endDate_);
        }

        String startDate_ = entity.getStartDate();
        if (startDate_ != null) {
            stmt.bindString(3, startDate_);
        }
    }

    @Override
    protected final void attachEntity(DateRange entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DateRange readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row: with offset 3, the id
        // comes from column 3, END_DATE from 4 and START_DATE from 5.
        DateRange entity = new DateRange( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // endDate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // startDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DateRange entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEndDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(DateRange entity, long rowId) {
        // Writing rowId back makes hasKey true for later update calls.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DateRange entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DateRange entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
