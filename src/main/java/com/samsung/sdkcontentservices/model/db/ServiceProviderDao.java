/*
 * Maps ServiceProvider objects to the four-column SERVICE_PROVIDER table for greenDAO. Properties,
 * createTable, both bindValues methods and both readEntity methods keep the order id, name,
 * phoneNumber, sb. A statement slot is that ordinal plus one, and a cursor column is offset plus
 * the ordinal. The DaoSession given to the constructor goes only to the base class and is not kept
 * here.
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
 * DAO for table "SERVICE_PROVIDER" (greenDAO).
 */
public class ServiceProviderDao extends AbstractDao<ServiceProvider, Long> {

    public static final String TABLENAME = "SERVICE_PROVIDER";

    /**
     * Gives each field its ordinal, Java type, field name, primary-key flag and column name; the
     * ordinal is the column's position in createTable and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PhoneNumber = new Property(2, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Sb = new Property(3, String.class, "sb", false, "SB");
    }

    public ServiceProviderDao(DaoConfig config) {
        super(config);
    }

    public ServiceProviderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table exists, instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an AUTOINCREMENT key, so SQLite assigns it when an insert leaves that slot NULL;
        // the other three columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_PROVIDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"+ // 0: id
                "\"NAME\" TEXT,"+ // 1: name
                "\"PHONE_NUMBER\" TEXT,"+ // 2: phoneNumber
                "\"SB\" TEXT);"); // 3: sb
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails; with true, it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_PROVIDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceProvider entity) {
        // Null fields below are skipped, so clearing first makes them go in as NULL rather than
        // keep a value bound for a previous provider.
        stmt.clearBindings();
        // Binding slot is ordinal + 1: id goes to slot 1, name to 2, phoneNumber to 3, sb to 4.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(3, phoneNumber);
        }
        String sb = entity.getSb();
        if (sb != null) {
            stmt.bindString(4, sb);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceProvider entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(3, phoneNumber);
        }
        String sb = entity.getSb();
        if (sb != null) {
            stmt.bindString(4, sb);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0 the key is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ServiceProvider readEntity(Cursor cursor, int offset) {
        // Builds a new object, and each NULL column becomes a null field. With offset 2, name is
        // read from column 3, phoneNumber from 4 and sb from 5.
        return new ServiceProvider(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, ServiceProvider entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSb(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ServiceProvider entity, long rowId) {
        // Copies the row id SQLite chose into the object, so later updates and deletes by key find
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ServiceProvider entity) {
        // Returns null for a null entity or for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ServiceProvider entity) {
        // Needs a non-null entity; a null id means the object has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports these entities to greenDAO as ones that can be updated.
        return true;
    }
}
