/*
 * Links a subscription id to one subscription order id, using a text key, as a greenDAO entity
 * with public fields plus getters and setters. After a session attaches it through
 * __setDaoSession, delete, refresh and update go through the order-ids DAO. An unattached instance
 * throws DaoException from each of them.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SUBSCRIPTION_ORDER_IDS (greenDAO, generated form).
 */
public class SubscriptionOrderIds {

    public String id;
    /**
     * Holds the subscription's id as plain text. Nothing here ties it to a Subscription object or
     * checks that such a row exists.
     */
    public String subscriptionId;
    public String subscriptionOrderId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private SubscriptionOrderIdsDao myDao;


    public SubscriptionOrderIds() {
    }

    public SubscriptionOrderIds(String id, String subscriptionId, String subscriptionOrderId) {
        this.id = id;
        this.subscriptionId = subscriptionId;
        this.subscriptionOrderId = subscriptionOrderId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, so the three active operations below then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getSubscriptionOrderIdsDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getSubscriptionOrderId() {
        return subscriptionOrderId;
    }

    public void setSubscriptionOrderId(String subscriptionOrderId) {
        this.subscriptionOrderId = subscriptionOrderId;
    }

    public void delete() {
        // Fails fast for instances that were never attached. The same check guards refresh and
        // update.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads all three fields from the stored row, replacing any values changed in memory.
     */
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
