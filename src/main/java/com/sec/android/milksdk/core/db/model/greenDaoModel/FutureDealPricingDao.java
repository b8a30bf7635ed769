/*
 * Maps FutureDealPricing objects to the FUTURE_DEAL_PRICING table for greenDAO's AbstractDao,
 * which drives the calls. It binds entity fields to insert and update statements, builds or
 * refills entities from cursor rows, and writes the generated row id back after an insert. Column
 * positions are shared by four places: the Properties ordinals, the CREATE TABLE column order, the
 * 1-based bind indexes and the cursor offsets. A column can only be added or moved by changing all
 * four together. The session passed to the two-argument constructor is handed to every attached
 * entity so its relations and active methods work.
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
 * DAO for table "FUTURE_DEAL_PRICING" (greenDAO, generated form).
 */
public class FutureDealPricingDao extends AbstractDao<FutureDealPricing, Long> {

    /**
     * Table name, matching the quoted name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "FUTURE_DEAL_PRICING";

    /**
     * Properties of entity FutureDealPricing.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key and maps to SQLite's _id column;
         * every other ordinal N matches bind index N+1 and cursor column offset+N.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FutureDealPricingDealSalesPitch = new Property(1, String.class, "futureDealPricingDealSalesPitch", false, "FUTURE_DEAL_PRICING_DEAL_SALES_PITCH");
        public final static Property FutureDealPricingEndDate = new Property(2, String.class, "futureDealPricingEndDate", false, "FUTURE_DEAL_PRICING_END_DATE");
        /**
         * Stored as INTEGER; holds the id of a Currency row, which the entity resolves lazily
         * rather than this DAO joining it.
         */
        public final static Property FutureDealPricingMsrpPriceId = new Property(3, Long.class, "futureDealPricingMsrpPriceId", false, "FUTURE_DEAL_PRICING_MSRP_PRICE_ID");
        public final static Property FutureDealPricingName = new Property(4, String.class, "futureDealPricingName", false, "FUTURE_DEAL_PRICING_NAME");
        public final static Property FutureDealPricingSalePriceWithQuantityId = new Property(5, Long.class, "futureDealPricingSalePriceWithQuantityId", false, "FUTURE_DEAL_PRICING_SALE_PRICE_WITH_QUANTITY_ID");
        public final static Property FutureDealPricingStartDate = new Property(6, String.class, "futureDealPricingStartDate", false, "FUTURE_DEAL_PRICING_START_DATE");
        public final static Property FutureDealPricingType = new Property(7, String.class, "futureDealPricingType", false, "FUTURE_DEAL_PRICING_TYPE");
    }

    /**
     * Null when the one-argument constructor is used; attached entities then get a null session
     * and stay detached.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession null, so entities attached by this DAO cannot resolve relations or use
     * delete, refresh and update.
     */
    public FutureDealPricingDao(DaoConfig config) {
        super(config);
    }

    public FutureDealPricingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid, so an insert
        // with no id gets one assigned. No column is declared NOT NULL, so every field may be
        // stored as NULL; the last column, the type, is TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"FUTURE_DEAL_PRICING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FUTURE_DEAL_PRICING_DEAL_SALES_PITCH\" TEXT," + // 1: futureDealPricingDealSalesPitch
                "\"FUTURE_DEAL_PRICING_END_DATE\" TEXT," + // 2: futureDealPricingEndDate
                "\"FUTURE_DEAL_PRICING_MSRP_PRICE_ID\" INTEGER," + // 3: futureDealPricingMsrpPriceId
                "\"FUTURE_DEAL_PRICING_NAME\" TEXT," + // 4: futureDealPricingName
                "\"FUTURE_DEAL_PRICING_SALE_PRICE_WITH_QUANTITY_ID\" INTEGER," + // 5: futureDealPricingSalePriceWithQuantityId
                "\"FUTURE_DEAL_PRICING_START_DATE\" TEXT," + // 6: futureDealPricingStartDate
                "\"FUTURE_DEAL_PRICING_TYPE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUTURE_DEAL_PRICING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FutureDealPricing entity) {
        // Clearing first matters because statements are reused. A null field is simply not bound,
        // and SQLite treats an unbound parameter as NULL, so without the clear a previous entity's
        // value would stay bound.
        stmt.clearBindings();

        // Example: an entity with a null id and the name "X" binds nothing at index 1 and "X" at
        // index 5, so the insert stores NULL for _id and SQLite assigns the row id.
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String futureDealPricingDealSalesPitch_ = entity.getFutureDealPricingDealSalesPitch();
        if (futureDealPricingDealSalesPitch_ != null) {
            stmt.bindString(2, futureDealPricingDealSalesPitch_);
        }

        String futureDealPricingEndDate_ = entity.getFutureDealPricingEndDate();
        if (futureDealPricingEndDate_ != null) {
            stmt.bindString(3, futureDealPricingEndDate_);
        }

        Long futureDealPricingMsrpPriceId_ = entity.getFutureDealPricingMsrpPriceId();
        if (futureDealPricingMsrpPriceId_ != null) {
            stmt.bindLong(4, futureDealPricingMsrpPriceId_);
        }

        String futureDealPricingName_ = entity.getFutureDealPricingName();
        if (futureDealPricingName_ != null) {
            stmt.bindString(5, futureDealPricingName_);
        }

        Long futureDealPricingSalePriceWithQuantityId_ = entity.getFutureDealPricingSalePriceWithQuantityId();
        if (futureDealPricingSalePriceWithQuantityId_ != null) {
            stmt.bindLong(6, futureDealPricingSalePriceWithQuantityId_);
        }

        String futureDealPricingStartDate_ = entity.getFutureDealPricingStartDate();
        if (futureDealPricingStartDate_ != null) {
            stmt.bindString(7, futureDealPricingStartDate_);
        }

        String futureDealPricingType_ = entity.getFutureDealPricingType();
        if (futureDealPricingType_ != null) {
            stmt.bindString(8, futureDealPricingType_);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, for Android's own SQLiteStatement; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FutureDealPricing entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String futureDealPricingDealSalesPitch_ = entity.getFutureDealPricingDealSalesPitch();
        if (futureDealPricingDealSalesPitch_ != null) {
            stmt.bindString(2, futureDealPricingDealSalesPitch_);
        }

        String futureDealPricingEndDate_ = entity.getFutureDealPricingEndDate();
        if (futureDealPricingEndDate_ != null) {
            stmt.bindString(3, futureDealPricingEndDate_);
        }

        Long futureDealPricingMsrpPriceId_ = entity.getFutureDealPricingMsrpPriceId();
        if (futureDealPricingMsrpPriceId_ != null) {
            stmt.bindLong(4, futureDealPricingMsrpPriceId_);
        }

        String futureDealPricingName_ = entity.getFutureDealPricingName();
        if (futureDealPricingName_ != null) {
            stmt.bindString(5, futureDealPricingName_);
        }

        Long futureDealPricingSalePriceWithQuantityId_ = entity.getFutureDealPricingSalePriceWithQuantityId();
        if (futureDealPricingSalePriceWithQuantityId_ != null) {
            stmt.bindLong(6, futureDealPricingSalePriceWithQuantityId_);
        }

        String futureDealPricingStartDate_ = entity.getFutureDealPricingStartDate();
        if (futureDealPricingStartDate_ != null) {
            stmt.bindString(7, futureDealPricingStartDate_);
        }

        String futureDealPricingType_ = entity.getFutureDealPricingType();
        if (futureDealPricingType_ != null) {
            stmt.bindString(8, futureDealPricingType_);
        }
    }

    @Override
    protected final void attachEntity(FutureDealPricing entity) {
        super.attachEntity(entity);
        // Runs each time the base class attaches an entity, giving it this DAO's session; with a
        // null session the entity stays detached.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; the key is column offset+0,
        // and null when the database value is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FutureDealPricing readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so a NULL value becomes a null field; values
        // are passed in constructor argument order.
        FutureDealPricing entity = new FutureDealPricing( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // futureDealPricingDealSalesPitch
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // futureDealPricingEndDate
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // futureDealPricingMsrpPriceId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // futureDealPricingName
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // futureDealPricingSalePriceWithQuantityId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // futureDealPricingStartDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // futureDealPricingType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FutureDealPricing entity, int offset) {
        // Refills an existing instance in place through its setters, at the same offsets as the
        // constructing version. Setting the two foreign keys here changes what the entity's
        // relation getters compare against, so a changed key makes the next relation call reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFutureDealPricingDealSalesPitch(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFutureDealPricingEndDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFutureDealPricingMsrpPriceId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setFutureDealPricingName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFutureDealPricingSalePriceWithQuantityId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFutureDealPricingStartDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFutureDealPricingType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(FutureDealPricing entity, long rowId) {
        // Example: inserting an entity with a null id that SQLite stores as row 42 sets the id to
        // 42 and returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FutureDealPricing entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FutureDealPricing entity) {
        // True once the entity has an id, whether assigned by the caller or written back after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true; the entity exposes a setter for every column, which the in-place readEntity
        // uses.
        return true;
    }

}
