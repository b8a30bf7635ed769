/*
 * Persists LineItemFinanceInfo objects in the LINE_ITEM_FINANCE_INFO table with greenDAO's
 * AbstractDao. bindValues writes the id and the two Currency keys into statement slots 1 to 3, and
 * readEntity reads them back from consecutive cursor columns starting at an offset; both follow
 * the order in Properties and createTable. attachEntity hands each entity this DAO's session,
 * which the entity needs to resolve its Currency links and to run its own delete, refresh and
 * update.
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
 * DAO for table "LINE_ITEM_FINANCE_INFO" (greenDAO, generated form).
 */
public class LineItemFinanceInfoDao extends AbstractDao<LineItemFinanceInfo, Long> {

    public static final String TABLENAME = "LINE_ITEM_FINANCE_INFO";

    /**
     * Properties of entity LineItemFinanceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n corresponds to cursor column offset+n and bind slot n+1, so the order here,
         * createTable, bindValues and readEntity must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MonthlyDevicePaymentId = new Property(1, Long.class, "monthlyDevicePaymentId", false, "MONTHLY_DEVICE_PAYMENT_ID");
        public final static Property MonthlyPaymentTotalId = new Property(2, Long.class, "monthlyPaymentTotalId", false, "MONTHLY_PAYMENT_TOTAL_ID");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attached entities remain detached.
     */
    private DaoSession daoSession;


    public LineItemFinanceInfoDao(DaoConfig config) {
        super(config);
    }

    public LineItemFinanceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid. The two Currency key columns carry no
        // foreign key constraint, so the database itself does not check them.
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_ITEM_FINANCE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"MONTHLY_DEVICE_PAYMENT_ID\" INTEGER," + // 1: monthlyDevicePaymentId
                "\"MONTHLY_PAYMENT_TOTAL_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_ITEM_FINANCE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineItemFinanceInfo entity) {
        // Clearing drops the previous entity's values. A null field is then not bound at all and
        // is stored as SQL NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long monthlyDevicePaymentId_ = entity.getMonthlyDevicePaymentId();
        if (monthlyDevicePaymentId_ != null) {
            stmt.bindLong(2, monthlyDevicePaymentId_);
        }

        Long monthlyPaymentTotalId_ = entity.getMonthlyPaymentTotalId();
        if (monthlyPaymentTotalId_ != null) {
            stmt.bindLong(3, monthlyPaymentTotalId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineItemFinanceInfo entity) {
        // Mirror of the DatabaseStatement overload for a plain SQLiteStatement; its slot numbers
        // must match.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long monthlyDevicePaymentId_ = entity.getMonthlyDevicePaymentId();
        if (monthlyDevicePaymentId_ != null) {
            stmt.bindLong(2, monthlyDevicePaymentId_);
        }

        Long monthlyPaymentTotalId_ = entity.getMonthlyPaymentTotalId();
        if (monthlyPaymentTotalId_ != null) {
            stmt.bindLong(3, monthlyPaymentTotalId_);
        }
    }

    @Override
    protected final void attachEntity(LineItemFinanceInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LineItemFinanceInfo readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a missing key becomes null instead of a
        // number.
        LineItemFinanceInfo entity = new LineItemFinanceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // monthlyDevicePaymentId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // monthlyPaymentTotalId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LineItemFinanceInfo entity, int offset) {
        // Fills an existing instance in place rather than creating one. Cached Currency objects
        // stay, and their getters reload only if the refreshed key differs.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMonthlyDevicePaymentId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMonthlyPaymentTotalId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LineItemFinanceInfo entity, long rowId) {
        // Example: SQLite assigns rowid 11 on insert, so the entity's id becomes 11, and 11 is its
        // key from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LineItemFinanceInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineItemFinanceInfo entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
