/*
 * Maps ImeiEsnMeidModel objects to rows of one SQLite table through greenDAO's AbstractDao, keyed
 * by the entity's Long id. createTable and dropTable manage the schema, bindValues copies an
 * entity into an insert or update statement, and readEntity and readKey turn a cursor row back
 * into an entity or key. One column order is shared by the Properties ordinals 0 to 3, the CREATE
 * TABLE columns, the cursor offsets and the 1-based bind indexes 1 to 4, so all must change
 * together.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IMEI_ESN_MEID_MODEL".
*/
public class ImeiEsnMeidModelDao extends AbstractDao<ImeiEsnMeidModel, Long> {

    public static final String TABLENAME = "IMEI_ESN_MEID_MODEL";

    /**
     * Properties of entity ImeiEsnMeidModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks the primary key; its column is named _id rather than following the
         * upper-case naming of the other three.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImeiEsnMeidModel_imei = new Property(1, String.class, "imeiEsnMeidModel_imei", false, "IMEI_ESN_MEID_MODEL_IMEI");
        public final static Property ImeiEsnMeidModel_esn = new Property(2, String.class, "imeiEsnMeidModel_esn", false, "IMEI_ESN_MEID_MODEL_ESN");
        public final static Property ImeiEsnMeidModel_meid = new Property(3, String.class, "imeiEsnMeidModel_meid", false, "IMEI_ESN_MEID_MODEL_MEID");
    }


    public ImeiEsnMeidModelDao(DaoConfig config) {
        super(config);
    }
    
    public ImeiEsnMeidModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and its index, so with ifNotExists false a second
        // call fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"IMEI_ESN_MEID_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IMEI_ESN_MEID_MODEL_IMEI\" TEXT," + // 1: imeiEsnMeidModel_imei
                "\"IMEI_ESN_MEID_MODEL_ESN\" TEXT," + // 2: imeiEsnMeidModel_esn
                "\"IMEI_ESN_MEID_MODEL_MEID\" TEXT);"); // 3: imeiEsnMeidModel_meid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_IMEI_ESN_MEID_MODEL__id" +
                " ON \"IMEI_ESN_MEID_MODEL\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMEI_ESN_MEID_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImeiEsnMeidModel entity) {
        // Clearing first matters because the statement is reused: a null field is skipped below,
        // and without the clear it would keep the value bound for the previous entity; cleared
        // parameters bind as NULL, so a null id lets SQLite assign the rowid of the INTEGER
        // PRIMARY KEY.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imeiEsnMeidModel_imei = entity.getImeiEsnMeidModel_imei();
        if (imeiEsnMeidModel_imei != null) {
            stmt.bindString(2, imeiEsnMeidModel_imei);
        }
 
        String imeiEsnMeidModel_esn = entity.getImeiEsnMeidModel_esn();
        if (imeiEsnMeidModel_esn != null) {
            stmt.bindString(3, imeiEsnMeidModel_esn);
        }
 
        String imeiEsnMeidModel_meid = entity.getImeiEsnMeidModel_meid();
        if (imeiEsnMeidModel_meid != null) {
            stmt.bindString(4, imeiEsnMeidModel_meid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImeiEsnMeidModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imeiEsnMeidModel_imei = entity.getImeiEsnMeidModel_imei();
        if (imeiEsnMeidModel_imei != null) {
            stmt.bindString(2, imeiEsnMeidModel_imei);
        }
 
        String imeiEsnMeidModel_esn = entity.getImeiEsnMeidModel_esn();
        if (imeiEsnMeidModel_esn != null) {
            stmt.bindString(3, imeiEsnMeidModel_esn);
        }
 
        String imeiEsnMeidModel_meid = entity.getImeiEsnMeidModel_meid();
        if (imeiEsnMeidModel_meid != null) {
            stmt.bindString(4, imeiEsnMeidModel_meid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checking isNull first turns a NULL key column into a Java null instead of whatever
        // getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ImeiEsnMeidModel readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before reading so SQL NULL becomes Java null; offset +
        // n must match Properties ordinal n.
        ImeiEsnMeidModel entity = new ImeiEsnMeidModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imeiEsnMeidModel_imei
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imeiEsnMeidModel_esn
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // imeiEsnMeidModel_meid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ImeiEsnMeidModel entity, int offset) {
        // Overwrites every field of an existing entity in place, setting a field to null where the
        // row holds NULL, instead of creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImeiEsnMeidModel_imei(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImeiEsnMeidModel_esn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImeiEsnMeidModel_meid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ImeiEsnMeidModel entity, long rowId) {
        // Copies the SQLite row id into the entity so later update or delete calls, which look up
        // the key through getKey, target the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ImeiEsnMeidModel entity) {
        // Accepts a null entity and returns null, unlike hasKey below, which calls getId directly
        // and so needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImeiEsnMeidModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    
        
}
