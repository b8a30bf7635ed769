/*
 * Models one cart payment row: stored string columns, a set of foreign-key ids, and six related
 * entities that are loaded on demand from those ids. After __setDaoSession attaches a DaoSession,
 * each relation getter compares the current id with the key its cached object was loaded for, and
 * calls that relation's DAO load only when they differ. Each object setter stores the object,
 * copies its id and marks it resolved, all under the entity's own lock. The id-only setters change
 * just the key, so the cached object is replaced on the next getter call. delete, refresh and
 * update forward to this entity's own DAO and, like a getter that must load, throw DaoException
 * until a session is attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import org.greenrobot.greendao.DaoException;

public class CartPaymentEx extends DBEntity
{
    private Long id;

    /**
     * Stored and returned only; no method here loads an object for shoppingCart2Id or
     * shoppingCartSubmissionPayloadId.
     */
    private Long shoppingCart2Id;

    private Long shoppingCartSubmissionPayloadId;

    /**
     * Foreign key that getBillingInfo loads by; setBillingInfo overwrites it with the given
     * object's id.
     */
    private Long billingInfoId;

    private String billingRecordId;

    private String billingRecordAccountProvider;

    /**
     * Like billingInfoId, each Long id from here to samsungPayId, and totalChargeId below, is the
     * key of one lazily loaded relation.
     */
    private Long creditCardExId;

    private Long tdFinancingId;

    private Long payPalExId;

    private Long samsungPayId;

    private String paymentMethod;

    private String cartPaymentid;

    private String type;

    private String accountProvider;

    private String accountNumber;

    private String creditCardDetailsEncrypted;

    private Long totalChargeId;

    /**
     * Cached relation objects, each valid only while its resolved key equals the matching id; null
     * until a getter loads one or a setter stores one.
     */
    private CreditCardEx creditCardEx;

    private BillingInfo billingInfo;

    private CartTdFinancing tdFinancing;

    private CartPayPalEx payPalEx;

    private SamsungPayPayload samsungPayPayload;

    private TotalCharge totalCharge;


    /**
     * Sets only the stored columns and foreign-key ids; relation objects and resolved keys stay
     * null, so each relation getter loads from its id on first use.
     */
    public CartPaymentEx(Long id, Long shoppingCart2Id, Long shoppingCartSubmissionPayloadId, Long billingInfoId, String billingRecordId, String billingRecordAccountProvider, Long creditCardExId,
            Long tdFinancingId, Long payPalExId, Long samsungPayId, String paymentMethod, String cartPaymentid, String type, String accountProvider, String accountNumber, String creditCardDetailsEncrypted,
            Long totalChargeId)
    {
        this.id = id;
        this.shoppingCart2Id = shoppingCart2Id;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
        this.billingInfoId = billingInfoId;
        this.billingRecordId = billingRecordId;
        this.billingRecordAccountProvider = billingRecordAccountProvider;
        this.creditCardExId = creditCardExId;
        this.tdFinancingId = tdFinancingId;
        this.payPalExId = payPalExId;
        this.samsungPayId = samsungPayId;
        this.paymentMethod = paymentMethod;
        this.cartPaymentid = cartPaymentid;
        this.type = type;
        this.accountProvider = accountProvider;
        this.accountNumber = accountNumber;
        this.creditCardDetailsEncrypted = creditCardDetailsEncrypted;
        this.totalChargeId = totalChargeId;
    }

    /**
     * Leaves every field null; the object is filled later through setters.
     */
    public CartPaymentEx()
    {
    }

    public String getAccountNumber()
    {
        return accountNumber;
    }

    public String getAccountProvider()
    {
        return accountProvider;
    }

    /**
     * Loads lazily and caches. For example, with billingInfoId 5 and no resolved key, the first
     * call loads row 5 and records 5 as resolved; later calls find 5 equal to 5 and return the
     * cached object without a database call; after setBillingInfoId(7) the keys differ, so the
     * next call loads row 7.
     */
    public BillingInfo getBillingInfo()
    {
        Long __key = this.billingInfoId;
        // A null resolved key counts as unresolved, so while billingInfoId is null and nothing was
        // resolved, this branch runs on every call.
        if (billingInfo__resolvedKey == null || !billingInfo__resolvedKey.equals(__key))
        {
            final DaoSession daoSession = this.daoSession;
            // A detached entity has no session to load from, so a changed or unresolved key cannot
            // be looked up.
            if (daoSession == null)
            {
                throw new DaoException("Entity is detached from DAO context");
            }
            BillingInfoDao targetDao = daoSession.getBillingInfoDao();
            // The load runs outside the lock, so two threads may both load; each then writes
            // object and key as a pair.
            BillingInfo billingInfoNew = targetDao.load(__key);
            // Object and key are assigned together under the lock that setBillingInfo also takes,
            // so these two writes cannot interleave with a setter's writes.
            synchronized (this)
            {
                billingInfo = billingInfoNew;
                billingInfo__resolvedKey = __key;
            }
        }
        return billingInfo;
    }

    public Long getBillingInfoId()
    {
        return billingInfoId;
    }

    public String getBillingRecordAccountProvider()
    {
        return billingRecordAccountProvider;
    }

    public String getBillingRecordId()
    {
        return billingRecordId;
    }

    public String getCartPaymentid()
    {
        return cartPaymentid;
    }

    public String getCreditCardDetailsEncrypted()
    {
        return creditCardDetailsEncrypted;
    }

    /**
     * Same lazy load and cache as getBillingInfo, keyed by creditCardExId and
     * creditCardEx__resolvedKey.
     */
    public CreditCardEx getCreditCardEx()
    {
        Long __key = this.creditCardExId;
        if (creditCardEx__resolvedKey == null || !creditCardEx__resolvedKey.equals(__key))
        {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null)
            {
                throw new DaoException("Entity is detached from DAO context");
            }
            CreditCardExDao targetDao = daoSession.getCreditCardExDao();
            CreditCardEx creditCardExNew = targetDao.load(__key);
            synchronized (this)
            {
                creditCardEx = creditCardExNew;
                creditCardEx__resolvedKey = __key;
            }
        }
        return creditCardEx;
    }

    public Long getCreditCardExId()
    {
        return creditCardExId;
    }

    public Long getId()
    {
        return id;
    }

    /**
     * Same pattern, keyed by payPalExId.
     */
    public CartPayPalEx getPayPalEx()
    {
        Long __key = this.payPalExId;
        if (payPalEx__resolvedKey == null || !payPalEx__resolvedKey.equals(__key))
        {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null)
            {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartPayPalExDao targetDao = daoSession.getCartPayPalExDao();
            CartPayPalEx payPalExNew = targetDao.load(__key);
            synchronized (this)
            {
                payPalEx = payPalExNew;
                payPalEx__resolvedKey = __key;
            }
        }
        return payPalEx;
    }

    public Long getPayPalExId()
    {
        return payPalExId;
    }

    public String getPaymentMethod()
    {
        return paymentMethod;
    }

    public Long getSamsungPayId()
    {
        return samsungPayId;
    }

    /**
     * Same pattern; here the key field is samsungPayId while the cached object is
     * samsungPayPayload.
     */
    public SamsungPayPayload getSamsungPayPayload()
    {
        Long __key = this.samsungPayId;
        if (samsungPayPayload__resolvedKey == null || !samsungPayPayload__resolvedKey.equals(__key))
        {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null)
            {
                throw new DaoException("Entity is detached from DAO context");
            }
            SamsungPayPayloadDao targetDao = daoSession.getSamsungPayPayloadDao();
            SamsungPayPayload samsungPayPayloadNew = targetDao.load(__key);
            synchronized (this)
            {
                samsungPayPayload = samsungPayPayloadNew;
                samsungPayPayload__resolvedKey = __key;
            }
        }
        return samsungPayPayload;
    }

    public Long getShoppingCart2Id()
    {
        return shoppingCart2Id;
    }

    public Long getShoppingCartSubmissionPayloadId()
    {
        return shoppingCartSubmissionPayloadId;
    }

    /**
     * Same pattern, keyed by tdFinancingId.
     */
    public CartTdFinancing getTdFinancing()
    {
        Long __key = this.tdFinancingId;
        if (tdFinancing__resolvedKey == null || !tdFinancing__resolvedKey.equals(__key))
        {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null)
            {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartTdFinancingDao targetDao = daoSession.getCartTdFinancingDao();
            CartTdFinancing tdFinancingNew = targetDao.load(__key);
            synchronized (this)
            {
                tdFinancing = tdFinancingNew;
                tdFinancing__resolvedKey = __key;
            }
        }
        return tdFinancing;
    }

    public Long getTdFinancingId()
    {
        return tdFinancingId;
    }

    /**
     * Same pattern, keyed by totalChargeId.
     */
    public TotalCharge getTotalCharge()
    {
        Long __key = this.totalChargeId;
        if (totalCharge__resolvedKey == null || !totalCharge__resolvedKey.equals(__key))
        {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null)
            {
                throw new DaoException("Entity is detached from DAO context");
            }
            TotalChargeDao targetDao = daoSession.getTotalChargeDao();
            TotalCharge totalChargeNew = targetDao.load(__key);
            synchronized (this)
            {
                totalCharge = totalChargeNew;
                totalCharge__resolvedKey = __key;
            }
        }
        return totalCharge;
    }

    public Long getTotalChargeId()
    {
        return totalChargeId;
    }

    public String getType()
    {
        return type;
    }

    public void setAccountNumber(String accountNumber)
    {
        this.accountNumber = accountNumber;
    }

    public void setAccountProvider(String accountProvider)
    {
        this.accountProvider = accountProvider;
    }

    /**
     * Stores the object and derives the key from it, marking it resolved so getBillingInfo returns
     * it without loading. For example, passing an object with id 9 sets billingInfoId and the
     * resolved key to 9, and passing null sets both to null. If the object has no id yet, both
     * become null and the next getBillingInfo call goes back to the DAO instead of returning it.
     */
    public void setBillingInfo(BillingInfo billingInfo)
    {
        synchronized (this)
        {
            this.billingInfo = billingInfo;
            billingInfoId = billingInfo == null ? null : billingInfo.getId();
            billingInfo__resolvedKey = billingInfoId;
        }
    }

    /**
     * Changes only the key; the cached billingInfo is kept until the next getBillingInfo call sees
     * that the key no longer matches the resolved key and reloads.
     */
    public void setBillingInfoId(Long billingInfoId)
    {
        this.billingInfoId = billingInfoId;
    }

    public void setBillingRecordAccountProvider(String billingRecordAccountProvider)
    {
        this.billingRecordAccountProvider = billingRecordAccountProvider;
    }

    public void setBillingRecordId(String billingRecordId)
    {
        this.billingRecordId = billingRecordId;
    }

    public void setCartPaymentid(String cartPaymentid)
    {
        this.cartPaymentid = cartPaymentid;
    }

    public void setCreditCardDetailsEncrypted(String creditCardDetailsEncrypted)
    {
        this.creditCardDetailsEncrypted = creditCardDetailsEncrypted;
    }

    /**
     * Same as setBillingInfo, for the creditCardEx relation.
     */
    public void setCreditCardEx(CreditCardEx creditCardEx)
    {
        synchronized (this)
        {
            this.creditCardEx = creditCardEx;
            creditCardExId = creditCardEx == null ? null : creditCardEx.getId();
            creditCardEx__resolvedKey = creditCardExId;
        }
    }

    public void setCreditCardExId(Long creditCardExId)
    {
        this.creditCardExId = creditCardExId;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setPayPalEx(CartPayPalEx payPalEx)
    {
        synchronized (this)
        {
            this.payPalEx = payPalEx;
            payPalExId = payPalEx == null ? null : payPalEx.getId();
            payPalEx__resolvedKey = payPalExId;
        }
    }

    public void setPayPalExId(Long payPalExId)
    {
        this.payPalExId = payPalExId;
    }

    public void setPaymentMethod(String paymentMethod)
    {
        this.paymentMethod = paymentMethod;
    }

    public void setSamsungPayId(Long samsungPayId)
    {
        this.samsungPayId = samsungPayId;
    }

    public void setSamsungPayPayload(SamsungPayPayload samsungPayPayload)
    {
        synchronized (this)
        {
            this.samsungPayPayload = samsungPayPayload;
            samsungPayId = samsungPayPayload == null ? null : samsungPayPayload.getId();
            samsungPayPayload__resolvedKey = samsungPayId;
        }
    }

    public void setShoppingCart2Id(Long shoppingCart2Id)
    {
        this.shoppingCart2Id = shoppingCart2Id;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId)
    {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    public void setTdFinancing(CartTdFinancing tdFinancing)
    {
        synchronized (this)
        {
            this.tdFinancing = tdFinancing;
            tdFinancingId = tdFinancing == null ? null : tdFinancing.getId();
            tdFinancing__resolvedKey = tdFinancingId;
        }
    }

    public void setTdFinancingId(Long tdFinancingId)
    {
        this.tdFinancingId = tdFinancingId;
    }

    public void setTotalCharge(TotalCharge totalCharge)
    {
        synchronized (this)
        {
            this.totalCharge = totalCharge;
            totalChargeId = totalCharge == null ? null : totalCharge.getId();
            totalCharge__resolvedKey = totalChargeId;
        }
    }

    public void setTotalChargeId(Long totalChargeId)
    {
        this.totalChargeId = totalChargeId;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * Each resolved key records which foreign-key value its cached object belongs to. It is
     * transient, so it is not part of the entity's serialized state, and a null value makes the
     * next getter call load.
     */
    private transient Long creditCardEx__resolvedKey;

    private transient Long billingInfo__resolvedKey;

    private transient Long tdFinancing__resolvedKey;

    private transient Long payPalEx__resolvedKey;

    private transient Long samsungPayPayload__resolvedKey;

    private transient Long totalCharge__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CartPaymentExDao myDao;

    /**
     * Attaches this entity to the session used to resolve relations.
     */
    public void __setDaoSession(DaoSession daoSession)
    {
        // Called with the session that owns this entity; without one, any relation getter that
        // must load and every delete, refresh or update throws DaoException.
        this.daoSession = daoSession;
        // Passing null detaches the entity by clearing its own DAO as well.
        myDao = daoSession != null ? daoSession.getCartPaymentExDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete()
    {
        // myDao is set only by __setDaoSession, so an entity built with a constructor and never
        // attached cannot delete itself.
        if (myDao == null)
        {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh()
    {
        // Reloads this entity's columns from the database through its own DAO; throws while
        // detached.
        if (myDao == null)
        {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update()
    {
        // Writes the current field values back through its own DAO; throws while detached.
        if (myDao == null)
        {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
