/*
 * Holds one UPGRADE_INFO_BASE row, together with three relations that are loaded lazily through
 * the attached DaoSession. Two to-one links, a Currency and a ShoppingCartOrderDetailsBase, are
 * loaded by their id fields. Each is cached together with the key it was loaded for, so changing
 * the id field makes the next get reload. The to-many list of UpgradeDeviceOptions is fetched once
 * through UpgradeDeviceOptionsDao, matching on this entity's id, and is cached until it is reset.
 * Every lazy getter and every persistence method throws DaoException until __setDaoSession has
 * been given a session.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table UPGRADE_INFO_BASE (greenDAO, generated form).
 */
public class UpgradeInfoBase extends DBEntity {

    public Long id;
    /**
     * This is the key getCreditAmount loads from. Changing it directly makes the next
     * getCreditAmount call load the Currency again.
     */
    public Long creditAmountId;
    /**
     * This is the key getOrderDetailsBase loads from. Changing it directly makes the next
     * getOrderDetailsBase call load the order details again.
     */
    public Long orderDetailsBaseId;
    public Long shoppingCartSubmissionPayloadId;
    public String status;
    public Long upgradeDeviceOptionsId;
    public String upgradeDueDate;
    public String upgradeExpiryDate;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private UpgradeInfoBaseDao myDao;

    /**
     * Holds the loaded Currency. It is valid only while creditAmount__resolvedKey equals
     * creditAmountId.
     */
    private Currency creditAmount;
    /**
     * Records the key creditAmount was loaded or set for. getCreditAmount compares it with
     * creditAmountId to decide whether to reload.
     */
    transient private Long creditAmount__resolvedKey;
    /**
     * Holds the loaded order details. It is valid only while orderDetailsBase__resolvedKey equals
     * orderDetailsBaseId.
     */
    private ShoppingCartOrderDetailsBase orderDetailsBase;
    transient private Long orderDetailsBase__resolvedKey;
    /**
     * A null value means the list has not been loaded yet, and getUpgradeDeviceOptions will query
     * for it.
     */
    public List<UpgradeDeviceOptions> upgradeDeviceOptions;

    /**
     * Leaves every field null and the entity detached, so relation getters and persistence methods
     * throw until a session is set.
     */
    public UpgradeInfoBase() {
    }

    public UpgradeInfoBase(Long id, Long creditAmountId, Long orderDetailsBaseId, Long shoppingCartSubmissionPayloadId, String status, Long upgradeDeviceOptionsId, String upgradeDueDate, String upgradeExpiryDate) {
        this.id = id;
        this.creditAmountId = creditAmountId;
        this.orderDetailsBaseId = orderDetailsBaseId;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
        this.status = status;
        this.upgradeDeviceOptionsId = upgradeDeviceOptionsId;
        this.upgradeDueDate = upgradeDueDate;
        this.upgradeExpiryDate = upgradeExpiryDate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also sets myDao to null, which detaches the entity from persistence calls.
        myDao = daoSession != null ? daoSession.getUpgradeInfoBaseDao() : null;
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

    public Long getOrderDetailsBaseId() {
        return orderDetailsBaseId;
    }

    public void setOrderDetailsBaseId(Long orderDetailsBaseId) {
        this.orderDetailsBaseId = orderDetailsBaseId;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getUpgradeDeviceOptionsId() {
        return upgradeDeviceOptionsId;
    }

    public void setUpgradeDeviceOptionsId(Long upgradeDeviceOptionsId) {
        this.upgradeDeviceOptionsId = upgradeDeviceOptionsId;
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
        // The id is read once at the start, so the key that gets loaded and the key that gets
        // recorded are the same value.
        Long __key = this.creditAmountId;
        // Reloads when nothing has been resolved yet or when the id has changed. For example,
        // after a load for id 7 and then creditAmountId set to 9, the check is 7 versus 9 and a
        // fresh load follows. A null id leaves the resolved key null, so the lookup runs again on
        // every call.
        if (creditAmount__resolvedKey == null || !creditAmount__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load happens outside the lock, so two threads may both load. Both then store a
            // result for the same key.
            Currency creditAmountNew = daoSession.getCurrencyDao().load(__key);
            // The object and its key are stored together under the lock, so no thread sees one
            // without the other.
            synchronized (this) {
                creditAmount = creditAmountNew;
                creditAmount__resolvedKey = __key;
            }
        }
        return creditAmount;
    }

    /**
     * Sets the object, its id and the resolved key together, so the next get returns this object
     * without a lookup. If the object's id is null, both the id and the resolved key become null,
     * and the next get goes back to the DAO.
     */
    public void setCreditAmount(Currency creditAmount) {
        synchronized (this) {
            this.creditAmount = creditAmount;
            creditAmountId = creditAmount == null ? null : creditAmount.getId();
            creditAmount__resolvedKey = creditAmountId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ShoppingCartOrderDetailsBase getOrderDetailsBase() {
        // The id is read once, so the same value is both loaded and recorded as the resolved key.
        Long __key = this.orderDetailsBaseId;
        // Uses the same reload rule as getCreditAmount: it reloads when nothing has been resolved
        // yet or when orderDetailsBaseId no longer matches the key last loaded.
        if (orderDetailsBase__resolvedKey == null || !orderDetailsBase__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShoppingCartOrderDetailsBase orderDetailsBaseNew = daoSession.getShoppingCartOrderDetailsBaseDao().load(__key);
            synchronized (this) {
                orderDetailsBase = orderDetailsBaseNew;
                orderDetailsBase__resolvedKey = __key;
            }
        }
        return orderDetailsBase;
    }

    /**
     * Keeps orderDetailsBaseId and the resolved key in step with the object that is passed in. A
     * null object clears both.
     */
    public void setOrderDetailsBase(ShoppingCartOrderDetailsBase orderDetailsBase) {
        synchronized (this) {
            this.orderDetailsBase = orderDetailsBase;
            orderDetailsBaseId = orderDetailsBase == null ? null : orderDetailsBase.getId();
            orderDetailsBase__resolvedKey = orderDetailsBaseId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<UpgradeDeviceOptions> getUpgradeDeviceOptions() {
        // The list is fetched only while it is null. A changed id or new rows in the database are
        // not seen until resetUpgradeDeviceOptions has been called.
        if (upgradeDeviceOptions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Looks up the UpgradeDeviceOptions rows whose UPGRADE_INFO_BASE_ID equals this
            // entity's id.
            List<UpgradeDeviceOptions> upgradeDeviceOptionsNew = daoSession.getUpgradeDeviceOptionsDao()._queryUpgradeInfoBase_UpgradeDeviceOptions(id);
            synchronized (this) {
                // The second check keeps a list that another thread stored during this query,
                // rather than overwriting it.
                if (upgradeDeviceOptions == null) {
                    upgradeDeviceOptions = upgradeDeviceOptionsNew;
                }
            }
        }
        return upgradeDeviceOptions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetUpgradeDeviceOptions() {
        // Setting the list to null makes the next getUpgradeDeviceOptions call run the query
        // again.
        upgradeDeviceOptions = null;
    }

    /**
     * Replaces only the in-memory list; nothing is written to the database. A null list makes the
     * next get run the query again.
     */
    public void setUpgradeDeviceOptions(List<UpgradeDeviceOptions> upgradeDeviceOptions) {
        this.upgradeDeviceOptions = upgradeDeviceOptions;
    }

    /**
     * Removes the row whose id matches this entity's id. Rows in UPGRADE_DEVICE_OPTIONS that point
     * to this id are not touched by this method.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads the columns of this row, overwriting unsaved field changes.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes the current column fields to the row with this entity's id.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
