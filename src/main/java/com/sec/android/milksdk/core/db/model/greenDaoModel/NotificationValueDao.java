/*
 * Maps NotificationValue objects to and from the NOTIFICATION_VALUE table for greenDAO's
 * AbstractDao, keyed by the "_id" rowid alias. It binds fields at index ordinal + 1, reads them
 * from cursor column offset + ordinal, and writes the rowid back into the entity after insert. It
 * also answers a to-many lookup by lazily building one shared query and running a per-thread copy
 * with the caller's id as its parameter.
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
 * DAO for table "NOTIFICATION_VALUE" (greenDAO, generated form).
 */
public class NotificationValueDao extends AbstractDao<NotificationValue, Long> {

    public static final String TABLENAME = "NOTIFICATION_VALUE";

    /**
     * Properties of entity NotificationValue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        /**
         * Both link ids are Long properties stored as INTEGER columns. They are bound with
         * bindLong and read with getLong, unlike the TEXT columns key and value.
         */
        public final static Property NotificationId = new Property(2, Long.class, "notificationId", false, "NOTIFICATION_ID");
        public final static Property StoredNotificationId = new Property(3, Long.class, "storedNotificationId", false, "STORED_NOTIFICATION_ID");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
    }

    private DaoSession daoSession;

    /**
     * Built once on first use and then reused; only the thread-local copies from forCurrentThread
     * get parameter values.
     */
    private Query<NotificationValue> storedNotification_ValuesQuery;

    public NotificationValueDao(DaoConfig config) {
        super(config);
    }

    public NotificationValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // The session kept here is handed to each entity in attachEntity. With the one-argument
        // constructor it stays null, and attached entities cannot use delete, refresh or update.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_VALUE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"NOTIFICATION_ID\" INTEGER," + // 2: notificationId
                "\"STORED_NOTIFICATION_ID\" INTEGER," + // 3: storedNotificationId
                "\"VALUE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION_VALUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotificationValue entity) {
        // Clearing first keeps a skipped null field from inheriting the value bound for the
        // previous entity on this reused statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(2, key_);
        }

        Long notificationId_ = entity.getNotificationId();
        // Bind index 3 is ordinal 2 plus one, and storedNotificationId follows at 4.
        if (notificationId_ != null) {
            stmt.bindLong(3, notificationId_);
        }

        Long storedNotificationId_ = entity.getStoredNotificationId();
        if (storedNotificationId_ != null) {
            stmt.bindLong(4, storedNotificationId_);
        }

        String value_ = entity.getValue();
        if (value_ != null) {
            stmt.bindString(5, value_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotificationValue entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(2, key_);
        }

        Long notificationId_ = entity.getNotificationId();
        if (notificationId_ != null) {
            stmt.bindLong(3, notificationId_);
        }

        Long storedNotificationId_ = entity.getStoredNotificationId();
        if (storedNotificationId_ != null) {
            stmt.bindLong(4, storedNotificationId_);
        }

        String value_ = entity.getValue();
        if (value_ != null) {
            stmt.bindString(5, value_);
        }
    }

    @Override
    protected final void attachEntity(NotificationValue entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NotificationValue readEntity(Cursor cursor, int offset) {
        NotificationValue entity = new NotificationValue( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // notificationId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // storedNotificationId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NotificationValue entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNotificationId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStoredNotificationId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(NotificationValue entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NotificationValue entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotificationValue entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "values" to-many relationship of StoredNotification (by the notificationId the helper writes). */
    public List<NotificationValue> _queryStoredNotification_Values(Long storedNotificationId) {
        // The lock only guards the lazy build, so two threads calling at once do not both build
        // the shared query. The query is then used outside the lock.
        synchronized (this) {
            if (storedNotification_ValuesQuery == null) {
                QueryBuilder<NotificationValue> queryBuilder = queryBuilder();
                // eq(null) creates the query's single parameter slot, index 0, on the
                // NOTIFICATION_ID column. The null is only an initial value that setParameter
                // replaces on each call.
                queryBuilder.where(Properties.NotificationId.eq(null));
                storedNotification_ValuesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to this thread, so setting the parameter here does
        // not change what another thread's concurrent call sees.
        Query<NotificationValue> query = storedNotification_ValuesQuery.forCurrentThread();
        // Passing null matches no rows, since SQL "= NULL" is never true. The call then returns an
        // empty list rather than rows with a missing NOTIFICATION_ID.
        query.setParameter(0, storedNotificationId);
        // Runs the query and returns every matching row as a fresh list. An id with no rows gives
        // an empty list.
        return query.list();
    }

}
