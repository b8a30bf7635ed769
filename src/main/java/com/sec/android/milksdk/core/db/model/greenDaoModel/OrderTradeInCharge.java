/*
 * Holds one row of ORDER_TRADE_IN_CHARGE: chargeback dates, ids, a fail reason and a
 * past-ship-date flag, with dates kept as plain strings. It also links to one Currency row through
 * chargebackAmountId. That row is loaded lazily through the session and cached together with the
 * key it was loaded for. The session arrives through __setDaoSession when OrderTradeInChargeDao
 * attaches the entity; until then delete, refresh, update and getChargebackAmount throw
 * DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_TRADE_IN_CHARGE (greenDAO, generated form).
 */
public class OrderTradeInCharge extends DBEntity {

    public Long id;
    /**
     * Foreign key to the Currency row behind getChargebackAmount. Changing it directly makes the
     * next get reload, since the cached key no longer matches.
     */
    public Long chargebackAmountId;
    public String chargebackCompletedDate;
    public String chargebackDROrderId;
    public String chargebackFailReason;
    public String chargebackFailedDate;
    public String chargebackInitiatedDate;
    public String chargebackPoId;
    /**
     * Stored as INTEGER 1 or 0; null stays NULL in the column.
     */
    public Boolean isPastShipDate;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderTradeInChargeDao myDao;

    /**
     * Cached Currency, valid only while chargebackAmount__resolvedKey equals chargebackAmountId.
     */
    private Currency chargebackAmount;
    /**
     * Key the cached Currency was loaded for. It is transient, so after Java deserialization it is
     * null and the next get reloads.
     */
    transient private Long chargebackAmount__resolvedKey;

    public OrderTradeInCharge() {
    }

    public OrderTradeInCharge(Long id, Long chargebackAmountId, String chargebackCompletedDate, String chargebackDROrderId, String chargebackFailReason, String chargebackFailedDate, String chargebackInitiatedDate, String chargebackPoId, Boolean isPastShipDate) {
        this.id = id;
        this.chargebackAmountId = chargebackAmountId;
        this.chargebackCompletedDate = chargebackCompletedDate;
        this.chargebackDROrderId = chargebackDROrderId;
        this.chargebackFailReason = chargebackFailReason;
        this.chargebackFailedDate = chargebackFailedDate;
        this.chargebackInitiatedDate = chargebackInitiatedDate;
        this.chargebackPoId = chargebackPoId;
        this.isPastShipDate = isPastShipDate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderTradeInChargeDao() : null;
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

    public String getChargebackCompletedDate() {
        return chargebackCompletedDate;
    }

    public void setChargebackCompletedDate(String chargebackCompletedDate) {
        this.chargebackCompletedDate = chargebackCompletedDate;
    }

    public String getChargebackDROrderId() {
        return chargebackDROrderId;
    }

    public void setChargebackDROrderId(String chargebackDROrderId) {
        this.chargebackDROrderId = chargebackDROrderId;
    }

    public String getChargebackFailReason() {
        return chargebackFailReason;
    }

    public void setChargebackFailReason(String chargebackFailReason) {
        this.chargebackFailReason = chargebackFailReason;
    }

    public String getChargebackFailedDate() {
        return chargebackFailedDate;
    }

    public void setChargebackFailedDate(String chargebackFailedDate) {
        this.chargebackFailedDate = chargebackFailedDate;
    }

    public String getChargebackInitiatedDate() {
        return chargebackInitiatedDate;
    }

    public void setChargebackInitiatedDate(String chargebackInitiatedDate) {
        this.chargebackInitiatedDate = chargebackInitiatedDate;
    }

    public String getChargebackPoId() {
        return chargebackPoId;
    }

    public void setChargebackPoId(String chargebackPoId) {
        this.chargebackPoId = chargebackPoId;
    }

    public Boolean getIsPastShipDate() {
        return isPastShipDate;
    }

    public void setIsPastShipDate(Boolean isPastShipDate) {
        this.isPastShipDate = isPastShipDate;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getChargebackAmount() {
        // Example: loading id 7 sets the resolved key to 7, so later calls return the cache until
        // the id changes, say to 8, which forces a new load. With a null id the resolved key is
        // null, the check never matches, and each call goes back to the session.
        Long __key = this.chargebackAmountId;
        if (chargebackAmount__resolvedKey == null || !chargebackAmount__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; the lock only writes the object and its key as a
            // pair.
            Currency chargebackAmountNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                chargebackAmount = chargebackAmountNew;
                chargebackAmount__resolvedKey = __key;
            }
        }
        return chargebackAmount;
    }

    public void setChargebackAmount(Currency chargebackAmount) {
        synchronized (this) {
            this.chargebackAmount = chargebackAmount;
            // Taking the id from the object keeps the foreign key in step, and setting the
            // resolved key to it means the next get returns this object without a load. A null
            // argument clears both.
            chargebackAmountId = chargebackAmount == null ? null : chargebackAmount.getId();
            chargebackAmount__resolvedKey = chargebackAmountId;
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
