/*
 * Maps CarrierActivationStatus objects to the CARRIER_ACTIVATION_STATUS SQLite table through
 * greenDAO's AbstractDao. The static createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity's five fields into statement parameters 1 to 5, and readKey
 * and the readEntity methods read cursor columns, counted from an offset, back into fields. The
 * Properties indexes 0 to 4 must match the CREATE TABLE column order and the bind and read
 * positions. Entities passed through attachEntity receive this DAO's session so that their own
 * delete, refresh and update calls work.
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
 * DAO for table "CARRIER_ACTIVATION_STATUS" (greenDAO, generated form).
 */
public class CarrierActivationStatusDao extends AbstractDao<CarrierActivationStatus, Long> {

    public static final String TABLENAME = "CARRIER_ACTIVATION_STATUS";

    /**
     * Properties of entity CarrierActivationStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key and maps to _id; its ordinal 0 is the column readKey
         * reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Activation_status = new Property(1, String.class, "activation_status", false, "ACTIVATION_STATUS");
        public final static Property Application_status = new Property(2, String.class, "application_status", false, "APPLICATION_STATUS");
        public final static Property DetailedStatusId = new Property(3, Long.class, "detailedStatusId", false, "DETAILED_STATUS_ID");
        public final static Property Key = new Property(4, String.class, "key", false, "KEY");
    }

    /**
     * Kept only to hand to attached entities; it stays null with the one-argument constructor, so
     * entities attached then cannot run their own delete, refresh or update.
     */
    private DaoSession daoSession;


    public CarrierActivationStatusDao(DaoConfig config) {
        super(config);
    }

    public CarrierActivationStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns a row id when none is bound;
        // updateKeyAfterInsert copies that id back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"CARRIER_ACTIVATION_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ACTIVATION_STATUS\" TEXT," + // 1: activation_status
                "\"APPLICATION_STATUS\" TEXT," + // 2: application_status
                "\"DETAILED_STATUS_ID\" INTEGER," + // 3: detailedStatusId
                "\"KEY\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARRIER_ACTIVATION_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarrierActivationStatus entity) {
        // Clearing first is needed because null fields are skipped below; without it a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves parameter 1 unbound, i.e. NULL, so SQLite picks the key on insert.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String activation_status_ = entity.getActivation_status();
        if (activation_status_ != null) {
            stmt.bindString(2, activation_status_);
        }

        String application_status_ = entity.getApplication_status();
        if (application_status_ != null) {
            stmt.bindString(3, application_status_);
        }

        Long detailedStatusId_ = entity.getDetailedStatusId();
        if (detailedStatusId_ != null) {
            stmt.bindLong(4, detailedStatusId_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(5, key_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarrierActivationStatus entity) {
        // Binds the same values as the DatabaseStatement overload, but for the raw Android
        // statement type; when a column changes, both overloads must change together.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String activation_status_ = entity.getActivation_status();
        if (activation_status_ != null) {
            stmt.bindString(2, activation_status_);
        }

        String application_status_ = entity.getApplication_status();
        if (application_status_ != null) {
            stmt.bindString(3, application_status_);
        }

        Long detailedStatusId_ = entity.getDetailedStatusId();
        if (detailedStatusId_ != null) {
            stmt.bindLong(4, detailedStatusId_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(5, key_);
        }
    }

    @Override
    protected final void attachEntity(CarrierActivationStatus entity) {
        super.attachEntity(entity);
        // Runs after the base-class attach and gives the entity this DAO's session, which its
        // active-entity methods need.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds _id; the offset lets the row's columns start later in a wider
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CarrierActivationStatus readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because the primitive getters cannot return
        // null; e.g. a row whose DETAILED_STATUS_ID is NULL yields detailedStatusId null, not 0.
        CarrierActivationStatus entity = new CarrierActivationStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // activation_status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // application_status
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // detailedStatusId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // key
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CarrierActivationStatus entity, int offset) {
        // Fills an existing instance instead of creating one, setting every field, including those
        // that are NULL in the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivation_status(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApplication_status(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetailedStatusId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CarrierActivationStatus entity, long rowId) {
        // Copies the SQLite row id into the entity after insert; e.g. an entity inserted with a
        // null id whose row got rowid 7 ends up with id 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CarrierActivationStatus entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CarrierActivationStatus entity) {
        // Unlike getKey, this dereferences the entity directly, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that existing instances may have their fields overwritten, as the in-place
        // readEntity does.
        return true;
    }

}
