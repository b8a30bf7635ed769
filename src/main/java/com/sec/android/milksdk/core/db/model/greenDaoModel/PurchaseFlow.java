/*
 * Holds one PURCHASE_FLOW row: a numeric id and four text fields, none of them a relation.
 * PurchaseFlowDao creates instances from cursor rows, reads the fields back through the getters
 * when it writes, and attaches its session. Only after that do delete, refresh and update work;
 * before then they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PURCHASE_FLOW (greenDAO, generated form).
 */
public class PurchaseFlow extends DBEntity {

    /**
     * Primary key in _id; null until the first insert, when the DAO copies the new SQLite row id
     * here.
     */
    public Long id;
    /**
     * Each of the four strings is stored as TEXT and may be null, in which case its column is
     * written as NULL.
     */
    public String purchaseFlowBaseSkuId;
    public String purchaseFlowCarrier;
    public String purchaseFlowId;
    public String purchaseFlowTemplateId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private PurchaseFlowDao myDao;


    public PurchaseFlow() {
    }

    public PurchaseFlow(Long id, String purchaseFlowBaseSkuId, String purchaseFlowCarrier, String purchaseFlowId, String purchaseFlowTemplateId) {
        this.id = id;
        this.purchaseFlowBaseSkuId = purchaseFlowBaseSkuId;
        this.purchaseFlowCarrier = purchaseFlowCarrier;
        this.purchaseFlowId = purchaseFlowId;
        this.purchaseFlowTemplateId = purchaseFlowTemplateId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Clearing myDao together with a null session makes the three persistence methods below
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getPurchaseFlowDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPurchaseFlowBaseSkuId() {
        return purchaseFlowBaseSkuId;
    }

    public void setPurchaseFlowBaseSkuId(String purchaseFlowBaseSkuId) {
        this.purchaseFlowBaseSkuId = purchaseFlowBaseSkuId;
    }

    public String getPurchaseFlowCarrier() {
        return purchaseFlowCarrier;
    }

    public void setPurchaseFlowCarrier(String purchaseFlowCarrier) {
        this.purchaseFlowCarrier = purchaseFlowCarrier;
    }

    public String getPurchaseFlowId() {
        return purchaseFlowId;
    }

    public void setPurchaseFlowId(String purchaseFlowId) {
        this.purchaseFlowId = purchaseFlowId;
    }

    public String getPurchaseFlowTemplateId() {
        return purchaseFlowTemplateId;
    }

    public void setPurchaseFlowTemplateId(String purchaseFlowTemplateId) {
        this.purchaseFlowTemplateId = purchaseFlowTemplateId;
    }

    public void delete() {
        // Check shared by delete, refresh and update: an instance made with new and never inserted
        // or loaded has no DAO to act through.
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
