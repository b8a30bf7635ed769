/*
 * Maps ApplicableDiscounts to the APPLICABLE_DISCOUNTS table for greenDAO, covering table
 * creation, statement binding, cursor reading and key handling. The table stores only the key and
 * CURRENCY_ID. The Currency object and the LineItemDiscount list are not columns here; the entity
 * loads them on demand through the session this DAO attaches.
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
 * DAO for table "APPLICABLE_DISCOUNTS" (greenDAO, generated form).
 */
public class ApplicableDiscountsDao extends AbstractDao<ApplicableDiscounts, Long> {

    public static final String TABLENAME = "APPLICABLE_DISCOUNTS";

    /**
     * Properties of entity ApplicableDiscounts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 ties this property to statement index 2 and cursor offset + 1; the three
         * places must change together.
         */
        public final static Property CurrencyId = new Property(1, Long.class, "currencyId", false, "CURRENCY_ID");
    }

    /**
     * Stays null under the one-argument constructor, so attached entities cannot resolve their
     * currency or discounts.
     */
    private DaoSession daoSession;


    public ApplicableDiscountsDao(DaoConfig config) {
        super(config);
    }

    public ApplicableDiscountsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CURRENCY_ID is a plain INTEGER with no foreign key, so nothing in the table stops it
        // from naming a currency that does not exist.
        db.execSQL("CREATE TABLE " + constraint + "\"APPLICABLE_DISCOUNTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CURRENCY_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPLICABLE_DISCOUNTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApplicableDiscounts entity) {
        // Cleared first so a null id or currency id binds as NULL rather than as a value left from
        // an earlier binding.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long currencyId_ = entity.getCurrencyId();
        if (currencyId_ != null) {
            stmt.bindLong(2, currencyId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ApplicableDiscounts entity) {
        // Mirror of the overload above for the platform statement type.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long currencyId_ = entity.getCurrencyId();
        if (currencyId_ != null) {
            stmt.bindLong(2, currencyId_);
        }
    }

    @Override
    protected final void attachEntity(ApplicableDiscounts entity) {
        super.attachEntity(entity);
        // Gives the entity the session that its getCurrency and getLineItemDiscounts need.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ApplicableDiscounts readEntity(Cursor cursor, int offset) {
        // The isNull checks keep a NULL column as a null Long, which getLong alone cannot express.
        ApplicableDiscounts entity = new ApplicableDiscounts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // currencyId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ApplicableDiscounts entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrencyId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ApplicableDiscounts entity, long rowId) {
        // Writing the assigned row id back makes hasKey true for this object from now on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ApplicableDiscounts entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ApplicableDiscounts entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
