/*
 * Represents one cancellation detail row: a cancellation date, a status and a rejection reason
 * kept as strings, an Integer quantity, and four Long ids that point at other rows. Every column
 * is nullable, and a null field is stored as SQL NULL by the DAO's bindValues. The four ids are
 * the columns that the DAO's _query methods match on to build other entities' detail lists. The
 * entity stays detached until OrderLineItemCancellationDetailDao passes it a session in
 * attachEntity. After that, delete, refresh and update delegate to the DAO; before it, they throw
 * DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_LINE_ITEM_CANCELLATION_DETAIL (greenDAO, generated form).
 */
public class OrderLineItemCancellationDetail extends DBEntity {

    public Long id;
    /**
     * Kept as TEXT exactly as given; nothing here parses or checks the date format.
     */
    public String cancellationDate;
    public Long discountId;
    public Long filterToDetailsId;
    /**
     * This is the foreign key that OrderLineItemCancellationInfo.getDetails matches on, so
     * changing it and updating the row moves this detail to another info's list the next time that
     * list is queried fresh.
     */
    public Long orderLineItemCancellationInfoId;
    /**
     * Boxed so that an absent quantity round-trips as NULL; the DAO stores it with bindLong and
     * reads it back with getInt.
     */
    public Integer quantity;
    public String rejectionReason;
    public String status;
    public Long totalChargeId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderLineItemCancellationDetailDao myDao;


    public OrderLineItemCancellationDetail() {
    }

    /**
     * Argument order mirrors columns 0 to 8, which readEntity relies on when it builds instances
     * positionally from a cursor.
     */
    public OrderLineItemCancellationDetail(Long id, String cancellationDate, Long discountId, Long filterToDetailsId, Long orderLineItemCancellationInfoId, Integer quantity, String rejectionReason, String status, Long totalChargeId) {
        this.id = id;
        this.cancellationDate = cancellationDate;
        this.discountId = discountId;
        this.filterToDetailsId = filterToDetailsId;
        this.orderLineItemCancellationInfoId = orderLineItemCancellationInfoId;
        this.quantity = quantity;
        this.rejectionReason = rejectionReason;
        this.status = status;
        this.totalChargeId = totalChargeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing a null session also nulls myDao, which detaches the entity again.
        myDao = daoSession != null ? daoSession.getOrderLineItemCancellationDetailDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public Long getDiscountId() {
        return discountId;
    }

    public void setDiscountId(Long discountId) {
        this.discountId = discountId;
    }

    public Long getFilterToDetailsId() {
        return filterToDetailsId;
    }

    public void setFilterToDetailsId(Long filterToDetailsId) {
        this.filterToDetailsId = filterToDetailsId;
    }

    public Long getOrderLineItemCancellationInfoId() {
        return orderLineItemCancellationInfoId;
    }

    public void setOrderLineItemCancellationInfoId(Long orderLineItemCancellationInfoId) {
        this.orderLineItemCancellationInfoId = orderLineItemCancellationInfoId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getTotalChargeId() {
        return totalChargeId;
    }

    public void setTotalChargeId(Long totalChargeId) {
        this.totalChargeId = totalChargeId;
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

    /**
     * Writes all current field values to the row whose id matches this entity's id, and throws if
     * the entity is detached.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
