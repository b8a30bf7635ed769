/*
 * Holds one row of the EXPECTED_DELIVERY_DATE table: a key, three Boolean flags, a date and
 * shipping method name as text, and two foreign ids. ExpectedDeliveryDateDao reads and writes
 * these fields, and it selects rows by either foreign id to build the expectedDeliveryDates lists
 * of CartInventoryStatus and OrderLineItemInventoryStatus. When the DAO attaches the object,
 * __setDaoSession looks up the DAO that delete, refresh and update call. Every field is boxed, so
 * a NULL column arrives as null.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table EXPECTED_DELIVERY_DATE (greenDAO, generated form).
 */
public class ExpectedDeliveryDate extends DBEntity {

    /**
     * Null until inserted. The DAO then sets it to the SQLite row id.
     */
    public Long id;
    /**
     * Stored as INTEGER 1 or 0 and read back as true for any nonzero value. Null is stored as
     * NULL.
     */
    public Boolean canRollback;
    /**
     * The DAO's relation query matches this column, so this row is listed among a
     * CartInventoryStatus's expectedDeliveryDates when the ids are equal.
     */
    public Long cartInventoryStatusId;
    /**
     * Kept as text exactly as given, with no parsing or format check here.
     */
    public String date;
    public Boolean isEmpty;
    /**
     * Matched by the OrderLineItemInventoryStatus relation query in the same way that
     * cartInventoryStatusId is matched for carts.
     */
    public Long orderLineItemInventoryStatusId;
    public Boolean selected;
    public String shippingMethodName;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ExpectedDeliveryDateDao myDao;


    public ExpectedDeliveryDate() {
    }

    public ExpectedDeliveryDate(Long id, Boolean canRollback, Long cartInventoryStatusId, String date, Boolean isEmpty, Long orderLineItemInventoryStatusId, Boolean selected, String shippingMethodName) {
        this.id = id;
        this.canRollback = canRollback;
        this.cartInventoryStatusId = cartInventoryStatusId;
        this.date = date;
        this.isEmpty = isEmpty;
        this.orderLineItemInventoryStatusId = orderLineItemInventoryStatusId;
        this.selected = selected;
        this.shippingMethodName = shippingMethodName;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null leaves myDao null, so delete, refresh and update throw DaoException.
        myDao = daoSession != null ? daoSession.getExpectedDeliveryDateDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getCanRollback() {
        return canRollback;
    }

    public void setCanRollback(Boolean canRollback) {
        this.canRollback = canRollback;
    }

    public Long getCartInventoryStatusId() {
        return cartInventoryStatusId;
    }

    public void setCartInventoryStatusId(Long cartInventoryStatusId) {
        this.cartInventoryStatusId = cartInventoryStatusId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public Long getOrderLineItemInventoryStatusId() {
        return orderLineItemInventoryStatusId;
    }

    public void setOrderLineItemInventoryStatusId(Long orderLineItemInventoryStatusId) {
        this.orderLineItemInventoryStatusId = orderLineItemInventoryStatusId;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getShippingMethodName() {
        return shippingMethodName;
    }

    public void setShippingMethodName(String shippingMethodName) {
        this.shippingMethodName = shippingMethodName;
    }

    /**
     * Returns the same field as getIsEmpty, so it can return null. Unboxing the result into a
     * boolean then throws NullPointerException.
     */
    public Boolean isEmpty() {
        return isEmpty;
    }

    public void delete() {
        // The three active methods check myDao first, because only attachment by the DAO sets it.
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
