/*
 * Stores a wishlist base row holding a SKU and a Currency foreign key, and resolves that Currency
 * lazily through the DaoSession attached by __setDaoSession. The cached Currency is kept together
 * with the key it was loaded for, and getWishListBaseCurrency reloads whenever
 * wishlistBaseCurrencyId no longer matches that key. delete, refresh, update and the currency
 * getter throw DaoException until a non-null session is attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class WishlistBase extends DBEntity {

    private Long id;
    private String wishlistBaseSku;
    private Long wishlistBaseCurrencyId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private WishlistBaseDao myDao;

    private Currency wishListBaseCurrency;
    /**
     * Holds the Currency id that the cached wishListBaseCurrency belongs to; while it is null, the
     * next getter call must query CurrencyDao.
     */
    transient private Long wishListBaseCurrency__resolvedKey;

    public WishlistBase(Long id, String wishlistBaseSku, Long wishlistBaseCurrencyId) {
        this.id = id;
        this.wishlistBaseSku = wishlistBaseSku;
        this.wishlistBaseCurrencyId = wishlistBaseCurrencyId;
    }

    public WishlistBase() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getWishlistBaseDao() : null;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getId() {
        return id;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getWishListBaseCurrency() {
        Long __key = this.wishlistBaseCurrencyId;
        // For example, if the cache holds currency 3, setWishlistBaseCurrencyId(4) keeps that
        // cache but breaks the match, so this call loads currency 4; with a null currency id the
        // lookup repeats on every call.
        if (wishListBaseCurrency__resolvedKey == null || !wishListBaseCurrency__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CurrencyDao targetDao = daoSession.getCurrencyDao();
            Currency wishListBaseCurrencyNew = targetDao.load(__key);
            // The entity and its resolved key are written together under the lock, so a reader
            // that takes the lock sees a matching pair.
            synchronized (this) {
                wishListBaseCurrency = wishListBaseCurrencyNew;
                wishListBaseCurrency__resolvedKey = __key;
            }
        }
        return wishListBaseCurrency;
    }

    public Long getWishlistBaseCurrencyId() {
        return wishlistBaseCurrencyId;
    }

    public String getWishlistBaseSku() {
        return wishlistBaseSku;
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Data changed since it was loaded last time is updated from the database.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-one relationship, set a target entity for this object. */
    public void setWishListBaseCurrency(Currency wishListBaseCurrency) {
        synchronized (this) {
            this.wishListBaseCurrency = wishListBaseCurrency;
            // The foreign key follows the given Currency's id and the resolved key is set to match
            // it, so the next getter returns this object without a query unless that id is null.
            wishlistBaseCurrencyId = wishListBaseCurrency == null ? null : wishListBaseCurrency.getId();
            wishListBaseCurrency__resolvedKey = wishlistBaseCurrencyId;
        }
    }

    /**
     * Changes only the key; the cached Currency is replaced on the next getWishListBaseCurrency
     * call.
     */
    public void setWishlistBaseCurrencyId(Long wishlistBaseCurrencyId) {
        this.wishlistBaseCurrencyId = wishlistBaseCurrencyId;
    }

    public void setWishlistBaseSku(String wishlistBaseSku) {
        this.wishlistBaseSku = wishlistBaseSku;
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Writes the changes made to this entity to the database.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
