/*
 * A greenDAO entity that links one row to two CatalogPricingDeliveryOptionInfo rows, an
 * installation one and a haulaway one, each through its own foreign key column. Both links are
 * loaded lazily by their getters and cached along with the key they were loaded for, so a changed
 * key triggers a fresh load on the next get. The setters store an object, copy its id into the
 * matching key and mark that key as resolved. Every DAO-backed call needs __setDaoSession to have
 * attached a non-null session first.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import org.greenrobot.greendao.DaoException;

public class CatalogPricingHAInfo {

    private Long id;
    private Long catalogPricingInstalationId;
    private Long catalogPricingHaulawayId;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient CatalogPricingHAInfoDao myDao;

    /**
     * Each link has its own cached object and resolved key, so changing one foreign key never
     * reloads the other link.
     */
    private CatalogPricingDeliveryOptionInfo instalation;
    private transient Long instalation__resolvedKey;

    private CatalogPricingDeliveryOptionInfo haulaway;
    /**
     * Transient, like the installation key above, so both caches start empty after the row is read
     * from the database.
     */
    private transient Long haulaway__resolvedKey;


    public CatalogPricingHAInfo() {
    }

    public CatalogPricingHAInfo(Long id, Long catalogPricingInstalationId, Long catalogPricingHaulawayId) {
        this.id = id;
        this.catalogPricingInstalationId = catalogPricingInstalationId;
        this.catalogPricingHaulawayId = catalogPricingHaulawayId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCatalogPricingHAInfoDao() : null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getCatalogPricingHaulawayId() {
        return catalogPricingHaulawayId;
    }

    public Long getCatalogPricingInstalationId() {
        return catalogPricingInstalationId;
    }

    /** To-one relationship, resolved on first access. */
    public CatalogPricingDeliveryOptionInfo getHaulaway() {
        Long __key = this.catalogPricingHaulawayId;
        // Reloads when no key has been resolved or when catalogPricingHaulawayId differs from it.
        // For example, key 3 loads and caches row 3. Setting the id to 4 makes the next call load
        // row 4. A null key never counts as resolved, so it reaches the DAO on each call.
        if (haulaway__resolvedKey == null || !haulaway__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPricingDeliveryOptionInfoDao targetDao = daoSession.getCatalogPricingDeliveryOptionInfoDao();
            // The DAO load happens outside the lock. Only the object and its key are set together
            // inside it.
            CatalogPricingDeliveryOptionInfo haulawayNew = targetDao.load(__key);
            synchronized (this) {
                haulaway = haulawayNew;
            	haulaway__resolvedKey = __key;
            }
        }
        return haulaway;
    }

    public Long getId() {
        return id;
    }

    /** To-one relationship, resolved on first access. */
    public CatalogPricingDeliveryOptionInfo getInstalation() {
        Long __key = this.catalogPricingInstalationId;
        // Same rule as getHaulaway, applied only to catalogPricingInstalationId and its own cache.
        if (instalation__resolvedKey == null || !instalation__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPricingDeliveryOptionInfoDao targetDao = daoSession.getCatalogPricingDeliveryOptionInfoDao();
            CatalogPricingDeliveryOptionInfo instalationNew = targetDao.load(__key);
            synchronized (this) {
                instalation = instalationNew;
            	instalation__resolvedKey = __key;
            }
        }
        return instalation;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setCatalogPricingHaulawayId(Long catalogPricingHaulawayId) {
        this.catalogPricingHaulawayId = catalogPricingHaulawayId;
    }

    public void setCatalogPricingInstalationId(Long catalogPricingInstalationId) {
        this.catalogPricingInstalationId = catalogPricingInstalationId;
    }

    /** To-one relationship, resolved on first access. */
    public void setHaulaway(CatalogPricingDeliveryOptionInfo haulaway) {
        synchronized (this) {
            this.haulaway = haulaway;
            // A null haulaway clears the foreign key. Otherwise the key copies the target's id.
            catalogPricingHaulawayId = haulaway == null ? null : haulaway.getId();
            // Setting the resolved key to the new foreign key means getHaulaway returns the object
            // just set, with no load.
            haulaway__resolvedKey = catalogPricingHaulawayId;
        }
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-one relationship, resolved on first access. */
    public void setInstalation(CatalogPricingDeliveryOptionInfo instalation) {
        synchronized (this) {
            this.instalation = instalation;
            catalogPricingInstalationId = instalation == null ? null : instalation.getId();
            // Keeps the installation cache consistent with the key just set, so getInstalation
            // does not reload.
            instalation__resolvedKey = catalogPricingInstalationId;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
