/*
 * Maps one row of the ORDER_TRADE_IN_INFO table to an object and lazily resolves five linked
 * records from their foreign-key columns. A DAO first attaches the object by calling
 * __setDaoSession; until then the relation getters and the delete, refresh and update calls throw
 * DaoException. Each getter compares the current foreign-key field with the key it last resolved
 * and queries only when they differ. Each relation setter writes the object, its key field and the
 * resolved key together under the object's own lock.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_TRADE_IN_INFO (greenDAO, generated form).
 */
public class OrderTradeInInfo extends DBEntity {

    /**
     * Primary key. It is null until the row has been inserted or loaded.
     */
    public Long id;
    public boolean orderTradeInIsRtcEnabled;
    /**
     * Foreign keys, each read by one to-one getter below: label, failure, valuation, charge and
     * returnToCustomer. shoppingCartSubmissionPayloadId has only a plain getter and setter in this
     * class.
     */
    public Long orderTradeInLabelId;
    public Long orderTradeInFailureId;
    public Long orderTradeInValuationId;
    public Long shoppingCartSubmissionPayloadId;
    public Long orderTradeInChargeId;
    public Long tradeInReturnToCustomerId;
    public String key;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderTradeInInfoDao myDao;

    /**
     * Each cached related object is paired with the key it was loaded for. A null resolved key
     * means nothing has been resolved yet, so the next get queries.
     */
    private OrderTradeInCharge charge;
    transient private Long charge__resolvedKey;
    private OrderTradeInFailure failure;
    transient private Long failure__resolvedKey;
    private OrderTradeInLabel label;
    transient private Long label__resolvedKey;
    private OrderTrackingInfo returnToCustomer;
    transient private Long returnToCustomer__resolvedKey;
    private OrderTradeInValuation valuation;
    transient private Long valuation__resolvedKey;

    public OrderTradeInInfo() {
    }

