/*
 * Maps CartPayPalEx objects to and from the SQLite table CART_PAY_PAL_EX through greenDAO's
 * AbstractDao, keyed by a Long stored in _id. The static createTable and dropTable manage the
 * schema, and the nested Properties give each of the eight columns a position. The DAO methods use
 * that position both ways: bindValues writes fields into statement parameters, while readEntity
 * and readKey read them back from cursor columns. After an insert, updateKeyAfterInsert copies the
 * new row id into the entity, and attachEntity passes this DAO's session to each entity greenDAO
 * attaches.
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
 * DAO for table "CART_PAY_PAL_EX" (greenDAO, generated form).
 */
public class CartPayPalExDao extends AbstractDao<CartPayPalEx, Long> {

    public static final String TABLENAME = "CART_PAY_PAL_EX";

    /**
     * Properties of entity CartPayPalEx.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column's ordinal, Java type, field name, primary-key flag and
         * column name. The ordinal must equal the column's position in createTable and the offset
         * used in readEntity, and bindValues uses ordinal plus one because statement parameters
         * start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CartPayPalCancelUrl = new Property(1, String.class, "cartPayPalCancelUrl", false, "CART_PAY_PAL_CANCEL_URL");
        public final static Property CartPayPalPayPalStatus = new Property(2, String.class, "cartPayPalPayPalStatus", false, "CART_PAY_PAL_PAY_PAL_STATUS");
        public final static Property CartPayPalRedirectUrl = new Property(3, String.class, "cartPayPalRedirectUrl", false, "CART_PAY_PAL_REDIRECT_URL");
        public final static Property CartPayPalReturnUrl = new Property(4, String.class, "cartPayPalReturnUrl", false, "CART_PAY_PAL_RETURN_URL");
        public final static Property CartPayPalType = new Property(5, String.class, "cartPayPalType", false, "CART_PAY_PAL_TYPE");
        public final static Property ExternalPaymentReferenceId = new Property(6, String.class, "externalPaymentReferenceId", false, "EXTERNAL_PAYMENT_REFERENCE_ID");
        /**
         * Stored as a plain INTEGER with no foreign-key constraint in this table, so nothing here
         * checks that a row with that id exists.
         */
        public final static Property ShoppingCartHashesId = new Property(7, Long.class, "shoppingCartHashesId", false, "SHOPPING_CART_HASHES_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity passes this value on
     * to each entity unchanged.
     */
    private DaoSession daoSession;


    public CartPayPalExDao(DaoConfig config) {
        super(config);
    }

    public CartPayPalExDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false, SQLite raises an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which in SQLite is an alias for the rowid, so inserting with
        // a null id lets SQLite choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"CART_PAY_PAL_EX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CART_PAY_PAL_CANCEL_URL\" TEXT," + // 1: cartPayPalCancelUrl
                "\"CART_PAY_PAL_PAY_PAL_STATUS\" TEXT," + // 2: cartPayPalPayPalStatus
                "\"CART_PAY_PAL_REDIRECT_URL\" TEXT," + // 3: cartPayPalRedirectUrl
                "\"CART_PAY_PAL_RETURN_URL\" TEXT," + // 4: cartPayPalReturnUrl
                "\"CART_PAY_PAL_TYPE\" TEXT," + // 5: cartPayPalType
                "\"EXTERNAL_PAYMENT_REFERENCE_ID\" TEXT," + // 6: externalPaymentReferenceId
                "\"SHOPPING_CART_HASHES_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_PAY_PAL_EX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartPayPalEx entity) {
        // The statement is reused across entities, so clearing first matters: a parameter left
        // unbound after this call is NULL, which stores a null field as SQL NULL rather than the
        // previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next rowid, which
            // updateKeyAfterInsert then writes back into the entity.
            stmt.bindLong(1, id_);
        }

        String cartPayPalCancelUrl_ = entity.getCartPayPalCancelUrl();
        if (cartPayPalCancelUrl_ != null) {
            stmt.bindString(2, cartPayPalCancelUrl_);
        }

        String cartPayPalPayPalStatus_ = entity.getCartPayPalPayPalStatus();
        if (cartPayPalPayPalStatus_ != null) {
            stmt.bindString(3, cartPayPalPayPalStatus_);
        }

