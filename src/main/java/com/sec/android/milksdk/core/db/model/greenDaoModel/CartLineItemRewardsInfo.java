/*
 * Holds one row of the CART_LINE_ITEM_REWARDS_INFO table and lazily resolves two links from it:
 * redemptionId to a single RewardsInfoBase row, and this row's id to a list of BaseSplit rows. The
 * DAO calls __setDaoSession when it attaches the entity. Until that has happened, each relation
 * getter that needs a query, and delete, refresh and update, throw DaoException. Each cached
 * relation value and its key are written under the entity's own lock.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CART_LINE_ITEM_REWARDS_INFO (greenDAO, generated form).
 */
public class CartLineItemRewardsInfo extends DBEntity {

    /**
     * Primary key in the _id column, and also the value used to query the accrual list.
     */
    public Long id;
    public Long accrualId;
    public Long redemptionId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CartLineItemRewardsInfoDao myDao;

    private RewardsInfoBase redemption;
    /**
     * The key that the cached redemption was loaded for; getRedemption treats a mismatch with
     * redemptionId as a stale cache.
     */
    transient private Long redemption__resolvedKey;
    /**
     * Public, so a caller can assign it directly and skip the lazy query in getAccrual.
     */
    public List<BaseSplit> accrual;

    public CartLineItemRewardsInfo() {
    }

    public CartLineItemRewardsInfo(Long id, Long accrualId, Long redemptionId) {
        this.id = id;
        this.accrualId = accrualId;
        this.redemptionId = redemptionId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCartLineItemRewardsInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAccrualId() {
        return accrualId;
    }

    public void setAccrualId(Long accrualId) {
        this.accrualId = accrualId;
    }

    public Long getRedemptionId() {
        return redemptionId;
    }

    public void setRedemptionId(Long redemptionId) {
        this.redemptionId = redemptionId;
    }

    /** To-one relationship, resolved on first access. */
    public RewardsInfoBase getRedemption() {
        Long __key = this.redemptionId;
        // Loads when nothing has been resolved yet or redemptionId changed since the last load,
        // e.g. cached for 5 and then set to 7 triggers a load of 7.
        if (redemption__resolvedKey == null || !redemption__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only storing the result and its key is synchronized.
            RewardsInfoBase redemptionNew = daoSession.getRewardsInfoBaseDao().load(__key);
            synchronized (this) {
                redemption = redemptionNew;
                redemption__resolvedKey = __key;
            }
        }
        return redemption;
    }

    public void setRedemption(RewardsInfoBase redemption) {
        synchronized (this) {
            this.redemption = redemption;
            // Keeps the foreign key in step with the object, so the next getRedemption finds
            // matching keys and returns this object without a query.
            redemptionId = redemption == null ? null : redemption.getId();
            redemption__resolvedKey = redemptionId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<BaseSplit> getAccrual() {
        if (accrual == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries the BaseSplit rows linked to this row's id.
            List<BaseSplit> accrualNew = daoSession.getBaseSplitDao()._queryCartLineItemRewardsInfo_Accrual(id);
            synchronized (this) {
                // Checked again under the lock, so a list stored by another thread after the first
                // check is kept rather than overwritten.
                if (accrual == null) {
                    accrual = accrualNew;
                }
            }
        }
        return accrual;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAccrual() {
        accrual = null;
    }

    /**
     * Only replaces the cached list; nothing is written to the database.
     */
    public void setAccrual(List<BaseSplit> accrual) {
        this.accrual = accrual;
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
