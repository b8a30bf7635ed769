/*
 * Maps Prop65Warning objects to and from the PROP65_WARNING table through greenDAO's AbstractDao.
 * Writes go through bindValues, which fills statement parameters 1 to 5 in column order. Reads go
 * through readEntity, which takes the same five columns from a cursor, starting at an offset.
 * Properties, createTable, bindValues and readEntity share one column order, so a change to any of
 * them must be made in all four. The DAO also keeps one cached query that lists the warnings for a
 * single line-item-attributes id.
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
 * DAO for table "PROP65_WARNING" (greenDAO, generated form).
 */
public class Prop65WarningDao extends AbstractDao<Prop65Warning, Long> {

    public static final String TABLENAME = "PROP65_WARNING";

    /**
     * Properties of entity Prop65Warning.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 equal the readEntity cursor offsets and, plus one, the bindValues
         * indexes; only Id is flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property LineItemAttributesId = new Property(2, Long.class, "lineItemAttributesId", false, "LINE_ITEM_ATTRIBUTES_ID");
        public final static Property Prop65WarningId = new Property(3, Long.class, "prop65WarningId", false, "PROP65_WARNING_ID");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
    }

    /**
     * attachEntity passes this on. It is null after the one-argument constructor, which leaves the
     * entities it attaches detached.
     */
    private DaoSession daoSession;

    /**
     * Built on the first relation query and reused after that; access is guarded by this DAO's
     * monitor.
     */
    private Query<Prop65Warning> lineItemAttributes_Prop65WarningQuery;

    public Prop65WarningDao(DaoConfig config) {
        super(config);
    }

    public Prop65WarningDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid, so an insert that leaves
        // it NULL is given the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"PROP65_WARNING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"LINE_ITEM_ATTRIBUTES_ID\" INTEGER," + // 2: lineItemAttributesId
                "\"PROP65_WARNING_ID\" INTEGER," + // 3: prop65WarningId
                "\"VALUE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of raising
        // an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROP65_WARNING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Prop65Warning entity) {
        // The statement is reused across rows and null fields are skipped below, so clearing first
        // makes those columns NULL instead of keeping the previous row's values.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves parameter 1 NULL, so SQLite picks the row id and
            // updateKeyAfterInsert copies it back.
            stmt.bindLong(1, id_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(2, key_);
        }

        Long lineItemAttributesId_ = entity.getLineItemAttributesId();
        if (lineItemAttributesId_ != null) {
            stmt.bindLong(3, lineItemAttributesId_);
        }

        Long prop65WarningId_ = entity.getProp65WarningId();
        if (prop65WarningId_ != null) {
            stmt.bindLong(4, prop65WarningId_);
        }

        String value_ = entity.getValue();
        if (value_ != null) {
            stmt.bindString(5, value_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Prop65Warning entity) {
        // Same binding as the overload above, but on a raw Android statement; both must keep
        // identical index order.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(2, key_);
        }

        Long lineItemAttributesId_ = entity.getLineItemAttributesId();
        if (lineItemAttributesId_ != null) {
            stmt.bindLong(3, lineItemAttributesId_);
        }

        Long prop65WarningId_ = entity.getProp65WarningId();
        if (prop65WarningId_ != null) {
            stmt.bindLong(4, prop65WarningId_);
        }

        String value_ = entity.getValue();
        if (value_ != null) {
            stmt.bindString(5, value_);
        }
    }

    @Override
    protected final void attachEntity(Prop65Warning entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, so with offset 3 it reads column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Prop65Warning readEntity(Cursor cursor, int offset) {
        // With offset n the entity's columns are n to n+4, as when they follow other columns in a
        // joined cursor. Each isNull check keeps SQL NULL as Java null instead of a default value.
        Prop65Warning entity = new Prop65Warning( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // lineItemAttributesId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // prop65WarningId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Prop65Warning entity, int offset) {
        // Overwrites every field of an existing instance, id included, from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLineItemAttributesId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setProp65WarningId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Prop65Warning entity, long rowId) {
        // Example: inserting with a null id into an empty table gives row id 1, which is stored in
        // id and returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Prop65Warning entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Prop65Warning entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "prop65Warning" to-many relationship of LineItemAttributes. */
    public List<Prop65Warning> _queryLineItemAttributes_Prop65Warning(Long lineItemAttributesId) {
        // Building under the lock means that concurrent first callers create the query only once.
        synchronized (this) {
            if (lineItemAttributes_Prop65WarningQuery == null) {
                QueryBuilder<Prop65Warning> queryBuilder = queryBuilder();
                // The condition has one parameter, at index 0, which each call sets to the
                // requested id below.
                queryBuilder.where(Properties.LineItemAttributesId.eq(null));
                lineItemAttributes_Prop65WarningQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // disturb another thread running the same query.
        Query<Prop65Warning> query = lineItemAttributes_Prop65WarningQuery.forCurrentThread();
        query.setParameter(0, lineItemAttributesId);
        // Returns every row whose LINE_ITEM_ATTRIBUTES_ID equals the argument; an empty list if
        // none match.
        return query.list();
    }

}
