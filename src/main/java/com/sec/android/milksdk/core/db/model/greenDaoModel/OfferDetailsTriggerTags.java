/*
 * Holds one OFFER_DETAILS_TRIGGER_TAGS row: an id, two long link fields and the tag text.
 * OfferDetails.getTriggerTags fetches lists of these through the session's trigger-tags DAO, keyed
 * by the parent's id. After that DAO attaches a session, delete, refresh and update act on the
 * stored row. An instance that was never attached throws DaoException on those calls.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table OFFER_DETAILS_TRIGGER_TAGS (greenDAO, generated form).
 */
public class OfferDetailsTriggerTags extends DBEntity {

    public Long id;
    /**
     * Holds the parent link. OfferDetails passes its own id to the trigger-tags DAO when it loads
     * its triggerTags list.
     */
    public Long offerDetailsId;
    /**
     * A second long link field, separate from offerDetailsId.
     */
    public Long offerDetailsTriggerTagsId;
    public String triggerTags;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OfferDetailsTriggerTagsDao myDao;


    public OfferDetailsTriggerTags() {
    }

    /**
     * All four values are set as given, and any of them may be null.
     */
    public OfferDetailsTriggerTags(Long id, Long offerDetailsId, Long offerDetailsTriggerTagsId, String triggerTags) {
        this.id = id;
        this.offerDetailsId = offerDetailsId;
        this.offerDetailsTriggerTagsId = offerDetailsTriggerTagsId;
        this.triggerTags = triggerTags;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both the session and myDao, so the active operations below throw.
        myDao = daoSession != null ? daoSession.getOfferDetailsTriggerTagsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOfferDetailsId() {
        return offerDetailsId;
    }

    public void setOfferDetailsId(Long offerDetailsId) {
        this.offerDetailsId = offerDetailsId;
    }

    public Long getOfferDetailsTriggerTagsId() {
        return offerDetailsTriggerTagsId;
    }

    public void setOfferDetailsTriggerTagsId(Long offerDetailsTriggerTagsId) {
        this.offerDetailsTriggerTagsId = offerDetailsTriggerTagsId;
    }

    public String getTriggerTags() {
        return triggerTags;
    }

    public void setTriggerTags(String triggerTags) {
        this.triggerTags = triggerTags;
    }

    /**
     * Throws DaoException when unattached. Otherwise it deletes the row with this id.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this object's fields from the stored row through the attached DAO.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes the current field values to the row with this id through the attached DAO.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
