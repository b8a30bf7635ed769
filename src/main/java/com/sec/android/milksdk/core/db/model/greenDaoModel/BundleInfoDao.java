/*
 * Maps BundleInfo entities to and from the BUNDLE_INFO table for greenDAO. createTable and
 * dropTable manage the schema. bindValues writes an entity's fields into statement parameters 1 to
 * 8 in column order, and readEntity reads them back from cursor columns at offset 0 to 7. Lookups
 * by owning cart or submission payload go through queries that are built on first use and then
 * cached. The deep-load methods join the rewards, cost and discount tables into one row and split
 * the cursor by each DAO's column count, so they need the DaoSession passed to the two-argument
 * constructor.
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
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "BUNDLE_INFO".
*/
public class BundleInfoDao extends AbstractDao<BundleInfo, Long> {

    public static final String TABLENAME = "BUNDLE_INFO";

    /**
     * Session from the two-argument constructor; it stays null with the one-argument constructor,
     * and attachEntity, getSelectDeep and loadCurrentDeep all read it.
     */
    private DaoSession daoSession;
    /**
     * Deep SELECT text, built by the first getSelectDeep call and reused after that.
     */
    private String selectDeep;

    public BundleInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BundleInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void attachEntity(BundleInfo entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, so the entity holds the same session
        // as this DAO; the value passed is null if the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    /** Properties of entity BundleInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's index in the table and its cursor offset in readEntity, and
         * ordinal plus one is its bind position in bindValues; Id is the primary key column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SubmissionPayloadId = new Property(1, Long.class, "submissionPayloadId", false, "SUBMISSION_PAYLOAD_ID");
        public final static Property ShoppingCart2Id = new Property(2, Long.class, "shoppingCart2Id", false, "SHOPPING_CART2_ID");
        public final static Property OfferId = new Property(3, String.class, "offerId", false, "OFFER_ID");
        public final static Property IsStorePickupEligible = new Property(4, Boolean.class, "isStorePickupEligible", false, "IS_STORE_PICKUP_ELIGIBLE");
        public final static Property BundleInfoCartLineItemRewardsId = new Property(5, Long.class, "bundleInfoCartLineItemRewardsId", false, "BUNDLE_INFO_CART_LINE_ITEM_REWARDS_ID");
        public final static Property BundleInfoCostId = new Property(6, Long.class, "bundleInfoCostId", false, "BUNDLE_INFO_COST_ID");
        public final static Property DiscountId = new Property(7, Long.class, "discountId", false, "DISCOUNT_ID");
    }

    /**
     * One cached query per parent relation, built lazily under this DAO's lock and then shared by
     * all threads.
     */
    private Query<BundleInfo> shoppingCart2_BundleInfoQuery;
    private Query<BundleInfo> shoppingCartSubmissionPayload_BundleInfoQuery;