        String cartPayPalRedirectUrl_ = entity.getCartPayPalRedirectUrl();
        if (cartPayPalRedirectUrl_ != null) {
            stmt.bindString(4, cartPayPalRedirectUrl_);
        }

        String cartPayPalReturnUrl_ = entity.getCartPayPalReturnUrl();
        if (cartPayPalReturnUrl_ != null) {
            stmt.bindString(5, cartPayPalReturnUrl_);
        }

        String cartPayPalType_ = entity.getCartPayPalType();
        if (cartPayPalType_ != null) {
            stmt.bindString(6, cartPayPalType_);
        }

        String externalPaymentReferenceId_ = entity.getExternalPaymentReferenceId();
        if (externalPaymentReferenceId_ != null) {
            stmt.bindString(7, externalPaymentReferenceId_);
        }

        Long shoppingCartHashesId_ = entity.getShoppingCartHashesId();
        if (shoppingCartHashesId_ != null) {
            stmt.bindLong(8, shoppingCartHashesId_);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement. The two must
     * stay identical in index order and null handling, or the two statement paths would store
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CartPayPalEx entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String cartPayPalCancelUrl_ = entity.getCartPayPalCancelUrl();
        if (cartPayPalCancelUrl_ != null) {
            stmt.bindString(2, cartPayPalCancelUrl_);
        }

        String cartPayPalPayPalStatus_ = entity.getCartPayPalPayPalStatus();
        if (cartPayPalPayPalStatus_ != null) {
            stmt.bindString(3, cartPayPalPayPalStatus_);
        }

        String cartPayPalRedirectUrl_ = entity.getCartPayPalRedirectUrl();
        if (cartPayPalRedirectUrl_ != null) {
            stmt.bindString(4, cartPayPalRedirectUrl_);
        }

        String cartPayPalReturnUrl_ = entity.getCartPayPalReturnUrl();
        if (cartPayPalReturnUrl_ != null) {
            stmt.bindString(5, cartPayPalReturnUrl_);
        }

        String cartPayPalType_ = entity.getCartPayPalType();
        if (cartPayPalType_ != null) {
            stmt.bindString(6, cartPayPalType_);
        }

        String externalPaymentReferenceId_ = entity.getExternalPaymentReferenceId();
        if (externalPaymentReferenceId_ != null) {
            stmt.bindString(7, externalPaymentReferenceId_);
        }

        Long shoppingCartHashesId_ = entity.getShoppingCartHashesId();
        if (shoppingCartHashesId_ != null) {
            stmt.bindLong(8, shoppingCartHashesId_);
        }
    }

    @Override
    protected final void attachEntity(CartPayPalEx entity) {
        super.attachEntity(entity);
        // Hands the session to the entity after the base class has attached it; with a DAO built
        // by the one-argument constructor the value passed is null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key at the entity's first column, and the isNull check maps a
        // NULL column to null instead of reading a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CartPayPalEx readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so table column k
        // is read at offset + k; with offset 0, for example, shoppingCartHashesId comes from
        // column 7. Every column goes through isNull, so NULL stays null in the Long and String
        // fields.
        CartPayPalEx entity = new CartPayPalEx( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cartPayPalCancelUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cartPayPalPayPalStatus
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cartPayPalRedirectUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cartPayPalReturnUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cartPayPalType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // externalPaymentReferenceId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // shoppingCartHashesId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CartPayPalEx entity, int offset) {
        // Overwrites every field of an existing instance from the row through its setters, using
        // the same offsets as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartPayPalCancelUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCartPayPalPayPalStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCartPayPalRedirectUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCartPayPalReturnUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCartPayPalType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExternalPaymentReferenceId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShoppingCartHashesId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(CartPayPalEx entity, long rowId) {
        // rowId is the id SQLite reported for the inserted row; because _id aliases the rowid, it
        // equals the stored key, so the entity now holds its real id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CartPayPalEx entity) {
        // A null entity yields null instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartPayPalEx entity) {
        // An entity whose id is still null counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling greenDAO that existing instances of this entity may be updated in
        // place.
        return true;
    }

}
