/*
 * Maps PromoCodes entities to the PROMO_CODES SQLite table through greenDAO's AbstractDao. Its
 * five columns keep one order, shared by Properties, createTable, binding and cursor reading. Two
 * cached queries return the codes that belong to a given ShoppingCart2 id or a given submission
 * payload id. Each query is built once under a lock, copied per thread, and given its id as
 * parameter 0. attachEntity gives each loaded or inserted entity this DAO's session, which its
 * active operations need.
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
 * DAO for table "PROMO_CODES" (greenDAO, generated form).
 */
public class PromoCodesDao extends AbstractDao<PromoCodes, Long> {

    public static final String TABLENAME = "PROMO_CODES";

    /**
     * Properties of entity PromoCodes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column ordinal, 0 to 4, must agree with createTable, the bindValues indexes minus 1,
         * and the readEntity offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PromoCodePromoCode = new Property(1, String.class, "promoCodePromoCode", false, "PROMO_CODE_PROMO_CODE");
        public final static Property PromoCodeShoppingCart2Id = new Property(2, Long.class, "promoCodeShoppingCart2Id", false, "PROMO_CODE_SHOPPING_CART2_ID");
        public final static Property PromoCodeShoppingCartSubmissoinPayloadId = new Property(3, Long.class, "promoCodeShoppingCartSubmissoinPayloadId", false, "PROMO_CODE_SHOPPING_CART_SUBMISSOIN_PAYLOAD_ID");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(4, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
    }

    /**
     * Only the two-argument constructor sets this. Otherwise entities are attached with a null
     * session and stay detached.
     */
    private DaoSession daoSession;

    /**
     * One cached query for each to-many relationship, each built on first use of its method and
     * then reused.
     */
    private Query<PromoCodes> shoppingCart2_PromoCodesListQuery;
    private Query<PromoCodes> shoppingCartSubmissionPayload_PromoCodesListQuery;

    public PromoCodesDao(DaoConfig config) {
        super(config);
    }

    public PromoCodesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column 3 and column 4 are separate INTEGER columns. _id INTEGER PRIMARY KEY lets SQLite
        // fill in the key when it is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMO_CODES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PROMO_CODE_PROMO_CODE\" TEXT," + // 1: promoCodePromoCode
                "\"PROMO_CODE_SHOPPING_CART2_ID\" INTEGER," + // 2: promoCodeShoppingCart2Id
                "\"PROMO_CODE_SHOPPING_CART_SUBMISSOIN_PAYLOAD_ID\" INTEGER," + // 3: promoCodeShoppingCartSubmissoinPayloadId
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, this runs DROP TABLE IF EXISTS "PROMO_CODES" and succeeds even when
        // the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMO_CODES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromoCodes entity) {
        // Clears values left from the last row, so a null field is written as SQL NULL instead of
        // an old value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Parameter index is ordinal plus 1: id binds at 1 and the promo code at 2.
            stmt.bindLong(1, id_);
        }

        String promoCodePromoCode_ = entity.getPromoCodePromoCode();
        if (promoCodePromoCode_ != null) {
            stmt.bindString(2, promoCodePromoCode_);
        }

        Long promoCodeShoppingCart2Id_ = entity.getPromoCodeShoppingCart2Id();
        if (promoCodeShoppingCart2Id_ != null) {
            stmt.bindLong(3, promoCodeShoppingCart2Id_);
        }

        Long promoCodeShoppingCartSubmissoinPayloadId_ = entity.getPromoCodeShoppingCartSubmissoinPayloadId();
        if (promoCodeShoppingCartSubmissoinPayloadId_ != null) {
            // This binds the promoCodeShoppingCartSubmissoinPayloadId column at index 4, and
            // shoppingCartSubmissionPayloadId follows at index 5.
            stmt.bindLong(4, promoCodeShoppingCartSubmissoinPayloadId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(5, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PromoCodes entity) {
        // Same binding as the overload above, for Android's SQLiteStatement. Change both together.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String promoCodePromoCode_ = entity.getPromoCodePromoCode();
        if (promoCodePromoCode_ != null) {
            stmt.bindString(2, promoCodePromoCode_);
        }

        Long promoCodeShoppingCart2Id_ = entity.getPromoCodeShoppingCart2Id();
        if (promoCodeShoppingCart2Id_ != null) {
            stmt.bindLong(3, promoCodeShoppingCart2Id_);
        }

        Long promoCodeShoppingCartSubmissoinPayloadId_ = entity.getPromoCodeShoppingCartSubmissoinPayloadId();
        if (promoCodeShoppingCartSubmissoinPayloadId_ != null) {
            stmt.bindLong(4, promoCodeShoppingCartSubmissoinPayloadId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(5, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void attachEntity(PromoCodes entity) {
        super.attachEntity(entity);
        // Gives the entity the session after the base class attaches it, so delete, refresh and
        // update work on it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PromoCodes readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its ordinal, turning NULL into null. Example: with
        // offset 5, the promo code is read from column 6.
        PromoCodes entity = new PromoCodes( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // promoCodePromoCode
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // promoCodeShoppingCart2Id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // promoCodeShoppingCartSubmissoinPayloadId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // shoppingCartSubmissionPayloadId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PromoCodes entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPromoCodePromoCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPromoCodeShoppingCart2Id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPromoCodeShoppingCartSubmissoinPayloadId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(PromoCodes entity, long rowId) {
        // Copies SQLite's row id into the entity after insert and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PromoCodes entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromoCodes entity) {
        // Dereferences the entity directly, so a null argument is not allowed, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "promoCodesList" to-many relationship of ShoppingCart2. */
    public List<PromoCodes> _queryShoppingCart2_PromoCodesList(Long promoCodeShoppingCart2Id) {
        synchronized (this) {
            // Lazy build under the DAO's lock, so concurrent first calls create the query only
            // once.
            if (shoppingCart2_PromoCodesListQuery == null) {
                QueryBuilder<PromoCodes> queryBuilder = queryBuilder();
                // eq(null) is a placeholder for parameter 0, and the cart id passed in replaces it
                // on every call.
                queryBuilder.where(Properties.PromoCodeShoppingCart2Id.eq(null));
                shoppingCart2_PromoCodesListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setParameter does not
        // change what other threads run.
        Query<PromoCodes> query = shoppingCart2_PromoCodesListQuery.forCurrentThread();
        query.setParameter(0, promoCodeShoppingCart2Id);
        return query.list();
    }

    /** Internal query to resolve the "promoCodesList" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<PromoCodes> _queryShoppingCartSubmissionPayload_PromoCodesList(Long shoppingCartSubmissionPayloadId) {
        synchronized (this) {
            if (shoppingCartSubmissionPayload_PromoCodesListQuery == null) {
                QueryBuilder<PromoCodes> queryBuilder = queryBuilder();
                // This query filters on SHOPPING_CART_SUBMISSION_PAYLOAD_ID, column 4, not on the
                // PROMO_CODE_SHOPPING_CART_SUBMISSOIN_PAYLOAD_ID column.
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_PromoCodesListQuery = queryBuilder.build();
            }
        }
        Query<PromoCodes> query = shoppingCartSubmissionPayload_PromoCodesListQuery.forCurrentThread();
        // The payload id fills parameter 0 of this thread's copy, and list() returns every
        // matching row.
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        return query.list();
    }

}
