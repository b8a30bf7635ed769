/*
 * Holds one PURCHASE_ORDER row, made of order text fields and a shoppingCartSubmissionPayloadId
 * link, plus two relations that are loaded lazily. getShoppingCartSubmissionPayload loads the
 * linked payload through the session and caches it under the key it was loaded for.
 * getCarrierinfoList asks LineItemCarrierInfoDao for the carrier rows of this order's id and
 * caches the list until resetCarrierinfoList. Both lazy loads, and delete, refresh and update,
 * need the session that PurchaseOrderDao attaches; without it they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PURCHASE_ORDER (greenDAO, generated form).
 */
public class PurchaseOrder extends DBEntity {

    public Long id;
    public String createdDate;
    public String extRefId;
    public String modifiedDate;
    public String openCredit;
    public String orderId;
    /**
     * Foreign key column for the to-one payload; changing it makes the next
     * getShoppingCartSubmissionPayload reload.
     */
    public Long shoppingCartSubmissionPayloadId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private PurchaseOrderDao myDao;

    /**
     * Cached payload, valid only while the resolved key below equals
     * shoppingCartSubmissionPayloadId.
     */
    private ShoppingCartSubmissionPayload shoppingCartSubmissionPayload;
    /**
     * The key the cached payload was loaded for; null means nothing resolved yet.
     */
    transient private Long shoppingCartSubmissionPayload__resolvedKey;
    /**
     * Not a table column; PurchaseOrderDao never writes it, and null means it has not been loaded
     * yet.
     */
    public List<LineItemCarrierInfo> carrierinfoList;

    public PurchaseOrder() {
    }

    public PurchaseOrder(Long id, String createdDate, String extRefId, String modifiedDate, String openCredit, String orderId, Long shoppingCartSubmissionPayloadId) {
        this.id = id;
        this.createdDate = createdDate;
        this.extRefId = extRefId;
        this.modifiedDate = modifiedDate;
        this.openCredit = openCredit;
        this.orderId = orderId;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPurchaseOrderDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getExtRefId() {
        return extRefId;
    }

    public void setExtRefId(String extRefId) {
        this.extRefId = extRefId;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getOpenCredit() {
        return openCredit;
    }

    public void setOpenCredit(String openCredit) {
        this.openCredit = openCredit;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** To-one relationship, resolved on first access. */
    public ShoppingCartSubmissionPayload getShoppingCartSubmissionPayload() {
        Long __key = this.shoppingCartSubmissionPayloadId;
        // Reloads when nothing was resolved or the foreign key changed. Example: after loading for
        // key 5, setting the id to 6 makes the next call load key 6. A null key leaves the
        // resolved key null, so every call goes back to the DAO.
        if (shoppingCartSubmissionPayload__resolvedKey == null || !shoppingCartSubmissionPayload__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShoppingCartSubmissionPayload shoppingCartSubmissionPayloadNew = daoSession.getShoppingCartSubmissionPayloadDao().load(__key);
            // The load runs outside the lock; the lock only makes the cached object and its key
            // change together.
            synchronized (this) {
                shoppingCartSubmissionPayload = shoppingCartSubmissionPayloadNew;
                shoppingCartSubmissionPayload__resolvedKey = __key;
            }
        }
        return shoppingCartSubmissionPayload;
    }

    public void setShoppingCartSubmissionPayload(ShoppingCartSubmissionPayload shoppingCartSubmissionPayload) {
        synchronized (this) {
            this.shoppingCartSubmissionPayload = shoppingCartSubmissionPayload;
            // The foreign key follows the object's id, so a payload whose id is still null also
            // sets shoppingCartSubmissionPayloadId to null.
            shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayload == null ? null : shoppingCartSubmissionPayload.getId();
            // Marking the key as resolved stops the next getter call from replacing the object
            // just set.
            shoppingCartSubmissionPayload__resolvedKey = shoppingCartSubmissionPayloadId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<LineItemCarrierInfo> getCarrierinfoList() {
        if (carrierinfoList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries by this order's id, so the order must have been inserted or loaded; the
            // result is not refreshed later on its own.
            List<LineItemCarrierInfo> carrierinfoListNew = daoSession.getLineItemCarrierInfoDao()._queryPurchaseOrder_CarrierinfoList(id);
            synchronized (this) {
                // Checked again under the lock, so if two threads load at once, the first list
                // stored wins and both return it.
                if (carrierinfoList == null) {
                    carrierinfoList = carrierinfoListNew;
                }
            }
        }
        return carrierinfoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCarrierinfoList() {
        // Only drops the cached list; the database is untouched and the next getCarrierinfoList
        // queries again.
        carrierinfoList = null;
    }

    public void setCarrierinfoList(List<LineItemCarrierInfo> carrierinfoList) {
        // Replaces the cached list without writing anything to the database.
        this.carrierinfoList = carrierinfoList;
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
