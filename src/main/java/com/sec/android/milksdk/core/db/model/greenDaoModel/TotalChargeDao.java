/*
 * Maps TotalCharge objects to the TOTAL_CHARGE table for greenDAO's AbstractDao. It creates and
 * drops the table, binds an entity's four fields to statement parameters for writes, and builds or
 * refills entities from cursor columns for reads. Column order is shared by Properties, the CREATE
 * TABLE text, the bind indexes and the cursor offsets, so all four must change together.
 * attachEntity passes the session on so each entity's details list and active methods work.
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
 * DAO for table "TOTAL_CHARGE" (greenDAO, generated form).
 */
public class TotalChargeDao extends AbstractDao<TotalCharge, Long> {

    public static final String TABLENAME = "TOTAL_CHARGE";

    /**
     * Properties of entity TotalCharge.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that readEntity adds to offset. Id is the
         * primary key and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CurrencyAmount = new Property(1, Float.class, "currencyAmount", false, "CURRENCY_AMOUNT");
        public final static Property CurrencyValue = new Property(2, String.class, "currencyValue", false, "CURRENCY_VALUE");
        public final static Property DetailsId = new Property(3, Long.class, "detailsId", false, "DETAILS_ID");
    }

    /**
     * Only the two-argument constructor sets this. With the other one it stays null, attached
     * entities get a null session, and their active methods throw DaoException.
     */
    private DaoSession daoSession;


    public TotalChargeDao(DaoConfig config) {
        super(config);
    }

    public TotalChargeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists; with
        // false, SQLite fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOTAL_CHARGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CURRENCY_AMOUNT\" REAL," + // 1: currencyAmount
                "\"CURRENCY_VALUE\" TEXT," + // 2: currencyValue
                "\"DETAILS_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOTAL_CHARGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TotalCharge entity) {
        // The statement is reused, so it is cleared first: a null field is simply not bound and a
        // cleared parameter is NULL, so no value from the previous entity leaks in.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Float currencyAmount_ = entity.getCurrencyAmount();
        if (currencyAmount_ != null) {
            // The Float is widened to double for the REAL column, and getFloat narrows it back on
            // read.
            stmt.bindDouble(2, currencyAmount_);
        }

        String currencyValue_ = entity.getCurrencyValue();
        if (currencyValue_ != null) {
            stmt.bindString(3, currencyValue_);
        }

        Long detailsId_ = entity.getDetailsId();
        if (detailsId_ != null) {
            stmt.bindLong(4, detailsId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TotalCharge entity) {
        // Same binding as above for the platform SQLiteStatement; keep both in step.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Float currencyAmount_ = entity.getCurrencyAmount();
        if (currencyAmount_ != null) {
            stmt.bindDouble(2, currencyAmount_);
        }

        String currencyValue_ = entity.getCurrencyValue();
        if (currencyValue_ != null) {
            stmt.bindString(3, currencyValue_);
        }

        Long detailsId_ = entity.getDetailsId();
        if (detailsId_ != null) {
            stmt.bindLong(4, detailsId_);
        }
    }

    @Override
    protected final void attachEntity(TotalCharge entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session, which its details list and its delete, refresh and
        // update need.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TotalCharge readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getLong, getFloat and friends return
        // primitives and cannot report SQL NULL as null.
        TotalCharge entity = new TotalCharge( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // currencyAmount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // currencyValue
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // detailsId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TotalCharge entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrencyAmount(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setCurrencyValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetailsId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(TotalCharge entity, long rowId) {
        // Stores the SQLite row id as the key, so an entity inserted with a null id then reports
        // the assigned id; for example, rowId 42 makes getId() return 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TotalCharge entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TotalCharge entity) {
        // False means no row id yet. Unlike getKey, this dereferences the entity, so passing null
        // throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
