/*
 * Maps OptionsProduct objects to rows of the OPTIONS_PRODUCT table through greenDAO's AbstractDao.
 * The static createTable and dropTable methods manage the schema. The bindValues overloads write
 * entity fields into statement slots 1 to 3. readKey and readEntity read the same columns back
 * from a cursor, starting at a given offset. The relationship query that lists products by their
 * options id is built once under a lock, stored in a field, and then run through a per-thread copy
 * on each call.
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
 * DAO for table "OPTIONS_PRODUCT".
*/
public class OptionsProductDao extends AbstractDao<OptionsProduct, Long> {

    /**
     * The same name appears as a literal in createTable and dropTable, so a rename has to change
     * all three places.
     */
    public static final String TABLENAME = "OPTIONS_PRODUCT";

    /**
     * Properties of entity OptionsProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal (0 to 2). It must match the column
         * order in CREATE TABLE and the cursor offsets in readEntity. The true flag marks Id as
         * the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OptionsProductOptionsId = new Property(1, Long.class, "optionsProductOptionsId", false, "OPTIONS_PRODUCT_OPTIONS_ID");
        public final static Property OptionsProductValue = new Property(2, String.class, "optionsProductValue", false, "OPTIONS_PRODUCT_VALUE");
    }

    /**
     * Built lazily by _queryOptions_OptionsProductList and reused afterwards. It is only assigned
     * inside synchronized(this).
     */
    private Query<OptionsProduct> options_OptionsProductListQuery;

    public OptionsProductDao(DaoConfig config) {
        super(config);
    }
    
    public OptionsProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into the table statement and both index statements, so calling this
        // with true on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OPTIONS_PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"OPTIONS_PRODUCT_OPTIONS_ID\" INTEGER," + // 1: optionsProductOptionsId
                "\"OPTIONS_PRODUCT_VALUE\" TEXT);"); // 2: optionsProductValue
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_OPTIONS_PRODUCT__id" +
                " ON \"OPTIONS_PRODUCT\"" +
                " (\"_id\" ASC);");
        // This index covers the column that _queryOptions_OptionsProductList filters on.
        db.execSQL("CREATE INDEX " + constraint + "IDX_OPTIONS_PRODUCT_OPTIONS_PRODUCT_OPTIONS_ID" +
                " ON \"OPTIONS_PRODUCT\"" +
                " (\"OPTIONS_PRODUCT_OPTIONS_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPTIONS_PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OptionsProduct entity) {
        // Statements are reused, and a null field skips its bind. Without clearing, that slot
        // would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound (NULL). Because "_id" is an INTEGER PRIMARY KEY, SQLite then
            // assigns a row id on insert.
            stmt.bindLong(1, id);
        }
 
        Long optionsProductOptionsId = entity.getOptionsProductOptionsId();
        if (optionsProductOptionsId != null) {
            stmt.bindLong(2, optionsProductOptionsId);
        }
 
        String optionsProductValue = entity.getOptionsProductValue();
        if (optionsProductValue != null) {
            stmt.bindString(3, optionsProductValue);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's own SQLiteStatement. The
     * slot numbers in both overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OptionsProduct entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long optionsProductOptionsId = entity.getOptionsProductOptionsId();
        if (optionsProductOptionsId != null) {
            stmt.bindLong(2, optionsProductOptionsId);
        }
 
        String optionsProductValue = entity.getOptionsProductValue();
        if (optionsProductValue != null) {
            stmt.bindString(3, optionsProductValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity starts in the cursor row, so offset + 0 is "_id".
        // A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OptionsProduct readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order. Each column is tested with isNull
        // first, because getLong and getString cannot report NULL as a null Long.
        OptionsProduct entity = new OptionsProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // optionsProductOptionsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // optionsProductValue
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OptionsProduct entity, int offset) {
        // Overwrites every field of an existing instance in place rather than creating a new
        // object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOptionsProductOptionsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOptionsProductValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OptionsProduct entity, long rowId) {
        // Copies the row id SQLite assigned into the entity. For example, inserting an entity
        // whose id is null and getting row 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OptionsProduct entity) {
        // Tolerates a null entity. hasKey below dereferences its argument, so it needs a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OptionsProduct entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh entities of this type.
        return true;
    }
    
    /** Internal query to resolve the "optionsProductList" to-many relationship of Options. */
    public List<OptionsProduct> _queryOptions_OptionsProductList(Long optionsProductOptionsId) {
        // The lock makes sure only one thread builds and stores the shared query. forCurrentThread
        // then hands each thread its own instance, so setParameter calls on different threads do
        // not interfere.
        synchronized (this) {
            if (options_OptionsProductListQuery == null) {
                QueryBuilder<OptionsProduct> queryBuilder = queryBuilder();
                // The null here only reserves parameter 0. Every call replaces it through
                // setParameter before listing.
                queryBuilder.where(Properties.OptionsProductOptionsId.eq(null));
                options_OptionsProductListQuery = queryBuilder.build();
            }
        }
        Query<OptionsProduct> query = options_OptionsProductListQuery.forCurrentThread();
        query.setParameter(0, optionsProductOptionsId);
        return query.list();
    }

}
