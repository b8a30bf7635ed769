/*
 * Maps RewardsInfoBase objects to the REWARDS_INFO_BASE SQLite table through greenDAO's
 * AbstractDao, keyed by _id. createTable and dropTable manage the schema, and bindValues fills
 * prepared statements from an entity. readEntity and readKey rebuild entities and keys from cursor
 * rows, and updateKeyAfterInsert stores the new row id. Attached entities receive this DAO's
 * DaoSession, which getAmount and their delete, refresh and update need. _queryRewards_Accrued
 * serves Rewards.getAccrued: it builds one shared query on REWARDS_ID on first use and runs a
 * per-thread copy of it for the given Rewards id.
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
 * DAO for table "REWARDS_INFO_BASE" (greenDAO, generated form).
 */
public class RewardsInfoBaseDao extends AbstractDao<RewardsInfoBase, Long> {

    public static final String TABLENAME = "REWARDS_INFO_BASE";

    /**
     * Properties of entity RewardsInfoBase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the column offsets used by readEntity and, plus one, the bind
         * indexes in bindValues; createTable must declare the columns in this order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AmountId = new Property(1, Long.class, "amountId", false, "AMOUNT_ID");
        public final static Property RewardPercentage = new Property(2, Double.class, "rewardPercentage", false, "REWARD_PERCENTAGE");
        public final static Property RewardPoints = new Property(3, Long.class, "rewardPoints", false, "REWARD_POINTS");
        public final static Property RewardsId = new Property(4, Long.class, "rewardsId", false, "REWARDS_ID");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
    }

    /**
     * Given to each attached entity; it is null with the one-argument constructor, which leaves
     * entities detached.
     */
    private DaoSession daoSession;

    /**
     * Shared query behind _queryRewards_Accrued, created lazily under this DAO's lock and then
     * reused by all threads.
     */
    private Query<RewardsInfoBase> rewards_AccruedQuery;

    public RewardsInfoBaseDao(DaoConfig config) {
        super(config);
    }

    public RewardsInfoBaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against a database that already has the table without an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid, so rows inserted without an id get one
        // assigned; REAL holds the percentage, and TEXT holds the status and type.
        db.execSQL("CREATE TABLE " + constraint + "\"REWARDS_INFO_BASE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"AMOUNT_ID\" INTEGER," + // 1: amountId
                "\"REWARD_PERCENTAGE\" REAL," + // 2: rewardPercentage
                "\"REWARD_POINTS\" INTEGER," + // 3: rewardPoints
                "\"REWARDS_ID\" INTEGER," + // 4: rewardsId
                "\"STATUS\" TEXT," + // 5: status
                "\"TYPE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REWARDS_INFO_BASE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RewardsInfoBase entity) {
        // The statement is reused, so clearing it first keeps a null field from inheriting the
        // previous entity's binding and stores it as NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long amountId_ = entity.getAmountId();
        if (amountId_ != null) {
            stmt.bindLong(2, amountId_);
        }

        Double rewardPercentage_ = entity.getRewardPercentage();
        if (rewardPercentage_ != null) {
            // Ordinal 2 binds at index 3; the same plus-one shift runs up to type at index 7.
            stmt.bindDouble(3, rewardPercentage_);
        }

        Long rewardPoints_ = entity.getRewardPoints();
        if (rewardPoints_ != null) {
            stmt.bindLong(4, rewardPoints_);
        }

        Long rewardsId_ = entity.getRewardsId();
        if (rewardsId_ != null) {
            stmt.bindLong(5, rewardsId_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(6, status_);
        }

        String type_ = entity.getType();
        if (type_ != null) {
            stmt.bindString(7, type_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RewardsInfoBase entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long amountId_ = entity.getAmountId();
        if (amountId_ != null) {
            stmt.bindLong(2, amountId_);
        }

        Double rewardPercentage_ = entity.getRewardPercentage();
        if (rewardPercentage_ != null) {
            stmt.bindDouble(3, rewardPercentage_);
        }

        Long rewardPoints_ = entity.getRewardPoints();
        if (rewardPoints_ != null) {
            stmt.bindLong(4, rewardPoints_);
        }

        Long rewardsId_ = entity.getRewardsId();
        if (rewardsId_ != null) {
            stmt.bindLong(5, rewardsId_);
        }

        String status_ = entity.getStatus();
        if (status_ != null) {
            stmt.bindString(6, status_);
        }

        String type_ = entity.getType();
        if (type_ != null) {
            stmt.bindString(7, type_);
        }
    }

    @Override
    protected final void attachEntity(RewardsInfoBase entity) {
        super.attachEntity(entity);
        // Gives the entity the session so that getAmount, delete, refresh and update can reach the
        // database.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column at offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RewardsInfoBase readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal; with offset 0, rewardsId comes from
        // column 4 and type from column 6, and NULL columns become null.
        RewardsInfoBase entity = new RewardsInfoBase( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // amountId
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // rewardPercentage
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // rewardPoints
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // rewardsId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RewardsInfoBase entity, int offset) {
        // Refills an existing object in place; a changed amountId makes the next getAmount reload
        // instead of using the cached Currency.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAmountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRewardPercentage(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setRewardPoints(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRewardsId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(RewardsInfoBase entity, long rowId) {
        // rowId equals the new _id; for example, an entity inserted with a null id that becomes
        // row 15 afterwards reports getId() as 15.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RewardsInfoBase entity) {
        // A null entity has a null key rather than causing an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RewardsInfoBase entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "accrued" to-many relationship of Rewards. */
    public List<RewardsInfoBase> _queryRewards_Accrued(Long rewardsId) {
        // Locking only the lazy build keeps two threads from each creating the shared query;
        // execution below runs outside the lock.
        synchronized (this) {
            if (rewards_AccruedQuery == null) {
                QueryBuilder<RewardsInfoBase> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.RewardsId.eq(null));
                rewards_AccruedQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so the parameter
        // set next does not affect other threads.
        Query<RewardsInfoBase> query = rewards_AccruedQuery.forCurrentThread();
        // Parameter 0 is compared against REWARDS_ID; for example, passing 12 returns each row
        // whose REWARDS_ID is 12, and that list becomes that Rewards' accrued list.
        query.setParameter(0, rewardsId);
        // Runs the query on every call; Rewards.getAccrued caches the returned list.
        return query.list();
    }

}
