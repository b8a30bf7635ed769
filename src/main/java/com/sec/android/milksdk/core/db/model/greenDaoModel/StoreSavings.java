/*
 * Holds one STORE_SAVINGS row as a greenDAO active entity. The row has a percentage, a string
 * store id, a catalogPriceId column and a totalSavingsId foreign key to a Currency row.
 * getTotalSavings loads that Currency lazily through the attached DaoSession and caches it with
 * the key it came from, so changing totalSavingsId forces a reload. setTotalSavings updates the
 * key and the cache together. The getter and the active operations throw DaoException without a
 * session.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table STORE_SAVINGS (greenDAO, generated form).
 */
public class StoreSavings extends DBEntity {

    public Long id;
    /**
     * Plain column that StoreSavingsDao's catalog-price query filters on. This class has no getter
     * that loads anything through it.
     */
    public Long catalogPriceId;
    public Float percentageSavings;
    public String storeId;
    public Long totalSavingsId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private StoreSavingsDao myDao;

    private Currency totalSavings;
    /**
     * Key that the cached totalSavings belongs to; null means not resolved yet.
     */
    transient private Long totalSavings__resolvedKey;

    public StoreSavings() {
    }

    public StoreSavings(Long id, Long catalogPriceId, Float percentageSavings, String storeId, Long totalSavingsId) {
        this.id = id;
        this.catalogPriceId = catalogPriceId;
        this.percentageSavings = percentageSavings;
        this.storeId = storeId;
        this.totalSavingsId = totalSavingsId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also nulls myDao, detaching the entity.
        myDao = daoSession != null ? daoSession.getStoreSavingsDao() : null;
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

    public Float getPercentageSavings() {
        return percentageSavings;
    }

    public void setPercentageSavings(Float percentageSavings) {
        this.percentageSavings = percentageSavings;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Long getTotalSavingsId() {
        return totalSavingsId;
    }

    public void setTotalSavingsId(Long totalSavingsId) {
        this.totalSavingsId = totalSavingsId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getTotalSavings() {
        Long __key = this.totalSavingsId;
        // Reloads when nothing is resolved or totalSavingsId has changed, e.g. cached for 3 while
        // the id is now 4. A null totalSavingsId keeps this branch taken on every call.
        if (totalSavings__resolvedKey == null || !totalSavings__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, so concurrent callers may each load. The lock only
            // keeps the object and its key consistent.
            Currency totalSavingsNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                totalSavings = totalSavingsNew;
                totalSavings__resolvedKey = __key;
            }
        }
        return totalSavings;
    }

    public void setTotalSavings(Currency totalSavings) {
        synchronized (this) {
            this.totalSavings = totalSavings;
            // Copies the Currency's id into the foreign key and marks it resolved, so
            // getTotalSavings returns this object without a load.
            totalSavingsId = totalSavings == null ? null : totalSavings.getId();
            totalSavings__resolvedKey = totalSavingsId;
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
