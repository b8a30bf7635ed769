/*
 * Converts rows of the VALUE_ACTION_PAIR_VALUES table to ValueActionPairValues objects and back,
 * as a greenDAO AbstractDao keyed by the Long in "_id". The greenDAO base class calls bindValues
 * when it writes an entity, and readKey and readEntity when it reads a cursor row. It calls
 * updateKeyAfterInsert once an insert returns a row id, and attachEntity to give the entity this
 * DAO's session. Column order is one contract shared by Properties, the CREATE TABLE text, the
 * bind indexes and the cursor offsets. The to-many lookup keeps one lazily built query that all
 * threads share.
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
 * DAO for table "VALUE_ACTION_PAIR_VALUES" (greenDAO, generated form).
 */
public class ValueActionPairValuesDao extends AbstractDao<ValueActionPairValues, Long> {

    public static final String TABLENAME = "VALUE_ACTION_PAIR_VALUES";

    /**
     * Properties of entity ValueActionPairValues.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Each ordinal equals the column's position in createTable
         * and its cursor offset in readEntity, and its bind index is one higher, so reordering a
         * column means changing all of these places together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ValueActionPairId = new Property(1, Long.class, "valueActionPairId", false, "VALUE_ACTION_PAIR_ID");
        public final static Property ValueActionPairValue = new Property(2, String.class, "valueActionPairValue", false, "VALUE_ACTION_PAIR_VALUE");
    }

    private DaoSession daoSession;

    /**
     * Built on the first call to _queryValueActionPair_Values and reused on later calls; guarded
     * by this DAO's monitor.
     */
    private Query<ValueActionPairValues> valueActionPair_ValuesQuery;

    public ValueActionPairValuesDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is kept so attachEntity can pass it to each entity; the config-only constructor
     * leaves it null.
     */
    public ValueActionPairValuesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted without an id gets
        // one assigned. VALUE_ACTION_PAIR_ID is a plain INTEGER with no foreign-key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"VALUE_ACTION_PAIR_VALUES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"VALUE_ACTION_PAIR_ID\" INTEGER," + // 1: valueActionPairId
                "\"VALUE_ACTION_PAIR_VALUE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VALUE_ACTION_PAIR_VALUES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ValueActionPairValues entity) {
        // Clearing first makes every column left unbound below go in as NULL, rather than keeping
        // a value from this statement's previous use.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind indexes are 1-based, so ordinal 0 binds at 1. A null id leaves the column NULL,
            // and SQLite chooses the row id on insert.
            stmt.bindLong(1, id_);
        }

        Long valueActionPairId_ = entity.getValueActionPairId();
        if (valueActionPairId_ != null) {
            stmt.bindLong(2, valueActionPairId_);
        }

        String valueActionPairValue_ = entity.getValueActionPairValue();
        if (valueActionPairValue_ != null) {
            stmt.bindString(3, valueActionPairValue_);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for a raw Android
     * SQLiteStatement; the two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ValueActionPairValues entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long valueActionPairId_ = entity.getValueActionPairId();
        if (valueActionPairId_ != null) {
            stmt.bindLong(2, valueActionPairId_);
        }

        String valueActionPairValue_ = entity.getValueActionPairValue();
        if (valueActionPairValue_ != null) {
            stmt.bindString(3, valueActionPairValue_);
        }
    }

    @Override
    protected final void attachEntity(ValueActionPairValues entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ValueActionPairValues readEntity(Cursor cursor, int offset) {
        ValueActionPairValues entity = new ValueActionPairValues( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // valueActionPairId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // valueActionPairValue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ValueActionPairValues entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setValueActionPairId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setValueActionPairValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ValueActionPairValues entity, long rowId) {
        // Writes the row id that SQLite returned back into the entity; e.g. an insert with a null
        // id that gets row 12 leaves getId() returning 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ValueActionPairValues entity) {
        // A null entity gives a null key here, whereas hasKey below expects a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ValueActionPairValues entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "values" to-many relationship of ValueActionPair. */
    public List<ValueActionPairValues> _queryValueActionPair_Values(Long valueActionPairId) {
        synchronized (this) {
            // The query is compiled once under the lock; eq(null) only reserves parameter 0 for
            // the setParameter call below.
            if (valueActionPair_ValuesQuery == null) {
                QueryBuilder<ValueActionPairValues> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ValueActionPairId.eq(null));
                valueActionPair_ValuesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setting the parameter here
        // cannot race with another thread using the shared query.
        Query<ValueActionPairValues> query = valueActionPair_ValuesQuery.forCurrentThread();
        query.setParameter(0, valueActionPairId);
        return query.list();
    }

}
