/*
 * Holds one row of the ORDER_STATUS table: a status string and a failure reason. OrderStatusDao
 * creates and fills instances and injects the session when it attaches them. Delete, refresh and
 * update go through that DAO and throw DaoException if no session was set.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_STATUS (greenDAO, generated form).
 */
public class OrderStatus extends DBEntity {

    public Long id;
    public String failureReason;
    public String status;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderStatusDao myDao;


    public OrderStatus() {
    }

    public OrderStatus(Long id, String failureReason, String status) {
        this.id = id;
        this.failureReason = failureReason;
        this.status = status;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also makes myDao null, which turns the active methods below into
        // DaoException throws.
        myDao = daoSession != null ? daoSession.getOrderStatusDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void delete() {
        // Each active method checks myDao first, so calling it on an instance built with new fails
        // rather than reaching the database.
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
