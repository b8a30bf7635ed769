/*
 * Represents one row that pairs a product id with a taxonomy id. A session handed to
 * __setDaoSession supplies this table's DAO, and delete, refresh and update forward to that DAO.
 * Until a non-null session is set, or after null is set, each of those three throws DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table TAXONOMY_TO_PRODUCT (greenDAO, generated form).
 */
public class TaxonomyToProduct extends DBEntity {

    public Long id;
    public Long taxonomyToProductProductId;
    public Long taxonomyToProductTaxonomyId;
    /**
     * Not taken by either constructor, so it stays null unless setDaoSessionId is called.
     */
    public Long daoSessionId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private TaxonomyToProductDao myDao;


    public TaxonomyToProduct() {
    }

    /**
     * Sets the id and both link ids at once; any of them may be null.
     */
    public TaxonomyToProduct(Long id, Long taxonomyToProductProductId, Long taxonomyToProductTaxonomyId) {
        this.id = id;
        this.taxonomyToProductProductId = taxonomyToProductProductId;
        this.taxonomyToProductTaxonomyId = taxonomyToProductTaxonomyId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Keeping the DAO here lets the active methods below run without looking it up again, and
        // a null session clears it, which detaches the entity.
        myDao = daoSession != null ? daoSession.getTaxonomyToProductDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTaxonomyToProductProductId() {
        return taxonomyToProductProductId;
    }

    public void setTaxonomyToProductProductId(Long taxonomyToProductProductId) {
        this.taxonomyToProductProductId = taxonomyToProductProductId;
    }

    public Long getTaxonomyToProductTaxonomyId() {
        return taxonomyToProductTaxonomyId;
    }

    public void setTaxonomyToProductTaxonomyId(Long taxonomyToProductTaxonomyId) {
        this.taxonomyToProductTaxonomyId = taxonomyToProductTaxonomyId;
    }

    public Long getDaoSessionId() {
        return daoSessionId;
    }

    public void setDaoSessionId(Long daoSessionId) {
        this.daoSessionId = daoSessionId;
    }

    /**
     * Public alias that only delegates, so both entry points keep daoSession and myDao in step.
     */
    public void setDaoSession(DaoSession daoSession) {
        __setDaoSession(daoSession);
    }

    public void delete() {
        // Same guard as in refresh and update: an entity built with new, or detached by a null
        // session, has no DAO to call.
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
