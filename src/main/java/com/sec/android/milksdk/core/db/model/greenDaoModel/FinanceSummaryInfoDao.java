/*
 * Maps FinanceSummaryInfo entities to the FINANCE_SUMMARY_INFO SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, the two bindValues methods copy an
 * entity into a statement, and readKey and readEntity rebuild entities from cursor rows.
 * Properties, the CREATE TABLE column list, the bind indexes and the cursor offsets all follow one
 * column order, id first and totalId last, so a new column must be added at the same position in
 * each. After an insert the generated row id is written back into the entity, and attached
 * entities receive this DAO's session.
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
 * DAO for table "FINANCE_SUMMARY_INFO" (greenDAO, generated form).
 */
public class FinanceSummaryInfoDao extends AbstractDao<FinanceSummaryInfo, Long> {

    public static final String TABLENAME = "FINANCE_SUMMARY_INFO";

    /**
     * Properties of entity FinanceSummaryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's 0-based ordinal and matches the cursor
         * offset used in readEntity; each bind index is that ordinal plus one. Only Id is flagged
         * as the primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FinanceSummaryInfoDeviceFirstMonthTax = new Property(1, Long.class, "financeSummaryInfoDeviceFirstMonthTax", false, "FINANCE_SUMMARY_INFO_DEVICE_FIRST_MONTH_TAX");
        public final static Property FinanceSummaryInfoTotalCartAmount = new Property(2, Long.class, "financeSummaryInfoTotalCartAmount", false, "FINANCE_SUMMARY_INFO_TOTAL_CART_AMOUNT");
        public final static Property MonthlyId = new Property(3, Long.class, "monthlyId", false, "MONTHLY_ID");
        public final static Property TotalId = new Property(4, Long.class, "totalId", false, "TOTAL_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then hands entities a
     * null session.
     */
    private DaoSession daoSession;


    public FinanceSummaryInfoDao(DaoConfig config) {
        super(config);
    }

    public FinanceSummaryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid alias, so a row inserted with a NULL id
        // gets a generated key. MONTHLY_ID and TOTAL_ID carry no foreign-key constraint, so the
        // link to Currency rows exists only in entity code.
        db.execSQL("CREATE TABLE " + constraint + "\"FINANCE_SUMMARY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FINANCE_SUMMARY_INFO_DEVICE_FIRST_MONTH_TAX\" INTEGER," + // 1: financeSummaryInfoDeviceFirstMonthTax
                "\"FINANCE_SUMMARY_INFO_TOTAL_CART_AMOUNT\" INTEGER," + // 2: financeSummaryInfoTotalCartAmount
                "\"MONTHLY_ID\" INTEGER," + // 3: monthlyId
                "\"TOTAL_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FINANCE_SUMMARY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FinanceSummaryInfo entity) {
        // Clearing comes first because a null field is simply skipped and an unbound parameter is
        // NULL in SQLite; without the clear, a reused statement would keep the previous entity's
        // value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves parameter 1 NULL, which lets SQLite assign the key on insert.
            stmt.bindLong(1, id_);
        }

        Long financeSummaryInfoDeviceFirstMonthTax_ = entity.getFinanceSummaryInfoDeviceFirstMonthTax();
        if (financeSummaryInfoDeviceFirstMonthTax_ != null) {
            stmt.bindLong(2, financeSummaryInfoDeviceFirstMonthTax_);
        }

        Long financeSummaryInfoTotalCartAmount_ = entity.getFinanceSummaryInfoTotalCartAmount();
        if (financeSummaryInfoTotalCartAmount_ != null) {
            stmt.bindLong(3, financeSummaryInfoTotalCartAmount_);
        }

        Long monthlyId_ = entity.getMonthlyId();
        if (monthlyId_ != null) {
            stmt.bindLong(4, monthlyId_);
        }

        Long totalId_ = entity.getTotalId();
        if (totalId_ != null) {
            stmt.bindLong(5, totalId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FinanceSummaryInfo entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long financeSummaryInfoDeviceFirstMonthTax_ = entity.getFinanceSummaryInfoDeviceFirstMonthTax();
        if (financeSummaryInfoDeviceFirstMonthTax_ != null) {
            stmt.bindLong(2, financeSummaryInfoDeviceFirstMonthTax_);
        }

        Long financeSummaryInfoTotalCartAmount_ = entity.getFinanceSummaryInfoTotalCartAmount();
        if (financeSummaryInfoTotalCartAmount_ != null) {
            stmt.bindLong(3, financeSummaryInfoTotalCartAmount_);
        }

        Long monthlyId_ = entity.getMonthlyId();
        if (monthlyId_ != null) {
            stmt.bindLong(4, monthlyId_);
        }

        Long totalId_ = entity.getTotalId();
        if (totalId_ != null) {
            stmt.bindLong(5, totalId_);
        }
    }

    @Override
    protected final void attachEntity(FinanceSummaryInfo entity) {
        super.attachEntity(entity);
        // Runs after the superclass has attached the entity. It gives the entity the session for
        // Currency lookups and, through that session, the DAO for active operations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0 the key is
        // column 0; with offset 5, as when another five-column entity comes first in a join, it is
        // column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FinanceSummaryInfo readEntity(Cursor cursor, int offset) {
        FinanceSummaryInfo entity = new FinanceSummaryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // financeSummaryInfoDeviceFirstMonthTax
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // financeSummaryInfoTotalCartAmount
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // monthlyId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // totalId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FinanceSummaryInfo entity, int offset) {
        // Overwrites every field of an existing instance in the same column order as the
        // constructor form, turning SQL NULL into null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFinanceSummaryInfoDeviceFirstMonthTax(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFinanceSummaryInfoTotalCartAmount(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMonthlyId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTotalId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(FinanceSummaryInfo entity, long rowId) {
        // Stores SQLite's new row id in the entity, so an entity inserted with a null id carries
        // its generated key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FinanceSummaryInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FinanceSummaryInfo entity) {
        // Unlike getKey, which returns null for a null entity, this method dereferences entity and
        // so needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
