/*
 * Maps Discount objects to a three-column SQLite table keyed by _id, with two INTEGER foreign key
 * columns for the currency and details rows. Properties, createTable, the bind methods and the
 * cursor readers share one column order: index 0 is the key, 1 the currency id and 2 the details
 * id. Bind positions are one higher than these indexes. attachEntity passes the session to each
 * Discount the DAO tracks, so the entity can resolve its relations.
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
 * DAO for table "DISCOUNT" (greenDAO, generated form).
 */
public class DiscountDao extends AbstractDao<Discount, Long> {

    public static final String TABLENAME = "DISCOUNT";

    /**
     * Properties of entity Discount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 is "_id", declared INTEGER PRIMARY KEY, which SQLite makes the rowid alias.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CurrencyBaseId = new Property(1, Long.class, "currencyBaseId", false, "CURRENCY_BASE_ID");
        public final static Property DetailsId = new Property(2, Long.class, "detailsId", false, "DETAILS_ID");
    }

    /**
     * Null when the one-argument constructor is used. Attached entities then get no session, and
     * their relation getters throw.
     */
    private DaoSession daoSession;


    public DiscountDao(DaoConfig config) {
        super(config);
    }

    public DiscountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true, repeat calls do nothing on an existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"DISCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CURRENCY_BASE_ID\" INTEGER," + // 1: currencyBaseId
                "\"DETAILS_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Discount entity) {
        // Clears old values from the reused statement; each null field below stays unbound and so
        // is written as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves position 1 unbound, so an insert gets a fresh rowid from SQLite.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long currencyBaseId_ = entity.getCurrencyBaseId();
        if (currencyBaseId_ != null) {
            stmt.bindLong(2, currencyBaseId_);
        }

        Long detailsId_ = entity.getDetailsId();
        if (detailsId_ != null) {
            stmt.bindLong(3, detailsId_);
        }
    }

    /**
     * Same mapping for the platform SQLiteStatement; keep both overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Discount entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long currencyBaseId_ = entity.getCurrencyBaseId();
        if (currencyBaseId_ != null) {
            stmt.bindLong(2, currencyBaseId_);
        }

        Long detailsId_ = entity.getDetailsId();
        if (detailsId_ != null) {
            stmt.bindLong(3, detailsId_);
        }
    }

    @Override
    protected final void attachEntity(Discount entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, where offset is the start of this table's columns in the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Discount readEntity(Cursor cursor, int offset) {
        // Reads all three columns null-safely. For example, a row (12, NULL, 4) gives id 12, no
        // currency id and details id 4.
        Discount entity = new Discount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // currencyBaseId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // detailsId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Discount entity, int offset) {
        // Refills an existing instance in the same column order instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrencyBaseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDetailsId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Discount entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Discount entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Discount entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
