/*
 * Maps FinancePlan objects to FINANCE_PLAN rows for greenDAO's AbstractDao, keyed by the Long id.
 * The fifteen Properties ordinals fix the column order shared by createTable, both bindValues
 * overloads and both readEntity methods. attachEntity gives loaded or inserted plans this DAO's
 * session, so their relation getters and delete, refresh and update work. Three list methods
 * return the plans whose financingInfoId, lineItemFinancePlanId or shoppingCart2Id equals a given
 * key. Each builds its query once, caches it in a field, and runs a per-thread copy with the key
 * bound.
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
 * DAO for table "FINANCE_PLAN" (greenDAO, generated form).
 */
public class FinancePlanDao extends AbstractDao<FinancePlan, Long> {

    public static final String TABLENAME = "FINANCE_PLAN";

    /**
     * Properties of entity FinancePlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n maps to cursor column offset + n and bind position n + 1. For example,
         * MaximumAmount at ordinal 9 is bound at position 10 and read from offset + 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreatedDate = new Property(1, String.class, "createdDate", false, "CREATED_DATE");
        public final static Property DefferedFinancePlanId = new Property(2, Long.class, "defferedFinancePlanId", false, "DEFFERED_FINANCE_PLAN_ID");
        public final static Property EipFinancePlanId = new Property(3, Long.class, "eipFinancePlanId", false, "EIP_FINANCE_PLAN_ID");
        public final static Property FinancePlanId = new Property(4, String.class, "financePlanId", false, "FINANCE_PLAN_ID");
        public final static Property FinancePlanProvider = new Property(5, String.class, "financePlanProvider", false, "FINANCE_PLAN_PROVIDER");
        public final static Property FinancePlanType = new Property(6, String.class, "financePlanType", false, "FINANCE_PLAN_TYPE");
        public final static Property FinancingInfoId = new Property(7, Long.class, "financingInfoId", false, "FINANCING_INFO_ID");
        public final static Property LineItemFinancePlanId = new Property(8, Long.class, "lineItemFinancePlanId", false, "LINE_ITEM_FINANCE_PLAN_ID");
        public final static Property MaximumAmount = new Property(9, Double.class, "maximumAmount", false, "MAXIMUM_AMOUNT");
        public final static Property MinimumAmt = new Property(10, Double.class, "minimumAmt", false, "MINIMUM_AMT");
        public final static Property ModifiedDate = new Property(11, String.class, "modifiedDate", false, "MODIFIED_DATE");
        public final static Property PromotionEndDate = new Property(12, String.class, "promotionEndDate", false, "PROMOTION_END_DATE");
        public final static Property PromotionStartDate = new Property(13, String.class, "promotionStartDate", false, "PROMOTION_START_DATE");
        public final static Property ShoppingCart2Id = new Property(14, Long.class, "shoppingCart2Id", false, "SHOPPING_CART2_ID");
    }

    /**
     * Null when the DAO is built with the one-argument constructor. attachEntity then passes null,
     * and the entity's relation getters and active methods throw DaoException.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and shared by all threads. Creation is guarded by synchronizing on this
     * DAO.
     */
    private Query<FinancePlan> financingInfo_FinancePlanListQuery;
    private Query<FinancePlan> lineItemFinancePlan_FinancePlansQuery;
    private Query<FinancePlan> shoppingCart2_ApplicableFinancePlansQuery;

    public FinancePlanDao(DaoConfig config) {
        super(config);
    }

