/*
 * Holds one row of the DRORDER_INFO table: a cart id, created and modified dates kept as plain
 * strings, two token strings and a requisition id. The DAO fills instances through the
 * all-arguments constructor and attaches them with __setDaoSession. That call must happen before
 * delete, refresh or update, which go through the cached DAO.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table DRORDER_INFO (greenDAO, generated form).
 */
public class DROrderInfo extends DBEntity {

    /**
     * Primary key; null until insert, then set from the row id the database assigned.
     */
    public Long id;
    public String cartId;
    /**
     * Dates are stored as strings with no parsing or format check here, so whatever format is
     * written comes back unchanged.
     */
    public String createdDate;
    /**
     * Token values are stored as ordinary columns with no transformation in this class.
     */
    public String dRFullAccessToken;
    public String dRLimitedToken;
    public String dRRequisitionId;
    public String modifiedDate;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private DROrderInfoDao myDao;


    /**
     * All fields start null and no DAO is cached, so the active-entity methods throw until the
     * instance is attached.
     */
    public DROrderInfo() {
    }

    /**
     * Argument order is the column order the DAO uses when building an entity from a cursor row.
     */
    public DROrderInfo(Long id, String cartId, String createdDate, String dRFullAccessToken, String dRLimitedToken, String dRRequisitionId, String modifiedDate) {
        this.id = id;
        this.cartId = cartId;
        this.createdDate = createdDate;
        this.dRFullAccessToken = dRFullAccessToken;
        this.dRLimitedToken = dRLimitedToken;
        this.dRRequisitionId = dRRequisitionId;
        this.modifiedDate = modifiedDate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, leaving the entity detached.
        myDao = daoSession != null ? daoSession.getDROrderInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDRFullAccessToken() {
        return dRFullAccessToken;
    }

    public void setDRFullAccessToken(String dRFullAccessToken) {
        this.dRFullAccessToken = dRFullAccessToken;
    }

    public String getDRLimitedToken() {
        return dRLimitedToken;
    }

    public void setDRLimitedToken(String dRLimitedToken) {
        this.dRLimitedToken = dRLimitedToken;
    }

    public String getDRRequisitionId() {
        return dRRequisitionId;
    }

    public void setDRRequisitionId(String dRRequisitionId) {
        this.dRRequisitionId = dRRequisitionId;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void delete() {
        // myDao is set only through __setDaoSession, so an instance created with new and never
        // inserted or loaded fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads all fields from the stored row for this id, dropping any unsaved changes.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes every column back to the row matched by id.
        myDao.update(this);
    }

}
