/*
 * Holds one row of the ORDER_ATTACHMENT table as public fields with getters and setters. The DAO
 * attaches the entity through __setDaoSession, which stores the session and gets
 * OrderAttachmentDao from it. After that, delete, refresh and update pass the entity to that DAO.
 * Each of these three methods throws DaoException if the entity was never attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_ATTACHMENT (greenDAO, generated form).
 */
public class OrderAttachment extends DBEntity {

    public Long id;
    public Long parentId;
    public String attachmentId;
    public String attachmentType;
    /**
     * Not a constructor parameter, so it is null after either constructor and changes only through
     * its setter or by assigning the field.
     */
    public Long rmaInfoShippingId;
    public Long orderTradeInLabelId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderAttachmentDao myDao;


    public OrderAttachment() {
    }

    /**
     * Sets only four of the six stored fields. rmaInfoShippingId and orderTradeInLabelId stay null
     * until they are set separately.
     */
    public OrderAttachment(Long id, Long parentId, String attachmentId, String attachmentType) {
        this.id = id;
        this.parentId = parentId;
        this.attachmentId = attachmentId;
        this.attachmentType = attachmentType;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which returns the entity to the unattached state.
        myDao = daoSession != null ? daoSession.getOrderAttachmentDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public Long getRmaInfoShippingId() {
        return rmaInfoShippingId;
    }

    public void setRmaInfoShippingId(Long rmaInfoShippingId) {
        this.rmaInfoShippingId = rmaInfoShippingId;
    }

    public Long getOrderTradeInLabelId() {
        return orderTradeInLabelId;
    }

    public void setOrderTradeInLabelId(Long orderTradeInLabelId) {
        this.orderTradeInLabelId = orderTradeInLabelId;
    }

    public void delete() {
        // myDao is non-null only after __setDaoSession has been called with a session, so an
        // unattached instance fails here instead of with a NullPointerException.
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
