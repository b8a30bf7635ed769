/*
 * Maps Warranty objects to the three-column WARRANTY SQLite table through greenDAO's AbstractDao.
 * The ordinal in Properties, the column order in createTable, the bind index minus one in
 * bindValues and the cursor offset in readEntity agree for each field and must be changed
 * together. Inserting a warranty with a null id lets SQLite pick the key, which
 * updateKeyAfterInsert writes back. This DAO has no per-device query, so warranties are reached
 * only through the generic AbstractDao loads and queries.
 */
package com.samsung.sdkcontentservices.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.samsung.sdkcontentservices.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WARRANTY" (greenDAO).
 */
public class WarrantyDao extends AbstractDao<Warranty, Long> {

    public static final String TABLENAME = "WARRANTY";

    /**
     * Example: Result has ordinal 2, so it is the third column created, is bound at index 3, and
     * is read at offset + 2.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PremiumCareCovered = new Property(1, String.class, "premiumCareCovered", false, "PREMIUM_CARE_COVERED");
        public final static Property Result = new Property(2, String.class, "result", false, "RESULT");
    }

    public WarrantyDao(DaoConfig config) {
        super(config);
    }

    public WarrantyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists the call is harmless on an existing table; only _id is constrained, so
        // both text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WARRANTY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"+ // 0: id
                "\"PREMIUM_CARE_COVERED\" TEXT,"+ // 1: premiumCareCovered
                "\"RESULT\" TEXT);"); // 2: result
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WARRANTY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Warranty entity) {
        // Clearing first makes a null field insert as NULL rather than reuse a value bound for an
        // earlier entity on this reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String premiumCareCovered = entity.getPremiumCareCovered();
        if (premiumCareCovered != null) {
            stmt.bindString(2, premiumCareCovered);
        }
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(3, result);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Warranty entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String premiumCareCovered = entity.getPremiumCareCovered();
        if (premiumCareCovered != null) {
            stmt.bindString(2, premiumCareCovered);
        }
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(3, result);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Warranty readEntity(Cursor cursor, int offset) {
        // Reads three columns starting at offset, in the Warranty constructor's parameter order.
        return new Warranty(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, Warranty entity, int offset) {
        // Refreshes an existing instance in place, so a NULL column clears the matching field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPremiumCareCovered(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResult(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Warranty entity, long rowId) {
        // Example: a row stored as id 12 sets the entity's id to 12 and reports 12 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Warranty entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Warranty entity) {
        // Expects a non-null entity; true when an id has been set or assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
