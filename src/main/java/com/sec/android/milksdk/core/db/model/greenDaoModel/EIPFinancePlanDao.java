/*
 * Maps EIPFinancePlan objects to and from the EIPFINANCE_PLAN table through greenDAO's
 * AbstractDao, which calls these hooks during inserts, loads and updates. createTable and
 * dropTable run the DDL. The two bindValues overloads write the five fields into statement slots 1
 * to 5, and readEntity reads them back from cursor columns offset+0 to offset+4.
 * updateKeyAfterInsert and attachEntity complete an insert or a load by storing the row id and
 * passing the session to the object. The Properties ordinals, the CREATE column order, the bind
 * indexes and the cursor offsets must all match.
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
 * DAO for table "EIPFINANCE_PLAN" (greenDAO, generated form).
 */
public class EIPFinancePlanDao extends AbstractDao<EIPFinancePlan, Long> {

    public static final String TABLENAME = "EIPFINANCE_PLAN";

    /**
     * Properties of entity EIPFinancePlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor column offset and is one less than the bind index. The true flag
         * marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Apr = new Property(1, Double.class, "apr", false, "APR");
        public final static Property DurationInMonths = new Property(2, Integer.class, "durationInMonths", false, "DURATION_IN_MONTHS");
        public final static Property FirstMontlyPayment = new Property(3, Double.class, "firstMontlyPayment", false, "FIRST_MONTLY_PAYMENT");
        public final static Property MonthlyPayment = new Property(4, Double.class, "monthlyPayment", false, "MONTHLY_PAYMENT");
    }

    /**
     * Set only by the two-argument constructor. attachEntity passes it on, so objects attached
     * without it cannot delete, refresh or update themselves.
     */
    private DaoSession daoSession;


    public EIPFinancePlanDao(DaoConfig config) {
        super(config);
    }

    public EIPFinancePlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The three money-style fields become REAL columns and the month count becomes INTEGER.
        // _id as INTEGER PRIMARY KEY is SQLite's rowid, so an insert without an id gets one
        // assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"EIPFINANCE_PLAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"APR\" REAL," + // 1: apr
                "\"DURATION_IN_MONTHS\" INTEGER," + // 2: durationInMonths
                "\"FIRST_MONTLY_PAYMENT\" REAL," + // 3: firstMontlyPayment
                "\"MONTHLY_PAYMENT\" REAL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EIPFINANCE_PLAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EIPFinancePlan entity) {
        // Clears values left from an earlier use of the statement. A null field then stays unbound
        // and is stored as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Double apr_ = entity.getApr();
        if (apr_ != null) {
            stmt.bindDouble(2, apr_);
        }

        Integer durationInMonths_ = entity.getDurationInMonths();
        if (durationInMonths_ != null) {
            // The Integer widens to long for binding. readEntity reads it back with getInt.
            stmt.bindLong(3, durationInMonths_);
        }

        Double firstMontlyPayment_ = entity.getFirstMontlyPayment();
        if (firstMontlyPayment_ != null) {
            stmt.bindDouble(4, firstMontlyPayment_);
        }

        Double monthlyPayment_ = entity.getMonthlyPayment();
        if (monthlyPayment_ != null) {
            stmt.bindDouble(5, monthlyPayment_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EIPFinancePlan entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Double apr_ = entity.getApr();
        if (apr_ != null) {
            stmt.bindDouble(2, apr_);
        }

        Integer durationInMonths_ = entity.getDurationInMonths();
        if (durationInMonths_ != null) {
            stmt.bindLong(3, durationInMonths_);
        }

        Double firstMontlyPayment_ = entity.getFirstMontlyPayment();
        if (firstMontlyPayment_ != null) {
            stmt.bindDouble(4, firstMontlyPayment_);
        }

        Double monthlyPayment_ = entity.getMonthlyPayment();
        if (monthlyPayment_ != null) {
            stmt.bindDouble(5, monthlyPayment_);
        }
    }

    @Override
    protected final void attachEntity(EIPFinancePlan entity) {
        // The super call runs first, and then the object receives the session whose DAO its own
        // delete, refresh and update use.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EIPFinancePlan readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset. With offset 0, apr comes from column 1. With offset
        // 5, apr comes from column 6 and monthlyPayment from column 9.
        EIPFinancePlan entity = new EIPFinancePlan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // apr
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // durationInMonths
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // firstMontlyPayment
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4) // monthlyPayment
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EIPFinancePlan entity, int offset) {
        // Overwrites an existing object in place and sets every field, so a NULL column clears a
        // value the object held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApr(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setDurationInMonths(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setFirstMontlyPayment(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setMonthlyPayment(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(EIPFinancePlan entity, long rowId) {
        // rowId is the key SQLite assigned. Writing it back lets later update or delete find this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EIPFinancePlan entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EIPFinancePlan entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
