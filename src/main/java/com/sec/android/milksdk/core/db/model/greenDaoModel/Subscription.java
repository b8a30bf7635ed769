/*
 * Holds one subscription row as a greenDAO entity. Every column is a public field with a matching
 * getter and setter. The no-argument constructor and the full constructor both create instances,
 * either empty or with every column filled. Once a session attaches the entity through
 * __setDaoSession, delete, refresh and update forward to the subscription DAO taken from that
 * session. Before that, or after attaching with a null session, each of those three throws
 * DaoException. Dates, status and frequency are kept as raw strings and are never parsed here, so
 * their formats are set by whoever writes them.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SUBSCRIPTION (greenDAO, generated form).
 */
public class Subscription {

    /**
     * Text primary key. This class never generates it, so it must come from the constructor or
     * setId before the object is stored.
     */
    public String id;
    public String drLineItemId;
    public String parentOrderId;
    public String lineItemId;
    /**
     * Primitive int, so it can never be null. A new object built with the no-argument constructor
     * reads 0, which looks the same as zero renewals.
     */
    public int renewalCount;
    public String renewalSkuId;
    public String skuId;
    public String identityId;
    public String visitorId;
    /**
     * Kept as unparsed text. Neither the constructor nor the setter checks its format; the same
     * holds for the other date fields below.
     */
    public String nextRenewalDate;
    public String status;
    /**
     * Primitive int like renewalCount, so a new object reads 0 here rather than null.
     */
    public int quantity;
    public String serialNumber;
    public String frequency;
    /**
     * Primitive boolean, so an unset value reads false. Its accessors are named getIsPcSku and
     * setIsPcSku rather than isPcSku.
     */
    public boolean isPcSku;
    public String rejectionCode;
    public String rejectionReason;
    public String cancellationDate;
    public String startDate;
    public String modifiedDate;
    public String createdDate;
    public String schemaVersion;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private SubscriptionDao myDao;


    /**
     * Leaves every String field null, both ints at 0 and isPcSku false, for code that fills fields
     * afterwards through the setters.
     */
    public Subscription() {
    }

    /**
     * Parameters follow the field declaration order exactly. Most of the 22 are Strings, so two
     * swapped arguments still compile and silently store values in the wrong columns; check the
     * order at every call.
     */
    public Subscription(String id, String drLineItemId, String parentOrderId, String lineItemId, int renewalCount, String renewalSkuId, String skuId, String identityId, String visitorId, String nextRenewalDate, String status, int quantity, String serialNumber, String frequency, boolean isPcSku, String rejectionCode, String rejectionReason, String cancellationDate, String startDate, String modifiedDate, String createdDate, String schemaVersion) {
        this.id = id;
        this.drLineItemId = drLineItemId;
        this.parentOrderId = parentOrderId;
        this.lineItemId = lineItemId;
        this.renewalCount = renewalCount;
        this.renewalSkuId = renewalSkuId;
        this.skuId = skuId;
        this.identityId = identityId;
        this.visitorId = visitorId;
        this.nextRenewalDate = nextRenewalDate;
        this.status = status;
        this.quantity = quantity;
        this.serialNumber = serialNumber;
        this.frequency = frequency;
        this.isPcSku = isPcSku;
        this.rejectionCode = rejectionCode;
        this.rejectionReason = rejectionReason;
        this.cancellationDate = cancellationDate;
        this.startDate = startDate;
        this.modifiedDate = modifiedDate;
        this.createdDate = createdDate;
        this.schemaVersion = schemaVersion;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Keeps the session and derives myDao from it. A null session also clears myDao, which
        // puts the entity back in the detached state where delete, refresh and update throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSubscriptionDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDrLineItemId() {
        return drLineItemId;
    }

    public void setDrLineItemId(String drLineItemId) {
        this.drLineItemId = drLineItemId;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public int getRenewalCount() {
        return renewalCount;
    }

    public void setRenewalCount(int renewalCount) {
        this.renewalCount = renewalCount;
    }

    public String getRenewalSkuId() {
        return renewalSkuId;
    }

    public void setRenewalSkuId(String renewalSkuId) {
        this.renewalSkuId = renewalSkuId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getNextRenewalDate() {
        return nextRenewalDate;
    }

    public void setNextRenewalDate(String nextRenewalDate) {
        this.nextRenewalDate = nextRenewalDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public boolean getIsPcSku() {
        return isPcSku;
    }

    public void setIsPcSku(boolean isPcSku) {
        this.isPcSku = isPcSku;
    }

    public String getRejectionCode() {
        return rejectionCode;
    }

    public void setRejectionCode(String rejectionCode) {
        this.rejectionCode = rejectionCode;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public String getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public void delete() {
        // Guard shared by all three active operations. An entity built with new and never attached
        // has a null myDao and fails here instead of touching the database.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the database row that matches this entity's id through the attached DAO.
        myDao.delete(this);
    }

    public void refresh() {
        // Refresh reloads every field from the stored row, so any unsaved changes made through
        // setters or public fields are lost.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back to the existing row identified by id.
        myDao.update(this);
    }

}
