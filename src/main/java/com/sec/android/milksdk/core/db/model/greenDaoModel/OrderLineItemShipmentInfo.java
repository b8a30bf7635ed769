/*
 * Holds one row of the ORDER_LINE_ITEM_SHIPMENT_INFO table and loads related records lazily
 * through the DaoSession that OrderLineItemShipmentInfoDao injects when it attaches an instance.
 * Until that happens, the relation getters and the delete, refresh and update methods throw
 * DaoException. The promise delivery date is a to-one link cached against the id it was loaded
 * for. Shipment is a to-many list of OrderTrackingInfo rows, cached until resetShipment clears it.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_LINE_ITEM_SHIPMENT_INFO (greenDAO, generated form).
 */
public class OrderLineItemShipmentInfo extends DBEntity {

    public Long id;
    public String key;
    public Long promiseDeliveryDateId;
    public Long shoppingCartSubmissionPayloadId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderLineItemShipmentInfoDao myDao;

    private PromiseDeliveryDate promiseDeliveryDate;
    /**
     * Id that promiseDeliveryDate was last loaded or set for. When it differs from
     * promiseDeliveryDateId, the cached object is stale.
     */
    transient private Long promiseDeliveryDate__resolvedKey;
    public List<OrderTrackingInfo> shipment;

    public OrderLineItemShipmentInfo() {
    }

    public OrderLineItemShipmentInfo(Long id, String key, Long promiseDeliveryDateId, Long shoppingCartSubmissionPayloadId) {
        this.id = id;
        this.key = key;
        this.promiseDeliveryDateId = promiseDeliveryDateId;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so the active-entity methods below throw instead of
        // acting.
        myDao = daoSession != null ? daoSession.getOrderLineItemShipmentInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getPromiseDeliveryDateId() {
        return promiseDeliveryDateId;
    }

    public void setPromiseDeliveryDateId(Long promiseDeliveryDateId) {
        this.promiseDeliveryDateId = promiseDeliveryDateId;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** To-one relationship, resolved on first access. */
    public PromiseDeliveryDate getPromiseDeliveryDate() {
        Long __key = this.promiseDeliveryDateId;
        // Reloads whenever the foreign key has changed since the last resolve. For example, with
        // resolvedKey 5, a call to setPromiseDeliveryDateId(7) makes the next get load id 7. When
        // the id is null the resolved key stays null, so every call takes this branch again.
        if (promiseDeliveryDate__resolvedKey == null || !promiseDeliveryDate__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock. Only the swap of object and key below is
            // synchronized, so the two fields always change together.
            PromiseDeliveryDate promiseDeliveryDateNew = daoSession.getPromiseDeliveryDateDao().load(__key);
            synchronized (this) {
                promiseDeliveryDate = promiseDeliveryDateNew;
                promiseDeliveryDate__resolvedKey = __key;
            }
        }
        return promiseDeliveryDate;
    }

    public void setPromiseDeliveryDate(PromiseDeliveryDate promiseDeliveryDate) {
        synchronized (this) {
            this.promiseDeliveryDate = promiseDeliveryDate;
            // Keeps the foreign key and the resolved key in step with the object, so the next get
            // returns this instance without running a query.
            promiseDeliveryDateId = promiseDeliveryDate == null ? null : promiseDeliveryDate.getId();
            promiseDeliveryDate__resolvedKey = promiseDeliveryDateId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<OrderTrackingInfo> getShipment() {
        if (shipment == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Fetches the OrderTrackingInfo rows whose parent column equals this entity's id. The
            // id is set once the entity has been inserted or read.
            List<OrderTrackingInfo> shipmentNew = daoSession.getOrderTrackingInfoDao()._queryOrderLineItemShipmentInfo_Shipment(id);
            synchronized (this) {
                // Checks again under the lock: if another thread filled the list in the meantime,
                // that list is kept and this one is dropped.
                if (shipment == null) {
                    shipment = shipmentNew;
                }
            }
        }
        return shipment;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetShipment() {
        // The next getShipment call runs the query again and replaces any list set earlier.
        shipment = null;
    }

    public void setShipment(List<OrderTrackingInfo> shipment) {
        this.shipment = shipment;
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
