/*
 * Maps ShoppingCart2 entities to the SQLite table SHOPPING_CART2 through greenDAO's AbstractDao,
 * with the Long primary key in the "_id" column. createTable and dropTable manage the schema. The
 * two bindValues overloads write an entity's 27 fields into statement parameters 1 to 27. readKey
 * and the readEntity methods read them back from cursor columns starting at a given offset, all
 * following the ordinal order in Properties. Deep loading adds a cached SELECT that LEFT JOINs
 * sixteen related tables on the cart's foreign-key columns; loadCurrentDeep then walks each joined
 * row block by block and attaches each related object. The DaoSession given to the second
 * constructor supplies the related DAOs and is handed to attached entities.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "SHOPPING_CART2".
*/
public class ShoppingCart2Dao extends AbstractDao<ShoppingCart2, Long> {

    /**
     * Table name for this entity; the SQL strings below spell the name out literally instead of
     * using this constant, so a rename must change both.
     */
    public static final String TABLENAME = "SHOPPING_CART2";

    /**
     * Properties of entity ShoppingCart2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable and its cursor index
         * relative to the read offset, and it is one less than its bind parameter number. Id is
         * the only primary key and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShoppingCart2CartId = new Property(1, String.class, "shoppingCart2CartId", false, "SHOPPING_CART2_CART_ID");
        public final static Property ShoppingCart2PurchaseFlowId = new Property(2, Long.class, "shoppingCart2PurchaseFlowId", false, "SHOPPING_CART2_PURCHASE_FLOW_ID");
        public final static Property ShoppingCart2PriceSummaryId = new Property(3, Long.class, "shoppingCart2PriceSummaryId", false, "SHOPPING_CART2_PRICE_SUMMARY_ID");
        public final static Property ShoppingCart2ShippingInfoId = new Property(4, Long.class, "shoppingCart2ShippingInfoId", false, "SHOPPING_CART2_SHIPPING_INFO_ID");
        public final static Property ShoppingCart2SecondaryAddressId = new Property(5, Long.class, "shoppingCart2SecondaryAddressId", false, "SHOPPING_CART2_SECONDARY_ADDRESS_ID");
        public final static Property ShoppingCart2StoreInfoId = new Property(6, Long.class, "shoppingCart2StoreInfoId", false, "SHOPPING_CART2_STORE_INFO_ID");
        public final static Property ShoppingCart2ShippingMethodId = new Property(7, Long.class, "shoppingCart2ShippingMethodId", false, "SHOPPING_CART2_SHIPPING_METHOD_ID");
        public final static Property ShoppingCart2PaymentId = new Property(8, Long.class, "shoppingCart2PaymentId", false, "SHOPPING_CART2_PAYMENT_ID");
        public final static Property ShoppingCart2CurrencyConversionId = new Property(9, Long.class, "shoppingCart2CurrencyConversionId", false, "SHOPPING_CART2_CURRENCY_CONVERSION_ID");
        public final static Property ShoppingCart2ShoppingCartOptionsId = new Property(10, Long.class, "shoppingCart2ShoppingCartOptionsId", false, "SHOPPING_CART2_SHOPPING_CART_OPTIONS_ID");
        public final static Property ShoppingCart2Status = new Property(11, String.class, "shoppingCart2Status", false, "SHOPPING_CART2_STATUS");
        /**
         * Boxed Boolean, so it can be null; bindValues stores it as INTEGER 1 or 0 and readEntity
         * turns it back with getShort != 0.
         */
        public final static Property ShoppingCart2IsSupCart = new Property(12, Boolean.class, "shoppingCart2IsSupCart", false, "SHOPPING_CART2_IS_SUP_CART");
        public final static Property ShoppingCart2TotalRewardPoints = new Property(13, Integer.class, "shoppingCart2TotalRewardPoints", false, "SHOPPING_CART2_TOTAL_REWARD_POINTS");
        public final static Property ShoppingCart2DiscountApplied = new Property(14, String.class, "shoppingCart2DiscountApplied", false, "SHOPPING_CART2_DISCOUNT_APPLIED");
        public final static Property ShoppingCart2ChannelCode = new Property(15, String.class, "shoppingCart2ChannelCode", false, "SHOPPING_CART2_CHANNEL_CODE");
        public final static Property ShoppingCart2UpgradedFromOrderId = new Property(16, String.class, "shoppingCart2UpgradedFromOrderId", false, "SHOPPING_CART2_UPGRADED_FROM_ORDER_ID");
        public final static Property ShoppingCart2UpgradeInfoId = new Property(17, Long.class, "shoppingCart2UpgradeInfoId", false, "SHOPPING_CART2_UPGRADE_INFO_ID");
        public final static Property ShoppingCart2FlexInfoId = new Property(18, Long.class, "shoppingCart2FlexInfoId", false, "SHOPPING_CART2_FLEX_INFO_ID");
        public final static Property ShoppingCart2SecondaryPaymentId = new Property(19, Long.class, "shoppingCart2SecondaryPaymentId", false, "SHOPPING_CART2_SECONDARY_PAYMENT_ID");
        /**
         * Plain TEXT column read and written like the other strings; it has no index, unlike the
         * cart id.
         */
        public final static Property PoId = new Property(20, String.class, "poId", false, "PO_ID");
        public final static Property SchemaVersion = new Property(21, String.class, "schemaVersion", false, "SCHEMA_VERSION");
        public final static Property ShoppingCart2ChannelInfoId = new Property(22, Long.class, "shoppingCart2ChannelInfoId", false, "SHOPPING_CART2_CHANNEL_INFO_ID");
        public final static Property CartUserAlertId = new Property(23, Long.class, "cartUserAlertId", false, "CART_USER_ALERT_ID");
        public final static Property AppliedPlanId = new Property(24, Long.class, "appliedPlanId", false, "APPLIED_PLAN_ID");
        public final static Property RewardsId = new Property(25, Long.class, "rewardsId", false, "REWARDS_ID");
        /**
         * The only primitive type among the properties. That is why its column is NOT NULL, its
         * bind at parameter 27 has no null check, and readEntity reads it without isNull.
         */
        public final static Property RewardsRedemptionEligible = new Property(26, boolean.class, "rewardsRedemptionEligible", false, "REWARDS_REDEMPTION_ELIGIBLE");
    }

    /**
     * Supplies the related DAOs for deep loading and is handed to entities in attachEntity. Only
     * the second constructor sets it, so getSelectDeep, loadCurrentDeep and the deep queries need
     * a DAO built that way.
     */
    private DaoSession daoSession;

    /**
     * Builds the DAO without a session; daoSession stays null.
     */
    public ShoppingCart2Dao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is kept here as well as passed to the base class, because the deep-loading
     * methods and attachEntity read this field directly.
     */
    public ShoppingCart2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for every CREATE INDEX below. With ifNotExists true, a
        // repeated call therefore skips an existing table and existing indexes instead of failing
        // on them.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, the parameter numbers in
        // bindValues and the cursor indexes in readEntity; each trailing comment gives that
        // ordinal. Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid, which
        // updateKeyAfterInsert relies on.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_CART2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SHOPPING_CART2_CART_ID\" TEXT," + // 1: shoppingCart2CartId
                "\"SHOPPING_CART2_PURCHASE_FLOW_ID\" INTEGER," + // 2: shoppingCart2PurchaseFlowId
                "\"SHOPPING_CART2_PRICE_SUMMARY_ID\" INTEGER," + // 3: shoppingCart2PriceSummaryId
                "\"SHOPPING_CART2_SHIPPING_INFO_ID\" INTEGER," + // 4: shoppingCart2ShippingInfoId
                "\"SHOPPING_CART2_SECONDARY_ADDRESS_ID\" INTEGER," + // 5: shoppingCart2SecondaryAddressId
                "\"SHOPPING_CART2_STORE_INFO_ID\" INTEGER," + // 6: shoppingCart2StoreInfoId
                "\"SHOPPING_CART2_SHIPPING_METHOD_ID\" INTEGER," + // 7: shoppingCart2ShippingMethodId
                "\"SHOPPING_CART2_PAYMENT_ID\" INTEGER," + // 8: shoppingCart2PaymentId
                "\"SHOPPING_CART2_CURRENCY_CONVERSION_ID\" INTEGER," + // 9: shoppingCart2CurrencyConversionId
                "\"SHOPPING_CART2_SHOPPING_CART_OPTIONS_ID\" INTEGER," + // 10: shoppingCart2ShoppingCartOptionsId
                "\"SHOPPING_CART2_STATUS\" TEXT," + // 11: shoppingCart2Status
                "\"SHOPPING_CART2_IS_SUP_CART\" INTEGER," + // 12: shoppingCart2IsSupCart
                "\"SHOPPING_CART2_TOTAL_REWARD_POINTS\" INTEGER," + // 13: shoppingCart2TotalRewardPoints
                "\"SHOPPING_CART2_DISCOUNT_APPLIED\" TEXT," + // 14: shoppingCart2DiscountApplied
                "\"SHOPPING_CART2_CHANNEL_CODE\" TEXT," + // 15: shoppingCart2ChannelCode
                "\"SHOPPING_CART2_UPGRADED_FROM_ORDER_ID\" TEXT," + // 16: shoppingCart2UpgradedFromOrderId
                "\"SHOPPING_CART2_UPGRADE_INFO_ID\" INTEGER," + // 17: shoppingCart2UpgradeInfoId
                "\"SHOPPING_CART2_FLEX_INFO_ID\" INTEGER," + // 18: shoppingCart2FlexInfoId
                "\"SHOPPING_CART2_SECONDARY_PAYMENT_ID\" INTEGER," + // 19: shoppingCart2SecondaryPaymentId
                "\"PO_ID\" TEXT," + // 20: poId
                "\"SCHEMA_VERSION\" TEXT," + // 21: schemaVersion
                "\"SHOPPING_CART2_CHANNEL_INFO_ID\" INTEGER," + // 22: shoppingCart2ChannelInfoId
                "\"CART_USER_ALERT_ID\" INTEGER," + // 23: cartUserAlertId
                "\"APPLIED_PLAN_ID\" INTEGER," + // 24: appliedPlanId
                "\"REWARDS_ID\" INTEGER," + // 25: rewardsId
                "\"REWARDS_REDEMPTION_ELIGIBLE\" INTEGER NOT NULL );"); // 26: rewardsRedemptionEligible
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART2__id" +
                " ON \"SHOPPING_CART2\"" +
                " (\"_id\" ASC);");
        // Indexes the text cart id so lookups by that value can use the index. The next two
        // statements do the same for the secondary-payment and channel-info foreign keys.
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART2_SHOPPING_CART2_CART_ID" +
                " ON \"SHOPPING_CART2\"" +
                " (\"SHOPPING_CART2_CART_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART2_SHOPPING_CART2_SECONDARY_PAYMENT_ID" +
                " ON \"SHOPPING_CART2\"" +
                " (\"SHOPPING_CART2_SECONDARY_PAYMENT_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART2_SHOPPING_CART2_CHANNEL_INFO_ID" +
                " ON \"SHOPPING_CART2\"" +
                " (\"SHOPPING_CART2_CHANNEL_INFO_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_CART2\"";
        // Drops only the table; SQLite removes the table's indexes along with it.
        db.execSQL(sql);
    }
    
    /**
     * Cached deep SELECT text. It is null until getSelectDeep first runs and is then reused for
     * the life of this DAO.
     */
    private String selectDeep;
    
    /**
     * Builds the select lazily because it needs daoSession and the column lists of the related
     * DAOs. Column groups appear in the order T, T0 to T15, and loadCurrentDeep reads them back in
     * exactly that order. Adding, removing or reordering a join therefore means changing both
     * methods together.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The alias prefix qualifies each column, as in T."_id", so same-named columns from
            // different joined tables stay distinct.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Each related DAO's getAllColumns lists that table's columns in the order its own
            // readEntity expects, which is what lets loadCurrentDeep hand it a block offset.
            SqlUtils.appendColumns(builder, "T0", daoSession.getPurchaseFlowDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getPriceSummaryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getCurrencyConversionInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getShoppingCartOptionsDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getChannelInfoDao().getAllColumns());
            builder.append(',');
            // BILLING_INFO is joined twice, as T5 for the shipping-info id and T6 for the
            // secondary-address id, so its column list is appended twice. CART_PAYMENT is handled
            // the same way as T9 and T10.
            SqlUtils.appendColumns(builder, "T5", daoSession.getBillingInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T6", daoSession.getBillingInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T7", daoSession.getStoreInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T8", daoSession.getShippingMethodDao().getAllColumns());
            builder.append(',');
            // T9 is joined on the secondary-payment id and T10 on the main payment id, as the join
            // clauses below show; loadCurrentDeep assigns them in this same order.
            SqlUtils.appendColumns(builder, "T9", daoSession.getCartPaymentDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T10", daoSession.getCartPaymentDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T11", daoSession.getCartUserAlertDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T12", daoSession.getFinancePlanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T13", daoSession.getRewardsDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T14", daoSession.getShoppingCartUpgradeInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T15", daoSession.getSamsungFlexInfoDao().getAllColumns());
            // Each LEFT JOIN keeps a cart row even when its foreign-key column is null or names no
            // row; that table's block of columns is then all NULL.
            builder.append(" FROM SHOPPING_CART2 T");
            builder.append(" LEFT JOIN PURCHASE_FLOW T0 ON T.\"SHOPPING_CART2_PURCHASE_FLOW_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN PRICE_SUMMARY T1 ON T.\"SHOPPING_CART2_PRICE_SUMMARY_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN CURRENCY_CONVERSION_INFO T2 ON T.\"SHOPPING_CART2_CURRENCY_CONVERSION_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN SHOPPING_CART_OPTIONS T3 ON T.\"SHOPPING_CART2_SHOPPING_CART_OPTIONS_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN CHANNEL_INFO T4 ON T.\"SHOPPING_CART2_CHANNEL_INFO_ID\"=T4.\"_id\"");
            builder.append(" LEFT JOIN BILLING_INFO T5 ON T.\"SHOPPING_CART2_SHIPPING_INFO_ID\"=T5.\"_id\"");
            builder.append(" LEFT JOIN BILLING_INFO T6 ON T.\"SHOPPING_CART2_SECONDARY_ADDRESS_ID\"=T6.\"_id\"");
            builder.append(" LEFT JOIN STORE_INFO T7 ON T.\"SHOPPING_CART2_STORE_INFO_ID\"=T7.\"_id\"");
            builder.append(" LEFT JOIN SHIPPING_METHOD T8 ON T.\"SHOPPING_CART2_SHIPPING_METHOD_ID\"=T8.\"_id\"");
            builder.append(" LEFT JOIN CART_PAYMENT T9 ON T.\"SHOPPING_CART2_SECONDARY_PAYMENT_ID\"=T9.\"_id\"");
            builder.append(" LEFT JOIN CART_PAYMENT T10 ON T.\"SHOPPING_CART2_PAYMENT_ID\"=T10.\"_id\"");
            builder.append(" LEFT JOIN CART_USER_ALERT T11 ON T.\"CART_USER_ALERT_ID\"=T11.\"_id\"");
            builder.append(" LEFT JOIN FINANCE_PLAN T12 ON T.\"APPLIED_PLAN_ID\"=T12.\"_id\"");
            builder.append(" LEFT JOIN REWARDS T13 ON T.\"REWARDS_ID\"=T13.\"_id\"");
            builder.append(" LEFT JOIN SHOPPING_CART_UPGRADE_INFO T14 ON T.\"SHOPPING_CART2_UPGRADE_INFO_ID\"=T14.\"_id\"");
            builder.append(" LEFT JOIN SAMSUNG_FLEX_INFO T15 ON T.\"SHOPPING_CART2_FLEX_INFO_ID\"=T15.\"_id\"");
            // The trailing space lets callers append a clause directly, as loadDeep does with
            // "WHERE ".
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row at the cursor's current position: first the cart from its own columns,
     * then each related entity from its block. The lock flag applies only to the cart's
     * loadCurrent; related entities go through loadCurrentOther.
     */
    protected ShoppingCart2 loadCurrentDeep(Cursor cursor, boolean lock) {
        ShoppingCart2 entity = loadCurrent(cursor, 0, lock);
        // The first related block starts right after the cart's 27 columns, so PurchaseFlow begins
        // at cursor column 27. If PurchaseFlow had 5 columns, for example, PriceSummary would
        // begin at 32.
        int offset = getAllColumns().length;

        PurchaseFlow purchaseFlow = loadCurrentOther(daoSession.getPurchaseFlowDao(), cursor, offset);
        entity.setPurchaseFlow(purchaseFlow);
        offset += daoSession.getPurchaseFlowDao().getAllColumns().length;

        PriceSummary priceSummary = loadCurrentOther(daoSession.getPriceSummaryDao(), cursor, offset);
        entity.setPriceSummary(priceSummary);
        offset += daoSession.getPriceSummaryDao().getAllColumns().length;

        CurrencyConversionInfo currencyConversionInfo = loadCurrentOther(daoSession.getCurrencyConversionInfoDao(), cursor, offset);
        entity.setCurrencyConversionInfo(currencyConversionInfo);
        offset += daoSession.getCurrencyConversionInfoDao().getAllColumns().length;

        ShoppingCartOptions options = loadCurrentOther(daoSession.getShoppingCartOptionsDao(), cursor, offset);
        entity.setOptions(options);
        offset += daoSession.getShoppingCartOptionsDao().getAllColumns().length;

        ChannelInfo channelInfo = loadCurrentOther(daoSession.getChannelInfoDao(), cursor, offset);
        entity.setChannelInfo(channelInfo);
        offset += daoSession.getChannelInfoDao().getAllColumns().length;

        // The two BillingInfo reads differ only in offset. The first block comes from the T5 join
        // on the shipping-info id, the second from the T6 join on the secondary-address id.
        BillingInfo shippingInfoPayload = loadCurrentOther(daoSession.getBillingInfoDao(), cursor, offset);
        entity.setShippingInfoPayload(shippingInfoPayload);
        offset += daoSession.getBillingInfoDao().getAllColumns().length;

        BillingInfo secondaryAddress = loadCurrentOther(daoSession.getBillingInfoDao(), cursor, offset);
        entity.setSecondaryAddress(secondaryAddress);
        offset += daoSession.getBillingInfoDao().getAllColumns().length;

        StoreInfo storeInfo = loadCurrentOther(daoSession.getStoreInfoDao(), cursor, offset);
        entity.setStoreInfo(storeInfo);
        offset += daoSession.getStoreInfoDao().getAllColumns().length;

        ShippingMethod shippingMethod = loadCurrentOther(daoSession.getShippingMethodDao(), cursor, offset);
        entity.setShippingMethod(shippingMethod);
        offset += daoSession.getShippingMethodDao().getAllColumns().length;

        // The secondary payment is read first because T9 comes before T10 in the select.
        CartPayment secondaryCartPayment = loadCurrentOther(daoSession.getCartPaymentDao(), cursor, offset);
        entity.setSecondaryCartPayment(secondaryCartPayment);
        offset += daoSession.getCartPaymentDao().getAllColumns().length;

        CartPayment cartPayment = loadCurrentOther(daoSession.getCartPaymentDao(), cursor, offset);
        entity.setCartPayment(cartPayment);
        offset += daoSession.getCartPaymentDao().getAllColumns().length;

        CartUserAlert cartUserAlert = loadCurrentOther(daoSession.getCartUserAlertDao(), cursor, offset);
        entity.setCartUserAlert(cartUserAlert);
        offset += daoSession.getCartUserAlertDao().getAllColumns().length;

        FinancePlan appliedPlan = loadCurrentOther(daoSession.getFinancePlanDao(), cursor, offset);
        entity.setAppliedPlan(appliedPlan);
        offset += daoSession.getFinancePlanDao().getAllColumns().length;

        Rewards rewards = loadCurrentOther(daoSession.getRewardsDao(), cursor, offset);
        entity.setRewards(rewards);
        offset += daoSession.getRewardsDao().getAllColumns().length;

        ShoppingCartUpgradeInfo upgradeInfo = loadCurrentOther(daoSession.getShoppingCartUpgradeInfoDao(), cursor, offset);
        entity.setUpgradeInfo(upgradeInfo);
        offset += daoSession.getShoppingCartUpgradeInfoDao().getAllColumns().length;

        // This is the last block, so the offset is not advanced again.
        SamsungFlexInfo samsungFlexInfos = loadCurrentOther(daoSession.getSamsungFlexInfoDao(), cursor, offset);
        entity.setSamsungFlexInfos(samsungFlexInfos);

        return entity;    
    }

    /**
     * Returns the cart with the given id together with its related objects, or null when the key
     * is null or no row matches.
     */
    public ShoppingCart2 loadDeep(Long key) {
        // Fails unless the entity has exactly one primary-key column, since only one key value is
        // bound below.
        assertSinglePk();
        if (key == null) {
            return null;
        }
    
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a ? placeholder for the key column, qualified by alias T
        // so it cannot clash with the joined tables' "_id" columns.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its string form; key 42, for example, becomes the argument "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // moveToFirst returning false means no row matched. A second row means the key matched
            // more than once, and that is reported together with the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load does not run inside a batch that already holds
            // the identity scope's lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closes the cursor on every path, including the exception above.
            cursor.close();
        }
    }
    
    
    /** Reads all available rows from the given cursor and returns a list of new ShoppingCart2 objects. */
    public List<ShoppingCart2> loadAllDeepFromCursor(Cursor cursor) {
        // The count sizes the list and the identity-scope reservation up front.
        int count = cursor.getCount();
        List<ShoppingCart2> list = new ArrayList<ShoppingCart2>(count);
        
        // An empty cursor skips the loop and returns an empty list without taking the lock.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope is locked once for the whole batch, which is why each row is
                // then loaded with lock false. The finally block releases the lock even if a row
                // fails to load.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Each iteration reads the current joined row, and moveToNext ends the loop
                    // after the last one.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor after loading, including when loading throws.
     */
    protected List<ShoppingCart2> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ShoppingCart2> queryDeep(String where, String... selectionArg) {
        // where is appended unchanged after the select's trailing space. It must therefore bring
        // its own keyword, for example WHERE T."SHOPPING_CART2_CART_ID"=?, and refer to cart
        // columns through alias T. selectionArg fills its ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /**
     * Writes the entity into an insert or update statement, each parameter number one above the
     * Properties ordinal; rewardsId, with ordinal 25, goes to parameter 26.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingCart2 entity) {
        // Statements may be reused from one entity to the next, and null fields below are skipped
        // rather than bound. Without clearing the bindings, a null field would keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns a new rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String shoppingCart2CartId = entity.getShoppingCart2CartId();
        if (shoppingCart2CartId != null) {
            stmt.bindString(2, shoppingCart2CartId);
        }
 
        Long shoppingCart2PurchaseFlowId = entity.getShoppingCart2PurchaseFlowId();
        if (shoppingCart2PurchaseFlowId != null) {
            stmt.bindLong(3, shoppingCart2PurchaseFlowId);
        }
 
        Long shoppingCart2PriceSummaryId = entity.getShoppingCart2PriceSummaryId();
        if (shoppingCart2PriceSummaryId != null) {
            stmt.bindLong(4, shoppingCart2PriceSummaryId);
        }
 
        Long shoppingCart2ShippingInfoId = entity.getShoppingCart2ShippingInfoId();
        if (shoppingCart2ShippingInfoId != null) {
            stmt.bindLong(5, shoppingCart2ShippingInfoId);
        }
 
        Long shoppingCart2SecondaryAddressId = entity.getShoppingCart2SecondaryAddressId();
        if (shoppingCart2SecondaryAddressId != null) {
            stmt.bindLong(6, shoppingCart2SecondaryAddressId);
        }
 
        Long shoppingCart2StoreInfoId = entity.getShoppingCart2StoreInfoId();
        if (shoppingCart2StoreInfoId != null) {
            stmt.bindLong(7, shoppingCart2StoreInfoId);
        }
 
        Long shoppingCart2ShippingMethodId = entity.getShoppingCart2ShippingMethodId();
        if (shoppingCart2ShippingMethodId != null) {
            stmt.bindLong(8, shoppingCart2ShippingMethodId);
        }
 
        Long shoppingCart2PaymentId = entity.getShoppingCart2PaymentId();
        if (shoppingCart2PaymentId != null) {
            stmt.bindLong(9, shoppingCart2PaymentId);
        }
 
        Long shoppingCart2CurrencyConversionId = entity.getShoppingCart2CurrencyConversionId();
        if (shoppingCart2CurrencyConversionId != null) {
            stmt.bindLong(10, shoppingCart2CurrencyConversionId);
        }
 
        Long shoppingCart2ShoppingCartOptionsId = entity.getShoppingCart2ShoppingCartOptionsId();
        if (shoppingCart2ShoppingCartOptionsId != null) {
            stmt.bindLong(11, shoppingCart2ShoppingCartOptionsId);
        }
 
        String shoppingCart2Status = entity.getShoppingCart2Status();
        if (shoppingCart2Status != null) {
            stmt.bindString(12, shoppingCart2Status);
        }
 
        Boolean shoppingCart2IsSupCart = entity.getShoppingCart2IsSupCart();
        if (shoppingCart2IsSupCart != null) {
            // The Boolean becomes 1 or 0 because the column is INTEGER; false is stored as 0, not
            // as NULL.
            stmt.bindLong(13, shoppingCart2IsSupCart ? 1L: 0L);
        }
 
        Integer shoppingCart2TotalRewardPoints = entity.getShoppingCart2TotalRewardPoints();
        if (shoppingCart2TotalRewardPoints != null) {
            // The Integer is widened to long, since the statement binds integers as long.
            stmt.bindLong(14, shoppingCart2TotalRewardPoints);
        }
 
        String shoppingCart2DiscountApplied = entity.getShoppingCart2DiscountApplied();
        if (shoppingCart2DiscountApplied != null) {
            stmt.bindString(15, shoppingCart2DiscountApplied);
        }
 
        String shoppingCart2ChannelCode = entity.getShoppingCart2ChannelCode();
        if (shoppingCart2ChannelCode != null) {
            stmt.bindString(16, shoppingCart2ChannelCode);
        }
 
        String shoppingCart2UpgradedFromOrderId = entity.getShoppingCart2UpgradedFromOrderId();
        if (shoppingCart2UpgradedFromOrderId != null) {
            stmt.bindString(17, shoppingCart2UpgradedFromOrderId);
        }
 
        Long shoppingCart2UpgradeInfoId = entity.getShoppingCart2UpgradeInfoId();
        if (shoppingCart2UpgradeInfoId != null) {
            stmt.bindLong(18, shoppingCart2UpgradeInfoId);
        }
 
        Long shoppingCart2FlexInfoId = entity.getShoppingCart2FlexInfoId();
        if (shoppingCart2FlexInfoId != null) {
            stmt.bindLong(19, shoppingCart2FlexInfoId);
        }
 
        Long shoppingCart2SecondaryPaymentId = entity.getShoppingCart2SecondaryPaymentId();
        if (shoppingCart2SecondaryPaymentId != null) {
            stmt.bindLong(20, shoppingCart2SecondaryPaymentId);
        }
 
        String poId = entity.getPoId();
        if (poId != null) {
            stmt.bindString(21, poId);
        }
 
        String schemaVersion = entity.getSchemaVersion();
        if (schemaVersion != null) {
            stmt.bindString(22, schemaVersion);
        }
 
        Long shoppingCart2ChannelInfoId = entity.getShoppingCart2ChannelInfoId();
        if (shoppingCart2ChannelInfoId != null) {
            stmt.bindLong(23, shoppingCart2ChannelInfoId);
        }
 
        Long cartUserAlertId = entity.getCartUserAlertId();
        if (cartUserAlertId != null) {
            stmt.bindLong(24, cartUserAlertId);
        }
 
        Long appliedPlanId = entity.getAppliedPlanId();
        if (appliedPlanId != null) {
            stmt.bindLong(25, appliedPlanId);
        }
 
        Long rewardsId = entity.getRewardsId();
        if (rewardsId != null) {
            stmt.bindLong(26, rewardsId);
        }
        // Bound without a check because the getter returns a primitive, which matches the NOT NULL
        // column.
        stmt.bindLong(27, entity.getRewardsRedemptionEligible() ? 1L: 0L);
    }

    /**
     * Same bindings for the platform's SQLiteStatement type. Both overloads must stay in step with
     * each other and with the column order in createTable.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingCart2 entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String shoppingCart2CartId = entity.getShoppingCart2CartId();
        if (shoppingCart2CartId != null) {
            stmt.bindString(2, shoppingCart2CartId);
        }
 
        Long shoppingCart2PurchaseFlowId = entity.getShoppingCart2PurchaseFlowId();
        if (shoppingCart2PurchaseFlowId != null) {
            stmt.bindLong(3, shoppingCart2PurchaseFlowId);
        }
 
        Long shoppingCart2PriceSummaryId = entity.getShoppingCart2PriceSummaryId();
        if (shoppingCart2PriceSummaryId != null) {
            stmt.bindLong(4, shoppingCart2PriceSummaryId);
        }
 
        Long shoppingCart2ShippingInfoId = entity.getShoppingCart2ShippingInfoId();
        if (shoppingCart2ShippingInfoId != null) {
            stmt.bindLong(5, shoppingCart2ShippingInfoId);
        }
 
        Long shoppingCart2SecondaryAddressId = entity.getShoppingCart2SecondaryAddressId();
        if (shoppingCart2SecondaryAddressId != null) {
            stmt.bindLong(6, shoppingCart2SecondaryAddressId);
        }
 
        Long shoppingCart2StoreInfoId = entity.getShoppingCart2StoreInfoId();
        if (shoppingCart2StoreInfoId != null) {
            stmt.bindLong(7, shoppingCart2StoreInfoId);
        }
 
        Long shoppingCart2ShippingMethodId = entity.getShoppingCart2ShippingMethodId();
        if (shoppingCart2ShippingMethodId != null) {
            stmt.bindLong(8, shoppingCart2ShippingMethodId);
        }
 
        Long shoppingCart2PaymentId = entity.getShoppingCart2PaymentId();
        if (shoppingCart2PaymentId != null) {
            stmt.bindLong(9, shoppingCart2PaymentId);
        }
 
        Long shoppingCart2CurrencyConversionId = entity.getShoppingCart2CurrencyConversionId();
        if (shoppingCart2CurrencyConversionId != null) {
            stmt.bindLong(10, shoppingCart2CurrencyConversionId);
        }
 
        Long shoppingCart2ShoppingCartOptionsId = entity.getShoppingCart2ShoppingCartOptionsId();
        if (shoppingCart2ShoppingCartOptionsId != null) {
            stmt.bindLong(11, shoppingCart2ShoppingCartOptionsId);
        }
 
        String shoppingCart2Status = entity.getShoppingCart2Status();
        if (shoppingCart2Status != null) {
            stmt.bindString(12, shoppingCart2Status);
        }
 
        Boolean shoppingCart2IsSupCart = entity.getShoppingCart2IsSupCart();
        if (shoppingCart2IsSupCart != null) {
            stmt.bindLong(13, shoppingCart2IsSupCart ? 1L: 0L);
        }
 
        Integer shoppingCart2TotalRewardPoints = entity.getShoppingCart2TotalRewardPoints();
        if (shoppingCart2TotalRewardPoints != null) {
            stmt.bindLong(14, shoppingCart2TotalRewardPoints);
        }
 
        String shoppingCart2DiscountApplied = entity.getShoppingCart2DiscountApplied();
        if (shoppingCart2DiscountApplied != null) {
            stmt.bindString(15, shoppingCart2DiscountApplied);
        }
 
        String shoppingCart2ChannelCode = entity.getShoppingCart2ChannelCode();
        if (shoppingCart2ChannelCode != null) {
            stmt.bindString(16, shoppingCart2ChannelCode);
        }
 
        String shoppingCart2UpgradedFromOrderId = entity.getShoppingCart2UpgradedFromOrderId();
        if (shoppingCart2UpgradedFromOrderId != null) {
            stmt.bindString(17, shoppingCart2UpgradedFromOrderId);
        }
 
        Long shoppingCart2UpgradeInfoId = entity.getShoppingCart2UpgradeInfoId();
        if (shoppingCart2UpgradeInfoId != null) {
            stmt.bindLong(18, shoppingCart2UpgradeInfoId);
        }
 
        Long shoppingCart2FlexInfoId = entity.getShoppingCart2FlexInfoId();
        if (shoppingCart2FlexInfoId != null) {
            stmt.bindLong(19, shoppingCart2FlexInfoId);
        }
 
        Long shoppingCart2SecondaryPaymentId = entity.getShoppingCart2SecondaryPaymentId();
        if (shoppingCart2SecondaryPaymentId != null) {
            stmt.bindLong(20, shoppingCart2SecondaryPaymentId);
        }
 
        String poId = entity.getPoId();
        if (poId != null) {
            stmt.bindString(21, poId);
        }
 
        String schemaVersion = entity.getSchemaVersion();
        if (schemaVersion != null) {
            stmt.bindString(22, schemaVersion);
        }
 
        Long shoppingCart2ChannelInfoId = entity.getShoppingCart2ChannelInfoId();
        if (shoppingCart2ChannelInfoId != null) {
            stmt.bindLong(23, shoppingCart2ChannelInfoId);
        }
 
        Long cartUserAlertId = entity.getCartUserAlertId();
        if (cartUserAlertId != null) {
            stmt.bindLong(24, cartUserAlertId);
        }
 
        Long appliedPlanId = entity.getAppliedPlanId();
        if (appliedPlanId != null) {
            stmt.bindLong(25, appliedPlanId);
        }
 
        Long rewardsId = entity.getRewardsId();
        if (rewardsId != null) {
            stmt.bindLong(26, rewardsId);
        }
        stmt.bindLong(27, entity.getRewardsRedemptionEligible() ? 1L: 0L);
    }

    /**
     * Reads the primary key at the row's offset. A NULL id gives null rather than the 0 that
     * getLong alone would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public ShoppingCart2 readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset+26 through the constructor, whose
        // argument order must follow the ordinals. Every nullable column is checked with isNull
        // first, so SQL NULL becomes a Java null rather than 0 or false.
        ShoppingCart2 entity = new ShoppingCart2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shoppingCart2CartId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // shoppingCart2PurchaseFlowId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // shoppingCart2PriceSummaryId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // shoppingCart2ShippingInfoId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // shoppingCart2SecondaryAddressId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // shoppingCart2StoreInfoId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // shoppingCart2ShippingMethodId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // shoppingCart2PaymentId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // shoppingCart2CurrencyConversionId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // shoppingCart2ShoppingCartOptionsId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shoppingCart2Status
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // shoppingCart2IsSupCart
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // shoppingCart2TotalRewardPoints
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // shoppingCart2DiscountApplied
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // shoppingCart2ChannelCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // shoppingCart2UpgradedFromOrderId
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // shoppingCart2UpgradeInfoId
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // shoppingCart2FlexInfoId
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // shoppingCart2SecondaryPaymentId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // poId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // schemaVersion
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // shoppingCart2ChannelInfoId
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // cartUserAlertId
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // appliedPlanId
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // rewardsId
            cursor.getShort(offset + 26) != 0 // rewardsRedemptionEligible
        );
        // With offset 0 this is the cart of a plain or deep row. A nonzero offset reads the same
        // 27 columns from a block further along a joined row.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShoppingCart2 entity, int offset) {
        // Overwrites every field of an existing entity from the same columns, setting fields to
        // null where a column is NULL, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShoppingCart2CartId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShoppingCart2PurchaseFlowId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setShoppingCart2PriceSummaryId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setShoppingCart2ShippingInfoId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setShoppingCart2SecondaryAddressId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setShoppingCart2StoreInfoId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setShoppingCart2ShippingMethodId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setShoppingCart2PaymentId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setShoppingCart2CurrencyConversionId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setShoppingCart2ShoppingCartOptionsId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setShoppingCart2Status(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A stored 1 reads back as true and 0 as false; NULL stays null.
        entity.setShoppingCart2IsSupCart(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setShoppingCart2TotalRewardPoints(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setShoppingCart2DiscountApplied(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setShoppingCart2ChannelCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShoppingCart2UpgradedFromOrderId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShoppingCart2UpgradeInfoId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setShoppingCart2FlexInfoId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setShoppingCart2SecondaryPaymentId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setPoId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSchemaVersion(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setShoppingCart2ChannelInfoId(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setCartUserAlertId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setAppliedPlanId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setRewardsId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        // No isNull check here, since the column is NOT NULL.
        entity.setRewardsRedemptionEligible(cursor.getShort(offset + 26) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShoppingCart2 entity, long rowId) {
        // The row id returned by the insert is the new "_id", because an INTEGER PRIMARY KEY
        // column is an alias for SQLite's rowid. An insert returning row id 7, for example, sets
        // the entity's id to 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShoppingCart2 entity) {
        // Null-safe: a null entity yields null rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ShoppingCart2 entity) {
        // Unlike getKey, this reads from the entity directly, so the entity must not be null. A
        // null id means no id has been assigned yet, either by updateKeyAfterInsert or by the
        // caller.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares ShoppingCart2 instances mutable, consistent with updateKeyAfterInsert and
        // readEntity writing into existing entities.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected final void attachEntity(ShoppingCart2 entity) {
        // Runs the base attach first, then gives the entity this DAO's session; with the
        // one-argument constructor that session is null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
}
