/*
 * Holds one shipping address row: the column values plus a foreign key,
 * shippingAddressBillinginfoId, that points at a BillingInfo. The linked BillingInfo is loaded
 * lazily through the DaoSession installed by __setDaoSession and cached along with the key it was
 * loaded for. It is reloaded only when that key changes. delete, update and refresh forward to
 * this session's ShippingAddressDao and throw while the entity is detached. The custom methods
 * build an address string and a postal code from the BillingInfo and its BaseAddress.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import com.sec.android.milksdk.core.util.AddressUtils;
import util.StringUtils2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "SHIPPING_ADDRESS".
 */
public class ShippingAddress extends DBEntity {

    private Long id;
    /**
     * Assigning this directly leaves billingInfo stale until the next getBillingInfo call, which
     * sees a key different from billingInfo__resolvedKey and reloads.
     */
    private Long shippingAddressBillinginfoId;
    private String shippingAddressHash;
    private String shippingAddressId;
    private String shippingAddressCreatedDate;
    private String shippingAddressModifiedDate;
    private String shippingAddressIdentityId;
    private Boolean shippingAddressIsDefault;
    private Boolean shippingAddressIsLastUsed;
    private Boolean shippingAddressOverrideSuggestion;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ShippingAddressDao myDao;

    private BillingInfo billingInfo;
    /**
     * Records the foreign key value that billingInfo was loaded or set for; null means it has not
     * been resolved yet.
     */
    private transient Long billingInfo__resolvedKey;


