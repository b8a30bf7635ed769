/*
 * Represents one detail row that links a product id to a taxonomy id. After __setDaoSession
 * receives a session, its TaxonomyToProductDetailDao serves delete, refresh and update. Without
 * one, or after a null session, those three methods throw DaoException instead of touching the
 * database.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table TAXONOMY_TO_PRODUCT_DETAIL (greenDAO, generated form).
 */
public class TaxonomyToProductDetail extends DBEntity {

    public Long id;
    public Long taxonomyToProductDetailProductId;
    public Long taxonomyToProductDetailTaxonomyId;
    /**
     * Neither constructor fills this, so it is null unless setDaoSessionId sets it.
     */
    public Long daoSessionId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private TaxonomyToProductDetailDao myDao;


    public TaxonomyToProductDetail() {
    }

    /**
     * Sets the key and both link ids; each argument may be null.
     */
    public TaxonomyToProductDetail(Long id, Long taxonomyToProductDetailProductId, Long taxonomyToProductDetailTaxonomyId) {
        this.id = id;
        this.taxonomyToProductDetailProductId = taxonomyToProductDetailProductId;
        this.taxonomyToProductDetailTaxonomyId = taxonomyToProductDetailTaxonomyId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Stores the table's DAO so the active methods need no session lookup. Passing null clears
        // both fields, which detaches the object.
        myDao = daoSession != null ? daoSession.getTaxonomyToProductDetailDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTaxonomyToProductDetailProductId() {
        return taxonomyToProductDetailProductId;
    }

    public void setTaxonomyToProductDetailProductId(Long taxonomyToProductDetailProductId) {
        this.taxonomyToProductDetailProductId = taxonomyToProductDetailProductId;
    }

    public Long getTaxonomyToProductDetailTaxonomyId() {
        return taxonomyToProductDetailTaxonomyId;
    }

    public void setTaxonomyToProductDetailTaxonomyId(Long taxonomyToProductDetailTaxonomyId) {
        this.taxonomyToProductDetailTaxonomyId = taxonomyToProductDetailTaxonomyId;
    }

    public Long getDaoSessionId() {
        return daoSessionId;
    }

    public void setDaoSessionId(Long daoSessionId) {
        this.daoSessionId = daoSessionId;
    }

    /**
     * Delegates to __setDaoSession so daoSession and myDao always change together.
     */
    public void setDaoSession(DaoSession daoSession) {
        __setDaoSession(daoSession);
    }

    public void delete() {
        // Without a DAO there is no database to act on, so this throws rather than silently doing
        // nothing. The same check guards refresh and update.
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
        // Writes every field of this object back to its row, so call it after the setters when
        // changes must persist.
        myDao.update(this);
    }

}
