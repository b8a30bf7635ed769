/*
 * Represents one row of CATALOG_PRICE_OFFER: a set of String offer and promotion fields, a foreign
 * key catalogPricePricingId, and two relations that load lazily from the database. A DaoSession
 * must first be attached through __setDaoSession. After that, getCatalogPricePricing and
 * getCatalogPriceProductOfferList load through the session's DAOs and cache the results in this
 * object, while delete, refresh and update pass the object to its own DAO. Without a session each
 * of these throws DaoException. getDescriptionForHACrossSell builds a short HTML string from the
 * pop fields.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.text.TextUtils;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "CATALOG_PRICE_OFFER".
 */
public class CatalogPriceOffer extends DBEntity {

    private Long id;
    private String imageUrl;
    private String offerId;
    private String popId;
    private String uniqueId;
    private String type;
    private String salesPitch;
    private String sku;
    private String popTitle;
    private String popSubcopy;
    private String popLandingPageLinkUrl;
    private String popLandingPageLinkTitle;
    private String popLegalPopUrl;
    private String popLegalHtmlText;
    private String displayName;
    private String cartDisplayName;
    private String cartDisplayDesc;
    private String orderConfirmDesc;
    private String displayPricingSubText;
    private String financingDuration;
    /**
     * Foreign key of the linked CatalogPricePricing, and the only part of that relation that the
     * constructor fills. Changing it through setCatalogPricePricingId makes the next
     * getCatalogPricePricing reload.
     */
    private Long catalogPricePricingId;
    private CatalogPricePricing catalogPricePricing;
    /**
     * Cached to-many result, where null means not loaded yet. Only getCatalogPriceProductOfferList
     * fills it, and resetCatalogPriceProductOfferList clears it.
     */
    private List<CatalogPriceProductOffer> catalogPriceProductOfferList;

    /**
     * Transient, so Java serialization skips them. __setDaoSession sets both together, and both
     * are null on a detached object.
     */
    private transient DaoSession daoSession;
    private transient CatalogPriceOfferDao myDao;

    /**
     * The id that catalogPricePricing was last loaded or set for. getCatalogPricePricing compares
     * it with catalogPricePricingId to decide whether the cached object is out of date.
     */
    private transient Long catalogPricePricing__resolvedKey;

    public CatalogPriceOffer() {
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the object: myDao becomes null too, so later calls to delete,
        // refresh, update and the lazy getters throw.
        myDao = daoSession != null ? daoSession.getCatalogPriceOfferDao() : null;
    }

    public String getCartDisplayDesc() {
        return cartDisplayDesc;
    }

