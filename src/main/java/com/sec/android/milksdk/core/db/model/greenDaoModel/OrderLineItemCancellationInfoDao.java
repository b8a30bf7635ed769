/*
 * Maps OrderLineItemCancellationInfo objects to the ORDER_LINE_ITEM_CANCELLATION_INFO table
 * through greenDAO's AbstractDao. The columns id, detailsId, key and
 * shoppingCartSubmissionPayloadId hold ordinals 0 to 3 in Properties, bind indexes 1 to 4 in both
 * bindValues overloads and cursor offsets 0 to 3 in readEntity, so their order must match
 * everywhere. The entity's details list is never stored in this table; it is loaded through the
 * detail DAO. One cached query lists all info rows whose payload id equals a given value.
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
 * DAO for table "ORDER_LINE_ITEM_CANCELLATION_INFO" (greenDAO, generated form).
 */
public class OrderLineItemCancellationInfoDao extends AbstractDao<OrderLineItemCancellationInfo, Long> {

    public static final String TABLENAME = "ORDER_LINE_ITEM_CANCELLATION_INFO";

    /**
     * Properties of entity OrderLineItemCancellationInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes _id the key that getKey, hasKey and
         * updateKeyAfterInsert work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DetailsId = new Property(1, Long.class, "detailsId", false, "DETAILS_ID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        /**
         * This is the column that _queryShoppingCartSubmissionPayload_CancelList filters on.
         */
        public final static Property ShoppingCartSubmissionPayloadId = new Property(3, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
    }

    /**
     * Null when the one-argument constructor is used. In that case attachEntity leaves entities
     * detached, and their getDetails throws.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then reused for every payload id.
     */
    private Query<OrderLineItemCancellationInfo> shoppingCartSubmissionPayload_CancelListQuery;

    public OrderLineItemCancellationInfoDao(DaoConfig config) {
        super(config);
    }

    public OrderLineItemCancellationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, true produces CREATE TABLE IF NOT EXISTS
        // "ORDER_LINE_ITEM_CANCELLATION_INFO" (...), which is harmless when the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is an INTEGER PRIMARY KEY, leaving it unbound on insert lets SQLite assign
        // it.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_LINE_ITEM_CANCELLATION_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DETAILS_ID\" INTEGER," + // 1: detailsId
                "\"KEY\" TEXT," + // 2: key
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_LINE_ITEM_CANCELLATION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderLineItemCancellationInfo entity) {
        // Null fields are skipped instead of bound, so clearing first stops values from the
        // previous entity leaking into a reused statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long detailsId_ = entity.getDetailsId();
        if (detailsId_ != null) {
            stmt.bindLong(2, detailsId_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            // key is bound as text at index 3, which is its ordinal 2 plus one.
            stmt.bindString(3, key_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(4, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderLineItemCancellationInfo entity) {
        // Same bindings as the DatabaseStatement overload, and the two must be kept in step.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long detailsId_ = entity.getDetailsId();
        if (detailsId_ != null) {
            stmt.bindLong(2, detailsId_);
        }

        String key_ = entity.getKey();
        if (key_ != null) {
            stmt.bindString(3, key_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(4, shoppingCartSubmissionPayloadId_);
        }
    }

    @Override
    protected final void attachEntity(OrderLineItemCancellationInfo entity) {
        super.attachEntity(entity);
        // Each entity the base class attaches gets the session that getDetails, delete, refresh
        // and update depend on.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 relative to offset is the key; NULL becomes null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderLineItemCancellationInfo readEntity(Cursor cursor, int offset) {
        // The isNull guards keep NULL ids as null instead of the 0 that getLong returns. details
        // is left null so that the list loads lazily later.
        OrderLineItemCancellationInfo entity = new OrderLineItemCancellationInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // detailsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // shoppingCartSubmissionPayloadId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderLineItemCancellationInfo entity, int offset) {
        // Overwrites all four fields in place but leaves any cached details list as it is.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetailsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderLineItemCancellationInfo entity, long rowId) {
        // The new rowid becomes the entity's id, so a freshly inserted entity can load its details
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderLineItemCancellationInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderLineItemCancellationInfo entity) {
        // Dereferences the entity directly, so a null argument throws here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to update and refresh rows of this table.
        return true;
    }

    /** Internal query to resolve the "cancelList" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<OrderLineItemCancellationInfo> _queryShoppingCartSubmissionPayload_CancelList(Long shoppingCartSubmissionPayloadId) {
        // The lock guards only the one-time build; the query itself runs outside it.
        synchronized (this) {
            if (shoppingCartSubmissionPayload_CancelListQuery == null) {
                QueryBuilder<OrderLineItemCancellationInfo> queryBuilder = queryBuilder();
                // eq(null) reserves parameter slot 0, which is filled in on each call.
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_CancelListQuery = queryBuilder.build();
            }
        }
        // The per-thread copy lets concurrent callers set different payload ids without clashing.
        Query<OrderLineItemCancellationInfo> query = shoppingCartSubmissionPayload_CancelListQuery.forCurrentThread();
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        // Returns all matching rows, or an empty list when none match.
        return query.list();
    }

}
