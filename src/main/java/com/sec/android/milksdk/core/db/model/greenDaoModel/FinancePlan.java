/*
 * Holds one FINANCE_PLAN row: dates and plan descriptors as strings, amount limits as Doubles, and
 * Long keys. defferedFinancePlanId and eipFinancePlanId back to-one relations that are cached per
 * key and reloaded through the attached DaoSession when the key changes. financingInfoId,
 * lineItemFinancePlanId and shoppingCart2Id are plain values that FinancePlanDao's list queries
 * filter on. delete, refresh and update forward to the FinancePlanDao from the same session and
 * need the entity to be attached first.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FINANCE_PLAN (greenDAO, generated form).
 */
public class FinancePlan extends DBEntity {

    public Long id;
    /**
     * Dates are stored as the strings given, with no parsing or format check in this class.
     */
    public String createdDate;
    public Long defferedFinancePlanId;
    public Long eipFinancePlanId;
    /**
     * A String held separately from the Long key id. The two are not linked here.
     */
    public String financePlanId;
    public String financePlanProvider;
    public String financePlanType;
    public Long financingInfoId;
    public Long lineItemFinancePlanId;
    /**
     * Either limit may be null, meaning no value. Nothing in this class compares minimumAmt with
     * maximumAmount.
     */
    public Double maximumAmount;
    public Double minimumAmt;
    public String modifiedDate;
    public String promotionEndDate;
    public String promotionStartDate;
    public Long shoppingCart2Id;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FinancePlanDao myDao;

    private DefferedFinancePlan defferedFinancePlan;
    /**
     * Each cached relation object is paired with the key it was resolved for. A mismatch with the
     * matching id field forces a reload on the next get.
     */
    transient private Long defferedFinancePlan__resolvedKey;
    private EIPFinancePlan eipFinancePlan;
    transient private Long eipFinancePlan__resolvedKey;

    public FinancePlan() {
    }

