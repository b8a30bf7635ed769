/*
 * Maps Target objects to the TARGET table for greenDAO. It creates and drops the table, binds an
 * entity's four fields to statement parameters 1 to 4, and reads them back from cursor columns
 * offset+0 to offset+3. The Properties ordinals, the column order in createTable, the bind
 * positions and the cursor offsets must all agree, so adding or reordering a column means changing
 * all four together. The id column is INTEGER PRIMARY KEY, so SQLite assigns a row id when the id
 * is null, and updateKeyAfterInsert copies that value into the entity. Entities that this DAO
 * loads or inserts are attached with its session.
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
 * DAO for table "TARGET" (greenDAO, generated form).
 */
public class TargetDao extends AbstractDao<Target, Long> {

    public static final String TABLENAME = "TARGET";

    /**
     * Properties of entity Target.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset 0 and bind position 1. The true flag marks it as the
         * primary key stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TargetDisplayText = new Property(1, String.class, "targetDisplayText", false, "TARGET_DISPLAY_TEXT");
        public final static Property TargetType = new Property(2, String.class, "targetType", false, "TARGET_TYPE");
        public final static Property TargetValue = new Property(3, String.class, "targetValue", false, "TARGET_VALUE");
    }

    /**
     * Stays null when the single-argument constructor is used. attachEntity then hands null to
     * every entity, which leaves their delete, refresh and update throwing.
     */
    private DaoSession daoSession;


    public TargetDao(DaoConfig config) {
        super(config);
    }

    public TargetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS "TARGET" (...), so running it
        // again is harmless. With false it fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TARGET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"TARGET_DISPLAY_TEXT\" TEXT," + // 1: targetDisplayText
                "\"TARGET_TYPE\" TEXT," + // 2: targetType
                "\"TARGET_VALUE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TARGET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Target entity) {
        // Statements are reused, so old bindings are cleared first. A null field is skipped rather
        // than bound, which leaves that parameter SQL NULL instead of the previous entity's value.
        // For example, inserting an entity whose id is null leaves parameter 1 NULL, and SQLite
        // then picks the row id.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String targetDisplayText_ = entity.getTargetDisplayText();
        if (targetDisplayText_ != null) {
            stmt.bindString(2, targetDisplayText_);
        }

        String targetType_ = entity.getTargetType();
        if (targetType_ != null) {
            stmt.bindString(3, targetType_);
        }

        String targetValue_ = entity.getTargetValue();
        if (targetValue_ != null) {
            stmt.bindString(4, targetValue_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Target entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
        // overloads must be kept in step.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String targetDisplayText_ = entity.getTargetDisplayText();
        if (targetDisplayText_ != null) {
            stmt.bindString(2, targetDisplayText_);
        }

        String targetType_ = entity.getTargetType();
        if (targetType_ != null) {
            stmt.bindString(3, targetType_);
        }

        String targetValue_ = entity.getTargetValue();
        if (targetValue_ != null) {
            stmt.bindString(4, targetValue_);
        }
    }

    @Override
    protected final void attachEntity(Target entity) {
        super.attachEntity(entity);
        // The base class registers the entity first, then the entity receives this DAO's session
        // so its active methods can reach the database.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. A NULL key column returns
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Target readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes Java null instead of the 0
        // or empty value a plain getLong or getString could give.
        Target entity = new Target( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // targetDisplayText
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // targetValue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Target entity, int offset) {
        // Fills an existing instance in place instead of creating a new one. Every field is
        // overwritten, including ones changed in memory.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTargetDisplayText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTargetValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Target entity, long rowId) {
        // rowId is the value SQLite assigned on insert. Storing it in the entity lets a later
        // update or delete find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Target entity) {
        // A null entity yields a null key instead of an exception. hasKey below dereferences its
        // argument directly, so it expects a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Target entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
