/*
 * Maps SamsungProfile entities to the SAMSUNG_PROFILE table for the greenDAO AbstractDao base
 * class. bindValues writes an entity's four fields into a statement, readEntity and readKey read
 * them from a cursor, and updateKeyAfterInsert stores the inserted row id back into the entity.
 * attachEntity hands over the DaoSession that the entity needs both for its own delete, refresh
 * and update and for loading its SamsungProfileData. Property ordinals, column order, cursor
 * offsets and bind indexes (ordinal plus one) must agree.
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
 * DAO for table "SAMSUNG_PROFILE" (greenDAO, generated form).
 */
public class SamsungProfileDao extends AbstractDao<SamsungProfile, Long> {

    public static final String TABLENAME = "SAMSUNG_PROFILE";

    /**
     * Properties of entity SamsungProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 doubles as the cursor offset of the key; true marks the primary key, column
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExternalReferenceId = new Property(1, String.class, "externalReferenceId", false, "EXTERNAL_REFERENCE_ID");
        public final static Property LoginId = new Property(2, String.class, "loginId", false, "LOGIN_ID");
        public final static Property SamsungProfileDataId = new Property(3, Long.class, "samsungProfileDataId", false, "SAMSUNG_PROFILE_DATA_ID");
    }

    /**
     * Passed to each attached entity; null under the one-argument constructor, so those entities
     * cannot resolve their SamsungProfileData.
     */
    private DaoSession daoSession;


    public SamsungProfileDao(DaoConfig config) {
        super(config);
    }

    public SamsungProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SAMSUNG_PROFILE_DATA_ID is a plain INTEGER with no constraint;
        // SamsungProfile.getSamsungProfileData uses its value as the key for
        // SamsungProfileDataDao.load.
        db.execSQL("CREATE TABLE " + constraint + "\"SAMSUNG_PROFILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"EXTERNAL_REFERENCE_ID\" TEXT," + // 1: externalReferenceId
                "\"LOGIN_ID\" TEXT," + // 2: loginId
                "\"SAMSUNG_PROFILE_DATA_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAMSUNG_PROFILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SamsungProfile entity) {
        // Clearing first resets all parameters to NULL, so each null field skipped below is stored
        // as NULL, not as a value bound for an earlier entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String externalReferenceId_ = entity.getExternalReferenceId();
        if (externalReferenceId_ != null) {
            stmt.bindString(2, externalReferenceId_);
        }

        String loginId_ = entity.getLoginId();
        if (loginId_ != null) {
            stmt.bindString(3, loginId_);
        }

        Long samsungProfileDataId_ = entity.getSamsungProfileDataId();
        if (samsungProfileDataId_ != null) {
            stmt.bindLong(4, samsungProfileDataId_);
        }
    }

    /**
     * Must bind the same four columns at the same indexes as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SamsungProfile entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String externalReferenceId_ = entity.getExternalReferenceId();
        if (externalReferenceId_ != null) {
            stmt.bindString(2, externalReferenceId_);
        }

        String loginId_ = entity.getLoginId();
        if (loginId_ != null) {
            stmt.bindString(3, loginId_);
        }

        Long samsungProfileDataId_ = entity.getSamsungProfileDataId();
        if (samsungProfileDataId_ != null) {
            stmt.bindLong(4, samsungProfileDataId_);
        }
    }

    @Override
    protected final void attachEntity(SamsungProfile entity) {
        super.attachEntity(entity);
        // Without this the entity's getSamsungProfileData, delete, refresh and update would throw
        // DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 2 in a joined cursor the key is column 2 and the remaining columns are 3 to
        // 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SamsungProfile readEntity(Cursor cursor, int offset) {
        // isNull is checked per column so SQL NULL becomes a null field.
        SamsungProfile entity = new SamsungProfile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // externalReferenceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // loginId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // samsungProfileDataId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SamsungProfile entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExternalReferenceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLoginId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Setting the foreign key does not clear the cached SamsungProfileData; the entity's
        // getter sees the changed key and reloads on next access.
        entity.setSamsungProfileDataId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SamsungProfile entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so rowId is the assigned key; an entity inserted with a null
        // id, stored as key 3, gets id 3.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SamsungProfile entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SamsungProfile entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
