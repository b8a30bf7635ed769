/*
 * Holds one row of feed marketing metadata in public fields. These are an id, text values for
 * media, button, description, price tag, header image, tag and colour settings, a full-screen
 * flag, and four integer aspect-ratio parts. The all-arguments constructor and the getter/setter
 * pairs move values in and out of these fields with no checks or conversions. __setDaoSession
 * stores the session and the FeedMarketingMetadataDao taken from it. delete, refresh and update go
 * through that DAO and throw DaoException until a non-null session has been attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FEED_MARKETING_METADATA (greenDAO, generated form).
 */
public class FeedMarketingMetadata extends DBEntity {

    /**
     * A boxed Long, so unlike the boolean and int fields below it can hold null.
     */
    public Long id;
    /**
     * Every String field, this one included, may be null; nothing in this class substitutes a
     * default.
     */
    public String feedMarkingMetadataMediaType;
    public String feedMarkingMetadataMediaUrl;
    public String feedMarkingMetadataMediaTargetUrl;
    public String feedMarkingMetadataButtonText;
    public String feedMarkingMetadataDescription;
    public String feedMarkingMetadataButtonTargetUrl;
    public String feedMarkingMetadataPriceTag;
    /**
     * A primitive flag: it can never be null and is false on an entity made with the no-argument
     * constructor.
     */
    public boolean feedMarkingMetadataIsFullscreen;
    /**
     * The aspect-ratio parts are plain ints stored as given with no range check. They are 0 on an
     * entity made with the no-argument constructor, so a ratio such as X divided by Y must handle
     * a 0 divisor.
     */
    public int feedMarkingMetadataAspectRatioX;
    public int feedMarkingMetadataAspectRatioY;
    public int feedMarkingMetadataHeaderAspectRatioX;
    /**
     * The Y part paired with feedMarkingMetadataHeaderAspectRatioX. Its accessors keep the field
     * name as it stands, giving getGetFeedMarkingMetadataHeaderAspectRatioY and
     * setGetFeedMarkingMetadataHeaderAspectRatioY.
     */
    public int getFeedMarkingMetadataHeaderAspectRatioY;
    public String feedMarkingMetadataHeaderImgURL;
    public String feedMarkingMetadataTextColor;
    public String feedMarkingMetadataButtonImageUrl;
    public String feedMarkingMetadataTagUrl;
    public String feedMarkingMetadataTagText;
    public String feedMarkingMetadataTagColor;
    public String feedMarkingMetadataDescriptionColor;
    public String feedMarkingMetadataButtonColor;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FeedMarketingMetadataDao myDao;


    /**
     * Leaves the id and every String null, the flag false and the ints 0. The session is also
     * null, so the entity stays detached until __setDaoSession is called.
     */
    public FeedMarketingMetadata() {
    }

