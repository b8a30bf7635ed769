/*
 * Holds one row of the ORDER_TRACKING_HISTORY table: a status, a description and a timestamp
 * string, plus ids for the parent tracking info and a tracking location. The location is a lazy
 * to-one relation. getLocation loads it through the injected DaoSession and caches it against the
 * location id it was loaded for, and setLocation updates the object and the id together. The
 * parent tracking info is held only as its raw id. Delete, refresh and update forward to the
 * attached DAO and throw DaoException when no session has been set.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_TRACKING_HISTORY (greenDAO, generated form).
 */
public class OrderTrackingHistory extends DBEntity {

    public Long id;
    public String description;
    public Long orderTrackingInfoId;
    public Long orderTrackingLocationId;
    public String status;
    public String timestamp;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderTrackingHistoryDao myDao;

    private OrderTrackingLocation location;
    /**
     * The location id that the cached location belongs to. It is compared with
     * orderTrackingLocationId to decide whether to reload.
     */
    transient private Long location__resolvedKey;

    public OrderTrackingHistory() {
    }

    public OrderTrackingHistory(Long id, String description, Long orderTrackingInfoId, Long orderTrackingLocationId, String status, String timestamp) {
        this.id = id;
        this.description = description;
        this.orderTrackingInfoId = orderTrackingInfoId;
        this.orderTrackingLocationId = orderTrackingLocationId;
        this.status = status;
        this.timestamp = timestamp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so the active methods below throw.
        myDao = daoSession != null ? daoSession.getOrderTrackingHistoryDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getOrderTrackingInfoId() {
        return orderTrackingInfoId;
    }

    public void setOrderTrackingInfoId(Long orderTrackingInfoId) {
        this.orderTrackingInfoId = orderTrackingInfoId;
    }

    public Long getOrderTrackingLocationId() {
        return orderTrackingLocationId;
    }

    public void setOrderTrackingLocationId(Long orderTrackingLocationId) {
        this.orderTrackingLocationId = orderTrackingLocationId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /** To-one relationship, resolved on first access. */
    public OrderTrackingLocation getLocation() {
        Long __key = this.orderTrackingLocationId;
        // Reloads when the location id has changed since the last resolve. For example, with
        // resolvedKey 3, a call to setOrderTrackingLocationId(4) triggers a load of id 4. A null
        // id never matches, so every call reloads.
        if (location__resolvedKey == null || !location__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loaded outside the lock. The object and its key are then stored together under the
            // lock.
            OrderTrackingLocation locationNew = daoSession.getOrderTrackingLocationDao().load(__key);
            synchronized (this) {
                location = locationNew;
                location__resolvedKey = __key;
            }
        }
        return location;
    }

    public void setLocation(OrderTrackingLocation location) {
        synchronized (this) {
            this.location = location;
            // A null location clears the foreign key too. The resolved key copies it, so the next
            // getLocation returns this object without a query.
            orderTrackingLocationId = location == null ? null : location.getId();
            location__resolvedKey = orderTrackingLocationId;
        }
    }

    public void delete() {
        // Entities that were never attached have no DAO and fail here before any database call.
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
