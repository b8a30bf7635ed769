/*
 * Holds one BASE_SPLIT row: a key, the id of a cart line item rewards row, an isEmpty flag, and
 * the id of a RewardsInfoBase row. Two relations load lazily through the DAO session.
 * getRewardsInfoBase loads and caches the parent by rewardsInfoBaseId, and loads again when that
 * id changes. getSplitList asks SplitDao for the Split rows tied to this entity's id and keeps
 * them until resetSplitList. Both loaders, as well as delete, refresh and update, throw
 * DaoException when no session is attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table BASE_SPLIT (greenDAO, generated form).
 */
public class BaseSplit extends DBEntity {

    public Long id;
    public Long cartLineItemRewardsInfoId;
    public Boolean isEmpty;
    public Long rewardsInfoBaseId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private BaseSplitDao myDao;

    private RewardsInfoBase rewardsInfoBase;
    /**
     * The id that rewardsInfoBase was loaded for; comparing it with rewardsInfoBaseId shows
     * whether the cached object still matches.
     */
    transient private Long rewardsInfoBase__resolvedKey;
    public List<Split> splitList;

    public BaseSplit() {
    }

    public BaseSplit(Long id, Long cartLineItemRewardsInfoId, Boolean isEmpty, Long rewardsInfoBaseId) {
        this.id = id;
        this.cartLineItemRewardsInfoId = cartLineItemRewardsInfoId;
        this.isEmpty = isEmpty;
        this.rewardsInfoBaseId = rewardsInfoBaseId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBaseSplitDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCartLineItemRewardsInfoId() {
        return cartLineItemRewardsInfoId;
    }

    public void setCartLineItemRewardsInfoId(Long cartLineItemRewardsInfoId) {
        this.cartLineItemRewardsInfoId = cartLineItemRewardsInfoId;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public Long getRewardsInfoBaseId() {
        return rewardsInfoBaseId;
    }

    public void setRewardsInfoBaseId(Long rewardsInfoBaseId) {
        this.rewardsInfoBaseId = rewardsInfoBaseId;
    }

    /** To-one relationship, resolved on first access. */
    public RewardsInfoBase getRewardsInfoBase() {
        Long __key = this.rewardsInfoBaseId;
        // For example, after a load for id 5, setting rewardsInfoBaseId to 6 makes the keys
        // differ, so the next call loads row 6. While the key stays 5, the cached object returns
        // with no query.
        if (rewardsInfoBase__resolvedKey == null || !rewardsInfoBase__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RewardsInfoBase rewardsInfoBaseNew = daoSession.getRewardsInfoBaseDao().load(__key);
            // The object and its key are set together under the lock, so they are updated as a
            // matching pair.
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
            // Keeps the id field, the cached object and the resolved key in step; passing null
            // clears all three.
            rewardsInfoBaseId = rewardsInfoBase == null ? null : rewardsInfoBase.getId();
            rewardsInfoBase__resolvedKey = rewardsInfoBaseId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Split> getSplitList() {
        if (splitList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries by this entity's own id; with a null id, the query matches no rows, since
            // SQL equality with NULL is never true.
            List<Split> splitListNew = daoSession.getSplitDao()._queryBaseSplit_SplitList(id);
            synchronized (this) {
                // Re-checked inside the lock, so a list set by another thread in the meantime is
                // kept rather than replaced.
                if (splitList == null) {
                    splitList = splitListNew;
                }
            }
        }
        return splitList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSplitList() {
        // Clearing the field makes the next getSplitList query again; setSplitList, by contrast,
        // only replaces the in-memory list and writes nothing to the database.
        splitList = null;
    }

    public void setSplitList(List<Split> splitList) {
        this.splitList = splitList;
    }

    public Boolean isEmpty() {
        return isEmpty;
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
