/*
 * Holds one FEED_DECK row and lazily loads its to-many list of FeedCardMetadata. On first use,
 * getFeedCardMetadata asks the session's FeedCardMetadataDao for this deck's entries and caches
 * the list. resetFeedCardMetadata clears the cache so the next call queries again. delete, refresh
 * and update forward to FeedDeckDao and need __setDaoSession to have supplied a session first.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FEED_DECK (greenDAO, generated form).
 */
public class FeedDeck extends DBEntity {

    public Long id;
    public String dividerColor;
    public Long feedCardMetadataId;
    public String feedDeckDeckType;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FeedDeckDao myDao;

    /**
     * Cached to-many list, where null means not loaded yet; it is not a column of FEED_DECK and is
     * never bound by the DAO.
     */
    public List<FeedCardMetadata> feedCardMetadata;

    public FeedDeck() {
    }

    public FeedDeck(Long id, String dividerColor, Long feedCardMetadataId, String feedDeckDeckType) {
        this.id = id;
        this.dividerColor = dividerColor;
        this.feedCardMetadataId = feedCardMetadataId;
        this.feedDeckDeckType = feedDeckDeckType;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, and it also makes a first getFeedCardMetadata call throw.
        myDao = daoSession != null ? daoSession.getFeedDeckDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(String dividerColor) {
        this.dividerColor = dividerColor;
    }

    public Long getFeedCardMetadataId() {
        return feedCardMetadataId;
    }

    public void setFeedCardMetadataId(Long feedCardMetadataId) {
        this.feedCardMetadataId = feedCardMetadataId;
    }

    public String getFeedDeckDeckType() {
        return feedDeckDeckType;
    }

    public void setFeedDeckDeckType(String feedDeckDeckType) {
        this.feedDeckDeckType = feedDeckDeckType;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<FeedCardMetadata> getFeedCardMetadata() {
        // Once the list is loaded, this path returns it without taking the lock.
        if (feedCardMetadata == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock and passes this deck's id unchanged, even when it is
            // null.
            List<FeedCardMetadata> feedCardMetadataNew = daoSession.getFeedCardMetadataDao()._queryFeedDeck_FeedCardMetadata(id);
            // Checks again under the lock: if two threads loaded at the same time, only the first
            // list is stored and both return that same list.
            synchronized (this) {
                if (feedCardMetadata == null) {
                    feedCardMetadata = feedCardMetadataNew;
                }
            }
        }
        return feedCardMetadata;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFeedCardMetadata() {
        // Only clears the cache; the next getFeedCardMetadata call queries the database again,
        // which needs a session.
        feedCardMetadata = null;
    }

    public void setFeedCardMetadata(List<FeedCardMetadata> feedCardMetadata) {
        // Replaces only the cached list and writes nothing to the database; while it is non-null,
        // get returns it without querying.
        this.feedCardMetadata = feedCardMetadata;
    }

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
