/*
 * Maps OrderLineItemCancellationDetail objects to the ORDER_LINE_ITEM_CANCELLATION_DETAIL table
 * through greenDAO's AbstractDao, which calls the overridden hooks. Properties fixes each column's
 * ordinal, Java type and name. The same order, 0 to 8, appears in createTable, in the 1-based bind
 * indexes of both bindValues overloads and in the cursor offsets of both readEntity methods, so
 * all of these must change together. Inserted rows receive their key through updateKeyAfterInsert,
 * and attachEntity hands the session to each attached entity. Four cached queries each return the
 * detail rows whose foreign-key column equals a given id.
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
 * DAO for table "ORDER_LINE_ITEM_CANCELLATION_DETAIL" (greenDAO, generated form).
 */
public class OrderLineItemCancellationDetailDao extends AbstractDao<OrderLineItemCancellationDetail, Long> {

    /**
     * This is the same name that createTable and dropTable spell out literally, so a rename has to
     * touch all three places.
     */
    public static final String TABLENAME = "ORDER_LINE_ITEM_CANCELLATION_DETAIL";

    /**
     * Properties of entity OrderLineItemCancellationDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes _id the entity key; the other columns take
         * ordinals 1 to 8, in the order the table is created and read.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CancellationDate = new Property(1, String.class, "cancellationDate", false, "CANCELLATION_DATE");
        public final static Property DiscountId = new Property(2, Long.class, "discountId", false, "DISCOUNT_ID");
        public final static Property FilterToDetailsId = new Property(3, Long.class, "filterToDetailsId", false, "FILTER_TO_DETAILS_ID");
        public final static Property OrderLineItemCancellationInfoId = new Property(4, Long.class, "orderLineItemCancellationInfoId", false, "ORDER_LINE_ITEM_CANCELLATION_INFO_ID");
        /**
         * Declared as Integer but stored in an INTEGER column: it is written with bindLong and
         * read back with getInt.
         */
        public final static Property Quantity = new Property(5, Integer.class, "quantity", false, "QUANTITY");
        public final static Property RejectionReason = new Property(6, String.class, "rejectionReason", false, "REJECTION_REASON");
        public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
        public final static Property TotalChargeId = new Property(8, Long.class, "totalChargeId", false, "TOTAL_CHARGE_ID");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * attachEntity then passes null, and loaded entities remain detached.
     */
    private DaoSession daoSession;

    /**
     * Each query is built once on first use under the DAO's lock and then reused. Each holds one
     * placeholder parameter that is filled in on every call.
     */
    private Query<OrderLineItemCancellationDetail> discount_DetailsQuery;
    private Query<OrderLineItemCancellationDetail> filterToDetails_DetailsQuery;
    private Query<OrderLineItemCancellationDetail> orderLineItemCancellationInfo_DetailsQuery;
    private Query<OrderLineItemCancellationDetail> totalCharge_DetailsQuery;

    public OrderLineItemCancellationDetailDao(DaoConfig config) {
        super(config);
    }

