/*
 * Holds one REWARDS_INFO row, which links a RewardsInfoBase and a RewardsSplit through the foreign
 * keys rewardsInfoBaseId and rewardsSplitId; Rewards points at such rows for its available and
 * redeemed values. getRewardsInfoBase and getRewardsSplit load the related row through the
 * attached DaoSession on first use. Each caches the row with the key it was loaded for and reloads
 * when the id field changes. The matching setters store the object and its id together under the
 * entity's lock. These loads, and delete, refresh and update, need a session from RewardsInfoDao;
 * without one they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table REWARDS_INFO (greenDAO, generated form).
 */
public class RewardsInfo extends DBEntity {

    public Long id;
    public Long rewardsInfoBaseId;
    public Long rewardsSplitId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private RewardsInfoDao myDao;

    private RewardsInfoBase rewardsInfoBase;
    /**
     * Key the cached rewardsInfoBase belongs to; when it differs from rewardsInfoBaseId, the next
     * getter call reloads.
     */
    transient private Long rewardsInfoBase__resolvedKey;
    private RewardsSplit rewardsSplit;
    transient private Long rewardsSplit__resolvedKey;

    public RewardsInfo() {
    }

    public RewardsInfo(Long id, Long rewardsInfoBaseId, Long rewardsSplitId) {
        this.id = id;
        this.rewardsInfoBaseId = rewardsInfoBaseId;
        this.rewardsSplitId = rewardsSplitId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRewardsInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRewardsInfoBaseId() {
        return rewardsInfoBaseId;
    }

    public void setRewardsInfoBaseId(Long rewardsInfoBaseId) {
        this.rewardsInfoBaseId = rewardsInfoBaseId;
    }

    public Long getRewardsSplitId() {
        return rewardsSplitId;
    }

    public void setRewardsSplitId(Long rewardsSplitId) {
        this.rewardsSplitId = rewardsSplitId;
    }

    /** To-one relationship, resolved on first access. */
    public RewardsInfoBase getRewardsInfoBase() {
        Long __key = this.rewardsInfoBaseId;
        // A null resolved key or a changed foreign key forces a load; for example, after
        // setRewardsInfoBaseId(4) replaces 3, the next call loads row 4. A null foreign key leaves
        // the resolved key null, so each call loads again.
        if (rewardsInfoBase__resolvedKey == null || !rewardsInfoBase__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loaded outside the lock; the synchronized block only stores the object and its key
            // together.
            RewardsInfoBase rewardsInfoBaseNew = daoSession.getRewardsInfoBaseDao().load(__key);
            synchronized (this) {
                rewardsInfoBase = rewardsInfoBaseNew;
                rewardsInfoBase__resolvedKey = __key;
            }
        }
        return rewardsInfoBase;
    }

    public void setRewardsInfoBase(RewardsInfoBase rewardsInfoBase) {
        synchronized (this) {
            this.rewardsInfoBase = rewardsInfoBase;
            // Derives the foreign key from the object, so the id column written by update matches
            // it; an object without an id sets the key to null.
            rewardsInfoBaseId = rewardsInfoBase == null ? null : rewardsInfoBase.getId();
            rewardsInfoBase__resolvedKey = rewardsInfoBaseId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public RewardsSplit getRewardsSplit() {
        Long __key = this.rewardsSplitId;
        if (rewardsSplit__resolvedKey == null || !rewardsSplit__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same lazy load as getRewardsInfoBase, but through the session's RewardsSplit DAO.
            RewardsSplit rewardsSplitNew = daoSession.getRewardsSplitDao().load(__key);
            synchronized (this) {
                rewardsSplit = rewardsSplitNew;
                rewardsSplit__resolvedKey = __key;
            }
        }
        return rewardsSplit;
    }

    public void setRewardsSplit(RewardsSplit rewardsSplit) {
        synchronized (this) {
            this.rewardsSplit = rewardsSplit;
            rewardsSplitId = rewardsSplit == null ? null : rewardsSplit.getId();
            rewardsSplit__resolvedKey = rewardsSplitId;
        }
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
