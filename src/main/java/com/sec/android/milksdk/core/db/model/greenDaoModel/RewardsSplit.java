/*
 * Row object for REWARDS_SPLIT with its own id and two nullable ids that point at a
 * RewardsInfoBase row and a BaseSplit row. After a DAO attaches a session through __setDaoSession,
 * the two to-one getters load the referenced objects through that session. Each cached object is
 * stored with the key it was loaded for. delete, refresh and update forward to the session's
 * RewardsSplitDao, and a detached entity throws DaoException on all of these calls.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table REWARDS_SPLIT (greenDAO, generated form).
 */
public class RewardsSplit extends DBEntity {

    public Long id;
    public Long actualRewardsId;
    public Long promotionalRewardsId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private RewardsSplitDao myDao;

    private RewardsInfoBase actualRewards;
    /**
     * Key the cached actualRewards was loaded for; when it differs from actualRewardsId, the
     * getter reloads.
     */
    transient private Long actualRewards__resolvedKey;
    private BaseSplit promotionalRewards;
    transient private Long promotionalRewards__resolvedKey;

    public RewardsSplit() {
    }

    public RewardsSplit(Long id, Long actualRewardsId, Long promotionalRewardsId) {
        this.id = id;
        this.actualRewardsId = actualRewardsId;
        this.promotionalRewardsId = promotionalRewardsId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, so later relation lookups and delete, refresh and
        // update throw.
        myDao = daoSession != null ? daoSession.getRewardsSplitDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActualRewardsId() {
        return actualRewardsId;
    }

    public void setActualRewardsId(Long actualRewardsId) {
        this.actualRewardsId = actualRewardsId;
    }

    public Long getPromotionalRewardsId() {
        return promotionalRewardsId;
    }

    public void setPromotionalRewardsId(Long promotionalRewardsId) {
        this.promotionalRewardsId = promotionalRewardsId;
    }

    /** To-one relationship, resolved on first access. */
    public RewardsInfoBase getActualRewards() {
        Long __key = this.actualRewardsId;
        // Reloads when nothing is cached or the id changed, e.g. after setActualRewardsId(7) while
        // the cache holds key 5. While the id is null, the resolved key also stays null, so each
        // call queries again.
        if (actualRewards__resolvedKey == null || !actualRewards__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RewardsInfoBase actualRewardsNew = daoSession.getRewardsInfoBaseDao().load(__key);
            // The load runs outside the lock; only the object and its key are written under it, so
            // they change together.
            synchronized (this) {
                actualRewards = actualRewardsNew;
                actualRewards__resolvedKey = __key;
            }
        }
        return actualRewards;
    }

    public void setActualRewards(RewardsInfoBase actualRewards) {
        synchronized (this) {
            this.actualRewards = actualRewards;
            // Setting the object also rewrites the id column and marks it resolved, so the next
            // get returns it without a query; passing null clears both.
            actualRewardsId = actualRewards == null ? null : actualRewards.getId();
            actualRewards__resolvedKey = actualRewardsId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public BaseSplit getPromotionalRewards() {
        Long __key = this.promotionalRewardsId;
        // Follows the same cache rule as getActualRewards, loading through the BaseSplit DAO.
        if (promotionalRewards__resolvedKey == null || !promotionalRewards__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BaseSplit promotionalRewardsNew = daoSession.getBaseSplitDao().load(__key);
            synchronized (this) {
                promotionalRewards = promotionalRewardsNew;
                promotionalRewards__resolvedKey = __key;
            }
        }
        return promotionalRewards;
    }

    public void setPromotionalRewards(BaseSplit promotionalRewards) {
        synchronized (this) {
            this.promotionalRewards = promotionalRewards;
            // The id is taken from the passed object, so an unsaved BaseSplit with a null id also
            // leaves promotionalRewardsId null.
            promotionalRewardsId = promotionalRewards == null ? null : promotionalRewards.getId();
            promotionalRewards__resolvedKey = promotionalRewardsId;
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
