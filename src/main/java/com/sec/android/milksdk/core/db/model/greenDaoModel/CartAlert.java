/*
 * Holds one CART_ALERT row: a row key, several alert and cart identifiers, a display name, a
 * nullable Boolean flag, a line-item id, a modified-date string and a SKU id. alertDataId points
 * to an AlertData row. getAlertData loads that row lazily through the attached session and caches
 * it together with the key it was loaded for, and setAlertData sets the object and the id together
 * so the cache stays consistent. delete, refresh, update and a relation lookup that needs loading
 * all throw DaoException until __setDaoSession has supplied a session.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CART_ALERT (greenDAO, generated form).
 */
public class CartAlert extends DBEntity {

    public Long id;
    /**
     * Foreign key read by getAlertData; changing it with setAlertDataId makes the next
     * getAlertData reload, because it no longer equals alertData__resolvedKey.
     */
    public Long alertDataId;
    public String alertId;
    public Long cartAlertId;
    public Long cartUserAlertId;
    public String displayName;
    /**
     * Boxed so a row can hold NULL as well as true or false.
     */
    public Boolean isEmpty;
    public String lineItemId;
    public String modifiedDate;
    public String skuId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CartAlertDao myDao;

    /**
     * Cached related object; it is current only while alertData__resolvedKey equals alertDataId.
     */
    private AlertData alertData;
    /**
     * Key the cached alertData was loaded for; null means nothing is resolved yet, so getAlertData
     * loads.
     */
    transient private Long alertData__resolvedKey;

    public CartAlert() {
    }

    public CartAlert(Long id, Long alertDataId, String alertId, Long cartAlertId, Long cartUserAlertId, String displayName, Boolean isEmpty, String lineItemId, String modifiedDate, String skuId) {
        this.id = id;
        this.alertDataId = alertDataId;
        this.alertId = alertId;
        this.cartAlertId = cartAlertId;
        this.cartUserAlertId = cartUserAlertId;
        this.displayName = displayName;
        this.isEmpty = isEmpty;
        this.lineItemId = lineItemId;
        this.modifiedDate = modifiedDate;
        this.skuId = skuId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCartAlertDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAlertDataId() {
        return alertDataId;
    }

    public void setAlertDataId(Long alertDataId) {
        this.alertDataId = alertDataId;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public Long getCartAlertId() {
        return cartAlertId;
    }

    public void setCartAlertId(Long cartAlertId) {
        this.cartAlertId = cartAlertId;
    }

    public Long getCartUserAlertId() {
        return cartUserAlertId;
    }

    public void setCartUserAlertId(Long cartUserAlertId) {
        this.cartUserAlertId = cartUserAlertId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /** To-one relationship, resolved on first access. */
    public AlertData getAlertData() {
        Long __key = this.alertDataId;
        // Reloads when nothing has been resolved or when alertDataId has changed; e.g. with a
        // cache for key 3, after setAlertDataId(5) the keys differ and AlertData 5 is loaded. When
        // alertDataId is null the resolved key stays null, so every call goes to the DAO again.
        if (alertData__resolvedKey == null || !alertData__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the assignment of the object and its key is
            // synchronized, so the two are written as a pair.
            AlertData alertDataNew = daoSession.getAlertDataDao().load(__key);
            synchronized (this) {
                alertData = alertDataNew;
                alertData__resolvedKey = __key;
            }
        }
        return alertData;
    }

    public void setAlertData(AlertData alertData) {
        synchronized (this) {
            this.alertData = alertData;
            // A null object clears the id; otherwise the id comes from alertData.getId(). Marking
            // that id as resolved stops the next getAlertData from reloading over the object just
            // set.
            alertDataId = alertData == null ? null : alertData.getId();
            alertData__resolvedKey = alertDataId;
        }
    }

    /**
     * Returns the same boxed value as getIsEmpty, so it can be null, and unboxing it in a
     * condition would then throw.
     */
    public Boolean isEmpty() {
        return isEmpty;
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

    /**
     * CartAlertDao.bindValues writes only the scalar columns, including alertDataId, so the
     * related AlertData object is not saved by this call.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
