/*
 * Holds one FEED_CAROUSEL_IMAGE_METADATA row as an active entity: eight public column fields,
 * including two Long dates and a Long id pointing at a FeedOfferDetails row. The FeedOfferDetails
 * object behind that id is loaded on demand and cached together with the key it was loaded for, so
 * changing feedOfferDetailsId makes the next getFeedOfferDetails reload it. The session set by
 * __setDaoSession is needed for that lookup and for delete, refresh and update; without a session
 * they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FEED_CAROUSEL_IMAGE_METADATA (greenDAO, generated form).
 */
public class FeedCarouselImageMetadata extends DBEntity {

    public Long id;
    public Long feedCardImageMetadataEndDate;
    public Long feedCardImageMetadataStartDate;
    public Long feedCardMetadataId;
    public String feedCarouselImageMetadataMediaTargetUrl;
    public String feedCarouselImageMetadataMediaType;
    public String feedCarouselImageMetadataMediaUrl;
    /**
     * Key read by getFeedOfferDetails. Changing it through setFeedOfferDetailsId leaves the cached
     * object in place, but the next get sees that the key differs and reloads.
     */
    public Long feedOfferDetailsId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FeedCarouselImageMetadataDao myDao;

    /**
     * Cached related object; it only has meaning together with feedOfferDetails__resolvedKey.
     */
    private FeedOfferDetails feedOfferDetails;
    /**
     * The id that the cached object was loaded or set for. It is transient like the session, and
     * each get compares it against feedOfferDetailsId to decide whether the cache is stale.
     */
    transient private Long feedOfferDetails__resolvedKey;

    public FeedCarouselImageMetadata() {
    }

    public FeedCarouselImageMetadata(Long id, Long feedCardImageMetadataEndDate, Long feedCardImageMetadataStartDate, Long feedCardMetadataId, String feedCarouselImageMetadataMediaTargetUrl, String feedCarouselImageMetadataMediaType, String feedCarouselImageMetadataMediaUrl, Long feedOfferDetailsId) {
        this.id = id;
        this.feedCardImageMetadataEndDate = feedCardImageMetadataEndDate;
        this.feedCardImageMetadataStartDate = feedCardImageMetadataStartDate;
        this.feedCardMetadataId = feedCardMetadataId;
        this.feedCarouselImageMetadataMediaTargetUrl = feedCarouselImageMetadataMediaTargetUrl;
        this.feedCarouselImageMetadataMediaType = feedCarouselImageMetadataMediaType;
        this.feedCarouselImageMetadataMediaUrl = feedCarouselImageMetadataMediaUrl;
        this.feedOfferDetailsId = feedOfferDetailsId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so the active operations below go back to throwing.
        myDao = daoSession != null ? daoSession.getFeedCarouselImageMetadataDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFeedCardImageMetadataEndDate() {
        return feedCardImageMetadataEndDate;
    }

    public void setFeedCardImageMetadataEndDate(Long feedCardImageMetadataEndDate) {
        this.feedCardImageMetadataEndDate = feedCardImageMetadataEndDate;
    }

    public Long getFeedCardImageMetadataStartDate() {
        return feedCardImageMetadataStartDate;
    }

    public void setFeedCardImageMetadataStartDate(Long feedCardImageMetadataStartDate) {
        this.feedCardImageMetadataStartDate = feedCardImageMetadataStartDate;
    }

    public Long getFeedCardMetadataId() {
        return feedCardMetadataId;
    }

    public void setFeedCardMetadataId(Long feedCardMetadataId) {
        this.feedCardMetadataId = feedCardMetadataId;
    }

    public String getFeedCarouselImageMetadataMediaTargetUrl() {
        return feedCarouselImageMetadataMediaTargetUrl;
    }

    public void setFeedCarouselImageMetadataMediaTargetUrl(String feedCarouselImageMetadataMediaTargetUrl) {
        this.feedCarouselImageMetadataMediaTargetUrl = feedCarouselImageMetadataMediaTargetUrl;
    }

    public String getFeedCarouselImageMetadataMediaType() {
        return feedCarouselImageMetadataMediaType;
    }

    public void setFeedCarouselImageMetadataMediaType(String feedCarouselImageMetadataMediaType) {
        this.feedCarouselImageMetadataMediaType = feedCarouselImageMetadataMediaType;
    }

    public String getFeedCarouselImageMetadataMediaUrl() {
        return feedCarouselImageMetadataMediaUrl;
    }

    public void setFeedCarouselImageMetadataMediaUrl(String feedCarouselImageMetadataMediaUrl) {
        this.feedCarouselImageMetadataMediaUrl = feedCarouselImageMetadataMediaUrl;
    }

    public Long getFeedOfferDetailsId() {
        return feedOfferDetailsId;
    }

    public void setFeedOfferDetailsId(Long feedOfferDetailsId) {
        this.feedOfferDetailsId = feedOfferDetailsId;
    }

    /** To-one relationship, resolved on first access. */
    public FeedOfferDetails getFeedOfferDetails() {
        Long __key = this.feedOfferDetailsId;
        // Reloads when nothing has been resolved yet or the key has changed: after a load for id
        // 5, setting feedOfferDetailsId to 7 makes 5 differ from 7 and triggers a new load. A null
        // id is never treated as resolved, so each call with a null id goes to the DAO again.
        if (feedOfferDetails__resolvedKey == null || !feedOfferDetails__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; the block below stores the object and its key in one
            // synchronized step.
            FeedOfferDetails feedOfferDetailsNew = daoSession.getFeedOfferDetailsDao().load(__key);
            synchronized (this) {
                feedOfferDetails = feedOfferDetailsNew;
                feedOfferDetails__resolvedKey = __key;
            }
        }
        return feedOfferDetails;
    }

    public void setFeedOfferDetails(FeedOfferDetails feedOfferDetails) {
        synchronized (this) {
            this.feedOfferDetails = feedOfferDetails;
            // Keeps the id column and the cache in step. The id is taken from the given object, or
            // set to null when clearing, and marked resolved, so the next get returns this object
            // without a lookup as long as the id is not null.
            feedOfferDetailsId = feedOfferDetails == null ? null : feedOfferDetails.getId();
            feedOfferDetails__resolvedKey = feedOfferDetailsId;
        }
    }

    public void delete() {
        // delete, refresh and update all act through myDao and need the entity to be attached
        // first.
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
