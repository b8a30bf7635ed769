/*
 * Maps one row of ORDER_TRADE_IN_LABEL, holding shipping-label fields, and lazily loads two lists
 * of child rows that point back to it by this label's id. OrderTradeInLabelDao attaches it through
 * __setDaoSession. Each list is queried once, cached, and re-queried only after its reset method
 * sets it back to null.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_TRADE_IN_LABEL (greenDAO, generated form).
 */
public class OrderTradeInLabel extends DBEntity {

    public Long id;
    public String labelGeneratedDate;
    /**
     * Plain column value. The to-many getters here query by id and do not read this field.
     */
    public Long orderTradeInLabelToOrderTrackingInfoId;
    public String shipByDate;
    public String shipmentId;
    public String status;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderTradeInLabelDao myDao;

    /**
     * Null means "not loaded". A non-null list, even an empty one, is returned as is without a
     * query.
     */
    public List<TradeInAttachment> attachments;
    public List<OrderTradeInLabelToOrderTrackingInfo> orderTradeInLabelToOrderTrackingInfo;

    public OrderTradeInLabel() {
    }

    /**
     * Leaves both lists null, so the first access to each one queries.
     */
    public OrderTradeInLabel(Long id, String labelGeneratedDate, Long orderTradeInLabelToOrderTrackingInfoId, String shipByDate, String shipmentId, String status) {
        this.id = id;
        this.labelGeneratedDate = labelGeneratedDate;
        this.orderTradeInLabelToOrderTrackingInfoId = orderTradeInLabelToOrderTrackingInfoId;
        this.shipByDate = shipByDate;
        this.shipmentId = shipmentId;
        this.status = status;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderTradeInLabelDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabelGeneratedDate() {
        return labelGeneratedDate;
    }

    public void setLabelGeneratedDate(String labelGeneratedDate) {
        this.labelGeneratedDate = labelGeneratedDate;
    }

    public Long getOrderTradeInLabelToOrderTrackingInfoId() {
        return orderTradeInLabelToOrderTrackingInfoId;
    }

    public void setOrderTradeInLabelToOrderTrackingInfoId(Long orderTradeInLabelToOrderTrackingInfoId) {
        this.orderTradeInLabelToOrderTrackingInfoId = orderTradeInLabelToOrderTrackingInfoId;
    }

    public String getShipByDate() {
        return shipByDate;
    }

    public void setShipByDate(String shipByDate) {
        this.shipByDate = shipByDate;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<TradeInAttachment> getAttachments() {
        // Needs an attached session, because the query uses this label's id. An unsaved label with
        // a null id is passed through to the query as null.
        if (attachments == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Runs outside the lock. The lock below only decides which result gets kept.
            List<TradeInAttachment> attachmentsNew = daoSession.getTradeInAttachmentDao()._queryOrderTradeInLabel_Attachments(id);
            synchronized (this) {
                // Double check: if another thread stored its list first, that list is kept and
                // this result is thrown away, so all callers see the same list object.
                if (attachments == null) {
                    attachments = attachmentsNew;
                }
            }
        }
        return attachments;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAttachments() {
        // Synchronized on the same lock the getter uses, so a reset cannot interleave with the
        // getter's store.
        attachments = null;
    }

    public void setAttachments(List<TradeInAttachment> attachments) {
        // Replaces the cached list without writing to the database. Passing null has the same
        // effect as a reset.
        this.attachments = attachments;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<OrderTradeInLabelToOrderTrackingInfo> getOrderTradeInLabelToOrderTrackingInfo() {
        // Same lazy pattern, filled by OrderTradeInLabelToOrderTrackingInfoDao's query on its
        // ORDER_TRADE_IN_LABEL_ID column.
        if (orderTradeInLabelToOrderTrackingInfo == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<OrderTradeInLabelToOrderTrackingInfo> orderTradeInLabelToOrderTrackingInfoNew = daoSession.getOrderTradeInLabelToOrderTrackingInfoDao()._queryOrderTradeInLabel_OrderTradeInLabelToOrderTrackingInfo(id);
            synchronized (this) {
                if (orderTradeInLabelToOrderTrackingInfo == null) {
                    orderTradeInLabelToOrderTrackingInfo = orderTradeInLabelToOrderTrackingInfoNew;
                }
            }
        }
        return orderTradeInLabelToOrderTrackingInfo;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrderTradeInLabelToOrderTrackingInfo() {
        orderTradeInLabelToOrderTrackingInfo = null;
    }

    public void setOrderTradeInLabelToOrderTrackingInfo(List<OrderTradeInLabelToOrderTrackingInfo> orderTradeInLabelToOrderTrackingInfo) {
        this.orderTradeInLabelToOrderTrackingInfo = orderTradeInLabelToOrderTrackingInfo;
    }

    public void delete() {
        // Throws unless a DAO attached this entity through __setDaoSession.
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
