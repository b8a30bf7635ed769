/*
 * Holds one row of the link table between a catalog price and its price offers, as four nullable
 * long columns plus a lazily loaded CatalogPriceOffer. The DAO fills the fields from a cursor and
 * attaches a DaoSession through __setDaoSession. The offer lookup and the delete, refresh and
 * update calls all depend on that session and throw DaoException while it is absent.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CATALOG_PRICE_TO_CATALOG_PRICE_OFFERS (greenDAO, generated form).
 */
public class CatalogPriceToCatalogPriceOffers extends DBEntity {

    /**
     * Primary key. It is null until the row is inserted, and then the DAO writes the new row id
     * back here.
     */
    public Long id;
    public Long catalogPriceId;
    public Long catalogPriceOfferId;
    public Long catalogPriceOffersId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CatalogPriceToCatalogPriceOffersDao myDao;

    private CatalogPriceOffer catalogPriceOffer;
    /**
     * Key of the offer now cached in catalogPriceOffer. When it differs from catalogPriceOfferId,
     * the cached object is stale and the next get reloads it.
     */
    transient private Long catalogPriceOffer__resolvedKey;

    public CatalogPriceToCatalogPriceOffers() {
    }

    public CatalogPriceToCatalogPriceOffers(Long id, Long catalogPriceId, Long catalogPriceOfferId, Long catalogPriceOffersId) {
        this.id = id;
        this.catalogPriceId = catalogPriceId;
        this.catalogPriceOfferId = catalogPriceOfferId;
        this.catalogPriceOffersId = catalogPriceOffersId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Caches this entity's own DAO so delete, refresh and update can use it directly. A null
        // session clears it, which makes those three calls throw.
        myDao = daoSession != null ? daoSession.getCatalogPriceToCatalogPriceOffersDao() : null;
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

    public Long getCatalogPriceOfferId() {
        return catalogPriceOfferId;
    }

    public void setCatalogPriceOfferId(Long catalogPriceOfferId) {
        this.catalogPriceOfferId = catalogPriceOfferId;
    }

    public Long getCatalogPriceOffersId() {
        return catalogPriceOffersId;
    }

    public void setCatalogPriceOffersId(Long catalogPriceOffersId) {
        this.catalogPriceOffersId = catalogPriceOffersId;
    }

    /** To-one relationship, resolved on first access. */
    public CatalogPriceOffer getCatalogPriceOffer() {
        Long __key = this.catalogPriceOfferId;
        // Reloads when nothing is cached yet or the foreign key changed since the last load. For
        // example, with cached key 5 and catalogPriceOfferId now 7, offer 7 is loaded. A null
        // foreign key never counts as resolved, so it is looked up again on every call.
        if (catalogPriceOffer__resolvedKey == null || !catalogPriceOffer__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPriceOffer catalogPriceOfferNew = daoSession.getCatalogPriceOfferDao().load(__key);
            // The load runs outside the lock. Only the cached object and its key are swapped under
            // it, so the pair stays consistent with setCatalogPriceOffer.
            synchronized (this) {
                catalogPriceOffer = catalogPriceOfferNew;
                catalogPriceOffer__resolvedKey = __key;
            }
        }
        return catalogPriceOffer;
    }

    public void setCatalogPriceOffer(CatalogPriceOffer catalogPriceOffer) {
        synchronized (this) {
            this.catalogPriceOffer = catalogPriceOffer;
            // Setting the object also rewrites the foreign key and marks it resolved, so the next
            // get returns this object without a database load. Passing null clears all three
            // fields.
            catalogPriceOfferId = catalogPriceOffer == null ? null : catalogPriceOffer.getId();
            catalogPriceOffer__resolvedKey = catalogPriceOfferId;
        }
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
