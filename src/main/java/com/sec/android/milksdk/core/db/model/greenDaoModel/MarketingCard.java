/*
 * Holds one row of the MARKETING_CARD table. The row carries display values (title, texts, colors,
 * URLs, a media type, an aspect-ratio pair, a fullscreen flag and a price tag) and has no links to
 * other tables. MarketingCardDao creates instances from cursor rows and calls __setDaoSession;
 * after that, delete, refresh and update go through that DAO. Before attachment, or after a null
 * session, those calls throw DaoException. The fields are public, but the DAO reads them through
 * the getters and fills them through the constructor or the setters.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table MARKETING_CARD (greenDAO, generated form).
 */
public class MarketingCard extends DBEntity {

    /**
     * Primary key, stored in _id. It is null before insert; the DAO writes the new row id here
     * afterwards.
     */
    public Long id;
    /**
     * Stored as two separate INTEGER columns, and either may be null on its own.
     */
    public Integer aspectRatioX;
    public Integer aspectRatioY;
    public String buttonColor;
    public String buttonImageUrl;
    public String buttonTargetUrl;
    public String buttonText;
    public String description;
    public String descriptionColor;
    /**
     * Stored as INTEGER 1 or 0; a null stays NULL, so the flag has three states.
     */
    public Boolean isFullscreen;
    public String mediaTargetUrl;
    public String mediaType;
    public String mediaUrl;
    /**
     * Stored in a REAL column.
     */
    public Double priceTag;
    public String tagColor;
    public String tagText;
    public String tagUrl;
    public String textColor;
    public String title;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private MarketingCardDao myDao;


    /**
     * Empty constructor, so every field starts as null.
     */
    public MarketingCard() {
    }

    /**
     * The parameter order follows the column order in MarketingCardDao.readEntity; adding a column
     * means inserting a parameter at the same position in both places.
     */
    public MarketingCard(Long id, Integer aspectRatioX, Integer aspectRatioY, String buttonColor, String buttonImageUrl, String buttonTargetUrl, String buttonText, String description, String descriptionColor, Boolean isFullscreen, String mediaTargetUrl, String mediaType, String mediaUrl, Double priceTag, String tagColor, String tagText, String tagUrl, String textColor, String title) {
        this.id = id;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.buttonColor = buttonColor;
        this.buttonImageUrl = buttonImageUrl;
        this.buttonTargetUrl = buttonTargetUrl;
        this.buttonText = buttonText;
        this.description = description;
        this.descriptionColor = descriptionColor;
        this.isFullscreen = isFullscreen;
        this.mediaTargetUrl = mediaTargetUrl;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.priceTag = priceTag;
        this.tagColor = tagColor;
        this.tagText = tagText;
        this.tagUrl = tagUrl;
        this.textColor = textColor;
        this.title = title;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is the handle that delete, refresh and update check; a null session leaves it
        // null.
        myDao = daoSession != null ? daoSession.getMarketingCardDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAspectRatioX() {
        return aspectRatioX;
    }

    public void setAspectRatioX(Integer aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
    }

    public Integer getAspectRatioY() {
        return aspectRatioY;
    }

    public void setAspectRatioY(Integer aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getButtonImageUrl() {
        return buttonImageUrl;
    }

    public void setButtonImageUrl(String buttonImageUrl) {
        this.buttonImageUrl = buttonImageUrl;
    }

    public String getButtonTargetUrl() {
        return buttonTargetUrl;
    }

    public void setButtonTargetUrl(String buttonTargetUrl) {
        this.buttonTargetUrl = buttonTargetUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public Boolean getIsFullscreen() {
        return isFullscreen;
    }

    public void setIsFullscreen(Boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
    }

    public String getMediaTargetUrl() {
        return mediaTargetUrl;
    }

    public void setMediaTargetUrl(String mediaTargetUrl) {
        this.mediaTargetUrl = mediaTargetUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public Double getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(Double priceTag) {
        this.priceTag = priceTag;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Throws DaoException when the card is not attached; otherwise it removes this card's row
     * through the DAO.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads every field from the stored row, which overwrites any changes not yet written.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes all nineteen columns back using MarketingCardDao.bindValues; a null field becomes
     * NULL in the row.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
