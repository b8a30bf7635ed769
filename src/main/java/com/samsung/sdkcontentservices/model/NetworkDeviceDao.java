/*
 * Maps NetworkDevice objects to rows of the NETWORK_DEVICE table for greenDAO. Properties fixes
 * each field's column position, and createTable and dropTable manage the schema. The two
 * bindValues methods copy a device into statement parameters, and the readEntity methods copy a
 * cursor row back. When a row is inserted with a null id, SQLite assigns the key and
 * updateKeyAfterInsert writes it into the device. The property ordinals, column list, bind indexes
 * and cursor offsets must all stay in the same order.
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
 * DAO for table "NETWORK_DEVICE" (greenDAO).
 */
public class NetworkDeviceDao extends AbstractDao<NetworkDevice, Long> {

    /**
     * createTable and dropTable spell the table name out again in their SQL, so a rename must
     * change both places.
     */
    public static final String TABLENAME = "NETWORK_DEVICE";

    /**
     * Each Property's ordinal is its column position. bindValues binds it at ordinal + 1 because
     * statement parameters count from 1, so SerialNumber, ordinal 2, binds at 3. readEntity reads
     * it at offset + ordinal, so a new field needs matching entries in all four places.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property SerialNumber = new Property(2, String.class, "serialNumber", false, "SERIAL_NUMBER");
        public final static Property Manufacturer = new Property(3, String.class, "manufacturer", false, "MANUFACTURER");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property ModelName = new Property(5, String.class, "modelName", false, "MODEL_NAME");
        public final static Property ModelNumber = new Property(6, String.class, "modelNumber", false, "MODEL_NUMBER");
        public final static Property DeviceType = new Property(7, String.class, "deviceType", false, "DEVICE_TYPE");
    }

    public NetworkDeviceDao(DaoConfig config) {
        super(config);
    }

    public NetworkDeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS and does
        // nothing if the table already exists; when it is false, an existing table makes execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NETWORK_DEVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"+ // 0: id
                "\"NAME\" TEXT,"+ // 1: name
                "\"SERIAL_NUMBER\" TEXT,"+ // 2: serialNumber
                "\"MANUFACTURER\" TEXT,"+ // 3: manufacturer
                "\"DESCRIPTION\" TEXT,"+ // 4: description
                "\"MODEL_NAME\" TEXT,"+ // 5: modelName
                "\"MODEL_NUMBER\" TEXT,"+ // 6: modelNumber
                "\"DEVICE_TYPE\" TEXT);"); // 7: deviceType
    }

    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, the result is DROP TABLE IF EXISTS, which does nothing on a
        // missing table; when it is false, a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NETWORK_DEVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NetworkDevice entity) {
        // Nulls below are skipped rather than bound, so without clearing, a reused statement would
        // keep the previous device's value in that slot; after clearing, the slot is SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert the AUTOINCREMENT column gets a new key
        // from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(3, serialNumber);
        }
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(4, manufacturer);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(6, modelName);
        }
        String modelNumber = entity.getModelNumber();
        if (modelNumber != null) {
            stmt.bindString(7, modelNumber);
        }
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(8, deviceType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NetworkDevice entity) {
        // Binds the same values as the DatabaseStatement version, for the platform SQLiteStatement
        // type. The two methods must change together, or writes through each would put values in
        // different columns.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(3, serialNumber);
        }
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(4, manufacturer);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(6, modelName);
        }
        String modelNumber = entity.getModelNumber();
        if (modelNumber != null) {
            stmt.bindString(7, modelNumber);
        }
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(8, deviceType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null rather than the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NetworkDevice readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. With offset 0, name comes
        // from column 1; if the row began at column 3 of a joined query, name would come from
        // column 4. Each NULL column becomes a null field.
        return new NetworkDevice(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public void readEntity(Cursor cursor, NetworkDevice entity, int offset) {
        // Fills an existing device instead of creating one, overwriting all eight stored fields,
        // even with null. The transient validation result and registered flag keep whatever values
        // they had.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSerialNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setManufacturer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModelName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModelNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(NetworkDevice entity, long rowId) {
        // Stores the row id that SQLite assigned, so the device can later be updated or deleted by
        // key; an insert that receives row id 5 leaves getId() returning 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NetworkDevice entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NetworkDevice entity) {
        // Unlike getKey, this reads the id without a null check, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
