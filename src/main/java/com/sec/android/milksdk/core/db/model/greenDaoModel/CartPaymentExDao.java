/*
 * Stores CartPaymentEx entities in the CART_PAYMENT_EX SQLite table through greenDAO. It creates
 * and drops the table and its indexes, writes entity fields into prepared statements by position,
 * and rebuilds entities from cursor rows. It also answers two foreign-key lookups that list
 * payments by parent id, and runs "deep" loads that left-join six related tables into a single
 * row. Column order is shared by Properties, createTable, both bindValues methods and both
 * readEntity methods: property ordinal n is bind index n+1 and cursor column offset+n, so all of
 * them must change together. attachEntity and the deep-load methods use the session passed to the
 * two-argument constructor.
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
 * DAO for table "CART_PAYMENT_EX".
 */
public class CartPaymentExDao extends AbstractDao<CartPaymentEx, Long> {

    /**
     * Table name as used in the quoted SQL of createTable and dropTable, and in the FROM clause of
     * getSelectDeep.
     */
    public static final String TABLENAME = "CART_PAYMENT_EX";
    /**
     * SELECT prefix for deep queries. It is null until getSelectDeep first builds it, and the same
     * string is reused after that.
     */
    private String selectDeep;

    /**
     * Properties of entity CartPaymentEx.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks ordinal 0 as the primary key, stored in the "_id" column. Each
         * ordinal here matches the column order in createTable and the offsets used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShoppingCart2Id = new Property(1, Long.class, "shoppingCart2Id", false, "SHOPPING_CART2_ID");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(2, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
        public final static Property BillingInfoId = new Property(3, Long.class, "billingInfoId", false, "BILLING_INFO_ID");
        /**
         * String-typed properties are bound with bindString and read with getString; Long-typed
         * ones use bindLong and getLong.
         */
        public final static Property BillingRecordId = new Property(4, String.class, "billingRecordId", false, "BILLING_RECORD_ID");
        public final static Property BillingRecordAccountProvider = new Property(5, String.class, "billingRecordAccountProvider", false, "BILLING_RECORD_ACCOUNT_PROVIDER");
        public final static Property CreditCardExId = new Property(6, Long.class, "creditCardExId", false, "CREDIT_CARD_EX_ID");
        public final static Property TdFinancingId = new Property(7, Long.class, "tdFinancingId", false, "TD_FINANCING_ID");
        public final static Property PayPalExId = new Property(8, Long.class, "payPalExId", false, "PAY_PAL_EX_ID");
        public final static Property SamsungPayId = new Property(9, Long.class, "samsungPayId", false, "SAMSUNG_PAY_ID");
        public final static Property PaymentMethod = new Property(10, String.class, "paymentMethod", false, "PAYMENT_METHOD");
        public final static Property CartPaymentid = new Property(11, String.class, "cartPaymentid", false, "CART_PAYMENTID");
        public final static Property Type = new Property(12, String.class, "type", false, "TYPE");
        public final static Property AccountProvider = new Property(13, String.class, "accountProvider", false, "ACCOUNT_PROVIDER");
        public final static Property AccountNumber = new Property(14, String.class, "accountNumber", false, "ACCOUNT_NUMBER");
        public final static Property CreditCardDetailsEncrypted = new Property(15, String.class, "creditCardDetailsEncrypted", false, "CREDIT_CARD_DETAILS_ENCRYPTED");
        /**
         * Ordinal 16 is the last one, so a row has 17 columns and getAllColumns().length is 17.
         * Deep loads depend on that count to find the first joined column.
         */
        public final static Property TotalChargeId = new Property(16, Long.class, "totalChargeId", false, "TOTAL_CHARGE_ID");
    }

    /**
     * Session that attachEntity and the deep-load methods use to reach the other DAOs. It stays
     * null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Lookup query built lazily on the first call of its relation method and then reused. Only its
     * parameter value changes from call to call.
     */
    private Query<CartPaymentEx> shoppingCart2_CartPaymentExQuery;
    private Query<CartPaymentEx> shoppingCartSubmissionPayload_CartPaymentExQuery;

    /**
     * Builds the DAO without a session, so daoSession stays null.
     */
    public CartPaymentExDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session both in the base class and in the local field that the deep loads read.
     */
    public CartPaymentExDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statements begin "CREATE TABLE IF NOT EXISTS ", so running
        // them again on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, "_id INTEGER PRIMARY KEY" aliases the rowid, so a row inserted with a NULL id
        // gets a new rowid. No column is declared NOT NULL, so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CART_PAYMENT_EX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SHOPPING_CART2_ID\" INTEGER," + // 1: shoppingCart2Id
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER," + // 2: shoppingCartSubmissionPayloadId
                "\"BILLING_INFO_ID\" INTEGER," + // 3: billingInfoId
                "\"BILLING_RECORD_ID\" TEXT," + // 4: billingRecordId
                "\"BILLING_RECORD_ACCOUNT_PROVIDER\" TEXT," + // 5: billingRecordAccountProvider
                "\"CREDIT_CARD_EX_ID\" INTEGER," + // 6: creditCardExId
                "\"TD_FINANCING_ID\" INTEGER," + // 7: tdFinancingId
                "\"PAY_PAL_EX_ID\" INTEGER," + // 8: payPalExId
                "\"SAMSUNG_PAY_ID\" INTEGER," + // 9: samsungPayId
                "\"PAYMENT_METHOD\" TEXT," + // 10: paymentMethod
                "\"CART_PAYMENTID\" TEXT," + // 11: cartPaymentid
                "\"TYPE\" TEXT," + // 12: type
                "\"ACCOUNT_PROVIDER\" TEXT," + // 13: accountProvider
                "\"ACCOUNT_NUMBER\" TEXT," + // 14: accountNumber
                "\"CREDIT_CARD_DETAILS_ENCRYPTED\" TEXT," + // 15: creditCardDetailsEncrypted
                "\"TOTAL_CHARGE_ID\" INTEGER);"); // 16: totalChargeId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CART_PAYMENT_EX__id" +
                " ON \"CART_PAYMENT_EX\"" +
                " (\"_id\" ASC);");
        // The same constraint prefix goes on every index, so a rerun with ifNotExists skips
        // indexes that already exist. These foreign-key indexes support the relation lookups and
        // the joins in getSelectDeep.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CART_PAYMENT_EX_SHOPPING_CART2_ID" +
                " ON \"CART_PAYMENT_EX\"" +
                " (\"SHOPPING_CART2_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CART_PAYMENT_EX_SHOPPING_CART_SUBMISSION_PAYLOAD_ID" +
                " ON \"CART_PAYMENT_EX\"" +
                " (\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CART_PAYMENT_EX_BILLING_INFO_ID" +
                " ON \"CART_PAYMENT_EX\"" +
                " (\"BILLING_INFO_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CART_PAYMENT_EX_CREDIT_CARD_EX_ID" +
                " ON \"CART_PAYMENT_EX\"" +
                " (\"CREDIT_CARD_EX_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CART_PAYMENT_EX_TD_FINANCING_ID" +
                " ON \"CART_PAYMENT_EX\"" +
                " (\"TD_FINANCING_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CART_PAYMENT_EX_PAY_PAL_EX_ID" +
                " ON \"CART_PAYMENT_EX\"" +
                " (\"PAY_PAL_EX_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CART_PAYMENT_EX_SAMSUNG_PAY_ID" +
                " ON \"CART_PAYMENT_EX\"" +
                " (\"SAMSUNG_PAY_ID\" ASC);");
        // The TOTAL_CHARGE_ID index is the last of nine; each one sorts its column ascending.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CART_PAYMENT_EX_TOTAL_CHARGE_ID" +
                " ON \"CART_PAYMENT_EX\"" +
                " (\"TOTAL_CHARGE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "CART_PAYMENT_EX", which makes no
        // error when the table is absent. Indexes on a table are dropped with it in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_PAYMENT_EX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartPaymentEx entity) {
        // Bindings are cleared first because the same statement is reused across entities. A null
        // field is simply left unbound, and an unbound SQLite parameter is NULL, so no stale value
        // from the previous entity can leak in.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Index 1 is the key. When the id is null it stays NULL, and SQLite then assigns a
            // rowid on insert.
            stmt.bindLong(1, id);
        }
 
        Long shoppingCart2Id = entity.getShoppingCart2Id();
        if (shoppingCart2Id != null) {
            stmt.bindLong(2, shoppingCart2Id);
        }
 
        Long shoppingCartSubmissionPayloadId = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId != null) {
            stmt.bindLong(3, shoppingCartSubmissionPayloadId);
        }
 
        Long billingInfoId = entity.getBillingInfoId();
        if (billingInfoId != null) {
            stmt.bindLong(4, billingInfoId);
        }
 
        // From index 5 on, string fields are bound with bindString. Index 5 is billingRecordId
        // (ordinal 4).
        String billingRecordId = entity.getBillingRecordId();
        if (billingRecordId != null) {
            stmt.bindString(5, billingRecordId);
        }
 
        String billingRecordAccountProvider = entity.getBillingRecordAccountProvider();
        if (billingRecordAccountProvider != null) {
            stmt.bindString(6, billingRecordAccountProvider);
        }
 
        Long creditCardExId = entity.getCreditCardExId();
        if (creditCardExId != null) {
            stmt.bindLong(7, creditCardExId);
        }
 
        Long tdFinancingId = entity.getTdFinancingId();
        if (tdFinancingId != null) {
            stmt.bindLong(8, tdFinancingId);
        }
 
        Long payPalExId = entity.getPayPalExId();
        if (payPalExId != null) {
            stmt.bindLong(9, payPalExId);
        }
 
        Long samsungPayId = entity.getSamsungPayId();
        if (samsungPayId != null) {
            stmt.bindLong(10, samsungPayId);
        }
 
        String paymentMethod = entity.getPaymentMethod();
        if (paymentMethod != null) {
            stmt.bindString(11, paymentMethod);
        }
 
        String cartPaymentid = entity.getCartPaymentid();
        if (cartPaymentid != null) {
            stmt.bindString(12, cartPaymentid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
 
        String accountProvider = entity.getAccountProvider();
        if (accountProvider != null) {
            stmt.bindString(14, accountProvider);
        }
 
        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) {
            stmt.bindString(15, accountNumber);
        }
 
        String creditCardDetailsEncrypted = entity.getCreditCardDetailsEncrypted();
        if (creditCardDetailsEncrypted != null) {
            // Index 16 holds the string as given; no transformation is applied here.
            stmt.bindString(16, creditCardDetailsEncrypted);
        }
 
        Long totalChargeId = entity.getTotalChargeId();
        if (totalChargeId != null) {
            // Index 17 is the last placeholder and matches the 17 columns of the table.
            stmt.bindLong(17, totalChargeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CartPaymentEx entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
        // overloads must keep identical index-to-field pairs.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long shoppingCart2Id = entity.getShoppingCart2Id();
        if (shoppingCart2Id != null) {
            stmt.bindLong(2, shoppingCart2Id);
        }
 
        Long shoppingCartSubmissionPayloadId = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId != null) {
            stmt.bindLong(3, shoppingCartSubmissionPayloadId);
        }
 
        Long billingInfoId = entity.getBillingInfoId();
        if (billingInfoId != null) {
            stmt.bindLong(4, billingInfoId);
        }
 
        String billingRecordId = entity.getBillingRecordId();
        if (billingRecordId != null) {
            stmt.bindString(5, billingRecordId);
        }
 
        String billingRecordAccountProvider = entity.getBillingRecordAccountProvider();
        if (billingRecordAccountProvider != null) {
            stmt.bindString(6, billingRecordAccountProvider);
        }
 
        Long creditCardExId = entity.getCreditCardExId();
        if (creditCardExId != null) {
            stmt.bindLong(7, creditCardExId);
        }
 
        Long tdFinancingId = entity.getTdFinancingId();
        if (tdFinancingId != null) {
            stmt.bindLong(8, tdFinancingId);
        }
 
        Long payPalExId = entity.getPayPalExId();
        if (payPalExId != null) {
            stmt.bindLong(9, payPalExId);
        }
 
        Long samsungPayId = entity.getSamsungPayId();
        if (samsungPayId != null) {
            stmt.bindLong(10, samsungPayId);
        }
 
        String paymentMethod = entity.getPaymentMethod();
        if (paymentMethod != null) {
            stmt.bindString(11, paymentMethod);
        }
 
        String cartPaymentid = entity.getCartPaymentid();
        if (cartPaymentid != null) {
            stmt.bindString(12, cartPaymentid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
 
        String accountProvider = entity.getAccountProvider();
        if (accountProvider != null) {
            stmt.bindString(14, accountProvider);
        }
 
        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) {
            stmt.bindString(15, accountNumber);
        }
 
        String creditCardDetailsEncrypted = entity.getCreditCardDetailsEncrypted();
        if (creditCardDetailsEncrypted != null) {
            stmt.bindString(16, creditCardDetailsEncrypted);
        }
 
        Long totalChargeId = entity.getTotalChargeId();
        if (totalChargeId != null) {
            stmt.bindLong(17, totalChargeId);
        }
    }

    @Override
    protected final void attachEntity(CartPaymentEx entity) {
        super.attachEntity(entity);
        // After the base attach, the entity receives the session so it can reach the other DAOs.
        // This is why a DAO built without a session hands entities a null session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at column offset+0. When that column is NULL the key is null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CartPaymentEx readEntity(Cursor cursor, int offset) {
        // Arguments go in column order, offset+0 to offset+16. Each column is checked with isNull
        // first, so a NULL cell becomes a null field instead of a primitive default.
        CartPaymentEx entity = new CartPaymentEx( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // shoppingCart2Id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // shoppingCartSubmissionPayloadId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // billingInfoId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // billingRecordId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // billingRecordAccountProvider
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // creditCardExId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // tdFinancingId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // payPalExId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // samsungPayId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // paymentMethod
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cartPaymentid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // accountProvider
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // accountNumber
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // creditCardDetailsEncrypted
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // totalChargeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CartPaymentEx entity, int offset) {
        // Refreshes an existing instance in place from the same 17 columns. Each column's null
        // check works the same way as in the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShoppingCart2Id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBillingInfoId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setBillingRecordId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBillingRecordAccountProvider(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreditCardExId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTdFinancingId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPayPalExId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setSamsungPayId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setPaymentMethod(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCartPaymentid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAccountProvider(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAccountNumber(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreditCardDetailsEncrypted(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTotalChargeId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CartPaymentEx entity, long rowId) {
        // The insert's rowid becomes the entity id. For example, inserting an entity with a null
        // id that SQLite stores at rowid 42 leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CartPaymentEx entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartPaymentEx entity) {
        // Unlike getKey, this reads the entity without a null check, so the caller must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO run updates and refreshes for this entity type.
        return true;
    }
    
    /** Internal query to resolve the "cartPaymentEx" to-many relationship of ShoppingCart2. */
    public List<CartPaymentEx> _queryShoppingCart2_CartPaymentEx(Long shoppingCart2Id) {
        // Locking covers only the lazy build, so concurrent first calls cannot both build the
        // query. Later calls still take the lock briefly, but the query is not rebuilt.
        synchronized (this) {
            if (shoppingCart2_CartPaymentExQuery == null) {
                QueryBuilder<CartPaymentEx> queryBuilder = queryBuilder();
                // eq(null) only creates the "SHOPPING_CART2_ID = ?" placeholder. The real value is
                // set per call through parameter index 0.
                queryBuilder.where(Properties.ShoppingCart2Id.eq(null));
                shoppingCart2_CartPaymentExQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread instance of the shared query. setParameter below
        // therefore cannot change the value another thread is using.
        Query<CartPaymentEx> query = shoppingCart2_CartPaymentExQuery.forCurrentThread();
        query.setParameter(0, shoppingCart2Id);
        // Returns every row whose SHOPPING_CART2_ID equals the given id, or an empty list when
        // none match.
        return query.list();
    }

    /** Internal query to resolve the "cartPaymentEx" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<CartPaymentEx> _queryShoppingCartSubmissionPayload_CartPaymentEx(Long shoppingCartSubmissionPayloadId) {
        // Same lazy, locked build as the other relation lookup, but filtering on
        // SHOPPING_CART_SUBMISSION_PAYLOAD_ID.
        synchronized (this) {
            if (shoppingCartSubmissionPayload_CartPaymentExQuery == null) {
                QueryBuilder<CartPaymentEx> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_CartPaymentExQuery = queryBuilder.build();
            }
        }
        // A thread-local copy is taken again, so parameter index 0 can be set without affecting
        // other threads.
        Query<CartPaymentEx> query = shoppingCartSubmissionPayload_CartPaymentExQuery.forCurrentThread();
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        return query.list();
    }

    public CartPaymentEx loadDeep(Long key) {
        // Deep loading by key needs exactly one primary-key column. A null key returns null
        // without querying.
        assertSinglePk();
        if (key == null) {
            return null;
        }
    
        StringBuilder builder = new StringBuilder(getSelectDeep());
        // getSelectDeep ends with a space, so the WHERE clause joins cleanly. appendColumnsEqValue
        // adds the key equality on alias T with a ? placeholder.
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string selection argument that fills that single placeholder.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // With no rows the result is null. With more than one row an IllegalStateException
            // reports the count; for example, two matches give "count was 2".
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because only this one row is read, so loadCurrent handles the
            // identity-scope locking itself.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new CartPaymentEx objects. */
    public List<CartPaymentEx> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the cursor's row count up front. An empty cursor skips the loop and
        // returns an empty list.
        int count = cursor.getCount();
        List<CartPaymentEx> list = new ArrayList<CartPaymentEx>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and made room for count
            // entries. For that reason, each loadCurrentDeep call below passes lock=false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The scope is unlocked in finally, so a failure while reading a row does not
                // leave it locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected CartPaymentEx loadCurrentDeep(Cursor cursor, boolean lock) {
        // The main entity is read from offset 0. The offset then moves past its own columns, 17
        // here, to the first joined column.
        CartPaymentEx entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // Each related entity is read at the current offset, and the offset then grows by that
        // DAO's column count. The order must match getSelectDeep's T0 to T5 order; for example, if
        // BillingInfo had 5 columns, the CreditCardEx columns would start at 17+5=22.
        BillingInfo billingInfo = loadCurrentOther(daoSession.getBillingInfoDao(), cursor, offset);
        entity.setBillingInfo(billingInfo);
        offset += daoSession.getBillingInfoDao().getAllColumns().length;

        CreditCardEx creditCardEx = loadCurrentOther(daoSession.getCreditCardExDao(), cursor, offset);
        entity.setCreditCardEx(creditCardEx);
        offset += daoSession.getCreditCardExDao().getAllColumns().length;

        CartTdFinancing tdFinancing = loadCurrentOther(daoSession.getCartTdFinancingDao(), cursor, offset);
        entity.setTdFinancing(tdFinancing);
        offset += daoSession.getCartTdFinancingDao().getAllColumns().length;

        CartPayPalEx payPalEx = loadCurrentOther(daoSession.getCartPayPalExDao(), cursor, offset);
        entity.setPayPalEx(payPalEx);
        offset += daoSession.getCartPayPalExDao().getAllColumns().length;

        SamsungPayPayload samsungPayPayload = loadCurrentOther(daoSession.getSamsungPayPayloadDao(), cursor, offset);
        entity.setSamsungPayPayload(samsungPayPayload);
        offset += daoSession.getSamsungPayPayloadDao().getAllColumns().length;

        // The last joined table needs no further offset step. Any entity whose LEFT JOIN found no
        // match has a NULL key there, and greenDAO then yields null for it.
        TotalCharge totalCharge = loadCurrentOther(daoSession.getTotalChargeDao(), cursor, offset);
        entity.setTotalCharge(totalCharge);

        return entity;    
    }
     
    /**
     * The cursor is closed even when reading throws. The caller gets only the list back.
     */
    protected List<CartPaymentEx> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    
    /**
     * where is appended directly after the prefix, which ends with a space. It must use alias T
     * for this table and T0 to T5 for the joined ones. Each selectionArg fills a ? in where, in
     * order.
     */
    public List<CartPaymentEx> queryDeep(String where, String... selectionArg) {
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

    protected String getSelectDeep() {
        // The prefix is built once and cached. It depends on the column lists of seven DAOs, so it
        // must be rebuilt if any of those schemas changes.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The columns are listed in the same alias order that loadCurrentDeep reads them, so
            // the offsets it computes stay correct.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getBillingInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getCreditCardExDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getCartTdFinancingDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getCartPayPalExDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getSamsungPayPayloadDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getTotalChargeDao().getAllColumns());
            builder.append(" FROM CART_PAYMENT_EX T");
            // LEFT JOIN keeps payment rows whose link is NULL or points at a missing row. Those
            // joined columns then come back as NULL.
            builder.append(" LEFT JOIN BILLING_INFO T0 ON T.\"BILLING_INFO_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN CREDIT_CARD_EX T1 ON T.\"CREDIT_CARD_EX_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN CART_TD_FINANCING T2 ON T.\"TD_FINANCING_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN CART_PAY_PAL_EX T3 ON T.\"PAY_PAL_EX_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN SAMSUNG_PAY_PAYLOAD T4 ON T.\"SAMSUNG_PAY_ID\"=T4.\"_id\"");
            builder.append(" LEFT JOIN TOTAL_CHARGE T5 ON T.\"TOTAL_CHARGE_ID\"=T5.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append their WHERE text straight
            // after the last JOIN.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

}
