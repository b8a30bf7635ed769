/*
 * Holds one row of the PROMOTION_CARD table as nine public fields: the row id, a separate promoId,
 * and text values for prices, links, description, type and title. It lets the row delete, refresh
 * or update itself through the PromotionCardDao taken from the session passed to __setDaoSession.
 * The DAO sets that session when it attaches the entity, so those three methods throw DaoException
 * on an instance that never went through a DAO.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PROMOTION_CARD (greenDAO, generated form).
 */
public class PromotionCard extends DBEntity {

    /**
     * Table key; null until an insert stores the SQLite row id here.
     */
    public Long id;
    /**
     * Both bundle prices are kept as strings and stored as TEXT, so no number parsing or
     * formatting happens at this layer.
     */
    public String bundleMsrp;
    public String bundleSale;
    /**
     * Link and image address are plain text; nothing here checks their format.
     */
    public String faqLink;
    public String imageUrl;
    public String promoDescription;
    /**
     * Separate from id: id is the row key, while promoId is an ordinary nullable column with no
     * uniqueness, so several cards can carry the same promoId.
     */
    public Long promoId;
    public String promoType;
    public String title;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private PromotionCardDao myDao;


    public PromotionCard() {
    }

    /**
     * Parameter order must match the cursor offsets PromotionCardDao uses, 0 for id through 8 for
     * title, because readEntity passes values by position.
     */
    public PromotionCard(Long id, String bundleMsrp, String bundleSale, String faqLink, String imageUrl, String promoDescription, Long promoId, String promoType, String title) {
        this.id = id;
        this.bundleMsrp = bundleMsrp;
        this.bundleSale = bundleSale;
        this.faqLink = faqLink;
        this.imageUrl = imageUrl;
        this.promoDescription = promoDescription;
        this.promoId = promoId;
        this.promoType = promoType;
        this.title = title;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, so the active methods then throw instead of using an old
        // DAO.
        myDao = daoSession != null ? daoSession.getPromotionCardDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBundleMsrp() {
        return bundleMsrp;
    }

    public void setBundleMsrp(String bundleMsrp) {
        this.bundleMsrp = bundleMsrp;
    }

    public String getBundleSale() {
        return bundleSale;
    }

    public void setBundleSale(String bundleSale) {
        this.bundleSale = bundleSale;
    }

    public String getFaqLink() {
        return faqLink;
    }

    public void setFaqLink(String faqLink) {
        this.faqLink = faqLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPromoDescription() {
        return promoDescription;
    }

    public void setPromoDescription(String promoDescription) {
        this.promoDescription = promoDescription;
    }

    public Long getPromoId() {
        return promoId;
    }

    public void setPromoId(Long promoId) {
        this.promoId = promoId;
    }

    public String getPromoType() {
        return promoType;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Removes the row whose key is this entity's id through the DAO.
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

    /**
     * Writes all nine fields back to the row with this id.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
