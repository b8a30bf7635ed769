/*
 * Maps SamsungFlexInfo entities to the SAMSUNG_FLEX_INFO table for the greenDAO AbstractDao base
 * class. createTable and dropTable manage the table, bindValues copies an entity's fields into a
 * statement, readEntity and readKey turn a cursor row back into fields, and updateKeyAfterInsert
 * stores the new row id in the entity. All of these share one column order: the Properties
 * ordinals, the CREATE TABLE order, the cursor offsets and the bind indexes (ordinal plus one)
 * must stay in step.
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
 * DAO for table "SAMSUNG_FLEX_INFO" (greenDAO, generated form).
 */
public class SamsungFlexInfoDao extends AbstractDao<SamsungFlexInfo, Long> {

    public static final String TABLENAME = "SAMSUNG_FLEX_INFO";

    /**
     * Properties of entity SamsungFlexInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and cursor offset, the boolean marks the
         * primary key, and the last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SchemaVersion = new Property(1, String.class, "schemaVersion", false, "SCHEMA_VERSION");
        public final static Property ShoppingCart2Id = new Property(2, Long.class, "shoppingCart2Id", false, "SHOPPING_CART2_ID");
        public final static Property SubmissionPayloadId = new Property(3, Long.class, "submissionPayloadId", false, "SUBMISSION_PAYLOAD_ID");
    }

    /**
     * Kept so attachEntity can pass it on to each entity; the one-argument constructor leaves it
     * null, so entities attached through such a DAO cannot use delete, refresh or update.
     */
    private DaoSession daoSession;


    public SamsungFlexInfoDao(DaoConfig config) {
        super(config);
    }

    public SamsungFlexInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "SAMSUNG_FLEX_INFO"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAMSUNG_FLEX_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"SCHEMA_VERSION\" TEXT," + // 1: schemaVersion
                "\"SHOPPING_CART2_ID\" INTEGER," + // 2: shoppingCart2Id
                "\"SUBMISSION_PAYLOAD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAMSUNG_FLEX_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SamsungFlexInfo entity) {
        // A statement can be reused for several entities, so clearing first resets every parameter
        // to NULL; a null field below is skipped and thus stored as NULL rather than the previous
        // entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String schemaVersion_ = entity.getSchemaVersion();
        if (schemaVersion_ != null) {
            stmt.bindString(2, schemaVersion_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(3, shoppingCart2Id_);
        }

        Long submissionPayloadId_ = entity.getSubmissionPayloadId();
        if (submissionPayloadId_ != null) {
            stmt.bindLong(4, submissionPayloadId_);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, against Android's SQLiteStatement; the two
     * must bind the same columns at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SamsungFlexInfo entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String schemaVersion_ = entity.getSchemaVersion();
        if (schemaVersion_ != null) {
            stmt.bindString(2, schemaVersion_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(3, shoppingCart2Id_);
        }

        Long submissionPayloadId_ = entity.getSubmissionPayloadId();
        if (submissionPayloadId_ != null) {
            stmt.bindLong(4, submissionPayloadId_);
        }
    }

    @Override
    protected final void attachEntity(SamsungFlexInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 0 the key is
        // column 0, with offset 4 it is column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SamsungFlexInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so SQL NULL becomes a null field rather than
        // what getLong or getString return for NULL.
        SamsungFlexInfo entity = new SamsungFlexInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // schemaVersion
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // shoppingCart2Id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // submissionPayloadId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SamsungFlexInfo entity, int offset) {
        // Fills an existing instance in place, keeping the same object, with the same offsets as
        // the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchemaVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShoppingCart2Id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSubmissionPayloadId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SamsungFlexInfo entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so rowId is the row's key: an entity inserted with a null id
        // leaves parameter 1 NULL, SQLite picks a key such as 7, and the entity ends up with id 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SamsungFlexInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SamsungFlexInfo entity) {
        // Needs a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