    /**
     * Parameter order matches the column order used by FinancePlanDao.readEntity. Swapping two
     * arguments of the same type, such as the Double limits or the date strings, would compile but
     * store the values in the wrong fields.
     */
    public FinancePlan(Long id, String createdDate, Long defferedFinancePlanId, Long eipFinancePlanId, String financePlanId, String financePlanProvider, String financePlanType, Long financingInfoId, Long lineItemFinancePlanId, Double maximumAmount, Double minimumAmt, String modifiedDate, String promotionEndDate, String promotionStartDate, Long shoppingCart2Id) {
        this.id = id;
        this.createdDate = createdDate;
        this.defferedFinancePlanId = defferedFinancePlanId;
        this.eipFinancePlanId = eipFinancePlanId;
        this.financePlanId = financePlanId;
        this.financePlanProvider = financePlanProvider;
        this.financePlanType = financePlanType;
        this.financingInfoId = financingInfoId;
        this.lineItemFinancePlanId = lineItemFinancePlanId;
        this.maximumAmount = maximumAmount;
        this.minimumAmt = minimumAmt;
        this.modifiedDate = modifiedDate;
        this.promotionEndDate = promotionEndDate;
        this.promotionStartDate = promotionStartDate;
        this.shoppingCart2Id = shoppingCart2Id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getFinancePlanDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Long getDefferedFinancePlanId() {
        return defferedFinancePlanId;
    }

    /**
     * Changing this id directly keeps the old cached object, but the next getDefferedFinancePlan
     * reloads because the resolved key no longer matches. For example, with the cache resolved for
     * 2 and the id set to 5, the next get loads plan 5.
     */
    public void setDefferedFinancePlanId(Long defferedFinancePlanId) {
        this.defferedFinancePlanId = defferedFinancePlanId;
    }

    public Long getEipFinancePlanId() {
        return eipFinancePlanId;
    }

    public void setEipFinancePlanId(Long eipFinancePlanId) {
        this.eipFinancePlanId = eipFinancePlanId;
    }

    public String getFinancePlanId() {
        return financePlanId;
    }

    public void setFinancePlanId(String financePlanId) {
        this.financePlanId = financePlanId;
    }

    public String getFinancePlanProvider() {
        return financePlanProvider;
    }

    public void setFinancePlanProvider(String financePlanProvider) {
        this.financePlanProvider = financePlanProvider;
    }

    public String getFinancePlanType() {
        return financePlanType;
    }

    public void setFinancePlanType(String financePlanType) {
        this.financePlanType = financePlanType;
    }

    public Long getFinancingInfoId() {
        return financingInfoId;
    }

    public void setFinancingInfoId(Long financingInfoId) {
        this.financingInfoId = financingInfoId;
    }

    public Long getLineItemFinancePlanId() {
        return lineItemFinancePlanId;
    }

    public void setLineItemFinancePlanId(Long lineItemFinancePlanId) {
        this.lineItemFinancePlanId = lineItemFinancePlanId;
    }

    public Double getMaximumAmount() {
        return maximumAmount;
    }

    public void setMaximumAmount(Double maximumAmount) {
        this.maximumAmount = maximumAmount;
    }

    public Double getMinimumAmt() {
        return minimumAmt;
    }

    public void setMinimumAmt(Double minimumAmt) {
        this.minimumAmt = minimumAmt;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getPromotionEndDate() {
        return promotionEndDate;
    }

    public void setPromotionEndDate(String promotionEndDate) {
        this.promotionEndDate = promotionEndDate;
    }

    public String getPromotionStartDate() {
        return promotionStartDate;
    }

    public void setPromotionStartDate(String promotionStartDate) {
        this.promotionStartDate = promotionStartDate;
    }

    public Long getShoppingCart2Id() {
        return shoppingCart2Id;
    }

    public void setShoppingCart2Id(Long shoppingCart2Id) {
        this.shoppingCart2Id = shoppingCart2Id;
    }

    /** To-one relationship, resolved on first access. */
    public DefferedFinancePlan getDefferedFinancePlan() {
        Long __key = this.defferedFinancePlanId;
        // When defferedFinancePlanId is null the resolved key stays null, so every call goes to
        // the DAO again.
        if (defferedFinancePlan__resolvedKey == null || !defferedFinancePlan__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loaded outside the lock. The lock only keeps the object and its resolved key
            // assigned together.
            DefferedFinancePlan defferedFinancePlanNew = daoSession.getDefferedFinancePlanDao().load(__key);
            synchronized (this) {
                defferedFinancePlan = defferedFinancePlanNew;
                defferedFinancePlan__resolvedKey = __key;
            }
        }
        return defferedFinancePlan;
    }

    public void setDefferedFinancePlan(DefferedFinancePlan defferedFinancePlan) {
        synchronized (this) {
            this.defferedFinancePlan = defferedFinancePlan;
            // Passing null clears both the object and the id. A plan whose own id is null also
            // leaves the resolved key null, so the next get loads by key instead of returning the
            // object passed here.
            defferedFinancePlanId = defferedFinancePlan == null ? null : defferedFinancePlan.getId();
            defferedFinancePlan__resolvedKey = defferedFinancePlanId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public EIPFinancePlan getEipFinancePlan() {
        Long __key = this.eipFinancePlanId;
        // Same staleness rule as getDefferedFinancePlan, here keyed on eipFinancePlanId.
        if (eipFinancePlan__resolvedKey == null || !eipFinancePlan__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EIPFinancePlan eipFinancePlanNew = daoSession.getEIPFinancePlanDao().load(__key);
            synchronized (this) {
                eipFinancePlan = eipFinancePlanNew;
                eipFinancePlan__resolvedKey = __key;
            }
        }
        return eipFinancePlan;
    }

    public void setEipFinancePlan(EIPFinancePlan eipFinancePlan) {
        synchronized (this) {
            this.eipFinancePlan = eipFinancePlan;
            // Keeps the EIP object, its id and its resolved key consistent under one lock, as
            // setDefferedFinancePlan does.
            eipFinancePlanId = eipFinancePlan == null ? null : eipFinancePlan.getId();
            eipFinancePlan__resolvedKey = eipFinancePlanId;
        }
    }

    public void delete() {
        // Throws if the entity was never attached or was attached with a null session.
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
