/*
 * Maps Options objects to rows of the OPTIONS table through greenDAO's AbstractDao. createTable
 * and dropTable issue the schema SQL. On writes, bindValues binds the five fields to positions 1
 * to 5. On reads, readEntity takes columns from the cursor starting at an offset. _id is the Long
 * key, and updateKeyAfterInsert copies the new row id into the entity. A single cached query,
 * _queryFamilyDetail_OptionsList, returns the rows whose OPTIONS_FAMILY_DETAIL_ID equals a given
 * value.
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
 * DAO for table "OPTIONS" (greenDAO, generated form).
 */
public class OptionsDao extends AbstractDao<Options, Long> {

    /**
     * Must match the table name that is spelled out literally in the createTable and dropTable
     * SQL.
     */
    public static final String TABLENAME = "OPTIONS";

    /**
     * Properties of entity Options.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column indices 0 to 4 here, the column order in createTable, and the offsets in
         * readEntity all have to line up. Only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OptionsFamilyDetailId = new Property(1, Long.class, "optionsFamilyDetailId", false, "OPTIONS_FAMILY_DETAIL_ID");
        public final static Property OptionsItem = new Property(2, String.class, "optionsItem", false, "OPTIONS_ITEM");
        public final static Property OptionsOption = new Property(3, String.class, "optionsOption", false, "OPTIONS_OPTION");
        public final static Property OptionsUniqueId = new Property(4, String.class, "optionsUniqueId", false, "OPTIONS_UNIQUE_ID");
    }

    /**
     * Set only by the two-argument constructor. Otherwise it is null, and attached entities get no
     * session.
     */
    private DaoSession daoSession;

    /**
     * Created on the first lookup and reused for the lifetime of this DAO.
     */
    private Query<Options> familyDetail_OptionsListQuery;

    public OptionsDao(DaoConfig config) {
        super(config);
    }

    public OptionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists makes SQLite raise an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OPTIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"OPTIONS_FAMILY_DETAIL_ID\" INTEGER," + // 1: optionsFamilyDetailId
                "\"OPTIONS_ITEM\" TEXT," + // 2: optionsItem
                "\"OPTIONS_OPTION\" TEXT," + // 3: optionsOption
                "\"OPTIONS_UNIQUE_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes the DROP fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPTIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Options entity) {
        // Resets every position, so a field that is null here is stored as NULL rather than a
        // leftover value from a previous bind.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // Leaving the id unbound lets SQLite choose the rowid for a new row.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long optionsFamilyDetailId_ = entity.getOptionsFamilyDetailId();
        if (optionsFamilyDetailId_ != null) {
            stmt.bindLong(2, optionsFamilyDetailId_);
        }

        String optionsItem_ = entity.getOptionsItem();
        if (optionsItem_ != null) {
            stmt.bindString(3, optionsItem_);
        }

        String optionsOption_ = entity.getOptionsOption();
        if (optionsOption_ != null) {
            stmt.bindString(4, optionsOption_);
        }

        String optionsUniqueId_ = entity.getOptionsUniqueId();
        if (optionsUniqueId_ != null) {
            stmt.bindString(5, optionsUniqueId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Options entity) {
        // Same bindings as the DatabaseStatement version. Both overloads must change together when
        // a column is added.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long optionsFamilyDetailId_ = entity.getOptionsFamilyDetailId();
        if (optionsFamilyDetailId_ != null) {
            stmt.bindLong(2, optionsFamilyDetailId_);
        }

        String optionsItem_ = entity.getOptionsItem();
        if (optionsItem_ != null) {
            stmt.bindString(3, optionsItem_);
        }

        String optionsOption_ = entity.getOptionsOption();
        if (optionsOption_ != null) {
            stmt.bindString(4, optionsOption_);
        }

        String optionsUniqueId_ = entity.getOptionsUniqueId();
        if (optionsUniqueId_ != null) {
            stmt.bindString(5, optionsUniqueId_);
        }
    }

    @Override
    protected final void attachEntity(Options entity) {
        // Passes the session on so that Options.getOptionsProductList and its delete, refresh and
        // update methods can work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, which begins at offset in a
        // cursor that may also hold other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Options readEntity(Cursor cursor, int offset) {
        // A NULL column gives a null field. Each expression's offset has to match the constructor
        // parameter it feeds.
        Options entity = new Options( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // optionsFamilyDetailId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // optionsItem
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // optionsOption
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // optionsUniqueId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Options entity, int offset) {
        // Used to refill an instance that already exists. Every field, including id, is
        // overwritten from the cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOptionsFamilyDetailId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOptionsItem(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOptionsOption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOptionsUniqueId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Options entity, long rowId) {
        // Example: an insert that returns rowId 12 leaves getId() equal to 12, and 12 is also
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Options entity) {
        // Returns null for a null entity rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Options entity) {
        // Dereferences entity without a check, so null must not be passed here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks loaded entities as changeable in place, as the readEntity overload that writes
        // into an existing entity requires.
        return true;
    }

    /** Internal query to resolve the "optionsList" to-many relationship of FamilyDetail. */
    public List<Options> _queryFamilyDetail_OptionsList(Long optionsFamilyDetailId) {
        synchronized (this) {
            // Only construction of the shared query is under the lock. Running it on a per-thread
            // copy happens after the lock is released.
            if (familyDetail_OptionsListQuery == null) {
                QueryBuilder<Options> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which is replaced on every call.
                queryBuilder.where(Properties.OptionsFamilyDetailId.eq(null));
                familyDetail_OptionsListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy, so concurrent calls with different ids do not overwrite
        // each other's parameter.
        Query<Options> query = familyDetail_OptionsListQuery.forCurrentThread();
        // Passing null makes the filter "= NULL", which matches no row, so the result is an empty
        // list.
        query.setParameter(0, optionsFamilyDetailId);
        return query.list();
    }

}
