/*
 * Holds one row of FEED_SKU_OBJECT, a child record that points at its FeedRecommendedMetadata
 * parent through feedRecommendedMetadataId. FeedRecommendedMetadata.getFeedSkus loads these rows
 * by that id. FeedSkuObjectDao builds them from cursor rows and attaches the session that delete,
 * refresh and update need.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FEED_SKU_OBJECT (greenDAO, generated form).
 */
public class FeedSkuObject extends DBEntity {

    /**
     * Row key, set from the SQLite rowid after an insert when it was null.
     */
    public Long id;
    /**
     * Parent row's id; changing it moves this row to another parent's list only after update, and
     * only once that parent's cached list is reset.
     */
    public Long feedRecommendedMetadataId;
    /**
     * Nullable Double stored as REAL; a null price is written as SQL NULL.
     */
    public Double feedSkuObjectPrice;
    public String feedSkuObjectSku;
    /**
     * Kept as text exactly as given; nothing here parses or orders it.
     */
    public String feedSkuObjectTimestamp;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FeedSkuObjectDao myDao;


    /**
     * Leaves every field null, so an insert gets a SQLite-chosen key and no parent.
     */
    public FeedSkuObject() {
    }

    /**
     * The argument order matches cursor offsets 0 to 4 in FeedSkuObjectDao.readEntity.
     */
    public FeedSkuObject(Long id, Long feedRecommendedMetadataId, Double feedSkuObjectPrice, String feedSkuObjectSku, String feedSkuObjectTimestamp) {
        this.id = id;
        this.feedRecommendedMetadataId = feedRecommendedMetadataId;
        this.feedSkuObjectPrice = feedSkuObjectPrice;
        this.feedSkuObjectSku = feedSkuObjectSku;
        this.feedSkuObjectTimestamp = feedSkuObjectTimestamp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao too, which detaches the entity.
        myDao = daoSession != null ? daoSession.getFeedSkuObjectDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFeedRecommendedMetadataId() {
        return feedRecommendedMetadataId;
    }

    public void setFeedRecommendedMetadataId(Long feedRecommendedMetadataId) {
        this.feedRecommendedMetadataId = feedRecommendedMetadataId;
    }

    public Double getFeedSkuObjectPrice() {
        return feedSkuObjectPrice;
    }

    public void setFeedSkuObjectPrice(Double feedSkuObjectPrice) {
        this.feedSkuObjectPrice = feedSkuObjectPrice;
    }

    public String getFeedSkuObjectSku() {
        return feedSkuObjectSku;
    }

    public void setFeedSkuObjectSku(String feedSkuObjectSku) {
        this.feedSkuObjectSku = feedSkuObjectSku;
    }

    public String getFeedSkuObjectTimestamp() {
        return feedSkuObjectTimestamp;
    }

    public void setFeedSkuObjectTimestamp(String feedSkuObjectTimestamp) {
        this.feedSkuObjectTimestamp = feedSkuObjectTimestamp;
    }

    /**
     * Each active operation throws DaoException while detached and otherwise forwards this entity
     * to the DAO, which finds the row by its id.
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
