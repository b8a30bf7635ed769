/*
 * Maps one LINE_ITEM_FINANCE_PLAN row, which links to a ShoppingCart2 through shoppingCart2Id and
 * holds text line item and SKU identifiers, and exposes two lazily loaded child lists. When a list
 * is null, its getter asks the session's child DAO for rows keyed by this entity's id and caches
 * the result. Later calls return the cached list until the matching reset method clears it.
 * LineItemFinancePlanDao supplies the session on attach; without it, list loads and delete,
 * refresh and update throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table LINE_ITEM_FINANCE_PLAN (greenDAO, generated form).
 */
public class LineItemFinancePlan extends DBEntity {

    public Long id;
    public Long financingOptionsId;
    public String lineItemId;
    public Long shoppingCart2Id;
    public String skuid;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private LineItemFinancePlanDao myDao;

    /**
     * Null means not loaded yet. The getter fills it, and setFinancePlans replaces it without
     * touching the database.
     */
    public List<FinancePlan> financePlans;
    public List<FinancingOptions> financingOptions;

    public LineItemFinancePlan() {
    }

    public LineItemFinancePlan(Long id, Long financingOptionsId, String lineItemId, Long shoppingCart2Id, String skuid) {
        this.id = id;
        this.financingOptionsId = financingOptionsId;
        this.lineItemId = lineItemId;
        this.shoppingCart2Id = shoppingCart2Id;
        this.skuid = skuid;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity, because myDao becomes null as well.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLineItemFinancePlanDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFinancingOptionsId() {
        return financingOptionsId;
    }

    public void setFinancingOptionsId(Long financingOptionsId) {
        this.financingOptionsId = financingOptionsId;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public Long getShoppingCart2Id() {
        return shoppingCart2Id;
    }

    public void setShoppingCart2Id(Long shoppingCart2Id) {
        this.shoppingCart2Id = shoppingCart2Id;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<FinancePlan> getFinancePlans() {
        if (financePlans == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock and is keyed by this entity's own id, not by
            // financingOptionsId.
            List<FinancePlan> financePlansNew = daoSession.getFinancePlanDao()._queryLineItemFinancePlan_FinancePlans(id);
            synchronized (this) {
                // Re-checked under the lock: if another thread stored a list in the meantime, that
                // list is kept and this result is dropped.
                if (financePlans == null) {
                    financePlans = financePlansNew;
                }
            }
        }
        return financePlans;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFinancePlans() {
        // Example: after a FinancePlan row is added for this plan, call this method, and the next
        // getFinancePlans re-queries and includes the new row. Without the reset, the earlier list
        // is returned.
        financePlans = null;
    }

    public void setFinancePlans(List<FinancePlan> financePlans) {
        this.financePlans = financePlans;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<FinancingOptions> getFinancingOptions() {
        if (financingOptions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same lazy pattern as getFinancePlans, asking FinancingOptionsDao for the rows linked
            // to this id.
            List<FinancingOptions> financingOptionsNew = daoSession.getFinancingOptionsDao()._queryLineItemFinancePlan_FinancingOptions(id);
            synchronized (this) {
                if (financingOptions == null) {
                    financingOptions = financingOptionsNew;
                }
            }
        }
        return financingOptions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFinancingOptions() {
        financingOptions = null;
    }

    /**
     * Replaces only the cached list; nothing is written to the database, and a reset discards the
     * list again.
     */
    public void setFinancingOptions(List<FinancingOptions> financingOptions) {
        this.financingOptions = financingOptions;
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
