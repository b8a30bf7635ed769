/*
 * Holds one row of CATALOG_PRICE_OFFER_TYPE: a text value linked by two nullable foreign-key ids,
 * loaded and saved by CatalogPriceOfferTypeDao. The DAO passes its session in through
 * __setDaoSession, and delete, refresh and update forward to the DAO obtained from that session.
 * While no session is set, those three methods throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CATALOG_PRICE_OFFER_TYPE (greenDAO, generated form).
 */
public class CatalogPriceOfferType extends DBEntity {

    public Long id;
    /**
     * The column that CatalogPriceOfferTypeDao's relation query filters on to list the rows
     * belonging to one point-of-promotion id.
     */
    public Long catalogPricePointOfPromotionId;
    public Long catalogPriceProductOfferId;
    public String value;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CatalogPriceOfferTypeDao myDao;


    public CatalogPriceOfferType() {
    }

    /**
     * Called by the DAO's readEntity with cursor columns 0 to 3, in exactly this parameter order.
     */
    public CatalogPriceOfferType(Long id, Long catalogPricePointOfPromotionId, Long catalogPriceProductOfferId, String value) {
        this.id = id;
        this.catalogPricePointOfPromotionId = catalogPricePointOfPromotionId;
        this.catalogPriceProductOfferId = catalogPriceProductOfferId;
        this.value = value;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which puts the entity back in the detached state where
        // delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getCatalogPriceOfferTypeDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCatalogPricePointOfPromotionId() {
        return catalogPricePointOfPromotionId;
    }

    public void setCatalogPricePointOfPromotionId(Long catalogPricePointOfPromotionId) {
        this.catalogPricePointOfPromotionId = catalogPricePointOfPromotionId;
    }

    public Long getCatalogPriceProductOfferId() {
        return catalogPriceProductOfferId;
    }

    public void setCatalogPriceProductOfferId(Long catalogPriceProductOfferId) {
        this.catalogPriceProductOfferId = catalogPriceProductOfferId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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
