/*
 * Maps ConfiguratorFinanceInfo objects to rows of CONFIGURATOR_FINANCE_INFO for greenDAO's
 * AbstractDao. Each row holds a plan-type string, three Float amounts and an Integer month count.
 * bindValues writes the fields into an insert or update statement, readEntity rebuilds them from a
 * cursor, and updateKeyAfterInsert stores the generated row id. Floats go into REAL columns
 * through bindDouble and come back through getFloat, while the Integer uses bindLong and getInt.
 * The Properties ordinals fix the column order that the table SQL, binding and reading share.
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
 * DAO for table "CONFIGURATOR_FINANCE_INFO" (greenDAO, generated form).
 */
public class ConfiguratorFinanceInfoDao extends AbstractDao<ConfiguratorFinanceInfo, Long> {

    /**
     * Same text as the quoted name in createTable and dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "CONFIGURATOR_FINANCE_INFO";

    /**
     * Properties of entity ConfiguratorFinanceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the cursor offset in readEntity and bind parameter n + 1 in bindValues. For
         * example, MONTHLY_PAYMENT at ordinal 5 binds to parameter 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FinancePlanType = new Property(1, String.class, "financePlanType", false, "FINANCE_PLAN_TYPE");
        public final static Property Apr = new Property(2, Float.class, "apr", false, "APR");
        public final static Property DurationInMonths = new Property(3, Integer.class, "durationInMonths", false, "DURATION_IN_MONTHS");
        public final static Property FirstMonthlyPayment = new Property(4, Float.class, "firstMonthlyPayment", false, "FIRST_MONTHLY_PAYMENT");
        public final static Property MonthlyPayment = new Property(5, Float.class, "monthlyPayment", false, "MONTHLY_PAYMENT");
    }

    /**
     * Passed to every attached entity; it stays null with the one-argument constructor.
     */
    private DaoSession daoSession;


    public ConfiguratorFinanceInfoDao(DaoConfig config) {
        super(config);
    }

    public ConfiguratorFinanceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so an existing table is kept rather than causing an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The three Float fields use REAL columns and the month count uses INTEGER; none is NOT
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIGURATOR_FINANCE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FINANCE_PLAN_TYPE\" TEXT," + // 1: financePlanType
                "\"APR\" REAL," + // 2: apr
                "\"DURATION_IN_MONTHS\" INTEGER," + // 3: durationInMonths
                "\"FIRST_MONTHLY_PAYMENT\" REAL," + // 4: firstMonthlyPayment
                "\"MONTHLY_PAYMENT\" REAL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIGURATOR_FINANCE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds parameters 1 to 6. clearBindings runs first, so a null field that is skipped below is
     * stored as NULL rather than as a value left from an earlier row.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfiguratorFinanceInfo entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String financePlanType_ = entity.getFinancePlanType();
        if (financePlanType_ != null) {
            stmt.bindString(2, financePlanType_);
        }

        Float apr_ = entity.getApr();
        if (apr_ != null) {
            // The Float widens exactly to double, so 4.99f binds as the double equal to that float
            // (about 4.98999977), not as the double 4.99.
            stmt.bindDouble(3, apr_);
        }

        Integer durationInMonths_ = entity.getDurationInMonths();
        if (durationInMonths_ != null) {
            // The Integer widens to long with no loss, since every int fits in a long.
            stmt.bindLong(4, durationInMonths_);
        }

        Float firstMonthlyPayment_ = entity.getFirstMonthlyPayment();
        if (firstMonthlyPayment_ != null) {
            stmt.bindDouble(5, firstMonthlyPayment_);
        }

        Float monthlyPayment_ = entity.getMonthlyPayment();
        if (monthlyPayment_ != null) {
            stmt.bindDouble(6, monthlyPayment_);
        }
    }

    /**
     * SQLiteStatement twin of the method above; both must bind the same six parameters.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfiguratorFinanceInfo entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String financePlanType_ = entity.getFinancePlanType();
        if (financePlanType_ != null) {
            stmt.bindString(2, financePlanType_);
        }

        Float apr_ = entity.getApr();
        if (apr_ != null) {
            stmt.bindDouble(3, apr_);
        }

        Integer durationInMonths_ = entity.getDurationInMonths();
        if (durationInMonths_ != null) {
            stmt.bindLong(4, durationInMonths_);
        }

        Float firstMonthlyPayment_ = entity.getFirstMonthlyPayment();
        if (firstMonthlyPayment_ != null) {
            stmt.bindDouble(5, firstMonthlyPayment_);
        }

        Float monthlyPayment_ = entity.getMonthlyPayment();
        if (monthlyPayment_ != null) {
            stmt.bindDouble(6, monthlyPayment_);
        }
    }

    /**
     * Gives the entity this DAO's session after the base attach.
     */
    @Override
    protected final void attachEntity(ConfiguratorFinanceInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads the _id column at offset and returns null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ConfiguratorFinanceInfo readEntity(Cursor cursor, int offset) {
        // Column i is read from cursor column offset + i. getFloat narrows the stored REAL to a
        // float, so a value that was first widened from a float comes back as that same float.
        ConfiguratorFinanceInfo entity = new ConfiguratorFinanceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // financePlanType
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // apr
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // durationInMonths
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // firstMonthlyPayment
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5) // monthlyPayment
        );
        return entity;
    }

    /**
     * Refills an existing entity in place with the same column layout; NULL columns set their
     * fields to null.
     */
    @Override
    public void readEntity(Cursor cursor, ConfiguratorFinanceInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFinancePlanType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApr(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setDurationInMonths(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setFirstMonthlyPayment(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setMonthlyPayment(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
    }

    /**
     * Stores the inserted row's id in the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ConfiguratorFinanceInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity yields null.
     */
    @Override
    public Long getKey(ConfiguratorFinanceInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId with no null check, so the entity must not be null.
     */
    @Override
    public boolean hasKey(ConfiguratorFinanceInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base DAO modify entities, for example to write back the key after an
     * insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
