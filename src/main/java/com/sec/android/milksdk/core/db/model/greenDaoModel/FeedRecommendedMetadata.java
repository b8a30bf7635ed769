/*
 * Holds one row of FEED_RECOMMENDED_METADATA and loads its FeedSkuObject children lazily. On first
 * access, getFeedSkus asks FeedSkuObjectDao for the rows whose parent id equals this id, then
 * caches that list until resetFeedSkus clears it. The session set through __setDaoSession is
 * needed for that lookup and for delete, refresh and update.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FEED_RECOMMENDED_METADATA (greenDAO, generated form).
 */
public class FeedRecommendedMetadata extends DBEntity {

    public Long id;
    public String feedRecommendedMetadataButtonText;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FeedRecommendedMetadataDao myDao;

    /**
     * Cached child list with no column of its own, so saving this entity never writes it.
     */
    public List<FeedSkuObject> feedSkus;

    public FeedRecommendedMetadata() {
    }

    /**
     * Takes only the column values; feedSkus stays null, so the first get call runs the query.
     */
    public FeedRecommendedMetadata(Long id, String feedRecommendedMetadataButtonText) {
        this.id = id;
        this.feedRecommendedMetadataButtonText = feedRecommendedMetadataButtonText;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFeedRecommendedMetadataDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFeedRecommendedMetadataButtonText() {
        return feedRecommendedMetadataButtonText;
    }

    public void setFeedRecommendedMetadataButtonText(String feedRecommendedMetadataButtonText) {
        this.feedRecommendedMetadataButtonText = feedRecommendedMetadataButtonText;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<FeedSkuObject> getFeedSkus() {
        if (feedSkus == null) {
            // Throws only while the list is still unloaded; a cached or set list is returned even
            // when the entity is detached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query; the re-check inside
            // the lock keeps whichever list was stored first.
            List<FeedSkuObject> feedSkusNew = daoSession.getFeedSkuObjectDao()._queryFeedRecommendedMetadata_FeedSkus(id);
            synchronized (this) {
                if (feedSkus == null) {
                    feedSkus = feedSkusNew;
                }
            }
        }
        return feedSkus;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFeedSkus() {
        // Synchronized on the same monitor as the store in getFeedSkus, so a reset cannot be
        // overwritten halfway through that step.
        feedSkus = null;
    }

    /**
     * Replacing the list writes no rows; children stay linked by their own
     * feedRecommendedMetadataId column.
     */
    public void setFeedSkus(List<FeedSkuObject> feedSkus) {
        this.feedSkus = feedSkus;
    }

    /**
     * Each active operation throws DaoException while detached and otherwise forwards this entity
     * to the DAO.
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
