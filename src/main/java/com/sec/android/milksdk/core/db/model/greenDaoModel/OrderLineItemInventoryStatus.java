/*
 * Holds one ORDER_LINE_ITEM_INVENTORY_STATUS row, plus a to-many list of ExpectedDeliveryDate
 * objects. The list is not loaded with the row. getExpectedDeliveryDates queries it through the
 * session's ExpectedDeliveryDateDao on first access, using this entity's id, and caches the result
 * until resetExpectedDeliveryDates clears it. The session set by __setDaoSession is therefore
 * needed for both the list and for delete, refresh and update.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_LINE_ITEM_INVENTORY_STATUS (greenDAO, generated form).
 */
public class OrderLineItemInventoryStatus extends DBEntity {

    public Long id;
    public String status;
    /**
     * Boolean wrapper, so it has three states: true, false and null.
     */
    public Boolean isCustomMessage;
    public String expectedDelivery;
    public String shipDate;
    public String customStockMessage;
    public Long expectedDeliveryDatesId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderLineItemInventoryStatusDao myDao;

    /**
     * Cache for the relation; null means "not loaded yet", not "no dates".
     */
    public List<ExpectedDeliveryDate> expectedDeliveryDates;

    public OrderLineItemInventoryStatus() {
    }

    /**
     * Sets six column values; the relation list stays null, so the first getter call runs the
     * query.
     */
    public OrderLineItemInventoryStatus(Long id, String status, Boolean isCustomMessage, String expectedDelivery, String shipDate, String customStockMessage) {
        this.id = id;
        this.status = status;
        this.isCustomMessage = isCustomMessage;
        this.expectedDelivery = expectedDelivery;
        this.shipDate = shipDate;
        this.customStockMessage = customStockMessage;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderLineItemInventoryStatusDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getIsCustomMessage() {
        return isCustomMessage;
    }

    public void setIsCustomMessage(Boolean isCustomMessage) {
        this.isCustomMessage = isCustomMessage;
    }

    public String getExpectedDelivery() {
        return expectedDelivery;
    }

    public void setExpectedDelivery(String expectedDelivery) {
        this.expectedDelivery = expectedDelivery;
    }

    public String getShipDate() {
        return shipDate;
    }

    public void setShipDate(String shipDate) {
        this.shipDate = shipDate;
    }

    public String getCustomStockMessage() {
        return customStockMessage;
    }

    public void setCustomStockMessage(String customStockMessage) {
        this.customStockMessage = customStockMessage;
    }

    public Long getExpectedDeliveryDatesId() {
        return expectedDeliveryDatesId;
    }

    public void setExpectedDeliveryDatesId(Long expectedDeliveryDatesId) {
        this.expectedDeliveryDatesId = expectedDeliveryDatesId;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<ExpectedDeliveryDate> getExpectedDeliveryDates() {
        // The cached list is returned without a query; only a null cache triggers a load.
        if (expectedDeliveryDates == null) {
            // Checked only when a load is needed, so an already cached list can still be read from
            // a detached entity.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Selects the ExpectedDeliveryDate rows that belong to this entity's id. The query
            // runs outside the lock, so two threads may both run it.
            List<ExpectedDeliveryDate> expectedDeliveryDatesNew = daoSession.getExpectedDeliveryDateDao()._queryOrderLineItemInventoryStatus_ExpectedDeliveryDates(id);
            synchronized (this) {
                // Rechecked under the lock so that, when two loads race, the first stored list
                // wins and both callers get the same list.
                if (expectedDeliveryDates == null) {
                    expectedDeliveryDates = expectedDeliveryDatesNew;
                }
            }
        }
        return expectedDeliveryDates;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetExpectedDeliveryDates() {
        // Synchronized like the store in the getter, so a reset cannot interleave with the
        // assignment there.
        expectedDeliveryDates = null;
    }

    public void setExpectedDeliveryDates(List<ExpectedDeliveryDate> expectedDeliveryDates) {
        // Replaces the cached list in memory only; nothing is written to the database.
        this.expectedDeliveryDates = expectedDeliveryDates;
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
