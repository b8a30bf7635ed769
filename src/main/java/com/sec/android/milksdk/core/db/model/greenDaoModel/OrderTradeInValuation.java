/*
 * Holds one row of the ORDER_TRADE_IN_VALUATION table as public fields with getters and setters,
 * plus two lazily loaded to-one links: the chargeback amount through chargebackAmountId and the
 * state through stateId. Its DAO fills the row fields from a cursor and then calls
 * __setDaoSession. That call stores the session used to load linked rows and the DAO used by
 * delete, refresh and update. Each link caches the loaded object together with the key it was
 * loaded for, and reloads when the id field no longer matches that key. Until a session is set,
 * the link getters that must load and the three write-back methods throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_TRADE_IN_VALUATION (greenDAO, generated form).
 */
public class OrderTradeInValuation extends DBEntity {

    public Long id;
    /**
     * Foreign key read by getChargebackAmount; assigning it directly, without setChargebackAmount,
     * makes the next getter call reload because it no longer equals the resolved key.
     */
    public Long chargebackAmountId;
    public String orderTradeInReceivedDate;
    public String orderTradeInTradeInCompletedDate;
    public String relatedOrderId;
    public Long stateId;
    public String status;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderTradeInValuationDao myDao;

    private OrderTradeInChargebackAmount chargebackAmount;
    /**
     * Key that the cached chargebackAmount was loaded for; null means nothing is cached yet, so
     * the getter must go to the session.
     */
    transient private Long chargebackAmount__resolvedKey;
    private OrderTradeInState state;
    transient private Long state__resolvedKey;

    public OrderTradeInValuation() {
    }

    public OrderTradeInValuation(Long id, Long chargebackAmountId, String orderTradeInReceivedDate, String orderTradeInTradeInCompletedDate, String relatedOrderId, Long stateId, String status) {
        this.id = id;
        this.chargebackAmountId = chargebackAmountId;
        this.orderTradeInReceivedDate = orderTradeInReceivedDate;
        this.orderTradeInTradeInCompletedDate = orderTradeInTradeInCompletedDate;
        this.relatedOrderId = relatedOrderId;
        this.stateId = stateId;
        this.status = status;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, refresh and update throw until a
        // session is set again.
        myDao = daoSession != null ? daoSession.getOrderTradeInValuationDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getChargebackAmountId() {
        return chargebackAmountId;
    }

    public void setChargebackAmountId(Long chargebackAmountId) {
        this.chargebackAmountId = chargebackAmountId;
    }

    public String getOrderTradeInReceivedDate() {
        return orderTradeInReceivedDate;
    }

    public void setOrderTradeInReceivedDate(String orderTradeInReceivedDate) {
        this.orderTradeInReceivedDate = orderTradeInReceivedDate;
    }

    public String getOrderTradeInTradeInCompletedDate() {
        return orderTradeInTradeInCompletedDate;
    }

    public void setOrderTradeInTradeInCompletedDate(String orderTradeInTradeInCompletedDate) {
        this.orderTradeInTradeInCompletedDate = orderTradeInTradeInCompletedDate;
    }

    public String getRelatedOrderId() {
        return relatedOrderId;
    }

    public void setRelatedOrderId(String relatedOrderId) {
        this.relatedOrderId = relatedOrderId;
    }

    public Long getStateId() {
        return stateId;
    }

    public void setStateId(Long stateId) {
        this.stateId = stateId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** To-one relationship, resolved on first access. */
    public OrderTradeInChargebackAmount getChargebackAmount() {
        Long __key = this.chargebackAmountId;
        // Reloads when nothing has been resolved or the id has changed since, e.g. resolved key 5
        // with chargebackAmountId now 7 loads row 7. A null chargebackAmountId leaves the resolved
        // key null, so every call takes this branch and needs a session.
        if (chargebackAmount__resolvedKey == null || !chargebackAmount__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderTradeInChargebackAmount chargebackAmountNew = daoSession.getOrderTradeInChargebackAmountDao().load(__key);
            // The load runs outside the lock; the cached object and its key are then written
            // together under the entity's lock, the same lock the setter takes.
            synchronized (this) {
                chargebackAmount = chargebackAmountNew;
                chargebackAmount__resolvedKey = __key;
            }
        }
        return chargebackAmount;
    }

    public void setChargebackAmount(OrderTradeInChargebackAmount chargebackAmount) {
        synchronized (this) {
            this.chargebackAmount = chargebackAmount;
            // The given object's id becomes both the foreign key and the resolved key, so the next
            // getter returns this object without a load; an object whose id is null leaves the
            // resolved key null, so the next getter loads again.
            chargebackAmountId = chargebackAmount == null ? null : chargebackAmount.getId();
            chargebackAmount__resolvedKey = chargebackAmountId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public OrderTradeInState getState() {
        Long __key = this.stateId;
        // Same rule as the chargeback link: reload when unresolved or when stateId differs from
        // the key last loaded.
        if (state__resolvedKey == null || !state__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderTradeInState stateNew = daoSession.getOrderTradeInStateDao().load(__key);
            synchronized (this) {
                state = stateNew;
                state__resolvedKey = __key;
            }
        }
        return state;
    }

    public void setState(OrderTradeInState state) {
        synchronized (this) {
            this.state = state;
            stateId = state == null ? null : state.getId();
            state__resolvedKey = stateId;
        }
    }

    public void delete() {
        // myDao is non-null only after __setDaoSession ran with a session, which the DAO's
        // attachEntity does for entities it loads or stores.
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