    /** Internal query to resolve the to-many relationship of ShoppingCart2. */
    public List<BundleInfo> _queryShoppingCart2_BundleInfo(Long shoppingCart2Id) {
        // Only the lazy build is synchronized, so two threads cannot both create the query;
        // running it below is not locked.
        synchronized (this) {
            if (shoppingCart2_BundleInfoQuery == null) {
                QueryBuilder<BundleInfo> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; each call fills in the real owner id
                // below.
                queryBuilder.where(Properties.ShoppingCart2Id.eq(null));
                shoppingCart2_BundleInfoQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the cached query, so setting the
        // parameter here does not disturb another thread's query.
        Query<BundleInfo> query = shoppingCart2_BundleInfoQuery.forCurrentThread();
        query.setParameter(0, shoppingCart2Id);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship of ShoppingCartSubmissionPayload. */
    public List<BundleInfo> _queryShoppingCartSubmissionPayload_BundleInfo(Long submissionPayloadId) {
        synchronized (this) {
            if (shoppingCartSubmissionPayload_BundleInfoQuery == null) {
                QueryBuilder<BundleInfo> queryBuilder = queryBuilder();
                // Same pattern as the cart query, but filtering on SUBMISSION_PAYLOAD_ID.
                queryBuilder.where(Properties.SubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_BundleInfoQuery = queryBuilder.build();
            }
        }
        Query<BundleInfo> query = shoppingCartSubmissionPayload_BundleInfoQuery.forCurrentThread();
        query.setParameter(0, submissionPayloadId);
        return query.list();
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the same prefix goes on the table and on every index, so running this
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUNDLE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SUBMISSION_PAYLOAD_ID\" INTEGER," + // 1: submissionPayloadId
                "\"SHOPPING_CART2_ID\" INTEGER," + // 2: shoppingCart2Id
                "\"OFFER_ID\" TEXT," + // 3: offerId
                "\"IS_STORE_PICKUP_ELIGIBLE\" INTEGER," + // 4: isStorePickupEligible
                "\"BUNDLE_INFO_CART_LINE_ITEM_REWARDS_ID\" INTEGER," + // 5: bundleInfoCartLineItemRewardsId
                "\"BUNDLE_INFO_COST_ID\" INTEGER," + // 6: bundleInfoCostId
                "\"DISCOUNT_ID\" INTEGER);"); // 7: discountId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_BUNDLE_INFO__id ON \"BUNDLE_INFO\"" +
                " (\"_id\" ASC);");
        // Indexes cover the key and each id column used to link rows to parents or joined tables;
        // OFFER_ID has no index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_BUNDLE_INFO_SUBMISSION_PAYLOAD_ID ON \"BUNDLE_INFO\"" +
                " (\"SUBMISSION_PAYLOAD_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_BUNDLE_INFO_SHOPPING_CART2_ID ON \"BUNDLE_INFO\"" +
                " (\"SHOPPING_CART2_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_BUNDLE_INFO_BUNDLE_INFO_CART_LINE_ITEM_REWARDS_ID ON \"BUNDLE_INFO\"" +
                " (\"BUNDLE_INFO_CART_LINE_ITEM_REWARDS_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_BUNDLE_INFO_BUNDLE_INFO_COST_ID ON \"BUNDLE_INFO\"" +
                " (\"BUNDLE_INFO_COST_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_BUNDLE_INFO_DISCOUNT_ID ON \"BUNDLE_INFO\"" +
                " (\"DISCOUNT_ID\" ASC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes a table's indexes along with it, so none are dropped separately.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUNDLE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BundleInfo entity) {
        // Statements are reused, so bindings are cleared first; a null field is then simply left
        // unbound and stays SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When the id is null it is not bound, so on insert SQLite assigns the INTEGER PRIMARY
            // KEY itself, and updateKeyAfterInsert copies it back.
            stmt.bindLong(1, id);
        }
 
        Long submissionPayloadId = entity.getSubmissionPayloadId();
        if (submissionPayloadId != null) {
            stmt.bindLong(2, submissionPayloadId);
        }
 
        Long shoppingCart2Id = entity.getShoppingCart2Id();
        if (shoppingCart2Id != null) {
            stmt.bindLong(3, shoppingCart2Id);
        }
 
        String offerId = entity.getOfferId();
        if (offerId != null) {
            stmt.bindString(4, offerId);
        }
 
        Boolean isStorePickupEligible = entity.getIsStorePickupEligible();
        if (isStorePickupEligible != null) {
            // Booleans are stored as 1 or 0; readEntity turns any non-zero value back into true.
            stmt.bindLong(5, isStorePickupEligible ? 1L: 0L);
        }
 
        Long bundleInfoCartLineItemRewardsId = entity.getBundleInfoCartLineItemRewardsId();
        if (bundleInfoCartLineItemRewardsId != null) {
            stmt.bindLong(6, bundleInfoCartLineItemRewardsId);
        }
 
        Long bundleInfoCostId = entity.getBundleInfoCostId();
        if (bundleInfoCostId != null) {
            stmt.bindLong(7, bundleInfoCostId);
        }
 
        Long discountId = entity.getDiscountId();
        if (discountId != null) {
            stmt.bindLong(8, discountId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BundleInfo entity) {
        // Same binding as the DatabaseStatement version above, but for an Android SQLiteStatement;
        // both must keep the same positions, in column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long submissionPayloadId = entity.getSubmissionPayloadId();
        if (submissionPayloadId != null) {
            stmt.bindLong(2, submissionPayloadId);
        }
 
        Long shoppingCart2Id = entity.getShoppingCart2Id();
        if (shoppingCart2Id != null) {
            stmt.bindLong(3, shoppingCart2Id);
        }
 
        String offerId = entity.getOfferId();
        if (offerId != null) {
            stmt.bindString(4, offerId);
        }
 
        Boolean isStorePickupEligible = entity.getIsStorePickupEligible();
        if (isStorePickupEligible != null) {
            stmt.bindLong(5, isStorePickupEligible ? 1L: 0L);
        }
 
        Long bundleInfoCartLineItemRewardsId = entity.getBundleInfoCartLineItemRewardsId();
        if (bundleInfoCartLineItemRewardsId != null) {
            stmt.bindLong(6, bundleInfoCartLineItemRewardsId);
        }
 
        Long bundleInfoCostId = entity.getBundleInfoCostId();
        if (bundleInfoCostId != null) {
            stmt.bindLong(7, bundleInfoCostId);
        }
 
        Long discountId = entity.getDiscountId();
        if (discountId != null) {
            stmt.bindLong(8, discountId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, which is offset 0 for a plain query
        // but can be further right in a wider joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BundleInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match column order 0 to
        // 7; a NULL column becomes a null field, not 0 or false.
        BundleInfo entity = new BundleInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // submissionPayloadId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // shoppingCart2Id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // offerId
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isStorePickupEligible
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // bundleInfoCartLineItemRewardsId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // bundleInfoCostId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // discountId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BundleInfo entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubmissionPayloadId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setShoppingCart2Id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setOfferId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsStorePickupEligible(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setBundleInfoCartLineItemRewardsId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setBundleInfoCostId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDiscountId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BundleInfo entity, long rowId) {
        // An INTEGER PRIMARY KEY column is the SQLite rowid itself, so the returned rowId is the
        // new _id; for example, an insert that gets row 42 leaves the entity with id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BundleInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BundleInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds the SELECT once, with BUNDLE_INFO as T, rewards as T0, cost as T1 and discount as T2,
     * listing columns in that same order so loadCurrentDeep can split the row by column counts.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCartLineItemRewardsInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getBundleInfoCostDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getDiscountDao().getAllColumns());
            builder.append(" FROM BUNDLE_INFO T");
            // LEFT JOIN keeps the bundle row even when a link id is null or matches no row; that
            // side's columns then come back NULL.
            builder.append(" LEFT JOIN CART_LINE_ITEM_REWARDS_INFO T0 ON T.\"BUNDLE_INFO_CART_LINE_ITEM_REWARDS_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN BUNDLE_INFO_COST T1 ON T.\"BUNDLE_INFO_COST_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN DISCOUNT T2 ON T.\"DISCOUNT_ID\"=T2.\"_id\"");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row: the bundle starts at column 0, and each related entity starts where
     * the previous table's columns end. For example, the bundle's 8 columns put rewards at offset
     * 8, and cost starts at 8 plus the rewards column count.
     */
    protected BundleInfo loadCurrentDeep(Cursor cursor, boolean lock) {
        // The lock flag tells loadCurrent whether to take the identity scope lock itself;
        // loadAllDeepFromCursor passes false because it already holds the lock.
        BundleInfo entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        CartLineItemRewardsInfo rewards = loadCurrentOther(daoSession.getCartLineItemRewardsInfoDao(), cursor, offset);
        entity.setRewards(rewards);
        offset += daoSession.getCartLineItemRewardsInfoDao().getAllColumns().length;

        BundleInfoCost cost = loadCurrentOther(daoSession.getBundleInfoCostDao(), cursor, offset);
        entity.setCost(cost);
        offset += daoSession.getBundleInfoCostDao().getAllColumns().length;

        // Discount is the last block, so no further offset step follows.
        Discount discount = loadCurrentOther(daoSession.getDiscountDao(), cursor, offset);
        entity.setDiscount(discount);

        return entity;    
    }

    public BundleInfo loadDeep(Long key) {
        // Throws if the entity has more than one primary-key column, because the WHERE below binds
        // a single key value.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=? so the key can be bound as the one string argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null, and a second row throws, because a key lookup must match at
            // most one bundle.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // The lock flag is true here because this path does not already hold the identity
            // scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including when the exception above is thrown.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new BundleInfo objects. */
    public List<BundleInfo> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front; an empty cursor skips the loop and gives an
        // empty list. The cursor is left open, and loadDeepAllAndCloseCursor is the variant that
        // closes it.
        int count = cursor.getCount();
        List<BundleInfo> list = new ArrayList<BundleInfo>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locks the identity scope once for the whole loop and reserves room for every
                // row, instead of locking per row; the finally unlocks even if a read fails.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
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
    
    protected List<BundleInfo> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<BundleInfo> queryDeep(String where, String... selectionArg) {
        // where is appended as-is after the deep SELECT, so it must begin with its own keyword,
        // such as WHERE, and use the T, T0, T1 and T2 aliases; selectionArg fills its ?
        // placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
