/*
 * Maps ShoppingCartSubmissionPayload entities to the SHOPPING_CART_SUBMISSION_PAYLOAD table on top
 * of greenDAO's AbstractDao, keyed by a Long in the "_id" column. Writes go through the two
 * bindValues overloads, which turn entity getters into 1-based statement parameters. Plain reads
 * go through readKey and readEntity, which map cursor columns back starting at a caller-given
 * offset. Deep reads build one cached SELECT that left-joins seventeen related tables through the
 * session's other DAOs, and loadCurrentDeep then walks the joined row block by block to attach
 * each related object. The column order in Properties, createTable, the bind indices and the read
 * offsets is one shared layout, so a column change must be made in all of them together.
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
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "SHOPPING_CART_SUBMISSION_PAYLOAD".
 */
public class ShoppingCartSubmissionPayloadDao extends AbstractDao<ShoppingCartSubmissionPayload, Long> {
    /**
     * TABLENAME is the table every SQL string here names. daoSession is set only by the
     * two-argument constructor and is read by the deep-query methods and attachEntity, so a DAO
     * built with the one-argument constructor holds null here and cannot use those paths.
     */
    public static final String TABLENAME = "SHOPPING_CART_SUBMISSION_PAYLOAD"; private DaoSession daoSession;

    /**
     * Properties of entity ShoppingCartSubmissionPayload.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal. It is the column's position in
         * createTable and its readEntity offset, and it is one less than its bind index. Id is the
         * only primary-key property and maps to "_id", which readKey and the key condition in
         * loadDeep rely on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CartId = new Property(1, String.class, "CartId", false, "CART_ID");
        public final static Property PurchaseFlowId = new Property(2, Long.class, "PurchaseFlowId", false, "PURCHASE_FLOW_ID");
        public final static Property CostId = new Property(3, Long.class, "CostId", false, "COST_ID");
        public final static Property ShippingMethodId = new Property(4, Long.class, "ShippingMethodId", false, "SHIPPING_METHOD_ID");
        public final static Property ShippingType = new Property(5, String.class, "ShippingType", false, "SHIPPING_TYPE");
        public final static Property PaymentId = new Property(6, Long.class, "PaymentId", false, "PAYMENT_ID");
        /**
         * secondaryPaymentId refers to the same CART_PAYMENT table as PaymentId; the deep query
         * joins that table twice, under two aliases, to keep the two apart.
         */
        public final static Property SecondaryPaymentId = new Property(7, Long.class, "secondaryPaymentId", false, "SECONDARY_PAYMENT_ID");
        public final static Property VisitorId = new Property(8, String.class, "VisitorId", false, "VISITOR_ID");
        public final static Property GuestId = new Property(9, String.class, "GuestId", false, "GUEST_ID");
        public final static Property IdentityId = new Property(10, String.class, "IdentityId", false, "IDENTITY_ID");
        public final static Property SubmissionDate = new Property(11, String.class, "submissionDate", false, "SUBMISSION_DATE");
        public final static Property ShoppingCartSubSubmissionPayloadId = new Property(12, String.class, "ShoppingCartSubSubmissionPayloadId", false, "SHOPPING_CART_SUB_SUBMISSION_PAYLOAD_ID");
        public final static Property ShippingInfoId = new Property(13, Long.class, "ShippingInfoId", false, "SHIPPING_INFO_ID");
        public final static Property StoreInfoId = new Property(14, Long.class, "StoreInfoId", false, "STORE_INFO_ID");
        /**
         * DROrderInfoId is the join column for the DRORDER_INFO block, alias T7, in the deep
         * query.
         */
        public final static Property DROrderInfoId = new Property(15, Long.class, "DROrderInfoId", false, "DRORDER_INFO_ID");
        public final static Property SamsungProfileId = new Property(16, Long.class, "SamsungProfileId", false, "SAMSUNG_PROFILE_ID");
        public final static Property Status = new Property(17, String.class, "Status", false, "STATUS");
        public final static Property AppliedPlanId = new Property(18, Long.class, "appliedPlanId", false, "APPLIED_PLAN_ID");
        public final static Property PurchasePlanIncentiveTotal = new Property(19, String.class, "purchasePlanIncentiveTotal", false, "PURCHASE_PLAN_INCENTIVE_TOTAL");
        public final static Property DetailsStatusId = new Property(20, Long.class, "DetailsStatusId", false, "DETAILS_STATUS_ID");
        /**
         * Boxed Boolean, so the column may hold NULL; bindValues stores true and false as 1 and 0
         * and leaves null unbound.
         */
        public final static Property IsCancellable = new Property(21, Boolean.class, "IsCancellable", false, "IS_CANCELLABLE");
        public final static Property PoId = new Property(22, String.class, "poId", false, "PO_ID");
        public final static Property TotalRewardPoints = new Property(23, Integer.class, "totalRewardPoints", false, "TOTAL_REWARD_POINTS");
        public final static Property OrderShoppingCartOptionsId = new Property(24, Long.class, "orderShoppingCartOptionsId", false, "ORDER_SHOPPING_CART_OPTIONS_ID");
        public final static Property ApplicableDiscountId = new Property(25, Long.class, "applicableDiscountId", false, "APPLICABLE_DISCOUNT_ID");
        public final static Property PaybackDiscountsId = new Property(26, Long.class, "paybackDiscountsId", false, "PAYBACK_DISCOUNTS_ID");
        public final static Property FlexInfoId = new Property(27, Long.class, "flexInfoId", false, "FLEX_INFO_ID");
        public final static Property ChannelCode = new Property(28, String.class, "channelCode", false, "CHANNEL_CODE");
        public final static Property SubmissionPayloadChannelInfoId = new Property(29, Long.class, "submissionPayloadChannelInfoId", false, "SUBMISSION_PAYLOAD_CHANNEL_INFO_ID");
        public final static Property RewardsId = new Property(30, Long.class, "rewardsId", false, "REWARDS_ID");
        /**
         * This is the only property with a primitive type. Its column is NOT NULL, and bindValues
         * always binds it, storing false as 0.
         */
        public final static Property RewardsRedemptionEligible = new Property(31, boolean.class, "rewardsRedemptionEligible", false, "REWARDS_REDEMPTION_ELIGIBLE");
    };

    /**
     * SQL prefix for deep queries. It is built on the first getSelectDeep call and reused
     * afterwards, and it ends with a space so a WHERE clause can be appended directly.
     */
    private String selectDeep;

    /**
     * Builds the deep SELECT. It lists this table's columns under alias T, then each related
     * table's columns under aliases T0 to T16, and joins each related table with LEFT JOIN on one
     * foreign-key column of T against that table's "_id". LEFT JOIN keeps payloads whose foreign
     * key is null or matches nothing; that block's columns then come back NULL. The order of the
     * column blocks must match the order in which loadCurrentDeep reads them, because it finds
     * each block only by counting columns.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Alias T comes first, so the payload's own fields sit at cursor indices 0 to 31 and
            // loadCurrent can read them at offset 0.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getFinancePlanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getApplicableDiscountsDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getPaybackDiscountsDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getSamsungFlexInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getChannelInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getShoppingCartOptionsDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T6", daoSession.getRewardsDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T7", daoSession.getDROrderInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T8", daoSession.getSamsungProfileDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T9", daoSession.getBillingInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T10", daoSession.getStoreInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T11", daoSession.getPurchaseFlowDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T12", daoSession.getShippingMethodDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T13", daoSession.getCartPaymentDao().getAllColumns());
            builder.append(',');
            // CART_PAYMENT is listed twice: as T13 for the primary payment and as T14 for the
            // secondary one, each with its own full column block.
            SqlUtils.appendColumns(builder, "T14", daoSession.getCartPaymentDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T15", daoSession.getPriceSummaryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T16", daoSession.getDetailedStatusDao().getAllColumns());
            builder.append(" FROM SHOPPING_CART_SUBMISSION_PAYLOAD T");
            // Each join compares one of T's foreign-key columns with the related table's "_id".
            // The alias number is the block's position after the payload's own columns.
            builder.append(" LEFT JOIN FINANCE_PLAN T0 ON T.\"APPLIED_PLAN_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN APPLICABLE_DISCOUNTS T1 ON T.\"APPLICABLE_DISCOUNT_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN PAYBACK_DISCOUNTS T2 ON T.\"PAYBACK_DISCOUNTS_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN SAMSUNG_FLEX_INFO T3 ON T.\"FLEX_INFO_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN CHANNEL_INFO T4 ON T.\"SUBMISSION_PAYLOAD_CHANNEL_INFO_ID\"=T4.\"_id\"");
            builder.append(" LEFT JOIN SHOPPING_CART_OPTIONS T5 ON T.\"ORDER_SHOPPING_CART_OPTIONS_ID\"=T5.\"_id\"");
            builder.append(" LEFT JOIN REWARDS T6 ON T.\"REWARDS_ID\"=T6.\"_id\"");
            builder.append(" LEFT JOIN DRORDER_INFO T7 ON T.\"DRORDER_INFO_ID\"=T7.\"_id\"");
            builder.append(" LEFT JOIN SAMSUNG_PROFILE T8 ON T.\"SAMSUNG_PROFILE_ID\"=T8.\"_id\"");
            // BILLING_INFO is matched on SHIPPING_INFO_ID, and loadCurrentDeep stores this block
            // as the entity's shipping info payload.
            builder.append(" LEFT JOIN BILLING_INFO T9 ON T.\"SHIPPING_INFO_ID\"=T9.\"_id\"");
            builder.append(" LEFT JOIN STORE_INFO T10 ON T.\"STORE_INFO_ID\"=T10.\"_id\"");
            builder.append(" LEFT JOIN PURCHASE_FLOW T11 ON T.\"PURCHASE_FLOW_ID\"=T11.\"_id\"");
            builder.append(" LEFT JOIN SHIPPING_METHOD T12 ON T.\"SHIPPING_METHOD_ID\"=T12.\"_id\"");
            builder.append(" LEFT JOIN CART_PAYMENT T13 ON T.\"PAYMENT_ID\"=T13.\"_id\"");
            // The second CART_PAYMENT join uses SECONDARY_PAYMENT_ID, so T13 and T14 can hold
            // different payment rows for the same payload.
            builder.append(" LEFT JOIN CART_PAYMENT T14 ON T.\"SECONDARY_PAYMENT_ID\"=T14.\"_id\"");
            builder.append(" LEFT JOIN PRICE_SUMMARY T15 ON T.\"COST_ID\"=T15.\"_id\"");
            builder.append(" LEFT JOIN DETAILED_STATUS T16 ON T.\"DETAILS_STATUS_ID\"=T16.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append their WHERE text without
            // adding a separator.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Turns the current row of a deep-query cursor into a payload with all its related objects
     * set. The offset walks the column blocks in the order getSelectDeep wrote them. For example,
     * the payload takes indices 0 to 31, so the finance plan block starts at 32; if that DAO has n
     * columns, the applicable-discounts block starts at 32 + n. Reordering either method alone
     * would read each relation from another table's columns.
     */
    protected ShoppingCartSubmissionPayload loadCurrentDeep(Cursor cursor, boolean lock) {
        // lock is passed on to loadCurrent for the payload itself; related objects are read
        // through loadCurrentOther with their own DAO.
        ShoppingCartSubmissionPayload entity = loadCurrent(cursor, 0, lock);
        // getAllColumns().length is 32 here, one column per Properties entry, so this is where the
        // first joined block begins.
        int offset = getAllColumns().length;

        FinancePlan appliedPlan = loadCurrentOther(daoSession.getFinancePlanDao(), cursor, offset);
        entity.setAppliedPlan(appliedPlan);
        // Advance by the block just read, using the same DAO whose columns getSelectDeep listed
        // for that alias.
        offset += daoSession.getFinancePlanDao().getAllColumns().length;

        ApplicableDiscounts applicableDiscounts = loadCurrentOther(daoSession.getApplicableDiscountsDao(), cursor, offset);
        entity.setApplicableDiscounts(applicableDiscounts);
        offset += daoSession.getApplicableDiscountsDao().getAllColumns().length;

        PaybackDiscounts paybackDiscounts = loadCurrentOther(daoSession.getPaybackDiscountsDao(), cursor, offset);
        entity.setPaybackDiscounts(paybackDiscounts);
        offset += daoSession.getPaybackDiscountsDao().getAllColumns().length;

        SamsungFlexInfo samsungFlexInfo = loadCurrentOther(daoSession.getSamsungFlexInfoDao(), cursor, offset);
        entity.setSamsungFlexInfo(samsungFlexInfo);
        offset += daoSession.getSamsungFlexInfoDao().getAllColumns().length;

        ChannelInfo channelInfo = loadCurrentOther(daoSession.getChannelInfoDao(), cursor, offset);
        entity.setChannelInfo(channelInfo);
        offset += daoSession.getChannelInfoDao().getAllColumns().length;

        ShoppingCartOptions options = loadCurrentOther(daoSession.getShoppingCartOptionsDao(), cursor, offset);
        entity.setOptions(options);
        offset += daoSession.getShoppingCartOptionsDao().getAllColumns().length;

        Rewards rewards = loadCurrentOther(daoSession.getRewardsDao(), cursor, offset);
        entity.setRewards(rewards);
        offset += daoSession.getRewardsDao().getAllColumns().length;

        DROrderInfo dROrderInfo = loadCurrentOther(daoSession.getDROrderInfoDao(), cursor, offset);
        entity.setDROrderInfo(dROrderInfo);
        offset += daoSession.getDROrderInfoDao().getAllColumns().length;

        SamsungProfile samsungProfile = loadCurrentOther(daoSession.getSamsungProfileDao(), cursor, offset);
        entity.setSamsungProfile(samsungProfile);
        offset += daoSession.getSamsungProfileDao().getAllColumns().length;

        BillingInfo shippingInfoPayload = loadCurrentOther(daoSession.getBillingInfoDao(), cursor, offset);
        entity.setShippingInfoPayload(shippingInfoPayload);
        offset += daoSession.getBillingInfoDao().getAllColumns().length;

        StoreInfo storeInfo = loadCurrentOther(daoSession.getStoreInfoDao(), cursor, offset);
        entity.setStoreInfo(storeInfo);
        offset += daoSession.getStoreInfoDao().getAllColumns().length;

        PurchaseFlow purchaseFlow = loadCurrentOther(daoSession.getPurchaseFlowDao(), cursor, offset);
        entity.setPurchaseFlow(purchaseFlow);
        offset += daoSession.getPurchaseFlowDao().getAllColumns().length;

        ShippingMethod shippingMethod = loadCurrentOther(daoSession.getShippingMethodDao(), cursor, offset);
        entity.setShippingMethod(shippingMethod);
        offset += daoSession.getShippingMethodDao().getAllColumns().length;

        CartPayment cartPayment = loadCurrentOther(daoSession.getCartPaymentDao(), cursor, offset);
        entity.setCartPayment(cartPayment);
        offset += daoSession.getCartPaymentDao().getAllColumns().length;

        // Read with the same CART_PAYMENT DAO as the primary payment, but from the T14 block that
        // directly follows T13.
        CartPayment cartSecondaryPayment = loadCurrentOther(daoSession.getCartPaymentDao(), cursor, offset);
        entity.setCartSecondaryPayment(cartSecondaryPayment);
        offset += daoSession.getCartPaymentDao().getAllColumns().length;

        PriceSummary priceSummary = loadCurrentOther(daoSession.getPriceSummaryDao(), cursor, offset);
        entity.setPriceSummary(priceSummary);
        offset += daoSession.getPriceSummaryDao().getAllColumns().length;

        DetailedStatus detailedStatus = loadCurrentOther(daoSession.getDetailedStatusDao(), cursor, offset);
        // This is the last block, so the offset is not advanced afterwards.
        entity.setDetailedStatus(detailedStatus);

        return entity;    
    }

    /**
     * Loads one payload and its related objects by primary key in a single query. It returns null
     * for a null key or when no row matches, throws IllegalStateException when more than one row
     * comes back, and closes the cursor on every path.
     */
    public ShoppingCartSubmissionPayload loadDeep(Long key) {
        // Loading by key requires the entity to have exactly one primary-key column, which here is
        // "_id".
        assertSinglePk();
        // A null key returns null before any SQL is built or run.
        if (key == null) {
            return null;
        }

        // Copies the cached prefix into a new builder, so the appended WHERE text never changes
        // selectDeep itself.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds the key condition on the T alias: an equality on T's "_id" with one ? placeholder,
        // filled by keyArray below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as text for the raw query's selection argument; for key 42 the array
        // is {"42"}.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // moveToFirst returning false means the key matched no row.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single-row path does not already hold the identity scope
            // lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closed in finally, so the cursor is released on the null return, on either exception
            // and on the normal return alike.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ShoppingCartSubmissionPayload objects. */
    public List<ShoppingCartSubmissionPayload> loadAllDeepFromCursor(Cursor cursor) {
        // Reads every row from the cursor's first position onward, whatever its current position,
        // and leaves the cursor open for the caller. count sizes the list up front. An empty
        // cursor yields an empty list without touching the identity scope.
        int count = cursor.getCount();
        List<ShoppingCartSubmissionPayload> list = new ArrayList<ShoppingCartSubmissionPayload>(count);
        
        if (cursor.moveToFirst()) {
            // With an identity scope, the lock is taken once for the whole loop, which is why each
            // row below is loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
                // reserveRoom(count) prepares the scope for count new entries before the batch is
                // added.
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Each row goes through loadCurrentDeep, so every element carries its related
                    // objects as well as its own fields.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The unlock sits in finally, so an exception while reading a row does not leave
                // the scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Wraps loadAllDeepFromCursor and closes the cursor in finally, whether reading succeeds or
     * throws.
     */
    protected List<ShoppingCartSubmissionPayload> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // This method owns the cursor, unlike loadAllDeepFromCursor, which leaves closing to
            // its caller.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ShoppingCartSubmissionPayload> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the prefix's trailing space. It must start with its own
        // keyword, such as WHERE T."CART_ID"=?, and refer to columns through the join aliases.
        // selectionArg fills its ? placeholders in order, and an empty where returns every payload
        // with its relations.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /**
     * Leaves daoSession null; the deep-query methods and attachEntity read that field.
     */
    public ShoppingCartSubmissionPayloadDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session, so getSelectDeep and loadCurrentDeep can reach the related DAOs and
     * attachEntity can hand the session to each entity.
     */
    public ShoppingCartSubmissionPayloadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS to both the table and all seven indexes, so running this
        // against an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Properties ordinal order. "_id" INTEGER PRIMARY KEY lets SQLite assign
        // a row id when none is bound. Every other column except REWARDS_REDEMPTION_ELIGIBLE
        // accepts NULL, which matches the null checks in bindValues, and booleans are stored as
        // INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_CART_SUBMISSION_PAYLOAD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CART_ID\" TEXT," + // 1: CartId
                "\"PURCHASE_FLOW_ID\" INTEGER," + // 2: PurchaseFlowId
                "\"COST_ID\" INTEGER," + // 3: CostId
                "\"SHIPPING_METHOD_ID\" INTEGER," + // 4: ShippingMethodId
                "\"SHIPPING_TYPE\" TEXT," + // 5: ShippingType
                "\"PAYMENT_ID\" INTEGER," + // 6: PaymentId
                "\"SECONDARY_PAYMENT_ID\" INTEGER," + // 7: secondaryPaymentId
                "\"VISITOR_ID\" TEXT," + // 8: VisitorId
                "\"GUEST_ID\" TEXT," + // 9: GuestId
                "\"IDENTITY_ID\" TEXT," + // 10: IdentityId
                "\"SUBMISSION_DATE\" TEXT," + // 11: submissionDate
                "\"SHOPPING_CART_SUB_SUBMISSION_PAYLOAD_ID\" TEXT," + // 12: ShoppingCartSubSubmissionPayloadId
                "\"SHIPPING_INFO_ID\" INTEGER," + // 13: ShippingInfoId
                "\"STORE_INFO_ID\" INTEGER," + // 14: StoreInfoId
                "\"DRORDER_INFO_ID\" INTEGER," + // 15: DROrderInfoId
                "\"SAMSUNG_PROFILE_ID\" INTEGER," + // 16: SamsungProfileId
                "\"STATUS\" TEXT," + // 17: Status
                "\"APPLIED_PLAN_ID\" INTEGER," + // 18: appliedPlanId
                "\"PURCHASE_PLAN_INCENTIVE_TOTAL\" TEXT," + // 19: purchasePlanIncentiveTotal
                "\"DETAILS_STATUS_ID\" INTEGER," + // 20: DetailsStatusId
                "\"IS_CANCELLABLE\" INTEGER," + // 21: IsCancellable
                "\"PO_ID\" TEXT," + // 22: poId
                "\"TOTAL_REWARD_POINTS\" INTEGER," + // 23: totalRewardPoints
                "\"ORDER_SHOPPING_CART_OPTIONS_ID\" INTEGER," + // 24: orderShoppingCartOptionsId
                "\"APPLICABLE_DISCOUNT_ID\" INTEGER," + // 25: applicableDiscountId
                "\"PAYBACK_DISCOUNTS_ID\" INTEGER," + // 26: paybackDiscountsId
                "\"FLEX_INFO_ID\" INTEGER," + // 27: flexInfoId
                "\"CHANNEL_CODE\" TEXT," + // 28: channelCode
                "\"SUBMISSION_PAYLOAD_CHANNEL_INFO_ID\" INTEGER," + // 29: submissionPayloadChannelInfoId
                "\"REWARDS_ID\" INTEGER," + // 30: rewardsId
                "\"REWARDS_REDEMPTION_ELIGIBLE\" INTEGER NOT NULL );"); // 31: rewardsRedemptionEligible
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART_SUBMISSION_PAYLOAD__id ON \"SHOPPING_CART_SUBMISSION_PAYLOAD\"" +
                " (\"_id\" ASC);");
        // This index and the ones after it cover six of the foreign-key columns used by the deep
        // joins; together with the "_id" index, that makes seven.
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART_SUBMISSION_PAYLOAD_PAYMENT_ID ON \"SHOPPING_CART_SUBMISSION_PAYLOAD\"" +
                " (\"PAYMENT_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART_SUBMISSION_PAYLOAD_SECONDARY_PAYMENT_ID ON \"SHOPPING_CART_SUBMISSION_PAYLOAD\"" +
                " (\"SECONDARY_PAYMENT_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART_SUBMISSION_PAYLOAD_DETAILS_STATUS_ID ON \"SHOPPING_CART_SUBMISSION_PAYLOAD\"" +
                " (\"DETAILS_STATUS_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART_SUBMISSION_PAYLOAD_APPLICABLE_DISCOUNT_ID ON \"SHOPPING_CART_SUBMISSION_PAYLOAD\"" +
                " (\"APPLICABLE_DISCOUNT_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART_SUBMISSION_PAYLOAD_PAYBACK_DISCOUNTS_ID ON \"SHOPPING_CART_SUBMISSION_PAYLOAD\"" +
                " (\"PAYBACK_DISCOUNTS_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART_SUBMISSION_PAYLOAD_SUBMISSION_PAYLOAD_CHANNEL_INFO_ID ON \"SHOPPING_CART_SUBMISSION_PAYLOAD\"" +
                " (\"SUBMISSION_PAYLOAD_CHANNEL_INFO_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_CART_SUBMISSION_PAYLOAD\"";
        db.execSQL(sql);
    }

    /**
     * Writes each entity field into the statement at index ordinal + 1, for greenDAO's Database
     * wrapper. The SQLiteStatement overload below does the same for a plain Android statement, so
     * the two must stay identical. A null field is left unbound, and SQLite treats an unbound
     * parameter as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingCartSubmissionPayload entity) {
        // Statements are reused across entities, so old bindings are cleared first. Without this,
        // a null field would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite picks the row id and updateKeyAfterInsert
        // copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CartId = entity.getCartId();
        if (CartId != null) {
            stmt.bindString(2, CartId);
        }
 
        Long PurchaseFlowId = entity.getPurchaseFlowId();
        if (PurchaseFlowId != null) {
            stmt.bindLong(3, PurchaseFlowId);
        }
 
        Long CostId = entity.getCostId();
        if (CostId != null) {
            stmt.bindLong(4, CostId);
        }
 
        Long ShippingMethodId = entity.getShippingMethodId();
        if (ShippingMethodId != null) {
            stmt.bindLong(5, ShippingMethodId);
        }
 
        String ShippingType = entity.getShippingType();
        if (ShippingType != null) {
            stmt.bindString(6, ShippingType);
        }
 
        Long PaymentId = entity.getPaymentId();
        if (PaymentId != null) {
            stmt.bindLong(7, PaymentId);
        }
 
        Long secondaryPaymentId = entity.getSecondaryPaymentId();
        if (secondaryPaymentId != null) {
            stmt.bindLong(8, secondaryPaymentId);
        }
 
        String VisitorId = entity.getVisitorId();
        if (VisitorId != null) {
            stmt.bindString(9, VisitorId);
        }
 
        String GuestId = entity.getGuestId();
        if (GuestId != null) {
            stmt.bindString(10, GuestId);
        }
 
        String IdentityId = entity.getIdentityId();
        if (IdentityId != null) {
            stmt.bindString(11, IdentityId);
        }
 
        String submissionDate = entity.getSubmissionDate();
        if (submissionDate != null) {
            stmt.bindString(12, submissionDate);
        }
 
        String ShoppingCartSubSubmissionPayloadId = entity.getShoppingCartSubSubmissionPayloadId();
        if (ShoppingCartSubSubmissionPayloadId != null) {
            stmt.bindString(13, ShoppingCartSubSubmissionPayloadId);
        }
 
        Long ShippingInfoId = entity.getShippingInfoId();
        if (ShippingInfoId != null) {
            stmt.bindLong(14, ShippingInfoId);
        }
 
        Long StoreInfoId = entity.getStoreInfoId();
        if (StoreInfoId != null) {
            stmt.bindLong(15, StoreInfoId);
        }
 
        Long DROrderInfoId = entity.getDROrderInfoId();
        if (DROrderInfoId != null) {
            stmt.bindLong(16, DROrderInfoId);
        }
 
        Long SamsungProfileId = entity.getSamsungProfileId();
        if (SamsungProfileId != null) {
            stmt.bindLong(17, SamsungProfileId);
        }
 
        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(18, Status);
        }
 
        Long appliedPlanId = entity.getAppliedPlanId();
        if (appliedPlanId != null) {
            stmt.bindLong(19, appliedPlanId);
        }
 
        String purchasePlanIncentiveTotal = entity.getPurchasePlanIncentiveTotal();
        if (purchasePlanIncentiveTotal != null) {
            stmt.bindString(20, purchasePlanIncentiveTotal);
        }
 
        Long DetailsStatusId = entity.getDetailsStatusId();
        if (DetailsStatusId != null) {
            stmt.bindLong(21, DetailsStatusId);
        }
 
        Boolean IsCancellable = entity.getIsCancellable();
        if (IsCancellable != null) {
            // The Boolean is stored as 1 or 0; null stays unbound and readEntity turns it back
            // into null.
            stmt.bindLong(22, IsCancellable ? 1L: 0L);
        }
 
        String poId = entity.getPoId();
        if (poId != null) {
            stmt.bindString(23, poId);
        }
 
        Integer totalRewardPoints = entity.getTotalRewardPoints();
        if (totalRewardPoints != null) {
            // The Integer widens to long for bindLong; readEntity reads it back with getInt.
            stmt.bindLong(24, totalRewardPoints);
        }
 
        Long orderShoppingCartOptionsId = entity.getOrderShoppingCartOptionsId();
        if (orderShoppingCartOptionsId != null) {
            stmt.bindLong(25, orderShoppingCartOptionsId);
        }
 
        Long applicableDiscountId = entity.getApplicableDiscountId();
        if (applicableDiscountId != null) {
            stmt.bindLong(26, applicableDiscountId);
        }
 
        Long paybackDiscountsId = entity.getPaybackDiscountsId();
        if (paybackDiscountsId != null) {
            stmt.bindLong(27, paybackDiscountsId);
        }
 
        Long flexInfoId = entity.getFlexInfoId();
        if (flexInfoId != null) {
            stmt.bindLong(28, flexInfoId);
        }
 
        String channelCode = entity.getChannelCode();
        if (channelCode != null) {
            stmt.bindString(29, channelCode);
        }
 
        Long submissionPayloadChannelInfoId = entity.getSubmissionPayloadChannelInfoId();
        if (submissionPayloadChannelInfoId != null) {
            stmt.bindLong(30, submissionPayloadChannelInfoId);
        }
 
        Long rewardsId = entity.getRewardsId();
        if (rewardsId != null) {
            stmt.bindLong(31, rewardsId);
        }
        // Bound without a null check because the getter returns a primitive boolean and the column
        // is NOT NULL.
        stmt.bindLong(32, entity.getRewardsRedemptionEligible() ? 1L: 0L);
    }

    /**
     * Same layout and null handling as the DatabaseStatement overload, here for
     * android.database.sqlite.SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingCartSubmissionPayload entity) {
        // Bindings are cleared for the same reason as in the other overload: a reused statement
        // would otherwise keep the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CartId = entity.getCartId();
        if (CartId != null) {
            stmt.bindString(2, CartId);
        }
 
        Long PurchaseFlowId = entity.getPurchaseFlowId();
        if (PurchaseFlowId != null) {
            stmt.bindLong(3, PurchaseFlowId);
        }
 
        Long CostId = entity.getCostId();
        if (CostId != null) {
            stmt.bindLong(4, CostId);
        }
 
        Long ShippingMethodId = entity.getShippingMethodId();
        if (ShippingMethodId != null) {
            stmt.bindLong(5, ShippingMethodId);
        }
 
        String ShippingType = entity.getShippingType();
        if (ShippingType != null) {
            stmt.bindString(6, ShippingType);
        }
 
        Long PaymentId = entity.getPaymentId();
        if (PaymentId != null) {
            stmt.bindLong(7, PaymentId);
        }
 
        Long secondaryPaymentId = entity.getSecondaryPaymentId();
        if (secondaryPaymentId != null) {
            stmt.bindLong(8, secondaryPaymentId);
        }
 
        String VisitorId = entity.getVisitorId();
        if (VisitorId != null) {
            stmt.bindString(9, VisitorId);
        }
 
        String GuestId = entity.getGuestId();
        if (GuestId != null) {
            stmt.bindString(10, GuestId);
        }
 
        String IdentityId = entity.getIdentityId();
        if (IdentityId != null) {
            stmt.bindString(11, IdentityId);
        }
 
        String submissionDate = entity.getSubmissionDate();
        if (submissionDate != null) {
            stmt.bindString(12, submissionDate);
        }
 
        String ShoppingCartSubSubmissionPayloadId = entity.getShoppingCartSubSubmissionPayloadId();
        if (ShoppingCartSubSubmissionPayloadId != null) {
            stmt.bindString(13, ShoppingCartSubSubmissionPayloadId);
        }
 
        Long ShippingInfoId = entity.getShippingInfoId();
        if (ShippingInfoId != null) {
            stmt.bindLong(14, ShippingInfoId);
        }
 
        Long StoreInfoId = entity.getStoreInfoId();
        if (StoreInfoId != null) {
            stmt.bindLong(15, StoreInfoId);
        }
 
        Long DROrderInfoId = entity.getDROrderInfoId();
        if (DROrderInfoId != null) {
            stmt.bindLong(16, DROrderInfoId);
        }
 
        Long SamsungProfileId = entity.getSamsungProfileId();
        if (SamsungProfileId != null) {
            stmt.bindLong(17, SamsungProfileId);
        }
 
        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(18, Status);
        }
 
        Long appliedPlanId = entity.getAppliedPlanId();
        if (appliedPlanId != null) {
            stmt.bindLong(19, appliedPlanId);
        }
 
        String purchasePlanIncentiveTotal = entity.getPurchasePlanIncentiveTotal();
        if (purchasePlanIncentiveTotal != null) {
            stmt.bindString(20, purchasePlanIncentiveTotal);
        }
 
        Long DetailsStatusId = entity.getDetailsStatusId();
        if (DetailsStatusId != null) {
            stmt.bindLong(21, DetailsStatusId);
        }
 
        Boolean IsCancellable = entity.getIsCancellable();
        if (IsCancellable != null) {
            stmt.bindLong(22, IsCancellable ? 1L: 0L);
        }
 
        String poId = entity.getPoId();
        if (poId != null) {
            stmt.bindString(23, poId);
        }
 
        Integer totalRewardPoints = entity.getTotalRewardPoints();
        if (totalRewardPoints != null) {
            stmt.bindLong(24, totalRewardPoints);
        }
 
        Long orderShoppingCartOptionsId = entity.getOrderShoppingCartOptionsId();
        if (orderShoppingCartOptionsId != null) {
            stmt.bindLong(25, orderShoppingCartOptionsId);
        }
 
        Long applicableDiscountId = entity.getApplicableDiscountId();
        if (applicableDiscountId != null) {
            stmt.bindLong(26, applicableDiscountId);
        }
 
        Long paybackDiscountsId = entity.getPaybackDiscountsId();
        if (paybackDiscountsId != null) {
            stmt.bindLong(27, paybackDiscountsId);
        }
 
        Long flexInfoId = entity.getFlexInfoId();
        if (flexInfoId != null) {
            stmt.bindLong(28, flexInfoId);
        }
 
        String channelCode = entity.getChannelCode();
        if (channelCode != null) {
            stmt.bindString(29, channelCode);
        }
 
        Long submissionPayloadChannelInfoId = entity.getSubmissionPayloadChannelInfoId();
        if (submissionPayloadChannelInfoId != null) {
            stmt.bindLong(30, submissionPayloadChannelInfoId);
        }
 
        Long rewardsId = entity.getRewardsId();
        if (rewardsId != null) {
            stmt.bindLong(31, rewardsId);
        }
        stmt.bindLong(32, entity.getRewardsRedemptionEligible() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(ShoppingCartSubmissionPayload entity) {
        super.attachEntity(entity);
        // After the base class attaches the entity, the entity receives this DAO's session; with
        // the one-argument constructor that value is null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity block, so offset + 0 is "_id"; a NULL there
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from 32 columns starting at offset, passing them to the constructor in
     * Properties order. The argument order must match the constructor's parameters exactly: many
     * neighbouring parameters share a type, so a swap would still compile. Each nullable column is
     * checked with isNull first, so SQL NULL becomes a Java null.
     */
    @Override
    public ShoppingCartSubmissionPayload readEntity(Cursor cursor, int offset) {
        // For example, with offset 0 a stored IS_CANCELLABLE of 1 at index 21 gives true, 0 gives
        // false and NULL gives null. Index 31 has no isNull check because that column is NOT NULL.
        ShoppingCartSubmissionPayload entity = new ShoppingCartSubmissionPayload( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CartId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // PurchaseFlowId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // CostId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // ShippingMethodId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ShippingType
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // PaymentId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // secondaryPaymentId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // VisitorId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // GuestId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // IdentityId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // submissionDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ShoppingCartSubSubmissionPayloadId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // ShippingInfoId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // StoreInfoId
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // DROrderInfoId
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // SamsungProfileId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Status
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // appliedPlanId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // purchasePlanIncentiveTotal
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // DetailsStatusId
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // IsCancellable
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // poId
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // totalRewardPoints
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // orderShoppingCartOptionsId
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // applicableDiscountId
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // paybackDiscountsId
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // flexInfoId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // channelCode
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // submissionPayloadChannelInfoId
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // rewardsId
            cursor.getShort(offset + 31) != 0 // rewardsRedemptionEligible
        );
        return entity;
    }
     
    /**
     * Overwrites the fields of an existing entity from the same 32 columns and offsets as the
     * constructor form. Every setter is called, so a NULL column clears the field to null rather
     * than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, ShoppingCartSubmissionPayload entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPurchaseFlowId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCostId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setShippingMethodId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setShippingType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPaymentId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setSecondaryPaymentId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setVisitorId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGuestId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIdentityId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSubmissionDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setShoppingCartSubSubmissionPayloadId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setShippingInfoId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setStoreInfoId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setDROrderInfoId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setSamsungProfileId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setStatus(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAppliedPlanId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setPurchasePlanIncentiveTotal(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDetailsStatusId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setIsCancellable(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setPoId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTotalRewardPoints(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setOrderShoppingCartOptionsId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setApplicableDiscountId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setPaybackDiscountsId(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setFlexInfoId(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setChannelCode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSubmissionPayloadChannelInfoId(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setRewardsId(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        // No isNull check here either, matching the NOT NULL column and the primitive setter.
        entity.setRewardsRedemptionEligible(cursor.getShort(offset + 31) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ShoppingCartSubmissionPayload entity, long rowId) {
        // Copies the row id returned by the insert into the entity and returns it as the key. For
        // example, inserting with a null id that SQLite stores as row 7 leaves getId() at 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ShoppingCartSubmissionPayload entity) {
        // A null entity gives a null key instead of an exception. Otherwise the result is the id,
        // which may itself be null before insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShoppingCartSubmissionPayload entity) {
        // Expects a non-null entity, since it calls getId directly. It returns true once an id is
        // set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true: the base class may write to entities of this DAO, as updateKeyAfterInsert
        // does with the new id.
        return true;
    }

}
