/*
 * Maps OrderTradeInInfo objects to and from the ORDER_TRADE_IN_INFO SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long id. Writes go through bindValues, which puts
 * entity fields into statement parameters 1 to 9 in column order. Reads go through readKey and
 * readEntity, which take columns offset+0 to offset+8. A deep path builds one SELECT with five
 * LEFT JOINs, and loadCurrentDeep fills the label, failure, valuation, charge and
 * return-to-customer relations from the same cursor row by stepping an offset past each joined
 * DAO's columns. The DaoSession from the two-argument constructor is shared by attachEntity and
 * every deep method.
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
 * DAO for table "ORDER_TRADE_IN_INFO".
*/
public class OrderTradeInInfoDao extends AbstractDao<OrderTradeInInfo, Long> {

    /**
     * The same table name is also hardcoded in createTable, dropTable and the deep SELECT, so a
     * rename must change every one of those strings.
     */
    public static final String TABLENAME = "ORDER_TRADE_IN_INFO";

    /**
     * Properties of entity OrderTradeInInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal, 0 to 8, must match the column order in createTable, the bind
         * index (ordinal plus one) and the readEntity offset; Id is the only property flagged as
         * primary key and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive boolean, stored as INTEGER NOT NULL holding 1 or 0; it is the only column
         * that cannot be NULL.
         */
        public final static Property OrderTradeInIsRtcEnabled = new Property(1, boolean.class, "orderTradeInIsRtcEnabled", false, "ORDER_TRADE_IN_IS_RTC_ENABLED");
        public final static Property OrderTradeInLabelId = new Property(2, Long.class, "orderTradeInLabelId", false, "ORDER_TRADE_IN_LABEL_ID");
        public final static Property OrderTradeInFailureId = new Property(3, Long.class, "orderTradeInFailureId", false, "ORDER_TRADE_IN_FAILURE_ID");
        public final static Property OrderTradeInValuationId = new Property(4, Long.class, "orderTradeInValuationId", false, "ORDER_TRADE_IN_VALUATION_ID");
        /**
         * Foreign key that _queryShoppingCartSubmissionPayload_TradeInList filters on to build a
         * payload's tradeInList.
         */
        public final static Property ShoppingCartSubmissionPayloadId = new Property(5, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
        public final static Property OrderTradeInChargeId = new Property(6, Long.class, "orderTradeInChargeId", false, "ORDER_TRADE_IN_CHARGE_ID");
        public final static Property TradeInReturnToCustomerId = new Property(7, Long.class, "tradeInReturnToCustomerId", false, "TRADE_IN_RETURN_TO_CUSTOMER_ID");
        public final static Property Key = new Property(8, String.class, "key", false, "KEY");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity passes it to entities,
     * and the deep-load methods call it to reach the joined DAOs.
     */
    private DaoSession daoSession;

    /**
     * Built at most once, under the lock on this DAO, and then reused through per-thread copies.
     */
    private Query<OrderTradeInInfo> shoppingCartSubmissionPayload_TradeInListQuery;

    public OrderTradeInInfoDao(DaoConfig config) {
        super(config);
    }
    
    public OrderTradeInInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag controls the table and all nine indexes, so a call with true can repeat without
        // failing on objects that already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id INTEGER PRIMARY KEY" makes the id an alias of SQLite's rowid, inserting
        // with a null id lets SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRADE_IN_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDER_TRADE_IN_IS_RTC_ENABLED\" INTEGER NOT NULL ," + // 1: orderTradeInIsRtcEnabled
                "\"ORDER_TRADE_IN_LABEL_ID\" INTEGER," + // 2: orderTradeInLabelId
                "\"ORDER_TRADE_IN_FAILURE_ID\" INTEGER," + // 3: orderTradeInFailureId
                "\"ORDER_TRADE_IN_VALUATION_ID\" INTEGER," + // 4: orderTradeInValuationId
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER," + // 5: shoppingCartSubmissionPayloadId
                "\"ORDER_TRADE_IN_CHARGE_ID\" INTEGER," + // 6: orderTradeInChargeId
                "\"TRADE_IN_RETURN_TO_CUSTOMER_ID\" INTEGER," + // 7: tradeInReturnToCustomerId
                "\"KEY\" TEXT);"); // 8: key
        // One ascending index is created for each of the nine columns, the primary key included.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_TRADE_IN_INFO__id" +
                " ON \"ORDER_TRADE_IN_INFO\"" +
                " (\"_id\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_TRADE_IN_INFO_ORDER_TRADE_IN_IS_RTC_ENABLED" +
                " ON \"ORDER_TRADE_IN_INFO\"" +
                " (\"ORDER_TRADE_IN_IS_RTC_ENABLED\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_TRADE_IN_INFO_ORDER_TRADE_IN_LABEL_ID" +
                " ON \"ORDER_TRADE_IN_INFO\"" +
                " (\"ORDER_TRADE_IN_LABEL_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_TRADE_IN_INFO_ORDER_TRADE_IN_FAILURE_ID" +
                " ON \"ORDER_TRADE_IN_INFO\"" +
                " (\"ORDER_TRADE_IN_FAILURE_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_TRADE_IN_INFO_ORDER_TRADE_IN_VALUATION_ID" +
                " ON \"ORDER_TRADE_IN_INFO\"" +
                " (\"ORDER_TRADE_IN_VALUATION_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_TRADE_IN_INFO_SHOPPING_CART_SUBMISSION_PAYLOAD_ID" +
                " ON \"ORDER_TRADE_IN_INFO\"" +
                " (\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_TRADE_IN_INFO_ORDER_TRADE_IN_CHARGE_ID" +
                " ON \"ORDER_TRADE_IN_INFO\"" +
                " (\"ORDER_TRADE_IN_CHARGE_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_TRADE_IN_INFO_TRADE_IN_RETURN_TO_CUSTOMER_ID" +
                " ON \"ORDER_TRADE_IN_INFO\"" +
                " (\"TRADE_IN_RETURN_TO_CUSTOMER_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_TRADE_IN_INFO_KEY" +
                " ON \"ORDER_TRADE_IN_INFO\"" +
                " (\"KEY\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRADE_IN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTradeInInfo entity) {
        // Statements are reused across entities, and null fields below skip their bind; clearing
        // first makes those parameters NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite picks the rowid that
        // updateKeyAfterInsert copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // True becomes 1 and false becomes 0, matching the NOT NULL INTEGER column.
        stmt.bindLong(2, entity.getOrderTradeInIsRtcEnabled() ? 1L: 0L);
 
