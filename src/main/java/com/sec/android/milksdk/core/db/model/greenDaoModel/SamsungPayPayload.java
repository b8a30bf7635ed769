/*
 * Holds one row of the SAMSUNG_PAY_PAYLOAD table, an id and a paymentmethod string, read and
 * written by SamsungPayPayloadDao. The DAO attaches it through __setDaoSession, and delete,
 * refresh and update work only while that attachment holds; detached, they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SAMSUNG_PAY_PAYLOAD (greenDAO, generated form).
 */
public class SamsungPayPayload extends DBEntity {

    public Long id;
    public String paymentmethod;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private SamsungPayPayloadDao myDao;


    public SamsungPayPayload() {
    }

    /**
     * Argument order follows the column order that SamsungPayPayloadDao.readEntity reads from the
     * cursor.
     */
    public SamsungPayPayload(Long id, String paymentmethod) {
        this.id = id;
        this.paymentmethod = paymentmethod;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, detaching the entity.
        myDao = daoSession != null ? daoSession.getSamsungPayPayloadDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPaymentmethod() {
        return paymentmethod;
    }

    public void setPaymentmethod(String paymentmethod) {
        this.paymentmethod = paymentmethod;
    }

    public void delete() {
        // Checked before each database call so a detached entity fails with a DaoException rather
        // than a null dereference.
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
