/*
 * Holds one FEED_GREETING_METADATA row: a key plus a media type, a media URL and sub-copy text,
 * all nullable. Once __setDaoSession gives it a session, delete, refresh and update forward to
 * FeedGreetingMetadataDao. Until then, or after a null session, each of them throws DaoException
 * without touching the database.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FEED_GREETING_METADATA (greenDAO, generated form).
 */
public class FeedGreetingMetadata extends DBEntity {

    public Long id;
    public String feedGreetingMetadataMediaType;
    public String feedGreetingMetadataMediaUrl;
    public String feedGreetingMetadataSubCopy;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FeedGreetingMetadataDao myDao;


    public FeedGreetingMetadata() {
    }

    public FeedGreetingMetadata(Long id, String feedGreetingMetadataMediaType, String feedGreetingMetadataMediaUrl, String feedGreetingMetadataSubCopy) {
        this.id = id;
        this.feedGreetingMetadataMediaType = feedGreetingMetadataMediaType;
        this.feedGreetingMetadataMediaUrl = feedGreetingMetadataMediaUrl;
        this.feedGreetingMetadataSubCopy = feedGreetingMetadataSubCopy;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Looking up the DAO once here lets the three operations below use it directly; a null
        // session leaves it null.
        myDao = daoSession != null ? daoSession.getFeedGreetingMetadataDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFeedGreetingMetadataMediaType() {
        return feedGreetingMetadataMediaType;
    }

    public void setFeedGreetingMetadataMediaType(String feedGreetingMetadataMediaType) {
        this.feedGreetingMetadataMediaType = feedGreetingMetadataMediaType;
    }

    public String getFeedGreetingMetadataMediaUrl() {
        return feedGreetingMetadataMediaUrl;
    }

    public void setFeedGreetingMetadataMediaUrl(String feedGreetingMetadataMediaUrl) {
        this.feedGreetingMetadataMediaUrl = feedGreetingMetadataMediaUrl;
    }

    public String getFeedGreetingMetadataSubCopy() {
        return feedGreetingMetadataSubCopy;
    }

    public void setFeedGreetingMetadataSubCopy(String feedGreetingMetadataSubCopy) {
        this.feedGreetingMetadataSubCopy = feedGreetingMetadataSubCopy;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the row with this entity's key.
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this instance's fields from its row.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values to the row with this entity's key.
        myDao.update(this);
    }

}
