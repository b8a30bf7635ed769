/*
 * Maps ApplicablePaymentMethods objects to rows of APPLICABLE_PAYMENT_METHODS and back, for the
 * greenDAO AbstractDao base class. bindValues writes entity fields into insert and update
 * statements. readEntity and readKey rebuild objects and keys from cursor columns starting at a
 * given offset. updateKeyAfterInsert copies the new row id into the entity. Entities passed
 * through attachEntity receive this DAO's session, so their own delete, refresh and update calls
 * work. A cached, parameterised query returns every row that belongs to one cart id.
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
 * DAO for table "APPLICABLE_PAYMENT_METHODS" (greenDAO, generated form).
 */
public class ApplicablePaymentMethodsDao extends AbstractDao<ApplicablePaymentMethods, Long> {

    public static final String TABLENAME = "APPLICABLE_PAYMENT_METHODS";

    /**
     * Properties of entity ApplicablePaymentMethods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 2 are the cursor offsets in readEntity, and ordinal plus one is
         * the bind index in bindValues. Changing the column order means changing createTable, both
         * bindValues overloads and both readEntity methods together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ApplicablePaymentMethodsShoppingCart2Id = new Property(1, Long.class, "applicablePaymentMethodsShoppingCart2Id", false, "APPLICABLE_PAYMENT_METHODS_SHOPPING_CART2_ID");
        public final static Property PaymentMethod = new Property(2, String.class, "paymentMethod", false, "PAYMENT_METHOD");
    }

    private DaoSession daoSession;

    /**
     * Built once on first use and then shared; forCurrentThread gives each calling thread its own
     * copy to set parameters on.
     */
    private Query<ApplicablePaymentMethods> shoppingCart2_ApplicablePaymentMethodsListQuery;

    public ApplicablePaymentMethodsDao(DaoConfig config) {
        super(config);
    }

    public ApplicablePaymentMethodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table leaves that table as is instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns a row id when none is bound; the other two
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"APPLICABLE_PAYMENT_METHODS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"APPLICABLE_PAYMENT_METHODS_SHOPPING_CART2_ID\" INTEGER," + // 1: applicablePaymentMethodsShoppingCart2Id
                "\"PAYMENT_METHOD\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPLICABLE_PAYMENT_METHODS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApplicablePaymentMethods entity) {
        // Clearing first sets every parameter to NULL, so a null field that skips its bind below
        // ends up NULL rather than keeping a value from an earlier use of the statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long applicablePaymentMethodsShoppingCart2Id_ = entity.getApplicablePaymentMethodsShoppingCart2Id();
        if (applicablePaymentMethodsShoppingCart2Id_ != null) {
            stmt.bindLong(2, applicablePaymentMethodsShoppingCart2Id_);
        }

        String paymentMethod_ = entity.getPaymentMethod();
        if (paymentMethod_ != null) {
            stmt.bindString(3, paymentMethod_);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement type;
     * the two must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ApplicablePaymentMethods entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long applicablePaymentMethodsShoppingCart2Id_ = entity.getApplicablePaymentMethodsShoppingCart2Id();
        if (applicablePaymentMethodsShoppingCart2Id_ != null) {
            stmt.bindLong(2, applicablePaymentMethodsShoppingCart2Id_);
        }

        String paymentMethod_ = entity.getPaymentMethod();
        if (paymentMethod_ != null) {
            stmt.bindString(3, paymentMethod_);
        }
    }

    @Override
    protected final void attachEntity(ApplicablePaymentMethods entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session, which its delete, refresh and update methods need.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, at offset + 0; SQL NULL becomes a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ApplicablePaymentMethods readEntity(Cursor cursor, int offset) {
        ApplicablePaymentMethods entity = new ApplicablePaymentMethods( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // applicablePaymentMethodsShoppingCart2Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // paymentMethod
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ApplicablePaymentMethods entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApplicablePaymentMethodsShoppingCart2Id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPaymentMethod(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Runs after an insert with SQLite's row id; for example, inserting an entity with a null id
     * into an empty table typically sets its id to 1 and returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(ApplicablePaymentMethods entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ApplicablePaymentMethods entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ApplicablePaymentMethods entity) {
        // A null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "applicablePaymentMethodsList" to-many relationship of ShoppingCart2. */
    public List<ApplicablePaymentMethods> _queryShoppingCart2_ApplicablePaymentMethodsList(Long applicablePaymentMethodsShoppingCart2Id) {
        synchronized (this) {
            if (shoppingCart2_ApplicablePaymentMethodsListQuery == null) {
                QueryBuilder<ApplicablePaymentMethods> queryBuilder = queryBuilder();
                // eq(null) only creates parameter slot 0 as a placeholder; each call puts the real
                // cart id in with setParameter before listing.
                queryBuilder.where(Properties.ApplicablePaymentMethodsShoppingCart2Id.eq(null));
                shoppingCart2_ApplicablePaymentMethodsListQuery = queryBuilder.build();
            }
        }
        Query<ApplicablePaymentMethods> query = shoppingCart2_ApplicablePaymentMethodsListQuery.forCurrentThread();
        query.setParameter(0, applicablePaymentMethodsShoppingCart2Id);
        return query.list();
    }

}
