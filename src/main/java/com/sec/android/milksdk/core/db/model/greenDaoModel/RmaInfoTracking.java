/*
 * Holds one RMA_INFO_TRACKING row: an id, a Long link column and four String values, with no
 * relation resolved in this class. When a DAO passes it a session through __setDaoSession, delete,
 * refresh and update forward to RmaInfoTrackingDao. Before that, or after a null session, each of
 * the three throws DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table RMA_INFO_TRACKING (greenDAO, generated form).
 */
public class RmaInfoTracking extends DBEntity {

    public Long id;
    /**
     * Stored and returned as given; no parent entity is loaded from it here.
     */
    public Long rmaInfoTrackingRmaInfoId;
    public String rmaInfoOrderId;
    public String rmaInfoTrackingId;
    /**
     * A plain String; no time parsing or formatting happens here.
     */
    public String rmaInfoLastTimeUpdated;
    public String rmaInfoFulfillmentCarrierId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private RmaInfoTrackingDao myDao;


    public RmaInfoTracking() {
    }

    public RmaInfoTracking(Long id, Long rmaInfoTrackingRmaInfoId, String rmaInfoOrderId, String rmaInfoTrackingId, String rmaInfoLastTimeUpdated, String rmaInfoFulfillmentCarrierId) {
        this.id = id;
        this.rmaInfoTrackingRmaInfoId = rmaInfoTrackingRmaInfoId;
        this.rmaInfoOrderId = rmaInfoOrderId;
        this.rmaInfoTrackingId = rmaInfoTrackingId;
        this.rmaInfoLastTimeUpdated = rmaInfoLastTimeUpdated;
        this.rmaInfoFulfillmentCarrierId = rmaInfoFulfillmentCarrierId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Derived from the session: a null session also means a null myDao, which is what the
        // three methods below check.
        myDao = daoSession != null ? daoSession.getRmaInfoTrackingDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRmaInfoTrackingRmaInfoId() {
        return rmaInfoTrackingRmaInfoId;
    }

    public void setRmaInfoTrackingRmaInfoId(Long rmaInfoTrackingRmaInfoId) {
        this.rmaInfoTrackingRmaInfoId = rmaInfoTrackingRmaInfoId;
    }

    public String getRmaInfoOrderId() {
        return rmaInfoOrderId;
    }

    public void setRmaInfoOrderId(String rmaInfoOrderId) {
        this.rmaInfoOrderId = rmaInfoOrderId;
    }

    public String getRmaInfoTrackingId() {
        return rmaInfoTrackingId;
    }

    public void setRmaInfoTrackingId(String rmaInfoTrackingId) {
        this.rmaInfoTrackingId = rmaInfoTrackingId;
    }

    public String getRmaInfoLastTimeUpdated() {
        return rmaInfoLastTimeUpdated;
    }

    public void setRmaInfoLastTimeUpdated(String rmaInfoLastTimeUpdated) {
        this.rmaInfoLastTimeUpdated = rmaInfoLastTimeUpdated;
    }

    public String getRmaInfoFulfillmentCarrierId() {
        return rmaInfoFulfillmentCarrierId;
    }

    public void setRmaInfoFulfillmentCarrierId(String rmaInfoFulfillmentCarrierId) {
        this.rmaInfoFulfillmentCarrierId = rmaInfoFulfillmentCarrierId;
    }

    /**
     * Removes this entity by key through RmaInfoTrackingDao.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reads the stored row back into this same instance, overwriting local changes.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes all six fields to the row matching this entity's id.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
