/*
 * Holds one attachment row: an attachment id and type as text, plus three numeric ids
 * (orderTradeInLabelId, parentId, rmaInfoShippingId) that the code only stores and returns, with
 * no lazy loading. Once __setDaoSession receives a session, delete, refresh and update forward to
 * the session's TradeInAttachmentDao. Before that, or after a null session, they throw
 * DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table TRADE_IN_ATTACHMENT (greenDAO, generated form).
 */
public class TradeInAttachment extends DBEntity {

    public Long id;
    public String attachmentId;
    public String attachmentType;
    public Long orderTradeInLabelId;
    public Long parentId;
    public Long rmaInfoShippingId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private TradeInAttachmentDao myDao;


    public TradeInAttachment() {
    }

    /**
     * Sets all six column fields at once; every argument may be null.
     */
    public TradeInAttachment(Long id, String attachmentId, String attachmentType, Long orderTradeInLabelId, Long parentId, Long rmaInfoShippingId) {
        this.id = id;
        this.attachmentId = attachmentId;
        this.attachmentType = attachmentType;
        this.orderTradeInLabelId = orderTradeInLabelId;
        this.parentId = parentId;
        this.rmaInfoShippingId = rmaInfoShippingId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Looks up and keeps this table's DAO so the active methods need no session lookup. A null
        // session detaches the object.
        myDao = daoSession != null ? daoSession.getTradeInAttachmentDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getOrderTradeInLabelId() {
        return orderTradeInLabelId;
    }

    public void setOrderTradeInLabelId(Long orderTradeInLabelId) {
        this.orderTradeInLabelId = orderTradeInLabelId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getRmaInfoShippingId() {
        return rmaInfoShippingId;
    }

    public void setRmaInfoShippingId(Long rmaInfoShippingId) {
        this.rmaInfoShippingId = rmaInfoShippingId;
    }

    public void delete() {
        // Fails fast when no DAO is attached, for example on an object made with new before any
        // session is set.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        // Reloads this row's columns into the object by its id, replacing any field changes that
        // were not saved.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void update() {
        // Writes every field back to the row with this id, so call it after the setters above.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
