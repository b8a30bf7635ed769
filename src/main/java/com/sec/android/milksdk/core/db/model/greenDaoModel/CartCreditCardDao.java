/*
 * Maps CartCreditCard objects to the CART_CREDIT_CARD SQLite table through greenDAO. createTable
 * and dropTable manage the schema. Both bindValues overloads write the five fields into parameters
 * 1 to 5, and readKey and the readEntity methods read them back from cursor columns counted from
 * an offset. Month and year are Integer fields held in INTEGER columns: they are bound as long and
 * read back with getInt. The Properties indexes, the CREATE TABLE order and the bind and read
 * positions must all agree.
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
 * DAO for table "CART_CREDIT_CARD" (greenDAO, generated form).
 */
public class CartCreditCardDao extends AbstractDao<CartCreditCard, Long> {

    public static final String TABLENAME = "CART_CREDIT_CARD";

    /**
     * Properties of entity CartCreditCard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key; it maps to _id at column 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CartCreditCardCardNumber = new Property(1, String.class, "cartCreditCardCardNumber", false, "CART_CREDIT_CARD_CARD_NUMBER");
        public final static Property CartCreditCardCardType = new Property(2, String.class, "cartCreditCardCardType", false, "CART_CREDIT_CARD_CARD_TYPE");
        public final static Property CartCreditCardExpirationMonth = new Property(3, Integer.class, "cartCreditCardExpirationMonth", false, "CART_CREDIT_CARD_EXPIRATION_MONTH");
        public final static Property CartCreditCardExpirationYear = new Property(4, Integer.class, "cartCreditCardExpirationYear", false, "CART_CREDIT_CARD_EXPIRATION_YEAR");
    }

    /**
     * Handed to each attached entity; null with the one-argument constructor, leaving attached
     * entities unable to delete, refresh or update themselves.
     */
    private DaoSession daoSession;


    public CartCreditCardDao(DaoConfig config) {
        super(config);
    }

    public CartCreditCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY lets SQLite assign the key when the bound id is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CART_CREDIT_CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CART_CREDIT_CARD_CARD_NUMBER\" TEXT," + // 1: cartCreditCardCardNumber
                "\"CART_CREDIT_CARD_CARD_TYPE\" TEXT," + // 2: cartCreditCardCardType
                "\"CART_CREDIT_CARD_EXPIRATION_MONTH\" INTEGER," + // 3: cartCreditCardExpirationMonth
                "\"CART_CREDIT_CARD_EXPIRATION_YEAR\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_CREDIT_CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartCreditCard entity) {
        // Clearing is needed because null fields are skipped below; without it a reused statement
        // would keep the previous card's value in that slot.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves parameter 1 NULL, so SQLite picks the key on insert.
            stmt.bindLong(1, id_);
        }

        String cartCreditCardCardNumber_ = entity.getCartCreditCardCardNumber();
        if (cartCreditCardCardNumber_ != null) {
            stmt.bindString(2, cartCreditCardCardNumber_);
        }

        String cartCreditCardCardType_ = entity.getCartCreditCardCardType();
        if (cartCreditCardCardType_ != null) {
            stmt.bindString(3, cartCreditCardCardType_);
        }

        Integer cartCreditCardExpirationMonth_ = entity.getCartCreditCardExpirationMonth();
        if (cartCreditCardExpirationMonth_ != null) {
            // The Integer is widened to long for binding; e.g. month 9 is stored as INTEGER 9.
            stmt.bindLong(4, cartCreditCardExpirationMonth_);
        }

        Integer cartCreditCardExpirationYear_ = entity.getCartCreditCardExpirationYear();
        if (cartCreditCardExpirationYear_ != null) {
            stmt.bindLong(5, cartCreditCardExpirationYear_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CartCreditCard entity) {
        // Same bindings as the DatabaseStatement overload, but for the raw Android statement type;
        // both must change together when a column changes.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String cartCreditCardCardNumber_ = entity.getCartCreditCardCardNumber();
        if (cartCreditCardCardNumber_ != null) {
            stmt.bindString(2, cartCreditCardCardNumber_);
        }

        String cartCreditCardCardType_ = entity.getCartCreditCardCardType();
        if (cartCreditCardCardType_ != null) {
            stmt.bindString(3, cartCreditCardCardType_);
        }

        Integer cartCreditCardExpirationMonth_ = entity.getCartCreditCardExpirationMonth();
        if (cartCreditCardExpirationMonth_ != null) {
            stmt.bindLong(4, cartCreditCardExpirationMonth_);
        }

        Integer cartCreditCardExpirationYear_ = entity.getCartCreditCardExpirationYear();
        if (cartCreditCardExpirationYear_ != null) {
            stmt.bindLong(5, cartCreditCardExpirationYear_);
        }
    }

    @Override
    protected final void attachEntity(CartCreditCard entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session after the base-class attach, so its own delete,
        // refresh and update can reach this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds _id; a nonzero offset reads a row whose columns start later in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CartCreditCard readEntity(Cursor cursor, int offset) {
        // Month and year are read with getInt to match the Integer fields, and each isNull check
        // keeps a NULL column as null instead of 0.
        CartCreditCard entity = new CartCreditCard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cartCreditCardCardNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cartCreditCardCardType
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // cartCreditCardExpirationMonth
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // cartCreditCardExpirationYear
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CartCreditCard entity, int offset) {
        // Overwrites every field of an existing instance, including fields whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartCreditCardCardNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCartCreditCardCardType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCartCreditCardExpirationMonth(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCartCreditCardExpirationYear(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CartCreditCard entity, long rowId) {
        // Copies the SQLite row id into the entity after insert; e.g. rowid 4 leaves the entity
        // with id 4.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CartCreditCard entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartCreditCard entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that existing instances may have their fields overwritten, as the in-place
        // readEntity does.
        return true;
    }

}
