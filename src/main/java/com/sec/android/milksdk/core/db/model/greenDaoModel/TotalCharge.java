/*
 * Holds one charge row: an amount, a currency text and a details id. It lazily loads its list of
 * TotalChargeDetails through the session's TotalChargeDetailsDao, matching their totalChargeId
 * against this entity's id. The list stays cached in details until resetDetails clears it or
 * setDetails replaces it. Like delete, refresh and update, the lazy load needs an attached session
 * and otherwise throws DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table TOTAL_CHARGE (greenDAO, generated form).
 */
public class TotalCharge extends DBEntity {

    public Long id;
    public Float currencyAmount;
    public String currencyValue;
    /**
     * Stored as its own column, but getDetails does not read it; it matches detail rows on id
     * instead.
     */
    public Long detailsId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private TotalChargeDao myDao;

    /**
     * Cached to-many result, where null means not loaded yet. setDetails puts a caller's list here
     * without touching the database.
     */
    public List<TotalChargeDetails> details;

    public TotalCharge() {
    }

    public TotalCharge(Long id, Float currencyAmount, String currencyValue, Long detailsId) {
        this.id = id;
        this.currencyAmount = currencyAmount;
        this.currencyValue = currencyValue;
        this.detailsId = detailsId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTotalChargeDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Float getCurrencyAmount() {
        return currencyAmount;
    }

    public void setCurrencyAmount(Float currencyAmount) {
        this.currencyAmount = currencyAmount;
    }

    public String getCurrencyValue() {
        return currencyValue;
    }

    public void setCurrencyValue(String currencyValue) {
        this.currencyValue = currencyValue;
    }

    public Long getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(Long detailsId) {
        this.detailsId = detailsId;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<TotalChargeDetails> getDetails() {
        if (details == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query. The synchronized
            // re-check keeps whichever list is assigned first, and both callers then return that
            // field.
            List<TotalChargeDetails> detailsNew = daoSession.getTotalChargeDetailsDao()._queryTotalCharge_Details(id);
            synchronized (this) {
                if (details == null) {
                    details = detailsNew;
                }
            }
        }
        return details;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDetails() {
        // Clearing the cache makes the next getDetails run the query again, for example after
        // detail rows with this totalChargeId were added.
        details = null;
    }

    public void setDetails(List<TotalChargeDetails> details) {
        this.details = details;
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
