/*
 * Maps RmaInfoShipping objects to rows of the RMA_INFO_SHIPPING SQLite table through greenDAO's
 * AbstractDao, keyed by the Long _id column. createTable and dropTable manage the schema.
 * bindValues writes an entity's six fields into insert or update statements, and readKey and both
 * readEntity methods turn cursor rows back into objects. All of them use the column order 0 to 5
 * that the Properties ordinals declare. After an insert, the row id SQLite assigns is copied back
 * into the entity, and rows are grouped under a parent by RMA_INFO_SHIPPING_RMA_INFO_ID, which the
 * cached child-list query at the end filters on.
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
 * DAO for table "RMA_INFO_SHIPPING".
*/
public class RmaInfoShippingDao extends AbstractDao<RmaInfoShipping, Long> {

    /**
     * Table name, matching the literal quoted in the CREATE and DROP statements below; changing
     * one without the others would point them at different tables.
     */
    public static final String TABLENAME = "RMA_INFO_SHIPPING";

    /**
     * Properties of entity RmaInfoShipping.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal equals the column's position, so ordinal 0 is read from cursor offset + 0
         * and bound to statement index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Parent key column; the to-many query at the end of the class filters on it.
         */
        public final static Property RmaInfoShippingRmaInfoId = new Property(1, Long.class, "rmaInfoShippingRmaInfoId", false, "RMA_INFO_SHIPPING_RMA_INFO_ID");
        public final static Property RmaInfoShippingShipmentId = new Property(2, String.class, "rmaInfoShippingShipmentId", false, "RMA_INFO_SHIPPING_SHIPMENT_ID");
        public final static Property RmaInfoShippingTrackingId = new Property(3, String.class, "rmaInfoShippingTrackingId", false, "RMA_INFO_SHIPPING_TRACKING_ID");
        public final static Property RmaInfoShippingShippingMethod = new Property(4, String.class, "rmaInfoShippingShippingMethod", false, "RMA_INFO_SHIPPING_SHIPPING_METHOD");
        public final static Property RmaInfoShippingLabelGeneratedDate = new Property(5, String.class, "rmaInfoShippingLabelGeneratedDate", false, "RMA_INFO_SHIPPING_LABEL_GENERATED_DATE");
    }

    /**
     * Stays null when the one-argument constructor is used, in which case attachEntity hands a
     * null session to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on first use and then kept; all threads share it, each getting its own copy
     * through forCurrentThread.
     */
    private Query<RmaInfoShipping> rmaInfo_RmaInfoShippingListQuery;

    public RmaInfoShippingDao(DaoConfig config) {
        super(config);
    }
    
    public RmaInfoShippingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true both statements get IF NOT EXISTS, so calling this on a database
        // that already has the table and index does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id, so an insert with _id
        // left unbound gets a new id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"RMA_INFO_SHIPPING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RMA_INFO_SHIPPING_RMA_INFO_ID\" INTEGER," + // 1: rmaInfoShippingRmaInfoId
                "\"RMA_INFO_SHIPPING_SHIPMENT_ID\" TEXT," + // 2: rmaInfoShippingShipmentId
                "\"RMA_INFO_SHIPPING_TRACKING_ID\" TEXT," + // 3: rmaInfoShippingTrackingId
                "\"RMA_INFO_SHIPPING_SHIPPING_METHOD\" TEXT," + // 4: rmaInfoShippingShippingMethod
                "\"RMA_INFO_SHIPPING_LABEL_GENERATED_DATE\" TEXT);"); // 5: rmaInfoShippingLabelGeneratedDate
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_RMA_INFO_SHIPPING__id" +
                " ON \"RMA_INFO_SHIPPING\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RMA_INFO_SHIPPING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RmaInfoShipping entity) {
        // Clearing first matters because a statement can be reused: each null field below is
        // skipped, and a cleared parameter goes in as SQL NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, letting SQLite choose the row id on insert.
        if (id != null) {
            // Statement parameter indexes start at 1, one above the column ordinal.
            stmt.bindLong(1, id);
        }
 
        Long rmaInfoShippingRmaInfoId = entity.getRmaInfoShippingRmaInfoId();
        if (rmaInfoShippingRmaInfoId != null) {
            stmt.bindLong(2, rmaInfoShippingRmaInfoId);
        }
 
        String rmaInfoShippingShipmentId = entity.getRmaInfoShippingShipmentId();
        if (rmaInfoShippingShipmentId != null) {
            stmt.bindString(3, rmaInfoShippingShipmentId);
        }
 
        String rmaInfoShippingTrackingId = entity.getRmaInfoShippingTrackingId();
        if (rmaInfoShippingTrackingId != null) {
            stmt.bindString(4, rmaInfoShippingTrackingId);
        }
 
        String rmaInfoShippingShippingMethod = entity.getRmaInfoShippingShippingMethod();
        if (rmaInfoShippingShippingMethod != null) {
            stmt.bindString(5, rmaInfoShippingShippingMethod);
        }
 
        String rmaInfoShippingLabelGeneratedDate = entity.getRmaInfoShippingLabelGeneratedDate();
        if (rmaInfoShippingLabelGeneratedDate != null) {
            stmt.bindString(6, rmaInfoShippingLabelGeneratedDate);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for Android's own SQLiteStatement; a column
     * change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RmaInfoShipping entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long rmaInfoShippingRmaInfoId = entity.getRmaInfoShippingRmaInfoId();
        if (rmaInfoShippingRmaInfoId != null) {
            stmt.bindLong(2, rmaInfoShippingRmaInfoId);
        }
 
        String rmaInfoShippingShipmentId = entity.getRmaInfoShippingShipmentId();
        if (rmaInfoShippingShipmentId != null) {
            stmt.bindString(3, rmaInfoShippingShipmentId);
        }
 
        String rmaInfoShippingTrackingId = entity.getRmaInfoShippingTrackingId();
        if (rmaInfoShippingTrackingId != null) {
            stmt.bindString(4, rmaInfoShippingTrackingId);
        }
 
        String rmaInfoShippingShippingMethod = entity.getRmaInfoShippingShippingMethod();
        if (rmaInfoShippingShippingMethod != null) {
            stmt.bindString(5, rmaInfoShippingShippingMethod);
        }
 
        String rmaInfoShippingLabelGeneratedDate = entity.getRmaInfoShippingLabelGeneratedDate();
        if (rmaInfoShippingLabelGeneratedDate != null) {
            stmt.bindString(6, rmaInfoShippingLabelGeneratedDate);
        }
    }

    @Override
    protected final void attachEntity(RmaInfoShipping entity) {
        // Runs the base bookkeeping first, then gives the entity this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the row's starting offset; with offset 3 it reads column 3, and the isNull
        // check turns SQL NULL into a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RmaInfoShipping readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column offsets 0 to 5 in order; each column is checked with
        // isNull so SQL NULL becomes Java null.
        RmaInfoShipping entity = new RmaInfoShipping( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // rmaInfoShippingRmaInfoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rmaInfoShippingShipmentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rmaInfoShippingTrackingId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rmaInfoShippingShippingMethod
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // rmaInfoShippingLabelGeneratedDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RmaInfoShipping entity, int offset) {
        // Refills an existing object instead of creating one, with the same offset-to-field
        // mapping as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRmaInfoShippingRmaInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRmaInfoShippingShipmentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRmaInfoShippingTrackingId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRmaInfoShippingShippingMethod(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRmaInfoShippingLabelGeneratedDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RmaInfoShipping entity, long rowId) {
        // Stores the SQLite row id as the entity's key; an insert that returned row id 42 leaves
        // getId() at 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RmaInfoShipping entity) {
        // Returns null both for a null entity and for one that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RmaInfoShipping entity) {
        // Unlike getKey, this calls entity.getId() with no null check, so the caller must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "rmaInfoShippingList" to-many relationship of RmaInfo. */
    public List<RmaInfoShipping> _queryRmaInfo_RmaInfoShippingList(Long rmaInfoShippingRmaInfoId) {
        // Only the lazy build is synchronized, so concurrent first calls still create a single
        // shared Query.
        synchronized (this) {
            if (rmaInfo_RmaInfoShippingListQuery == null) {
                QueryBuilder<RmaInfoShipping> queryBuilder = queryBuilder();
                // The null is a placeholder: the built query has one parameter, at index 0, which
                // setParameter fills on each call.
                queryBuilder.where(Properties.RmaInfoShippingRmaInfoId.eq(null));
                rmaInfo_RmaInfoShippingListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by the calling thread, so setting its parameter does
        // not disturb other threads using the shared query.
        Query<RmaInfoShipping> query = rmaInfo_RmaInfoShippingListQuery.forCurrentThread();
        query.setParameter(0, rmaInfoShippingRmaInfoId);
        // An argument of 7 returns every row whose RMA_INFO_SHIPPING_RMA_INFO_ID is 7, or an empty
        // list if none match.
        return query.list();
    }

}
