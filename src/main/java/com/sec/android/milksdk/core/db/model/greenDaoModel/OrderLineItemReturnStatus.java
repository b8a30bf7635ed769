/*
 * Holds one line item's return status: counters, a last return date, a partial-return flag, a
 * string key and a link to a detailed status row. Fields are read and set through plain accessors.
 * Once __setDaoSession supplies a session, delete, refresh and update go through the
 * OrderLineItemReturnStatusDao taken from it. Before that, or after a null session, they throw
 * DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import org.greenrobot.greendao.DaoException;

public class OrderLineItemReturnStatus extends DBEntity {
    /**
     * The row key is boxed so it can be null.
     */
    private Long id;

    private int returnInitiated;

    private int received;

    private int returnable;

    private int refundSettled;

    private int inTransit;

    private String lastReturnDate;

    private int notReturnable;

    /**
     * Boxed, so unlike the int fields it can be null as well as true or false.
     */
    private Boolean partialReturnEligible;

    private String key;

    /**
     * The id of the linked detailed status row. It may be null.
     */
    private Long detailedStatusId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OrderLineItemReturnStatusDao myDao;

    /**
     * Sets every field as given, with no checks, and leaves the entity detached.
     */
    public OrderLineItemReturnStatus(Long id, int returnInitiated, int received,
            int returnable, int refundSettled, int inTransit,
            String lastReturnDate, int notReturnable,
            Boolean partialReturnEligible, String key, Long detailedStatusId) {
        this.id = id;
        this.returnInitiated = returnInitiated;
        this.received = received;
        this.returnable = returnable;
        this.refundSettled = refundSettled;
        this.inTransit = inTransit;
        this.lastReturnDate = lastReturnDate;
        this.notReturnable = notReturnable;
        this.partialReturnEligible = partialReturnEligible;
        this.key = key;
        this.detailedStatusId = detailedStatusId;
    }

    /**
     * Leaves the int fields at 0 and the object fields null, and the entity has no DAO.
     */
    public OrderLineItemReturnStatus() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, which makes the three entity operations below throw.
        myDao = daoSession != null ? daoSession.getOrderLineItemReturnStatusDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getReturnInitiated() {
        return this.returnInitiated;
    }

    public void setReturnInitiated(int returnInitiated) {
        this.returnInitiated = returnInitiated;
    }

    public int getReceived() {
        return this.received;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public int getReturnable() {
        return this.returnable;
    }

    public void setReturnable(int returnable) {
        this.returnable = returnable;
    }

    public int getRefundSettled() {
        return this.refundSettled;
    }

    public void setRefundSettled(int refundSettled) {
        this.refundSettled = refundSettled;
    }

    public int getInTransit() {
        return this.inTransit;
    }

    public void setInTransit(int inTransit) {
        this.inTransit = inTransit;
    }

    public String getLastReturnDate() {
        return this.lastReturnDate;
    }

    public void setLastReturnDate(String lastReturnDate) {
        this.lastReturnDate = lastReturnDate;
    }

    public int getNotReturnable() {
        return this.notReturnable;
    }

    public void setNotReturnable(int notReturnable) {
        this.notReturnable = notReturnable;
    }

    public Boolean getPartialReturnEligible() {
        return this.partialReturnEligible;
    }

    public void setPartialReturnEligible(Boolean partialReturnEligible) {
        this.partialReturnEligible = partialReturnEligible;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getDetailedStatusId() {
        return this.detailedStatusId;
    }

    public void setDetailedStatusId(Long detailedStatusId) {
        this.detailedStatusId = detailedStatusId;
    }

    /**
     * Delete underlying record from DB.
     */
    public void delete() {
        // The check turns a detached entity into a DaoException instead of a NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Refresh properties to whatever is in the DB.
     */
    public void refresh() {
        // Overwrites this object's fields with the values currently stored for its row.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Update properties in the DB.
     */
    public void update() {
        // Writes the current field values to this entity's row through its DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
