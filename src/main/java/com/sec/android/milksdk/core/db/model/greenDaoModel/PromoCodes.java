/*
 * Maps one PROMO_CODES row, a promo code string with three nullable ids that tie the code to a
 * ShoppingCart2 row or to a submission payload row. It has no lazy relation getters. Parent
 * objects find their codes through the query methods in PromoCodesDao, which filter on
 * promoCodeShoppingCart2Id or shoppingCartSubmissionPayloadId. The entity's active operations go
 * through the DAO attached by __setDaoSession.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PROMO_CODES (greenDAO, generated form).
 */
public class PromoCodes extends DBEntity {

    /**
     * Primary key, null until insert and then filled from the SQLite row id.
     */
    public Long id;
    public String promoCodePromoCode;
    /**
     * Foreign ids used by the PromoCodesDao list queries. The ShoppingCart2 list filters on this
     * field.
     */
    public Long promoCodeShoppingCart2Id;
    /**
     * A separate column from shoppingCartSubmissionPayloadId, which is the one the payload list
     * query filters on.
     */
    public Long promoCodeShoppingCartSubmissoinPayloadId;
    public Long shoppingCartSubmissionPayloadId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private PromoCodesDao myDao;


    public PromoCodes() {
    }

    public PromoCodes(Long id, String promoCodePromoCode, Long promoCodeShoppingCart2Id, Long promoCodeShoppingCartSubmissoinPayloadId, Long shoppingCartSubmissionPayloadId) {
        this.id = id;
        this.promoCodePromoCode = promoCodePromoCode;
        this.promoCodeShoppingCart2Id = promoCodeShoppingCart2Id;
        this.promoCodeShoppingCartSubmissoinPayloadId = promoCodeShoppingCartSubmissoinPayloadId;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getPromoCodesDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPromoCodePromoCode() {
        return promoCodePromoCode;
    }

    public void setPromoCodePromoCode(String promoCodePromoCode) {
        this.promoCodePromoCode = promoCodePromoCode;
    }

    public Long getPromoCodeShoppingCart2Id() {
        return promoCodeShoppingCart2Id;
    }

    public void setPromoCodeShoppingCart2Id(Long promoCodeShoppingCart2Id) {
        this.promoCodeShoppingCart2Id = promoCodeShoppingCart2Id;
    }

    public Long getPromoCodeShoppingCartSubmissoinPayloadId() {
        return promoCodeShoppingCartSubmissoinPayloadId;
    }

    public void setPromoCodeShoppingCartSubmissoinPayloadId(Long promoCodeShoppingCartSubmissoinPayloadId) {
        this.promoCodeShoppingCartSubmissoinPayloadId = promoCodeShoppingCartSubmissoinPayloadId;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    public void delete() {
        // This guard, shared by refresh and update, requires an entity that was loaded or inserted
        // through an attached DAO.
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
