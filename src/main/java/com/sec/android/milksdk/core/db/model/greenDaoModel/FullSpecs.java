/*
 * Holds an id, a product-details id and a group name set by the constructor, plus groupName,
 * daoSessionId and productDetailsId, which only their setters fill. Delete, refresh and update on
 * the entity itself work only after a session arrives through setDaoSession or __setDaoSession;
 * otherwise they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FULL_SPECS (greenDAO, generated form).
 */
public class FullSpecs extends DBEntity {

    public Long id;
    public Long fullSpecsProductDetailsId;
    public String fullSpecsGroupName;
    public String groupName;
    /**
     * A plain Long value, separate from the transient daoSession field used for DAO access.
     */
    public Long daoSessionId;
    public Long productDetailsId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FullSpecsDao myDao;


    public FullSpecs() {
    }

    /**
     * Sets only the first three fields; groupName, daoSessionId and productDetailsId stay null
     * until their setters run.
     */
    public FullSpecs(Long id, Long fullSpecsProductDetailsId, String fullSpecsGroupName) {
        this.id = id;
        this.fullSpecsProductDetailsId = fullSpecsProductDetailsId;
        this.fullSpecsGroupName = fullSpecsGroupName;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Resolves the FullSpecs DAO from the session; null clears it and detaches the entity.
        myDao = daoSession != null ? daoSession.getFullSpecsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFullSpecsProductDetailsId() {
        return fullSpecsProductDetailsId;
    }

    public void setFullSpecsProductDetailsId(Long fullSpecsProductDetailsId) {
        this.fullSpecsProductDetailsId = fullSpecsProductDetailsId;
    }

    public String getFullSpecsGroupName() {
        return fullSpecsGroupName;
    }

    public void setFullSpecsGroupName(String fullSpecsGroupName) {
        this.fullSpecsGroupName = fullSpecsGroupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Long getDaoSessionId() {
        return daoSessionId;
    }

    public void setDaoSessionId(Long daoSessionId) {
        this.daoSessionId = daoSessionId;
    }

    public Long getProductDetailsId() {
        return productDetailsId;
    }

    public void setProductDetailsId(Long productDetailsId) {
        this.productDetailsId = productDetailsId;
    }

    /**
     * Public entry point with the same effect as __setDaoSession, including detaching when given
     * null.
     */
    public void setDaoSession(DaoSession daoSession) {
        __setDaoSession(daoSession);
    }

    public void delete() {
        // Shared guard for delete, refresh and update: without a DAO the call fails with
        // DaoException rather than dereferencing null.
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