    public OrderLineItemCancellationDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true produces CREATE TABLE IF NOT EXISTS
        // "ORDER_LINE_ITEM_CANCELLATION_DETAIL" (...), which does nothing when the table already
        // exists; with false, creating an existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is an INTEGER PRIMARY KEY, SQLite assigns the rowid as the key whenever the
        // id is left unbound on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_LINE_ITEM_CANCELLATION_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CANCELLATION_DATE\" TEXT," + // 1: cancellationDate
                "\"DISCOUNT_ID\" INTEGER," + // 2: discountId
                "\"FILTER_TO_DETAILS_ID\" INTEGER," + // 3: filterToDetailsId
                "\"ORDER_LINE_ITEM_CANCELLATION_INFO_ID\" INTEGER," + // 4: orderLineItemCancellationInfoId
                "\"QUANTITY\" INTEGER," + // 5: quantity
                "\"REJECTION_REASON\" TEXT," + // 6: rejectionReason
                "\"STATUS\" TEXT," + // 7: status
                "\"TOTAL_CHARGE_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_LINE_ITEM_CANCELLATION_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderLineItemCancellationDetail entity) {
        // Clearing first matters because null fields are skipped rather than bound. Without it, on
        // a reused statement a value left over from the previous entity would be written instead
        // of NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind indexes are 1-based, one above the Property ordinal. A null id stays NULL so
            // that the database generates the key.
            stmt.bindLong(1, id_);
        }

        String cancellationDate_ = entity.getCancellationDate();
        if (cancellationDate_ != null) {
            stmt.bindString(2, cancellationDate_);
        }

        Long discountId_ = entity.getDiscountId();
        if (discountId_ != null) {
            stmt.bindLong(3, discountId_);
        }

        Long filterToDetailsId_ = entity.getFilterToDetailsId();
        if (filterToDetailsId_ != null) {
            stmt.bindLong(4, filterToDetailsId_);
        }

        Long orderLineItemCancellationInfoId_ = entity.getOrderLineItemCancellationInfoId();
        if (orderLineItemCancellationInfoId_ != null) {
            stmt.bindLong(5, orderLineItemCancellationInfoId_);
        }

        Integer quantity_ = entity.getQuantity();
        if (quantity_ != null) {
            // The Integer quantity is unboxed and widened to long for bindLong.
            stmt.bindLong(6, quantity_);
        }

        String rejectionReason_ = entity.getRejectionReason();
        if (rejectionReason_ != null) {
            stmt.bindString(7, rejectionReason_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(8, status_);
        }

        Long totalChargeId_ = entity.getTotalChargeId();
        if (totalChargeId_ != null) {
            stmt.bindLong(9, totalChargeId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderLineItemCancellationDetail entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String cancellationDate_ = entity.getCancellationDate();
        if (cancellationDate_ != null) {
            stmt.bindString(2, cancellationDate_);
        }

        Long discountId_ = entity.getDiscountId();
        if (discountId_ != null) {
            stmt.bindLong(3, discountId_);
        }

        Long filterToDetailsId_ = entity.getFilterToDetailsId();
        if (filterToDetailsId_ != null) {
            stmt.bindLong(4, filterToDetailsId_);
        }

        Long orderLineItemCancellationInfoId_ = entity.getOrderLineItemCancellationInfoId();
        if (orderLineItemCancellationInfoId_ != null) {
            stmt.bindLong(5, orderLineItemCancellationInfoId_);
        }

        Integer quantity_ = entity.getQuantity();
        if (quantity_ != null) {
            stmt.bindLong(6, quantity_);
        }

        String rejectionReason_ = entity.getRejectionReason();
        if (rejectionReason_ != null) {
            stmt.bindString(7, rejectionReason_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(8, status_);
        }

        Long totalChargeId_ = entity.getTotalChargeId();
        if (totalChargeId_ != null) {
            stmt.bindLong(9, totalChargeId_);
        }
    }

    @Override
    protected final void attachEntity(OrderLineItemCancellationDetail entity) {
        super.attachEntity(entity);
        // The base class attaches the entity first; the entity then gets the session so that its
        // own delete, refresh and update can work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so column k is read at offset
        // + k. A NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderLineItemCancellationDetail readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull first because Cursor.getLong and getInt return 0 for
        // NULL. For example, a row with NULL DISCOUNT_ID yields discountId null, not 0.
        OrderLineItemCancellationDetail entity = new OrderLineItemCancellationDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cancellationDate
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // discountId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // filterToDetailsId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // orderLineItemCancellationInfoId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // quantity
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // rejectionReason
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // totalChargeId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderLineItemCancellationDetail entity, int offset) {
        // Overwrites every field of an existing instance in place, and sets a field to null
        // wherever its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCancellationDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDiscountId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFilterToDetailsId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setOrderLineItemCancellationInfoId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setQuantity(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setRejectionReason(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTotalChargeId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderLineItemCancellationDetail entity, long rowId) {
        // Copies the database-assigned rowid into the entity, so getId returns the new key after
        // insert; in this table the rowid is the _id column.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderLineItemCancellationDetail entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderLineItemCancellationDetail entity) {
        // Unlike getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this table may be updated and
        // refreshed.
        return true;
    }

    /** Internal query to resolve the "details" to-many relationship of Discount. */
    public List<OrderLineItemCancellationDetail> _queryDiscount_Details(Long discountId) {
        // The lock only guards building the shared query once; running it happens outside the
        // lock, on a copy for the current thread.
        synchronized (this) {
            if (discount_DetailsQuery == null) {
                QueryBuilder<OrderLineItemCancellationDetail> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the actual id is set on each call
                // below.
                queryBuilder.where(Properties.DiscountId.eq(null));
                discount_DetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so setting its
        // parameter does not disturb other threads that use the same cached query.
        Query<OrderLineItemCancellationDetail> query = discount_DetailsQuery.forCurrentThread();
        query.setParameter(0, discountId);
        // Returns every row whose DISCOUNT_ID equals the argument, or an empty list when there is
        // none.
        return query.list();
    }

    /** Internal query to resolve the "details" to-many relationship of FilterToDetails. */
    public List<OrderLineItemCancellationDetail> _queryFilterToDetails_Details(Long filterToDetailsId) {
        synchronized (this) {
            // Same lazy build, per-thread copy and parameter slot as _queryDiscount_Details, but
            // matching on FILTER_TO_DETAILS_ID.
            if (filterToDetails_DetailsQuery == null) {
                QueryBuilder<OrderLineItemCancellationDetail> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.FilterToDetailsId.eq(null));
                filterToDetails_DetailsQuery = queryBuilder.build();
            }
        }
        Query<OrderLineItemCancellationDetail> query = filterToDetails_DetailsQuery.forCurrentThread();
        query.setParameter(0, filterToDetailsId);
        return query.list();
    }

    /** Internal query to resolve the "details" to-many relationship of OrderLineItemCancellationInfo. */
    public List<OrderLineItemCancellationDetail> _queryOrderLineItemCancellationInfo_Details(Long orderLineItemCancellationInfoId) {
        synchronized (this) {
            // OrderLineItemCancellationInfo.getDetails calls this with the info's own id. Its
            // detail list is therefore the set of rows whose ORDER_LINE_ITEM_CANCELLATION_INFO_ID
            // equals that id.
            if (orderLineItemCancellationInfo_DetailsQuery == null) {
                QueryBuilder<OrderLineItemCancellationDetail> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.OrderLineItemCancellationInfoId.eq(null));
                orderLineItemCancellationInfo_DetailsQuery = queryBuilder.build();
            }
        }
        Query<OrderLineItemCancellationDetail> query = orderLineItemCancellationInfo_DetailsQuery.forCurrentThread();
        query.setParameter(0, orderLineItemCancellationInfoId);
        return query.list();
    }

    /** Internal query to resolve the "details" to-many relationship of TotalCharge. */
    public List<OrderLineItemCancellationDetail> _queryTotalCharge_Details(Long totalChargeId) {
        synchronized (this) {
            // Same cached-query pattern again, matching on TOTAL_CHARGE_ID.
            if (totalCharge_DetailsQuery == null) {
                QueryBuilder<OrderLineItemCancellationDetail> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.TotalChargeId.eq(null));
                totalCharge_DetailsQuery = queryBuilder.build();
            }
        }
        Query<OrderLineItemCancellationDetail> query = totalCharge_DetailsQuery.forCurrentThread();
        query.setParameter(0, totalChargeId);
        return query.list();
    }

}
