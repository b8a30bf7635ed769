/*
 * Holds one SKU_OFFER row as an object, with its six column values in public fields and matching
 * getters and setters. SkuOfferDao fills it from a cursor and, when attaching it, hands it a
 * session through __setDaoSession. That session lets delete, refresh and update write back, and
 * lets getCurrencyBase load the linked Currency. The loaded Currency is cached together with the
 * key it was loaded for, so changing currencyBaseId makes the next read reload it.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SKU_OFFER (greenDAO, generated form).
 */
public class SkuOffer extends DBEntity {

    public Long id;
    public Long currencyBaseId;
    public Long discountDetailsSkuOffersId;
    /**
     * Nullable; the DAO stores true as 1 and false as 0, and reads any nonzero value back as true,
     * so null means the column holds NULL.
     */
    public Boolean isEmpty;
    public String offerId;
    public String offerType;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private SkuOfferDao myDao;

    /**
     * Cached Currency for currencyBaseId, filled lazily by getCurrencyBase or directly by
     * setCurrencyBase.
     */
    private Currency currencyBase;
    /**
     * Key that currencyBase was loaded for; when it differs from currencyBaseId, the cache is
     * stale.
     */
    transient private Long currencyBase__resolvedKey;

    public SkuOffer() {
    }

    public SkuOffer(Long id, Long currencyBaseId, Long discountDetailsSkuOffersId, Boolean isEmpty, String offerId, String offerType) {
        this.id = id;
        this.currencyBaseId = currencyBaseId;
        this.discountDetailsSkuOffersId = discountDetailsSkuOffersId;
        this.isEmpty = isEmpty;
        this.offerId = offerId;
        this.offerType = offerType;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // With a null session myDao is null too, which makes delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getSkuOfferDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCurrencyBaseId() {
        return currencyBaseId;
    }

    public void setCurrencyBaseId(Long currencyBaseId) {
        this.currencyBaseId = currencyBaseId;
    }

    public Long getDiscountDetailsSkuOffersId() {
        return discountDetailsSkuOffersId;
    }

    public void setDiscountDetailsSkuOffersId(Long discountDetailsSkuOffersId) {
        this.discountDetailsSkuOffersId = discountDetailsSkuOffersId;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getCurrencyBase() {
        Long __key = this.currencyBaseId;
        // Reloads when nothing was resolved yet or the id changed: cached for 5, then
        // currencyBaseId set to 7, so 7 is loaded. A null id leaves the resolved key null, so that
        // case looks up again on every call.
        if (currencyBase__resolvedKey == null || !currencyBase__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The lookup runs outside the lock; only the paired write of object and key is
            // guarded, by the same lock setCurrencyBase uses.
            Currency currencyBaseNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                currencyBase = currencyBaseNew;
                currencyBase__resolvedKey = __key;
            }
        }
        return currencyBase;
    }

    public void setCurrencyBase(Currency currencyBase) {
        synchronized (this) {
            this.currencyBase = currencyBase;
            // Taking the id from the given Currency and marking it resolved spares the next
            // getCurrencyBase a query; passing null clears both id and cache.
            currencyBaseId = currencyBase == null ? null : currencyBase.getId();
            currencyBase__resolvedKey = currencyBaseId;
        }
    }

    public Boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Each active operation needs the session its DAO set on attach; otherwise it throws
     * DaoException.
     */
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
