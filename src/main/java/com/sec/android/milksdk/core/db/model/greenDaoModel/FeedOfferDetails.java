/*
 * Holds one row of the FEED_OFFER_DETAILS table as a mutable object whose boxed fields can be
 * null, so a SQL NULL stays distinct from zero. FeedOfferDetailsDao builds instances from cursor
 * rows and, when it attaches one, passes in the session through __setDaoSession. The delete,
 * refresh and update methods work only after that, because each one goes through the DAO taken
 * from that session.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FEED_OFFER_DETAILS (greenDAO, generated form).
 */
public class FeedOfferDetails extends DBEntity {

    /**
     * Row key, mapped to the _id column; it stays null until an insert stores the SQLite rowid
     * here, and while it is null the DAO's hasKey reports false.
     */
    public Long id;
    /**
     * Both redemption counts are nullable and stored as INTEGER, so an unset count is written as
     * SQL NULL rather than 0.
     */
    public Integer feedOfferDetailsCurrentRedemptionCount;
    public String feedOfferDetailsEndMediaURL;
    public Integer feedOfferDetailsMaxRedemptionCount;
    public String sFeedOfferDetailsOfferId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FeedOfferDetailsDao myDao;


    /**
     * Leaves every field null, id included, so inserting this object lets SQLite pick the key.
     */
    public FeedOfferDetails() {
    }

    /**
     * The argument order matches cursor offsets 0 to 4 that FeedOfferDetailsDao.readEntity passes
     * in.
     */
    public FeedOfferDetails(Long id, Integer feedOfferDetailsCurrentRedemptionCount, String feedOfferDetailsEndMediaURL, Integer feedOfferDetailsMaxRedemptionCount, String sFeedOfferDetailsOfferId) {
        this.id = id;
        this.feedOfferDetailsCurrentRedemptionCount = feedOfferDetailsCurrentRedemptionCount;
        this.feedOfferDetailsEndMediaURL = feedOfferDetailsEndMediaURL;
        this.feedOfferDetailsMaxRedemptionCount = feedOfferDetailsMaxRedemptionCount;
        this.sFeedOfferDetailsOfferId = sFeedOfferDetailsOfferId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity so the three active
        // operations below throw.
        myDao = daoSession != null ? daoSession.getFeedOfferDetailsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFeedOfferDetailsCurrentRedemptionCount() {
        return feedOfferDetailsCurrentRedemptionCount;
    }

    public void setFeedOfferDetailsCurrentRedemptionCount(Integer feedOfferDetailsCurrentRedemptionCount) {
        this.feedOfferDetailsCurrentRedemptionCount = feedOfferDetailsCurrentRedemptionCount;
    }

    public String getFeedOfferDetailsEndMediaURL() {
        return feedOfferDetailsEndMediaURL;
    }

    public void setFeedOfferDetailsEndMediaURL(String feedOfferDetailsEndMediaURL) {
        this.feedOfferDetailsEndMediaURL = feedOfferDetailsEndMediaURL;
    }

    public Integer getFeedOfferDetailsMaxRedemptionCount() {
        return feedOfferDetailsMaxRedemptionCount;
    }

    public void setFeedOfferDetailsMaxRedemptionCount(Integer feedOfferDetailsMaxRedemptionCount) {
        this.feedOfferDetailsMaxRedemptionCount = feedOfferDetailsMaxRedemptionCount;
    }

    public String getSFeedOfferDetailsOfferId() {
        return sFeedOfferDetailsOfferId;
    }

    public void setSFeedOfferDetailsOfferId(String sFeedOfferDetailsOfferId) {
        this.sFeedOfferDetailsOfferId = sFeedOfferDetailsOfferId;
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