    public FinancePlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Stored so attachEntity can pass the session to each entity it attaches.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true produces CREATE TABLE IF NOT EXISTS, so running it against an existing
        // table is not an error. With false, it fails if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // REAL columns hold the two Double limits, INTEGER columns the Long keys, and TEXT columns
        // the strings, including the dates. "_id" INTEGER PRIMARY KEY makes SQLite use it as the
        // rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"FINANCE_PLAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CREATED_DATE\" TEXT," + // 1: createdDate
                "\"DEFFERED_FINANCE_PLAN_ID\" INTEGER," + // 2: defferedFinancePlanId
                "\"EIP_FINANCE_PLAN_ID\" INTEGER," + // 3: eipFinancePlanId
                "\"FINANCE_PLAN_ID\" TEXT," + // 4: financePlanId
                "\"FINANCE_PLAN_PROVIDER\" TEXT," + // 5: financePlanProvider
                "\"FINANCE_PLAN_TYPE\" TEXT," + // 6: financePlanType
                "\"FINANCING_INFO_ID\" INTEGER," + // 7: financingInfoId
                "\"LINE_ITEM_FINANCE_PLAN_ID\" INTEGER," + // 8: lineItemFinancePlanId
                "\"MAXIMUM_AMOUNT\" REAL," + // 9: maximumAmount
                "\"MINIMUM_AMT\" REAL," + // 10: minimumAmt
                "\"MODIFIED_DATE\" TEXT," + // 11: modifiedDate
                "\"PROMOTION_END_DATE\" TEXT," + // 12: promotionEndDate
                "\"PROMOTION_START_DATE\" TEXT," + // 13: promotionStartDate
                "\"SHOPPING_CART2_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns dropping a missing table into a no-op rather than an error. All rows
        // are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FINANCE_PLAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FinancePlan entity) {
        // Resets all fifteen parameters to NULL first because the statement is reused. Each null
        // field skipped below then stays NULL instead of carrying the previous plan's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Position is ordinal + 1, from id at 1 to shoppingCart2Id at 15.
            stmt.bindLong(1, id_);
        }

        String createdDate_ = entity.getCreatedDate();
        if (createdDate_ != null) {
            stmt.bindString(2, createdDate_);
        }

        Long defferedFinancePlanId_ = entity.getDefferedFinancePlanId();
        if (defferedFinancePlanId_ != null) {
            stmt.bindLong(3, defferedFinancePlanId_);
        }

        Long eipFinancePlanId_ = entity.getEipFinancePlanId();
        if (eipFinancePlanId_ != null) {
            stmt.bindLong(4, eipFinancePlanId_);
        }

        String financePlanId_ = entity.getFinancePlanId();
        if (financePlanId_ != null) {
            stmt.bindString(5, financePlanId_);
        }

        String financePlanProvider_ = entity.getFinancePlanProvider();
        if (financePlanProvider_ != null) {
            stmt.bindString(6, financePlanProvider_);
        }

        String financePlanType_ = entity.getFinancePlanType();
        if (financePlanType_ != null) {
            stmt.bindString(7, financePlanType_);
        }

        Long financingInfoId_ = entity.getFinancingInfoId();
        if (financingInfoId_ != null) {
            stmt.bindLong(8, financingInfoId_);
        }

        Long lineItemFinancePlanId_ = entity.getLineItemFinancePlanId();
        if (lineItemFinancePlanId_ != null) {
            stmt.bindLong(9, lineItemFinancePlanId_);
        }

        Double maximumAmount_ = entity.getMaximumAmount();
        if (maximumAmount_ != null) {
            // Amounts bind as doubles into REAL columns. A null amount stays NULL, not 0.0.
            stmt.bindDouble(10, maximumAmount_);
        }

        Double minimumAmt_ = entity.getMinimumAmt();
        if (minimumAmt_ != null) {
            stmt.bindDouble(11, minimumAmt_);
        }

        String modifiedDate_ = entity.getModifiedDate();
        if (modifiedDate_ != null) {
            stmt.bindString(12, modifiedDate_);
        }

        String promotionEndDate_ = entity.getPromotionEndDate();
        if (promotionEndDate_ != null) {
            stmt.bindString(13, promotionEndDate_);
        }

        String promotionStartDate_ = entity.getPromotionStartDate();
        if (promotionStartDate_ != null) {
            stmt.bindString(14, promotionStartDate_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(15, shoppingCart2Id_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FinancePlan entity) {
        // Identical to the DatabaseStatement overload but for Android's SQLiteStatement. A column
        // added to one must be added to the other at the same position.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String createdDate_ = entity.getCreatedDate();
        if (createdDate_ != null) {
            stmt.bindString(2, createdDate_);
        }

        Long defferedFinancePlanId_ = entity.getDefferedFinancePlanId();
        if (defferedFinancePlanId_ != null) {
            stmt.bindLong(3, defferedFinancePlanId_);
        }

        Long eipFinancePlanId_ = entity.getEipFinancePlanId();
        if (eipFinancePlanId_ != null) {
            stmt.bindLong(4, eipFinancePlanId_);
        }

        String financePlanId_ = entity.getFinancePlanId();
        if (financePlanId_ != null) {
            stmt.bindString(5, financePlanId_);
        }

        String financePlanProvider_ = entity.getFinancePlanProvider();
        if (financePlanProvider_ != null) {
            stmt.bindString(6, financePlanProvider_);
        }

        String financePlanType_ = entity.getFinancePlanType();
        if (financePlanType_ != null) {
            stmt.bindString(7, financePlanType_);
        }

        Long financingInfoId_ = entity.getFinancingInfoId();
        if (financingInfoId_ != null) {
            stmt.bindLong(8, financingInfoId_);
        }

        Long lineItemFinancePlanId_ = entity.getLineItemFinancePlanId();
        if (lineItemFinancePlanId_ != null) {
            stmt.bindLong(9, lineItemFinancePlanId_);
        }

        Double maximumAmount_ = entity.getMaximumAmount();
        if (maximumAmount_ != null) {
            stmt.bindDouble(10, maximumAmount_);
        }

        Double minimumAmt_ = entity.getMinimumAmt();
        if (minimumAmt_ != null) {
            stmt.bindDouble(11, minimumAmt_);
        }

        String modifiedDate_ = entity.getModifiedDate();
        if (modifiedDate_ != null) {
            stmt.bindString(12, modifiedDate_);
        }

        String promotionEndDate_ = entity.getPromotionEndDate();
        if (promotionEndDate_ != null) {
            stmt.bindString(13, promotionEndDate_);
        }

        String promotionStartDate_ = entity.getPromotionStartDate();
        if (promotionStartDate_ != null) {
            stmt.bindString(14, promotionStartDate_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(15, shoppingCart2Id_);
        }
    }

    @Override
    protected final void attachEntity(FinancePlan entity) {
        super.attachEntity(entity);
        // Passes this DAO's session after the base class has registered the entity, which enables
        // lazy loading of defferedFinancePlan and eipFinancePlan.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's fifteen columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FinancePlan readEntity(Cursor cursor, int offset) {
        // Reads fifteen columns starting at offset, so a row whose FINANCE_PLAN columns follow
        // other columns is read the same way. Arguments follow the constructor's order, and the
        // isNull guards keep SQL NULL as null rather than 0 or 0.0.
        FinancePlan entity = new FinancePlan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createdDate
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // defferedFinancePlanId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // eipFinancePlanId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // financePlanId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // financePlanProvider
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // financePlanType
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // financingInfoId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // lineItemFinancePlanId
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // maximumAmount
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // minimumAmt
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // modifiedDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // promotionEndDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // promotionStartDate
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // shoppingCart2Id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FinancePlan entity, int offset) {
        // Overwrites every field of an existing plan, setting null where the column is NULL, so no
        // earlier value survives. The relation caches are not touched, but changed ids make the
        // getters reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreatedDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDefferedFinancePlanId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEipFinancePlanId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setFinancePlanId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFinancePlanProvider(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFinancePlanType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFinancingInfoId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLineItemFinancePlanId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setMaximumAmount(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setMinimumAmt(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setModifiedDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPromotionEndDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPromotionStartDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setShoppingCart2Id(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(FinancePlan entity, long rowId) {
        // The returned rowid is the key because "_id" aliases it. For example, inserting with a
        // null id gets SQLite's next rowid, say 12, and the plan's id becomes 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FinancePlan entity) {
        // Accepts a null entity and returns null. hasKey below requires a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FinancePlan entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true for FinancePlan.
        return true;
    }

    /** Internal query to resolve the "financePlanList" to-many relationship of FinancingInfo. */
    public List<FinancePlan> _queryFinancingInfo_FinancePlanList(Long financingInfoId) {
        // Synchronizing on the DAO ensures the shared query is built only once, even when two
        // threads call at the same time.
        synchronized (this) {
            if (financingInfo_FinancePlanListQuery == null) {
                QueryBuilder<FinancePlan> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0. The real key is bound on each call below.
                queryBuilder.where(Properties.FinancingInfoId.eq(null));
                financingInfo_FinancePlanListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter cannot
        // interfere with another thread using the same cached query.
        Query<FinancePlan> query = financingInfo_FinancePlanListQuery.forCurrentThread();
        // Replaces the placeholder. For example, financingInfoId 5 selects every plan whose
        // FINANCING_INFO_ID is 5.
        query.setParameter(0, financingInfoId);
        // A key with no matching rows gives an empty list.
        return query.list();
    }

    /** Internal query to resolve the "financePlans" to-many relationship of LineItemFinancePlan. */
    public List<FinancePlan> _queryLineItemFinancePlan_FinancePlans(Long lineItemFinancePlanId) {
        synchronized (this) {
            // Same build-once pattern as the FinancingInfo query, filtering on
            // LINE_ITEM_FINANCE_PLAN_ID instead.
            if (lineItemFinancePlan_FinancePlansQuery == null) {
                QueryBuilder<FinancePlan> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.LineItemFinancePlanId.eq(null));
                lineItemFinancePlan_FinancePlansQuery = queryBuilder.build();
            }
        }
        Query<FinancePlan> query = lineItemFinancePlan_FinancePlansQuery.forCurrentThread();
        // For example, lineItemFinancePlanId 8 returns the plans whose LINE_ITEM_FINANCE_PLAN_ID
        // is 8, using this thread's copy of the query.
        query.setParameter(0, lineItemFinancePlanId);
        return query.list();
    }

    /** Internal query to resolve the "applicableFinancePlans" to-many relationship of ShoppingCart2. */
    public List<FinancePlan> _queryShoppingCart2_ApplicableFinancePlans(Long shoppingCart2Id) {
        synchronized (this) {
            // Same build-once pattern, filtering on SHOPPING_CART2_ID.
            if (shoppingCart2_ApplicableFinancePlansQuery == null) {
                QueryBuilder<FinancePlan> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ShoppingCart2Id.eq(null));
                shoppingCart2_ApplicableFinancePlansQuery = queryBuilder.build();
            }
        }
        Query<FinancePlan> query = shoppingCart2_ApplicableFinancePlansQuery.forCurrentThread();
        // For example, shoppingCart2Id 3 returns the plans whose SHOPPING_CART2_ID is 3.
        query.setParameter(0, shoppingCart2Id);
        return query.list();
    }

}
