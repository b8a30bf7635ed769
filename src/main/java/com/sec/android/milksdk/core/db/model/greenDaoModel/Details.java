/*
 * Holds one product's details as a greenDAO entity: its stored scalar columns plus lazily loaded
 * links to an Images row, a Price row, FilterToDetails rows and ReserveOnlineStores rows.
 * Relations resolve through the DaoSession set by __setDaoSession. On an entity that was never
 * attached, the lazy getters and delete, update and refresh throw DaoException. To-one links cache
 * the target along with the foreign key it was loaded for, and reload when that key changes.
 * To-many lists load once and stay cached until their reset method clears them. A few helpers
 * derive values from stored fields: a bundle check, a flattened filter list and a review rating
 * that is never null.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.samsung.ecomm.api.krypton.model.KryptonProductDetails;
import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class Details extends DBEntity {

    /**
     * Primary key; the to-many getters query their rows by this value, so it should be set before
     * they are first called.
     */
    private Long id;
    private String detailsName;
    private String detailsModelName;
    private String detailsModelCode;
    private String detailsProductLaunchDate;
    private String detailsNumberOfReviews;
    private Float detailsReviewRating;
    private String detailsProductDisplayName;
    private Boolean detailsEcomFlag;
    private String detailsStockFlag;
    private String detailsUiFlag;
    private Boolean detailsIsFutureDeal;
    private Boolean detailsIsAccessory;
    private String detailsConsumerUrl;
    private Boolean detailsIsHAProduct;
    private Boolean detailsIsUpgradeEligible;
    /**
     * Foreign key to Images; getImages compares it with images__resolvedKey to decide whether the
     * cached Images is stale.
     */
    private Long detailsImagesId;
    /**
     * Foreign key to Price, checked against price__resolvedKey in the same way by getPrice.
     */
    private Long detailsPriceId;
    private Long detailsExtra;
    private String bizProductFamily;
    private String daasFlag;
    private String bundleFlag;
    private Boolean buyFromStore;
    private Boolean shipToStore;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DetailsDao myDao;

    /**
     * Cached target of detailsImagesId; it is current only while images__resolvedKey equals that
     * key.
     */
    private Images images;
    /**
     * The key that images was loaded or set for; null means nothing has been resolved yet.
     */
    private transient Long images__resolvedKey;

    private Price price;
    private transient Long price__resolvedKey;

    /**
     * null means not loaded yet, or cleared by resetFilterToDetailsList; the getter fills it on
     * its next call.
     */
    private List<FilterToDetails> filterToDetailsList;

    private List<ReserveOnlineStores> reserveOnlineStores;

    public Details() {
    }

    /**
     * The full-field constructor sets neither the session nor any related objects, so the entity
     * starts detached and its lazy getters throw until __setDaoSession is called.
     */
    public Details(Long id, String detailsName, String detailsModelName, String detailsModelCode, String detailsProductLaunchDate, String detailsNumberOfReviews, Float detailsReviewRating, String detailsProductDisplayName, Boolean detailsEcomFlag, String detailsStockFlag, String detailsUiFlag, Boolean detailsIsFutureDeal, Boolean detailsIsAccessory, String detailsConsumerUrl, Boolean detailsIsHAProduct, Boolean detailsIsUpgradeEligible, Long detailsImagesId, Long detailsPriceId, Long detailsExtra, String bizProductFamily, String daasFlag, String bundleFlag, Boolean buyFromStore, Boolean shipToStore) {
        this.id = id;
        this.detailsName = detailsName;
        this.detailsModelName = detailsModelName;
        this.detailsModelCode = detailsModelCode;
        this.detailsProductLaunchDate = detailsProductLaunchDate;
        this.detailsNumberOfReviews = detailsNumberOfReviews;
        this.detailsReviewRating = detailsReviewRating;
        this.detailsProductDisplayName = detailsProductDisplayName;
        this.detailsEcomFlag = detailsEcomFlag;
        this.detailsStockFlag = detailsStockFlag;
        this.detailsUiFlag = detailsUiFlag;
        this.detailsIsFutureDeal = detailsIsFutureDeal;
        this.detailsIsAccessory = detailsIsAccessory;
        this.detailsConsumerUrl = detailsConsumerUrl;
        this.detailsIsHAProduct = detailsIsHAProduct;
        this.detailsIsUpgradeEligible = detailsIsUpgradeEligible;
        this.detailsImagesId = detailsImagesId;
        this.detailsPriceId = detailsPriceId;
        this.detailsExtra = detailsExtra;
        this.bizProductFamily = bizProductFamily;
        this.daasFlag = daasFlag;
        this.bundleFlag = bundleFlag;
        this.buyFromStore = buyFromStore;
        this.shipToStore = shipToStore;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Also caches this entity's own DAO for delete, update and refresh; passing null detaches
        // the entity again.
        myDao = daoSession != null ? daoSession.getDetailsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDetailsName() {
        return detailsName;
    }

    public void setDetailsName(String detailsName) {
        this.detailsName = detailsName;
    }

    public String getDetailsModelName() {
        return detailsModelName;
    }

    public void setDetailsModelName(String detailsModelName) {
        this.detailsModelName = detailsModelName;
    }

    public String getDetailsModelCode() {
        return detailsModelCode;
    }

    public void setDetailsModelCode(String detailsModelCode) {
        this.detailsModelCode = detailsModelCode;
    }

    public String getDetailsProductLaunchDate() {
        return detailsProductLaunchDate;
    }

    public void setDetailsProductLaunchDate(String detailsProductLaunchDate) {
        this.detailsProductLaunchDate = detailsProductLaunchDate;
    }

    public String getDetailsNumberOfReviews() {
        return detailsNumberOfReviews;
    }

    public void setDetailsNumberOfReviews(String detailsNumberOfReviews) {
        this.detailsNumberOfReviews = detailsNumberOfReviews;
    }

    public Float getDetailsReviewRating() {
        return detailsReviewRating;
    }

    public void setDetailsReviewRating(Float detailsReviewRating) {
        this.detailsReviewRating = detailsReviewRating;
    }

    public String getDetailsProductDisplayName() {
        return detailsProductDisplayName;
    }

    public void setDetailsProductDisplayName(String detailsProductDisplayName) {
        this.detailsProductDisplayName = detailsProductDisplayName;
    }

    public Boolean getDetailsEcomFlag() {
        return detailsEcomFlag;
    }

    public void setDetailsEcomFlag(Boolean detailsEcomFlag) {
        this.detailsEcomFlag = detailsEcomFlag;
    }

    public String getDetailsStockFlag() {
        return detailsStockFlag;
    }

    public void setDetailsStockFlag(String detailsStockFlag) {
        this.detailsStockFlag = detailsStockFlag;
    }

    public String getDetailsUiFlag() {
        return detailsUiFlag;
    }

    public void setDetailsUiFlag(String detailsUiFlag) {
        this.detailsUiFlag = detailsUiFlag;
    }

    public Boolean getDetailsIsFutureDeal() {
        return detailsIsFutureDeal;
    }

    public void setDetailsIsFutureDeal(Boolean detailsIsFutureDeal) {
        this.detailsIsFutureDeal = detailsIsFutureDeal;
    }

    public Boolean getDetailsIsAccessory() {
        return detailsIsAccessory;
    }

    public void setDetailsIsAccessory(Boolean detailsIsAccessory) {
        this.detailsIsAccessory = detailsIsAccessory;
    }

    public String getDetailsConsumerUrl() {
        return detailsConsumerUrl;
    }

    public void setDetailsConsumerUrl(String detailsConsumerUrl) {
        this.detailsConsumerUrl = detailsConsumerUrl;
    }

    public Boolean getDetailsIsHAProduct() {
        return detailsIsHAProduct;
    }

    public void setDetailsIsHAProduct(Boolean detailsIsHAProduct) {
        this.detailsIsHAProduct = detailsIsHAProduct;
    }

    public Boolean getDetailsIsUpgradeEligible() {
        return detailsIsUpgradeEligible;
    }

    public void setDetailsIsUpgradeEligible(Boolean detailsIsUpgradeEligible) {
        this.detailsIsUpgradeEligible = detailsIsUpgradeEligible;
    }

    public Long getDetailsImagesId() {
        return detailsImagesId;
    }

    public void setDetailsImagesId(Long detailsImagesId) {
        this.detailsImagesId = detailsImagesId;
    }

    public Long getDetailsPriceId() {
        return detailsPriceId;
    }

    public void setDetailsPriceId(Long detailsPriceId) {
        this.detailsPriceId = detailsPriceId;
    }

    public Long getDetailsExtra() {
        return detailsExtra;
    }

    public void setDetailsExtra(Long detailsExtra) {
        this.detailsExtra = detailsExtra;
    }

    public String getBizProductFamily() {
        return bizProductFamily;
    }

    public void setBizProductFamily(String bizProductFamily) {
        this.bizProductFamily = bizProductFamily;
    }

    public String getDaasFlag() {
        return daasFlag;
    }

    public void setDaasFlag(String daasFlag) {
        this.daasFlag = daasFlag;
    }

    public String getBundleFlag() {
        return bundleFlag;
    }

    public boolean isBundleProduct() {
        // True only when the bundle flag equals KryptonProductDetails.sUP_ENABLED_FLAG; a null
        // flag gives false.
        return (getBundleFlag() != null && KryptonProductDetails.sUP_ENABLED_FLAG.equals(getBundleFlag()));
    }

    public void setBundleFlag(String bundleFlag) {
        this.bundleFlag = bundleFlag;
    }

    public Boolean getBuyFromStore() {
        return buyFromStore;
    }

    public void setBuyFromStore(Boolean buyFromStore) {
        this.buyFromStore = buyFromStore;
    }

    public Boolean getShipToStore() {
        return shipToStore;
    }

    public void setShipToStore(Boolean shipToStore) {
        this.shipToStore = shipToStore;
    }

    /** To-one relationship, resolved on first access. */
    public Images getImages() {
        // The key is read once, so the staleness check, the load and the stored resolved key all
        // use the same value.
        Long __key = this.detailsImagesId;
        // Reloads when nothing has been resolved yet or the foreign key has changed. Example:
        // resolved for key 5, then detailsImagesId set to 7, so the next call loads Images 7. With
        // a null key the resolved key stays null, so every call repeats the lookup.
        if (images__resolvedKey == null || !images__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ImagesDao targetDao = daoSession.getImagesDao();
            Images imagesNew = targetDao.load(__key);
            // The load runs outside the lock; only the paired write of target and key is
            // synchronized, so setImages cannot slip in between the two writes.
            synchronized (this) {
                images = imagesNew;
            	images__resolvedKey = __key;
            }
        }
        return images;
    }

    public void setImages(Images images) {
        synchronized (this) {
            this.images = images;
            // Setting the object also rewrites the foreign key from its id and marks that key as
            // resolved, so the next getImages returns this object without a query. If the Images
            // has no id yet, the resolved key becomes null and the next get queries again.
            detailsImagesId = images == null ? null : images.getId();
            images__resolvedKey = detailsImagesId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Price getPrice() {
        Long __key = this.detailsPriceId;
        // Same staleness rule as getImages: a query runs only when detailsPriceId differs from the
        // key the cached Price was resolved for.
        if (price__resolvedKey == null || !price__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PriceDao targetDao = daoSession.getPriceDao();
            Price priceNew = targetDao.load(__key);
            synchronized (this) {
                price = priceNew;
            	price__resolvedKey = __key;
            }
        }
        return price;
    }

    public void setPrice(Price price) {
        synchronized (this) {
            this.price = price;
            // As in setImages, the foreign key and resolved key follow the given Price's id, and
            // null clears both.
            detailsPriceId = price == null ? null : price.getId();
            price__resolvedKey = detailsPriceId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<FilterToDetails> getFilterToDetailsList() {
        // The list is loaded outside the lock. The second null check inside the lock keeps a list
        // another thread stored first instead of overwriting it.
        if (filterToDetailsList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FilterToDetailsDao targetDao = daoSession.getFilterToDetailsDao();
            // Fetches the join rows that point at this entity's id.
            List<FilterToDetails> filterToDetailsListNew = targetDao._queryDetails_FilterToDetailsList(id);
            synchronized (this) {
                if(filterToDetailsList == null) {
                    filterToDetailsList = filterToDetailsListNew;
                }
            }
        }
        return filterToDetailsList;
    }

    /**
     * Builds a new list with the Filter behind each join row, in join-list order; a detached
     * entity throws DaoException through getFilterToDetailsList.
     */
    public List<Filter> getFilterList() {
        List<Filter> filters = new ArrayList<>();

        if (getFilterToDetailsList() != null) {
            for (FilterToDetails filterToDetails : getFilterToDetailsList()) {
                Filter filter = filterToDetails.getFilter();
                filters.add(filter);
            }
        }

        return filters;
    }


    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFilterToDetailsList() {
        // Synchronized like the fill step in the getter, so a reset cannot interleave with that
        // assignment; the next get queries afresh.
        filterToDetailsList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ReserveOnlineStores> getReserveOnlineStores() {
        // Loads and caches the same way as getFilterToDetailsList, using the ReserveOnlineStores
        // DAO and this entity's id.
        if (reserveOnlineStores == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReserveOnlineStoresDao targetDao = daoSession.getReserveOnlineStoresDao();
            List<ReserveOnlineStores> reserveOnlineStoresNew = targetDao._queryDetails_ReserveOnlineStores(id);
            synchronized (this) {
                if(reserveOnlineStores == null) {
                    reserveOnlineStores = reserveOnlineStoresNew;
                }
            }
        }
        return reserveOnlineStores;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetReserveOnlineStores() {
        reserveOnlineStores = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession, so delete, update and refresh need an attached
        // entity.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public double getReviewRating() {
        // Widens the stored Float to double and returns 0 when no rating is stored, so callers
        // always get a number.
        return detailsReviewRating != null ? detailsReviewRating : 0;
    }

}
