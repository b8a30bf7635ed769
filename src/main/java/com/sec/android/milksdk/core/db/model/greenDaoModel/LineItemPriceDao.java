/*
 * Maps LineItemPrice to the LINE_ITEM_PRICE SQLite table for greenDAO's AbstractDao. It creates
 * and drops the table, binds an entity's fields to statement parameters on writes, and rebuilds
 * entities from cursor rows on reads. One column position is shared everywhere: Property ordinal
 * n, CREATE TABLE column n, cursor offset+n and bind index n+1 all refer to the same field.
 * attachEntity, invoked by the base class, links entities to the session so their relation getters
 * and delete, refresh and update work.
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
 * DAO for table "LINE_ITEM_PRICE" (greenDAO, generated form).
 */
public class LineItemPriceDao extends AbstractDao<LineItemPrice, Long> {

    public static final String TABLENAME = "LINE_ITEM_PRICE";

    /**
     * Properties of entity LineItemPrice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 must match the column order in createTable and the offsets used in
         * readEntity; the true flag marks id as the primary key, which is stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LineItemFinanceInfoId = new Property(1, Long.class, "lineItemFinanceInfoId", false, "LINE_ITEM_FINANCE_INFO_ID");
        public final static Property LineItemPriceTax = new Property(2, Double.class, "lineItemPriceTax", false, "LINE_ITEM_PRICE_TAX");
        public final static Property PriceId = new Property(3, Long.class, "priceId", false, "PRICE_ID");
        public final static Property RegularPriceId = new Property(4, Long.class, "regularPriceId", false, "REGULAR_PRICE_ID");
        public final static Property TaxId = new Property(5, Long.class, "taxId", false, "TAX_ID");
        public final static Property UnitListPriceId = new Property(6, Long.class, "unitListPriceId", false, "UNIT_LIST_PRICE_ID");
    }

    /**
     * Kept so attachEntity can pass it on. It is null when the one-argument constructor was used,
     * which leaves attached entities without a session.
     */
    private DaoSession daoSession;


    /**
     * Without a session, entities attached by this DAO throw DaoException from their relation
     * getters and from delete, refresh and update.
     */
    public LineItemPriceDao(DaoConfig config) {
        super(config);
    }

    public LineItemPriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "LINE_ITEM_PRICE"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The foreign-key columns are plain INTEGER with no constraint, so the links exist only
        // through the entity's getters and setters. _id INTEGER PRIMARY KEY makes the id an alias
        // of SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_ITEM_PRICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"LINE_ITEM_FINANCE_INFO_ID\" INTEGER," + // 1: lineItemFinanceInfoId
                "\"LINE_ITEM_PRICE_TAX\" REAL," + // 2: lineItemPriceTax
                "\"PRICE_ID\" INTEGER," + // 3: priceId
                "\"REGULAR_PRICE_ID\" INTEGER," + // 4: regularPriceId
                "\"TAX_ID\" INTEGER," + // 5: taxId
                "\"UNIT_LIST_PRICE_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_ITEM_PRICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineItemPrice entity) {
        // Clearing first matters because the statement is reused and null fields are simply not
        // bound; without it a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind indices are one-based, so column ordinal 0 binds at index 1.
            stmt.bindLong(1, id_);
        }

        Long lineItemFinanceInfoId_ = entity.getLineItemFinanceInfoId();
        if (lineItemFinanceInfoId_ != null) {
            stmt.bindLong(2, lineItemFinanceInfoId_);
        }

        Double lineItemPriceTax_ = entity.getLineItemPriceTax();
        if (lineItemPriceTax_ != null) {
            // The tax amount is bound as a double into the REAL column.
            stmt.bindDouble(3, lineItemPriceTax_);
        }

        Long priceId_ = entity.getPriceId();
        if (priceId_ != null) {
            stmt.bindLong(4, priceId_);
        }

        Long regularPriceId_ = entity.getRegularPriceId();
        if (regularPriceId_ != null) {
            stmt.bindLong(5, regularPriceId_);
        }

        Long taxId_ = entity.getTaxId();
        if (taxId_ != null) {
            stmt.bindLong(6, taxId_);
        }

        Long unitListPriceId_ = entity.getUnitListPriceId();
        if (unitListPriceId_ != null) {
            stmt.bindLong(7, unitListPriceId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineItemPrice entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long lineItemFinanceInfoId_ = entity.getLineItemFinanceInfoId();
        if (lineItemFinanceInfoId_ != null) {
            stmt.bindLong(2, lineItemFinanceInfoId_);
        }

        Double lineItemPriceTax_ = entity.getLineItemPriceTax();
        if (lineItemPriceTax_ != null) {
            stmt.bindDouble(3, lineItemPriceTax_);
        }

        Long priceId_ = entity.getPriceId();
        if (priceId_ != null) {
            stmt.bindLong(4, priceId_);
        }

        Long regularPriceId_ = entity.getRegularPriceId();
        if (regularPriceId_ != null) {
            stmt.bindLong(5, regularPriceId_);
        }

        Long taxId_ = entity.getTaxId();
        if (taxId_ != null) {
            stmt.bindLong(6, taxId_);
        }

        Long unitListPriceId_ = entity.getUnitListPriceId();
        if (unitListPriceId_ != null) {
            stmt.bindLong(7, unitListPriceId_);
        }
    }

    @Override
    protected final void attachEntity(LineItemPrice entity) {
        super.attachEntity(entity);
        // Gives the entity the session so that its relation getters and delete, refresh and update
        // can work; see the daoSession field for the null case.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so rows can be read from a
        // wider result set; the key is at column offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LineItemPrice readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so NULL comes back as null rather than a
        // number; the arguments follow the constructor's parameter order.
        LineItemPrice entity = new LineItemPrice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // lineItemFinanceInfoId
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // lineItemPriceTax
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // priceId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // regularPriceId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // taxId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // unitListPriceId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LineItemPrice entity, int offset) {
        // Refills an existing instance in place through the setters. The raw-id setters leave the
        // cached relation objects alone, so a relation getter reloads on its next call if an id
        // changed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLineItemFinanceInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLineItemPriceTax(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setPriceId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRegularPriceId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTaxId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setUnitListPriceId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(LineItemPrice entity, long rowId) {
        // The SQLite row id becomes the entity's id; for example, row id 12 sets id 12 and is also
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LineItemPrice entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineItemPrice entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks rows of this table as updateable for the base class.
        return true;
    }

}
