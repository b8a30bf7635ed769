/*
 * Maps ShoppingCart2PaymentMethods rows to a three-column table: the row's own id, the owning
 * cart's id and a payment method string. It also serves the lookup of all payment methods for one
 * cart. Every entity the base class attaches is handed the DaoSession that was given to the
 * two-argument constructor. The per-cart query is built once under a lock and cached. Each call
 * then works on a thread-local copy with its own parameter value.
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
 * DAO for table "SHOPPING_CART2_PAYMENT_METHODS".
 */
public class ShoppingCart2PaymentMethodsDao extends AbstractDao<ShoppingCart2PaymentMethods, Long> {

    public static final String TABLENAME = "SHOPPING_CART2_PAYMENT_METHODS";

    /** Properties of entity ShoppingCart2PaymentMethods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShoppingCart2Id = new Property(1, Long.class, "shoppingCart2Id", false, "SHOPPING_CART2_ID");
        public final static Property PaymentMethod = new Property(2, String.class, "paymentMethod", false, "PAYMENT_METHOD");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity passes null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on first use and shared by all callers. Its creation is guarded by synchronized
     * (this) in _queryShoppingCart2_PaymentMethods.
     */
    private Query<ShoppingCart2PaymentMethods> shoppingCart2_PaymentMethodsQuery;

    public ShoppingCart2PaymentMethodsDao(DaoConfig config) {
        super(config);
    }
    
    public ShoppingCart2PaymentMethodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_CART2_PAYMENT_METHODS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SHOPPING_CART2_ID\" INTEGER," + // 1: shoppingCart2Id
                "\"PAYMENT_METHOD\" TEXT);"); // 2: paymentMethod
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART2_PAYMENT_METHODS__id" +
                " ON \"SHOPPING_CART2_PAYMENT_METHODS\"" +
                " (\"_id\" ASC);");
        // The second index is on the owning cart id, which is the column filtered by
        // _queryShoppingCart2_PaymentMethods.
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_CART2_PAYMENT_METHODS_SHOPPING_CART2_ID" +
                " ON \"SHOPPING_CART2_PAYMENT_METHODS\"" +
                " (\"SHOPPING_CART2_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_CART2_PAYMENT_METHODS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingCart2PaymentMethods entity) {
        // Clearing prevents values from the previously bound entity leaking into this one. Skipped
        // null fields become SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A row stored with a null cart id holds NULL in SHOPPING_CART2_ID. No equality filter in
        // SQL matches NULL, so the per-cart query never returns such a row.
        Long shoppingCart2Id = entity.getShoppingCart2Id();
        if (shoppingCart2Id != null) {
            stmt.bindLong(2, shoppingCart2Id);
        }
 
        String paymentMethod = entity.getPaymentMethod();
        if (paymentMethod != null) {
            stmt.bindString(3, paymentMethod);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingCart2PaymentMethods entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement. Parameter indexes 1 to
        // 3 follow Properties ordinals 0 to 2.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long shoppingCart2Id = entity.getShoppingCart2Id();
        if (shoppingCart2Id != null) {
            stmt.bindLong(2, shoppingCart2Id);
        }
 
        String paymentMethod = entity.getPaymentMethod();
        if (paymentMethod != null) {
            stmt.bindString(3, paymentMethod);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShoppingCart2PaymentMethods readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow cursor positions offset + 0, + 1 and + 2 in Properties
        // order.
        ShoppingCart2PaymentMethods entity = new ShoppingCart2PaymentMethods(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // shoppingCart2Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // paymentMethod
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShoppingCart2PaymentMethods entity, int offset) {
        // Overwrites all three fields of an existing object from the same cursor positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShoppingCart2Id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPaymentMethod(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShoppingCart2PaymentMethods entity, long rowId) {
        // Stores the SQLite-assigned row id so the entity now has a key for later updates and
        // deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShoppingCart2PaymentMethods entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ShoppingCart2PaymentMethods entity) {
        // Throws NullPointerException on a null entity, unlike getKey above.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(ShoppingCart2PaymentMethods entity) {
        // The base attach runs first, then the entity receives this DAO's session through
        // __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the payment methods to-many relationship of ShoppingCart2. */
    public List<ShoppingCart2PaymentMethods> _queryShoppingCart2_PaymentMethods(Long shoppingCart2Id) {
        synchronized (this) {
            // The null check and build run inside the lock, so concurrent first calls build the
            // query only once.
            if (shoppingCart2_PaymentMethodsQuery == null) {
                QueryBuilder<ShoppingCart2PaymentMethods> queryBuilder = queryBuilder();
                // The null is a placeholder. The real cart id is supplied as parameter 0 on each
                // call below.
                queryBuilder.where(Properties.ShoppingCart2Id.eq(null));
                shoppingCart2_PaymentMethodsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread. setParameter therefore
        // cannot race with another thread using the shared query.
        Query<ShoppingCart2PaymentMethods> query = shoppingCart2_PaymentMethodsQuery.forCurrentThread();
        query.setParameter(0, shoppingCart2Id);
        // Returns every row whose cart id equals the argument, and an empty list when none match.
        return query.list();
    }

}
