/*
 * Maps CreditCardEx entities to and from the seven-column CREDIT_CARD_EX table for greenDAO's
 * AbstractDao. It creates and drops the table, binds each entity field into insert and update
 * statements and rebuilds entities from cursor rows. After an insert it writes the SQLite row id
 * back into the entity. Seven positions are shared by the Properties ordinals, the CREATE TABLE
 * column order, the bind indexes and the cursor offsets, so adding or moving a column means
 * changing every one of them together. Each entity this DAO attaches receives the session from the
 * two-argument constructor through attachEntity.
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
 * DAO for table "CREDIT_CARD_EX" (greenDAO, generated form).
 */
public class CreditCardExDao extends AbstractDao<CreditCardEx, Long> {

    public static final String TABLENAME = "CREDIT_CARD_EX";

    /**
     * Properties of entity CreditCardEx.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key _id. Ordinal n is read from cursor offset n and bound at statement
         * index n+1, so NickName at ordinal 6 is bound at 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CartCreditCardCardNumber = new Property(1, String.class, "cartCreditCardCardNumber", false, "CART_CREDIT_CARD_CARD_NUMBER");
        public final static Property CartCreditCardCardType = new Property(2, String.class, "cartCreditCardCardType", false, "CART_CREDIT_CARD_CARD_TYPE");
        public final static Property CartCreditCardExpirationMonth = new Property(3, Integer.class, "cartCreditCardExpirationMonth", false, "CART_CREDIT_CARD_EXPIRATION_MONTH");
        public final static Property CartCreditCardExpirationYear = new Property(4, Integer.class, "cartCreditCardExpirationYear", false, "CART_CREDIT_CARD_EXPIRATION_YEAR");
        public final static Property IsSaved = new Property(5, Boolean.class, "isSaved", false, "IS_SAVED");
        public final static Property NickName = new Property(6, String.class, "nickName", false, "NICK_NAME");
    }

    /**
     * Null when the one-argument constructor is used; attached entities then stay detached for
     * delete, refresh and update.
     */
    private DaoSession daoSession;


    public CreditCardExDao(DaoConfig config) {
        super(config);
    }

    public CreditCardExDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "CREDIT_CARD_EX", so
        // running it against an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid, so an insert that binds no id is given
        // one; the Boolean IS_SAVED is an INTEGER column.
        db.execSQL("CREATE TABLE " + constraint + "\"CREDIT_CARD_EX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CART_CREDIT_CARD_CARD_NUMBER\" TEXT," + // 1: cartCreditCardCardNumber
                "\"CART_CREDIT_CARD_CARD_TYPE\" TEXT," + // 2: cartCreditCardCardType
                "\"CART_CREDIT_CARD_EXPIRATION_MONTH\" INTEGER," + // 3: cartCreditCardExpirationMonth
                "\"CART_CREDIT_CARD_EXPIRATION_YEAR\" INTEGER," + // 4: cartCreditCardExpirationYear
                "\"IS_SAVED\" INTEGER," + // 5: isSaved
                "\"NICK_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CREDIT_CARD_EX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CreditCardEx entity) {
        // A null field is skipped rather than bound. Without the clear, a reused statement would
        // keep the previous entity's value in that slot instead of NULL.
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
            // Integer month and year widen to long for binding.
            stmt.bindLong(4, cartCreditCardExpirationMonth_);
        }

        Integer cartCreditCardExpirationYear_ = entity.getCartCreditCardExpirationYear();
        if (cartCreditCardExpirationYear_ != null) {
            stmt.bindLong(5, cartCreditCardExpirationYear_);
        }

        Boolean isSaved_ = entity.getIsSaved();
        if (isSaved_ != null) {
            // True is written as 1 and false as 0.
            stmt.bindLong(6, isSaved_ ? 1L : 0L);
        }

        String nickName_ = entity.getNickName();
        if (nickName_ != null) {
            stmt.bindString(7, nickName_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CreditCardEx entity) {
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

        Boolean isSaved_ = entity.getIsSaved();
        if (isSaved_ != null) {
            stmt.bindLong(6, isSaved_ ? 1L : 0L);
        }

        String nickName_ = entity.getNickName();
        if (nickName_ != null) {
            stmt.bindString(7, nickName_);
        }
    }

    @Override
    protected final void attachEntity(CreditCardEx entity) {
        // The base class registers the entity first; then the entity gets the session that its
        // delete, refresh and update need.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CreditCardEx readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the row, and each SQL NULL becomes a
        // Java null. IS_SAVED is read with getShort, so any nonzero value, such as 2, reads as
        // true.
        CreditCardEx entity = new CreditCardEx( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cartCreditCardCardNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cartCreditCardCardType
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // cartCreditCardExpirationMonth
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // cartCreditCardExpirationYear
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isSaved
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // nickName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CreditCardEx entity, int offset) {
        // Overwrites all seven fields of a given instance in place, with the same null and Boolean
        // rules as the constructing reader.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartCreditCardCardNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCartCreditCardCardType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCartCreditCardExpirationMonth(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCartCreditCardExpirationYear(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIsSaved(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setNickName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(CreditCardEx entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so an entity inserted with a null id
        // comes back keyed and can then be updated or deleted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CreditCardEx entity) {
        // Tolerates a null entity by returning null, unlike hasKey, which calls getId on its
        // argument directly.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CreditCardEx entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that entities of this type may be updated in place.
        return true;
    }

}
