/*
 * Holds one row linking a SKU string to a financing-options id, keyed by a numeric id. The entity
 * can delete, refresh or update itself only after __setDaoSession has given it a session; until
 * then those calls throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FINANCING_OPTIONS_SKUS (greenDAO, generated form).
 */
public class FinancingOptionsSkus extends DBEntity {

    /**
     * Null until assigned; after an insert, FinancingOptionsSkusDao writes the row id SQLite
     * assigned here.
     */
    public Long id;
    public Long financingOptionsId;
    public String sku;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FinancingOptionsSkusDao myDao;


    public FinancingOptionsSkus() {
    }

    /**
     * Takes values in the same order the DAO reads columns: id, financingOptionsId, sku.
     */
    public FinancingOptionsSkus(Long id, Long financingOptionsId, String sku) {
        this.id = id;
        this.financingOptionsId = financingOptionsId;
        this.sku = sku;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Looks up this type's DAO from the session; a null session clears both fields and
        // detaches the entity.
        myDao = daoSession != null ? daoSession.getFinancingOptionsSkusDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFinancingOptionsId() {
        return financingOptionsId;
    }

    public void setFinancingOptionsId(Long financingOptionsId) {
        this.financingOptionsId = financingOptionsId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void delete() {
        // Guard shared by delete, refresh and update: a detached entity fails with DaoException
        // instead of dereferencing a null DAO.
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
