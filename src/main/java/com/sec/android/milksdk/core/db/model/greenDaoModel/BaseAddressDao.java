/*
 * Maps BaseAddress objects to rows of BASE_ADDRESS, a table with one key column and eight nullable
 * text columns holding address parts, a date-of-birth string and a store id. bindValues turns
 * entity fields into statement parameters for writes. readEntity and readKey turn cursor columns
 * back into objects or keys. updateKeyAfterInsert writes SQLite's new row id into the entity.
 * attachEntity only calls the base class and passes no session to the entity. This DAO defines no
 * relation queries.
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
 * DAO for table "BASE_ADDRESS" (greenDAO, generated form).
 */
public class BaseAddressDao extends AbstractDao<BaseAddress, Long> {

    /**
     * Names the table for callers; the SQL in createTable and dropTable repeats the name as a
     * literal, so a rename must touch each place.
     */
    public static final String TABLENAME = "BASE_ADDRESS";

    /**
     * Properties of entity BaseAddress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 are the cursor offsets in readEntity, and the bind index in bindValues
         * is always ordinal + 1; for example, baseAddressCity has ordinal 3 and binds at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BaseAddressLine1 = new Property(1, String.class, "baseAddressLine1", false, "BASE_ADDRESS_LINE1");
        public final static Property BaseAddressLine2 = new Property(2, String.class, "baseAddressLine2", false, "BASE_ADDRESS_LINE2");
        public final static Property BaseAddressCity = new Property(3, String.class, "baseAddressCity", false, "BASE_ADDRESS_CITY");
        public final static Property BaseAddressStateOrProvince = new Property(4, String.class, "baseAddressStateOrProvince", false, "BASE_ADDRESS_STATE_OR_PROVINCE");
        public final static Property BaseAddressPostalCode = new Property(5, String.class, "baseAddressPostalCode", false, "BASE_ADDRESS_POSTAL_CODE");
        public final static Property BaseAddressCountry = new Property(6, String.class, "baseAddressCountry", false, "BASE_ADDRESS_COUNTRY");
        public final static Property BaseAddressDOB = new Property(7, String.class, "baseAddressDOB", false, "BASE_ADDRESS_DOB");
        public final static Property BaseAddressStoreId = new Property(8, String.class, "baseAddressStoreId", false, "BASE_ADDRESS_STORE_ID");
    }

    private DaoSession daoSession;


    public BaseAddressDao(DaoConfig config) {
        super(config);
    }

    public BaseAddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so a plain CREATE TABLE fails if the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must follow the Property ordinals. Every non-key column is nullable
        // TEXT. Declaring _id as INTEGER PRIMARY KEY lets SQLite choose the row id when none is
        // bound.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_ADDRESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"BASE_ADDRESS_LINE1\" TEXT," + // 1: baseAddressLine1
                "\"BASE_ADDRESS_LINE2\" TEXT," + // 2: baseAddressLine2
                "\"BASE_ADDRESS_CITY\" TEXT," + // 3: baseAddressCity
                "\"BASE_ADDRESS_STATE_OR_PROVINCE\" TEXT," + // 4: baseAddressStateOrProvince
                "\"BASE_ADDRESS_POSTAL_CODE\" TEXT," + // 5: baseAddressPostalCode
                "\"BASE_ADDRESS_COUNTRY\" TEXT," + // 6: baseAddressCountry
                "\"BASE_ADDRESS_DOB\" TEXT," + // 7: baseAddressDOB
                "\"BASE_ADDRESS_STORE_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true,
        // the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_ADDRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseAddress entity) {
        // Resetting every parameter to NULL first means a null field simply skips its bind and
        // stays NULL. Without this, it could carry over a value from an earlier use of the
        // statement.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so an insert gets a fresh row id from SQLite.
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String baseAddressLine1_ = entity.getBaseAddressLine1();
        if (baseAddressLine1_ != null) {
            stmt.bindString(2, baseAddressLine1_);
        }

        String baseAddressLine2_ = entity.getBaseAddressLine2();
        if (baseAddressLine2_ != null) {
            stmt.bindString(3, baseAddressLine2_);
        }

        String baseAddressCity_ = entity.getBaseAddressCity();
        if (baseAddressCity_ != null) {
            stmt.bindString(4, baseAddressCity_);
        }

        String baseAddressStateOrProvince_ = entity.getBaseAddressStateOrProvince();
        if (baseAddressStateOrProvince_ != null) {
            stmt.bindString(5, baseAddressStateOrProvince_);
        }

        String baseAddressPostalCode_ = entity.getBaseAddressPostalCode();
        if (baseAddressPostalCode_ != null) {
            stmt.bindString(6, baseAddressPostalCode_);
        }

        String baseAddressCountry_ = entity.getBaseAddressCountry();
        if (baseAddressCountry_ != null) {
            stmt.bindString(7, baseAddressCountry_);
        }

        // The date of birth is stored as text exactly as held, with no parsing.
        String baseAddressDOB_ = entity.getBaseAddressDOB();
        if (baseAddressDOB_ != null) {
            stmt.bindString(8, baseAddressDOB_);
        }

        String baseAddressStoreId_ = entity.getBaseAddressStoreId();
        if (baseAddressStoreId_ != null) {
            stmt.bindString(9, baseAddressStoreId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseAddress entity) {
        // Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement; any
        // column change must be mirrored in both.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String baseAddressLine1_ = entity.getBaseAddressLine1();
        if (baseAddressLine1_ != null) {
            stmt.bindString(2, baseAddressLine1_);
        }

        String baseAddressLine2_ = entity.getBaseAddressLine2();
        if (baseAddressLine2_ != null) {
            stmt.bindString(3, baseAddressLine2_);
        }

        String baseAddressCity_ = entity.getBaseAddressCity();
        if (baseAddressCity_ != null) {
            stmt.bindString(4, baseAddressCity_);
        }

        String baseAddressStateOrProvince_ = entity.getBaseAddressStateOrProvince();
        if (baseAddressStateOrProvince_ != null) {
            stmt.bindString(5, baseAddressStateOrProvince_);
        }

        String baseAddressPostalCode_ = entity.getBaseAddressPostalCode();
        if (baseAddressPostalCode_ != null) {
            stmt.bindString(6, baseAddressPostalCode_);
        }

        String baseAddressCountry_ = entity.getBaseAddressCountry();
        if (baseAddressCountry_ != null) {
            stmt.bindString(7, baseAddressCountry_);
        }

        String baseAddressDOB_ = entity.getBaseAddressDOB();
        if (baseAddressDOB_ != null) {
            stmt.bindString(8, baseAddressDOB_);
        }

        String baseAddressStoreId_ = entity.getBaseAddressStoreId();
        if (baseAddressStoreId_ != null) {
            stmt.bindString(9, baseAddressStoreId_);
        }
    }

    @Override
    protected final void attachEntity(BaseAddress entity) {
        // Only the base-class bookkeeping runs; BaseAddress receives no session here.
        super.attachEntity(entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, returning null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BaseAddress readEntity(Cursor cursor, int offset) {
        // Checking isNull first keeps SQL NULL as a Java null instead of relying on what getLong
        // or getString do with NULL, which the Cursor interface leaves to the implementation.
        BaseAddress entity = new BaseAddress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // baseAddressLine1
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // baseAddressLine2
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // baseAddressCity
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // baseAddressStateOrProvince
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // baseAddressPostalCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // baseAddressCountry
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // baseAddressDOB
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // baseAddressStoreId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BaseAddress entity, int offset) {
        // Fills an existing instance in place rather than creating one; a NULL column sets the
        // matching field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBaseAddressLine1(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBaseAddressLine2(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBaseAddressCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBaseAddressStateOrProvince(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBaseAddressPostalCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBaseAddressCountry(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBaseAddressDOB(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBaseAddressStoreId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(BaseAddress entity, long rowId) {
        // For example, inserting an entity with a null id into a table whose highest row id is 7
        // typically makes SQLite assign 8, which is stored in the entity and returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BaseAddress entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseAddress entity) {
        // True once an id is set, whether by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for this entity type.
        return true;
    }

}
