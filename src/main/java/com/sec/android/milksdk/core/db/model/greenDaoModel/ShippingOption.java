/*
 * Holds one row of the SHIPPING_OPTION table as public fields with matching accessors, plus a
 * cached link to a Currency row chosen by costId. ShippingOptionDao builds instances from cursor
 * rows and hands them the session through __setDaoSession. That call stores both the session and
 * this entity's own DAO. delete, refresh and update need that DAO and throw DaoException without
 * it. getCost needs the session only when its cached Currency no longer matches costId; that match
 * is tracked by comparing costId with the key the cache was filled for.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SHIPPING_OPTION (greenDAO, generated form).
 */
public class ShippingOption extends DBEntity {

    /**
     * Primary key, mapped to the _id column; it is null until the row is inserted, and the DAO
     * then writes the new row id here.
     */
    public Long id;
    public String carrierCode;
    /**
     * Key of the Currency returned by getCost. Changing it through setCostId makes the cached cost
     * stale, so the next getCost loads it again.
     */
    public Long costId;
    public String description;
    public String name;
    public String shippingId;
    /**
     * The three fields below hold keys of parent rows. shoppingCart2Id and
     * shoppingCartSubmissionPayloadId are the columns ShippingOptionDao filters on to list one
     * parent's options.
     */
    public Long shippingOptionShoppingCartId;
    public Long shoppingCart2Id;
    public Long shoppingCartSubmissionPayloadId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ShippingOptionDao myDao;

    /**
     * Cached Currency for costId; it is valid only while cost__resolvedKey equals costId.
     */
    private Currency cost;
    /**
     * The costId value that cost was loaded or set for. Null means nothing has been resolved yet;
     * being transient, it is left out of Java serialization.
     */
    transient private Long cost__resolvedKey;

    public ShippingOption() {
    }

    public ShippingOption(Long id, String carrierCode, Long costId, String description, String name, String shippingId, Long shippingOptionShoppingCartId, Long shoppingCart2Id, Long shoppingCartSubmissionPayloadId) {
        this.id = id;
        this.carrierCode = carrierCode;
        this.costId = costId;
        this.description = description;
        this.name = name;
        this.shippingId = shippingId;
        this.shippingOptionShoppingCartId = shippingOptionShoppingCartId;
        this.shoppingCart2Id = shoppingCart2Id;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao too, so delete, refresh and update throw until a session is
        // set again.
        myDao = daoSession != null ? daoSession.getShippingOptionDao() : null;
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

    public Long getCostId() {
        return costId;
    }

    public void setCostId(Long costId) {
        this.costId = costId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShippingId() {
        return shippingId;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }

    public Long getShippingOptionShoppingCartId() {
        return shippingOptionShoppingCartId;
    }

    public void setShippingOptionShoppingCartId(Long shippingOptionShoppingCartId) {
        this.shippingOptionShoppingCartId = shippingOptionShoppingCartId;
    }

    public Long getShoppingCart2Id() {
        return shoppingCart2Id;
    }

    public void setShoppingCart2Id(Long shoppingCart2Id) {
        this.shoppingCart2Id = shoppingCart2Id;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getCost() {
        // A load happens only when the cached key differs from costId. For example, after setCost
        // with a Currency of id 5, both values are 5 and no query runs; a later setCostId(7) makes
        // the next call load row 7. While costId stays null the cached key stays null too, so
        // every call takes the load branch.
        Long __key = this.costId;
        if (cost__resolvedKey == null || !cost__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; the value and its key are then assigned together
            // under the instance lock, the same lock setCost uses.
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
            // Keeps costId and the cache key in step with the given object, so getCost returns it
            // without a query. A null cost clears costId as well.
            costId = cost == null ? null : cost.getId();
            cost__resolvedKey = costId;
        }
    }

    /**
     * delete, refresh and update all delegate to the DAO stored by __setDaoSession, so each needs
     * an attached entity.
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
