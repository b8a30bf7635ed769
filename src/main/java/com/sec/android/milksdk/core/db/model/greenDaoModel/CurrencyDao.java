/*
 * Maps Currency objects to the CURRENCY table for greenDAO's AbstractDao. It binds entity fields
 * into statement slots on write, rebuilds or refills entities from cursor columns on read, and
 * writes the row id back after insert. It also attaches the session so entities can delete,
 * refresh and update themselves. It also serves the tieredSalePrice relation: a lazily built,
 * cached query returns all Currency rows whose CATALOG_PRICE_PRICING_ID equals a given value.
 * Column order is shared by Properties, createTable, bindValues and readEntity and must stay
 * aligned in all four.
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
 * DAO for table "CURRENCY" (greenDAO, generated form).
 */
public class CurrencyDao extends AbstractDao<Currency, Long> {

    public static final String TABLENAME = "CURRENCY";

    /**
     * Properties of entity Currency.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the 0-based cursor column; bindValues uses ordinal plus one, so
         * CatalogPricePricingId at 1 binds to slot 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatalogPricePricingId = new Property(1, Long.class, "catalogPricePricingId", false, "CATALOG_PRICE_PRICING_ID");
        public final static Property CurrencyAmount = new Property(2, Float.class, "currencyAmount", false, "CURRENCY_AMOUNT");
        public final static Property CurrencyValue = new Property(3, String.class, "currencyValue", false, "CURRENCY_VALUE");
        /**
         * Integer in Java, INTEGER in SQL: bound with bindLong and read back with getInt.
         */
        public final static Property TierStartQuantity = new Property(4, Integer.class, "tierStartQuantity", false, "TIER_START_QUANTITY");
        public final static Property TieredSalePriceId = new Property(5, Long.class, "tieredSalePriceId", false, "TIERED_SALE_PRICE_ID");
        public final static Property TradeDiscount = new Property(6, Float.class, "tradeDiscount", false, "TRADE_DISCOUNT");
        public final static Property TradeDiscountText = new Property(7, String.class, "tradeDiscountText", false, "TRADE_DISCOUNT_TEXT");
    }

    /**
     * Null when built with the config-only constructor, in which case attached entities stay
     * detached.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use by the relation query method below, then reused for every call.
     */
    private Query<Currency> catalogPricePricing_TieredSalePriceQuery;

    public CurrencyDao(DaoConfig config) {
        super(config);
    }

    public CurrencyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists lets table creation run again without an error when CURRENCY already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid, so a null id on insert gets a generated
        // key.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENCY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CATALOG_PRICE_PRICING_ID\" INTEGER," + // 1: catalogPricePricingId
                "\"CURRENCY_AMOUNT\" REAL," + // 2: currencyAmount
                "\"CURRENCY_VALUE\" TEXT," + // 3: currencyValue
                "\"TIER_START_QUANTITY\" INTEGER," + // 4: tierStartQuantity
                "\"TIERED_SALE_PRICE_ID\" INTEGER," + // 5: tieredSalePriceId
                "\"TRADE_DISCOUNT\" REAL," + // 6: tradeDiscount
                "\"TRADE_DISCOUNT_TEXT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENCY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Currency entity) {
        // Clearing first matters because skipped null fields must bind as SQL NULL, not as the
        // value left from a previously bound entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves slot 1 NULL; SQLite assigns the rowid and updateKeyAfterInsert stores
        // it on the entity.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPricePricingId_ = entity.getCatalogPricePricingId();
        if (catalogPricePricingId_ != null) {
            stmt.bindLong(2, catalogPricePricingId_);
        }

        Float currencyAmount_ = entity.getCurrencyAmount();
        if (currencyAmount_ != null) {
            stmt.bindDouble(3, currencyAmount_);
        }

        String currencyValue_ = entity.getCurrencyValue();
        if (currencyValue_ != null) {
            stmt.bindString(4, currencyValue_);
        }

        Integer tierStartQuantity_ = entity.getTierStartQuantity();
        if (tierStartQuantity_ != null) {
            // Integer widens to long for binding; values read back with getInt fit because only
            // ints are written here.
            stmt.bindLong(5, tierStartQuantity_);
        }

        Long tieredSalePriceId_ = entity.getTieredSalePriceId();
        if (tieredSalePriceId_ != null) {
            stmt.bindLong(6, tieredSalePriceId_);
        }

        Float tradeDiscount_ = entity.getTradeDiscount();
        if (tradeDiscount_ != null) {
            stmt.bindDouble(7, tradeDiscount_);
        }

        String tradeDiscountText_ = entity.getTradeDiscountText();
        if (tradeDiscountText_ != null) {
            stmt.bindString(8, tradeDiscountText_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Currency entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; slot numbers and
        // null checks must match it.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long catalogPricePricingId_ = entity.getCatalogPricePricingId();
        if (catalogPricePricingId_ != null) {
            stmt.bindLong(2, catalogPricePricingId_);
        }

        Float currencyAmount_ = entity.getCurrencyAmount();
        if (currencyAmount_ != null) {
            stmt.bindDouble(3, currencyAmount_);
        }

        String currencyValue_ = entity.getCurrencyValue();
        if (currencyValue_ != null) {
            stmt.bindString(4, currencyValue_);
        }

        Integer tierStartQuantity_ = entity.getTierStartQuantity();
        if (tierStartQuantity_ != null) {
            stmt.bindLong(5, tierStartQuantity_);
        }

        Long tieredSalePriceId_ = entity.getTieredSalePriceId();
        if (tieredSalePriceId_ != null) {
            stmt.bindLong(6, tieredSalePriceId_);
        }

        Float tradeDiscount_ = entity.getTradeDiscount();
        if (tradeDiscount_ != null) {
            stmt.bindDouble(7, tradeDiscount_);
        }

        String tradeDiscountText_ = entity.getTradeDiscountText();
        if (tradeDiscountText_ != null) {
            stmt.bindString(8, tradeDiscountText_);
        }
    }

    @Override
    protected final void attachEntity(Currency entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, which its delete, refresh and update require.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset within the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Currency readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 7. With offset 0, tradeDiscountText is column 7;
        // with offset 8 it would be column 15.
        Currency entity = new Currency( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // catalogPricePricingId
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // currencyAmount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // currencyValue
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // tierStartQuantity
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // tieredSalePriceId
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // tradeDiscount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // tradeDiscountText
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Currency entity, int offset) {
        // Overwrites an existing instance field by field with the same column layout, which
        // refresh relies on.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogPricePricingId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCurrencyAmount(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setCurrencyValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTierStartQuantity(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTieredSalePriceId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTradeDiscount(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setTradeDiscountText(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Currency entity, long rowId) {
        // For example, an insert that SQLite stores as row 7 sets id to 7 so the entity can later
        // be updated or deleted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Currency entity) {
        // A null entity has no key and returns null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Currency entity) {
        // false when id is null, meaning the entity has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows existing entity instances to be updated and refreshed in place.
        return true;
    }

    /** Internal query to resolve the "tieredSalePrice" to-many relationship of CatalogPricePricing. */
    public List<Currency> _queryCatalogPricePricing_TieredSalePrice(Long catalogPricePricingId) {
        // The lock ensures that threads calling concurrently share one cached query instead of
        // each building and storing its own.
        synchronized (this) {
            if (catalogPricePricing_TieredSalePriceQuery == null) {
                QueryBuilder<Currency> queryBuilder = queryBuilder();
                // The null here is a placeholder for parameter 0; each call fills it in with
                // setParameter before running.
                queryBuilder.where(Properties.CatalogPricePricingId.eq(null));
                catalogPricePricing_TieredSalePriceQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query copy, so setting the parameter cannot
        // clash with another thread using the cached query.
        Query<Currency> query = catalogPricePricing_TieredSalePriceQuery.forCurrentThread();
        query.setParameter(0, catalogPricePricingId);
        // Returns every Currency row whose CATALOG_PRICE_PRICING_ID equals the argument, or an
        // empty list when none match.
        return query.list();
    }

}
