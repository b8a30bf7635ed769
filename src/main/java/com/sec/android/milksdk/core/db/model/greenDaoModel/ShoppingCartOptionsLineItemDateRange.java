/*
 * Represents one line-item delivery-date row that points three ways: to a DateRange through
 * requestDeliveryDateId, and to a parent through either shoppingCartOptionsId or bundleInfoId.
 * Only the DateRange link resolves to an object here. It is loaded lazily through the DaoSession
 * that the DAO attaches and is cached against the key it was loaded for. The parent keys are plain
 * values that the DAO's two list queries filter on.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SHOPPING_CART_OPTIONS_LINE_ITEM_DATE_RANGE (greenDAO, generated form).
 */
public class ShoppingCartOptionsLineItemDateRange extends DBEntity {

    public Long id;
    /**
     * Parent key matched by _queryBundleInfo_LineItems.
     */
    public Long bundleInfoId;
    public String carrierName;
    public String lineItemId;
    public Long requestDeliveryDateId;
    /**
     * Parent key matched by _queryShoppingCartOptions_LineItems, i.e. the column
     * ShoppingCartOptions.getLineItems reads its children by.
     */
    public Long shoppingCartOptionsId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ShoppingCartOptionsLineItemDateRangeDao myDao;

    /**
     * Cached DateRange, valid only while requestDeliveryDate__resolvedKey equals
     * requestDeliveryDateId.
     */
    private DateRange requestDeliveryDate;
    transient private Long requestDeliveryDate__resolvedKey;

    public ShoppingCartOptionsLineItemDateRange() {
    }

    public ShoppingCartOptionsLineItemDateRange(Long id, Long bundleInfoId, String carrierName, String lineItemId, Long requestDeliveryDateId, Long shoppingCartOptionsId) {
        this.id = id;
        this.bundleInfoId = bundleInfoId;
        this.carrierName = carrierName;
        this.lineItemId = lineItemId;
        this.requestDeliveryDateId = requestDeliveryDateId;
        this.shoppingCartOptionsId = shoppingCartOptionsId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears the DAO, so delete, refresh and update then throw.
        myDao = daoSession != null ? daoSession.getShoppingCartOptionsLineItemDateRangeDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBundleInfoId() {
        return bundleInfoId;
    }

    public void setBundleInfoId(Long bundleInfoId) {
        this.bundleInfoId = bundleInfoId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public Long getRequestDeliveryDateId() {
        return requestDeliveryDateId;
    }

    public void setRequestDeliveryDateId(Long requestDeliveryDateId) {
        this.requestDeliveryDateId = requestDeliveryDateId;
    }

    public Long getShoppingCartOptionsId() {
        return shoppingCartOptionsId;
    }

    public void setShoppingCartOptionsId(Long shoppingCartOptionsId) {
        this.shoppingCartOptionsId = shoppingCartOptionsId;
    }

    /** To-one relationship, resolved on first access. */
    public DateRange getRequestDeliveryDate() {
        Long __key = this.requestDeliveryDateId;
        // Reloads when nothing is cached or the key moved since the last load. A null id leaves
        // the resolved key null, so each call loads again.
        if (requestDeliveryDate__resolvedKey == null || !requestDeliveryDate__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, and only the object and key are stored together
            // under it.
            DateRange requestDeliveryDateNew = daoSession.getDateRangeDao().load(__key);
            synchronized (this) {
                requestDeliveryDate = requestDeliveryDateNew;
                requestDeliveryDate__resolvedKey = __key;
            }
        }
        return requestDeliveryDate;
    }

    public void setRequestDeliveryDate(DateRange requestDeliveryDate) {
        synchronized (this) {
            this.requestDeliveryDate = requestDeliveryDate;
            // Keeps the key column in step with the object and marks it resolved. A DateRange
            // without an id sets both to null, so the next get reloads.
            requestDeliveryDateId = requestDeliveryDate == null ? null : requestDeliveryDate.getId();
            requestDeliveryDate__resolvedKey = requestDeliveryDateId;
        }
    }

    /**
     * Each of the three operations needs an attached DAO and throws DaoException otherwise.
     */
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
