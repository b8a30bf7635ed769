/*
 * Holds one CREDIT_CARD_DATE row, a month and year pair keyed by id. An instance its DAO has
 * attached can delete, refresh or update its own row.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CREDIT_CARD_DATE (greenDAO, generated form).
 */
public class CreditCardDate extends DBEntity {

    /**
     * Primary key; null until the row is inserted, after which the DAO sets it to the row id.
     */
    public Long id;
    /**
     * Month and year are separate nullable columns, each read back as null when the stored value
     * is NULL.
     */
    public Integer creditCardDateMonth;
    public Integer creditCardDateYear;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CreditCardDateDao myDao;


    public CreditCardDate() {
    }

    public CreditCardDate(Long id, Integer creditCardDateMonth, Integer creditCardDateYear) {
        this.id = id;
        this.creditCardDateMonth = creditCardDateMonth;
        this.creditCardDateYear = creditCardDateYear;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, leaving the entity detached.
        myDao = daoSession != null ? daoSession.getCreditCardDateDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCreditCardDateMonth() {
        return creditCardDateMonth;
    }

    public void setCreditCardDateMonth(Integer creditCardDateMonth) {
        this.creditCardDateMonth = creditCardDateMonth;
    }

    public Integer getCreditCardDateYear() {
        return creditCardDateYear;
    }

    public void setCreditCardDateYear(Integer creditCardDateYear) {
        this.creditCardDateYear = creditCardDateYear;
    }

    public void delete() {
        // Without a DAO set through __setDaoSession, this method, refresh and update throw
        // DaoException instead of touching the database.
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
