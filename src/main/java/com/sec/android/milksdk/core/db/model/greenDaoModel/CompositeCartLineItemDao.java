/*
 * Maps CompositeCartLineItem objects to rows of the COMPOSITE_CART_LINE_ITEM table for greenDAO's
 * AbstractDao, which makes the calls below. bindValues writes an entity's eight fields into an
 * insert or update statement. readKey and readEntity turn cursor rows back into entities, and
 * updateKeyAfterInsert copies the new row id into the entity. The Properties ordinals fix the
 * column order, so the CREATE TABLE text, both bindValues methods and both readEntity methods must
 * list columns in that same order. Entities attached by a DAO built with a session receive that
 * session, and a cached parameterised query lists the rows that have a given shopping-cart id.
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
 * DAO for table "COMPOSITE_CART_LINE_ITEM" (greenDAO, generated form).
 */
public class CompositeCartLineItemDao extends AbstractDao<CompositeCartLineItem, Long> {

    /**
     * Same text as the quoted table name in createTable and dropTable, which do not read this
     * constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "COMPOSITE_CART_LINE_ITEM";

    /**
     * Properties of entity CompositeCartLineItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its 0-based column ordinal, which is the cursor offset
         * used by readEntity; bindValues uses ordinal + 1 because statement parameters count from
         * 1. Only Id passes true as the primary-key flag, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CompositeCartLineItemShoppingCartId = new Property(1, Long.class, "compositeCartLineItemShoppingCartId", false, "COMPOSITE_CART_LINE_ITEM_SHOPPING_CART_ID");
        public final static Property CompositeCartLineItemCarrierInfoId = new Property(2, Long.class, "compositeCartLineItemCarrierInfoId", false, "COMPOSITE_CART_LINE_ITEM_CARRIER_INFO_ID");
        public final static Property CompositeCartLineItemCartLineItemId = new Property(3, Long.class, "compositeCartLineItemCartLineItemId", false, "COMPOSITE_CART_LINE_ITEM_CART_LINE_ITEM_ID");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(4, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
        public final static Property CompositeCartLineItemAttributesId = new Property(5, Long.class, "compositeCartLineItemAttributesId", false, "COMPOSITE_CART_LINE_ITEM_ATTRIBUTES_ID");
        /**
         * The last two properties are String and map to TEXT columns; the six before them are Long
         * and map to INTEGER columns.
         */
        public final static Property CompositeCartLineItemCompositeCartLineItemId = new Property(6, String.class, "compositeCartLineItemCompositeCartLineItemId", false, "COMPOSITE_CART_LINE_ITEM_COMPOSITE_CART_LINE_ITEM_ID");
        public final static Property CompositeCartLineItemStatus = new Property(7, String.class, "compositeCartLineItemStatus", false, "COMPOSITE_CART_LINE_ITEM_STATUS");
    }

    /**
     * Handed to each entity in attachEntity; it stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryShoppingCart2_CompositeCartLineItemList and reused by every
     * later call; its creation is guarded by synchronizing on this DAO.
     */
    private Query<CompositeCartLineItem> shoppingCart2_CompositeCartLineItemListQuery;

    /**
     * Leaves daoSession null, so attachEntity passes null to every entity this DAO attaches.
     */
    public CompositeCartLineItemDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes both to the base class and to the local field that attachEntity reads.
     */
    public CompositeCartLineItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "COMPOSITE_CART_LINE_ITEM" (...), which does nothing when the table is already there;
        // with false, SQLite raises an error for an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite treats an INTEGER PRIMARY KEY column as the rowid, so an insert that leaves _id
        // unbound lets SQLite choose the key. No column is NOT NULL, so any field may be stored as
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPOSITE_CART_LINE_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"COMPOSITE_CART_LINE_ITEM_SHOPPING_CART_ID\" INTEGER," + // 1: compositeCartLineItemShoppingCartId
                "\"COMPOSITE_CART_LINE_ITEM_CARRIER_INFO_ID\" INTEGER," + // 2: compositeCartLineItemCarrierInfoId
                "\"COMPOSITE_CART_LINE_ITEM_CART_LINE_ITEM_ID\" INTEGER," + // 3: compositeCartLineItemCartLineItemId
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER," + // 4: shoppingCartSubmissionPayloadId
                "\"COMPOSITE_CART_LINE_ITEM_ATTRIBUTES_ID\" INTEGER," + // 5: compositeCartLineItemAttributesId
                "\"COMPOSITE_CART_LINE_ITEM_COMPOSITE_CART_LINE_ITEM_ID\" TEXT," + // 6: compositeCartLineItemCompositeCartLineItemId
                "\"COMPOSITE_CART_LINE_ITEM_STATUS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPOSITE_CART_LINE_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 8 in column order. For example, the shopping-cart id at ordinal 1
     * binds to parameter 2, and the status at ordinal 7 binds to parameter 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompositeCartLineItem entity) {
        // Null fields are skipped rather than bound. Clearing first makes such a field go in as
        // NULL instead of keeping the value from the statement's previous use.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id is left unbound, so the column gets NULL and SQLite assigns a fresh rowid on
        // insert.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long compositeCartLineItemShoppingCartId_ = entity.getCompositeCartLineItemShoppingCartId();
        if (compositeCartLineItemShoppingCartId_ != null) {
            stmt.bindLong(2, compositeCartLineItemShoppingCartId_);
        }

        Long compositeCartLineItemCarrierInfoId_ = entity.getCompositeCartLineItemCarrierInfoId();
        if (compositeCartLineItemCarrierInfoId_ != null) {
            stmt.bindLong(3, compositeCartLineItemCarrierInfoId_);
        }

        Long compositeCartLineItemCartLineItemId_ = entity.getCompositeCartLineItemCartLineItemId();
        if (compositeCartLineItemCartLineItemId_ != null) {
            stmt.bindLong(4, compositeCartLineItemCartLineItemId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(5, shoppingCartSubmissionPayloadId_);
        }

        Long compositeCartLineItemAttributesId_ = entity.getCompositeCartLineItemAttributesId();
        if (compositeCartLineItemAttributesId_ != null) {
            stmt.bindLong(6, compositeCartLineItemAttributesId_);
        }

        String compositeCartLineItemCompositeCartLineItemId_ = entity.getCompositeCartLineItemCompositeCartLineItemId();
        if (compositeCartLineItemCompositeCartLineItemId_ != null) {
            stmt.bindString(7, compositeCartLineItemCompositeCartLineItemId_);
        }

        String compositeCartLineItemStatus_ = entity.getCompositeCartLineItemStatus();
        if (compositeCartLineItemStatus_ != null) {
            stmt.bindString(8, compositeCartLineItemStatus_);
        }
    }

    /**
     * Same binding as the DatabaseStatement form above, but for Android's SQLiteStatement; the two
     * must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompositeCartLineItem entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long compositeCartLineItemShoppingCartId_ = entity.getCompositeCartLineItemShoppingCartId();
        if (compositeCartLineItemShoppingCartId_ != null) {
            stmt.bindLong(2, compositeCartLineItemShoppingCartId_);
        }

        Long compositeCartLineItemCarrierInfoId_ = entity.getCompositeCartLineItemCarrierInfoId();
        if (compositeCartLineItemCarrierInfoId_ != null) {
            stmt.bindLong(3, compositeCartLineItemCarrierInfoId_);
        }

        Long compositeCartLineItemCartLineItemId_ = entity.getCompositeCartLineItemCartLineItemId();
        if (compositeCartLineItemCartLineItemId_ != null) {
            stmt.bindLong(4, compositeCartLineItemCartLineItemId_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(5, shoppingCartSubmissionPayloadId_);
        }

        Long compositeCartLineItemAttributesId_ = entity.getCompositeCartLineItemAttributesId();
        if (compositeCartLineItemAttributesId_ != null) {
            stmt.bindLong(6, compositeCartLineItemAttributesId_);
        }

        String compositeCartLineItemCompositeCartLineItemId_ = entity.getCompositeCartLineItemCompositeCartLineItemId();
        if (compositeCartLineItemCompositeCartLineItemId_ != null) {
            stmt.bindString(7, compositeCartLineItemCompositeCartLineItemId_);
        }

        String compositeCartLineItemStatus_ = entity.getCompositeCartLineItemStatus();
        if (compositeCartLineItemStatus_ != null) {
            stmt.bindString(8, compositeCartLineItemStatus_);
        }
    }

    /**
     * Runs the base attach first, then gives the entity this DAO's session so it can reach related
     * DAOs.
     */
    @Override
    protected final void attachEntity(CompositeCartLineItem entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the key column at the given offset. It checks isNull first, so a NULL key comes
     * back as null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from eight consecutive columns starting at offset. Column i of this
     * table is read from cursor column offset + i, so with offset 3 the status (ordinal 7) comes
     * from column 10.
     */
    @Override
    public CompositeCartLineItem readEntity(Cursor cursor, int offset) {
        CompositeCartLineItem entity = new CompositeCartLineItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // compositeCartLineItemShoppingCartId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // compositeCartLineItemCarrierInfoId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // compositeCartLineItemCartLineItemId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // shoppingCartSubmissionPayloadId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // compositeCartLineItemAttributesId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // compositeCartLineItemCompositeCartLineItemId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // compositeCartLineItemStatus
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity in place, using the same column layout as the
     * constructing form; a NULL column sets its field to null.
     */
    @Override
    public void readEntity(Cursor cursor, CompositeCartLineItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCompositeCartLineItemShoppingCartId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCompositeCartLineItemCarrierInfoId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCompositeCartLineItemCartLineItemId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCompositeCartLineItemAttributesId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCompositeCartLineItemCompositeCartLineItemId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompositeCartLineItemStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Writes the row id that the insert produced into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CompositeCartLineItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity and otherwise the entity's id, which may itself be null.
     */
    @Override
    public Long getKey(CompositeCartLineItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId with no null check, so the entity must not be null.
     */
    @Override
    public boolean hasKey(CompositeCartLineItem entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base DAO modify entities, for example to write the key back after an
     * insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "compositeCartLineItemList" to-many relationship of ShoppingCart2. */
    public List<CompositeCartLineItem> _queryShoppingCart2_CompositeCartLineItemList(Long compositeCartLineItemShoppingCartId) {
        // The null check and the build both run under the lock, so two threads calling at once
        // build the query only once.
        synchronized (this) {
            if (shoppingCart2_CompositeCartLineItemListQuery == null) {
                QueryBuilder<CompositeCartLineItem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; every call replaces its value at
                // setParameter below.
                queryBuilder.where(Properties.CompositeCartLineItemShoppingCartId.eq(null));
                shoppingCart2_CompositeCartLineItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter does not change the cached query that other threads use.
        Query<CompositeCartLineItem> query = shoppingCart2_CompositeCartLineItemListQuery.forCurrentThread();
        // Example: passing 5 lists the rows whose COMPOSITE_CART_LINE_ITEM_SHOPPING_CART_ID is 5.
        query.setParameter(0, compositeCartLineItemShoppingCartId);
        return query.list();
    }

}