    /**
     * Takes only column values. Related objects stay unresolved, and the entity stays detached
     * until __setDaoSession runs.
     */
    public OrderTradeInInfo(Long id, boolean orderTradeInIsRtcEnabled, Long orderTradeInLabelId, Long orderTradeInFailureId, Long orderTradeInValuationId, Long shoppingCartSubmissionPayloadId, Long orderTradeInChargeId, Long tradeInReturnToCustomerId, String key) {
        this.id = id;
        this.orderTradeInIsRtcEnabled = orderTradeInIsRtcEnabled;
        this.orderTradeInLabelId = orderTradeInLabelId;
        this.orderTradeInFailureId = orderTradeInFailureId;
        this.orderTradeInValuationId = orderTradeInValuationId;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
        this.orderTradeInChargeId = orderTradeInChargeId;
        this.tradeInReturnToCustomerId = tradeInReturnToCustomerId;
        this.key = key;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity for delete, refresh and
        // update as well as for relation loading.
        myDao = daoSession != null ? daoSession.getOrderTradeInInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getOrderTradeInIsRtcEnabled() {
        return orderTradeInIsRtcEnabled;
    }

    public void setOrderTradeInIsRtcEnabled(boolean orderTradeInIsRtcEnabled) {
        this.orderTradeInIsRtcEnabled = orderTradeInIsRtcEnabled;
    }

    public Long getOrderTradeInLabelId() {
        return orderTradeInLabelId;
    }

    public void setOrderTradeInLabelId(Long orderTradeInLabelId) {
        this.orderTradeInLabelId = orderTradeInLabelId;
    }

    public Long getOrderTradeInFailureId() {
        return orderTradeInFailureId;
    }

    public void setOrderTradeInFailureId(Long orderTradeInFailureId) {
        this.orderTradeInFailureId = orderTradeInFailureId;
    }

    public Long getOrderTradeInValuationId() {
        return orderTradeInValuationId;
    }

    public void setOrderTradeInValuationId(Long orderTradeInValuationId) {
        this.orderTradeInValuationId = orderTradeInValuationId;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    public Long getOrderTradeInChargeId() {
        return orderTradeInChargeId;
    }

    public void setOrderTradeInChargeId(Long orderTradeInChargeId) {
        this.orderTradeInChargeId = orderTradeInChargeId;
    }

    public Long getTradeInReturnToCustomerId() {
        return tradeInReturnToCustomerId;
    }

    public void setTradeInReturnToCustomerId(Long tradeInReturnToCustomerId) {
        this.tradeInReturnToCustomerId = tradeInReturnToCustomerId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /** To-one relationship, resolved on first access. */
    public OrderTradeInCharge getCharge() {
        Long __key = this.orderTradeInChargeId;
        // The load runs on first access and again whenever orderTradeInChargeId was changed after
        // the last resolve. For example, resolved key 5 with the field later set to 9 reloads;
        // field 9 with resolved key 9 returns the cached charge. When the field is null, the
        // resolved key stays null, so every call queries again.
        if (charge__resolvedKey == null || !charge__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, so two threads can both query. The lock only keeps
            // the object and its resolved key in step, and the last writer wins.
            OrderTradeInCharge chargeNew = daoSession.getOrderTradeInChargeDao().load(__key);
            synchronized (this) {
                charge = chargeNew;
                charge__resolvedKey = __key;
            }
        }
        return charge;
    }

    /**
     * Assigning an object also rewrites the foreign key, so the next getCharge returns this object
     * without a query. If the object has no id yet, the key and resolved key become null and the
     * next get queries again.
     */
    public void setCharge(OrderTradeInCharge charge) {
        synchronized (this) {
            this.charge = charge;
            orderTradeInChargeId = charge == null ? null : charge.getId();
            charge__resolvedKey = orderTradeInChargeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public OrderTradeInFailure getFailure() {
        // Same resolve-on-key-change pattern as getCharge, keyed by orderTradeInFailureId.
        Long __key = this.orderTradeInFailureId;
        if (failure__resolvedKey == null || !failure__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderTradeInFailure failureNew = daoSession.getOrderTradeInFailureDao().load(__key);
            synchronized (this) {
                failure = failureNew;
                failure__resolvedKey = __key;
            }
        }
        return failure;
    }

    /**
     * Keeps failure, orderTradeInFailureId and the resolved key in step, as setCharge does.
     */
    public void setFailure(OrderTradeInFailure failure) {
        synchronized (this) {
            this.failure = failure;
            orderTradeInFailureId = failure == null ? null : failure.getId();
            failure__resolvedKey = orderTradeInFailureId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public OrderTradeInLabel getLabel() {
        // Same pattern, keyed by orderTradeInLabelId and loaded through the label DAO.
        Long __key = this.orderTradeInLabelId;
        if (label__resolvedKey == null || !label__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderTradeInLabel labelNew = daoSession.getOrderTradeInLabelDao().load(__key);
            synchronized (this) {
                label = labelNew;
                label__resolvedKey = __key;
            }
        }
        return label;
    }

    /**
     * Keeps label, orderTradeInLabelId and the resolved key in step.
     */
    public void setLabel(OrderTradeInLabel label) {
        synchronized (this) {
            this.label = label;
            orderTradeInLabelId = label == null ? null : label.getId();
            label__resolvedKey = orderTradeInLabelId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public OrderTrackingInfo getReturnToCustomer() {
        // Resolves an OrderTrackingInfo through tradeInReturnToCustomerId, not through a field
        // named after the relation.
        Long __key = this.tradeInReturnToCustomerId;
        if (returnToCustomer__resolvedKey == null || !returnToCustomer__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderTrackingInfo returnToCustomerNew = daoSession.getOrderTrackingInfoDao().load(__key);
            synchronized (this) {
                returnToCustomer = returnToCustomerNew;
                returnToCustomer__resolvedKey = __key;
            }
        }
        return returnToCustomer;
    }

    /**
     * Writes the tracking object's id into tradeInReturnToCustomerId, the key getReturnToCustomer
     * reads.
     */
    public void setReturnToCustomer(OrderTrackingInfo returnToCustomer) {
        synchronized (this) {
            this.returnToCustomer = returnToCustomer;
            tradeInReturnToCustomerId = returnToCustomer == null ? null : returnToCustomer.getId();
            returnToCustomer__resolvedKey = tradeInReturnToCustomerId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public OrderTradeInValuation getValuation() {
        // Same pattern, keyed by orderTradeInValuationId.
        Long __key = this.orderTradeInValuationId;
        if (valuation__resolvedKey == null || !valuation__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderTradeInValuation valuationNew = daoSession.getOrderTradeInValuationDao().load(__key);
            synchronized (this) {
                valuation = valuationNew;
                valuation__resolvedKey = __key;
            }
        }
        return valuation;
    }

    /**
     * Keeps valuation, orderTradeInValuationId and the resolved key in step.
     */
    public void setValuation(OrderTradeInValuation valuation) {
        synchronized (this) {
            this.valuation = valuation;
            orderTradeInValuationId = valuation == null ? null : valuation.getId();
            valuation__resolvedKey = orderTradeInValuationId;
        }
    }

    public void delete() {
        // Active-record operations delegate to the DAO set by __setDaoSession. On a detached
        // entity they throw instead of acting.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Re-reads this row's columns into this same object through the attached DAO.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back to this row through the attached DAO.
        myDao.update(this);
    }

}
