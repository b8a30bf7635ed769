/*
 * Holds one FINANCING_OPTIONS row: string dates and identifiers, a nullable isEmpty flag and two
 * numeric links, financingInfoId and lineItemFinancePlanId. Its DAO fills it from cursor rows and
 * attaches a session through __setDaoSession. That session lets getFinancingEligibleSkus load the
 * related FinancingOptionsSkus rows by this entity's id and cache them until
 * resetFinancingEligibleSkus clears the list. The same attachment supplies the DAO behind delete,
 * refresh and update, which throw DaoException on a detached entity.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FINANCING_OPTIONS (greenDAO, generated form).
 */
public class FinancingOptions extends DBEntity {

    public Long id;
    /**
     * Dates are kept as plain strings; nothing here parses or checks their format.
     */
    public String createdDate;
    public String financePlanId;
    public Long financingInfoId;
    /**
     * Boxed, so it may be null; getIsEmpty and isEmpty both return this same field.
     */
    public Boolean isEmpty;
    public Long lineItemFinancePlanId;
    public String modifiedDate;
    public String option_id;
    public String skuId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FinancingOptionsDao myDao;

    /**
     * null means the list is not yet loaded or has been reset. An empty list counts as a loaded
     * result and is not queried again.
     */
    public List<FinancingOptionsSkus> financingEligibleSkus;

    public FinancingOptions() {
    }

    public FinancingOptions(Long id, String createdDate, String financePlanId, Long financingInfoId, Boolean isEmpty, Long lineItemFinancePlanId, String modifiedDate, String option_id, String skuId) {
        this.id = id;
        this.createdDate = createdDate;
        this.financePlanId = financePlanId;
        this.financingInfoId = financingInfoId;
        this.isEmpty = isEmpty;
        this.lineItemFinancePlanId = lineItemFinancePlanId;
        this.modifiedDate = modifiedDate;
        this.option_id = option_id;
        this.skuId = skuId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, because myDao becomes null as well.
        myDao = daoSession != null ? daoSession.getFinancingOptionsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getFinancePlanId() {
        return financePlanId;
    }

    public void setFinancePlanId(String financePlanId) {
        this.financePlanId = financePlanId;
    }

    public Long getFinancingInfoId() {
        return financingInfoId;
    }

    public void setFinancingInfoId(Long financingInfoId) {
        this.financingInfoId = financingInfoId;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public Long getLineItemFinancePlanId() {
        return lineItemFinancePlanId;
    }

    public void setLineItemFinancePlanId(Long lineItemFinancePlanId) {
        this.lineItemFinancePlanId = lineItemFinancePlanId;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<FinancingOptionsSkus> getFinancingEligibleSkus() {
        // The query is keyed by id alone, so the list reflects whatever id holds at first access.
        // A detached entity throws before any query runs.
        if (financingEligibleSkus == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<FinancingOptionsSkus> financingEligibleSkusNew = daoSession.getFinancingOptionsSkusDao()._queryFinancingOptions_FinancingEligibleSkus(id);
            // The query runs outside the lock. The second null check means that when two threads
            // load at once, the first to finish keeps its list and the other result is dropped.
            synchronized (this) {
                if (financingEligibleSkus == null) {
                    financingEligibleSkus = financingEligibleSkusNew;
                }
            }
        }
        return financingEligibleSkus;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFinancingEligibleSkus() {
        // Clearing to null forces the next getFinancingEligibleSkus call to query again, which
        // needs an attached session.
        financingEligibleSkus = null;
    }

    public void setFinancingEligibleSkus(List<FinancingOptionsSkus> financingEligibleSkus) {
        // Not synchronized; a list set here is returned by later gets without any query.
        this.financingEligibleSkus = financingEligibleSkus;
    }

    public Boolean isEmpty() {
        return isEmpty;
    }

    public void delete() {
        // Active operations need the myDao set by __setDaoSession, so an entity created with new
        // and never attached has none and throws here.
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
