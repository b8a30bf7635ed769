/*
 * Row object for RMA_INFO with an id, a nullable reference id and three strings. It carries three
 * lazily loaded child lists: RmaInfoItems, RmaInfoShipping and RmaInfoTracking. Each list is
 * queried once through its DAO in the attached session using this entity's id. The result is
 * cached until the matching reset method clears it or a setter replaces it. delete, refresh and
 * update go through the RmaInfoDao set by __setDaoSession, and every lazy load and each of these
 * operations throws DaoException while no session is attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table RMA_INFO (greenDAO, generated form).
 */
public class RmaInfo extends DBEntity {

    public Long id;
    /**
     * Stored and returned as is; no relation in this class reads it.
     */
    public Long rmaInfoRmaId;
    public String rmaNumber;
    public String rmaShippingMethod;
    public String rmaStatus;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private RmaInfoDao myDao;

    /**
     * The three lists share one rule: null means not loaded yet, and any non-null value, including
     * an empty list, is returned without a query.
     */
    public List<RmaInfoItems> rmaInfoItemsList;
    public List<RmaInfoShipping> rmaInfoShippingList;
    public List<RmaInfoTracking> rmaInfoTrackingList;

    public RmaInfo() {
    }

    public RmaInfo(Long id, Long rmaInfoRmaId, String rmaNumber, String rmaShippingMethod, String rmaStatus) {
        this.id = id;
        this.rmaInfoRmaId = rmaInfoRmaId;
        this.rmaNumber = rmaNumber;
        this.rmaShippingMethod = rmaShippingMethod;
        this.rmaStatus = rmaStatus;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears the DAO too, so an entity can be detached by passing null.
        myDao = daoSession != null ? daoSession.getRmaInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRmaInfoRmaId() {
        return rmaInfoRmaId;
    }

    public void setRmaInfoRmaId(Long rmaInfoRmaId) {
        this.rmaInfoRmaId = rmaInfoRmaId;
    }

    public String getRmaNumber() {
        return rmaNumber;
    }

    public void setRmaNumber(String rmaNumber) {
        this.rmaNumber = rmaNumber;
    }

    public String getRmaShippingMethod() {
        return rmaShippingMethod;
    }

    public void setRmaShippingMethod(String rmaShippingMethod) {
        this.rmaShippingMethod = rmaShippingMethod;
    }

    public String getRmaStatus() {
        return rmaStatus;
    }

    public void setRmaStatus(String rmaStatus) {
        this.rmaStatus = rmaStatus;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<RmaInfoItems> getRmaInfoItemsList() {
        // After the first load, later calls skip both the detached check and the query.
        if (rmaInfoItemsList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Runs before the lock is taken, so two threads may both query; the recheck below
            // keeps the first result.
            List<RmaInfoItems> rmaInfoItemsListNew = daoSession.getRmaInfoItemsDao()._queryRmaInfo_RmaInfoItemsList(id);
            synchronized (this) {
                // If another thread stored a list in the meantime, this result is dropped and that
                // list is returned.
                if (rmaInfoItemsList == null) {
                    rmaInfoItemsList = rmaInfoItemsListNew;
                }
            }
        }
        return rmaInfoItemsList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRmaInfoItemsList() {
        // Clearing is synchronized with the getter's store step, so the next get queries for a
        // fresh list.
        rmaInfoItemsList = null;
    }

    public void setRmaInfoItemsList(List<RmaInfoItems> rmaInfoItemsList) {
        // Replaces the cache only; database rows are not changed by this setter.
        this.rmaInfoItemsList = rmaInfoItemsList;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<RmaInfoShipping> getRmaInfoShippingList() {
        if (rmaInfoShippingList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses the same pattern as the items list, through the RmaInfoShipping DAO.
            List<RmaInfoShipping> rmaInfoShippingListNew = daoSession.getRmaInfoShippingDao()._queryRmaInfo_RmaInfoShippingList(id);
            synchronized (this) {
                if (rmaInfoShippingList == null) {
                    rmaInfoShippingList = rmaInfoShippingListNew;
                }
            }
        }
        return rmaInfoShippingList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRmaInfoShippingList() {
        rmaInfoShippingList = null;
    }

    public void setRmaInfoShippingList(List<RmaInfoShipping> rmaInfoShippingList) {
        this.rmaInfoShippingList = rmaInfoShippingList;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<RmaInfoTracking> getRmaInfoTrackingList() {
        if (rmaInfoTrackingList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses the same pattern again, through the RmaInfoTracking DAO; the id read here is
            // the one current at load time.
            List<RmaInfoTracking> rmaInfoTrackingListNew = daoSession.getRmaInfoTrackingDao()._queryRmaInfo_RmaInfoTrackingList(id);
            synchronized (this) {
                if (rmaInfoTrackingList == null) {
                    rmaInfoTrackingList = rmaInfoTrackingListNew;
                }
            }
        }
        return rmaInfoTrackingList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRmaInfoTrackingList() {
        rmaInfoTrackingList = null;
    }

    public void setRmaInfoTrackingList(List<RmaInfoTracking> rmaInfoTrackingList) {
        this.rmaInfoTrackingList = rmaInfoTrackingList;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Deletes this entity's row through the bound DAO; the cached child lists are left
        // unchanged.
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the scalar fields from the database, while the cached child lists stay until
        // their reset methods are called.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
