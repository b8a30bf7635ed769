/*
 * Holds one row of the CATALOG_PRICE_PRODUCT_OFFER table as plain fields, plus greenDAO's
 * active-entity hooks. The DAO fills the fields, either through the ten-argument constructor or
 * the setters, and then hands the entity a session through __setDaoSession. Until that happens,
 * the pricing relation and delete, refresh and update all throw DaoException. The pricing object
 * is cached together with the key it was loaded for, so it is fetched again only after
 * catalogPricePricingId changes.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CATALOG_PRICE_PRODUCT_OFFER (greenDAO, generated form).
 */
public class CatalogPriceProductOffer extends DBEntity {

    /**
     * Primary key for the _id column; it is null until the row is inserted, and then the DAO
     * writes the new row id here.
     */
    public Long id;
    public Long catalogPriceOfferId;
    /**
     * Foreign key read by getCatalogPricePricing; assigning it directly makes the next
     * getCatalogPricePricing call load again.
     */
    public Long catalogPricePricingId;
    public String displayDesc;
    public String displayName;
    public String displayPricingSubText;
    public String pdpUrl;
    public String productImageUrl;
    public String sku;
    public String thumbnailImageUrl;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CatalogPriceProductOfferDao myDao;

    /**
     * Cached target of the to-one relation; it is valid only while
     * catalogPricePricing__resolvedKey equals catalogPricePricingId.
     */
    private CatalogPricePricing catalogPricePricing;
    /**
     * Key the cached pricing was loaded or set for; null means nothing has been resolved yet.
     */
    transient private Long catalogPricePricing__resolvedKey;

    public CatalogPriceProductOffer() {
    }

    /**
     * Argument order matches the table's column order, which readEntity relies on when it builds
     * entities from a cursor.
     */
    public CatalogPriceProductOffer(Long id, Long catalogPriceOfferId, Long catalogPricePricingId, String displayDesc, String displayName, String displayPricingSubText, String pdpUrl, String productImageUrl, String sku, String thumbnailImageUrl) {
        this.id = id;
        this.catalogPriceOfferId = catalogPriceOfferId;
        this.catalogPricePricingId = catalogPricePricingId;
        this.displayDesc = displayDesc;
        this.displayName = displayName;
        this.displayPricingSubText = displayPricingSubText;
        this.pdpUrl = pdpUrl;
        this.productImageUrl = productImageUrl;
        this.sku = sku;
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity so the active operations
        // below throw.
        myDao = daoSession != null ? daoSession.getCatalogPriceProductOfferDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCatalogPriceOfferId() {
        return catalogPriceOfferId;
    }

    public void setCatalogPriceOfferId(Long catalogPriceOfferId) {
        this.catalogPriceOfferId = catalogPriceOfferId;
    }

    public Long getCatalogPricePricingId() {
        return catalogPricePricingId;
    }

    public void setCatalogPricePricingId(Long catalogPricePricingId) {
        this.catalogPricePricingId = catalogPricePricingId;
    }

    public String getDisplayDesc() {
        return displayDesc;
    }

    public void setDisplayDesc(String displayDesc) {
        this.displayDesc = displayDesc;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayPricingSubText() {
        return displayPricingSubText;
    }

    public void setDisplayPricingSubText(String displayPricingSubText) {
        this.displayPricingSubText = displayPricingSubText;
    }

    public String getPdpUrl() {
        return pdpUrl;
    }

    public void setPdpUrl(String pdpUrl) {
        this.pdpUrl = pdpUrl;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    /** To-one relationship, resolved on first access. */
    public CatalogPricePricing getCatalogPricePricing() {
        Long __key = this.catalogPricePricingId;
        // Reloads when nothing is cached or the id has changed. With a null catalogPricePricingId
        // the stored key stays null, so each call goes back to the DAO instead of using the cache.
        if (catalogPricePricing__resolvedKey == null || !catalogPricePricing__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the two field writes below are synchronized, so
            // the cached object and its key are always replaced together.
            CatalogPricePricing catalogPricePricingNew = daoSession.getCatalogPricePricingDao().load(__key);
            synchronized (this) {
                catalogPricePricing = catalogPricePricingNew;
                catalogPricePricing__resolvedKey = __key;
            }
        }
        return catalogPricePricing;
    }

    public void setCatalogPricePricing(CatalogPricePricing catalogPricePricing) {
        synchronized (this) {
            this.catalogPricePricing = catalogPricePricing;
            // Keeps the foreign key, the cached object and the resolved key in step. For example,
            // setting a pricing whose id is 7 stores 7 in both id fields, so the next get returns
            // it without touching the database, even when the entity is detached.
            catalogPricePricingId = catalogPricePricing == null ? null : catalogPricePricing.getId();
            catalogPricePricing__resolvedKey = catalogPricePricingId;
        }
    }

    /**
     * delete, refresh and update all need an attached DAO and throw DaoException otherwise, for
     * example on an entity created with new and never inserted.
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
