/*
 * Holds one REWARDS row plus lazily loaded links to related rows. availableId and redeemedId are
 * foreign keys into the RewardsInfo table; getAvailable and getRedeemed resolve them through the
 * attached DaoSession and cache each result against the key that produced it. The accrued list is
 * the set of RewardsInfoBase rows whose REWARDS_ID equals this entity's id; getAccrued fetches it
 * once and keeps it until resetAccrued clears it. The setters for the related objects also rewrite
 * the matching id field, so object and key stay in step. Every lazy load, and delete, refresh and
 * update, needs the session RewardsDao sets when it attaches the entity; without one they throw
 * DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table REWARDS (greenDAO, generated form).
 */
public class Rewards extends DBEntity {

    public Long id;
    public Long availableId;
    public Double dollarConversionMultiplier;
    public Long redeemedId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private RewardsDao myDao;

    /**
     * Cached result of getAvailable, valid only while available__resolvedKey equals availableId.
     */
    private RewardsInfo available;
    /**
     * Key the cached available object was loaded for; a mismatch with availableId makes the next
     * getAvailable reload.
     */
    transient private Long available__resolvedKey;
    private RewardsInfo redeemed;
    transient private Long redeemed__resolvedKey;
    /**
     * Not a column of REWARDS: getAccrued fills it from RewardsInfoBase rows, or setAccrued sets
     * it, and null means it has not been loaded yet.
     */
    public List<RewardsInfoBase> accrued;

    public Rewards() {
    }

    public Rewards(Long id, Long availableId, Double dollarConversionMultiplier, Long redeemedId) {
        this.id = id;
        this.availableId = availableId;
        this.dollarConversionMultiplier = dollarConversionMultiplier;
        this.redeemedId = redeemedId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRewardsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAvailableId() {
        return availableId;
    }

    public void setAvailableId(Long availableId) {
        this.availableId = availableId;
    }

    public Double getDollarConversionMultiplier() {
        return dollarConversionMultiplier;
    }

    public void setDollarConversionMultiplier(Double dollarConversionMultiplier) {
        this.dollarConversionMultiplier = dollarConversionMultiplier;
    }

    public Long getRedeemedId() {
        return redeemedId;
    }

    public void setRedeemedId(Long redeemedId) {
        this.redeemedId = redeemedId;
    }

    /** To-one relationship, resolved on first access. */
    public RewardsInfo getAvailable() {
        Long __key = this.availableId;
        // Reloads when nothing is cached or availableId has changed since the last load; for
        // example, changing availableId from 5 to 8 makes the next call load RewardsInfo 8. While
        // availableId is null the resolved key stays null, so every call goes back to the DAO.
        if (available__resolvedKey == null || !available__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, so two threads can both load; the lock below only
            // keeps the object and its key assigned as a pair.
            RewardsInfo availableNew = daoSession.getRewardsInfoDao().load(__key);
            synchronized (this) {
                available = availableNew;
                available__resolvedKey = __key;
            }
        }
        return available;
    }

    public void setAvailable(RewardsInfo available) {
        synchronized (this) {
            this.available = available;
            // Keeps the foreign key in line with the object by taking the related entity's current
            // id, which is null when that object has no id.
            availableId = available == null ? null : available.getId();
            available__resolvedKey = availableId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public RewardsInfo getRedeemed() {
        Long __key = this.redeemedId;
        if (redeemed__resolvedKey == null || !redeemed__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RewardsInfo redeemedNew = daoSession.getRewardsInfoDao().load(__key);
            synchronized (this) {
                redeemed = redeemedNew;
                redeemed__resolvedKey = __key;
            }
        }
        return redeemed;
    }

    public void setRedeemed(RewardsInfo redeemed) {
        synchronized (this) {
            this.redeemed = redeemed;
            redeemedId = redeemed == null ? null : redeemed.getId();
            redeemed__resolvedKey = redeemedId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<RewardsInfoBase> getAccrued() {
        if (accrued == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query selects RewardsInfoBase rows by their REWARDS_ID, so an entity whose id is
            // still null is queried with null.
            List<RewardsInfoBase> accruedNew = daoSession.getRewardsInfoBaseDao()._queryRewards_Accrued(id);
            synchronized (this) {
                // Checked again under the lock, so if another thread stored a list first, that
                // list is kept and this result is dropped.
                if (accrued == null) {
                    accrued = accruedNew;
                }
            }
        }
        return accrued;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAccrued() {
        accrued = null;
    }

    public void setAccrued(List<RewardsInfoBase> accrued) {
        // Replaces the cached list without writing anything to the database; the RewardsInfoBase
        // rows keep their own REWARDS_ID values.
        this.accrued = accrued;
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
