/*
 * Maps CurrencyConversionInfo objects to the CURRENCY_CONVERSION_INFO table for greenDAO's
 * AbstractDao, which drives inserts, loads and updates through the hooks here. On writes,
 * bindValues copies entity getters into statement slots. On reads, readEntity copies cursor
 * columns into the constructor or the setters. After an insert, the new row id is written back to
 * the entity. attachEntity gives each attached entity the session so its own delete, refresh and
 * update work. Properties, createTable, bindValues and readEntity share one column order and must
 * change together.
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
 * DAO for table "CURRENCY_CONVERSION_INFO" (greenDAO, generated form).
 */
public class CurrencyConversionInfoDao extends AbstractDao<CurrencyConversionInfo, Long> {

    public static final String TABLENAME = "CURRENCY_CONVERSION_INFO";

    /**
     * Properties of entity CurrencyConversionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the 0-based cursor column that readEntity reads; the matching
         * statement slot in bindValues is that number plus one. The true flag marks _id as the key
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BaseCurrencyCode = new Property(1, String.class, "baseCurrencyCode", false, "BASE_CURRENCY_CODE");
        public final static Property BaseToGlobalRate = new Property(2, Float.class, "baseToGlobalRate", false, "BASE_TO_GLOBAL_RATE");
        public final static Property BaseToQuoteRate = new Property(3, Float.class, "baseToQuoteRate", false, "BASE_TO_QUOTE_RATE");
        public final static Property GlobalCurrencyCode = new Property(4, String.class, "globalCurrencyCode", false, "GLOBAL_CURRENCY_CODE");
        public final static Property QuoteCurrencyCode = new Property(5, String.class, "quoteCurrencyCode", false, "QUOTE_CURRENCY_CODE");
        public final static Property StoreCurrencyCode = new Property(6, String.class, "storeCurrencyCode", false, "STORE_CURRENCY_CODE");
        public final static Property StoreToBaseRate = new Property(7, Float.class, "storeToBaseRate", false, "STORE_TO_BASE_RATE");
        /**
         * Ordinal 8 is the last column, so readEntity reads offset + 8 and bindValues binds slot
         * 9.
         */
        public final static Property StoreToQuoteRate = new Property(8, Float.class, "storeToQuoteRate", false, "STORE_TO_QUOTE_RATE");
    }

    /**
     * Stays null when the single-argument constructor is used; attachEntity then passes null and
     * entities remain detached.
     */
    private DaoSession daoSession;


    public CurrencyConversionInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is kept here because attachEntity hands it to every entity this DAO attaches.
     */
    public CurrencyConversionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call succeeds when the table already exists, so it can run on
        // every schema setup.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid, so inserting with a null
        // id yields a fresh key.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENCY_CONVERSION_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"BASE_CURRENCY_CODE\" TEXT," + // 1: baseCurrencyCode
                "\"BASE_TO_GLOBAL_RATE\" REAL," + // 2: baseToGlobalRate
                "\"BASE_TO_QUOTE_RATE\" REAL," + // 3: baseToQuoteRate
                "\"GLOBAL_CURRENCY_CODE\" TEXT," + // 4: globalCurrencyCode
                "\"QUOTE_CURRENCY_CODE\" TEXT," + // 5: quoteCurrencyCode
                "\"STORE_CURRENCY_CODE\" TEXT," + // 6: storeCurrencyCode
                "\"STORE_TO_BASE_RATE\" REAL," + // 7: storeToBaseRate
                "\"STORE_TO_QUOTE_RATE\" REAL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENCY_CONVERSION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrencyConversionInfo entity) {
        // A statement may be reused across entities. Clearing first means a null field, whose slot
        // is skipped below, binds as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite picks the rowid and updateKeyAfterInsert copies
        // it back.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String baseCurrencyCode_ = entity.getBaseCurrencyCode();
        if (baseCurrencyCode_ != null) {
            stmt.bindString(2, baseCurrencyCode_);
        }

        Float baseToGlobalRate_ = entity.getBaseToGlobalRate();
        if (baseToGlobalRate_ != null) {
            // Float widens to double for the REAL column; readEntity narrows it back with
            // getFloat.
            stmt.bindDouble(3, baseToGlobalRate_);
        }

        Float baseToQuoteRate_ = entity.getBaseToQuoteRate();
        if (baseToQuoteRate_ != null) {
            stmt.bindDouble(4, baseToQuoteRate_);
        }

        String globalCurrencyCode_ = entity.getGlobalCurrencyCode();
        if (globalCurrencyCode_ != null) {
            stmt.bindString(5, globalCurrencyCode_);
        }

        String quoteCurrencyCode_ = entity.getQuoteCurrencyCode();
        if (quoteCurrencyCode_ != null) {
            stmt.bindString(6, quoteCurrencyCode_);
        }

        String storeCurrencyCode_ = entity.getStoreCurrencyCode();
        if (storeCurrencyCode_ != null) {
            stmt.bindString(7, storeCurrencyCode_);
        }

        Float storeToBaseRate_ = entity.getStoreToBaseRate();
        if (storeToBaseRate_ != null) {
            stmt.bindDouble(8, storeToBaseRate_);
        }

        Float storeToQuoteRate_ = entity.getStoreToQuoteRate();
        if (storeToQuoteRate_ != null) {
            stmt.bindDouble(9, storeToQuoteRate_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrencyConversionInfo entity) {
        // Same binding for Android's raw SQLiteStatement; it must stay identical to the
        // DatabaseStatement overload in slots and null handling.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String baseCurrencyCode_ = entity.getBaseCurrencyCode();
        if (baseCurrencyCode_ != null) {
            stmt.bindString(2, baseCurrencyCode_);
        }

        Float baseToGlobalRate_ = entity.getBaseToGlobalRate();
        if (baseToGlobalRate_ != null) {
            stmt.bindDouble(3, baseToGlobalRate_);
        }

        Float baseToQuoteRate_ = entity.getBaseToQuoteRate();
        if (baseToQuoteRate_ != null) {
            stmt.bindDouble(4, baseToQuoteRate_);
        }

        String globalCurrencyCode_ = entity.getGlobalCurrencyCode();
        if (globalCurrencyCode_ != null) {
            stmt.bindString(5, globalCurrencyCode_);
        }

        String quoteCurrencyCode_ = entity.getQuoteCurrencyCode();
        if (quoteCurrencyCode_ != null) {
            stmt.bindString(6, quoteCurrencyCode_);
        }

        String storeCurrencyCode_ = entity.getStoreCurrencyCode();
        if (storeCurrencyCode_ != null) {
            stmt.bindString(7, storeCurrencyCode_);
        }

        Float storeToBaseRate_ = entity.getStoreToBaseRate();
        if (storeToBaseRate_ != null) {
            stmt.bindDouble(8, storeToBaseRate_);
        }

        Float storeToQuoteRate_ = entity.getStoreToQuoteRate();
        if (storeToQuoteRate_ != null) {
            stmt.bindDouble(9, storeToQuoteRate_);
        }
    }

    @Override
    protected final void attachEntity(CurrencyConversionInfo entity) {
        super.attachEntity(entity);
        // Without this the entity keeps no DAO, and its delete, refresh and update throw
        // DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is its first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CurrencyConversionInfo readEntity(Cursor cursor, int offset) {
        // Builds a new instance from columns offset to offset + 8. With offset 0, id comes from
        // column 0 and storeToQuoteRate from column 8; with offset 9, for example, they come from
        // columns 9 and 17.
        CurrencyConversionInfo entity = new CurrencyConversionInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // baseCurrencyCode
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // baseToGlobalRate
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // baseToQuoteRate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // globalCurrencyCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // quoteCurrencyCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // storeCurrencyCode
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // storeToBaseRate
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8) // storeToQuoteRate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CurrencyConversionInfo entity, int offset) {
        // Refills an existing instance in place, for example on refresh, using the same column
        // layout as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBaseCurrencyCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBaseToGlobalRate(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setBaseToQuoteRate(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setGlobalCurrencyCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuoteCurrencyCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStoreCurrencyCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStoreToBaseRate(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setStoreToQuoteRate(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(CurrencyConversionInfo entity, long rowId) {
        // For example, inserting an entity with a null id that SQLite stores as row 12 sets id to
        // 12, so later update and delete find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CurrencyConversionInfo entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurrencyConversionInfo entity) {
        // Tells greenDAO whether the entity already has a row key; an entity without one has no
        // row to address by id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update and refresh rewrite existing entity instances.
        return true;
    }

}
