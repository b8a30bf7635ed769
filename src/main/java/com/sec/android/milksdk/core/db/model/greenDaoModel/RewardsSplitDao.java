/*
 * Maps RewardsSplit objects to the REWARDS_SPLIT table, which has an integer key and two nullable
 * integer reference columns. The write path clears and binds a statement in column order, skipping
 * null fields. The read path builds or refills an entity from a cursor at a given offset, turning
 * SQL NULL into a null Long. After an insert, the row id is written back into the entity's id.
 * Entities read back through attachEntity receive the session this DAO was built with, which is
 * what lets RewardsSplit resolve its two to-one relations.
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
 * DAO for table "REWARDS_SPLIT" (greenDAO, generated form).
 */
public class RewardsSplitDao extends AbstractDao<RewardsSplit, Long> {

    public static final String TABLENAME = "REWARDS_SPLIT";

    /**
     * Properties of entity RewardsSplit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the cursor offsets in readEntity; bind positions are these
         * ordinals plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActualRewardsId = new Property(1, Long.class, "actualRewardsId", false, "ACTUAL_REWARDS_ID");
        public final static Property PromotionalRewardsId = new Property(2, Long.class, "promotionalRewardsId", false, "PROMOTIONAL_REWARDS_ID");
    }

    /**
     * Set only by the two-argument constructor; without it, attached entities cannot resolve
     * relations.
     */
    private DaoSession daoSession;


    public RewardsSplitDao(DaoConfig config) {
        super(config);
    }

    public RewardsSplitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match Properties, because reads and binds use positions, not
        // names.
        db.execSQL("CREATE TABLE " + constraint + "\"REWARDS_SPLIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ACTUAL_REWARDS_ID\" INTEGER," + // 1: actualRewardsId
                "\"PROMOTIONAL_REWARDS_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REWARDS_SPLIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RewardsSplit entity) {
        // Clearing first makes a null field bind as NULL rather than keep a value left over from
        // the previous entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Leaving the id unbound lets SQLite choose the row id on insert, which
            // updateKeyAfterInsert then stores.
            stmt.bindLong(1, id_);
        }

        Long actualRewardsId_ = entity.getActualRewardsId();
        if (actualRewardsId_ != null) {
            stmt.bindLong(2, actualRewardsId_);
        }

        Long promotionalRewardsId_ = entity.getPromotionalRewardsId();
        if (promotionalRewardsId_ != null) {
            stmt.bindLong(3, promotionalRewardsId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RewardsSplit entity) {
        // Mirrors the DatabaseStatement overload for the Android statement type.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long actualRewardsId_ = entity.getActualRewardsId();
        if (actualRewardsId_ != null) {
            stmt.bindLong(2, actualRewardsId_);
        }

        Long promotionalRewardsId_ = entity.getPromotionalRewardsId();
        if (promotionalRewardsId_ != null) {
            stmt.bindLong(3, promotionalRewardsId_);
        }
    }

    @Override
    protected final void attachEntity(RewardsSplit entity) {
        super.attachEntity(entity);
        // Without this, entities returned by loads would throw DaoException on getActualRewards or
        // getPromotionalRewards.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RewardsSplit readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps SQL NULL as a null Long; calling getLong alone would turn it
        // into 0.
        RewardsSplit entity = new RewardsSplit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // actualRewardsId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // promotionalRewardsId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RewardsSplit entity, int offset) {
        // Refills an existing instance; cached relation objects in RewardsSplit are rechecked
        // against the new ids on their next get.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActualRewardsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPromotionalRewardsId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(RewardsSplit entity, long rowId) {
        // E.g. an insert returning row 15 sets id to 15, so later updates and deletes target that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RewardsSplit entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RewardsSplit entity) {
        // Needs a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
