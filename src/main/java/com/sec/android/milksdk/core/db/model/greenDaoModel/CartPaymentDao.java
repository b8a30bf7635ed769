/*
 * Maps CartPayment objects to and from the SQLite table CART_PAYMENT through greenDAO's
 * AbstractDao, keyed by a Long in _id. createTable and dropTable manage the schema, and Properties
 * gives each of the twelve columns a position. bindValues writes an entity's fields into statement
 * parameters at position plus one, and the readEntity overloads and readKey read them back at
 * cursor offset plus position. After an insert, updateKeyAfterInsert stores the new row id on the
 * entity. attachEntity gives each attached entity the DaoSession that its lazy relation getters
 * and its delete, refresh and update methods need.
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
 * DAO for table "CART_PAYMENT" (greenDAO, generated form).
 */
public class CartPaymentDao extends AbstractDao<CartPayment, Long> {

    public static final String TABLENAME = "CART_PAYMENT";

    /**
     * Properties of entity CartPayment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 11 must match the column order in createTable, the offsets in readEntity
         * and, plus one, the parameter indices in bindValues, so inserting a column in the middle
         * means shifting all three.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * BILLING_INFO_ID, CART_CREDIT_CARD_ID, CART_PAY_PAL_ID, CART_TD_FINANCING_ID and
         * SAMSUNG_PAY_PAYLOAD_ID hold the keys that CartPayment's relation getters load by.
         */
        public final static Property BillingInfoId = new Property(1, Long.class, "billingInfoId", false, "BILLING_INFO_ID");
        public final static Property CartCreditCardId = new Property(2, Long.class, "cartCreditCardId", false, "CART_CREDIT_CARD_ID");
        public final static Property CartPayPalId = new Property(3, Long.class, "cartPayPalId", false, "CART_PAY_PAL_ID");
        public final static Property CartPaymentBillingRecordId = new Property(4, String.class, "cartPaymentBillingRecordId", false, "CART_PAYMENT_BILLING_RECORD_ID");
        /**
         * A separate column from CART_PAY_PAL_ID; the relation getter in CartPayment does not read
         * it.
         */
        public final static Property CartPaymentCartPayPalID = new Property(5, Long.class, "cartPaymentCartPayPalID", false, "CART_PAYMENT_CART_PAY_PAL_ID");
        public final static Property CartPaymentCreditCardId = new Property(6, Long.class, "cartPaymentCreditCardId", false, "CART_PAYMENT_CREDIT_CARD_ID");
        public final static Property CartPaymentPaymentMethod = new Property(7, String.class, "cartPaymentPaymentMethod", false, "CART_PAYMENT_PAYMENT_METHOD");
        public final static Property CartPaymentSamsungPayPayload = new Property(8, String.class, "cartPaymentSamsungPayPayload", false, "CART_PAYMENT_SAMSUNG_PAY_PAYLOAD");
        public final static Property CartPaymentTdFinancingId = new Property(9, Long.class, "cartPaymentTdFinancingId", false, "CART_PAYMENT_TD_FINANCING_ID");
        public final static Property CartTdFinancingId = new Property(10, Long.class, "cartTdFinancingId", false, "CART_TD_FINANCING_ID");
        public final static Property SamsungPayPayloadId = new Property(11, Long.class, "samsungPayPayloadId", false, "SAMSUNG_PAY_PAYLOAD_ID");
    }

    /**
     * Null when the one-argument constructor is used. In that case attachEntity leaves entities
     * detached, and their relation getters throw DaoException on a cache miss.
     */
    private DaoSession daoSession;


    public CartPaymentDao(DaoConfig config) {
        super(config);
    }

    public CartPaymentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, which does nothing when the table
        // exists; false makes SQLite raise an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key columns are plain INTEGER with no foreign-key constraints, so a row may point at
        // an id that has no matching record, and the related getter then returns whatever the
        // other DAO loads for that key.
        db.execSQL("CREATE TABLE " + constraint + "\"CART_PAYMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"BILLING_INFO_ID\" INTEGER," + // 1: billingInfoId
                "\"CART_CREDIT_CARD_ID\" INTEGER," + // 2: cartCreditCardId
                "\"CART_PAY_PAL_ID\" INTEGER," + // 3: cartPayPalId
                "\"CART_PAYMENT_BILLING_RECORD_ID\" TEXT," + // 4: cartPaymentBillingRecordId
                "\"CART_PAYMENT_CART_PAY_PAL_ID\" INTEGER," + // 5: cartPaymentCartPayPalID
                "\"CART_PAYMENT_CREDIT_CARD_ID\" INTEGER," + // 6: cartPaymentCreditCardId
                "\"CART_PAYMENT_PAYMENT_METHOD\" TEXT," + // 7: cartPaymentPaymentMethod
                "\"CART_PAYMENT_SAMSUNG_PAY_PAYLOAD\" TEXT," + // 8: cartPaymentSamsungPayPayload
                "\"CART_PAYMENT_TD_FINANCING_ID\" INTEGER," + // 9: cartPaymentTdFinancingId
                "\"CART_TD_FINANCING_ID\" INTEGER," + // 10: cartTdFinancingId
                "\"SAMSUNG_PAY_PAYLOAD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and all its rows; with ifExists false, SQLite raises an error when the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_PAYMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartPayment entity) {
        // Clearing first means any field left null is stored as SQL NULL rather than the value
        // bound for the previous entity on this reused statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves _id NULL, and because _id is INTEGER PRIMARY KEY, SQLite then
            // assigns a new rowid on insert.
            stmt.bindLong(1, id_);
        }

        Long billingInfoId_ = entity.getBillingInfoId();
        if (billingInfoId_ != null) {
            stmt.bindLong(2, billingInfoId_);
        }

        Long cartCreditCardId_ = entity.getCartCreditCardId();
        if (cartCreditCardId_ != null) {
            stmt.bindLong(3, cartCreditCardId_);
        }

        Long cartPayPalId_ = entity.getCartPayPalId();
        if (cartPayPalId_ != null) {
            stmt.bindLong(4, cartPayPalId_);
        }

        String cartPaymentBillingRecordId_ = entity.getCartPaymentBillingRecordId();
        if (cartPaymentBillingRecordId_ != null) {
            stmt.bindString(5, cartPaymentBillingRecordId_);
        }

        Long cartPaymentCartPayPalID_ = entity.getCartPaymentCartPayPalID();
        if (cartPaymentCartPayPalID_ != null) {
            stmt.bindLong(6, cartPaymentCartPayPalID_);
        }

        Long cartPaymentCreditCardId_ = entity.getCartPaymentCreditCardId();
        if (cartPaymentCreditCardId_ != null) {
            stmt.bindLong(7, cartPaymentCreditCardId_);
        }

        String cartPaymentPaymentMethod_ = entity.getCartPaymentPaymentMethod();
        if (cartPaymentPaymentMethod_ != null) {
            stmt.bindString(8, cartPaymentPaymentMethod_);
        }

        String cartPaymentSamsungPayPayload_ = entity.getCartPaymentSamsungPayPayload();
        if (cartPaymentSamsungPayPayload_ != null) {
            stmt.bindString(9, cartPaymentSamsungPayPayload_);
        }

        Long cartPaymentTdFinancingId_ = entity.getCartPaymentTdFinancingId();
        if (cartPaymentTdFinancingId_ != null) {
            stmt.bindLong(10, cartPaymentTdFinancingId_);
        }

        Long cartTdFinancingId_ = entity.getCartTdFinancingId();
        if (cartTdFinancingId_ != null) {
            stmt.bindLong(11, cartTdFinancingId_);
        }

        Long samsungPayPayloadId_ = entity.getSamsungPayPayloadId();
        if (samsungPayPayloadId_ != null) {
            // Parameter 12 is ordinal 11 plus one, the last column in createTable.
            stmt.bindLong(12, samsungPayPayloadId_);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement. Both must bind each
     * field at the same index, or the two statement paths would write values into different
     * columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CartPayment entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long billingInfoId_ = entity.getBillingInfoId();
        if (billingInfoId_ != null) {
            stmt.bindLong(2, billingInfoId_);
        }

        Long cartCreditCardId_ = entity.getCartCreditCardId();
        if (cartCreditCardId_ != null) {
            stmt.bindLong(3, cartCreditCardId_);
        }

        Long cartPayPalId_ = entity.getCartPayPalId();
        if (cartPayPalId_ != null) {
            stmt.bindLong(4, cartPayPalId_);
        }

        String cartPaymentBillingRecordId_ = entity.getCartPaymentBillingRecordId();
        if (cartPaymentBillingRecordId_ != null) {
            stmt.bindString(5, cartPaymentBillingRecordId_);
        }

        Long cartPaymentCartPayPalID_ = entity.getCartPaymentCartPayPalID();
        if (cartPaymentCartPayPalID_ != null) {
            stmt.bindLong(6, cartPaymentCartPayPalID_);
        }

        Long cartPaymentCreditCardId_ = entity.getCartPaymentCreditCardId();
        if (cartPaymentCreditCardId_ != null) {
            stmt.bindLong(7, cartPaymentCreditCardId_);
        }

        String cartPaymentPaymentMethod_ = entity.getCartPaymentPaymentMethod();
        if (cartPaymentPaymentMethod_ != null) {
            stmt.bindString(8, cartPaymentPaymentMethod_);
        }

        String cartPaymentSamsungPayPayload_ = entity.getCartPaymentSamsungPayPayload();
        if (cartPaymentSamsungPayPayload_ != null) {
            stmt.bindString(9, cartPaymentSamsungPayPayload_);
        }

        Long cartPaymentTdFinancingId_ = entity.getCartPaymentTdFinancingId();
        if (cartPaymentTdFinancingId_ != null) {
            stmt.bindLong(10, cartPaymentTdFinancingId_);
        }

        Long cartTdFinancingId_ = entity.getCartTdFinancingId();
        if (cartTdFinancingId_ != null) {
            stmt.bindLong(11, cartTdFinancingId_);
        }

        Long samsungPayPayloadId_ = entity.getSamsungPayPayloadId();
        if (samsungPayPayloadId_ != null) {
            stmt.bindLong(12, samsungPayPayloadId_);
        }
    }

    @Override
    protected final void attachEntity(CartPayment entity) {
        super.attachEntity(entity);
        // Gives the CartPayment its session and myDao. An entity created with new and not yet
        // passed through this DAO has neither, so its relation getters and its delete, refresh and
        // update throw.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key of the entity starting at offset, mapping a NULL column to
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CartPayment readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column, so table column k is read at offset +
        // k; with offset 0, for example, samsungPayPayloadId comes from column 11. Each column
        // goes through isNull, so NULL becomes null instead of a number or string.
        CartPayment entity = new CartPayment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // billingInfoId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // cartCreditCardId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // cartPayPalId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cartPaymentBillingRecordId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // cartPaymentCartPayPalID
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // cartPaymentCreditCardId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cartPaymentPaymentMethod
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cartPaymentSamsungPayPayload
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // cartPaymentTdFinancingId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // cartTdFinancingId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // samsungPayPayloadId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CartPayment entity, int offset) {
        // Fills an existing instance using the same offsets. It sets key fields only through the
        // plain setters, so the resolved keys in CartPayment stay as they were and a changed key
        // triggers a reload in the matching getter.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillingInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCartCreditCardId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCartPayPalId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCartPaymentBillingRecordId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCartPaymentCartPayPalID(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCartPaymentCreditCardId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCartPaymentPaymentMethod(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCartPaymentSamsungPayPayload(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCartPaymentTdFinancingId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCartTdFinancingId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setSamsungPayPayloadId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(CartPayment entity, long rowId) {
        // Writes the rowid SQLite reported for the new row into the entity. Because _id aliases
        // the rowid, this is the stored key; for example, the first insert with a null id into an
        // empty table gets 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CartPayment entity) {
        // A null entity returns null rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartPayment entity) {
        // A null id marks an entity that has not been inserted; the entity itself is dereferenced,
        // so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling greenDAO that existing CartPayment instances may be updated in
        // place.
        return true;
    }

}
