/*
 * Maps SamsungProfileData entities to the six-column SAMSUNG_PROFILE_DATA table for the greenDAO
 * AbstractDao base class. bindValues copies id and the five strings into a statement, readEntity
 * and readKey read them back from a cursor, and updateKeyAfterInsert stores the inserted row id in
 * the entity. SamsungProfile reaches rows of this table through the session's instance of this
 * DAO. The Properties ordinals, the CREATE TABLE column order, the cursor offsets and the bind
 * indexes (ordinal plus one, from 1 for _id to 6 for PHONE) must stay in step.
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
 * DAO for table "SAMSUNG_PROFILE_DATA" (greenDAO, generated form).
 */
public class SamsungProfileDataDao extends AbstractDao<SamsungProfileData, Long> {

    public static final String TABLENAME = "SAMSUNG_PROFILE_DATA";

    /**
     * Properties of entity SamsungProfileData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and cursor offset, the boolean marks the
         * primary key, and the last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Email = new Property(1, String.class, "email", false, "EMAIL");
        public final static Property FirstName = new Property(2, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(3, String.class, "lastName", false, "LAST_NAME");
        public final static Property Locale = new Property(4, String.class, "locale", false, "LOCALE");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
    }

    /**
     * Passed to each entity in attachEntity; the one-argument constructor leaves it null, so
     * entities attached then stay detached.
     */
    private DaoSession daoSession;


    public SamsungProfileDataDao(DaoConfig config) {
        super(config);
    }

    public SamsungProfileDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS, so it can run against a
        // database that already has the table without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAMSUNG_PROFILE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"EMAIL\" TEXT," + // 1: email
                "\"FIRST_NAME\" TEXT," + // 2: firstName
                "\"LAST_NAME\" TEXT," + // 3: lastName
                "\"LOCALE\" TEXT," + // 4: locale
                "\"PHONE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAMSUNG_PROFILE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SamsungProfileData entity) {
        // A statement can be reused across entities; clearing resets all six parameters to NULL,
        // so a field skipped below for being null is stored as NULL rather than an earlier
        // entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String email_ = entity.getEmail();
        if (email_ != null) {
            stmt.bindString(2, email_);
        }

        String firstName_ = entity.getFirstName();
        if (firstName_ != null) {
            stmt.bindString(3, firstName_);
        }

        String lastName_ = entity.getLastName();
        if (lastName_ != null) {
            stmt.bindString(4, lastName_);
        }

        String locale_ = entity.getLocale();
        if (locale_ != null) {
            stmt.bindString(5, locale_);
        }

        String phone_ = entity.getPhone();
        if (phone_ != null) {
            stmt.bindString(6, phone_);
        }
    }

    /**
     * Must match the DatabaseStatement overload column for column, with email at 2 through phone
     * at 6.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SamsungProfileData entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String email_ = entity.getEmail();
        if (email_ != null) {
            stmt.bindString(2, email_);
        }

        String firstName_ = entity.getFirstName();
        if (firstName_ != null) {
            stmt.bindString(3, firstName_);
        }

        String lastName_ = entity.getLastName();
        if (lastName_ != null) {
            stmt.bindString(4, lastName_);
        }

        String locale_ = entity.getLocale();
        if (locale_ != null) {
            stmt.bindString(5, locale_);
        }

        String phone_ = entity.getPhone();
        if (phone_ != null) {
            stmt.bindString(6, phone_);
        }
    }

    @Override
    protected final void attachEntity(SamsungProfileData entity) {
        super.attachEntity(entity);
        // Lets the entity's delete, refresh and update reach this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; with offset 6 in a joined cursor it is
        // column 6, and phone is column 11.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SamsungProfileData readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull so SQL NULL becomes a null field rather than what
        // getLong or getString return for NULL.
        SamsungProfileData entity = new SamsungProfileData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // email
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // locale
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // phone
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SamsungProfileData entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEmail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirstName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocale(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(SamsungProfileData entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so rowId is the key SQLite chose; an entity inserted with a
        // null id, stored as key 5, gets id 5 and can then be linked from SamsungProfile.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SamsungProfileData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SamsungProfileData entity) {
        // Expects a non-null entity; true once an id is set by the caller or after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
