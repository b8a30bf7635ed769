/*
 * A greenDAO entity that stores a SKU and a description for one pricing row, referenced through
 * catalogPricingId, and loads that CatalogPricePricing lazily. __setDaoSession attaches the entity
 * to a session and to its own DAO. delete, refresh, update and getPricing all need that attachment
 * and throw DaoException without it. getPricing and setPricing share the cached object and its
 * resolved key, which keep the cache matched to the current foreign key.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import org.greenrobot.greendao.DaoException;

public class CatalogPricingDeliveryOptionInfo {

    private Long id;
    private Long catalogPricingId;
    private String sku;
    private String description;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient CatalogPricingDeliveryOptionInfoDao myDao;

    private CatalogPricePricing pricing;
    /**
     * The foreign key that the cached pricing was loaded for. It is transient, so it is never
     * persisted with the row.
     */
    private transient Long pricing__resolvedKey;


    public CatalogPricingDeliveryOptionInfo() {
    }

    public CatalogPricingDeliveryOptionInfo(Long id, Long catalogPricingId, String sku, String description) {
        this.id = id;
        this.catalogPricingId = catalogPricingId;
        this.sku = sku;
        this.description = description;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCatalogPricingDeliveryOptionInfoDao() : null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getCatalogPricingId() {
        return catalogPricingId;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    /** To-one relationship, resolved on first access. */
    public CatalogPricePricing getPricing() {
        Long __key = this.catalogPricingId;
        // Reloads when nothing is cached yet or when the key has changed. For example, key 5 loads
        // and caches row 5, and later calls with key 5 reuse it. After setCatalogPricingId(7), the
        // next call loads row 7. While the key stays null, the resolved key also stays null, so
        // every call goes back to the DAO.
        if (pricing__resolvedKey == null || !pricing__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPricePricingDao targetDao = daoSession.getCatalogPricePricingDao();
            // The load runs outside the lock. Only the two assignments below are grouped under it,
            // so the object and its key change together.
            CatalogPricePricing pricingNew = targetDao.load(__key);
            synchronized (this) {
                pricing = pricingNew;
            	pricing__resolvedKey = __key;
            }
        }
        return pricing;
    }

    public String getSku() {
        return sku;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setCatalogPricingId(Long catalogPricingId) {
        this.catalogPricingId = catalogPricingId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-one relationship, resolved on first access. */
    public void setPricing(CatalogPricePricing pricing) {
        synchronized (this) {
            this.pricing = pricing;
            // A null pricing clears the foreign key. Otherwise the key takes pricing.getId().
            catalogPricingId = pricing == null ? null : pricing.getId();
            // Recording the new key as resolved stops the next getPricing from reloading the
            // object that was just set.
            pricing__resolvedKey = catalogPricingId;
        }
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
