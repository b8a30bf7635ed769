/*
 * Maps ServiceRequest objects to the SERVICE_REQUEST SQLite table through greenDAO's AbstractDao,
 * which calls these overrides for inserts, updates and loads. Each field has a fixed ordinal that
 * must match in four places: its position in the CREATE TABLE statement, its 1-based bind index
 * (ordinal + 1) in both bindValues methods, its cursor offset in both readEntity methods, and its
 * Properties entry. On insert the database assigns _id and updateKeyAfterInsert copies it into the
 * entity. The per-device list query is built once, cached in a field, and handed to each thread as
 * its own copy.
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
 * DAO for table "SERVICE_REQUEST" (greenDAO).
 */
public class ServiceRequestDao extends AbstractDao<ServiceRequest, Long> {

    public static final String TABLENAME = "SERVICE_REQUEST";

    /**
     * Column metadata used to build queries. Example: TargetURL has ordinal 9, so it is the tenth
     * column created, is bound at index 10, and is read at offset + 9.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property CompleteDate = new Property(2, String.class, "completeDate", false, "COMPLETE_DATE");
        public final static Property ModelCode = new Property(3, String.class, "modelCode", false, "MODEL_CODE");
        public final static Property PostingDate = new Property(4, String.class, "postingDate", false, "POSTING_DATE");
        public final static Property PurchaseDate = new Property(5, String.class, "purchaseDate", false, "PURCHASE_DATE");
        public final static Property Serial = new Property(6, String.class, "serial", false, "SERIAL");
        public final static Property ServiceVersion = new Property(7, String.class, "serviceVersion", false, "SERVICE_VERSION");
        public final static Property StatusDesc = new Property(8, String.class, "statusDesc", false, "STATUS_DESC");
        /**
         * The column name puts an underscore before each capital of targetURL, so hand-written SQL
         * must use TARGET_U_R_L exactly.
         */
        public final static Property TargetURL = new Property(9, String.class, "targetURL", false, "TARGET_U_R_L");
        public final static Property TicketNumber = new Property(10, String.class, "ticketNumber", false, "TICKET_NUMBER");
        public final static Property UpdateContact = new Property(11, String.class, "updateContact", false, "UPDATE_CONTACT");
    }

    /**
     * Lazily built on the first per-device lookup and reused afterwards; it is null until then and
     * guarded by this DAO's monitor.
     */
    private Query<ServiceRequest> _queryRegisteredDeviceDB_ServiceRequestsQuery;

    public ServiceRequestDao(DaoConfig config) {
        super(config);
    }

    public ServiceRequestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement is a no-op on an existing table; without it SQLite raises
        // an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_REQUEST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"+ // 0: id
                "\"DEVICE_ID\" INTEGER,"+ // 1: deviceId
                "\"COMPLETE_DATE\" TEXT,"+ // 2: completeDate
                "\"MODEL_CODE\" TEXT,"+ // 3: modelCode
                "\"POSTING_DATE\" TEXT,"+ // 4: postingDate
                "\"PURCHASE_DATE\" TEXT,"+ // 5: purchaseDate
                "\"SERIAL\" TEXT,"+ // 6: serial
                "\"SERVICE_VERSION\" TEXT,"+ // 7: serviceVersion
                "\"STATUS_DESC\" TEXT,"+ // 8: statusDesc
                "\"TARGET_U_R_L\" TEXT,"+ // 9: targetURL
                "\"TICKET_NUMBER\" TEXT,"+ // 10: ticketNumber
                "\"UPDATE_CONTACT\" TEXT);"); // 11: updateContact
    }

    /**
     * Dropping removes every stored request; ifExists lets the call succeed when the table is
     * absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_REQUEST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceRequest entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so clearing first turns them into NULL instead of leaving the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving a null id unbound inserts NULL into the INTEGER PRIMARY KEY column, which makes
        // SQLite pick a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }
        String completeDate = entity.getCompleteDate();
        if (completeDate != null) {
            stmt.bindString(3, completeDate);
        }
        String modelCode = entity.getModelCode();
        if (modelCode != null) {
            stmt.bindString(4, modelCode);
        }
        String postingDate = entity.getPostingDate();
        if (postingDate != null) {
            stmt.bindString(5, postingDate);
        }
        String purchaseDate = entity.getPurchaseDate();
        if (purchaseDate != null) {
            stmt.bindString(6, purchaseDate);
        }
        String serial = entity.getSerial();
        if (serial != null) {
            stmt.bindString(7, serial);
        }
        String serviceVersion = entity.getServiceVersion();
        if (serviceVersion != null) {
            stmt.bindString(8, serviceVersion);
        }
        String statusDesc = entity.getStatusDesc();
        if (statusDesc != null) {
            stmt.bindString(9, statusDesc);
        }
        String targetURL = entity.getTargetURL();
        if (targetURL != null) {
            stmt.bindString(10, targetURL);
        }
        String ticketNumber = entity.getTicketNumber();
        if (ticketNumber != null) {
            stmt.bindString(11, ticketNumber);
        }
        String updateContact = entity.getUpdateContact();
        if (updateContact != null) {
            stmt.bindString(12, updateContact);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceRequest entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }
        String completeDate = entity.getCompleteDate();
        if (completeDate != null) {
            stmt.bindString(3, completeDate);
        }
        String modelCode = entity.getModelCode();
        if (modelCode != null) {
            stmt.bindString(4, modelCode);
        }
        String postingDate = entity.getPostingDate();
        if (postingDate != null) {
            stmt.bindString(5, postingDate);
        }
        String purchaseDate = entity.getPurchaseDate();
        if (purchaseDate != null) {
            stmt.bindString(6, purchaseDate);
        }
        String serial = entity.getSerial();
        if (serial != null) {
            stmt.bindString(7, serial);
        }
        String serviceVersion = entity.getServiceVersion();
        if (serviceVersion != null) {
            stmt.bindString(8, serviceVersion);
        }
        String statusDesc = entity.getStatusDesc();
        if (statusDesc != null) {
            stmt.bindString(9, statusDesc);
        }
        String targetURL = entity.getTargetURL();
        if (targetURL != null) {
            stmt.bindString(10, targetURL);
        }
        String ticketNumber = entity.getTicketNumber();
        if (ticketNumber != null) {
            stmt.bindString(11, ticketNumber);
        }
        String updateContact = entity.getUpdateContact();
        if (updateContact != null) {
            stmt.bindString(12, updateContact);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; a NULL there reads back as a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ServiceRequest readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code serves
        // plain rows (offset 0) and rows whose columns start later.
        return new ServiceRequest(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    public void readEntity(Cursor cursor, ServiceRequest entity, int offset) {
        // Overwrites an existing instance in place, so references already held to it see the
        // reloaded values, including nulls for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCompleteDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModelCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPostingDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPurchaseDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSerial(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setServiceVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatusDesc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTargetURL(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTicketNumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdateContact(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(ServiceRequest entity, long rowId) {
        // Example: inserting an entity with a null id that SQLite stores as row 5 sets its id to 5
        // and returns 5 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ServiceRequest entity) {
        // Null-tolerant: a null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ServiceRequest entity) {
        // Expects a non-null entity; true once an id is present, whether assigned by insert or set
        // by the caller.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on these entities.
        return true;
    }

    /** Internal query to resolve the "serviceRequests" to-many relationship of RegisteredDeviceDB. */
    public List<ServiceRequest> _queryRegisteredDeviceDB_ServiceRequests(Long deviceId) {
        // Only the lazy build is locked, so two threads calling at once still build a single
        // shared query.
        synchronized (this) {
            if (_queryRegisteredDeviceDB_ServiceRequestsQuery == null) {
                QueryBuilder<ServiceRequest> queryBuilder = queryBuilder();
                // The null is a placeholder for the one bound parameter; each call fills it
                // through setParameter(0, ...).
                queryBuilder.where(Properties.DeviceId.eq(null));
                _queryRegisteredDeviceDB_ServiceRequestsQuery = queryBuilder.build();
            }
        }
        // greenDAO queries are bound to a thread, so each thread gets its own copy and setting its
        // parameter does not disturb another thread's copy.
        Query<ServiceRequest> query = _queryRegisteredDeviceDB_ServiceRequestsQuery.forCurrentThread();
        query.setParameter(0, deviceId);
        // No order is set on the query, so rows come back in whatever order SQLite returns them.
        return query.list();
    }
}
