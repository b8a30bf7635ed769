/*
 * Holds one shopping-cart options row (delivery remarks, two nullable reschedule flags and a
 * delivery-date key) as a greenDAO entity with lazily loaded links. The object is only a plain
 * value holder until its DAO attaches a DaoSession through __setDaoSession. After that,
 * getRequestDeliveryDate loads the linked DateRange by requestDeliveryDateId and getLineItems
 * fetches the child line-item rows whose shoppingCartOptionsId equals this id. Both results are
 * cached in fields here. delete, refresh and update pass the object back to the attached DAO and
 * throw DaoException while detached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SHOPPING_CART_OPTIONS (greenDAO, generated form).
 */
public class ShoppingCartOptions extends DBEntity {

    /**
     * Row key. It stays null until an insert copies the row id back in through setId, and the
     * DAO's hasKey reports a null id as no key.
     */
    public Long id;
    public String deliveryRemarks;
    public Boolean isHaRescheduleAllowed;
    public Boolean isTvRescheduleAllowed;
    /**
     * Foreign key into DateRange. Changing it directly makes the next getRequestDeliveryDate call
     * notice the key mismatch and reload.
     */
    public Long requestDeliveryDateId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ShoppingCartOptionsDao myDao;

    /**
     * Cached DateRange, valid only while requestDeliveryDate__resolvedKey equals
     * requestDeliveryDateId.
     */
    private DateRange requestDeliveryDate;
    transient private Long requestDeliveryDate__resolvedKey;
    /**
     * Cached child rows. null means not fetched yet, which is also what resetLineItems restores so
     * the next getLineItems queries again.
     */
    public List<ShoppingCartOptionsLineItemDateRange> lineItems;

    public ShoppingCartOptions() {
    }

    public ShoppingCartOptions(Long id, String deliveryRemarks, Boolean isHaRescheduleAllowed, Boolean isTvRescheduleAllowed, Long requestDeliveryDateId) {
        this.id = id;
        this.deliveryRemarks = deliveryRemarks;
        this.isHaRescheduleAllowed = isHaRescheduleAllowed;
        this.isTvRescheduleAllowed = isTvRescheduleAllowed;
        this.requestDeliveryDateId = requestDeliveryDateId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Session and DAO are set together: the session serves relation lookups and the DAO serves
        // delete, refresh and update. Passing null detaches both.
        myDao = daoSession != null ? daoSession.getShoppingCartOptionsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeliveryRemarks() {
        return deliveryRemarks;
    }

    public void setDeliveryRemarks(String deliveryRemarks) {
        this.deliveryRemarks = deliveryRemarks;
    }

    public Boolean getIsHaRescheduleAllowed() {
        return isHaRescheduleAllowed;
    }

    public void setIsHaRescheduleAllowed(Boolean isHaRescheduleAllowed) {
        this.isHaRescheduleAllowed = isHaRescheduleAllowed;
    }

    public Boolean getIsTvRescheduleAllowed() {
        return isTvRescheduleAllowed;
    }

    public void setIsTvRescheduleAllowed(Boolean isTvRescheduleAllowed) {
        this.isTvRescheduleAllowed = isTvRescheduleAllowed;
    }

    public Long getRequestDeliveryDateId() {
        return requestDeliveryDateId;
    }

    public void setRequestDeliveryDateId(Long requestDeliveryDateId) {
        this.requestDeliveryDateId = requestDeliveryDateId;
    }

    /** To-one relationship, resolved on first access. */
    public DateRange getRequestDeliveryDate() {
        Long __key = this.requestDeliveryDateId;
        // Reloads when nothing is cached for a key or the key changed, e.g. cached for 3 but id
        // now 4. With a null id the resolved key stays null, so every call takes this path again.
        if (requestDeliveryDate__resolvedKey == null || !requestDeliveryDate__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock. Only the object and its key are stored together
            // under it, so another thread never sees an object paired with a different key.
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
            // Takes the id from the given object and marks it resolved, so no reload happens. If
            // that DateRange has no id yet, both become null and the next get queries again,
            // replacing the object set here.
            requestDeliveryDateId = requestDeliveryDate == null ? null : requestDeliveryDate.getId();
            requestDeliveryDate__resolvedKey = requestDeliveryDateId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<ShoppingCartOptionsLineItemDateRange> getLineItems() {
        if (lineItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loads the rows whose shoppingCartOptionsId equals this id.
            List<ShoppingCartOptionsLineItemDateRange> lineItemsNew = daoSession.getShoppingCartOptionsLineItemDateRangeDao()._queryShoppingCartOptions_LineItems(id);
            synchronized (this) {
                // Checked again under the lock, so if two threads fetched at once the first stored
                // list wins and both callers get the same list.
                if (lineItems == null) {
                    lineItems = lineItemsNew;
                }
            }
        }
        return lineItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLineItems() {
        lineItems = null;
    }

    /**
     * Only replaces the cached list and writes nothing to the database. A later getLineItems
     * returns this list without querying.
     */
    public void setLineItems(List<ShoppingCartOptionsLineItemDateRange> lineItems) {
        this.lineItems = lineItems;
    }

    /**
     * delete, refresh and update all need an attached DAO. An object built with new and never
     * inserted or loaded through a session throws here.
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