    /**
     * Parameters follow the field declaration order, 21 in all, and many neighbours share a type,
     * so swapping two String or int arguments still compiles. Passing the ratios as 9 then 16
     * instead of 16 then 9, for example, stores X as 9 and Y as 16 with no error.
     */
    public FeedMarketingMetadata(Long id, String feedMarkingMetadataMediaType, String feedMarkingMetadataMediaUrl, String feedMarkingMetadataMediaTargetUrl, String feedMarkingMetadataButtonText, String feedMarkingMetadataDescription, String feedMarkingMetadataButtonTargetUrl, String feedMarkingMetadataPriceTag, boolean feedMarkingMetadataIsFullscreen, int feedMarkingMetadataAspectRatioX, int feedMarkingMetadataAspectRatioY, int feedMarkingMetadataHeaderAspectRatioX, int getFeedMarkingMetadataHeaderAspectRatioY, String feedMarkingMetadataHeaderImgURL, String feedMarkingMetadataTextColor, String feedMarkingMetadataButtonImageUrl, String feedMarkingMetadataTagUrl, String feedMarkingMetadataTagText, String feedMarkingMetadataTagColor, String feedMarkingMetadataDescriptionColor, String feedMarkingMetadataButtonColor) {
        this.id = id;
        this.feedMarkingMetadataMediaType = feedMarkingMetadataMediaType;
        this.feedMarkingMetadataMediaUrl = feedMarkingMetadataMediaUrl;
        this.feedMarkingMetadataMediaTargetUrl = feedMarkingMetadataMediaTargetUrl;
        this.feedMarkingMetadataButtonText = feedMarkingMetadataButtonText;
        this.feedMarkingMetadataDescription = feedMarkingMetadataDescription;
        this.feedMarkingMetadataButtonTargetUrl = feedMarkingMetadataButtonTargetUrl;
        this.feedMarkingMetadataPriceTag = feedMarkingMetadataPriceTag;
        this.feedMarkingMetadataIsFullscreen = feedMarkingMetadataIsFullscreen;
        this.feedMarkingMetadataAspectRatioX = feedMarkingMetadataAspectRatioX;
        this.feedMarkingMetadataAspectRatioY = feedMarkingMetadataAspectRatioY;
        this.feedMarkingMetadataHeaderAspectRatioX = feedMarkingMetadataHeaderAspectRatioX;
        this.getFeedMarkingMetadataHeaderAspectRatioY = getFeedMarkingMetadataHeaderAspectRatioY;
        this.feedMarkingMetadataHeaderImgURL = feedMarkingMetadataHeaderImgURL;
        this.feedMarkingMetadataTextColor = feedMarkingMetadataTextColor;
        this.feedMarkingMetadataButtonImageUrl = feedMarkingMetadataButtonImageUrl;
        this.feedMarkingMetadataTagUrl = feedMarkingMetadataTagUrl;
        this.feedMarkingMetadataTagText = feedMarkingMetadataTagText;
        this.feedMarkingMetadataTagColor = feedMarkingMetadataTagColor;
        this.feedMarkingMetadataDescriptionColor = feedMarkingMetadataDescriptionColor;
        this.feedMarkingMetadataButtonColor = feedMarkingMetadataButtonColor;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity again: myDao becomes null and delete, refresh and
        // update throw.
        myDao = daoSession != null ? daoSession.getFeedMarketingMetadataDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFeedMarkingMetadataMediaType() {
        return feedMarkingMetadataMediaType;
    }

    public void setFeedMarkingMetadataMediaType(String feedMarkingMetadataMediaType) {
        this.feedMarkingMetadataMediaType = feedMarkingMetadataMediaType;
    }

    public String getFeedMarkingMetadataMediaUrl() {
        return feedMarkingMetadataMediaUrl;
    }

    public void setFeedMarkingMetadataMediaUrl(String feedMarkingMetadataMediaUrl) {
        this.feedMarkingMetadataMediaUrl = feedMarkingMetadataMediaUrl;
    }

    public String getFeedMarkingMetadataMediaTargetUrl() {
        return feedMarkingMetadataMediaTargetUrl;
    }

    public void setFeedMarkingMetadataMediaTargetUrl(String feedMarkingMetadataMediaTargetUrl) {
        this.feedMarkingMetadataMediaTargetUrl = feedMarkingMetadataMediaTargetUrl;
    }

    public String getFeedMarkingMetadataButtonText() {
        return feedMarkingMetadataButtonText;
    }

    public void setFeedMarkingMetadataButtonText(String feedMarkingMetadataButtonText) {
        this.feedMarkingMetadataButtonText = feedMarkingMetadataButtonText;
    }

    public String getFeedMarkingMetadataDescription() {
        return feedMarkingMetadataDescription;
    }

    public void setFeedMarkingMetadataDescription(String feedMarkingMetadataDescription) {
        this.feedMarkingMetadataDescription = feedMarkingMetadataDescription;
    }

    public String getFeedMarkingMetadataButtonTargetUrl() {
        return feedMarkingMetadataButtonTargetUrl;
    }

    public void setFeedMarkingMetadataButtonTargetUrl(String feedMarkingMetadataButtonTargetUrl) {
        this.feedMarkingMetadataButtonTargetUrl = feedMarkingMetadataButtonTargetUrl;
    }

    public String getFeedMarkingMetadataPriceTag() {
        return feedMarkingMetadataPriceTag;
    }

    public void setFeedMarkingMetadataPriceTag(String feedMarkingMetadataPriceTag) {
        this.feedMarkingMetadataPriceTag = feedMarkingMetadataPriceTag;
    }

    /**
     * Returns a primitive, so a value never set reads as false rather than null.
     */
    public boolean getFeedMarkingMetadataIsFullscreen() {
        return feedMarkingMetadataIsFullscreen;
    }

    public void setFeedMarkingMetadataIsFullscreen(boolean feedMarkingMetadataIsFullscreen) {
        this.feedMarkingMetadataIsFullscreen = feedMarkingMetadataIsFullscreen;
    }

    /**
     * Returns 0 for a value never set; no distinction is kept between unset and an explicit 0.
     */
    public int getFeedMarkingMetadataAspectRatioX() {
        return feedMarkingMetadataAspectRatioX;
    }

    public void setFeedMarkingMetadataAspectRatioX(int feedMarkingMetadataAspectRatioX) {
        this.feedMarkingMetadataAspectRatioX = feedMarkingMetadataAspectRatioX;
    }

    public int getFeedMarkingMetadataAspectRatioY() {
        return feedMarkingMetadataAspectRatioY;
    }

    public void setFeedMarkingMetadataAspectRatioY(int feedMarkingMetadataAspectRatioY) {
        this.feedMarkingMetadataAspectRatioY = feedMarkingMetadataAspectRatioY;
    }

    public int getFeedMarkingMetadataHeaderAspectRatioX() {
        return feedMarkingMetadataHeaderAspectRatioX;
    }

    public void setFeedMarkingMetadataHeaderAspectRatioX(int feedMarkingMetadataHeaderAspectRatioX) {
        this.feedMarkingMetadataHeaderAspectRatioX = feedMarkingMetadataHeaderAspectRatioX;
    }

    /**
     * Reads the Y part of the header aspect ratio; the doubled get comes from the field name.
     */
    public int getGetFeedMarkingMetadataHeaderAspectRatioY() {
        return getFeedMarkingMetadataHeaderAspectRatioY;
    }

    public void setGetFeedMarkingMetadataHeaderAspectRatioY(int getFeedMarkingMetadataHeaderAspectRatioY) {
        this.getFeedMarkingMetadataHeaderAspectRatioY = getFeedMarkingMetadataHeaderAspectRatioY;
    }

    /**
     * The getters and setters for the remaining String fields pass values through unchanged, null
     * included.
     */
    public String getFeedMarkingMetadataHeaderImgURL() {
        return feedMarkingMetadataHeaderImgURL;
    }

    public void setFeedMarkingMetadataHeaderImgURL(String feedMarkingMetadataHeaderImgURL) {
        this.feedMarkingMetadataHeaderImgURL = feedMarkingMetadataHeaderImgURL;
    }

    public String getFeedMarkingMetadataTextColor() {
        return feedMarkingMetadataTextColor;
    }

    public void setFeedMarkingMetadataTextColor(String feedMarkingMetadataTextColor) {
        this.feedMarkingMetadataTextColor = feedMarkingMetadataTextColor;
    }

    public String getFeedMarkingMetadataButtonImageUrl() {
        return feedMarkingMetadataButtonImageUrl;
    }

    public void setFeedMarkingMetadataButtonImageUrl(String feedMarkingMetadataButtonImageUrl) {
        this.feedMarkingMetadataButtonImageUrl = feedMarkingMetadataButtonImageUrl;
    }

    public String getFeedMarkingMetadataTagUrl() {
        return feedMarkingMetadataTagUrl;
    }

    public void setFeedMarkingMetadataTagUrl(String feedMarkingMetadataTagUrl) {
        this.feedMarkingMetadataTagUrl = feedMarkingMetadataTagUrl;
    }

    public String getFeedMarkingMetadataTagText() {
        return feedMarkingMetadataTagText;
    }

    public void setFeedMarkingMetadataTagText(String feedMarkingMetadataTagText) {
        this.feedMarkingMetadataTagText = feedMarkingMetadataTagText;
    }

    public String getFeedMarkingMetadataTagColor() {
        return feedMarkingMetadataTagColor;
    }

    public void setFeedMarkingMetadataTagColor(String feedMarkingMetadataTagColor) {
        this.feedMarkingMetadataTagColor = feedMarkingMetadataTagColor;
    }

    public String getFeedMarkingMetadataDescriptionColor() {
        return feedMarkingMetadataDescriptionColor;
    }

    public void setFeedMarkingMetadataDescriptionColor(String feedMarkingMetadataDescriptionColor) {
        this.feedMarkingMetadataDescriptionColor = feedMarkingMetadataDescriptionColor;
    }

    public String getFeedMarkingMetadataButtonColor() {
        return feedMarkingMetadataButtonColor;
    }

    public void setFeedMarkingMetadataButtonColor(String feedMarkingMetadataButtonColor) {
        this.feedMarkingMetadataButtonColor = feedMarkingMetadataButtonColor;
    }

    public void delete() {
        // Removes this entity's row through the attached DAO; throws DaoException before a session
        // is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        // Reloads this entity's fields from its database row through the attached DAO, discarding
        // unsaved changes to them.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void update() {
        // Writes the current field values to the existing row through the attached DAO; it needs a
        // session just like delete and refresh.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
