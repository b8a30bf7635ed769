/*
 * Maps DeviceInfo objects to rows of an eight-column SQLite table and back, on top of greenDAO's
 * AbstractDao keyed by the Long id. Properties, createTable, the two bindValues overloads and the
 * two readEntity methods share one column order. A Property index, its cursor offset and its bind
 * position minus one therefore always name the same column. Writes go through bindValues, reads go
 * through readKey and readEntity, and attachEntity hands the session to each entity the DAO
 * tracks. The extra query method lists the DeviceInfo rows whose foreign key column points to one
 * shopping cart submission payload.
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
 * DAO for table "DEVICE_INFO" (greenDAO, generated form).
 */
public class DeviceInfoDao extends AbstractDao<DeviceInfo, Long> {

    /**
     * Table name. createTable and dropTable write the quoted name out literally rather than
     * reading this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its position, Java type, field name, whether it is the key, and its
         * column name. Position 0 is "_id", which SQLite treats as the rowid alias because it is
         * declared INTEGER PRIMARY KEY. Keep the positions in step with createTable and the cursor
         * offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceInfoIccid = new Property(1, String.class, "deviceInfoIccid", false, "DEVICE_INFO_ICCID");
        public final static Property DeviceInfoInsuranceContractKey = new Property(2, String.class, "deviceInfoInsuranceContractKey", false, "DEVICE_INFO_INSURANCE_CONTRACT_KEY");
        /**
         * Boolean field, stored in an INTEGER column as 1 or 0.
         */
        public final static Property DeviceInfoIsReplacement = new Property(3, Boolean.class, "deviceInfoIsReplacement", false, "DEVICE_INFO_IS_REPLACEMENT");
        public final static Property ImeiEsnMeidModelId = new Property(4, Long.class, "imeiEsnMeidModelId", false, "IMEI_ESN_MEID_MODEL_ID");
        public final static Property LineItemId = new Property(5, String.class, "lineItemId", false, "LINE_ITEM_ID");
        public final static Property Ordinal = new Property(6, Long.class, "ordinal", false, "ORDINAL");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(7, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
    }

