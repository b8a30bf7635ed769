/*
 * Maps one catalog price row for greenDAO: scalar columns such as sku, display name, image URLs,
 * purchase flag and sales pitch text, plus foreign key ids that point at related pricing,
 * inventory, financing, rewards, future deal, sales pitch color and HA info rows. Each related
 * object is loaded lazily through the attached DaoSession and cached beside the key it was loaded
 * for, so changing a foreign key id makes the next getter reload. To-many lists are queried by
 * this row's id and cached until their reset method clears them. A session must be attached with
 * __setDaoSession before any relation getter, delete, update or refresh, or they throw
 * DaoException. The hand-written methods at the end derive sale price, savings, financing and
 * trade-in flags from those relations and fetch offers through a link table join.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

public class CatalogPrice extends DBEntity {

    /**
     * Primary key; the to-many getters pass it as the owner id when querying child rows, and
     * getCatalogPriceOffers filters its join on it.
     */
    private Long id;
    private String sku;
    private String displayName;
    private String thumbnailImageUrl;
    private String productImageUrl;
    /**
     * Compared by isTradeIn against TRADE_IN_ELIGIBLE; any other value, including null, counts as
     * not eligible.
     */
    private String drType;
    /**
     * Boxed, so it can hold null as well as true or false; callers unboxing it must handle null.
     */
    private Boolean purchaseEnabled;
    /**
     * Foreign key ids for the to-one relations below; each getter loads the related row by the id
     * held here, so changing one through its id setter makes the next getter call reload.
     */
    private Long catalogPriceFutureDealPriceId;
    private Long catalogPriceInventoryId;
    private Long catalogSalesPitchBgColorId;
    /**
     * Backs getCatalogPricingHAInfo even though its name differs from the relation field
     * catalogPricingHAInfo; a rename must keep the two paired.
     */
    private Long catalogPriceHAInfoId;
    private Long catalogPriceRewardsInfoId;
    private Long financingInfoId;
    private Long catalogPricePricingId;
    private String catalogPriceSalesPitch;
    private String catalogPriceSalesPitchTitle;
    private String catalogPriceSalesPitchIcon;
    private String catalogPriceSalesPitchTextColor;

    /** Used for active entity operations. */
    private transient CatalogPriceDao myDao;

    private FutureDealPricing catalogPriceFutureDealPrice;
    /**
     * Key the cached object was loaded for; the getter reloads whenever it is null or differs from
     * catalogPriceFutureDealPriceId. Each to-one relation below keeps the same object and resolved
     * key pair.
     */
    private transient Long catalogPriceFutureDealPrice__resolvedKey;

    private CatalogPriceRewardsInfo catalogPriceRewardsInfo;
    private transient Long catalogPriceRewardsInfo__resolvedKey;

    private FinancingInfo financingInfo;
    private transient Long financingInfo__resolvedKey;

    private CatalogPriceInventory catalogPriceInventory;
    private transient Long catalogPriceInventory__resolvedKey;

    private CatalogPricePricing catalogPricePricing;
    private transient Long catalogPricePricing__resolvedKey;

    private CatalogSalesPitchBgColor catalogSalesPitchBgColor;
    private transient Long catalogSalesPitchBgColor__resolvedKey;

    /**
     * To-many caches; null means not yet queried or cleared by a reset method, and each getter
     * fills its list by querying with id.
     */
    private List<FrequentlyBoughtSku> catalogPriceFrequentlyBoughtSkus;
    private List<StoreSavings> catalogPriceStoreSavings;
    private List<CatalogPricePointOfPromotion> catalogPricePointOfPromotionList;
    private List<CatalogPriceToCatalogPriceOffers> catalogPriceToCatalogPriceOffersList;
    /**
     * Resolved from catalogPriceHAInfoId; declared after the to-many lists but handled like the
     * other to-one relations.
     */
    private CatalogPricingHAInfo catalogPricingHAInfo;
    private transient Long catalogPricingHAInfo__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    // KEEP FIELDS - put your custom fields here
    private final static String TRADE_IN_ELIGIBLE = "Trade In Eligible";
    // KEEP FIELDS END

    public CatalogPrice() {
    }

    /**
     * Sets only the key; every other column and every relation starts null, so the relation
     * getters still need a session to load anything.
     */
    public CatalogPrice(Long id) {
        this.id = id;
    }

    /**
     * Assigns all 18 column values directly, including the foreign key ids, without touching the
     * cached relation objects or resolved keys, so each relation is loaded on its first getter
     * call.
     */
    public CatalogPrice(Long id, String sku, String displayName, String thumbnailImageUrl, String productImageUrl, String drType, Boolean purchaseEnabled, Long catalogPriceFutureDealPriceId, Long catalogPriceInventoryId, Long catalogSalesPitchBgColorId, Long catalogPriceHAInfoId, Long catalogPriceRewardsInfoId, Long financingInfoId, Long catalogPricePricingId, String catalogPriceSalesPitch, String catalogPriceSalesPitchTitle, String catalogPriceSalesPitchIcon, String catalogPriceSalesPitchTextColor) {
        this.id = id;
        this.sku = sku;
        this.displayName = displayName;
        this.thumbnailImageUrl = thumbnailImageUrl;
        this.productImageUrl = productImageUrl;
        this.drType = drType;
        this.purchaseEnabled = purchaseEnabled;
        this.catalogPriceFutureDealPriceId = catalogPriceFutureDealPriceId;
        this.catalogPriceInventoryId = catalogPriceInventoryId;
        this.catalogSalesPitchBgColorId = catalogSalesPitchBgColorId;
        this.catalogPriceHAInfoId = catalogPriceHAInfoId;
        this.catalogPriceRewardsInfoId = catalogPriceRewardsInfoId;
        this.financingInfoId = financingInfoId;
        this.catalogPricePricingId = catalogPricePricingId;
        this.catalogPriceSalesPitch = catalogPriceSalesPitch;
        this.catalogPriceSalesPitchTitle = catalogPriceSalesPitchTitle;
        this.catalogPriceSalesPitchIcon = catalogPriceSalesPitchIcon;
        this.catalogPriceSalesPitchTextColor = catalogPriceSalesPitchTextColor;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Stores the session for relation lookups and takes this entity's own DAO from it; passing
        // null detaches both, after which relation getters, delete, update and refresh throw
        // DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCatalogPriceDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getDrType() {
        return drType;
    }

    public void setDrType(String drType) {
        this.drType = drType;
    }

    public Boolean getPurchaseEnabled() {
        return purchaseEnabled;
    }

    public void setPurchaseEnabled(Boolean purchaseEnabled) {
        this.purchaseEnabled = purchaseEnabled;
    }

    public Long getCatalogPriceFutureDealPriceId() {
        return catalogPriceFutureDealPriceId;
    }

    public void setCatalogPriceFutureDealPriceId(Long catalogPriceFutureDealPriceId) {
        this.catalogPriceFutureDealPriceId = catalogPriceFutureDealPriceId;
    }

    public Long getCatalogPriceInventoryId() {
        return catalogPriceInventoryId;
    }

    public void setCatalogPriceInventoryId(Long catalogPriceInventoryId) {
        this.catalogPriceInventoryId = catalogPriceInventoryId;
    }

    public Long getCatalogSalesPitchBgColorId() {
        return catalogSalesPitchBgColorId;
    }

    public void setCatalogSalesPitchBgColorId(Long catalogSalesPitchBgColorId) {
        this.catalogSalesPitchBgColorId = catalogSalesPitchBgColorId;
    }

    public Long getCatalogPriceHAInfoId() {
        return catalogPriceHAInfoId;
    }

    public void setCatalogPriceHAInfoId(Long catalogPriceHAInfoId) {
        this.catalogPriceHAInfoId = catalogPriceHAInfoId;
    }

    public Long getCatalogPriceRewardsInfoId() {
        return catalogPriceRewardsInfoId;
    }

    public void setCatalogPriceRewardsInfoId(Long catalogPriceRewardsInfoId) {
        this.catalogPriceRewardsInfoId = catalogPriceRewardsInfoId;
    }

    public Long getFinancingInfoId() {
        return financingInfoId;
    }

    public void setFinancingInfoId(Long financingInfoId) {
        this.financingInfoId = financingInfoId;
    }

    public Long getCatalogPricePricingId() {
        return catalogPricePricingId;
    }

    public void setCatalogPricePricingId(Long catalogPricePricingId) {
        this.catalogPricePricingId = catalogPricePricingId;
    }

    public String getCatalogPriceSalesPitch() {
        return catalogPriceSalesPitch;
    }

    public void setCatalogPriceSalesPitch(String catalogPriceSalesPitch) {
        this.catalogPriceSalesPitch = catalogPriceSalesPitch;
    }

    public String getCatalogPriceSalesPitchTitle() {
        return catalogPriceSalesPitchTitle;
    }

    public void setCatalogPriceSalesPitchTitle(String catalogPriceSalesPitchTitle) {
        this.catalogPriceSalesPitchTitle = catalogPriceSalesPitchTitle;
    }

    public String getCatalogPriceSalesPitchIcon() {
        return catalogPriceSalesPitchIcon;
    }

    public void setCatalogPriceSalesPitchIcon(String catalogPriceSalesPitchIcon) {
        this.catalogPriceSalesPitchIcon = catalogPriceSalesPitchIcon;
    }

    public String getCatalogPriceSalesPitchTextColor() {
        return catalogPriceSalesPitchTextColor;
    }

    public void setCatalogPriceSalesPitchTextColor(String catalogPriceSalesPitchTextColor) {
        this.catalogPriceSalesPitchTextColor = catalogPriceSalesPitchTextColor;
    }

    /** To-one relationship, resolved on first access. */
    public FutureDealPricing getCatalogPriceFutureDealPrice() {
        // Reads the key once so the comparison, the load and the stored resolved key all use the
        // same value.
        Long __key = this.catalogPriceFutureDealPriceId;
        // Reloads when nothing has been resolved yet or the foreign key changed since the last
        // load; for example, after a load for id 5, calling setCatalogPriceFutureDealPriceId(7)
        // makes the next call load id 7. A null key leaves the resolved key null, so every call
        // with a null key goes back to the DAO.
        if (catalogPriceFutureDealPrice__resolvedKey == null || !catalogPriceFutureDealPrice__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FutureDealPricingDao targetDao = daoSession.getFutureDealPricingDao();
            // The load runs outside the lock, so two threads can both load; whichever assigns last
            // under the lock is the one cached.
            FutureDealPricing catalogPriceFutureDealPriceNew = targetDao.load(__key);
            // Object and key are written together under the lock so the cached pair stays matched
            // for other threads.
            synchronized (this) {
                catalogPriceFutureDealPrice = catalogPriceFutureDealPriceNew;
            	catalogPriceFutureDealPrice__resolvedKey = __key;
            }
        }
        return catalogPriceFutureDealPrice;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setCatalogPriceFutureDealPrice(FutureDealPricing catalogPriceFutureDealPrice) {
        // Takes the key from the given object, so when that object has a non-null id the resolved
        // key already matches and the getter returns it without a load; passing null clears both
        // the object and the foreign key.
        synchronized (this) {
            this.catalogPriceFutureDealPrice = catalogPriceFutureDealPrice;
            catalogPriceFutureDealPriceId = catalogPriceFutureDealPrice == null ? null : catalogPriceFutureDealPrice.getId();
            catalogPriceFutureDealPrice__resolvedKey = catalogPriceFutureDealPriceId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CatalogPriceRewardsInfo getCatalogPriceRewardsInfo() {
        Long __key = this.catalogPriceRewardsInfoId;
        // Same reload rule as the future deal price, keyed by catalogPriceRewardsInfoId;
        // setCatalogPriceRewardsInfoId forces the next call to query.
        if (catalogPriceRewardsInfo__resolvedKey == null || !catalogPriceRewardsInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPriceRewardsInfoDao targetDao = daoSession.getCatalogPriceRewardsInfoDao();
            CatalogPriceRewardsInfo catalogPriceRewardsInfoNew = targetDao.load(__key);
            synchronized (this) {
                catalogPriceRewardsInfo = catalogPriceRewardsInfoNew;
            	catalogPriceRewardsInfo__resolvedKey = __key;
            }
        }
        return catalogPriceRewardsInfo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setCatalogPriceRewardsInfo(CatalogPriceRewardsInfo catalogPriceRewardsInfo) {
        // Keeps object, foreign key and resolved key in step under one lock, as the other relation
        // setters do.
        synchronized (this) {
            this.catalogPriceRewardsInfo = catalogPriceRewardsInfo;
            catalogPriceRewardsInfoId = catalogPriceRewardsInfo == null ? null : catalogPriceRewardsInfo.getId();
            catalogPriceRewardsInfo__resolvedKey = catalogPriceRewardsInfoId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public FinancingInfo getFinancingInfo() {
        Long __key = this.financingInfoId;
        // Loads by financingInfoId; isFinanceable calls this getter and treats a null result as
        // not financeable.
        if (financingInfo__resolvedKey == null || !financingInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FinancingInfoDao targetDao = daoSession.getFinancingInfoDao();
            FinancingInfo financingInfoNew = targetDao.load(__key);
            synchronized (this) {
                financingInfo = financingInfoNew;
            	financingInfo__resolvedKey = __key;
            }
        }
        return financingInfo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setFinancingInfo(FinancingInfo financingInfo) {
        synchronized (this) {
            this.financingInfo = financingInfo;
            financingInfoId = financingInfo == null ? null : financingInfo.getId();
            financingInfo__resolvedKey = financingInfoId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CatalogPriceInventory getCatalogPriceInventory() {
        Long __key = this.catalogPriceInventoryId;
        // Reloads when catalogPriceInventoryId changes or has not been resolved yet.
        if (catalogPriceInventory__resolvedKey == null || !catalogPriceInventory__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPriceInventoryDao targetDao = daoSession.getCatalogPriceInventoryDao();
            CatalogPriceInventory catalogPriceInventoryNew = targetDao.load(__key);
            synchronized (this) {
                catalogPriceInventory = catalogPriceInventoryNew;
            	catalogPriceInventory__resolvedKey = __key;
            }
        }
        return catalogPriceInventory;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setCatalogPriceInventory(CatalogPriceInventory catalogPriceInventory) {
        synchronized (this) {
            this.catalogPriceInventory = catalogPriceInventory;
            catalogPriceInventoryId = catalogPriceInventory == null ? null : catalogPriceInventory.getId();
            catalogPriceInventory__resolvedKey = catalogPriceInventoryId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CatalogPricePricing getCatalogPricePricing() {
        Long __key = this.catalogPricePricingId;
        // getSalePriceFloat and getSavingsFloat each call this getter twice in a row; the second
        // call returns the cache when the key is non-null.
        if (catalogPricePricing__resolvedKey == null || !catalogPricePricing__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPricePricingDao targetDao = daoSession.getCatalogPricePricingDao();
            CatalogPricePricing catalogPricePricingNew = targetDao.load(__key);
            synchronized (this) {
                catalogPricePricing = catalogPricePricingNew;
            	catalogPricePricing__resolvedKey = __key;
            }
        }
        return catalogPricePricing;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setCatalogPricePricing(CatalogPricePricing catalogPricePricing) {
        synchronized (this) {
            this.catalogPricePricing = catalogPricePricing;
            catalogPricePricingId = catalogPricePricing == null ? null : catalogPricePricing.getId();
            catalogPricePricing__resolvedKey = catalogPricePricingId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CatalogSalesPitchBgColor getCatalogSalesPitchBgColor() {
        Long __key = this.catalogSalesPitchBgColorId;
        // Keyed by catalogSalesPitchBgColorId; the sales pitch text fields are plain columns, only
        // the background color is a separate row.
        if (catalogSalesPitchBgColor__resolvedKey == null || !catalogSalesPitchBgColor__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogSalesPitchBgColorDao targetDao = daoSession.getCatalogSalesPitchBgColorDao();
            CatalogSalesPitchBgColor catalogSalesPitchBgColorNew = targetDao.load(__key);
            synchronized (this) {
                catalogSalesPitchBgColor = catalogSalesPitchBgColorNew;
            	catalogSalesPitchBgColor__resolvedKey = __key;
            }
        }
        return catalogSalesPitchBgColor;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setCatalogSalesPitchBgColor(CatalogSalesPitchBgColor catalogSalesPitchBgColor) {
        synchronized (this) {
            this.catalogSalesPitchBgColor = catalogSalesPitchBgColor;
            catalogSalesPitchBgColorId = catalogSalesPitchBgColor == null ? null : catalogSalesPitchBgColor.getId();
            catalogSalesPitchBgColor__resolvedKey = catalogSalesPitchBgColorId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<FrequentlyBoughtSku> getCatalogPriceFrequentlyBoughtSkus() {
        // Only a null field triggers the query, so a stored list, even an empty one, is returned
        // unchanged until the reset method runs.
        if (catalogPriceFrequentlyBoughtSkus == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FrequentlyBoughtSkuDao targetDao = daoSession.getFrequentlyBoughtSkuDao();
            // Queries child rows whose owner key equals this entity's id, outside the lock.
            List<FrequentlyBoughtSku> catalogPriceFrequentlyBoughtSkusNew = targetDao._queryCatalogPrice_CatalogPriceFrequentlyBoughtSkus(id);
            synchronized (this) {
                // Double check under the lock: if another thread stored a list first, that list is
                // kept and this result is dropped.
                if(catalogPriceFrequentlyBoughtSkus == null) {
                    catalogPriceFrequentlyBoughtSkus = catalogPriceFrequentlyBoughtSkusNew;
                }
            }
        }
        return catalogPriceFrequentlyBoughtSkus;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCatalogPriceFrequentlyBoughtSkus() {
        // Setting null is what makes the next getter query again; edits made to a returned list
        // are never written back by this entity.
        catalogPriceFrequentlyBoughtSkus = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StoreSavings> getCatalogPriceStoreSavings() {
        if (catalogPriceStoreSavings == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StoreSavingsDao targetDao = daoSession.getStoreSavingsDao();
            // Same query-once-then-cache pattern, filtered by this entity's id.
            List<StoreSavings> catalogPriceStoreSavingsNew = targetDao._queryCatalogPrice_CatalogPriceStoreSavings(id);
            synchronized (this) {
                if(catalogPriceStoreSavings == null) {
                    catalogPriceStoreSavings = catalogPriceStoreSavingsNew;
                }
            }
        }
        return catalogPriceStoreSavings;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCatalogPriceStoreSavings() {
        catalogPriceStoreSavings = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CatalogPricePointOfPromotion> getCatalogPricePointOfPromotionList() {
        if (catalogPricePointOfPromotionList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPricePointOfPromotionDao targetDao = daoSession.getCatalogPricePointOfPromotionDao();
            // Point of promotion rows are fetched by this id and cached until
            // resetCatalogPricePointOfPromotionList.
            List<CatalogPricePointOfPromotion> catalogPricePointOfPromotionListNew = targetDao._queryCatalogPrice_CatalogPricePointOfPromotionList(id);
            synchronized (this) {
                if(catalogPricePointOfPromotionList == null) {
                    catalogPricePointOfPromotionList = catalogPricePointOfPromotionListNew;
                }
            }
        }
        return catalogPricePointOfPromotionList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCatalogPricePointOfPromotionList() {
        catalogPricePointOfPromotionList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CatalogPriceToCatalogPriceOffers> getCatalogPriceToCatalogPriceOffersList() {
        if (catalogPriceToCatalogPriceOffersList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPriceToCatalogPriceOffersDao targetDao = daoSession.getCatalogPriceToCatalogPriceOffersDao();
            // Returns the link rows themselves; getCatalogPriceOffers follows the same links to
            // the offer rows instead.
            List<CatalogPriceToCatalogPriceOffers> catalogPriceToCatalogPriceOffersListNew = targetDao._queryCatalogPrice_CatalogPriceToCatalogPriceOffersList(id);
            synchronized (this) {
                if(catalogPriceToCatalogPriceOffersList == null) {
                    catalogPriceToCatalogPriceOffersList = catalogPriceToCatalogPriceOffersListNew;
                }
            }
        }
        return catalogPriceToCatalogPriceOffersList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCatalogPriceToCatalogPriceOffersList() {
        catalogPriceToCatalogPriceOffersList = null;
    }

    /** To-one relationship, resolved on first access. */
    public CatalogPricingHAInfo getCatalogPricingHAInfo() {
        // Uses catalogPriceHAInfoId as the key, so setCatalogPriceHAInfoId is the id setter that
        // triggers a reload here.
        Long __key = this.catalogPriceHAInfoId;
        if (catalogPricingHAInfo__resolvedKey == null || !catalogPricingHAInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPricingHAInfoDao targetDao = daoSession.getCatalogPricingHAInfoDao();
            CatalogPricingHAInfo catalogPricingHAInfoNew = targetDao.load(__key);
            synchronized (this) {
                catalogPricingHAInfo = catalogPricingHAInfoNew;
            	catalogPricingHAInfo__resolvedKey = __key;
            }
        }
        return catalogPricingHAInfo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setCatalogPricingHAInfo(CatalogPricingHAInfo catalogPricingHAInfo) {
        synchronized (this) {
            this.catalogPricingHAInfo = catalogPricingHAInfo;
            // Writes catalogPriceHAInfoId, the key field whose name does not follow this
            // relation's name.
            catalogPriceHAInfoId = catalogPricingHAInfo == null ? null : catalogPricingHAInfo.getId();
            catalogPricingHAInfo__resolvedKey = catalogPriceHAInfoId;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession; an entity built with a constructor stays detached
        // until then.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here

    public Float getSalePriceFloat() {
        // Returns null when there is no pricing row, so callers must treat a missing price as null
        // rather than zero.
        if (getCatalogPricePricing() == null) {
            return null;
        } else {
            return getCatalogPricePricing().getSalePriceFloat();
        }
    }

    /**
     * Same null rule as getSalePriceFloat; the savings value itself comes from the pricing row.
     */
    public Float getSavingsFloat() {
        if (getCatalogPricePricing() == null) {
            return null;
        } else {
            return getCatalogPricePricing().getSavingsFloat();
        }
    }

    public boolean isFinanceable() {
        // Any NullPointerException in this block, such as a missing financing row or a null plan
        // list, yields false; a DaoException from a detached entity is not a NullPointerException,
        // so it propagates.
        try {
            List<FinancePlan> financePlans = getFinancingInfo().getFinancePlanList();
            // Only the first plan in the list is checked; it counts when it carries either an EIP
            // plan or a deferred plan, and an empty list falls through to false.
            if (!financePlans.isEmpty()) {
                FinancePlan financePlan = financePlans.get(0);
                if (financePlan.getEipFinancePlan() != null || financePlan.getDefferedFinancePlan() != null)
                    return true;
            }
        } catch (NullPointerException npe) {
            return false;
        }
        return false;
    }

    public boolean isTradeIn() {
        // Exact, case-sensitive comparison with TRADE_IN_ELIGIBLE; the null check keeps a missing
        // drType from throwing.
        return drType != null && drType.equals(TRADE_IN_ELIGIBLE);
    }

    public List<CatalogPriceOffer> getCatalogPriceOffers() {
        // The query comes from the DAO returned by DBHelper rather than from this entity's
        // daoSession, so the attached session is not consulted here.
        QueryBuilder<CatalogPriceOffer> qb = DBHelper.getCatalogPriceOfferDAO().queryBuilder();

        // The first join matches each offer's primary key to the link table's
        // CatalogPriceOffersId; the second joins that link row's CatalogPriceId to
        // CatalogPrice.Id, and the where clause keeps only links for this entity. For example,
        // link rows (price 3, offer 10) and (price 3, offer 11) return offers 10 and 11 when this
        // id is 3.
        qb.join((Join) qb.join(CatalogPriceToCatalogPriceOffers.class, CatalogPriceToCatalogPriceOffersDao.Properties.CatalogPriceOffersId), CatalogPriceToCatalogPriceOffersDao.Properties.CatalogPriceId, CatalogPrice.class, CatalogPriceDao.Properties.Id).
                where(CatalogPriceDao.Properties.Id.eq(this.getId()));

        // Runs the query on every call; unlike the to-many getters, the result is not cached on
        // this entity and needs no reset.
        return qb.list();
    }

    // KEEP METHODS END

}
