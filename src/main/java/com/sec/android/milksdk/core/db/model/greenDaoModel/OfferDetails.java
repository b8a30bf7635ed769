/*
 * Holds one OFFER_DETAILS row as public nullable fields, plus two child lists that are loaded on
 * demand. OfferDetailsDao builds or refills instances from cursors and attaches a DaoSession
 * through __setDaoSession. getSalesPitch and getTriggerTags use that session to query children by
 * this row's id. delete, refresh and update use the session's DAO to act on this row. An instance
 * made with a constructor and never attached has no session, so all five of those calls throw
 * DaoException. Each loaded list stays cached until it is reset or replaced.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table OFFER_DETAILS (greenDAO, generated form).
 */
public class OfferDetails extends DBEntity {

    /**
     * Primary key stored in the "_id" column. It stays null until the DAO inserts the row;
     * updateKeyAfterInsert then writes the SQLite row id back here.
     */
    public Long id;
    public String image;
    /**
     * Stored as INTEGER 1 or 0, and read back as true for any non-zero value. A null here stays
     * NULL in the table.
     */
    public Boolean isBundleOffer;
    public String name;
    public String offerId;
    /**
     * Matched by OfferDetailsDao._queryShoppingCart2_OfferDetails when a parent loads its offers.
     * Rows with the same value form one parent's list.
     */
    public Long shoppingCart2Id;
    /**
     * Matched by OfferDetailsDao._queryShoppingCartSubmissionPayload_OfferDetails in the same way
     * as shoppingCart2Id.
     */
    public Long shoppingCartSubmissionPayloadId;
    public Long submissionPayloadId;
    public String type;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OfferDetailsDao myDao;

    /**
     * Cached child lists. Null means not yet loaded, so the next getter call queries the database.
     * Because the fields are public, assigning them directly bypasses that load.
     */
    public List<OfferDetailsSalesPitch> salesPitch;
    public List<OfferDetailsTriggerTags> triggerTags;

    public OfferDetails() {
    }

    /**
     * Parameter order matches column order 0 to 8, which OfferDetailsDao.readEntity relies on when
     * it calls this constructor.
     */
    public OfferDetails(Long id, String image, Boolean isBundleOffer, String name, String offerId, Long shoppingCart2Id, Long shoppingCartSubmissionPayloadId, Long submissionPayloadId, String type) {
        this.id = id;
        this.image = image;
        this.isBundleOffer = isBundleOffer;
        this.name = name;
        this.offerId = offerId;
        this.shoppingCart2Id = shoppingCart2Id;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
        this.submissionPayloadId = submissionPayloadId;
        this.type = type;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is derived from the session, so passing null detaches both at once, and later
        // active calls throw.
        myDao = daoSession != null ? daoSession.getOfferDetailsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Boolean getIsBundleOffer() {
        return isBundleOffer;
    }

    public void setIsBundleOffer(Boolean isBundleOffer) {
        this.isBundleOffer = isBundleOffer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public Long getShoppingCart2Id() {
        return shoppingCart2Id;
    }

    public void setShoppingCart2Id(Long shoppingCart2Id) {
        this.shoppingCart2Id = shoppingCart2Id;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    public Long getSubmissionPayloadId() {
        return submissionPayloadId;
    }

    public void setSubmissionPayloadId(Long submissionPayloadId) {
        this.submissionPayloadId = submissionPayloadId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<OfferDetailsSalesPitch> getSalesPitch() {
        // Loads lazily. The query at the next steps runs outside the lock, so two threads may both
        // query at once. The second null check keeps the first list stored, and every caller then
        // returns that same cached field.
        if (salesPitch == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Selects sales-pitch rows whose OFFER_DETAILS_ID equals this entity's id. A row that
            // has not been inserted yet passes a null id.
            List<OfferDetailsSalesPitch> salesPitchNew = daoSession.getOfferDetailsSalesPitchDao()._queryOfferDetails_SalesPitch(id);
            synchronized (this) {
                if (salesPitch == null) {
                    salesPitch = salesPitchNew;
                }
            }
        }
        return salesPitch;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSalesPitch() {
        // Synchronized on this, like the assignment inside getSalesPitch, so a reset cannot
        // interleave with that guarded store. The next get queries afresh.
        salesPitch = null;
    }

    public void setSalesPitch(List<OfferDetailsSalesPitch> salesPitch) {
        // Replaces the cache in memory only. Nothing is written to the database.
        this.salesPitch = salesPitch;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<OfferDetailsTriggerTags> getTriggerTags() {
        if (triggerTags == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Passes this entity's id to the trigger-tags DAO's query method and caches the result
            // with the same double check as getSalesPitch.
            List<OfferDetailsTriggerTags> triggerTagsNew = daoSession.getOfferDetailsTriggerTagsDao()._queryOfferDetails_TriggerTags(id);
            synchronized (this) {
                if (triggerTags == null) {
                    triggerTags = triggerTagsNew;
                }
            }
        }
        return triggerTags;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTriggerTags() {
        triggerTags = null;
    }

    public void setTriggerTags(List<OfferDetailsTriggerTags> triggerTags) {
        this.triggerTags = triggerTags;
    }

    /**
     * Removes only this row through OfferDetailsDao. The cached child lists and their rows are not
     * touched here.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this object's columns from the database row with the same id. An unattached instance
     * throws before any query runs.
     */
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
