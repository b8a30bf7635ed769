/*
 * Maps Price objects to and from the PRICE table: one integer key plus four text columns. Property
 * ordinals 0 to 4 fix the column order shared by the CREATE TABLE statement, the 1-based statement
 * slots in bindValues (ordinal plus one) and the cursor offsets in readEntity. A new column must
 * therefore be added to all four places in the same position. Inserted rows get their row id
 * written back as the key, and attachEntity gives each managed Price the session its active
 * methods rely on. No relations are defined, so no query is cached here.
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
 * DAO for table "PRICE" (greenDAO, generated form).
 */
public class PriceDao extends AbstractDao<Price, Long> {

    public static final String TABLENAME = "PRICE";

    /**
     * Properties of entity Price.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only _id is flagged as the primary key; its column name differs from the property name
         * id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PricePrdMdlCd = new Property(1, String.class, "pricePrdMdlCd", false, "PRICE_PRD_MDL_CD");
        public final static Property PricePrdPriceInf = new Property(2, String.class, "pricePrdPriceInf", false, "PRICE_PRD_PRICE_INF");
        public final static Property PricePrdPromoPriceInf = new Property(3, String.class, "pricePrdPromoPriceInf", false, "PRICE_PRD_PROMO_PRICE_INF");
        public final static Property PricePrdSavePriceInf = new Property(4, String.class, "pricePrdSavePriceInf", false, "PRICE_PRD_SAVE_PRICE_INF");
    }

    /**
     * Kept so that attachEntity can pass it to entities; it stays null when the DAO is built with
     * the one-argument constructor.
     */
    private DaoSession daoSession;


    public PriceDao(DaoConfig config) {
        super(config);
    }

    public PriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every text column is created nullable with no default, so any of the four strings may
        // come back as null.
        db.execSQL("CREATE TABLE " + constraint + "\"PRICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PRICE_PRD_MDL_CD\" TEXT," + // 1: pricePrdMdlCd
                "\"PRICE_PRD_PRICE_INF\" TEXT," + // 2: pricePrdPriceInf
                "\"PRICE_PRD_PROMO_PRICE_INF\" TEXT," + // 3: pricePrdPromoPriceInf
                "\"PRICE_PRD_SAVE_PRICE_INF\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Price entity) {
        // Clearing first is needed because the statement is reused and null fields are skipped; a
        // cleared slot inserts NULL instead of the last entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String pricePrdMdlCd_ = entity.getPricePrdMdlCd();
        if (pricePrdMdlCd_ != null) {
            // Example: pricePrdMdlCd has ordinal 1 and so binds to slot 2, and
            // pricePrdSavePriceInf, ordinal 4, binds to slot 5.
            stmt.bindString(2, pricePrdMdlCd_);
        }

        String pricePrdPriceInf_ = entity.getPricePrdPriceInf();
        if (pricePrdPriceInf_ != null) {
            stmt.bindString(3, pricePrdPriceInf_);
        }

        String pricePrdPromoPriceInf_ = entity.getPricePrdPromoPriceInf();
        if (pricePrdPromoPriceInf_ != null) {
            stmt.bindString(4, pricePrdPromoPriceInf_);
        }

        String pricePrdSavePriceInf_ = entity.getPricePrdSavePriceInf();
        if (pricePrdSavePriceInf_ != null) {
            stmt.bindString(5, pricePrdSavePriceInf_);
        }
    }

    /**
     * Same logic for the Android SQLiteStatement type; the two overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Price entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String pricePrdMdlCd_ = entity.getPricePrdMdlCd();
        if (pricePrdMdlCd_ != null) {
            stmt.bindString(2, pricePrdMdlCd_);
        }

        String pricePrdPriceInf_ = entity.getPricePrdPriceInf();
        if (pricePrdPriceInf_ != null) {
            stmt.bindString(3, pricePrdPriceInf_);
        }

        String pricePrdPromoPriceInf_ = entity.getPricePrdPromoPriceInf();
        if (pricePrdPromoPriceInf_ != null) {
            stmt.bindString(4, pricePrdPromoPriceInf_);
        }

        String pricePrdSavePriceInf_ = entity.getPricePrdSavePriceInf();
        if (pricePrdSavePriceInf_ != null) {
            stmt.bindString(5, pricePrdSavePriceInf_);
        }
    }

    @Override
    protected final void attachEntity(Price entity) {
        super.attachEntity(entity);
        // Without this step, a Price handed out by the DAO would have no myDao, and its delete,
        // refresh and update would throw.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the entity's first column, so offset alone locates it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Price readEntity(Cursor cursor, int offset) {
        // Reads five columns starting at offset; with offset 2, the promo string comes from column
        // 5.
        Price entity = new Price( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pricePrdMdlCd
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pricePrdPriceInf
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pricePrdPromoPriceInf
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // pricePrdSavePriceInf
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Price entity, int offset) {
        // Refills an existing Price in place from the cursor. A NULL column resets its field to
        // null rather than leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPricePrdMdlCd(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPricePrdPriceInf(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPricePrdPromoPriceInf(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPricePrdSavePriceInf(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Price entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the insert's row id equals the key stored here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Price entity) {
        if (entity != null) {
            // A null entity gives a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Price entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