    public String getCartDisplayName() {
        return cartDisplayName;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CatalogPricePricing getCatalogPricePricing() {
        Long __key = this.catalogPricePricingId;
        // Reloads when nothing has been resolved yet or the key has changed. For example, after
        // pricing 5 has loaded, setCatalogPricePricingId(7) makes the keys differ, so the next
        // call loads 7. A null key with a null resolved key also reaches the load on every call.
        if (catalogPricePricing__resolvedKey == null || !catalogPricePricing__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPricePricingDao targetDao = daoSession.getCatalogPricePricingDao();
            CatalogPricePricing catalogPricePricingNew = targetDao.load(__key);
            // The pair of fields is written under the lock, so a reader that synchronizes on this
            // object sees the pricing object and its key change together.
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
            // The key is taken from the given object. An unsaved CatalogPricePricing with a null
            // id therefore leaves the foreign key null, and passing null clears both.
            catalogPricePricingId = catalogPricePricing == null ? null : catalogPricePricing.getId();
            catalogPricePricing__resolvedKey = catalogPricePricingId;
        }
    }

    /**
     * Resets the to-many relationship, so the next get call queries it again.
     */
    public synchronized void resetCatalogPriceProductOfferList() {
        catalogPriceProductOfferList = null;
    }

    public Long getCatalogPricePricingId() {
        return catalogPricePricingId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CatalogPriceProductOffer> getCatalogPriceProductOfferList() {
        if (catalogPriceProductOfferList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPriceProductOfferDao targetDao = daoSession.getCatalogPriceProductOfferDao();
            // The query runs outside the lock. The check inside keeps whichever list was stored
            // first if another thread filled it in the meantime, so callers share one list until a
            // reset.
            List<CatalogPriceProductOffer> catalogPriceProductOfferListNew = targetDao._queryCatalogPriceOffer_CatalogPriceProductOfferList(id);
            synchronized (this) {
                if (catalogPriceProductOfferList == null) {
                    catalogPriceProductOfferList = catalogPriceProductOfferListNew;
                }
            }
        }
        return catalogPriceProductOfferList;
    }

    /**
     * Builds the subcopy plus a space, then an HTML link only when both the link URL and the title
     * are non-empty; TextUtils.isEmpty treats null and "" alike. For example, subcopy "Save now",
     * URL "u" and title "Details" give "Save now <a href='u'>Details</a>". Subcopy alone gives
     * "Save now " with its trailing space, and all-empty fields give null rather than "".
     */
    public String getDescriptionForHACrossSell() {
        StringBuilder description = new StringBuilder();
        if (!TextUtils.isEmpty(getPopSubcopy())) {
            description.append(getPopSubcopy());
            description.append(" ");
        }

        if (!TextUtils.isEmpty(getPopLandingPageLinkUrl()) && !TextUtils.isEmpty(getPopLandingPageLinkTitle())) {
            description.append("<a href='").append(getPopLandingPageLinkUrl()).append("'>").append(getPopLandingPageLinkTitle()).append("</a>");
        }

        if (!TextUtils.isEmpty(description.toString())) {
            return description.toString();
        }

        return null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayPricingSubText() {
        return displayPricingSubText;
    }

    public String getFinancingDuration() {
        return financingDuration;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOrderConfirmDesc() {
        return orderConfirmDesc;
    }

    public String getPopId() {
        return popId;
    }

    public String getPopLandingPageLinkTitle() {
        return popLandingPageLinkTitle;
    }

    public String getPopLandingPageLinkUrl() {
        return popLandingPageLinkUrl;
    }

    public String getPopLegalHtmlText() {
        return popLegalHtmlText;
    }

    public String getPopLegalPopUrl() {
        return popLegalPopUrl;
    }

    public String getPopSubcopy() {
        return popSubcopy;
    }

    public String getPopTitle() {
        return popTitle;
    }

    public String getSalesPitch() {
        return salesPitch;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only through __setDaoSession, so a freshly constructed object fails here
        // until a session is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setCartDisplayDesc(String cartDisplayDesc) {
        this.cartDisplayDesc = cartDisplayDesc;
    }

    public void setCartDisplayName(String cartDisplayName) {
        this.cartDisplayName = cartDisplayName;
    }

    /**
     * Sets only the key. The cached catalogPricePricing stays in place until the next
     * getCatalogPricePricing sees that the key differs from catalogPricePricing__resolvedKey.
     */
    public void setCatalogPricePricingId(Long catalogPricePricingId) {
        this.catalogPricePricingId = catalogPricePricingId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayPricingSubText(String displayPricingSubText) {
        this.displayPricingSubText = displayPricingSubText;
    }

    public void setFinancingDuration(String financingDuration) {
        this.financingDuration = financingDuration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOrderConfirmDesc(String orderConfirmDesc) {
        this.orderConfirmDesc = orderConfirmDesc;
    }

    public void setPopId(String popId) {
        this.popId = popId;
    }

    public void setPopLandingPageLinkTitle(String popLandingPageLinkTitle) {
        this.popLandingPageLinkTitle = popLandingPageLinkTitle;
    }

    public void setPopLandingPageLinkUrl(String popLandingPageLinkUrl) {
        this.popLandingPageLinkUrl = popLandingPageLinkUrl;
    }

    public void setPopLegalHtmlText(String popLegalHtmlText) {
        this.popLegalHtmlText = popLegalHtmlText;
    }

    public void setPopLegalPopUrl(String popLegalPopUrl) {
        this.popLegalPopUrl = popLegalPopUrl;
    }

    public void setPopSubcopy(String popSubcopy) {
        this.popSubcopy = popSubcopy;
    }

    public void setPopTitle(String popTitle) {
        this.popTitle = popTitle;
    }

    public void setSalesPitch(String salesPitch) {
        this.salesPitch = salesPitch;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public CatalogPriceOffer(Long id) {
        this.id = id;
    }

    /**
     * Fills only the columns. catalogPricePricing and catalogPriceProductOfferList start null and
     * load on first access once a session is attached.
     */
    public CatalogPriceOffer(Long id, String imageUrl, String offerId, String popId, String uniqueId, String type, String salesPitch, String sku, String popTitle, String popSubcopy, String popLandingPageLinkUrl, String popLandingPageLinkTitle, String popLegalPopUrl, String popLegalHtmlText, String displayName, String cartDisplayName, String cartDisplayDesc, String orderConfirmDesc, String displayPricingSubText, String financingDuration, Long catalogPricePricingId) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.offerId = offerId;
        this.popId = popId;
        this.uniqueId = uniqueId;
        this.type = type;
        this.salesPitch = salesPitch;
        this.sku = sku;
        this.popTitle = popTitle;
        this.popSubcopy = popSubcopy;
        this.popLandingPageLinkUrl = popLandingPageLinkUrl;
        this.popLandingPageLinkTitle = popLandingPageLinkTitle;
        this.popLegalPopUrl = popLegalPopUrl;
        this.popLegalHtmlText = popLegalHtmlText;
        this.displayName = displayName;
        this.cartDisplayName = cartDisplayName;
        this.cartDisplayDesc = cartDisplayDesc;
        this.orderConfirmDesc = orderConfirmDesc;
        this.displayPricingSubText = displayPricingSubText;
        this.financingDuration = financingDuration;
        this.catalogPricePricingId = catalogPricePricingId;
    }

}