    /**
     * Session handed to every attached entity; it stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;

    /**
     * Relation query built lazily on first use and then shared by all threads; synchronized(this)
     * guards it only while it is being built.
     */
    private Query<DeviceInfo> shoppingCartSubmissionPayload_DeviceInfosQuery;

    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }

    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "DEVICE_INFO". A
        // second call on an existing table then does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DEVICE_INFO_ICCID\" TEXT," + // 1: deviceInfoIccid
                "\"DEVICE_INFO_INSURANCE_CONTRACT_KEY\" TEXT," + // 2: deviceInfoInsuranceContractKey
                "\"DEVICE_INFO_IS_REPLACEMENT\" INTEGER," + // 3: deviceInfoIsReplacement
                "\"IMEI_ESN_MEID_MODEL_ID\" INTEGER," + // 4: imeiEsnMeidModelId
                "\"LINE_ITEM_ID\" TEXT," + // 5: lineItemId
                "\"ORDINAL\" INTEGER," + // 6: ordinal
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added, so dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity's fields to an insert or update statement using 1-based bind positions:
     * position 1 is _id and position 8 is the payload id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        // Clearing first matters because statements are reused. A null field is simply not bound,
        // so it goes in as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // With a null id nothing is bound at position 1, so an insert lets SQLite assign the next
        // rowid.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String deviceInfoIccid_ = entity.getDeviceInfoIccid();
        if (deviceInfoIccid_ != null) {
            stmt.bindString(2, deviceInfoIccid_);
        }

        String deviceInfoInsuranceContractKey_ = entity.getDeviceInfoInsuranceContractKey();
        if (deviceInfoInsuranceContractKey_ != null) {
            stmt.bindString(3, deviceInfoInsuranceContractKey_);
        }

        Boolean deviceInfoIsReplacement_ = entity.getDeviceInfoIsReplacement();
        if (deviceInfoIsReplacement_ != null) {
            // true is written as 1 and false as 0. Null leaves the column NULL, so the column has
            // three states.
            stmt.bindLong(4, deviceInfoIsReplacement_ ? 1L : 0L);
        }

        Long imeiEsnMeidModelId_ = entity.getImeiEsnMeidModelId();
        if (imeiEsnMeidModelId_ != null) {
            stmt.bindLong(5, imeiEsnMeidModelId_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(6, lineItemId_);
        }

        Long ordinal_ = entity.getOrdinal();
        if (ordinal_ != null) {
            stmt.bindLong(7, ordinal_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(8, shoppingCartSubmissionPayloadId_);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement. The two
     * must stay identical, or rows written through one path would differ from rows written through
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String deviceInfoIccid_ = entity.getDeviceInfoIccid();
        if (deviceInfoIccid_ != null) {
            stmt.bindString(2, deviceInfoIccid_);
        }

        String deviceInfoInsuranceContractKey_ = entity.getDeviceInfoInsuranceContractKey();
        if (deviceInfoInsuranceContractKey_ != null) {
            stmt.bindString(3, deviceInfoInsuranceContractKey_);
        }

        Boolean deviceInfoIsReplacement_ = entity.getDeviceInfoIsReplacement();
        if (deviceInfoIsReplacement_ != null) {
            stmt.bindLong(4, deviceInfoIsReplacement_ ? 1L : 0L);
        }

        Long imeiEsnMeidModelId_ = entity.getImeiEsnMeidModelId();
        if (imeiEsnMeidModelId_ != null) {
            stmt.bindLong(5, imeiEsnMeidModelId_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(6, lineItemId_);
        }

        Long ordinal_ = entity.getOrdinal();
        if (ordinal_ != null) {
            stmt.bindLong(7, ordinal_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(8, shoppingCartSubmissionPayloadId_);
        }
    }

    /**
     * Runs when greenDAO starts tracking an entity, so the entity can later resolve its relations
     * through the session.
     */
    @Override
    protected final void attachEntity(DeviceInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row. It is non-zero when
        // the row also carries columns of other tables; the key is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the eight columns starting at offset, turning each SQL NULL
        // into Java null. The replacement flag reads back as true for any non-zero stored value
        // (for example 1 or 2) and as false only for 0.
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceInfoIccid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceInfoInsuranceContractKey
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // deviceInfoIsReplacement
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // imeiEsnMeidModelId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lineItemId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // ordinal
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // shoppingCartSubmissionPayloadId
        );
        return entity;
    }

    /**
     * Overwrites every field of an entity already in memory from the row, as when refreshing it.
     * It uses the same column mapping as the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceInfoIccid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceInfoInsuranceContractKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceInfoIsReplacement(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setImeiEsnMeidModelId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setLineItemId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrdinal(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    /**
     * Called after an insert with the new rowid. Since _id is the rowid alias, writing it back
     * lets later update and delete calls find the same row. For example, inserting with a null id
     * into an empty table gives rowid 1, which becomes the entity's id.
     */
    @Override
    protected final Long updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(DeviceInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, whether set by the caller or written back after an insert.
     */
    @Override
    public boolean hasKey(DeviceInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Entity fields have setters, so greenDAO may write into existing instances rather than only
     * build new ones.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "deviceInfos" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<DeviceInfo> _queryShoppingCartSubmissionPayload_DeviceInfos(Long shoppingCartSubmissionPayloadId) {
        // The lock covers only the one-time build, so two first callers cannot both build and
        // store a query.
        synchronized (this) {
            if (shoppingCartSubmissionPayload_DeviceInfosQuery == null) {
                QueryBuilder<DeviceInfo> queryBuilder = queryBuilder();
                // The null is a placeholder. The real payload id is supplied on each call through
                // setParameter(0, ...), parameter 0 being the only where-condition.
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_DeviceInfosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the shared query, so setting the
        // parameter here does not disturb a call running on another thread.
        Query<DeviceInfo> query = shoppingCartSubmissionPayload_DeviceInfosQuery.forCurrentThread();
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        // Runs the query and returns every matching row as a DeviceInfo object; a payload id with
        // no rows gives an empty list.
        return query.list();
    }

}
