/*
 * Holds one FEED_LIST_METADATA_SKU row: its own id, the id of the FeedListMetadata row it belongs
 * to, and a text value in feedMarketingMetadataSku. Nothing here loads the parent. The link is
 * only the feedListMetaDataId number, which FeedListMetadataSkuDao matches when a FeedListMetadata
 * loads its list. delete, refresh and update go through the DAO set by __setDaoSession, and they
 * throw DaoException when none is attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FEED_LIST_METADATA_SKU (greenDAO, generated form).
 */
public class FeedListMetadataSku extends DBEntity {

    public Long id;
    /**
     * Changing this and calling update moves the row to another parent's list in the database. A
     * parent whose list is already loaded keeps its cached list until that list is reset.
     */
    public Long feedListMetaDataId;
    public String feedMarketingMetadataSku;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FeedListMetadataSkuDao myDao;


    public FeedListMetadataSku() {
    }

    public FeedListMetadataSku(Long id, Long feedListMetaDataId, String feedMarketingMetadataSku) {
        this.id = id;
        this.feedListMetaDataId = feedListMetaDataId;
        this.feedMarketingMetadataSku = feedMarketingMetadataSku;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, which makes the three methods below throw.
        myDao = daoSession != null ? daoSession.getFeedListMetadataSkuDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFeedListMetaDataId() {
        return feedListMetaDataId;
    }

    public void setFeedListMetaDataId(Long feedListMetaDataId) {
        this.feedListMetaDataId = feedListMetaDataId;
    }

    public String getFeedMarketingMetadataSku() {
        return feedMarketingMetadataSku;
    }

    public void setFeedMarketingMetadataSku(String feedMarketingMetadataSku) {
        this.feedMarketingMetadataSku = feedMarketingMetadataSku;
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
