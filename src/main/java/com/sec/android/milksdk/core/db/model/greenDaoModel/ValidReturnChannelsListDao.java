/*
 * Maps ValidReturnChannelsList objects to the VALID_RETURN_CHANNELS_LIST table, which has a Long
 * _id key, an integer VALID_RETURN_CHANNEL_ID and a text VALID_RETURN_CHANNEL. Writes pass through
 * bindValues, and reads through readKey and the two readEntity methods. All of them index columns
 * by the ordinals declared in Properties. After an insert, updateKeyAfterInsert copies the row id
 * into the entity, and attachEntity hands each attached entity the stored DaoSession.
 * _queryValidReturnChannels_ValidReturnChannelsList returns every row carrying a given
 * VALID_RETURN_CHANNEL_ID, using a lazily built query that is shared across calls.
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
 * DAO for table "VALID_RETURN_CHANNELS_LIST" (greenDAO, generated form).
 */
public class ValidReturnChannelsListDao extends AbstractDao<ValidReturnChannelsList, Long> {

    public static final String TABLENAME = "VALID_RETURN_CHANNELS_LIST";

    /**
     * Properties of entity ValidReturnChannelsList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; ordinals 1 and 2 are the plain columns. Each ordinal is
         * the cursor offset of its column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ValidReturnChannelId = new Property(1, Long.class, "validReturnChannelId", false, "VALID_RETURN_CHANNEL_ID");
        public final static Property ValidReturnChannel = new Property(2, String.class, "validReturnChannel", false, "VALID_RETURN_CHANNEL");
    }

    /**
     * Null unless the two-argument constructor supplied a session.
     */
    private DaoSession daoSession;

    /**
     * Cached after its first build. Its single condition, on VALID_RETURN_CHANNEL_ID, is filled in
     * per call.
     */
    private Query<ValidReturnChannelsList> validReturnChannels_ValidReturnChannelsListQuery;

    public ValidReturnChannelsListDao(DaoConfig config) {
        super(config);
    }

    public ValidReturnChannelsListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The column order here, _id, VALID_RETURN_CHANNEL_ID, VALID_RETURN_CHANNEL, must match
        // the Property ordinals and the bind positions. _id doubles as the SQLite rowid.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VALID_RETURN_CHANNELS_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"VALID_RETURN_CHANNEL_ID\" INTEGER," + // 1: validReturnChannelId
                "\"VALID_RETURN_CHANNEL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes execSQL fail when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VALID_RETURN_CHANNELS_LIST\"";
        db.execSQL(sql);
    }

    /**
     * Binds id to position 1, validReturnChannelId to 2 and validReturnChannel to 3. Clearing
     * first lets any null field reach the table as NULL rather than as a value left over from a
     * previous insert.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ValidReturnChannelsList entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long validReturnChannelId_ = entity.getValidReturnChannelId();
        if (validReturnChannelId_ != null) {
            stmt.bindLong(2, validReturnChannelId_);
        }

        String validReturnChannel_ = entity.getValidReturnChannel();
        if (validReturnChannel_ != null) {
            stmt.bindString(3, validReturnChannel_);
        }
    }

    /**
     * Same logic as the DatabaseStatement overload, for a raw Android SQLiteStatement. The two
     * overloads must stay identical in positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ValidReturnChannelsList entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long validReturnChannelId_ = entity.getValidReturnChannelId();
        if (validReturnChannelId_ != null) {
            stmt.bindLong(2, validReturnChannelId_);
        }

        String validReturnChannel_ = entity.getValidReturnChannel();
        if (validReturnChannel_ != null) {
            stmt.bindString(3, validReturnChannel_);
        }
    }

    /**
     * The base class attaches the entity first; then the entity receives this DAO's session.
     */
    @Override
    protected final void attachEntity(ValidReturnChannelsList entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new instance from the three columns starting at offset. With offset 5, for
     * instance, validReturnChannel is read from column 7.
     */
    @Override
    public ValidReturnChannelsList readEntity(Cursor cursor, int offset) {
        ValidReturnChannelsList entity = new ValidReturnChannelsList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // validReturnChannelId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // validReturnChannel
        );
        return entity;
    }

    /**
     * Reuses an existing instance instead of allocating one, setting all three fields from the
     * cursor.
     */
    @Override
    public void readEntity(Cursor cursor, ValidReturnChannelsList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setValidReturnChannelId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setValidReturnChannel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * An entity inserted with a null id takes the row id SQLite assigned, and the method returns
     * that same id as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ValidReturnChannelsList entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ValidReturnChannelsList entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity. It reports false until an id has been set.
     */
    @Override
    public boolean hasKey(ValidReturnChannelsList entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "validReturnChannelsList" to-many relationship of ValidReturnChannels. */
    public List<ValidReturnChannelsList> _queryValidReturnChannels_ValidReturnChannelsList(Long validReturnChannelId) {
        // Only one thread at a time can reach the null check, so the query is built once. The null
        // passed to eq is a placeholder for parameter 0.
        synchronized (this) {
            if (validReturnChannels_ValidReturnChannelsListQuery == null) {
                QueryBuilder<ValidReturnChannelsList> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ValidReturnChannelId.eq(null));
                validReturnChannels_ValidReturnChannelsListQuery = queryBuilder.build();
            }
        }
        // The thread-local copy keeps concurrent callers from overwriting each other's parameter.
        // With validReturnChannelId 12, the list holds every row whose VALID_RETURN_CHANNEL_ID is
        // 12.
        Query<ValidReturnChannelsList> query = validReturnChannels_ValidReturnChannelsListQuery.forCurrentThread();
        query.setParameter(0, validReturnChannelId);
        return query.list();
    }

}
