/*
 * Holds one LINE_ITEM_CARRIER_INFO row: a key string, five carrier strings, and three Long ids
 * that point at a Currency row for the monthly price, a purchase order and a shopping-cart
 * submission payload. Only the monthly price is resolved as an object. getMonthlyPrice loads it
 * lazily through the attached DaoSession and caches it against the id it was loaded for, and
 * setMonthlyPrice keeps the object, the id and that cache key in step. delete, refresh and update,
 * like a cache miss in getMonthlyPrice, need a session attached through __setDaoSession first.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table LINE_ITEM_CARRIER_INFO (greenDAO, generated form).
 */
public class LineItemCarrierInfo extends DBEntity {

    public Long id;
    public String key;
    public String lineItemCarrierInfoActivationStatus;
    public String lineItemCarrierInfoCarrierDataPlan;
    public String lineItemCarrierInfoCarrierLineItemReferenceId;
    public String lineItemCarrierInfoCarrierReferenceId;
    public String lineItemCarrierInfoDeviceCarrier;
    /**
     * This id is what gets persisted; monthlyPrice is only an in-memory copy of the Currency row
     * it names.
     */
    public Long monthlyPriceId;
    /**
     * LineItemCarrierInfoDao selects all rows with a given value in this column to build a
     * purchase order's carrier-info list.
     */
    public Long purchaseOrderId;
    /**
     * LineItemCarrierInfoDao selects all rows with a given value in this column to list the
     * carrier infos of one shopping-cart submission payload.
     */
    public Long shoppingCartSubmissionPayloadId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private LineItemCarrierInfoDao myDao;

    private Currency monthlyPrice;
    /**
     * Records the id that monthlyPrice was loaded or set for. getMonthlyPrice compares it with
     * monthlyPriceId to tell whether the cached object is still current.
     */
    transient private Long monthlyPrice__resolvedKey;

    public LineItemCarrierInfo() {
    }

    public LineItemCarrierInfo(Long id, String key, String lineItemCarrierInfoActivationStatus, String lineItemCarrierInfoCarrierDataPlan, String lineItemCarrierInfoCarrierLineItemReferenceId, String lineItemCarrierInfoCarrierReferenceId, String lineItemCarrierInfoDeviceCarrier, Long monthlyPriceId, Long purchaseOrderId, Long shoppingCartSubmissionPayloadId) {
        this.id = id;
        this.key = key;
        this.lineItemCarrierInfoActivationStatus = lineItemCarrierInfoActivationStatus;
        this.lineItemCarrierInfoCarrierDataPlan = lineItemCarrierInfoCarrierDataPlan;
        this.lineItemCarrierInfoCarrierLineItemReferenceId = lineItemCarrierInfoCarrierLineItemReferenceId;
        this.lineItemCarrierInfoCarrierReferenceId = lineItemCarrierInfoCarrierReferenceId;
        this.lineItemCarrierInfoDeviceCarrier = lineItemCarrierInfoDeviceCarrier;
        this.monthlyPriceId = monthlyPriceId;
        this.purchaseOrderId = purchaseOrderId;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLineItemCarrierInfoDao() : null;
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

    public String getLineItemCarrierInfoActivationStatus() {
        return lineItemCarrierInfoActivationStatus;
    }

    public void setLineItemCarrierInfoActivationStatus(String lineItemCarrierInfoActivationStatus) {
        this.lineItemCarrierInfoActivationStatus = lineItemCarrierInfoActivationStatus;
    }

    public String getLineItemCarrierInfoCarrierDataPlan() {
        return lineItemCarrierInfoCarrierDataPlan;
    }

    public void setLineItemCarrierInfoCarrierDataPlan(String lineItemCarrierInfoCarrierDataPlan) {
        this.lineItemCarrierInfoCarrierDataPlan = lineItemCarrierInfoCarrierDataPlan;
    }

    public String getLineItemCarrierInfoCarrierLineItemReferenceId() {
        return lineItemCarrierInfoCarrierLineItemReferenceId;
    }

    public void setLineItemCarrierInfoCarrierLineItemReferenceId(String lineItemCarrierInfoCarrierLineItemReferenceId) {
        this.lineItemCarrierInfoCarrierLineItemReferenceId = lineItemCarrierInfoCarrierLineItemReferenceId;
    }

    public String getLineItemCarrierInfoCarrierReferenceId() {
        return lineItemCarrierInfoCarrierReferenceId;
    }

    public void setLineItemCarrierInfoCarrierReferenceId(String lineItemCarrierInfoCarrierReferenceId) {
        this.lineItemCarrierInfoCarrierReferenceId = lineItemCarrierInfoCarrierReferenceId;
    }

    public String getLineItemCarrierInfoDeviceCarrier() {
        return lineItemCarrierInfoDeviceCarrier;
    }

    public void setLineItemCarrierInfoDeviceCarrier(String lineItemCarrierInfoDeviceCarrier) {
        this.lineItemCarrierInfoDeviceCarrier = lineItemCarrierInfoDeviceCarrier;
    }

    public Long getMonthlyPriceId() {
        return monthlyPriceId;
    }

    public void setMonthlyPriceId(Long monthlyPriceId) {
        this.monthlyPriceId = monthlyPriceId;
    }

    public Long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getMonthlyPrice() {
        // Reads the id once, so the load and the recorded key use the same value even if
        // monthlyPriceId changes in the meantime.
        Long __key = this.monthlyPriceId;
        // Example: after a load for id 5 the resolved key is 5. Calling setMonthlyPriceId(7) makes
        // the keys differ, so the next call loads id 7. While the id is null the resolved key also
        // stays null, so every call goes back to the DAO.
        if (monthlyPrice__resolvedKey == null || !monthlyPrice__resolvedKey.equals(__key)) {
            // A detached entity can still return a cached price; this throws only when a load is
            // actually needed.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency monthlyPriceNew = daoSession.getCurrencyDao().load(__key);
            // The load runs outside the lock. The lock only makes the object and its key change
            // together, so another thread never sees one without the other.
            synchronized (this) {
                monthlyPrice = monthlyPriceNew;
                monthlyPrice__resolvedKey = __key;
            }
        }
        return monthlyPrice;
    }

    public void setMonthlyPrice(Currency monthlyPrice) {
        synchronized (this) {
            this.monthlyPrice = monthlyPrice;
            // Taking the id from the given Currency keeps the persisted column in step with the
            // object. A Currency whose id is still null leaves both values null, so the next get
            // goes back to the DAO.
            monthlyPriceId = monthlyPrice == null ? null : monthlyPrice.getId();
            monthlyPrice__resolvedKey = monthlyPriceId;
        }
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
