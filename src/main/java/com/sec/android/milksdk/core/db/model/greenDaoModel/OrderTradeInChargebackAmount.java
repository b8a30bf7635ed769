/*
 * Holds one row of ORDER_TRADE_IN_CHARGEBACK_AMOUNT, an amount kept as a Double and a currency
 * kept as a string, with no relation to other tables. OrderTradeInChargebackAmountDao reads and
 * writes it. On attach the DAO passes it the session through __setDaoSession, which delete,
 * refresh and update need before they work.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_TRADE_IN_CHARGEBACK_AMOUNT (greenDAO, generated form).
 */
public class OrderTradeInChargebackAmount extends DBEntity {

    public Long id;
    /**
     * Stored in a REAL column, so the value carries binary floating-point rounding; null stays
     * NULL.
     */
    public Double amount;
    public String currency;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderTradeInChargebackAmountDao myDao;


    public OrderTradeInChargebackAmount() {
    }

    public OrderTradeInChargebackAmount(Long id, Double amount, String currency) {
        this.id = id;
        this.amount = amount;
        this.currency = currency;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Without a session myDao stays null, and the three active methods below throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getOrderTradeInChargebackAmountDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the row whose key matches this entity's id.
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
