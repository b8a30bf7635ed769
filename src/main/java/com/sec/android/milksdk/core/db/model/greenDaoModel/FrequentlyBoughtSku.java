/*
 * Holds one row pairing a SKU string with a catalog price id, keyed by a numeric id. Its own
 * delete, refresh and update need a session set through __setDaoSession; without one they throw
 * DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FREQUENTLY_BOUGHT_SKU (greenDAO, generated form).
 */
public class FrequentlyBoughtSku extends DBEntity {

    /**
     * Null until set; after an insert, FrequentlyBoughtSkuDao writes the assigned row id here.
     */
    public Long id;
    public Long catalogPriceId;
    public String sku;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FrequentlyBoughtSkuDao myDao;


    public FrequentlyBoughtSku() {
    }

    /**
     * Takes values in the same order the DAO reads columns: id, catalogPriceId, sku.
     */
    public FrequentlyBoughtSku(Long id, Long catalogPriceId, String sku) {
        this.id = id;
        this.catalogPriceId = catalogPriceId;
        this.sku = sku;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Resolves this type's DAO from the session; passing null detaches the entity.
        myDao = daoSession != null ? daoSession.getFrequentlyBoughtSkuDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCatalogPriceId() {
        return catalogPriceId;
    }

    public void setCatalogPriceId(Long catalogPriceId) {
        this.catalogPriceId = catalogPriceId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void delete() {
        // Each active operation checks for a DAO first, so a detached entity fails with
        // DaoException.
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
