/*
 * Maps ReferralCodes objects to and from the REFERRAL_CODES table for greenDAO's AbstractDao,
 * which calls these hooks during its own load, insert, update and delete. The Properties ordinals
 * 0–4, the createTable column list, the 1-based bind positions and the cursor offsets all follow
 * one column order and must change together. Two lazily built queries list the codes belonging to
 * one ShoppingCart2 or one ShoppingCartSubmissionPayload, selected by id column. Each query is
 * built once per DAO and reused, with a fresh parameter on every call.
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
 * DAO for table "REFERRAL_CODES" (greenDAO, generated form).
 */
public class ReferralCodesDao extends AbstractDao<ReferralCodes, Long> {

    /**
     * Unquoted table name; createTable and dropTable repeat it in quoted form.
     */
    public static final String TABLENAME = "REFERRAL_CODES";

    /**
     * Properties of entity ReferralCodes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal is also the column's position in the cursor relative to offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        /**
         * In the column name SHOPPING_CART2_ID the digit follows CART with no underscore, so
         * hand-written SQL must use this exact spelling.
         */
        public final static Property ShoppingCart2Id = new Property(2, Long.class, "shoppingCart2Id", false, "SHOPPING_CART2_ID");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(3, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
        public final static Property SubmissionPayloadId = new Property(4, Long.class, "submissionPayloadId", false, "SUBMISSION_PAYLOAD_ID");
    }

    /**
     * Set only by the two-argument constructor; otherwise attachEntity hands entities a null
     * session and they stay detached.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryShoppingCart2_ReferralCodes and kept afterwards; the null check
     * and build happen under the DAO's lock.
     */
    private Query<ReferralCodes> shoppingCart2_ReferralCodesQuery;
    private Query<ReferralCodes> shoppingCartSubmissionPayload_ReferralCodesQuery;

    public ReferralCodesDao(DaoConfig config) {
        super(config);
    }

    public ReferralCodesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with a null id gets a
        // generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"REFERRAL_CODES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"SHOPPING_CART2_ID\" INTEGER," + // 2: shoppingCart2Id
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER," + // 3: shoppingCartSubmissionPayloadId
                "\"SUBMISSION_PAYLOAD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REFERRAL_CODES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReferralCodes entity) {
        // Clears earlier bindings so that null fields, which are left unbound, go in as SQL NULL
        // instead of values from the previous entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String code_ = entity.getCode();
        if (code_ != null) {
            stmt.bindString(2, code_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(3, shoppingCart2Id_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(4, shoppingCartSubmissionPayloadId_);
        }

        Long submissionPayloadId_ = entity.getSubmissionPayloadId();
        if (submissionPayloadId_ != null) {
            // Position 5 holds submissionPayloadId: ordinal 4 plus one.
            stmt.bindLong(5, submissionPayloadId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReferralCodes entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
        // same positions.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String code_ = entity.getCode();
        if (code_ != null) {
            stmt.bindString(2, code_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(3, shoppingCart2Id_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(4, shoppingCartSubmissionPayloadId_);
        }

        Long submissionPayloadId_ = entity.getSubmissionPayloadId();
        if (submissionPayloadId_ != null) {
            stmt.bindLong(5, submissionPayloadId_);
        }
    }

    @Override
    protected final void attachEntity(ReferralCodes entity) {
        // Hands the DAO's session to the entity after the superclass step, so the entity's delete,
        // refresh and update work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, and _id is read
        // from there.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReferralCodes readEntity(Cursor cursor, int offset) {
        // isNull is tested before each read so that SQL NULL becomes Java null rather than
        // whatever getLong returns for it.
        ReferralCodes entity = new ReferralCodes( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // shoppingCart2Id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // shoppingCartSubmissionPayloadId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // submissionPayloadId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReferralCodes entity, int offset) {
        // Reloads an existing instance in place, with the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShoppingCart2Id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSubmissionPayloadId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReferralCodes entity, long rowId) {
        // Copies SQLite's row id, equal to _id here, into the entity after an insert; e.g. a code
        // saved with a null id comes back holding the generated number.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReferralCodes entity) {
        // A null entity yields null rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReferralCodes entity) {
        // Reports false for an object not yet inserted, whose id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "referralCodes" to-many relationship of ShoppingCart2. */
    public List<ReferralCodes> _queryShoppingCart2_ReferralCodes(Long shoppingCart2Id) {
        // The lock guards only the one-time build of the shared query; the query itself runs
        // outside it.
        synchronized (this) {
            if (shoppingCart2_ReferralCodesQuery == null) {
                QueryBuilder<ReferralCodes> queryBuilder = queryBuilder();
                // eq(null) creates a placeholder condition whose value is supplied later as
                // parameter 0.
                queryBuilder.where(Properties.ShoppingCart2Id.eq(null));
                shoppingCart2_ReferralCodesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setting the parameter here does not
        // disturb another thread using the same query.
        Query<ReferralCodes> query = shoppingCart2_ReferralCodesQuery.forCurrentThread();
        query.setParameter(0, shoppingCart2Id);
        // Returns every row whose SHOPPING_CART2_ID equals the given id; e.g. id 3 yields all
        // codes stored with shoppingCart2Id 3, or an empty list if there are none.
        return query.list();
    }

    /** Internal query to resolve the "referralCodes" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<ReferralCodes> _queryShoppingCartSubmissionPayload_ReferralCodes(Long shoppingCartSubmissionPayloadId) {
        // Same pattern as the cart query: built once under the lock and kept in its own field.
        synchronized (this) {
            if (shoppingCartSubmissionPayload_ReferralCodesQuery == null) {
                QueryBuilder<ReferralCodes> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_ReferralCodesQuery = queryBuilder.build();
            }
        }
        Query<ReferralCodes> query = shoppingCartSubmissionPayload_ReferralCodesQuery.forCurrentThread();
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        // Lists the rows whose SHOPPING_CART_SUBMISSION_PAYLOAD_ID matches; this DAO has no such
        // query for submissionPayloadId.
        return query.list();
    }

}
