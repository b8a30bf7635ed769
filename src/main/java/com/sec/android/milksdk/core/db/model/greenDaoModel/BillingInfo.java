/*
 * Holds one BILLING_INFO row as mutable fields and, once a DAO attaches it, lets the row load its
 * linked BaseAddress and delete, refresh or update itself. BillingInfoDao builds instances from
 * cursors and calls __setDaoSession when it attaches them. That call stores the session for
 * relation lookups and this table's DAO for the active operations. An entity made with new stays
 * detached until then, so getBaseAddress, delete, refresh and update throw DaoException. The
 * relation is cached against baseAddressId, so changing that id makes the next getBaseAddress
 * reload.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table BILLING_INFO (greenDAO, generated form).
 */
public class BillingInfo extends DBEntity {

    public Long id;
    /**
     * Foreign key that getBaseAddress follows; billingInfoBaseAddressId below is a separate column
     * that no relation in this class reads.
     */
    public Long baseAddressId;
    public Long billingInfoBaseAddressId;
    public String billingInfoEmail;
    public String billingInfoFirstName;
    public String billingInfoLastName;
    public String billingInfoMiddleInitial;
    public String billingInfoPhone;
    public Boolean isDummy;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private BillingInfoDao myDao;

    private BaseAddress baseAddress;
    /**
     * Key the cached baseAddress was loaded for; null means nothing is cached, so a null
     * baseAddressId is reloaded on every getBaseAddress call.
     */
    transient private Long baseAddress__resolvedKey;

    public BillingInfo() {
    }

    public BillingInfo(Long id, Long baseAddressId, Long billingInfoBaseAddressId, String billingInfoEmail, String billingInfoFirstName, String billingInfoLastName, String billingInfoMiddleInitial, String billingInfoPhone, Boolean isDummy) {
        this.id = id;
        this.baseAddressId = baseAddressId;
        this.billingInfoBaseAddressId = billingInfoBaseAddressId;
        this.billingInfoEmail = billingInfoEmail;
        this.billingInfoFirstName = billingInfoFirstName;
        this.billingInfoLastName = billingInfoLastName;
        this.billingInfoMiddleInitial = billingInfoMiddleInitial;
        this.billingInfoPhone = billingInfoPhone;
        this.isDummy = isDummy;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao too, detaching the entity from both relation lookups and
        // active operations.
        myDao = daoSession != null ? daoSession.getBillingInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBaseAddressId() {
        return baseAddressId;
    }

    public void setBaseAddressId(Long baseAddressId) {
        this.baseAddressId = baseAddressId;
    }

    public Long getBillingInfoBaseAddressId() {
        return billingInfoBaseAddressId;
    }

    public void setBillingInfoBaseAddressId(Long billingInfoBaseAddressId) {
        this.billingInfoBaseAddressId = billingInfoBaseAddressId;
    }

    public String getBillingInfoEmail() {
        return billingInfoEmail;
    }

    public void setBillingInfoEmail(String billingInfoEmail) {
        this.billingInfoEmail = billingInfoEmail;
    }

    public String getBillingInfoFirstName() {
        return billingInfoFirstName;
    }

    public void setBillingInfoFirstName(String billingInfoFirstName) {
        this.billingInfoFirstName = billingInfoFirstName;
    }

    public String getBillingInfoLastName() {
        return billingInfoLastName;
    }

    public void setBillingInfoLastName(String billingInfoLastName) {
        this.billingInfoLastName = billingInfoLastName;
    }

    public String getBillingInfoMiddleInitial() {
        return billingInfoMiddleInitial;
    }

    public void setBillingInfoMiddleInitial(String billingInfoMiddleInitial) {
        this.billingInfoMiddleInitial = billingInfoMiddleInitial;
    }

    public String getBillingInfoPhone() {
        return billingInfoPhone;
    }

    public void setBillingInfoPhone(String billingInfoPhone) {
        this.billingInfoPhone = billingInfoPhone;
    }

    public Boolean getIsDummy() {
        return isDummy;
    }

    public void setIsDummy(Boolean isDummy) {
        this.isDummy = isDummy;
    }

    /** To-one relationship, resolved on first access. */
    public BaseAddress getBaseAddress() {
        Long __key = this.baseAddressId;
        // Reloads when the stored id differs from the cached key, e.g. baseAddressId changed from
        // 5 to 7 after the address for 5 was cached. The load runs outside the lock, so two
        // threads may both load and the last assignment wins.
        if (baseAddress__resolvedKey == null || !baseAddress__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BaseAddress baseAddressNew = daoSession.getBaseAddressDao().load(__key);
            synchronized (this) {
                baseAddress = baseAddressNew;
                baseAddress__resolvedKey = __key;
            }
        }
        return baseAddress;
    }

    public void setBaseAddress(BaseAddress baseAddress) {
        synchronized (this) {
            this.baseAddress = baseAddress;
            // If the given address has no id yet, both the key and the cached key become null, so
            // the next getBaseAddress reloads instead of returning this object. Nothing reaches
            // the database until update runs.
            baseAddressId = baseAddress == null ? null : baseAddress.getId();
            baseAddress__resolvedKey = baseAddressId;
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
