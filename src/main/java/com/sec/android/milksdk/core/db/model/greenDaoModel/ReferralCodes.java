/*
 * Holds one row of the REFERRAL_CODES table: a code string plus three nullable id columns that
 * link it to other rows. After ReferralCodesDao attaches it through __setDaoSession, it can
 * delete, refresh or update its own row. A detached instance throws DaoException from each of
 * those calls.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table REFERRAL_CODES (greenDAO, generated form).
 */
public class ReferralCodes extends DBEntity {

    public Long id;
    public String code;
    /**
     * Id of the owning ShoppingCart2 row; ReferralCodesDao lists codes by this value.
     */
    public Long shoppingCart2Id;
    /**
     * Id of the owning ShoppingCartSubmissionPayload row, and the key of the second list query in
     * ReferralCodesDao.
     */
    public Long shoppingCartSubmissionPayloadId;
    public Long submissionPayloadId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ReferralCodesDao myDao;


    public ReferralCodes() {
    }

    /**
     * Argument order matches the column order ReferralCodesDao.readEntity passes in from the
     * cursor.
     */
    public ReferralCodes(Long id, String code, Long shoppingCart2Id, Long shoppingCartSubmissionPayloadId, Long submissionPayloadId) {
        this.id = id;
        this.code = code;
        this.shoppingCart2Id = shoppingCart2Id;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
        this.submissionPayloadId = submissionPayloadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, and that is the value delete, refresh and update
        // check.
        myDao = daoSession != null ? daoSession.getReferralCodesDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public Long getSubmissionPayloadId() {
        return submissionPayloadId;
    }

    public void setSubmissionPayloadId(Long submissionPayloadId) {
        this.submissionPayloadId = submissionPayloadId;
    }

    /**
     * Needs an attached DAO; removes the row with this object's id.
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
