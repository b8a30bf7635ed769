/*
 * Maps BundleInfoLineItems entities to and from the BUNDLE_INFO_LINE_ITEMS table. createTable and
 * dropTable manage the schema, bindValues writes id, owner id and text into statement parameters 1
 * to 3, and readEntity reads them back from cursor columns at offset 0 to 2.
 * _queryBundleInfo_LineItems lists the items of one bundle through a query that is built on first
 * use and cached on this DAO.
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
 * DAO for table "BUNDLE_INFO_LINE_ITEMS".
*/
public class BundleInfoLineItemsDao extends AbstractDao<BundleInfoLineItems, Long> {

    public static final String TABLENAME = "BUNDLE_INFO_LINE_ITEMS";

    public BundleInfoLineItemsDao(DaoConfig config) {
        super(config);
    }
    
    public BundleInfoLineItemsDao(DaoConfig config, DaoSession daoSession) {
        // The session only goes to the base class; unlike BundleInfoDao, this DAO keeps no session
        // field of its own.
        super(config, daoSession);
    }

    /** Properties of entity BundleInfoLineItems.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column index used by readEntity, and ordinal plus one is the bind
         * position in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BundleInfoId = new Property(1, Long.class, "bundleInfoId", false, "BUNDLE_INFO_ID");
        public final static Property LineItem = new Property(2, String.class, "lineItem", false, "LINE_ITEM");
    }

    /**
     * Built on first use and then shared across threads; each call runs on its own thread's copy.
     */
    private Query<BundleInfoLineItems> bundleInfo_LineItemsQuery;

    /** Internal query to resolve the to-many relationship of BundleInfo. */
    public List<BundleInfoLineItems> _queryBundleInfo_LineItems(Long bundleInfoId) {
        // Only the lazy build is synchronized. eq(null) reserves parameter 0, and each call fills
        // it with the owner id on its own thread's copy from forCurrentThread.
        synchronized (this) {
            if (bundleInfo_LineItemsQuery == null) {
                QueryBuilder<BundleInfoLineItems> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.BundleInfoId.eq(null));
                bundleInfo_LineItemsQuery = queryBuilder.build();
            }
        }
        Query<BundleInfoLineItems> query = bundleInfo_LineItemsQuery.forCurrentThread();
        query.setParameter(0, bundleInfoId);
        return query.list();
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix also goes on both indexes, so rerunning this against an
        // existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUNDLE_INFO_LINE_ITEMS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BUNDLE_INFO_ID\" INTEGER," + // 1: bundleInfoId
                "\"LINE_ITEM\" TEXT);"); // 2: lineItem
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_BUNDLE_INFO_LINE_ITEMS__id ON \"BUNDLE_INFO_LINE_ITEMS\"" +
                " (\"_id\" ASC);");
        // BUNDLE_INFO_ID is indexed because the relation query filters on it.
        db.execSQL("CREATE INDEX " + constraint + "IDX_BUNDLE_INFO_LINE_ITEMS_BUNDLE_INFO_ID ON \"BUNDLE_INFO_LINE_ITEMS\"" +
                " (\"BUNDLE_INFO_ID\" ASC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table in SQLite also drops its indexes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUNDLE_INFO_LINE_ITEMS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BundleInfoLineItems entity) {
        // Bindings are cleared first so a null field stays SQL NULL rather than reusing the last
        // bound value; a null id lets SQLite assign the key on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long bundleInfoId = entity.getBundleInfoId();
        if (bundleInfoId != null) {
            stmt.bindLong(2, bundleInfoId);
        }
 
        String lineItem = entity.getLineItem();
        if (lineItem != null) {
            stmt.bindString(3, lineItem);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BundleInfoLineItems entity) {
        // Must bind the same positions as the DatabaseStatement version above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long bundleInfoId = entity.getBundleInfoId();
        if (bundleInfoId != null) {
            stmt.bindLong(2, bundleInfoId);
        }
 
        String lineItem = entity.getLineItem();
        if (lineItem != null) {
            stmt.bindString(3, lineItem);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block, at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BundleInfoLineItems readEntity(Cursor cursor, int offset) {
        // Constructor order id, bundleInfoId, lineItem matches columns 0 to 2; NULL columns become
        // null fields.
        BundleInfoLineItems entity = new BundleInfoLineItems( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // bundleInfoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // lineItem
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BundleInfoLineItems entity, int offset) {
        // Same mapping as above, but writing into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBundleInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLineItem(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BundleInfoLineItems entity, long rowId) {
        // The INTEGER PRIMARY KEY is the SQLite rowid, so the returned rowId becomes the entity's
        // id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BundleInfoLineItems entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BundleInfoLineItems entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
