/*
 * Maps DiscountTriggerMetaData objects to and from the DISCOUNT_TRIGGER_META_DATA table through
 * greenDAO's AbstractDao, which calls these hooks. createTable and dropTable run the DDL.
 * bindValues copies an object's fields into a prepared statement by position, and readKey and
 * readEntity pull them back from a cursor by column offset. updateKeyAfterInsert and attachEntity
 * finish an insert or a load by storing the new row id and handing the session to the object. The
 * column order in Properties, the CREATE statement, bindValues and readEntity must stay the same.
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
 * DAO for table "DISCOUNT_TRIGGER_META_DATA" (greenDAO, generated form).
 */
public class DiscountTriggerMetaDataDao extends AbstractDao<DiscountTriggerMetaData, Long> {

    public static final String TABLENAME = "DISCOUNT_TRIGGER_META_DATA";

    /**
     * Properties of entity DiscountTriggerMetaData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position: the cursor offset adds it, and the bind index is
         * one more than it. The true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DiscountTriggerMetaDataCheaperStore = new Property(1, String.class, "discountTriggerMetaDataCheaperStore", false, "DISCOUNT_TRIGGER_META_DATA_CHEAPER_STORE");
    }

    /**
     * Null when the one-argument constructor is used, in which case attached objects get no DAO
     * and their active methods throw.
     */
    private DaoSession daoSession;


    public DiscountTriggerMetaDataDao(DaoConfig config) {
        super(config);
    }

    public DiscountTriggerMetaDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY it aliases SQLite's rowid. Inserting with a null id
        // therefore lets SQLite pick the key, which updateKeyAfterInsert then writes back.
        db.execSQL("CREATE TABLE " + constraint + "\"DISCOUNT_TRIGGER_META_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DISCOUNT_TRIGGER_META_DATA_CHEAPER_STORE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISCOUNT_TRIGGER_META_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiscountTriggerMetaData entity) {
        // The statement can be reused, so earlier bindings are cleared first. A null field is then
        // left unbound, which SQLite treats as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String discountTriggerMetaDataCheaperStore_ = entity.getDiscountTriggerMetaDataCheaperStore();
        if (discountTriggerMetaDataCheaperStore_ != null) {
            stmt.bindString(2, discountTriggerMetaDataCheaperStore_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DiscountTriggerMetaData entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String discountTriggerMetaDataCheaperStore_ = entity.getDiscountTriggerMetaDataCheaperStore();
        if (discountTriggerMetaDataCheaperStore_ != null) {
            stmt.bindString(2, discountTriggerMetaDataCheaperStore_);
        }
    }

    @Override
    protected final void attachEntity(DiscountTriggerMetaData entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the row. For example, with
        // offset 3 the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DiscountTriggerMetaData readEntity(Cursor cursor, int offset) {
        DiscountTriggerMetaData entity = new DiscountTriggerMetaData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // discountTriggerMetaDataCheaperStore
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DiscountTriggerMetaData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiscountTriggerMetaDataCheaperStore(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(DiscountTriggerMetaData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DiscountTriggerMetaData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiscountTriggerMetaData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
