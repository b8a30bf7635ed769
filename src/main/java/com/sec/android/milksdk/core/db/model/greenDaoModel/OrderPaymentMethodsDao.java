/*
 * Maps OrderPaymentMethods objects to and from the ORDER_PAYMENT_METHODS table for greenDAO's
 * AbstractDao. The column order is id, payment method, payment method id, payload id. The
 * Properties ordinals, the table definition, the bind indexes and the cursor offsets all depend on
 * that order, so they must change together. Entities read through this DAO get the session on
 * attach. The cached query returns all payment method rows for one ShoppingCartSubmissionPayload
 * id.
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
 * DAO for table "ORDER_PAYMENT_METHODS" (greenDAO, generated form).
 */
public class OrderPaymentMethodsDao extends AbstractDao<OrderPaymentMethods, Long> {

    public static final String TABLENAME = "ORDER_PAYMENT_METHODS";

    /**
     * Properties of entity OrderPaymentMethods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset step and one less than the bind index.
         * PaymentMethodId, ordinal 2, is read at offset + 2 and bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PaymentMethod = new Property(1, String.class, "paymentMethod", false, "PAYMENT_METHOD");
        public final static Property PaymentMethodId = new Property(2, Long.class, "paymentMethodId", false, "PAYMENT_METHOD_ID");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(3, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
    }

    private DaoSession daoSession;

    /**
     * Created lazily by the payload query method and reused afterwards.
     */
    private Query<OrderPaymentMethods> shoppingCartSubmissionPayload_PaymentMethodsQuery;

    public OrderPaymentMethodsDao(DaoConfig config) {
        super(config);
    }

    public OrderPaymentMethodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // This reference is what attachEntity passes on. Without it, entities from this DAO cannot
        // run delete, refresh or update.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table has no foreign key constraints. The payload link is a plain INTEGER column
        // that the relationship query matches on.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_PAYMENT_METHODS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PAYMENT_METHOD\" TEXT," + // 1: paymentMethod
                "\"PAYMENT_METHOD_ID\" INTEGER," + // 2: paymentMethodId
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_PAYMENT_METHODS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderPaymentMethods entity) {
        // Clears earlier values so that a skipped null field is sent as NULL instead of whatever
        // the last entity bound at that index.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String paymentMethod_ = entity.getPaymentMethod();
        if (paymentMethod_ != null) {
            stmt.bindString(2, paymentMethod_);
        }

        Long paymentMethodId_ = entity.getPaymentMethodId();
        if (paymentMethodId_ != null) {
            stmt.bindLong(3, paymentMethodId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(4, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderPaymentMethods entity) {
        // Same four bindings as the DatabaseStatement overload, written against the platform
        // SQLiteStatement type.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String paymentMethod_ = entity.getPaymentMethod();
        if (paymentMethod_ != null) {
            stmt.bindString(2, paymentMethod_);
        }

        Long paymentMethodId_ = entity.getPaymentMethodId();
        if (paymentMethodId_ != null) {
            stmt.bindLong(3, paymentMethodId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(4, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void attachEntity(OrderPaymentMethods entity) {
        super.attachEntity(entity);
        // Gives the entity its session and DAO after the library has registered it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 of the segment starting at offset holds _id; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderPaymentMethods readEntity(Cursor cursor, int offset) {
        // Creates a new entity from four consecutive columns starting at offset, turning each SQL
        // NULL into a Java null.
        OrderPaymentMethods entity = new OrderPaymentMethods( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // paymentMethod
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // paymentMethodId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // shoppingCartSubmissionPayloadId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderPaymentMethods entity, int offset) {
        // Updates an existing instance column by column, in the same order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaymentMethod(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPaymentMethodId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderPaymentMethods entity, long rowId) {
        // Puts the SQLite-assigned row id into the entity; the same value becomes the cache key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderPaymentMethods entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderPaymentMethods entity) {
        // Only a non-null id counts as having a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "paymentMethods" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<OrderPaymentMethods> _queryShoppingCartSubmissionPayload_PaymentMethods(Long shoppingCartSubmissionPayloadId) {
        // Guards the one-time build so concurrent first calls do not each build and store a query.
        synchronized (this) {
            if (shoppingCartSubmissionPayload_PaymentMethodsQuery == null) {
                QueryBuilder<OrderPaymentMethods> queryBuilder = queryBuilder();
                // A placeholder condition; parameter 0 is replaced with the caller's payload id
                // before every run.
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_PaymentMethodsQuery = queryBuilder.build();
            }
        }
        // A per-thread copy, so setParameter below does not race with other threads using the
        // shared query.
        Query<OrderPaymentMethods> query = shoppingCartSubmissionPayload_PaymentMethodsQuery.forCurrentThread();
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        return query.list();
    }

}
