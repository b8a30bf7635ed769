/*
 * Maps CartAlert objects to the ten-column CART_ALERT SQLite table through greenDAO. The schema
 * methods, both bindValues overloads and both readEntity methods share one column order:
 * Properties indexes 0 to 9, which become statement parameters 1 to 10 when binding. isEmpty is
 * stored as INTEGER 1 or 0 and read back as true for any nonzero value. Two queries, built on
 * first use and cached, each return the CartAlert rows whose CART_USER_ALERT_ID equals a given id.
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
 * DAO for table "CART_ALERT" (greenDAO, generated form).
 */
public class CartAlertDao extends AbstractDao<CartAlert, Long> {

    public static final String TABLENAME = "CART_ALERT";

    /**
     * Properties of entity CartAlert.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key; it maps to _id at column 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AlertDataId = new Property(1, Long.class, "alertDataId", false, "ALERT_DATA_ID");
        public final static Property AlertId = new Property(2, String.class, "alertId", false, "ALERT_ID");
        public final static Property CartAlertId = new Property(3, Long.class, "cartAlertId", false, "CART_ALERT_ID");
        public final static Property CartUserAlertId = new Property(4, Long.class, "cartUserAlertId", false, "CART_USER_ALERT_ID");
        public final static Property DisplayName = new Property(5, String.class, "displayName", false, "DISPLAY_NAME");
        /**
         * Typed Boolean but backed by an INTEGER column; bindValues and readEntity do the
         * conversion.
         */
        public final static Property IsEmpty = new Property(6, Boolean.class, "isEmpty", false, "IS_EMPTY");
        public final static Property LineItemId = new Property(7, String.class, "lineItemId", false, "LINE_ITEM_ID");
        public final static Property ModifiedDate = new Property(8, String.class, "modifiedDate", false, "MODIFIED_DATE");
        public final static Property SkuId = new Property(9, String.class, "skuId", false, "SKU_ID");
    }

    /**
     * Kept only to hand to attached entities; null with the one-argument constructor, which leaves
     * attached entities without a session.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryCartUserAlert_CartAlert and reused afterwards; building it
     * is guarded by synchronizing on this DAO.
     */
    private Query<CartAlert> cartUserAlert_CartAlertQuery;
    /**
     * Separate cached query for _queryCartUserAlert_LineItemAlert; it filters on the same
     * CART_USER_ALERT_ID column as the one above.
     */
    private Query<CartAlert> cartUserAlert_LineItemAlertQuery;

    public CartAlertDao(DaoConfig config) {
        super(config);
    }

    public CartAlertDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No foreign-key constraints are declared, so ALERT_DATA_ID and CART_USER_ALERT_ID may
        // hold ids with no matching row, and _id as INTEGER PRIMARY KEY is assigned by SQLite when
        // left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CART_ALERT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ALERT_DATA_ID\" INTEGER," + // 1: alertDataId
                "\"ALERT_ID\" TEXT," + // 2: alertId
                "\"CART_ALERT_ID\" INTEGER," + // 3: cartAlertId
                "\"CART_USER_ALERT_ID\" INTEGER," + // 4: cartUserAlertId
                "\"DISPLAY_NAME\" TEXT," + // 5: displayName
                "\"IS_EMPTY\" INTEGER," + // 6: isEmpty
                "\"LINE_ITEM_ID\" TEXT," + // 7: lineItemId
                "\"MODIFIED_DATE\" TEXT," + // 8: modifiedDate
                "\"SKU_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_ALERT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartAlert entity) {
        // Clearing is needed because null fields are skipped below; otherwise a reused statement
        // would keep the previous entity's value in that slot.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long alertDataId_ = entity.getAlertDataId();
        // A null alertDataId leaves the parameter NULL, so the stored row has no AlertData link.
        if (alertDataId_ != null) {
            stmt.bindLong(2, alertDataId_);
        }

        String alertId_ = entity.getAlertId();
        if (alertId_ != null) {
            stmt.bindString(3, alertId_);
        }

        Long cartAlertId_ = entity.getCartAlertId();
        if (cartAlertId_ != null) {
            stmt.bindLong(4, cartAlertId_);
        }

        Long cartUserAlertId_ = entity.getCartUserAlertId();
        if (cartUserAlertId_ != null) {
            stmt.bindLong(5, cartUserAlertId_);
        }

        String displayName_ = entity.getDisplayName();
        if (displayName_ != null) {
            stmt.bindString(6, displayName_);
        }

        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            // Stores 1 for true and 0 for false; null leaves the column NULL, so all three states
            // survive a round trip.
            stmt.bindLong(7, isEmpty_ ? 1L : 0L);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(8, lineItemId_);
        }

        String modifiedDate_ = entity.getModifiedDate();
        if (modifiedDate_ != null) {
            stmt.bindString(9, modifiedDate_);
        }

        String skuId_ = entity.getSkuId();
        if (skuId_ != null) {
            stmt.bindString(10, skuId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CartAlert entity) {
        // Same bindings as the DatabaseStatement overload, but for the raw Android statement type;
        // both overloads must change together when a column changes.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long alertDataId_ = entity.getAlertDataId();
        if (alertDataId_ != null) {
            stmt.bindLong(2, alertDataId_);
        }

        String alertId_ = entity.getAlertId();
        if (alertId_ != null) {
            stmt.bindString(3, alertId_);
        }

        Long cartAlertId_ = entity.getCartAlertId();
        if (cartAlertId_ != null) {
            stmt.bindLong(4, cartAlertId_);
        }

        Long cartUserAlertId_ = entity.getCartUserAlertId();
        if (cartUserAlertId_ != null) {
            stmt.bindLong(5, cartUserAlertId_);
        }

        String displayName_ = entity.getDisplayName();
        if (displayName_ != null) {
            stmt.bindString(6, displayName_);
        }

        Boolean isEmpty_ = entity.getIsEmpty();
        if (isEmpty_ != null) {
            // Boolean-to-integer conversion as in the other overload: true becomes 1 and false
            // becomes 0.
            stmt.bindLong(7, isEmpty_ ? 1L : 0L);
        }

        String lineItemId_ = entity.getLineItemId();
        if (lineItemId_ != null) {
            stmt.bindString(8, lineItemId_);
        }

        String modifiedDate_ = entity.getModifiedDate();
        if (modifiedDate_ != null) {
            stmt.bindString(9, modifiedDate_);
        }

        String skuId_ = entity.getSkuId();
        if (skuId_ != null) {
            stmt.bindString(10, skuId_);
        }
    }

    @Override
    protected final void attachEntity(CartAlert entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session after the base-class attach, so its getAlertData,
        // delete, refresh and update can run.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds _id; a nonzero offset reads a row whose columns start later in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CartAlert readEntity(Cursor cursor, int offset) {
        // Arguments follow the CartAlert constructor order, which matches columns 0 to 9; e.g.
        // with offset 0, _id comes from column 0 and SKU_ID from column 9, and each isNull check
        // turns NULL into null instead of 0 or false.
        CartAlert entity = new CartAlert( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // alertDataId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // alertId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // cartAlertId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // cartUserAlertId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // displayName
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isEmpty
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lineItemId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // modifiedDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // skuId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CartAlert entity, int offset) {
        // Overwrites every field of an existing instance, including fields whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlertDataId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAlertId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCartAlertId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCartUserAlertId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDisplayName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any nonzero stored value counts as true, e.g. 1 or 2 both give true, while NULL gives
        // null rather than false.
        entity.setIsEmpty(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setLineItemId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModifiedDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSkuId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(CartAlert entity, long rowId) {
        // Copies the SQLite row id into the entity after insert; e.g. a row stored with rowid 12
        // leaves the entity with id 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CartAlert entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartAlert entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that existing instances may have their fields overwritten, as the in-place
        // readEntity does.
        return true;
    }

    /** Internal query to resolve the "cartAlert" to-many relationship of CartUserAlert. */
    public List<CartAlert> _queryCartUserAlert_CartAlert(Long cartUserAlertId) {
        // The lock covers only building the shared query, so concurrent first calls cannot both
        // build and store one.
        synchronized (this) {
            if (cartUserAlert_CartAlertQuery == null) {
                QueryBuilder<CartAlert> queryBuilder = queryBuilder();
                // eq(null) creates the condition with parameter slot 0; setParameter fills in the
                // real id on each call.
                queryBuilder.where(Properties.CartUserAlertId.eq(null));
                cartUserAlert_CartAlertQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns the query instance for the calling thread, so setting its
        // parameter does not interfere with other threads using the same cached query.
        Query<CartAlert> query = cartUserAlert_CartAlertQuery.forCurrentThread();
        query.setParameter(0, cartUserAlertId);
        // Runs the query and returns every matching row; an id with no rows gives an empty list.
        return query.list();
    }

    /** Internal query to resolve the "lineItemAlert" to-many relationship of CartUserAlert. */
    public List<CartAlert> _queryCartUserAlert_LineItemAlert(Long cartUserAlertId) {
        // Same steps as _queryCartUserAlert_CartAlert, but with its own cached query, so the two
        // are built and cached independently.
        synchronized (this) {
            if (cartUserAlert_LineItemAlertQuery == null) {
                QueryBuilder<CartAlert> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CartUserAlertId.eq(null));
                cartUserAlert_LineItemAlertQuery = queryBuilder.build();
            }
        }
        Query<CartAlert> query = cartUserAlert_LineItemAlertQuery.forCurrentThread();
        query.setParameter(0, cartUserAlertId);
        return query.list();
    }

}
