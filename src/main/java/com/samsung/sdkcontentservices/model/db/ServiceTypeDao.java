/*
 * Maps ServiceType objects to the SERVICE_TYPE SQLite table through greenDAO's AbstractDao, using
 * the same scheme as the other DAOs here. Each field's ordinal is its column position in
 * createTable, its bind index minus one in bindValues, and its cursor offset in readEntity, so
 * these must change together. Inserts leave a null id unbound so SQLite assigns one, and
 * updateKeyAfterInsert copies it back. A device's service types are fetched with a query built
 * once and reused through per-thread copies.
 */
package com.samsung.sdkcontentservices.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import com.samsung.sdkcontentservices.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "SERVICE_TYPE" (greenDAO).
 */
public class ServiceTypeDao extends AbstractDao<ServiceType, Long> {

    public static final String TABLENAME = "SERVICE_TYPE";

    /**
     * Example: Type has ordinal 3, so it is created fourth, bound at index 4, and read at offset +
     * 3.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property Link = new Property(2, String.class, "link", false, "LINK");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
    }

    /**
     * Built on the first call to the per-device lookup and then kept; guarded by this DAO's
     * monitor while it is created.
     */
    private Query<ServiceType> _queryRegisteredDeviceDB_ServiceTypesQuery;

    public ServiceTypeDao(DaoConfig config) {
        super(config);
    }

    public ServiceTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column autoincrements; DEVICE_ID is a plain INTEGER with no constraint, so a
        // type row may name a device id that has no row or be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"+ // 0: id
                "\"DEVICE_ID\" INTEGER,"+ // 1: deviceId
                "\"LINK\" TEXT,"+ // 2: link
                "\"TYPE\" TEXT);"); // 3: type
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceType entity) {
        // Clearing comes first because null fields are skipped below; otherwise they would keep
        // the previous entity's bound values.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceType entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ServiceType readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's four columns start in the cursor row; a NULL column
        // becomes a null field.
        return new ServiceType(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, ServiceType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ServiceType entity, long rowId) {
        // Copies the database-assigned row id into the entity so later updates and deletes can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ServiceType entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ServiceType entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "serviceTypes" to-many relationship of RegisteredDeviceDB. */
    public List<ServiceType> _queryRegisteredDeviceDB_ServiceTypes(Long deviceId) {
        synchronized (this) {
            if (_queryRegisteredDeviceDB_ServiceTypesQuery == null) {
                QueryBuilder<ServiceType> queryBuilder = queryBuilder();
                // Placeholder condition whose value is supplied per call by setParameter(0,
                // deviceId).
                queryBuilder.where(Properties.DeviceId.eq(null));
                _queryRegisteredDeviceDB_ServiceTypesQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the cached query, so concurrent callers with different
        // device ids do not overwrite each other's parameter.
        Query<ServiceType> query = _queryRegisteredDeviceDB_ServiceTypesQuery.forCurrentThread();
        query.setParameter(0, deviceId);
        return query.list();
    }
}
