/*
 * Holds one CREDIT_CARD_EX row, keyed by id: card number and type as text, expiration month and
 * year, a saved flag and a nickname. The owning DAO attaches an instance by passing a DaoSession
 * to __setDaoSession. After that, delete, refresh and update run through that session's
 * CreditCardExDao; before that they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CREDIT_CARD_EX (greenDAO, generated form).
 */
public class CreditCardEx extends DBEntity {

    /**
     * Null until inserted; the DAO then writes the SQLite row id here.
     */
    public Long id;
    public String cartCreditCardCardNumber;
    public String cartCreditCardCardType;
    /**
     * Month and year are nullable and come back as null when the stored column is NULL.
     */
    public Integer cartCreditCardExpirationMonth;
    public Integer cartCreditCardExpirationYear;
    /**
     * Persisted as 1 or 0 and read back as true for any nonzero value; null stays null.
     */
    public Boolean isSaved;
    public String nickName;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CreditCardExDao myDao;


    public CreditCardEx() {
    }

    /**
     * Argument order matches the column order the DAO reads, id first and nickName last.
     */
    public CreditCardEx(Long id, String cartCreditCardCardNumber, String cartCreditCardCardType, Integer cartCreditCardExpirationMonth, Integer cartCreditCardExpirationYear, Boolean isSaved, String nickName) {
        this.id = id;
        this.cartCreditCardCardNumber = cartCreditCardCardNumber;
        this.cartCreditCardCardType = cartCreditCardCardType;
        this.cartCreditCardExpirationMonth = cartCreditCardExpirationMonth;
        this.cartCreditCardExpirationYear = cartCreditCardExpirationYear;
        this.isSaved = isSaved;
        this.nickName = nickName;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also sets myDao to null, which detaches the entity.
        myDao = daoSession != null ? daoSession.getCreditCardExDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCartCreditCardCardNumber() {
        return cartCreditCardCardNumber;
    }

    public void setCartCreditCardCardNumber(String cartCreditCardCardNumber) {
        this.cartCreditCardCardNumber = cartCreditCardCardNumber;
    }

    public String getCartCreditCardCardType() {
        return cartCreditCardCardType;
    }

    public void setCartCreditCardCardType(String cartCreditCardCardType) {
        this.cartCreditCardCardType = cartCreditCardCardType;
    }

    public Integer getCartCreditCardExpirationMonth() {
        return cartCreditCardExpirationMonth;
    }

    public void setCartCreditCardExpirationMonth(Integer cartCreditCardExpirationMonth) {
        this.cartCreditCardExpirationMonth = cartCreditCardExpirationMonth;
    }

    public Integer getCartCreditCardExpirationYear() {
        return cartCreditCardExpirationYear;
    }

    public void setCartCreditCardExpirationYear(Integer cartCreditCardExpirationYear) {
        this.cartCreditCardExpirationYear = cartCreditCardExpirationYear;
    }

    public Boolean getIsSaved() {
        return isSaved;
    }

    public void setIsSaved(Boolean isSaved) {
        this.isSaved = isSaved;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void delete() {
        // Each active operation checks myDao first, so a detached instance fails with DaoException
        // before touching the database.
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
