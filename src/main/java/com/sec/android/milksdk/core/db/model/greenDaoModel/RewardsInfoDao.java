/*
 * Maps RewardsInfo objects to rows of the REWARDS_INFO table, which holds an integer key and two
 * nullable integer columns. The bindValues overloads write an entity into a statement in column
 * order. readKey and the two readEntity forms read rows back starting at a caller-given cursor
 * offset, and updateKeyAfterInsert writes the new row id into the entity. The column order in
 * Properties, the CREATE TABLE text, the bind indexes and the cursor offsets must all stay
 * aligned.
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
 * DAO for table "REWARDS_INFO" (greenDAO, generated form).
 */
public class RewardsInfoDao extends AbstractDao<RewardsInfo, Long> {

    public static final String TABLENAME = "REWARDS_INFO";

    /**
     * Properties of entity RewardsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key; each ordinal equals its cursor offset and is one less than its
         * bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RewardsInfoBaseId = new Property(1, Long.class, "rewardsInfoBaseId", false, "REWARDS_INFO_BASE_ID");
        public final static Property RewardsSplitId = new Property(2, Long.class, "rewardsSplitId", false, "REWARDS_SPLIT_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then hands entities a
     * null session.
     */
    private DaoSession daoSession;


    public RewardsInfoDao(DaoConfig config) {
        super(config);
    }

    public RewardsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REWARDS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"REWARDS_INFO_BASE_ID\" INTEGER," + // 1: rewardsInfoBaseId
                "\"REWARDS_SPLIT_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REWARDS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RewardsInfo entity) {
        // Statements are reused, so a null field skipped below would otherwise keep the previous
        // entity's value instead of binding NULL.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves position 1 NULL, so SQLite assigns a new row id to the INTEGER
            // PRIMARY KEY column on insert.
            stmt.bindLong(1, id_);
        }

        Long rewardsInfoBaseId_ = entity.getRewardsInfoBaseId();
        if (rewardsInfoBaseId_ != null) {
            stmt.bindLong(2, rewardsInfoBaseId_);
        }

        Long rewardsSplitId_ = entity.getRewardsSplitId();
        if (rewardsSplitId_ != null) {
            stmt.bindLong(3, rewardsSplitId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RewardsInfo entity) {
        // Binds exactly as the DatabaseStatement overload does; the two must change together.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long rewardsInfoBaseId_ = entity.getRewardsInfoBaseId();
        if (rewardsInfoBaseId_ != null) {
            stmt.bindLong(2, rewardsInfoBaseId_);
        }

        Long rewardsSplitId_ = entity.getRewardsSplitId();
        if (rewardsSplitId_ != null) {
            stmt.bindLong(3, rewardsSplitId_);
        }
    }

    @Override
    protected final void attachEntity(RewardsInfo entity) {
        super.attachEntity(entity);
        // Lets the loaded entity resolve relations and run its own operations through the session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, e.g. offset 3 reads column 3 when this table's columns start
        // there in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RewardsInfo readEntity(Cursor cursor, int offset) {
        RewardsInfo entity = new RewardsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // rewardsInfoBaseId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // rewardsSplitId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RewardsInfo entity, int offset) {
        // Overwrites all three fields of an existing instance, the form used to refresh an entity
        // in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRewardsInfoBaseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRewardsSplitId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(RewardsInfo entity, long rowId) {
        // Copies the database row id into the entity, e.g. rowId 42 sets id to 42 and returns it
        // as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RewardsInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RewardsInfo entity) {
        // Unlike getKey, this dereferences the entity, so the argument must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls for this entity type.
        return true;
    }

}
