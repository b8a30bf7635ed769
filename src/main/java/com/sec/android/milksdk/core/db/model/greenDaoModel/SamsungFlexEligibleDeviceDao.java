/*
 * Maps SamsungFlexEligibleDevice objects to the SAMSUNG_FLEX_ELIGIBLE_DEVICE table for greenDAO's
 * AbstractDao. It binds five fields into statements, rebuilds entities from cursor rows, and sets
 * the long key from the row id after an insert. The two Boolean fields are stored as INTEGER 1 or
 * 0, and NULL keeps a third state, unknown. Unlike the RMA DAOs, it defines no relation query and
 * does not pass its session to the entities it attaches.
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
 * DAO for table "SAMSUNG_FLEX_ELIGIBLE_DEVICE" (greenDAO, generated form).
 */
public class SamsungFlexEligibleDeviceDao extends AbstractDao<SamsungFlexEligibleDevice, Long> {

    public static final String TABLENAME = "SAMSUNG_FLEX_ELIGIBLE_DEVICE";

    /**
     * Properties of entity SamsungFlexEligibleDevice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0; readKey and updateKeyAfterInsert both work on it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SamsungFlexInfoId = new Property(1, Long.class, "samsungFlexInfoId", false, "SAMSUNG_FLEX_INFO_ID");
        public final static Property LineItemId = new Property(2, String.class, "lineItemId", false, "LINE_ITEM_ID");
        /**
         * Boolean property backed by an INTEGER column; see the binding and reading below for the
         * 1/0 mapping.
         */
        public final static Property IncludedWithFlex = new Property(3, Boolean.class, "includedWithFlex", false, "INCLUDED_WITH_FLEX");
        public final static Property FlexExclusive = new Property(4, Boolean.class, "flexExclusive", false, "FLEX_EXCLUSIVE");
    }

    /**
     * Kept from the session constructor, but attachEntity below does not pass it on.
     */
    private DaoSession daoSession;


    public SamsungFlexEligibleDeviceDao(DaoConfig config) {
        super(config);
    }

    public SamsungFlexEligibleDeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite has no boolean column type, so both flags are declared INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"SAMSUNG_FLEX_ELIGIBLE_DEVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"SAMSUNG_FLEX_INFO_ID\" INTEGER," + // 1: samsungFlexInfoId
                "\"LINE_ITEM_ID\" TEXT," + // 2: lineItemId
                "\"INCLUDED_WITH_FLEX\" INTEGER," + // 3: includedWithFlex
                "\"FLEX_EXCLUSIVE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAMSUNG_FLEX_ELIGIBLE_DEVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SamsungFlexEligibleDevice entity) {
        // Clearing first means any null field, including a null flag, is stored as NULL and not as
        // a value left from an earlier bind.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long samsungFlexInfoId_ = entity.getSamsungFlexInfoId();
        if (samsungFlexInfoId_ != null) {
            stmt.bindLong(2, samsungFlexInfoId_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(3, lineItemId_);
        }

        Boolean includedWithFlex_ = entity.getIncludedWithFlex();
        if (includedWithFlex_ != null) {
            // Stores true as 1 and false as 0; a null flag binds nothing, so the column stays
            // NULL.
            stmt.bindLong(4, includedWithFlex_ ? 1L : 0L);
        }

        Boolean flexExclusive_ = entity.getFlexExclusive();
        if (flexExclusive_ != null) {
            stmt.bindLong(5, flexExclusive_ ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SamsungFlexEligibleDevice entity) {
        // Same mapping as the DatabaseStatement overload, on SQLiteStatement; keep both in step.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long samsungFlexInfoId_ = entity.getSamsungFlexInfoId();
        if (samsungFlexInfoId_ != null) {
            stmt.bindLong(2, samsungFlexInfoId_);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(3, lineItemId_);
        }

        Boolean includedWithFlex_ = entity.getIncludedWithFlex();
        if (includedWithFlex_ != null) {
            stmt.bindLong(4, includedWithFlex_ ? 1L : 0L);
        }

        Boolean flexExclusive_ = entity.getFlexExclusive();
        if (flexExclusive_ != null) {
            stmt.bindLong(5, flexExclusive_ ? 1L : 0L);
        }
    }

    @Override
    protected final void attachEntity(SamsungFlexEligibleDevice entity) {
        // Registration is left to the superclass alone; the entity is given no session here.
        super.attachEntity(entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the start of this entity's columns; NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SamsungFlexEligibleDevice readEntity(Cursor cursor, int offset) {
        // A flag is read as true for any nonzero value. Example: 1 gives true, 0 gives false, and
        // NULL gives null.
        SamsungFlexEligibleDevice entity = new SamsungFlexEligibleDevice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // samsungFlexInfoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lineItemId
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // includedWithFlex
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // flexExclusive
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SamsungFlexEligibleDevice entity, int offset) {
        // Refills the given instance from the same offsets and with the same nonzero test for the
        // two flags.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSamsungFlexInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLineItemId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIncludedWithFlex(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setFlexExclusive(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(SamsungFlexEligibleDevice entity, long rowId) {
        // Stores the insert's row id as the entity's id. Example: rowId 15 makes getId() return
        // 15.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SamsungFlexEligibleDevice entity) {
        // Returns null for a null entity instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SamsungFlexEligibleDevice entity) {
        // True once an id exists; the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
