/*
 * Holds one row of the ORDER_LINE_ITEM_CANCELLATION_STATUS table as public fields with matching
 * getters and setters. Its DAO creates these objects from cursor rows. When the DAO attaches an
 * object, it calls __setDaoSession, which stores the session and looks up this entity's DAO.
 * delete, refresh and update then forward to that DAO. They throw DaoException on an object that
 * was built with new and never attached, or whose session was set to null.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_LINE_ITEM_CANCELLATION_STATUS (greenDAO, generated form).
 */
public class OrderLineItemCancellationStatus extends DBEntity {

    /**
     * Null until the row is inserted; the DAO's updateKeyAfterInsert then writes the SQLite row id
     * back here.
     */
    public Long id;
    /**
     * Integer wrappers are used so that an SQL NULL read from the table stays null instead of
     * becoming 0, and a null field is written back as NULL.
     */
    public Integer cancelInitiated;
    public Integer cancelRejected;
    public Integer cancellable;
    public Integer cancelled;
    public Long detailedStatusId;
    public String key;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderLineItemCancellationStatusDao myDao;


    public OrderLineItemCancellationStatus() {
    }

    /**
     * Argument order matches the column order (0 to 6) that the DAO's readEntity passes in.
     */
    public OrderLineItemCancellationStatus(Long id, Integer cancelInitiated, Integer cancelRejected, Integer cancellable, Integer cancelled, Long detailedStatusId, String key) {
        this.id = id;
        this.cancelInitiated = cancelInitiated;
        this.cancelRejected = cancelRejected;
        this.cancellable = cancellable;
        this.cancelled = cancelled;
        this.detailedStatusId = detailedStatusId;
        this.key = key;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, which is the condition that makes delete, refresh and
        // update throw.
        myDao = daoSession != null ? daoSession.getOrderLineItemCancellationStatusDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCancelInitiated() {
        return cancelInitiated;
    }

    public void setCancelInitiated(Integer cancelInitiated) {
        this.cancelInitiated = cancelInitiated;
    }

    public Integer getCancelRejected() {
        return cancelRejected;
    }

    public void setCancelRejected(Integer cancelRejected) {
        this.cancelRejected = cancelRejected;
    }

    public Integer getCancellable() {
        return cancellable;
    }

    public void setCancellable(Integer cancellable) {
        this.cancellable = cancellable;
    }

    public Integer getCancelled() {
        return cancelled;
    }

    public void setCancelled(Integer cancelled) {
        this.cancelled = cancelled;
    }

    public Long getDetailedStatusId() {
        return detailedStatusId;
    }

    public void setDetailedStatusId(Long detailedStatusId) {
        this.detailedStatusId = detailedStatusId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Removes this entity's row through the attached DAO, which finds the row by id.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads every field from the stored row, overwriting unsaved changes made in memory.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes the current field values to the row with the same id.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
