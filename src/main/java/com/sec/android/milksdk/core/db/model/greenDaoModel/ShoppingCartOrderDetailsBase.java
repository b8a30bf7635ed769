/*
 * Holds one row of the SHOPPING_CART_ORDER_DETAILS_BASE table as a plain object with twelve
 * nullable columns, read and written through public fields or matching getters and setters. Its
 * DAO builds it from a cursor through the twelve-argument constructor and, when attaching it,
 * hands it a session through __setDaoSession. That session supplies the DAO reference that delete,
 * refresh and update depend on. Those three calls work only after a non-null session has been set;
 * on a freshly constructed object they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SHOPPING_CART_ORDER_DETAILS_BASE (greenDAO, generated form).
 */
public class ShoppingCartOrderDetailsBase extends DBEntity {

    /**
     * Primary key mapped to the _id column; null until the row is inserted, when the DAO writes
     * the SQLite row id back here.
     */
    public Long id;
    public String billingRecordId;
    public Long cartLineItemLineItemId;
    /**
     * Boxed so an absent quantity stays null instead of becoming 0; the DAO skips binding a null,
     * so the column is stored as NULL.
     */
    public Integer cartLineItemQuantity;
    public String cartLineItemSkuId;
    public String lineItemId;
    public String orderId;
    public String poId;
    /**
     * Dates are kept as text exactly as stored; nothing here parses or checks their format.
     */
    public String shippedDate;
    public String skuId;
    public String submissionDate;
    public String upgradedToOrderId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ShoppingCartOrderDetailsBaseDao myDao;


    /**
     * Leaves every field null and the entity detached, so delete, refresh and update throw until a
     * session is set.
     */
    public ShoppingCartOrderDetailsBase() {
    }

    /**
     * Parameter order matches column ordinals 0 to 11, which the DAO's readEntity relies on when
     * it passes cursor values straight in.
     */
    public ShoppingCartOrderDetailsBase(Long id, String billingRecordId, Long cartLineItemLineItemId, Integer cartLineItemQuantity, String cartLineItemSkuId, String lineItemId, String orderId, String poId, String shippedDate, String skuId, String submissionDate, String upgradedToOrderId) {
        this.id = id;
        this.billingRecordId = billingRecordId;
        this.cartLineItemLineItemId = cartLineItemLineItemId;
        this.cartLineItemQuantity = cartLineItemQuantity;
        this.cartLineItemSkuId = cartLineItemSkuId;
        this.lineItemId = lineItemId;
        this.orderId = orderId;
        this.poId = poId;
        this.shippedDate = shippedDate;
        this.skuId = skuId;
        this.submissionDate = submissionDate;
        this.upgradedToOrderId = upgradedToOrderId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao as well, detaching the entity so later delete, refresh or
        // update calls throw.
        myDao = daoSession != null ? daoSession.getShoppingCartOrderDetailsBaseDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillingRecordId() {
        return billingRecordId;
    }

    public void setBillingRecordId(String billingRecordId) {
        this.billingRecordId = billingRecordId;
    }

    public Long getCartLineItemLineItemId() {
        return cartLineItemLineItemId;
    }

    public void setCartLineItemLineItemId(Long cartLineItemLineItemId) {
        this.cartLineItemLineItemId = cartLineItemLineItemId;
    }

    public Integer getCartLineItemQuantity() {
        return cartLineItemQuantity;
    }

    public void setCartLineItemQuantity(Integer cartLineItemQuantity) {
        this.cartLineItemQuantity = cartLineItemQuantity;
    }

    public String getCartLineItemSkuId() {
        return cartLineItemSkuId;
    }

    public void setCartLineItemSkuId(String cartLineItemSkuId) {
        this.cartLineItemSkuId = cartLineItemSkuId;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public String getShippedDate() {
        return shippedDate;
    }

    public void setShippedDate(String shippedDate) {
        this.shippedDate = shippedDate;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public String getUpgradedToOrderId() {
        return upgradedToOrderId;
    }

    public void setUpgradedToOrderId(String upgradedToOrderId) {
        this.upgradedToOrderId = upgradedToOrderId;
    }

    public void delete() {
        // Fails with a DaoException naming the cause, rather than a NullPointerException on myDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites every field with the stored row's values, discarding unsaved changes made
        // through the setters.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes all current field values to the row keyed by id.
        myDao.update(this);
    }

}