    /**
     * Used to Resolve relation
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getShippingAddressDao() : null;
    }

    public ShippingAddress() {
    }

    public ShippingAddress(Long id) {
        this.id = id;
    }

    /**
     * This constructor fills every column field, but billingInfo stays unresolved until first
     * accessed.
     */
    public ShippingAddress(Long id, Long shippingAddressBillinginfoId, String shippingAddressHash, String shippingAddressId, String shippingAddressCreatedDate, String shippingAddressModifiedDate, String shippingAddressIdentityId, Boolean shippingAddressIsDefault, Boolean shippingAddressIsLastUsed, Boolean shippingAddressOverrideSuggestion) {
        this.id = id;
        this.shippingAddressBillinginfoId = shippingAddressBillinginfoId;
        this.shippingAddressHash = shippingAddressHash;
        this.shippingAddressId = shippingAddressId;
        this.shippingAddressCreatedDate = shippingAddressCreatedDate;
        this.shippingAddressModifiedDate = shippingAddressModifiedDate;
        this.shippingAddressIdentityId = shippingAddressIdentityId;
        this.shippingAddressIsDefault = shippingAddressIsDefault;
        this.shippingAddressIsLastUsed = shippingAddressIsLastUsed;
        this.shippingAddressOverrideSuggestion = shippingAddressOverrideSuggestion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getShippingAddressBillinginfoId() {
        return shippingAddressBillinginfoId;
    }

    public void setShippingAddressBillinginfoId(Long shippingAddressBillinginfoId) {
        this.shippingAddressBillinginfoId = shippingAddressBillinginfoId;
    }

    public String getShippingAddressHash() {
        return shippingAddressHash;
    }

    public void setShippingAddressHash(String shippingAddressHash) {
        this.shippingAddressHash = shippingAddressHash;
    }

    public String getShippingAddressId() {
        return shippingAddressId;
    }

    public void setShippingAddressId(String shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public String getShippingAddressCreatedDate() {
        return shippingAddressCreatedDate;
    }

    public void setShippingAddressCreatedDate(String shippingAddressCreatedDate) {
        this.shippingAddressCreatedDate = shippingAddressCreatedDate;
    }

    public String getShippingAddressModifiedDate() {
        return shippingAddressModifiedDate;
    }

    public void setShippingAddressModifiedDate(String shippingAddressModifiedDate) {
        this.shippingAddressModifiedDate = shippingAddressModifiedDate;
    }

    public String getShippingAddressIdentityId() {
        return shippingAddressIdentityId;
    }

    public void setShippingAddressIdentityId(String shippingAddressIdentityId) {
        this.shippingAddressIdentityId = shippingAddressIdentityId;
    }

    public Boolean getShippingAddressIsDefault() {
        return shippingAddressIsDefault;
    }

    public void setShippingAddressIsDefault(Boolean shippingAddressIsDefault) {
        this.shippingAddressIsDefault = shippingAddressIsDefault;
    }

    public Boolean getShippingAddressIsLastUsed() {
        return shippingAddressIsLastUsed;
    }

    public void setShippingAddressIsLastUsed(Boolean shippingAddressIsLastUsed) {
        this.shippingAddressIsLastUsed = shippingAddressIsLastUsed;
    }

    public Boolean getShippingAddressOverrideSuggestion() {
        return shippingAddressOverrideSuggestion;
    }

    public void setShippingAddressOverrideSuggestion(Boolean shippingAddressOverrideSuggestion) {
        this.shippingAddressOverrideSuggestion = shippingAddressOverrideSuggestion;
    }

    /** To-one relationship, resolved on first access. */
    public BillingInfo getBillingInfo() {
        Long __key = this.shippingAddressBillinginfoId;
        // For example, if billingInfo__resolvedKey is 5 and the foreign key is changed to 7, the
        // values differ and the relation is reloaded. A null foreign key leaves the resolved key
        // null, so every call goes back to the DAO.
        if (billingInfo__resolvedKey == null || !billingInfo__resolvedKey.equals(__key)) {
            // The session is checked only when a load is needed, so a detached entity still
            // returns an already cached value.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BillingInfoDao targetDao = daoSession.getBillingInfoDao();
            BillingInfo billingInfoNew = targetDao.load(__key);
            // The load runs outside the lock; afterwards the object and its key are written
            // together under the same lock that setBillingInfo uses.
            synchronized (this) {
                billingInfo = billingInfoNew;
            	billingInfo__resolvedKey = __key;
            }
        }
        return billingInfo;
    }

    public void setBillingInfo(BillingInfo billingInfo) {
        synchronized (this) {
            this.billingInfo = billingInfo;
            // The key comes from the object's own id, so passing null, or a BillingInfo that has
            // no id yet, leaves the foreign key null.
            shippingAddressBillinginfoId = billingInfo == null ? null : billingInfo.getId();
            // When the key is non-null, the next getBillingInfo returns this object without
            // loading; when it is null, the next call reloads and can replace it.
            billingInfo__resolvedKey = shippingAddressBillinginfoId;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so an entity built with new must be attached
        // before any of these three calls.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here
    public String getAddressString() {
        // Each getBillingInfo call after the first reuses the cached relation unless the foreign
        // key has changed, so the repeated calls below do not query again.
        if (getBillingInfo() == null) {
            return null;
        }

        // The recipient name is built first so that it can be returned alone when the billing info
        // has no base address.
        String recipientName = AddressUtils.joinNames(getBillingInfo().getBillingInfoFirstName(), getBillingInfo().getBillingInfoLastName());
        BaseAddress baseAddress = getBillingInfo().getBaseAddress();

        if (baseAddress == null) {
            return recipientName;
        }

        return AddressUtils.joinWithAddress(recipientName, baseAddress.getAddressString());
    }

    public String getPostalCode() {
        // Every link in the chain is checked, so a missing billing info, a missing base address,
        // or a blank postal code all lead to null instead of an exception or an empty string.
        if ((getBillingInfo() != null) && (getBillingInfo().getBaseAddress() != null) && !StringUtils2.isBlank(getBillingInfo().getBaseAddress().getBaseAddressPostalCode())) {
            return getBillingInfo().getBaseAddress().getBaseAddressPostalCode();
        }

        return null;
    }
    // KEEP METHODS END

}
