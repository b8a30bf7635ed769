/*
 * Maps StoredNotification objects to and from the STORED_NOTIFICATION SQLite table for greenDAO.
 * Properties fixes each field's ordinal, which is its column position in createTable and its
 * cursor offset in readEntity, and one less than its bind index in bindValues. Writing goes from
 * entity getters through bindValues into a statement. Reading goes from a cursor through
 * readEntity, after which attachEntity gives the entity the session it needs for lazy values and
 * active operations. Booleans are stored as INTEGER 1 or 0, and nulls as SQL NULL.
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
 * DAO for table "STORED_NOTIFICATION" (greenDAO, generated form).
 */
public class StoredNotificationDao extends AbstractDao<StoredNotification, Long> {

    public static final String TABLENAME = "STORED_NOTIFICATION";

    /**
     * Properties of entity StoredNotification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, mapped to _id; the rest map to upper-case column names.
         * Ordinals 0 to 6 must stay in step with the createTable column order and the readEntity
         * offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsInAppNotification = new Property(1, Boolean.class, "isInAppNotification", false, "IS_IN_APP_NOTIFICATION");
        public final static Property IsRead = new Property(2, Boolean.class, "isRead", false, "IS_READ");
        public final static Property MaxApkVersion = new Property(3, String.class, "maxApkVersion", false, "MAX_APK_VERSION");
        public final static Property MinApkVersion = new Property(4, String.class, "minApkVersion", false, "MIN_APK_VERSION");
        public final static Property Peek = new Property(5, Boolean.class, "peek", false, "PEEK");
        public final static Property ReceiveTimestamp = new Property(6, Long.class, "receiveTimestamp", false, "RECEIVE_TIMESTAMP");
    }

    /**
     * Lets attachEntity pass the session to each entity; stays null with the single-argument
     * constructor, so entities attached by such a DAO remain detached.
     */
    private DaoSession daoSession;


    public StoredNotificationDao(DaoConfig config) {
        super(config);
    }

    public StoredNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id declared INTEGER PRIMARY KEY is SQLite's row id, so an insert with no id bound gets
        // a fresh id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"STORED_NOTIFICATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"IS_IN_APP_NOTIFICATION\" INTEGER," + // 1: isInAppNotification
                "\"IS_READ\" INTEGER," + // 2: isRead
                "\"MAX_APK_VERSION\" TEXT," + // 3: maxApkVersion
                "\"MIN_APK_VERSION\" TEXT," + // 4: minApkVersion
                "\"PEEK\" INTEGER," + // 5: peek
                "\"RECEIVE_TIMESTAMP\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORED_NOTIFICATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoredNotification entity) {
        // Clearing matters because a statement can be reused: a null field is simply not bound,
        // and without the clear it would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Boolean isInAppNotification_ = entity.getIsInAppNotification();
        if (isInAppNotification_ != null) {
            // true binds 1 and false binds 0; readEntity turns any nonzero value back into true.
            stmt.bindLong(2, isInAppNotification_ ? 1L : 0L);
        }

        Boolean isRead_ = entity.getIsRead();
        if (isRead_ != null) {
            stmt.bindLong(3, isRead_ ? 1L : 0L);
        }

        String maxApkVersion_ = entity.getMaxApkVersion();
        if (maxApkVersion_ != null) {
            stmt.bindString(4, maxApkVersion_);
        }

        String minApkVersion_ = entity.getMinApkVersion();
        if (minApkVersion_ != null) {
            stmt.bindString(5, minApkVersion_);
        }

        Boolean peek_ = entity.getPeek();
        if (peek_ != null) {
            stmt.bindLong(6, peek_ ? 1L : 0L);
        }

        Long receiveTimestamp_ = entity.getReceiveTimestamp();
        if (receiveTimestamp_ != null) {
            stmt.bindLong(7, receiveTimestamp_);
        }
    }

    /**
     * Same binding as the DatabaseStatement variant for the platform SQLiteStatement type; the two
     * must bind the same seven values at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StoredNotification entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Boolean isInAppNotification_ = entity.getIsInAppNotification();
        if (isInAppNotification_ != null) {
            stmt.bindLong(2, isInAppNotification_ ? 1L : 0L);
        }

        Boolean isRead_ = entity.getIsRead();
        if (isRead_ != null) {
            stmt.bindLong(3, isRead_ ? 1L : 0L);
        }

        String maxApkVersion_ = entity.getMaxApkVersion();
        if (maxApkVersion_ != null) {
            stmt.bindString(4, maxApkVersion_);
        }

        String minApkVersion_ = entity.getMinApkVersion();
        if (minApkVersion_ != null) {
            stmt.bindString(5, minApkVersion_);
        }

        Boolean peek_ = entity.getPeek();
        if (peek_ != null) {
            stmt.bindLong(6, peek_ ? 1L : 0L);
        }

        Long receiveTimestamp_ = entity.getReceiveTimestamp();
        if (receiveTimestamp_ != null) {
            stmt.bindLong(7, receiveTimestamp_);
        }
    }

    @Override
    protected final void attachEntity(StoredNotification entity) {
        super.attachEntity(entity);
        // Runs after the base registration and gives the entity the session for getValues and
        // myDao for delete, refresh and update.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this table's first column, so the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StoredNotification readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL becomes a null field rather than 0
        // or false; a stored PEEK of 2 reads as true, and 0 reads as false.
        StoredNotification entity = new StoredNotification( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // isInAppNotification
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isRead
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // maxApkVersion
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // minApkVersion
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // peek
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // receiveTimestamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StoredNotification entity, int offset) {
        // Overwrites every field of an existing instance, id included, instead of creating a new
        // object; the cached values list is not touched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsInAppNotification(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setIsRead(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setMaxApkVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMinApkVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPeek(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setReceiveTimestamp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(StoredNotification entity, long rowId) {
        // Copies the row id SQLite assigned back onto the entity, so a later update or delete
        // addresses the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StoredNotification entity) {
        // A null entity yields a null key rather than failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoredNotification entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
