/*
 * Stores RmaInfoTracking objects in the RMA_INFO_TRACKING SQLite table through greenDAO's
 * AbstractDao, with the Long _id column as key. The static schema methods create or drop the
 * table. bindValues copies the entity's six fields into statement parameters 1 to 6, and readKey
 * and the two readEntity methods read cursor columns offset + 0 through offset + 5 back in that
 * same order. After an insert, the new row id is written into the entity's id. Tracking rows point
 * at a parent through RMA_INFO_TRACKING_RMA_INFO_ID, and a lazily built shared query lists the
 * rows for one parent value.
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
 * DAO for table "RMA_INFO_TRACKING".
*/
public class RmaInfoTrackingDao extends AbstractDao<RmaInfoTracking, Long> {

    /**
     * Must stay equal to the table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "RMA_INFO_TRACKING";

    /**
     * Properties of entity RmaInfoTracking.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal; it fixes both the cursor offset and, plus one,
         * the statement parameter index for that field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Parent link column, the one the per-parent list query compares against.
         */
        public final static Property RmaInfoTrackingRmaInfoId = new Property(1, Long.class, "rmaInfoTrackingRmaInfoId", false, "RMA_INFO_TRACKING_RMA_INFO_ID");
        public final static Property RmaInfoOrderId = new Property(2, String.class, "rmaInfoOrderId", false, "RMA_INFO_ORDER_ID");
        public final static Property RmaInfoTrackingId = new Property(3, String.class, "rmaInfoTrackingId", false, "RMA_INFO_TRACKING_ID");
        public final static Property RmaInfoLastTimeUpdated = new Property(4, String.class, "rmaInfoLastTimeUpdated", false, "RMA_INFO_LAST_TIME_UPDATED");
        public final static Property RmaInfoFulfillmentCarrierId = new Property(5, String.class, "rmaInfoFulfillmentCarrierId", false, "RMA_INFO_FULFILLMENT_CARRIER_ID");
    }

    /**
     * Left null by the single-argument constructor; attachEntity passes whatever is here to every
     * entity it attaches.
     */
    private DaoSession daoSession;

    /**
     * Created on the first call of the list query and reused after that.
     */
    private Query<RmaInfoTracking> rmaInfo_RmaInfoTrackingListQuery;

    public RmaInfoTrackingDao(DaoConfig config) {
        super(config);
    }
    
    public RmaInfoTrackingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS to both the table and the index statement, making a
        // repeat call harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's row id, which is what lets inserts without
        // an id receive one.
        db.execSQL("CREATE TABLE " + constraint + "\"RMA_INFO_TRACKING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RMA_INFO_TRACKING_RMA_INFO_ID\" INTEGER," + // 1: rmaInfoTrackingRmaInfoId
                "\"RMA_INFO_ORDER_ID\" TEXT," + // 2: rmaInfoOrderId
                "\"RMA_INFO_TRACKING_ID\" TEXT," + // 3: rmaInfoTrackingId
                "\"RMA_INFO_LAST_TIME_UPDATED\" TEXT," + // 4: rmaInfoLastTimeUpdated
                "\"RMA_INFO_FULFILLMENT_CARRIER_ID\" TEXT);"); // 5: rmaInfoFulfillmentCarrierId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_RMA_INFO_TRACKING__id" +
                " ON \"RMA_INFO_TRACKING\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite reports an error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RMA_INFO_TRACKING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RmaInfoTracking entity) {
        // Unbound parameters read as NULL after clearing, so every null field skipped below is
        // written as NULL, not left over from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL and SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long rmaInfoTrackingRmaInfoId = entity.getRmaInfoTrackingRmaInfoId();
        if (rmaInfoTrackingRmaInfoId != null) {
            stmt.bindLong(2, rmaInfoTrackingRmaInfoId);
        }
 
        String rmaInfoOrderId = entity.getRmaInfoOrderId();
        if (rmaInfoOrderId != null) {
            stmt.bindString(3, rmaInfoOrderId);
        }
 
        String rmaInfoTrackingId = entity.getRmaInfoTrackingId();
        if (rmaInfoTrackingId != null) {
            stmt.bindString(4, rmaInfoTrackingId);
        }
 
        String rmaInfoLastTimeUpdated = entity.getRmaInfoLastTimeUpdated();
        if (rmaInfoLastTimeUpdated != null) {
            stmt.bindString(5, rmaInfoLastTimeUpdated);
        }
 
        String rmaInfoFulfillmentCarrierId = entity.getRmaInfoFulfillmentCarrierId();
        if (rmaInfoFulfillmentCarrierId != null) {
            stmt.bindString(6, rmaInfoFulfillmentCarrierId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RmaInfoTracking entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long rmaInfoTrackingRmaInfoId = entity.getRmaInfoTrackingRmaInfoId();
        if (rmaInfoTrackingRmaInfoId != null) {
            stmt.bindLong(2, rmaInfoTrackingRmaInfoId);
        }
 
        String rmaInfoOrderId = entity.getRmaInfoOrderId();
        if (rmaInfoOrderId != null) {
            stmt.bindString(3, rmaInfoOrderId);
        }
 
        String rmaInfoTrackingId = entity.getRmaInfoTrackingId();
        if (rmaInfoTrackingId != null) {
            stmt.bindString(4, rmaInfoTrackingId);
        }
 
        String rmaInfoLastTimeUpdated = entity.getRmaInfoLastTimeUpdated();
        if (rmaInfoLastTimeUpdated != null) {
            stmt.bindString(5, rmaInfoLastTimeUpdated);
        }
 
        String rmaInfoFulfillmentCarrierId = entity.getRmaInfoFulfillmentCarrierId();
        if (rmaInfoFulfillmentCarrierId != null) {
            stmt.bindString(6, rmaInfoFulfillmentCarrierId);
        }
    }

    @Override
    protected final void attachEntity(RmaInfoTracking entity) {
        // Base attach work comes first, then the session is passed to the entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset lets a row hold several entities' columns; with offset 0 the key is column 0, and
        // NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RmaInfoTracking readEntity(Cursor cursor, int offset) {
        // Argument order equals column order; every read is guarded by isNull so NULL columns
        // become null fields.
        RmaInfoTracking entity = new RmaInfoTracking( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // rmaInfoTrackingRmaInfoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rmaInfoOrderId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rmaInfoTrackingId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rmaInfoLastTimeUpdated
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // rmaInfoFulfillmentCarrierId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RmaInfoTracking entity, int offset) {
        // Overwrites all six fields of an existing entity from the cursor, matching the mapping
        // used when constructing one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRmaInfoTrackingRmaInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRmaInfoOrderId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRmaInfoTrackingId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRmaInfoLastTimeUpdated(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRmaInfoFulfillmentCarrierId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RmaInfoTracking entity, long rowId) {
        // Row id 15 from an insert becomes the entity's id 15 and is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RmaInfoTracking entity) {
        // Null-tolerant: a null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RmaInfoTracking entity) {
        // Throws NullPointerException for a null entity, since getId() is called directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "rmaInfoTrackingList" to-many relationship of RmaInfo. */
    public List<RmaInfoTracking> _queryRmaInfo_RmaInfoTrackingList(Long rmaInfoTrackingRmaInfoId) {
        // The lock guards only the one-time build; the list call below runs outside it.
        synchronized (this) {
            if (rmaInfo_RmaInfoTrackingListQuery == null) {
                QueryBuilder<RmaInfoTracking> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real value is set per call.
                queryBuilder.where(Properties.RmaInfoTrackingRmaInfoId.eq(null));
                rmaInfo_RmaInfoTrackingListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own query instance, so concurrent callers with different parent ids
        // do not overwrite each other's parameter.
        Query<RmaInfoTracking> query = rmaInfo_RmaInfoTrackingListQuery.forCurrentThread();
        query.setParameter(0, rmaInfoTrackingRmaInfoId);
        // Returns all tracking rows whose RMA_INFO_TRACKING_RMA_INFO_ID equals the given value; no
        // match gives an empty list.
        return query.list();
    }

}
