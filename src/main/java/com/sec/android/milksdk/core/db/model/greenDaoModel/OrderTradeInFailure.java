/*
 * Holds one row of ORDER_TRADE_IN_FAILURE: a failure reason, a failure date and a related order
 * id, all as plain strings. OrderTradeInFailureDao fills and stores it. Attaching hands it the
 * session through __setDaoSession, and only then do delete, refresh and update reach the database
 * instead of throwing DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_TRADE_IN_FAILURE (greenDAO, generated form).
 */
public class OrderTradeInFailure extends DBEntity {

    public Long id;
    /**
     * The spelling failiureReason is shared with the accessors and the FAILIURE_REASON column, so
     * queries and schema must use it as written.
     */
    public String failiureReason;
    /**
     * Kept as text; no parsing or format check is done.
     */
    public String failureDate;
    public String relatedOrderId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderTradeInFailureDao myDao;


    public OrderTradeInFailure() {
    }

    public OrderTradeInFailure(Long id, String failiureReason, String failureDate, String relatedOrderId) {
        this.id = id;
        this.failiureReason = failiureReason;
        this.failureDate = failureDate;
        this.relatedOrderId = relatedOrderId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, because myDao becomes null.
        myDao = daoSession != null ? daoSession.getOrderTradeInFailureDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFailiureReason() {
        return failiureReason;
    }

    public void setFailiureReason(String failiureReason) {
        this.failiureReason = failiureReason;
    }

    public String getFailureDate() {
        return failureDate;
    }

    public void setFailureDate(String failureDate) {
        this.failureDate = failureDate;
    }

    public String getRelatedOrderId() {
        return relatedOrderId;
    }

    public void setRelatedOrderId(String relatedOrderId) {
        this.relatedOrderId = relatedOrderId;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Deletes by this entity's id through the attached DAO.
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