        Long orderTradeInLabelId = entity.getOrderTradeInLabelId();
        if (orderTradeInLabelId != null) {
            stmt.bindLong(3, orderTradeInLabelId);
        }
 
        Long orderTradeInFailureId = entity.getOrderTradeInFailureId();
        if (orderTradeInFailureId != null) {
            stmt.bindLong(4, orderTradeInFailureId);
        }
 
        Long orderTradeInValuationId = entity.getOrderTradeInValuationId();
        if (orderTradeInValuationId != null) {
            stmt.bindLong(5, orderTradeInValuationId);
        }
 
        Long shoppingCartSubmissionPayloadId = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId != null) {
            stmt.bindLong(6, shoppingCartSubmissionPayloadId);
        }
 
        Long orderTradeInChargeId = entity.getOrderTradeInChargeId();
        if (orderTradeInChargeId != null) {
            stmt.bindLong(7, orderTradeInChargeId);
        }
 
        Long tradeInReturnToCustomerId = entity.getTradeInReturnToCustomerId();
        if (tradeInReturnToCustomerId != null) {
            stmt.bindLong(8, tradeInReturnToCustomerId);
        }
 
        String key = entity.getKey();
        if (key != null) {
            // Parameter 9 matches property ordinal 8 plus one; a null key stores NULL.
            stmt.bindString(9, key);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; keep both
     * overloads in step when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTradeInInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOrderTradeInIsRtcEnabled() ? 1L: 0L);
 
        Long orderTradeInLabelId = entity.getOrderTradeInLabelId();
        if (orderTradeInLabelId != null) {
            stmt.bindLong(3, orderTradeInLabelId);
        }
 
        Long orderTradeInFailureId = entity.getOrderTradeInFailureId();
        if (orderTradeInFailureId != null) {
            stmt.bindLong(4, orderTradeInFailureId);
        }
 
        Long orderTradeInValuationId = entity.getOrderTradeInValuationId();
        if (orderTradeInValuationId != null) {
            stmt.bindLong(5, orderTradeInValuationId);
        }
 
        Long shoppingCartSubmissionPayloadId = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId != null) {
            stmt.bindLong(6, shoppingCartSubmissionPayloadId);
        }
 
        Long orderTradeInChargeId = entity.getOrderTradeInChargeId();
        if (orderTradeInChargeId != null) {
            stmt.bindLong(7, orderTradeInChargeId);
        }
 
        Long tradeInReturnToCustomerId = entity.getTradeInReturnToCustomerId();
        if (tradeInReturnToCustomerId != null) {
            stmt.bindLong(8, tradeInReturnToCustomerId);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(9, key);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id is at offset+0; a NULL column gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderTradeInInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, later
        // for a joined one. Arguments must follow the constructor's parameter order, which matches
        // the column order.
        OrderTradeInInfo entity = new OrderTradeInInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // orderTradeInIsRtcEnabled
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // orderTradeInLabelId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // orderTradeInFailureId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // orderTradeInValuationId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // shoppingCartSubmissionPayloadId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // orderTradeInChargeId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // tradeInReturnToCustomerId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // key
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderTradeInInfo entity, int offset) {
        // Fills an existing instance in place from the same offsets, instead of creating a new
        // object as the other readEntity does.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderTradeInIsRtcEnabled(cursor.getShort(offset + 1) != 0);
        entity.setOrderTradeInLabelId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setOrderTradeInFailureId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setOrderTradeInValuationId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setOrderTradeInChargeId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTradeInReturnToCustomerId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setKey(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderTradeInInfo entity, long rowId) {
        // The rowid from the insert becomes the id, since _id aliases rowid; for example, an
        // entity inserted with a null id that SQLite stores as row 42 gets id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderTradeInInfo entity) {
        // Returns null for a null entity, while hasKey reads getId() directly and needs a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrderTradeInInfo entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update and refresh on this entity type.
        return true;
    }

    @Override
    protected final void attachEntity(OrderTradeInInfo entity) {
        // After the base class attaches the entity, the session is handed to it so the entity
        // holds the session it was loaded through.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
    /** Internal query to resolve the "tradeInList" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<OrderTradeInInfo> _queryShoppingCartSubmissionPayload_TradeInList(Long shoppingCartSubmissionPayloadId) {
        // The lock makes sure the shared template query is built by only one thread.
        synchronized (this) {
            if (shoppingCartSubmissionPayload_TradeInListQuery == null) {
                QueryBuilder<OrderTradeInInfo> queryBuilder = queryBuilder();
                // eq(null) creates placeholder parameter 0 in the template; each call fills it
                // through setParameter below.
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_TradeInListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setting the parameter here cannot
        // change a query another thread is running.
        Query<OrderTradeInInfo> query = shoppingCartSubmissionPayload_TradeInListQuery.forCurrentThread();
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        return query.list();
    }

    /**
     * The deep SELECT text, built on the first getSelectDeep call and reused afterwards.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Columns go in the order T, T0, T1, T2, T3, T4, and loadCurrentDeep reads them in
            // that same order, so both must change together.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getOrderTradeInLabelDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getOrderTradeInFailureDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getOrderTradeInValuationDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getOrderTradeInChargeDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getOrderTrackingInfoDao().getAllColumns());
            builder.append(" FROM ORDER_TRADE_IN_INFO T");
            // LEFT JOIN keeps the trade-in row when a foreign key is NULL or matches nothing; the
            // joined columns then come back NULL.
            builder.append(" LEFT JOIN ORDER_TRADE_IN_LABEL T0 ON T.\"ORDER_TRADE_IN_LABEL_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN ORDER_TRADE_IN_FAILURE T1 ON T.\"ORDER_TRADE_IN_FAILURE_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN ORDER_TRADE_IN_VALUATION T2 ON T.\"ORDER_TRADE_IN_VALUATION_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN ORDER_TRADE_IN_CHARGE T3 ON T.\"ORDER_TRADE_IN_CHARGE_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN ORDER_TRACKING_INFO T4 ON T.\"TRADE_IN_RETURN_TO_CUSTOMER_ID\"=T4.\"_id\"");
            // The trailing space lets callers append "WHERE ..." straight after the last join.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected OrderTradeInInfo loadCurrentDeep(Cursor cursor, boolean lock) {
        // This entity's own columns start at 0; lock tells loadCurrent whether to lock the
        // identity scope itself.
        OrderTradeInInfo entity = loadCurrent(cursor, 0, lock);
        // Each relation starts where the previous one ends; with 9 own columns the label starts at
        // index 9, and if the label DAO had 4 columns the failure would start at 13.
        int offset = getAllColumns().length;

        // The label is read from the T0 columns at the current offset, using the label DAO's own
        // mapping.
        OrderTradeInLabel label = loadCurrentOther(daoSession.getOrderTradeInLabelDao(), cursor, offset);
        entity.setLabel(label);
        offset += daoSession.getOrderTradeInLabelDao().getAllColumns().length;

        OrderTradeInFailure failure = loadCurrentOther(daoSession.getOrderTradeInFailureDao(), cursor, offset);
        entity.setFailure(failure);
        offset += daoSession.getOrderTradeInFailureDao().getAllColumns().length;

        OrderTradeInValuation valuation = loadCurrentOther(daoSession.getOrderTradeInValuationDao(), cursor, offset);
        entity.setValuation(valuation);
        offset += daoSession.getOrderTradeInValuationDao().getAllColumns().length;

        OrderTradeInCharge charge = loadCurrentOther(daoSession.getOrderTradeInChargeDao(), cursor, offset);
        entity.setCharge(charge);
        offset += daoSession.getOrderTradeInChargeDao().getAllColumns().length;

        // Last joined block, so the offset is not advanced further.
        OrderTrackingInfo returnToCustomer = loadCurrentOther(daoSession.getOrderTrackingInfoDao(), cursor, offset);
        entity.setReturnToCustomer(returnToCustomer);

        return entity;    
    }

    public OrderTradeInInfo loadDeep(Long key) {
        // Deep load by key requires exactly one primary-key column, which this table has in _id.
        assertSinglePk();
        // A null key returns null without running any query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds the primary-key comparison with a "?" placeholder, which the key string in keyArray
        // fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null and more than one row throws IllegalStateException with the
            // count; the finally block closes the cursor in every case.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes true so the single row is loaded with the identity scope locked.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new OrderTradeInInfo objects. */
    public List<OrderTradeInInfo> loadAllDeepFromCursor(Cursor cursor) {
        // The row count presizes the list and reserves the same room in the identity scope.
        int count = cursor.getCount();
        List<OrderTradeInInfo> list = new ArrayList<OrderTradeInInfo>(count);
        
        // An empty cursor returns an empty list without locking anything.
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole batch, which is why each row is loaded with
            // lock false; the finally block unlocks it even if a row fails to load.
            if (identityScope != null) {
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
    
    /**
     * Closes the cursor whether or not reading the rows throws.
     */
    protected List<OrderTradeInInfo> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OrderTradeInInfo> queryDeep(String where, String... selectionArg) {
        // where is appended right after the joins, so it must begin with its own clause and use
        // the aliases T and T0 to T4, for example "WHERE T.\"KEY\"=?" with one selectionArg bound
        // to the "?".
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
