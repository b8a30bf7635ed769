/*
 * Holds one row of the CART_INVENTORY_STATUS table as public boxed fields, so every column can be
 * null, plus a lazily loaded list of ExpectedDeliveryDate rows. CartInventoryStatusDao builds
 * instances from cursors, and when it attaches one it calls __setDaoSession so the entity can
 * reach the session and its own DAO. Until that happens the entity is detached: the relation
 * getter and delete, refresh and update all throw DaoException. The cached list is state shared by
 * getExpectedDeliveryDates, resetExpectedDeliveryDates and setExpectedDeliveryDates.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CART_INVENTORY_STATUS (greenDAO, generated form).
 */
public class CartInventoryStatus extends DBEntity {

    /**
     * Primary key, stored in column _id. It is null until the row is inserted, when
     * CartInventoryStatusDao.updateKeyAfterInsert writes the new row id back here.
     */
    public Long id;
    public String customStockMessage;
    public String expectedDelivery;
    /**
     * Plain stored column. getExpectedDeliveryDates does not read it; that method queries by id
     * instead.
     */
    public Long expectedDeliveryDatesId;
    public String expectedInStockDate;
    /**
     * The five Boolean flags are stored as INTEGER 1 or 0 by the DAO, and a null flag stays NULL
     * in its column.
     */
    public Boolean isAllowsBackOrders;
    public Boolean isAvailableQuantityEstimated;
    public Boolean isCustomMessage;
    public Boolean isRequestedQuantityAvailable;
    public Boolean isStatusEstimated;
    public String releaseDate;
    public String shipDate;
    public String status;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CartInventoryStatusDao myDao;

    /**
     * Cache for the to-many relation. Null means not loaded yet, so the next
     * getExpectedDeliveryDates call queries the database.
     */
    public List<ExpectedDeliveryDate> expectedDeliveryDates;

    public CartInventoryStatus() {
    }

    /**
     * Parameter order matches the column order CartInventoryStatusDao.readEntity reads from the
     * cursor; reordering either one breaks the mapping.
     */
    public CartInventoryStatus(Long id, String customStockMessage, String expectedDelivery, Long expectedDeliveryDatesId, String expectedInStockDate, Boolean isAllowsBackOrders, Boolean isAvailableQuantityEstimated, Boolean isCustomMessage, Boolean isRequestedQuantityAvailable, Boolean isStatusEstimated, String releaseDate, String shipDate, String status) {
        this.id = id;
        this.customStockMessage = customStockMessage;
        this.expectedDelivery = expectedDelivery;
        this.expectedDeliveryDatesId = expectedDeliveryDatesId;
        this.expectedInStockDate = expectedInStockDate;
        this.isAllowsBackOrders = isAllowsBackOrders;
        this.isAvailableQuantityEstimated = isAvailableQuantityEstimated;
        this.isCustomMessage = isCustomMessage;
        this.isRequestedQuantityAvailable = isRequestedQuantityAvailable;
        this.isStatusEstimated = isStatusEstimated;
        this.releaseDate = releaseDate;
        this.shipDate = shipDate;
        this.status = status;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which leaves the entity detached, so delete, refresh
        // and update throw.
        myDao = daoSession != null ? daoSession.getCartInventoryStatusDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustomStockMessage() {
        return customStockMessage;
    }

    public void setCustomStockMessage(String customStockMessage) {
        this.customStockMessage = customStockMessage;
    }

    public String getExpectedDelivery() {
        return expectedDelivery;
    }

    public void setExpectedDelivery(String expectedDelivery) {
        this.expectedDelivery = expectedDelivery;
    }

    public Long getExpectedDeliveryDatesId() {
        return expectedDeliveryDatesId;
    }

    public void setExpectedDeliveryDatesId(Long expectedDeliveryDatesId) {
        this.expectedDeliveryDatesId = expectedDeliveryDatesId;
    }

    public String getExpectedInStockDate() {
        return expectedInStockDate;
    }

    public void setExpectedInStockDate(String expectedInStockDate) {
        this.expectedInStockDate = expectedInStockDate;
    }

    public Boolean getIsAllowsBackOrders() {
        return isAllowsBackOrders;
    }

    public void setIsAllowsBackOrders(Boolean isAllowsBackOrders) {
        this.isAllowsBackOrders = isAllowsBackOrders;
    }

    public Boolean getIsAvailableQuantityEstimated() {
        return isAvailableQuantityEstimated;
    }

    public void setIsAvailableQuantityEstimated(Boolean isAvailableQuantityEstimated) {
        this.isAvailableQuantityEstimated = isAvailableQuantityEstimated;
    }

    public Boolean getIsCustomMessage() {
        return isCustomMessage;
    }

    public void setIsCustomMessage(Boolean isCustomMessage) {
        this.isCustomMessage = isCustomMessage;
    }

    public Boolean getIsRequestedQuantityAvailable() {
        return isRequestedQuantityAvailable;
    }

    public void setIsRequestedQuantityAvailable(Boolean isRequestedQuantityAvailable) {
        this.isRequestedQuantityAvailable = isRequestedQuantityAvailable;
    }

    public Boolean getIsStatusEstimated() {
        return isStatusEstimated;
    }

    public void setIsStatusEstimated(Boolean isStatusEstimated) {
        this.isStatusEstimated = isStatusEstimated;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getShipDate() {
        return shipDate;
    }

    public void setShipDate(String shipDate) {
        this.shipDate = shipDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<ExpectedDeliveryDate> getExpectedDeliveryDates() {
        // Fast path without locking: once loaded, the same list is returned until
        // resetExpectedDeliveryDates or setExpectedDeliveryDates changes the field.
        if (expectedDeliveryDates == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock with this entity's id as the parent key, so two
            // threads may both query. Only the first result to reach the locked block is kept.
            List<ExpectedDeliveryDate> expectedDeliveryDatesNew = daoSession.getExpectedDeliveryDateDao()._queryCartInventoryStatus_ExpectedDeliveryDates(id);
            synchronized (this) {
                // Re-checks under the lock so that a list stored by another thread in the meantime
                // is not overwritten.
                if (expectedDeliveryDates == null) {
                    expectedDeliveryDates = expectedDeliveryDatesNew;
                }
            }
        }
        // Callers get the cached list object itself, so the same instance is returned on every
        // call until a reset.
        return expectedDeliveryDates;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetExpectedDeliveryDates() {
        // Synchronized like the locked block in the getter, so a reset cannot interleave with a
        // store.
        expectedDeliveryDates = null;
    }

    public void setExpectedDeliveryDates(List<ExpectedDeliveryDate> expectedDeliveryDates) {
        // Replaces only the cached list in memory. Nothing is written to the database here, and no
        // lock is taken.
        this.expectedDeliveryDates = expectedDeliveryDates;
    }

    public void delete() {
        // myDao is set only through __setDaoSession, so an entity built with a constructor and
        // never attached fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this row's columns from the database into this same object through the DAO.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes every current field back to the row matching id, using the DAO's bindValues.
        myDao.update(this);
    }

}
