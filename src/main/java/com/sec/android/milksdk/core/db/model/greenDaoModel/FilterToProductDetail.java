/*
 * Holds one FILTER_TO_PRODUCT_DETAIL row as a plain object whose public Long fields pair a filter
 * key with a product-detail key. __setDaoSession stores a DaoSession and takes this entity's
 * FilterToProductDetailDao from it. delete, refresh and update forward to that DAO and throw
 * DaoException while it is absent, so a session must be attached before any of the three. The
 * getters and setters work at any time.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FILTER_TO_PRODUCT_DETAIL (greenDAO, generated form).
 */
public class FilterToProductDetail extends DBEntity {

    public Long id;
    public Long filterToProductDetailFilterId;
    public Long filterToProductDetailProductDetailsId;
    /**
     * Neither constructor fills filterId, daoSessionId or productDetailsId. They change only
     * through their setters or by direct writes to these public fields.
     */
    public Long filterId;
    public Long daoSessionId;
    public Long productDetailsId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FilterToProductDetailDao myDao;


    /**
     * Leaves every field null and the entity detached, so delete, refresh and update throw until a
     * non-null session is attached.
     */
    public FilterToProductDetail() {
    }

    /**
     * Sets only the key and the two link ids. No session is attached here.
     */
    public FilterToProductDetail(Long id, Long filterToProductDetailFilterId, Long filterToProductDetailProductDetailsId) {
        this.id = id;
        this.filterToProductDetailFilterId = filterToProductDetailFilterId;
        this.filterToProductDetailProductDetailsId = filterToProductDetailProductDetailsId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which puts the entity back in the detached state where
        // delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getFilterToProductDetailDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFilterToProductDetailFilterId() {
        return filterToProductDetailFilterId;
    }

    public void setFilterToProductDetailFilterId(Long filterToProductDetailFilterId) {
        this.filterToProductDetailFilterId = filterToProductDetailFilterId;
    }

    public Long getFilterToProductDetailProductDetailsId() {
        return filterToProductDetailProductDetailsId;
    }

    public void setFilterToProductDetailProductDetailsId(Long filterToProductDetailProductDetailsId) {
        this.filterToProductDetailProductDetailsId = filterToProductDetailProductDetailsId;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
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
     * Same effect as __setDaoSession. Passing null detaches the entity.
     */
    public void setDaoSession(DaoSession daoSession) {
        __setDaoSession(daoSession);
    }

    public void delete() {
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
