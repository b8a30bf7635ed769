/*
 * Maps SamsungAuth objects to rows of the SAMSUNG_AUTH table for greenDAO. Properties,
 * createTable, both bindValues methods and both readEntity methods keep the order id, user, data.
 * Statement slots are the ordinal plus one, and cursor columns are offset plus the ordinal, so a
 * change to one column needs the same change in all of them.
 */
package com.samsung.sdkcontentservices.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAMSUNG_AUTH" (greenDAO).
 */
public class SamsungAuthDao extends AbstractDao<SamsungAuth, Long> {

    public static final String TABLENAME = "SAMSUNG_AUTH";

    /**
     * Gives each field its ordinal, Java type, field name, primary-key flag and column name; the
     * ordinal is the column's position in createTable and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
    }

    public SamsungAuthDao(DaoConfig config) {
        super(config);
    }

    public SamsungAuthDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an AUTOINCREMENT key, so SQLite assigns it when an insert leaves that slot NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SAMSUNG_AUTH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"+ // 0: id
                "\"USER\" TEXT,"+ // 1: user
                "\"DATA\" TEXT);"); // 2: data
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAMSUNG_AUTH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SamsungAuth entity) {
        // Null fields below are skipped, so clearing first makes them go in as NULL rather than
        // keep a value bound for a previous entity.
        stmt.clearBindings();
        // Binding slot is ordinal + 1: id goes to slot 1, user to 2, data to 3.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SamsungAuth entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0 the key is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SamsungAuth readEntity(Cursor cursor, int offset) {
        // Builds a new object, and each NULL column becomes a null field. With offset 2, user is
        // read from column 3 and data from column 4.
        return new SamsungAuth(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, SamsungAuth entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(SamsungAuth entity, long rowId) {
        // Copies the row id SQLite chose into the object, so later updates and deletes by key find
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SamsungAuth entity) {
        // Returns null for a null entity or for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SamsungAuth entity) {
        // Needs a non-null entity; a null id means the object has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
