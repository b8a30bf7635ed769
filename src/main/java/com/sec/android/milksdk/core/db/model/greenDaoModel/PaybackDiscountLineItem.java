/*
 * Holds one row of PAYBACK_DISCOUNT_LINE_ITEM, pairing a line item string with the numeric key of
 * a payback discount. Its DAO builds instances from cursors through the three-argument constructor
 * and, on attach, hands over a session so that delete, refresh and update can forward to that DAO.
 * An instance created with new and never inserted or loaded has no DAO, and those three calls
 * throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PAYBACK_DISCOUNT_LINE_ITEM (greenDAO, generated form).
 */
public class PaybackDiscountLineItem extends DBEntity {

    public Long id;
    public String lineItemId;
    /**
     * This is the column PaybackDiscountLineItemDao filters on when a payback discount loads its
     * line items.
     */
    public Long paybackDiscountId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private PaybackDiscountLineItemDao myDao;


    public PaybackDiscountLineItem() {
    }

    /**
     * Argument order matches the column order id, LINE_ITEM_ID, PAYBACK_DISCOUNT_ID that
     * readEntity reads.
     */
    public PaybackDiscountLineItem(Long id, String lineItemId, Long paybackDiscountId) {
        this.id = id;
        this.lineItemId = lineItemId;
        this.paybackDiscountId = paybackDiscountId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao as well, which detaches the entity for the active methods
        // below.
        myDao = daoSession != null ? daoSession.getPaybackDiscountLineItemDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public Long getPaybackDiscountId() {
        return paybackDiscountId;
    }

    public void setPaybackDiscountId(Long paybackDiscountId) {
        this.paybackDiscountId = paybackDiscountId;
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
