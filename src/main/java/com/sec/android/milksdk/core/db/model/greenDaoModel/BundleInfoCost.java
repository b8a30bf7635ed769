/*
 * Holds one BUNDLE_INFO_COST row, which links two Currency rows, a price and a regular price, by
 * their ids. Once the DAO attaches it, getPrice and getRegularPrice load those rows lazily through
 * the same Currency DAO and cache each against the id it was loaded for. delete, refresh and
 * update write through this table's DAO. All of these throw DaoException while the entity is
 * detached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table BUNDLE_INFO_COST (greenDAO, generated form).
 */
public class BundleInfoCost extends DBEntity {

    public Long id;
    public Long priceId;
    public Long regularPriceId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private BundleInfoCostDao myDao;

    /**
     * The two Currency relations keep separate caches, so loading one never fills the other, even
     * when priceId and regularPriceId are equal.
     */
    private Currency price;
    transient private Long price__resolvedKey;
    private Currency regularPrice;
    transient private Long regularPrice__resolvedKey;

    public BundleInfoCost() {
    }

    public BundleInfoCost(Long id, Long priceId, Long regularPriceId) {
        this.id = id;
        this.priceId = priceId;
        this.regularPriceId = regularPriceId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBundleInfoCostDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public Long getRegularPriceId() {
        return regularPriceId;
    }

    public void setRegularPriceId(Long regularPriceId) {
        this.regularPriceId = regularPriceId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getPrice() {
        Long __key = this.priceId;
        // Example: with priceId 12 cached, setting priceId to 15 makes this check fail and loads
        // Currency 15. A null priceId is never treated as cached, so it reloads on each call.
        if (price__resolvedKey == null || !price__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency priceNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                price = priceNew;
                price__resolvedKey = __key;
            }
        }
        return price;
    }

    public void setPrice(Currency price) {
        synchronized (this) {
            this.price = price;
            // A price with no id yet leaves priceId and the cached key null, so the next getPrice
            // reloads instead of returning this object.
            priceId = price == null ? null : price.getId();
            price__resolvedKey = priceId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getRegularPrice() {
        Long __key = this.regularPriceId;
        // Same rule as getPrice but keyed on regularPriceId. The load happens outside the lock, so
        // concurrent callers may both load and the last write wins.
        if (regularPrice__resolvedKey == null || !regularPrice__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency regularPriceNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                regularPrice = regularPriceNew;
                regularPrice__resolvedKey = __key;
            }
        }
        return regularPrice;
    }

    public void setRegularPrice(Currency regularPrice) {
        synchronized (this) {
            this.regularPrice = regularPrice;
            regularPriceId = regularPrice == null ? null : regularPrice.getId();
            regularPrice__resolvedKey = regularPriceId;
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
