/*
 * Holds one SHOPPING_CART_UPGRADE_INFO row and lazily resolves two to-one links from it:
 * creditAmountId to a Currency row and orderDetailsId to a ShoppingCartOrderDetails row. Each link
 * pairs the stored id with a cached object and a transient resolved key. A getter loads through
 * the session only when the resolved key is null or differs from the current id, and a setter
 * updates the object, id and resolved key together. Those loads, and the delete, refresh and
 * update calls, need a session from __setDaoSession, otherwise they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SHOPPING_CART_UPGRADE_INFO (greenDAO, generated form).
 */
public class ShoppingCartUpgradeInfo extends DBEntity {

    public Long id;
    public Long creditAmountId;
    public Long orderDetailsId;
    public String upgradeDueDate;
    public String upgradeExpiryDate;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ShoppingCartUpgradeInfoDao myDao;

    /**
     * Cache for the Currency link; valid only while creditAmount__resolvedKey equals
     * creditAmountId.
     */
    private Currency creditAmount;
    /**
     * Id the cached creditAmount was loaded for; null means not yet resolved, which forces a load
     * on the next get.
     */
    transient private Long creditAmount__resolvedKey;
    private ShoppingCartOrderDetails orderDetails;
    transient private Long orderDetails__resolvedKey;

    public ShoppingCartUpgradeInfo() {
    }

    public ShoppingCartUpgradeInfo(Long id, Long creditAmountId, Long orderDetailsId, String upgradeDueDate, String upgradeExpiryDate) {
        this.id = id;
        this.creditAmountId = creditAmountId;
        this.orderDetailsId = orderDetailsId;
        this.upgradeDueDate = upgradeDueDate;
        this.upgradeExpiryDate = upgradeExpiryDate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getShoppingCartUpgradeInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCreditAmountId() {
        return creditAmountId;
    }

    public void setCreditAmountId(Long creditAmountId) {
        this.creditAmountId = creditAmountId;
    }

    public Long getOrderDetailsId() {
        return orderDetailsId;
    }

    public void setOrderDetailsId(Long orderDetailsId) {
        this.orderDetailsId = orderDetailsId;
    }

    public String getUpgradeDueDate() {
        return upgradeDueDate;
    }

    public void setUpgradeDueDate(String upgradeDueDate) {
        this.upgradeDueDate = upgradeDueDate;
    }

    public String getUpgradeExpiryDate() {
        return upgradeExpiryDate;
    }

    public void setUpgradeExpiryDate(String upgradeExpiryDate) {
        this.upgradeExpiryDate = upgradeExpiryDate;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getCreditAmount() {
        // The id is read once so that the comparison, the load and the stored resolved key all use
        // the same value.
        Long __key = this.creditAmountId;
        // Example: after setCreditAmountId(7) with a cache resolved for 5, 5 differs from 7, so
        // the Currency is loaded again. A null id leaves the resolved key null, so each call goes
        // back to the session.
        if (creditAmount__resolvedKey == null || !creditAmount__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the paired assignments below are synchronized,
            // so the cache and the resolved key change together.
            Currency creditAmountNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                creditAmount = creditAmountNew;
                creditAmount__resolvedKey = __key;
            }
        }
        return creditAmount;
    }

    public void setCreditAmount(Currency creditAmount) {
        synchronized (this) {
            this.creditAmount = creditAmount;
            // A null Currency clears the stored id as well.
            creditAmountId = creditAmount == null ? null : creditAmount.getId();
            // Marking the link resolved means a later getCreditAmount returns this object without
            // a load, even when the entity has no session.
            creditAmount__resolvedKey = creditAmountId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ShoppingCartOrderDetails getOrderDetails() {
        Long __key = this.orderDetailsId;
        // Same reload rule as the credit amount link, keyed on orderDetailsId.
        if (orderDetails__resolvedKey == null || !orderDetails__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShoppingCartOrderDetails orderDetailsNew = daoSession.getShoppingCartOrderDetailsDao().load(__key);
            synchronized (this) {
                orderDetails = orderDetailsNew;
                orderDetails__resolvedKey = __key;
            }
        }
        return orderDetails;
    }

    public void setOrderDetails(ShoppingCartOrderDetails orderDetails) {
        synchronized (this) {
            this.orderDetails = orderDetails;
            orderDetailsId = orderDetails == null ? null : orderDetails.getId();
            // Resolving with the given object avoids a reload; passing null also sets the id to
            // null.
            orderDetails__resolvedKey = orderDetailsId;
        }
    }

    public void delete() {
        // Fails on an entity that was never attached or was given a null session.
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
