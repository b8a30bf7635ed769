/*
 * Maps OfferDetailsSalesPitch to the OFFER_DETAILS_SALES_PITCH table. Properties, CREATE TABLE,
 * bindValues (slots 1 to 4) and readEntity (columns offset+0 to offset+3) share one column order.
 * attachEntity passes the session to entities. Two lazily built queries return rows by either link
 * column; OfferDetails.getSalesPitch uses the one on OFFER_DETAILS_ID.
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
 * DAO for table "OFFER_DETAILS_SALES_PITCH" (greenDAO, generated form).
 */
public class OfferDetailsSalesPitchDao extends AbstractDao<OfferDetailsSalesPitch, Long> {

    public static final String TABLENAME = "OFFER_DETAILS_SALES_PITCH";

    /**
     * Properties of entity OfferDetailsSalesPitch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column 1 holds the parent OfferDetails id and is the column that
         * _queryOfferDetails_SalesPitch filters on.
         */
        public final static Property OfferDetailsId = new Property(1, Long.class, "offerDetailsId", false, "OFFER_DETAILS_ID");
        public final static Property OfferDetailsSalesPitchId = new Property(2, Long.class, "offerDetailsSalesPitchId", false, "OFFER_DETAILS_SALES_PITCH_ID");
        public final static Property SalesPitch = new Property(3, String.class, "salesPitch", false, "SALES_PITCH");
    }

    private DaoSession daoSession;

    /**
     * Cached queries, built once under the DAO's lock. Each call then uses a per-thread copy.
     */
    private Query<OfferDetailsSalesPitch> offerDetailsSalesPitch_SalesPitchQuery;
    private Query<OfferDetailsSalesPitch> offerDetails_SalesPitchQuery;

    public OfferDetailsSalesPitchDao(DaoConfig config) {
        super(config);
    }

    public OfferDetailsSalesPitchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the create fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OFFER_DETAILS_SALES_PITCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"OFFER_DETAILS_ID\" INTEGER," + // 1: offerDetailsId
                "\"OFFER_DETAILS_SALES_PITCH_ID\" INTEGER," + // 2: offerDetailsSalesPitchId
                "\"SALES_PITCH\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFER_DETAILS_SALES_PITCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfferDetailsSalesPitch entity) {
        // Clearing first leaves the slots of null fields NULL instead of holding the previous
        // entity's values, since null fields are not bound below.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves slot 1 NULL, so SQLite assigns the key on insert.
            stmt.bindLong(1, id_);
        }

        Long offerDetailsId_ = entity.getOfferDetailsId();
        if (offerDetailsId_ != null) {
            stmt.bindLong(2, offerDetailsId_);
        }

        Long offerDetailsSalesPitchId_ = entity.getOfferDetailsSalesPitchId();
        if (offerDetailsSalesPitchId_ != null) {
            stmt.bindLong(3, offerDetailsSalesPitchId_);
        }

        String salesPitch_ = entity.getSalesPitch();
        if (salesPitch_ != null) {
            stmt.bindString(4, salesPitch_);
        }
    }

    /**
     * Same bindings as the DatabaseStatement variant above. Column changes must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OfferDetailsSalesPitch entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long offerDetailsId_ = entity.getOfferDetailsId();
        if (offerDetailsId_ != null) {
            stmt.bindLong(2, offerDetailsId_);
        }

        Long offerDetailsSalesPitchId_ = entity.getOfferDetailsSalesPitchId();
        if (offerDetailsSalesPitchId_ != null) {
            stmt.bindLong(3, offerDetailsSalesPitchId_);
        }

        String salesPitch_ = entity.getSalesPitch();
        if (salesPitch_ != null) {
            stmt.bindString(4, salesPitch_);
        }
    }

    @Override
    protected final void attachEntity(OfferDetailsSalesPitch entity) {
        super.attachEntity(entity);
        // Without this call the entity has no session and its delete, refresh and update throw.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OfferDetailsSalesPitch readEntity(Cursor cursor, int offset) {
        // Arguments follow columns offset+0 to offset+3 in the constructor's parameter order. Each
        // NULL column becomes null.
        OfferDetailsSalesPitch entity = new OfferDetailsSalesPitch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // offerDetailsId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // offerDetailsSalesPitchId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // salesPitch
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OfferDetailsSalesPitch entity, int offset) {
        // Refills an existing instance in place, so NULL columns set the matching fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOfferDetailsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOfferDetailsSalesPitchId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSalesPitch(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OfferDetailsSalesPitch entity, long rowId) {
        // The inserted row id becomes the entity's id, for example row 7 gives id 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OfferDetailsSalesPitch entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfferDetailsSalesPitch entity) {
        // Unlike getKey, this throws on a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "salesPitch" to-many relationship of OfferDetailsSalesPitch. */
    public List<OfferDetailsSalesPitch> _queryOfferDetailsSalesPitch_SalesPitch(Long offerDetailsSalesPitchId) {
        // Built once under the DAO's lock and shared afterwards.
        synchronized (this) {
            if (offerDetailsSalesPitch_SalesPitchQuery == null) {
                QueryBuilder<OfferDetailsSalesPitch> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, which each call replaces with its own id.
                queryBuilder.where(Properties.OfferDetailsSalesPitchId.eq(null));
                offerDetailsSalesPitch_SalesPitchQuery = queryBuilder.build();
            }
        }
        // The per-thread instance keeps setParameter from affecting a query that runs concurrently
        // on another thread.
        Query<OfferDetailsSalesPitch> query = offerDetailsSalesPitch_SalesPitchQuery.forCurrentThread();
        query.setParameter(0, offerDetailsSalesPitchId);
        return query.list();
    }

    /** Internal query to resolve the "salesPitch" to-many relationship of OfferDetails. */
    public List<OfferDetailsSalesPitch> _queryOfferDetails_SalesPitch(Long offerDetailsId) {
        // Lazily builds the query on OFFER_DETAILS_ID that OfferDetails.getSalesPitch relies on.
        synchronized (this) {
            if (offerDetails_SalesPitchQuery == null) {
                QueryBuilder<OfferDetailsSalesPitch> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.OfferDetailsId.eq(null));
                offerDetails_SalesPitchQuery = queryBuilder.build();
            }
        }
        Query<OfferDetailsSalesPitch> query = offerDetails_SalesPitchQuery.forCurrentThread();
        query.setParameter(0, offerDetailsId);
        // Returns all rows whose OFFER_DETAILS_ID equals offerDetailsId, or an empty list when
        // none match.
        return query.list();
    }

}
