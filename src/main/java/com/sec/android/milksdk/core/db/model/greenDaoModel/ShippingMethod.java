/*
 * Holds one shipping-method row and its link to a Currency row through shippingCostId, with the
 * linked Currency loaded on demand. getCost compares the foreign key with the key last resolved
 * and asks the session's CurrencyDao only when none has been resolved or the key changed, caching
 * the result. setCost sets the object, the key and the resolved key together, so a following
 * getCost with a non-null key returns it without loading. delete, refresh and update forward to
 * the DAO set by __setDaoSession and throw while detached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SHIPPING_METHOD (greenDAO, generated form).
 */
public class ShippingMethod extends DBEntity {

    public Long id;
    public String carrierCode;
    public String name;
    /**
     * Foreign key to a Currency row's id; changing it directly makes the next getCost reload.
     */
    public Long shippingCostId;
    public String shippingMethodDescription;
    public String shippingMethodId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ShippingMethodDao myDao;

    /**
     * Cached Currency for the key in cost__resolvedKey; not a column.
     */
    private Currency cost;
    /**
     * Key that cost was loaded for; null counts as unresolved, so a null shippingCostId is looked
     * up again on each getCost call.
     */
    transient private Long cost__resolvedKey;

    public ShippingMethod() {
    }

    public ShippingMethod(Long id, String carrierCode, String name, Long shippingCostId, String shippingMethodDescription, String shippingMethodId) {
        this.id = id;
        this.carrierCode = carrierCode;
        this.name = name;
        this.shippingCostId = shippingCostId;
        this.shippingMethodDescription = shippingMethodDescription;
        this.shippingMethodId = shippingMethodId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getShippingMethodDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getShippingCostId() {
        return shippingCostId;
    }

    public void setShippingCostId(Long shippingCostId) {
        this.shippingCostId = shippingCostId;
    }

    public String getShippingMethodDescription() {
        return shippingMethodDescription;
    }

    public void setShippingMethodDescription(String shippingMethodDescription) {
        this.shippingMethodDescription = shippingMethodDescription;
    }

    public String getShippingMethodId() {
        return shippingMethodId;
    }

    public void setShippingMethodId(String shippingMethodId) {
        this.shippingMethodId = shippingMethodId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getCost() {
        Long __key = this.shippingCostId;
        // Example: after loading for key 5, setting shippingCostId to 7 makes the keys differ and
        // triggers a fresh load for 7.
        if (cost__resolvedKey == null || !cost__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loads outside the lock, then stores the object and its key together under it.
            Currency costNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                cost = costNew;
                cost__resolvedKey = __key;
            }
        }
        return cost;
    }

    public void setCost(Currency cost) {
        synchronized (this) {
            this.cost = cost;
            // Setting null clears the foreign key too; the change reaches the database only after
            // update().
            shippingCostId = cost == null ? null : cost.getId();
            cost__resolvedKey = shippingCostId;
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
