/*
 * Holds one REWARDS_INFO_BASE row: percentage, points, status and type values, a rewardsId that
 * places the row in one Rewards' accrued list, and an amountId foreign key to a Currency row.
 * getAmount loads that Currency through the attached DaoSession on first use and caches it with
 * the key it came from, reloading when amountId changes. setAmount updates the object and the key
 * together. delete, refresh, update and getAmount need the session that RewardsInfoBaseDao hands
 * over when attaching; without it they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table REWARDS_INFO_BASE (greenDAO, generated form).
 */
public class RewardsInfoBase extends DBEntity {

    public Long id;
    public Long amountId;
    public Double rewardPercentage;
    public Long rewardPoints;
    /**
     * Matched by RewardsInfoBaseDao._queryRewards_Accrued; changing it and calling update moves
     * the row into another Rewards' accrued list, though lists already loaded keep their contents
     * until reset.
     */
    public Long rewardsId;
    public String status;
    public String type;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private RewardsInfoBaseDao myDao;

    private Currency amount;
    /**
     * Key the cached amount was loaded for; it is compared with amountId on every getAmount call.
     */
    transient private Long amount__resolvedKey;

    public RewardsInfoBase() {
    }

    public RewardsInfoBase(Long id, Long amountId, Double rewardPercentage, Long rewardPoints, Long rewardsId, String status, String type) {
        this.id = id;
        this.amountId = amountId;
        this.rewardPercentage = rewardPercentage;
        this.rewardPoints = rewardPoints;
        this.rewardsId = rewardsId;
        this.status = status;
        this.type = type;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRewardsInfoBaseDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAmountId() {
        return amountId;
    }

    public void setAmountId(Long amountId) {
        this.amountId = amountId;
    }

    public Double getRewardPercentage() {
        return rewardPercentage;
    }

    public void setRewardPercentage(Double rewardPercentage) {
        this.rewardPercentage = rewardPercentage;
    }

    public Long getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(Long rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public Long getRewardsId() {
        return rewardsId;
    }

    public void setRewardsId(Long rewardsId) {
        this.rewardsId = rewardsId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getAmount() {
        Long __key = this.amountId;
        // Reloads when no key is resolved or amountId has changed; for example, amountId going
        // from 2 to 6 makes the next call load Currency 6, and a null amountId makes every call
        // load again.
        if (amount__resolvedKey == null || !amount__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency amountNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                amount = amountNew;
                amount__resolvedKey = __key;
            }
        }
        return amount;
    }

    public void setAmount(Currency amount) {
        synchronized (this) {
            this.amount = amount;
            // Keeps amountId in line with the object so update writes the matching id; a Currency
            // without an id gives null.
            amountId = amount == null ? null : amount.getId();
            amount__resolvedKey = amountId;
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
