/*
 * Represents one cancellation-info row holding a string key, a detailsId and a payload id, plus a
 * lazily loaded list of the detail rows that point back at it. getDetails queries
 * OrderLineItemCancellationDetailDao with this entity's id on the first call and caches the
 * result. resetDetails drops the cache so that the next getDetails queries again, while setDetails
 * replaces the list in memory only. Loading the list and the delete, refresh and update methods
 * all need a session set through __setDaoSession; without one they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_LINE_ITEM_CANCELLATION_INFO (greenDAO, generated form).
 */
public class OrderLineItemCancellationInfo extends DBEntity {

    public Long id;
    /**
     * This is its own column; getDetails does not use it and matches detail rows on id instead.
     */
    public Long detailsId;
    public String key;
    public Long shoppingCartSubmissionPayloadId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderLineItemCancellationInfoDao myDao;

    /**
     * Not a table column, since neither the constructor nor the DAO's bindValues touches it; null
     * means the list has not been loaded yet.
     */
    public List<OrderLineItemCancellationDetail> details;

    public OrderLineItemCancellationInfo() {
    }

    public OrderLineItemCancellationInfo(Long id, Long detailsId, String key, Long shoppingCartSubmissionPayloadId) {
        this.id = id;
        this.detailsId = detailsId;
        this.key = key;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderLineItemCancellationInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(Long detailsId) {
        this.detailsId = detailsId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<OrderLineItemCancellationDetail> getDetails() {
        if (details == null) {
            // A session is needed only for loading; a list that is already set is returned even
            // when the entity is detached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both load at once. Only the
            // first to enter the block stores its list, which means later callers all see that one
            // list.
            List<OrderLineItemCancellationDetail> detailsNew = daoSession.getOrderLineItemCancellationDetailDao()._queryOrderLineItemCancellationInfo_Details(id);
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
        // Synchronized on the same lock that getDetails stores under, so a reset cannot interleave
        // with the storing of a freshly loaded list.
        details = null;
    }

    public void setDetails(List<OrderLineItemCancellationDetail> details) {
        // A list set here exists only in memory; the detail rows in the database keep their
        // foreign keys unchanged.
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
