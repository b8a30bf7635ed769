/*
 * Maps Split objects to and from the SPLIT table on top of greenDAO's AbstractDao. The Properties
 * ordinals fix one column order, with _id first. Table creation, parameter binding at the ordinal
 * plus one, and cursor reading at offset plus the ordinal all follow that order. After an insert
 * the assigned rowid is written back into the entity, and on attach the entity gets this DAO's
 * session so it can delete, refresh and update itself. _queryBaseSplit_SplitList returns each row
 * with a given BASE_SPLIT_ID through one cached query.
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
 * DAO for table "SPLIT" (greenDAO, generated form).
 */
public class SplitDao extends AbstractDao<Split, Long> {

    public static final String TABLENAME = "SPLIT";

    /**
     * Properties of entity Split.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BaseSplitId = new Property(1, Long.class, "baseSplitId", false, "BASE_SPLIT_ID");
        public final static Property OfferId = new Property(2, String.class, "offerId", false, "OFFER_ID");
        public final static Property OfferName = new Property(3, String.class, "offerName", false, "OFFER_NAME");
        /**
         * REWARD_POINTS is nullable; a NULL column reads back as null, not zero.
         */
        public final static Property RewardPoints = new Property(4, Long.class, "rewardPoints", false, "REWARD_POINTS");
    }

    /**
     * Null when built with the config-only constructor; entities attached then get no session, and
     * their active operations throw.
     */
    private DaoSession daoSession;

    private Query<Split> baseSplit_SplitListQuery;

    public SplitDao(DaoConfig config) {
        super(config);
    }

    public SplitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeat creation into a no-op rather than an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the rowid, so a row inserted with NULL there receives a
        // fresh id.
        db.execSQL("CREATE TABLE " + constraint + "\"SPLIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"BASE_SPLIT_ID\" INTEGER," + // 1: baseSplitId
                "\"OFFER_ID\" TEXT," + // 2: offerId
                "\"OFFER_NAME\" TEXT," + // 3: offerName
                "\"REWARD_POINTS\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Split entity) {
        // Cleared because the statement is reused; fields left null are simply not bound, which
        // SQLite stores as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long baseSplitId_ = entity.getBaseSplitId();
        if (baseSplitId_ != null) {
            stmt.bindLong(2, baseSplitId_);
        }

        String offerId_ = entity.getOfferId();
        if (offerId_ != null) {
            stmt.bindString(3, offerId_);
        }

        String offerName_ = entity.getOfferName();
        if (offerName_ != null) {
            stmt.bindString(4, offerName_);
        }

        Long rewardPoints_ = entity.getRewardPoints();
        if (rewardPoints_ != null) {
            stmt.bindLong(5, rewardPoints_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Split entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long baseSplitId_ = entity.getBaseSplitId();
        if (baseSplitId_ != null) {
            stmt.bindLong(2, baseSplitId_);
        }

        String offerId_ = entity.getOfferId();
        if (offerId_ != null) {
            stmt.bindString(3, offerId_);
        }

        String offerName_ = entity.getOfferName();
        if (offerName_ != null) {
            stmt.bindString(4, offerName_);
        }

        Long rewardPoints_ = entity.getRewardPoints();
        if (rewardPoints_ != null) {
            stmt.bindLong(5, rewardPoints_);
        }
    }

    @Override
    protected final void attachEntity(Split entity) {
        // Hands the session to the entity after the base attach, enabling its delete, refresh and
        // update.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity's range, null when that column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Split readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so the entity may sit at any position in a
        // wider cursor row.
        Split entity = new Split( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // baseSplitId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // offerId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // offerName
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // rewardPoints
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Split entity, int offset) {
        // Refills an existing object in place, id included, using the same NULL-to-null rule.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBaseSplitId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOfferId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOfferName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRewardPoints(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Split entity, long rowId) {
        // Copies SQLite's assigned rowid into the entity so it has an id after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Split entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Split entity) {
        // True only when the entity carries an id; a null entity is not handled here, unlike
        // getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "splitList" to-many relationship of BaseSplit. */
    public List<Split> _queryBaseSplit_SplitList(Long baseSplitId) {
        // The lock makes concurrent first calls build the shared query just once.
        synchronized (this) {
            if (baseSplit_SplitListQuery == null) {
                QueryBuilder<Split> queryBuilder = queryBuilder();
                // The null is a placeholder replaced per call by parameter 0.
                queryBuilder.where(Properties.BaseSplitId.eq(null));
                baseSplit_SplitListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own query instance, so the parameter set next stays local to the
        // calling thread.
        Query<Split> query = baseSplit_SplitListQuery.forCurrentThread();
        query.setParameter(0, baseSplitId);
        return query.list();
    }

}
