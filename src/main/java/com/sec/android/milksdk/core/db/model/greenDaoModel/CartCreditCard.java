/*
 * Holds one CART_CREDIT_CARD row: a row key, card-number and card-type strings, and expiration
 * month and year as nullable integers. CartCreditCardDao fills instances through the five-argument
 * constructor and attaches its session through __setDaoSession. After that, delete, refresh and
 * update act on the stored row through that DAO; before it they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CART_CREDIT_CARD (greenDAO, generated form).
 */
public class CartCreditCard extends DBEntity {

    public Long id;
    /**
     * Kept as a String, so leading zeros survive; this class does not check its format or length.
     */
    public String cartCreditCardCardNumber;
    public String cartCreditCardCardType;
    /**
     * Boxed Integer so a missing value stays null; nothing checks the range, so a value outside 1
     * to 12 is stored as given.
     */
    public Integer cartCreditCardExpirationMonth;
    /**
     * Stored as given with no check on the number of digits, e.g. 25 and 2025 are both kept
     * unchanged.
     */
    public Integer cartCreditCardExpirationYear;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CartCreditCardDao myDao;


    public CartCreditCard() {
    }

    /**
     * Argument order matches columns 0 to 4 as CartCreditCardDao.readEntity reads them; swapping
     * the two String or the two Integer parameters would silently exchange their values.
     */
    public CartCreditCard(Long id, String cartCreditCardCardNumber, String cartCreditCardCardType, Integer cartCreditCardExpirationMonth, Integer cartCreditCardExpirationYear) {
        this.id = id;
        this.cartCreditCardCardNumber = cartCreditCardCardNumber;
        this.cartCreditCardCardType = cartCreditCardCardType;
        this.cartCreditCardExpirationMonth = cartCreditCardExpirationMonth;
        this.cartCreditCardExpirationYear = cartCreditCardExpirationYear;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, which makes the active-entity calls below throw.
        myDao = daoSession != null ? daoSession.getCartCreditCardDao() : null;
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

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the row by this entity's key through the DAO; the field values in this object
        // are left in place.
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites every field from the stored row, so unsaved local changes are lost.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes all fields back to the row found by id, so id must be non-null.
        myDao.update(this);
    }

}
