/*
 * Maps DefferedFinancePlan objects to and from the DEFFERED_FINANCE_PLAN table for greenDAO's
 * AbstractDao, which drives inserts, loads and updates through these hooks. On write, bindValues
 * puts the seven fields into statement parameters 1 to 7. On read, readEntity takes cursor columns
 * from offset onward in the same order the CREATE TABLE statement declares. After an insert,
 * updateKeyAfterInsert puts the SQLite row id on the entity, and attachEntity gives each managed
 * entity the session it needs for its own delete, refresh and update. Adding or moving a column
 * means changing Properties, the SQL, both bindValues and both readEntity together.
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
 * DAO for table "DEFFERED_FINANCE_PLAN" (greenDAO, generated form).
 */
public class DefferedFinancePlanDao extends AbstractDao<DefferedFinancePlan, Long> {

    public static final String TABLENAME = "DEFFERED_FINANCE_PLAN";

    /**
     * Properties of entity DefferedFinancePlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: cursor offset + n in readEntity and bind
         * index n + 1 in bindValues. Only _id is flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Double properties map to REAL columns and the two Integer ones to INTEGER, as
         * createTable declares.
         */
        public final static Property AprAfterDeferredPeriod = new Property(1, Double.class, "aprAfterDeferredPeriod", false, "APR_AFTER_DEFERRED_PERIOD");
        public final static Property AprForDeferredPeriod = new Property(2, Double.class, "aprForDeferredPeriod", false, "APR_FOR_DEFERRED_PERIOD");
        public final static Property DeferredPeriodDurationInMonths = new Property(3, Integer.class, "deferredPeriodDurationInMonths", false, "DEFERRED_PERIOD_DURATION_IN_MONTHS");
        public final static Property FirstMonthlyPayment = new Property(4, Double.class, "firstMonthlyPayment", false, "FIRST_MONTHLY_PAYMENT");
        public final static Property MonthlyPayment = new Property(5, Double.class, "monthlyPayment", false, "MONTHLY_PAYMENT");
        public final static Property PostDeferredPeriodDurationInMonths = new Property(6, Integer.class, "postDeferredPeriodDurationInMonths", false, "POST_DEFERRED_PERIOD_DURATION_IN_MONTHS");
    }

    private DaoSession daoSession;


    /**
     * Without a session, attachEntity passes null to each entity, so entities handled by a DAO
     * built here stay detached.
     */
    public DefferedFinancePlanDao(DaoConfig config) {
        super(config);
    }

    public DefferedFinancePlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, making the call a no-op on an existing table; without
        // it, creating an existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEFFERED_FINANCE_PLAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"APR_AFTER_DEFERRED_PERIOD\" REAL," + // 1: aprAfterDeferredPeriod
                "\"APR_FOR_DEFERRED_PERIOD\" REAL," + // 2: aprForDeferredPeriod
                "\"DEFERRED_PERIOD_DURATION_IN_MONTHS\" INTEGER," + // 3: deferredPeriodDurationInMonths
                "\"FIRST_MONTHLY_PAYMENT\" REAL," + // 4: firstMonthlyPayment
                "\"MONTHLY_PAYMENT\" REAL," + // 5: monthlyPayment
                "\"POST_DEFERRED_PERIOD_DURATION_IN_MONTHS\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEFFERED_FINANCE_PLAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DefferedFinancePlan entity) {
        // Clearing first is required if the statement is reused: null fields are skipped below,
        // and an old binding would otherwise be written in place of SQL NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the INTEGER PRIMARY KEY on
        // insert.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Double aprAfterDeferredPeriod_ = entity.getAprAfterDeferredPeriod();
        if (aprAfterDeferredPeriod_ != null) {
            stmt.bindDouble(2, aprAfterDeferredPeriod_);
        }

        Double aprForDeferredPeriod_ = entity.getAprForDeferredPeriod();
        if (aprForDeferredPeriod_ != null) {
            stmt.bindDouble(3, aprForDeferredPeriod_);
        }

        Integer deferredPeriodDurationInMonths_ = entity.getDeferredPeriodDurationInMonths();
        if (deferredPeriodDurationInMonths_ != null) {
            // Integer month counts go through bindLong, widened from int; readEntity turns them
            // back into Integer with getInt.
            stmt.bindLong(4, deferredPeriodDurationInMonths_);
        }

        Double firstMonthlyPayment_ = entity.getFirstMonthlyPayment();
        if (firstMonthlyPayment_ != null) {
            stmt.bindDouble(5, firstMonthlyPayment_);
        }

        Double monthlyPayment_ = entity.getMonthlyPayment();
        if (monthlyPayment_ != null) {
            stmt.bindDouble(6, monthlyPayment_);
        }

        Integer postDeferredPeriodDurationInMonths_ = entity.getPostDeferredPeriodDurationInMonths();
        if (postDeferredPeriodDurationInMonths_ != null) {
            stmt.bindLong(7, postDeferredPeriodDurationInMonths_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DefferedFinancePlan entity) {
        // Same bindings as the DatabaseStatement version above, but for the platform
        // SQLiteStatement type; the two must be changed together.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Double aprAfterDeferredPeriod_ = entity.getAprAfterDeferredPeriod();
        if (aprAfterDeferredPeriod_ != null) {
            stmt.bindDouble(2, aprAfterDeferredPeriod_);
        }

        Double aprForDeferredPeriod_ = entity.getAprForDeferredPeriod();
        if (aprForDeferredPeriod_ != null) {
            stmt.bindDouble(3, aprForDeferredPeriod_);
        }

        Integer deferredPeriodDurationInMonths_ = entity.getDeferredPeriodDurationInMonths();
        if (deferredPeriodDurationInMonths_ != null) {
            stmt.bindLong(4, deferredPeriodDurationInMonths_);
        }

        Double firstMonthlyPayment_ = entity.getFirstMonthlyPayment();
        if (firstMonthlyPayment_ != null) {
            stmt.bindDouble(5, firstMonthlyPayment_);
        }

        Double monthlyPayment_ = entity.getMonthlyPayment();
        if (monthlyPayment_ != null) {
            stmt.bindDouble(6, monthlyPayment_);
        }

        Integer postDeferredPeriodDurationInMonths_ = entity.getPostDeferredPeriodDurationInMonths();
        if (postDeferredPeriodDurationInMonths_ != null) {
            stmt.bindLong(7, postDeferredPeriodDurationInMonths_);
        }
    }

    @Override
    protected final void attachEntity(DefferedFinancePlan entity) {
        // Runs the base class bookkeeping first, then gives the entity this DAO's session, which
        // the entity uses to find its own DAO for delete, refresh and update.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset + 0 is read; a NULL there gives a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DefferedFinancePlan readEntity(Cursor cursor, int offset) {
        // Each column is read at offset + n, where n is its Properties index. With offset 0 the id
        // is column 0 and POST_DEFERRED_PERIOD_DURATION_IN_MONTHS is column 6. The isNull guards
        // keep NULL as null instead of the number the getter would return.
        DefferedFinancePlan entity = new DefferedFinancePlan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // aprAfterDeferredPeriod
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // aprForDeferredPeriod
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // deferredPeriodDurationInMonths
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // firstMonthlyPayment
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // monthlyPayment
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // postDeferredPeriodDurationInMonths
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DefferedFinancePlan entity, int offset) {
        // Overwrites an existing instance in place using the same column mapping, so the caller
        // keeps its own object rather than getting a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAprAfterDeferredPeriod(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setAprForDeferredPeriod(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setDeferredPeriodDurationInMonths(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setFirstMonthlyPayment(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setMonthlyPayment(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setPostDeferredPeriodDurationInMonths(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(DefferedFinancePlan entity, long rowId) {
        // rowId is the id SQLite assigned; storing it makes hasKey true, so later update calls
        // target this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DefferedFinancePlan entity) {
        // A null entity yields a null key here. hasKey below dereferences its argument, so it
        // needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DefferedFinancePlan entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
