/*
 * Holds one COUPON_DISCOUNT row as public fields with getters and setters. An attached instance
 * can also delete, refresh or update itself and lazily load its Currency. The owning DAO passes a
 * DaoSession to __setDaoSession when it attaches the entity. That session supplies the entity's
 * own DAO for the active operations and the Currency DAO for the relation. Until a DAO attaches an
 * instance made with new, delete, refresh, update and a first getCurrency throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table COUPON_DISCOUNT (greenDAO, generated form).
 */
public class CouponDiscount extends DBEntity {

    public Long id;
    public String couponDiscountCouponCode;
    public Long couponDiscountDiscountDetailsId;
    public String couponDiscountOfferType;
    /**
     * Foreign key of the related Currency; getCurrency loads by this value and setCurrency
     * rewrites it.
     */
    public Long currencyId;
    public Boolean isEmpty;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CouponDiscountDao myDao;

    /**
     * Cached Currency, valid only while currency__resolvedKey equals currencyId.
     */
    private Currency currency;
    /**
     * Key the cached currency was loaded for; null counts as unresolved, so a null currencyId is
     * looked up again on every getCurrency call.
     */
    transient private Long currency__resolvedKey;

    public CouponDiscount() {
    }

    public CouponDiscount(Long id, String couponDiscountCouponCode, Long couponDiscountDiscountDetailsId, String couponDiscountOfferType, Long currencyId, Boolean isEmpty) {
        this.id = id;
        this.couponDiscountCouponCode = couponDiscountCouponCode;
        this.couponDiscountDiscountDetailsId = couponDiscountDiscountDetailsId;
        this.couponDiscountOfferType = couponDiscountOfferType;
        this.currencyId = currencyId;
        this.isEmpty = isEmpty;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity for delete, refresh and
        // update.
        myDao = daoSession != null ? daoSession.getCouponDiscountDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCouponDiscountCouponCode() {
        return couponDiscountCouponCode;
    }

    public void setCouponDiscountCouponCode(String couponDiscountCouponCode) {
        this.couponDiscountCouponCode = couponDiscountCouponCode;
    }

    public Long getCouponDiscountDiscountDetailsId() {
        return couponDiscountDiscountDetailsId;
    }

    public void setCouponDiscountDiscountDetailsId(Long couponDiscountDiscountDetailsId) {
        this.couponDiscountDiscountDetailsId = couponDiscountDiscountDetailsId;
    }

    public String getCouponDiscountOfferType() {
        return couponDiscountOfferType;
    }

    public void setCouponDiscountOfferType(String couponDiscountOfferType) {
        this.couponDiscountOfferType = couponDiscountOfferType;
    }

    public Long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getCurrency() {
        Long __key = this.currencyId;
        // Reloads when nothing is cached or currencyId changed since the last load. With
        // currencyId 7 the first call loads 7 and later calls return the cache; after
        // setCurrencyId(9) the keys differ and 9 is loaded.
        if (currency__resolvedKey == null || !currency__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the cached object and its key are written
            // together under it.
            Currency currencyNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                currency = currencyNew;
                currency__resolvedKey = __key;
            }
        }
        return currency;
    }

    public void setCurrency(Currency currency) {
        synchronized (this) {
            this.currency = currency;
            // Keeping currencyId and the resolved key in step lets the next getCurrency return
            // this object without a load; null clears the foreign key.
            currencyId = currency == null ? null : currency.getId();
            currency__resolvedKey = currencyId;
        }
    }

    /**
     * Returns the same field as getIsEmpty.
     */
    public Boolean isEmpty() {
        return isEmpty;
    }

    public void delete() {
        // myDao is set only by __setDaoSession, so an entity its DAO has not attached throws here,
        // as in refresh and update.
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
