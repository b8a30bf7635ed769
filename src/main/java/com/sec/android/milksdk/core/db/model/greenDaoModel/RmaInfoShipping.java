/*
 * Holds one RMA_INFO_SHIPPING row: five values and an id, plus a to-many list of OrderAttachment
 * that is loaded on demand. A DAO attaches the entity through __setDaoSession. getAttachments then
 * asks OrderAttachmentDao for the rows keyed by this entity's id and caches them until
 * resetAttachments clears the cache. delete, refresh and update forward to RmaInfoShippingDao.
 * Each of these calls throws DaoException while no session is set.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table RMA_INFO_SHIPPING (greenDAO, generated form).
 */
public class RmaInfoShipping extends DBEntity {

    public Long id;
    public Long rmaInfoShippingRmaInfoId;
    public String rmaInfoShippingShipmentId;
    public String rmaInfoShippingTrackingId;
    public String rmaInfoShippingShippingMethod;
    /**
     * A plain String; nothing here parses it as a date.
     */
    public String rmaInfoShippingLabelGeneratedDate;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private RmaInfoShippingDao myDao;

    /**
     * Cached attachment list; null means not loaded yet, and the next getAttachments will query.
     */
    public List<OrderAttachment> attachments;

    public RmaInfoShipping() {
    }

    public RmaInfoShipping(Long id, Long rmaInfoShippingRmaInfoId, String rmaInfoShippingShipmentId, String rmaInfoShippingTrackingId, String rmaInfoShippingShippingMethod, String rmaInfoShippingLabelGeneratedDate) {
        this.id = id;
        this.rmaInfoShippingRmaInfoId = rmaInfoShippingRmaInfoId;
        this.rmaInfoShippingShipmentId = rmaInfoShippingShipmentId;
        this.rmaInfoShippingTrackingId = rmaInfoShippingTrackingId;
        this.rmaInfoShippingShippingMethod = rmaInfoShippingShippingMethod;
        this.rmaInfoShippingLabelGeneratedDate = rmaInfoShippingLabelGeneratedDate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Clearing the session with null also clears myDao, so later active-record calls throw.
        myDao = daoSession != null ? daoSession.getRmaInfoShippingDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRmaInfoShippingRmaInfoId() {
        return rmaInfoShippingRmaInfoId;
    }

    public void setRmaInfoShippingRmaInfoId(Long rmaInfoShippingRmaInfoId) {
        this.rmaInfoShippingRmaInfoId = rmaInfoShippingRmaInfoId;
    }

    public String getRmaInfoShippingShipmentId() {
        return rmaInfoShippingShipmentId;
    }

    public void setRmaInfoShippingShipmentId(String rmaInfoShippingShipmentId) {
        this.rmaInfoShippingShipmentId = rmaInfoShippingShipmentId;
    }

    public String getRmaInfoShippingTrackingId() {
        return rmaInfoShippingTrackingId;
    }

    public void setRmaInfoShippingTrackingId(String rmaInfoShippingTrackingId) {
        this.rmaInfoShippingTrackingId = rmaInfoShippingTrackingId;
    }

    public String getRmaInfoShippingShippingMethod() {
        return rmaInfoShippingShippingMethod;
    }

    public void setRmaInfoShippingShippingMethod(String rmaInfoShippingShippingMethod) {
        this.rmaInfoShippingShippingMethod = rmaInfoShippingShippingMethod;
    }

    public String getRmaInfoShippingLabelGeneratedDate() {
        return rmaInfoShippingLabelGeneratedDate;
    }

    public void setRmaInfoShippingLabelGeneratedDate(String rmaInfoShippingLabelGeneratedDate) {
        this.rmaInfoShippingLabelGeneratedDate = rmaInfoShippingLabelGeneratedDate;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<OrderAttachment> getAttachments() {
        // Queries only while the cache is empty, so repeated calls return the same list object.
        if (attachments == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The lookup key is this entity's own id, so an entity that has not been inserted
            // passes a null id.
            List<OrderAttachment> attachmentsNew = daoSession.getOrderAttachmentDao()._queryRmaInfoShipping_Attachments(id);
            synchronized (this) {
                // Checks again under the lock: if another thread stored a list in the meantime,
                // that list is kept and returned, and this thread's result is dropped.
                if (attachments == null) {
                    attachments = attachmentsNew;
                }
            }
        }
        return attachments;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAttachments() {
        // Next getAttachments runs a fresh query.
        attachments = null;
    }

    public void setAttachments(List<OrderAttachment> attachments) {
        // Replaces only the cached list; nothing is written to the database here, and passing null
        // makes the next getAttachments query again.
        this.attachments = attachments;
    }

    /**
     * Deletes by key through RmaInfoShippingDao; this needs an attached session.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this object's fields from its stored row; this needs an attached session.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes the current field values to the row with the same id; this needs an attached session.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
