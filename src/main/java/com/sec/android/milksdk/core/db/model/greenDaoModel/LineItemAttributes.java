/*
 * Holds one line item's product attributes as a greenDAO entity, using Boolean and Integer
 * wrappers so a missing value stays null. Once __setDaoSession attaches a session, the entity
 * lazily loads its Prop65Warning and TradeInOptions lists by its id and can delete, update or
 * refresh itself through its own DAO; while detached those calls throw DaoException.
 * getIsTvDelivery derives TV delivery eligibility from a feature flag, the product family and type
 * and the parsed screen size, and hasHADelivery and hasTVDelivery turn the Boolean results into
 * plain booleans with null read as false.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;
import com.sec.android.milksdk.core.util.FeatureFlags;

import java.util.List;

import logging.Logger2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

import util.StringUtils2;

public class LineItemAttributes extends DBEntity{

    /**
     * Row key; the relation getters pass it to the Prop65Warning and TradeInOptions queries, so
     * each list is loaded for whatever id holds at its first access.
     */
    private Long id;
    private String displayName;
    private String drProductId;
    private String imageUrl;
    private String longDescription;
    private String shortDescription;
    private String thumbnailUrl;
    private String productType;
    private String productTypeCustom;
    private String productDivision;
    /**
     * Like the other Boolean fields, null means no value was stored; hasHADelivery reads a null
     * isHaDelivery as false.
     */
    private Boolean isAssurantWarrantyProduct;
    private Boolean isHaDelivery;
    /**
     * Kept as text and parsed as a float only inside getIsTvDelivery, so a non-numeric value can
     * be stored here without error.
     */
    private String diagonalScreenSize;
    private String pdpUrl;
    private String productFamily;
    private Integer shippingWeight;
    private String taxGroup;
    private String taxType;
    private Boolean isUpgradeEligible;
    private Boolean isShipToStoreEligible;
    private Boolean isBuyFromStoreEligible;
    private Boolean isHazardous;
    private Boolean isHazmat;
    private Boolean isSubscription;
    private Boolean isReferralEligible;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient LineItemAttributesDao myDao;

    /**
     * Cached relation lists; null means not yet loaded, which both the lazy getters and the reset
     * methods rely on.
     */
    private List<Prop65Warning> prop65Warning;
    private List<TradeInOptions> tradeInOptions;

    /**
     * Log tag used when the screen size cannot be parsed.
     */
    private static final String TAG = "LineItemAttributes";

    public LineItemAttributes() {
    }

    public LineItemAttributes(Long id) {
        this.id = id;
    }

    /**
     * Takes every column value in field declaration order and leaves the session, DAO and relation
     * lists unset, so the entity starts detached until __setDaoSession runs.
     */
    public LineItemAttributes(Long id, String displayName, String drProductId, String imageUrl, String longDescription, String shortDescription, String thumbnailUrl, String productType, String productTypeCustom, String productDivision, Boolean isAssurantWarrantyProduct, Boolean isHaDelivery, String diagonalScreenSize, String pdpUrl, String productFamily, Integer shippingWeight, String taxGroup, String taxType, Boolean isUpgradeEligible, Boolean isShipToStoreEligible, Boolean isBuyFromStoreEligible, Boolean isHazardous, Boolean isHazmat, Boolean isSubscription, Boolean isReferralEligible) {
        this.id = id;
        this.displayName = displayName;
        this.drProductId = drProductId;
        this.imageUrl = imageUrl;
        this.longDescription = longDescription;
        this.shortDescription = shortDescription;
        this.thumbnailUrl = thumbnailUrl;
        this.productType = productType;
        this.productTypeCustom = productTypeCustom;
        this.productDivision = productDivision;
        this.isAssurantWarrantyProduct = isAssurantWarrantyProduct;
        this.isHaDelivery = isHaDelivery;
        this.diagonalScreenSize = diagonalScreenSize;
        this.pdpUrl = pdpUrl;
        this.productFamily = productFamily;
        this.shippingWeight = shippingWeight;
        this.taxGroup = taxGroup;
        this.taxType = taxType;
        this.isUpgradeEligible = isUpgradeEligible;
        this.isShipToStoreEligible = isShipToStoreEligible;
        this.isBuyFromStoreEligible = isBuyFromStoreEligible;
        this.isHazardous = isHazardous;
        this.isHazmat = isHazmat;
        this.isSubscription = isSubscription;
        this.isReferralEligible = isReferralEligible;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao is cleared too, so delete, update and refresh
        // then throw.
        myDao = daoSession != null ? daoSession.getLineItemAttributesDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDrProductId() {
        return drProductId;
    }

    public void setDrProductId(String drProductId) {
        this.drProductId = drProductId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductTypeCustom() {
        return productTypeCustom;
    }

    public void setProductTypeCustom(String productTypeCustom) {
        this.productTypeCustom = productTypeCustom;
    }

    public String getProductDivision() {
        return productDivision;
    }

    public void setProductDivision(String productDivision) {
        this.productDivision = productDivision;
    }

    public Boolean getIsAssurantWarrantyProduct() {
        return isAssurantWarrantyProduct;
    }

    public void setIsAssurantWarrantyProduct(Boolean isAssurantWarrantyProduct) {
        this.isAssurantWarrantyProduct = isAssurantWarrantyProduct;
    }

    public Boolean getIsHaDelivery() {
        return isHaDelivery;
    }

    public void setIsHaDelivery(Boolean isHaDelivery) {
        this.isHaDelivery = isHaDelivery;
    }

    public String getDiagonalScreenSize() {
        return diagonalScreenSize;
    }

    public void setDiagonalScreenSize(String diagonalScreenSize) {
        this.diagonalScreenSize = diagonalScreenSize;
    }

    public String getPdpUrl() {
        return pdpUrl;
    }

    public void setPdpUrl(String pdpUrl) {
        this.pdpUrl = pdpUrl;
    }

    public String getProductFamily() {
        return productFamily;
    }

    public void setProductFamily(String productFamily) {
        this.productFamily = productFamily;
    }

    public Integer getShippingWeight() {
        return shippingWeight;
    }

    public void setShippingWeight(Integer shippingWeight) {
        this.shippingWeight = shippingWeight;
    }

    public String getTaxGroup() {
        return taxGroup;
    }

    public void setTaxGroup(String taxGroup) {
        this.taxGroup = taxGroup;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public Boolean getIsUpgradeEligible() {
        return isUpgradeEligible;
    }

    public void setIsUpgradeEligible(Boolean isUpgradeEligible) {
        this.isUpgradeEligible = isUpgradeEligible;
    }

    public Boolean getIsShipToStoreEligible() {
        return isShipToStoreEligible;
    }

    public void setIsShipToStoreEligible(Boolean isShipToStoreEligible) {
        this.isShipToStoreEligible = isShipToStoreEligible;
    }

    public Boolean getIsBuyFromStoreEligible() {
        return isBuyFromStoreEligible;
    }

    public void setIsBuyFromStoreEligible(Boolean isBuyFromStoreEligible) {
        this.isBuyFromStoreEligible = isBuyFromStoreEligible;
    }

    public Boolean getIsHazardous() {
        return isHazardous;
    }

    public void setIsHazardous(Boolean isHazardous) {
        this.isHazardous = isHazardous;
    }

    public Boolean getIsHazmat() {
        return isHazmat;
    }

    public void setIsHazmat(Boolean isHazmat) {
        this.isHazmat = isHazmat;
    }

    public Boolean getIsSubscription() {
        return isSubscription;
    }

    public void setIsSubscription(Boolean isSubscription) {
        this.isSubscription = isSubscription;
    }

    public Boolean getIsReferralEligible() {
        return isReferralEligible;
    }

    public void setIsReferralEligible(Boolean isReferralEligible) {
        this.isReferralEligible = isReferralEligible;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Prop65Warning> getProp65Warning() {
        // The unlocked null check is the fast path; the query runs outside the lock and its result
        // is stored only if no other thread stored one first, so concurrent first callers all get
        // the same list and any extra query result is discarded.
        if (prop65Warning == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // A detached entity with no cached list cannot load one, but a list cached before
                // detaching is still returned.
                throw new DaoException("Entity is detached from DAO context");
            }
            List<Prop65Warning> prop65WarningNew = daoSession.getProp65WarningDao()._queryLineItemAttributes_Prop65Warning(id);
            synchronized (this) {
                if(prop65Warning == null) {
                    prop65Warning = prop65WarningNew;
                }
            }
        }
        return prop65Warning;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetProp65Warning() {
        // Only clears the cache; the next getProp65Warning call queries again, which is how
        // changes saved to the target entities become visible here.
        prop65Warning = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TradeInOptions> getTradeInOptions() {
        // Same lazy, double-checked load as getProp65Warning, keyed by id through the
        // TradeInOptions DAO.
        if (tradeInOptions == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<TradeInOptions> tradeInOptionsNew = daoSession.getTradeInOptionsDao()._queryLineItemAttributes_TradeInOptions(id);
            synchronized (this) {
                if(tradeInOptions == null) {
                    tradeInOptions = tradeInOptionsNew;
                }
            }
        }
        return tradeInOptions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTradeInOptions() {
        tradeInOptions = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Checks myDao rather than daoSession; __setDaoSession sets both together.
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

    /**
     * Never returns null despite the Boolean type. It is true only for family tvs and type
     * physical, matched case-insensitively, with a size that parses to at least 56; for example
     * family TVs, type Physical and size 65 give 65.0 >= 56, so true, while size 55.5 gives false.
     */
    public Boolean getIsTvDelivery() {
        // TV delivery is always false while the feature flag is off
        if(!FeatureFlags.isTvDeliveryEnabled()) {
            return false;
        }

        if ("tvs".equalsIgnoreCase(productFamily) && "physical".equalsIgnoreCase(productType)) {
            // Skips parsing when StringUtils2.isEmpty reports the size empty, so a missing size
            // yields false without logging an error.
            if (!StringUtils2.isEmpty(diagonalScreenSize)) {
                try {
                    // The int 56 is widened to float for the comparison; a string such as "65 in"
                    // makes Float.valueOf throw, which is logged below and falls through to false.
                    return Float.valueOf(diagonalScreenSize) >= 56;
                } catch (Exception e) {
                    Logger2.error(TAG, "Error parsing screen size", e);
                }
            }
        }

        return false;
    }

    public boolean hasHADelivery() {
        // A null isHaDelivery returns false here instead of throwing when the second operand is
        // unboxed.
        return getIsHaDelivery() != null && getIsHaDelivery();
    }

    public boolean hasTVDelivery() {
        // Mirrors hasHADelivery; because getIsTvDelivery returns a non-null value on every path,
        // the result equals that value.
        return getIsTvDelivery() != null && getIsTvDelivery();
    }

}
