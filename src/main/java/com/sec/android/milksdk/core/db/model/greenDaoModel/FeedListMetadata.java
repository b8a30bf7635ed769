/*
 * Holds one FEED_LIST_METADATA row in public fields with nullable Long, String, Integer and
 * Boolean values. It also holds a lazily loaded list of the FeedListMetadataSku rows whose
 * feedListMetaDataId equals this id. The DAO calls __setDaoSession when it attaches the entity.
 * getFeedListMetaDataSkus, delete, refresh and update need that session and the DAO taken from it,
 * so on an entity built directly and never attached they throw DaoException instead.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FEED_LIST_METADATA (greenDAO, generated form).
 */
public class FeedListMetadata extends DBEntity {

    public Long id;
    public String feedListMetaDataButtonTargetUrl;
    public String feedListMetaDataButtonText;
    public Integer feedListMetaDataNumOfItemsToDisplay;
    public Boolean feedListMetaDataRandomize;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FeedListMetadataDao myDao;

    /**
     * Null means not loaded: the getter queries on first access, and resetFeedListMetaDataSkus
     * sets it back to null to force a fresh query.
     */
    public List<FeedListMetadataSku> feedListMetaDataSkus;

    public FeedListMetadata() {
    }

    public FeedListMetadata(Long id, String feedListMetaDataButtonTargetUrl, String feedListMetaDataButtonText, Integer feedListMetaDataNumOfItemsToDisplay, Boolean feedListMetaDataRandomize) {
        this.id = id;
        this.feedListMetaDataButtonTargetUrl = feedListMetaDataButtonTargetUrl;
        this.feedListMetaDataButtonText = feedListMetaDataButtonText;
        this.feedListMetaDataNumOfItemsToDisplay = feedListMetaDataNumOfItemsToDisplay;
        this.feedListMetaDataRandomize = feedListMetaDataRandomize;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so the active-entity methods below throw afterwards.
        myDao = daoSession != null ? daoSession.getFeedListMetadataDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFeedListMetaDataButtonTargetUrl() {
        return feedListMetaDataButtonTargetUrl;
    }

    public void setFeedListMetaDataButtonTargetUrl(String feedListMetaDataButtonTargetUrl) {
        this.feedListMetaDataButtonTargetUrl = feedListMetaDataButtonTargetUrl;
    }

    public String getFeedListMetaDataButtonText() {
        return feedListMetaDataButtonText;
    }

    public void setFeedListMetaDataButtonText(String feedListMetaDataButtonText) {
        this.feedListMetaDataButtonText = feedListMetaDataButtonText;
    }

    public Integer getFeedListMetaDataNumOfItemsToDisplay() {
        return feedListMetaDataNumOfItemsToDisplay;
    }

    public void setFeedListMetaDataNumOfItemsToDisplay(Integer feedListMetaDataNumOfItemsToDisplay) {
        this.feedListMetaDataNumOfItemsToDisplay = feedListMetaDataNumOfItemsToDisplay;
    }

    public Boolean getFeedListMetaDataRandomize() {
        return feedListMetaDataRandomize;
    }

    public void setFeedListMetaDataRandomize(Boolean feedListMetaDataRandomize) {
        this.feedListMetaDataRandomize = feedListMetaDataRandomize;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<FeedListMetadataSku> getFeedListMetaDataSkus() {
        // Only an unloaded list needs the session; a list already loaded or set is returned even
        // on a detached entity.
        if (feedListMetaDataSkus == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query. The synchronized
            // re-check keeps whichever list is stored first and drops the other result, so every
            // caller ends up with the same list object.
            List<FeedListMetadataSku> feedListMetaDataSkusNew = daoSession.getFeedListMetadataSkuDao()._queryFeedListMetadata_FeedListMetaDataSkus(id);
            synchronized (this) {
                if (feedListMetaDataSkus == null) {
                    feedListMetaDataSkus = feedListMetaDataSkusNew;
                }
            }
        }
        return feedListMetaDataSkus;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFeedListMetaDataSkus() {
        // Synchronized on the entity, the same lock the getter takes when it stores the list.
        feedListMetaDataSkus = null;
    }

    public void setFeedListMetaDataSkus(List<FeedListMetadataSku> feedListMetaDataSkus) {
        // Replaces the cached list only in memory; nothing is written to the SKU table.
        this.feedListMetaDataSkus = feedListMetaDataSkus;
    }

    public void delete() {
        // myDao is set only by __setDaoSession with a non-null session.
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
