/*
 * Maps AlertData to the ALERT_DATA table for greenDAO: it creates and drops the table, binds an
 * entity's fields into statements, builds entities from cursor rows and writes the key back after
 * inserts. Column order is fixed across all of these: the property with ordinal n is bound at
 * statement index n + 1 and read at cursor offset + n.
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
 * DAO for table "ALERT_DATA" (greenDAO, generated form).
 */
public class AlertDataDao extends AbstractDao<AlertData, Long> {

    public static final String TABLENAME = "ALERT_DATA";

    /**
     * Properties of entity AlertData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AlertReason = new Property(1, String.class, "alertReason", false, "ALERT_REASON");
        public final static Property AlertType = new Property(2, String.class, "alertType", false, "ALERT_TYPE");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor attachEntity
     * hands entities a null session, and they stay detached.
     */
    private DaoSession daoSession;


    public AlertDataDao(DaoConfig config) {
        super(config);
    }

    public AlertDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An _id declared INTEGER PRIMARY KEY is SQLite's row id, so inserting with a null id lets
        // the database choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"ALERT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ALERT_REASON\" TEXT," + // 1: alertReason
                "\"ALERT_TYPE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALERT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlertData entity) {
        // A statement can be bound again for another entity, so clearing first makes a null field
        // bind as SQL NULL instead of keeping an earlier value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String alertReason_ = entity.getAlertReason();
        if (alertReason_ != null) {
            stmt.bindString(2, alertReason_);
        }

        String alertType_ = entity.getAlertType();
        if (alertType_ != null) {
            stmt.bindString(3, alertType_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlertData entity) {
        // Same bindings for the platform SQLiteStatement; the two overloads must change together
        // when a column changes.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String alertReason_ = entity.getAlertReason();
        if (alertReason_ != null) {
            stmt.bindString(2, alertReason_);
        }

        String alertType_ = entity.getAlertType();
        if (alertType_ != null) {
            stmt.bindString(3, alertType_);
        }
    }

    @Override
    protected final void attachEntity(AlertData entity) {
        super.attachEntity(entity);
        // This is what makes AlertData's delete, refresh and update work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; with offset 3 the key is read
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AlertData readEntity(Cursor cursor, int offset) {
        AlertData entity = new AlertData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // alertReason
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // alertType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AlertData entity, int offset) {
        // Refills an existing object in place, unlike the form above, which builds a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlertReason(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlertType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(AlertData entity, long rowId) {
        // rowId is the key SQLite gave the new row; storing it lets the same object be updated or
        // deleted later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlertData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlertData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
