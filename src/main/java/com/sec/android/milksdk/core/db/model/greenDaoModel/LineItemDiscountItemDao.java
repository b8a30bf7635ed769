/*
 * Persists LineItemDiscountItem objects in the LINE_ITEM_DISCOUNT_ITEM table on top of greenDAO's
 * AbstractDao. Writes go through bindValues, which puts the three fields into statement slots 1 to
 * 3. Reads go through readKey and readEntity, which take the same three columns starting at a
 * cursor offset, so Properties fixes the column order that both sides share. Each attached entity
 * gets this DAO's session for its own active operations, and a cached, thread-local parameterized
 * query lists the items of one LineItemDiscount.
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
 * DAO for table "LINE_ITEM_DISCOUNT_ITEM" (greenDAO, generated form).
 */
public class LineItemDiscountItemDao extends AbstractDao<LineItemDiscountItem, Long> {

    public static final String TABLENAME = "LINE_ITEM_DISCOUNT_ITEM";

    /**
     * Properties of entity LineItemDiscountItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is cursor column offset+0 and bind slot 1, and the other properties follow the
         * same shift by one. Reordering them means changing createTable, bindValues and readEntity
         * together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LineItemDiscountId = new Property(1, Long.class, "lineItemDiscountId", false, "LINE_ITEM_DISCOUNT_ID");
        public final static Property LineItemDiscountItemId = new Property(2, String.class, "lineItemDiscountItemId", false, "LINE_ITEM_DISCOUNT_ITEM_ID");
    }

    private DaoSession daoSession;

    /**
     * Built on first use and reused for every later lookup by discount id.
     */
    private Query<LineItemDiscountItem> lineItemDiscount_LineItemDiscountItemsQuery;

    public LineItemDiscountItemDao(DaoConfig config) {
        super(config);
    }

    public LineItemDiscountItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match Properties and the bind and read indexes. Declaring _id
        // as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, which is the value
        // updateKeyAfterInsert receives.
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_ITEM_DISCOUNT_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"LINE_ITEM_DISCOUNT_ID\" INTEGER," + // 1: lineItemDiscountId
                "\"LINE_ITEM_DISCOUNT_ITEM_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_ITEM_DISCOUNT_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineItemDiscountItem entity) {
        // The statement is reused, so it is cleared first. A null field skips its bind; without
        // the clear that slot would keep the previous entity's value instead of being written as
        // SQL NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long lineItemDiscountId_ = entity.getLineItemDiscountId();
        if (lineItemDiscountId_ != null) {
            stmt.bindLong(2, lineItemDiscountId_);
        }

        String lineItemDiscountItemId_ = entity.getLineItemDiscountItemId();
        if (lineItemDiscountItemId_ != null) {
            stmt.bindString(3, lineItemDiscountItemId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineItemDiscountItem entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long lineItemDiscountId_ = entity.getLineItemDiscountId();
        if (lineItemDiscountId_ != null) {
            stmt.bindLong(2, lineItemDiscountId_);
        }

        String lineItemDiscountItemId_ = entity.getLineItemDiscountItemId();
        if (lineItemDiscountItemId_ != null) {
            stmt.bindString(3, lineItemDiscountItemId_);
        }
    }

    @Override
    protected final void attachEntity(LineItemDiscountItem entity) {
        // The base attach runs first; then the entity receives the session, so delete, refresh and
        // update stop throwing for it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checked with isNull first, so a NULL _id yields null rather than whatever getLong
        // returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LineItemDiscountItem readEntity(Cursor cursor, int offset) {
        LineItemDiscountItem entity = new LineItemDiscountItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // lineItemDiscountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // lineItemDiscountItemId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LineItemDiscountItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLineItemDiscountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLineItemDiscountItemId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LineItemDiscountItem entity, long rowId) {
        // Example: inserting an entity with a null id lets SQLite pick rowid 42; the entity's id
        // becomes 42, and 42 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LineItemDiscountItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineItemDiscountItem entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "lineItemDiscountItems" to-many relationship of LineItemDiscount. */
    public List<LineItemDiscountItem> _queryLineItemDiscount_LineItemDiscountItems(Long lineItemDiscountId) {
        synchronized (this) {
            // The check and the build happen under the DAO's lock, so concurrent first calls share
            // one query. The eq(null) only reserves parameter 0.
            if (lineItemDiscount_LineItemDiscountItemsQuery == null) {
                QueryBuilder<LineItemDiscountItem> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.LineItemDiscountId.eq(null));
                lineItemDiscount_LineItemDiscountItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // does not disturb other threads. Example: an id of 3 lists every row whose
        // LINE_ITEM_DISCOUNT_ID is 3, or an empty list when none match.
        Query<LineItemDiscountItem> query = lineItemDiscount_LineItemDiscountItemsQuery.forCurrentThread();
        query.setParameter(0, lineItemDiscountId);
        return query.list();
    }

}
