/*
 * Holds one CART_PAYMENT row as public fields with getters and setters, plus five lazily loaded
 * to-one links to BillingInfo, CartCreditCard, CartPayPal, CartTdFinancing and SamsungPayPayload.
 * Each link pairs a foreign-key field with a cached object and a resolved key. The getter reloads
 * through the DaoSession only when the key no longer matches, and the setter updates all three
 * together. CartPaymentDao fills the fields, and its attachEntity calls __setDaoSession, which
 * supplies the session for the links and the DAO for delete, refresh and update; until then those
 * calls throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CART_PAYMENT (greenDAO, generated form).
 */
public class CartPayment extends DBEntity {

    /**
     * Primary key, null until the row is inserted, after which CartPaymentDao.updateKeyAfterInsert
     * sets it.
     */
    public Long id;
    /**
     * billingInfoId, cartCreditCardId, cartPayPalId, cartTdFinancingId and samsungPayPayloadId are
     * the keys the relation getters load by. Because they are public, writing one directly makes
     * the next matching getter call reload.
     */
    public Long billingInfoId;
    public Long cartCreditCardId;
    public Long cartPayPalId;
    public String cartPaymentBillingRecordId;
    /**
     * cartPaymentCartPayPalID, cartPaymentCreditCardId and cartPaymentTdFinancingId are stored
     * columns only: no relation getter here reads them, so changing one does not change what
     * getCartPayPal, getCartCreditCard or getCartTdFinancing return.
     */
    public Long cartPaymentCartPayPalID;
    public Long cartPaymentCreditCardId;
    public String cartPaymentPaymentMethod;
    public String cartPaymentSamsungPayPayload;
    public Long cartPaymentTdFinancingId;
    public Long cartTdFinancingId;
    public Long samsungPayPayloadId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CartPaymentDao myDao;

    /**
     * Cached related object. billingInfo__resolvedKey records which billingInfoId it was loaded
     * for, and null there means nothing is resolved yet. The other four object and key pairs below
     * work the same way, and transient keeps the resolved keys out of Java serialization.
     */
    private BillingInfo billingInfo;
    transient private Long billingInfo__resolvedKey;
    private CartCreditCard cartCreditCard;
    transient private Long cartCreditCard__resolvedKey;
    private CartPayPal cartPayPal;
    transient private Long cartPayPal__resolvedKey;
    private CartTdFinancing cartTdFinancing;
    transient private Long cartTdFinancing__resolvedKey;
    private SamsungPayPayload samsungPayPayload;
    transient private Long samsungPayPayload__resolvedKey;

    /**
     * Leaves every field null, including id, so the entity starts unsaved and detached.
     */
    public CartPayment() {
    }

    /**
     * Assigns columns in table order. CartPaymentDao.readEntity calls it with cursor values in
     * ordinal order, so the parameter order must match the column ordinals.
     */
    public CartPayment(Long id, Long billingInfoId, Long cartCreditCardId, Long cartPayPalId, String cartPaymentBillingRecordId, Long cartPaymentCartPayPalID, Long cartPaymentCreditCardId, String cartPaymentPaymentMethod, String cartPaymentSamsungPayPayload, Long cartPaymentTdFinancingId, Long cartTdFinancingId, Long samsungPayPayloadId) {
        this.id = id;
        this.billingInfoId = billingInfoId;
        this.cartCreditCardId = cartCreditCardId;
        this.cartPayPalId = cartPayPalId;
        this.cartPaymentBillingRecordId = cartPaymentBillingRecordId;
        this.cartPaymentCartPayPalID = cartPaymentCartPayPalID;
        this.cartPaymentCreditCardId = cartPaymentCreditCardId;
        this.cartPaymentPaymentMethod = cartPaymentPaymentMethod;
        this.cartPaymentSamsungPayPayload = cartPaymentSamsungPayPayload;
        this.cartPaymentTdFinancingId = cartPaymentTdFinancingId;
        this.cartTdFinancingId = cartTdFinancingId;
        this.samsungPayPayloadId = samsungPayPayloadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which leaves the entity detached, so delete, refresh
        // and update throw.
        myDao = daoSession != null ? daoSession.getCartPaymentDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBillingInfoId() {
        return billingInfoId;
    }

    public void setBillingInfoId(Long billingInfoId) {
        this.billingInfoId = billingInfoId;
    }

    public Long getCartCreditCardId() {
        return cartCreditCardId;
    }

    public void setCartCreditCardId(Long cartCreditCardId) {
        this.cartCreditCardId = cartCreditCardId;
    }

    public Long getCartPayPalId() {
        return cartPayPalId;
    }

    public void setCartPayPalId(Long cartPayPalId) {
        this.cartPayPalId = cartPayPalId;
    }

    public String getCartPaymentBillingRecordId() {
        return cartPaymentBillingRecordId;
    }

    public void setCartPaymentBillingRecordId(String cartPaymentBillingRecordId) {
        this.cartPaymentBillingRecordId = cartPaymentBillingRecordId;
    }

    public Long getCartPaymentCartPayPalID() {
        return cartPaymentCartPayPalID;
    }

    public void setCartPaymentCartPayPalID(Long cartPaymentCartPayPalID) {
        this.cartPaymentCartPayPalID = cartPaymentCartPayPalID;
    }

    public Long getCartPaymentCreditCardId() {
        return cartPaymentCreditCardId;
    }

    public void setCartPaymentCreditCardId(Long cartPaymentCreditCardId) {
        this.cartPaymentCreditCardId = cartPaymentCreditCardId;
    }

    public String getCartPaymentPaymentMethod() {
        return cartPaymentPaymentMethod;
    }

    public void setCartPaymentPaymentMethod(String cartPaymentPaymentMethod) {
        this.cartPaymentPaymentMethod = cartPaymentPaymentMethod;
    }

    public String getCartPaymentSamsungPayPayload() {
        return cartPaymentSamsungPayPayload;
    }

    public void setCartPaymentSamsungPayPayload(String cartPaymentSamsungPayPayload) {
        this.cartPaymentSamsungPayPayload = cartPaymentSamsungPayPayload;
    }

    public Long getCartPaymentTdFinancingId() {
        return cartPaymentTdFinancingId;
    }

    public void setCartPaymentTdFinancingId(Long cartPaymentTdFinancingId) {
        this.cartPaymentTdFinancingId = cartPaymentTdFinancingId;
    }

    public Long getCartTdFinancingId() {
        return cartTdFinancingId;
    }

    public void setCartTdFinancingId(Long cartTdFinancingId) {
        this.cartTdFinancingId = cartTdFinancingId;
    }

    public Long getSamsungPayPayloadId() {
        return samsungPayPayloadId;
    }

    public void setSamsungPayPayloadId(Long samsungPayPayloadId) {
        this.samsungPayPayloadId = samsungPayPayloadId;
    }

    /** To-one relationship, resolved on first access. */
    public BillingInfo getBillingInfo() {
        // Reads the key once, so the comparison, the load and the cached key all use the same
        // value. Example: with resolved key 5 and billingInfoId 5 the cache is returned; after
        // billingInfoId is set to 7, key 7 is loaded and cached. When billingInfoId is null the
        // resolved key stays null too, so every call takes the load path.
        Long __key = this.billingInfoId;
        if (billingInfo__resolvedKey == null || !billingInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                // Checked only on a cache miss, so a detached entity can still return an object it
                // resolved or was given earlier.
                throw new DaoException("Entity is detached from DAO context");
            }
            BillingInfo billingInfoNew = daoSession.getBillingInfoDao().load(__key);
            // The load runs outside the lock; only the object and its key are swapped together, so
            // another thread never sees one without the other.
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
            // Taking the key from the given object keeps the foreign key in step, and a null
            // object clears it. If the object has no id yet, both key fields become null and the
            // next getBillingInfo call goes back to the session instead of returning this object.
            billingInfoId = billingInfo == null ? null : billingInfo.getId();
            billingInfo__resolvedKey = billingInfoId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CartCreditCard getCartCreditCard() {
        // Same caching rule as getBillingInfo, keyed by cartCreditCardId.
        Long __key = this.cartCreditCardId;
        if (cartCreditCard__resolvedKey == null || !cartCreditCard__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartCreditCard cartCreditCardNew = daoSession.getCartCreditCardDao().load(__key);
            synchronized (this) {
                cartCreditCard = cartCreditCardNew;
                cartCreditCard__resolvedKey = __key;
            }
        }
        return cartCreditCard;
    }

    public void setCartCreditCard(CartCreditCard cartCreditCard) {
        synchronized (this) {
            this.cartCreditCard = cartCreditCard;
            // As in setBillingInfo, an object without an id leaves the cache unresolved.
            cartCreditCardId = cartCreditCard == null ? null : cartCreditCard.getId();
            cartCreditCard__resolvedKey = cartCreditCardId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CartPayPal getCartPayPal() {
        Long __key = this.cartPayPalId;
        if (cartPayPal__resolvedKey == null || !cartPayPal__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartPayPal cartPayPalNew = daoSession.getCartPayPalDao().load(__key);
            synchronized (this) {
                cartPayPal = cartPayPalNew;
                cartPayPal__resolvedKey = __key;
            }
        }
        return cartPayPal;
    }

    public void setCartPayPal(CartPayPal cartPayPal) {
        synchronized (this) {
            this.cartPayPal = cartPayPal;
            cartPayPalId = cartPayPal == null ? null : cartPayPal.getId();
            cartPayPal__resolvedKey = cartPayPalId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CartTdFinancing getCartTdFinancing() {
        Long __key = this.cartTdFinancingId;
        if (cartTdFinancing__resolvedKey == null || !cartTdFinancing__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartTdFinancing cartTdFinancingNew = daoSession.getCartTdFinancingDao().load(__key);
            synchronized (this) {
                cartTdFinancing = cartTdFinancingNew;
                cartTdFinancing__resolvedKey = __key;
            }
        }
        return cartTdFinancing;
    }

    public void setCartTdFinancing(CartTdFinancing cartTdFinancing) {
        synchronized (this) {
            this.cartTdFinancing = cartTdFinancing;
            cartTdFinancingId = cartTdFinancing == null ? null : cartTdFinancing.getId();
            cartTdFinancing__resolvedKey = cartTdFinancingId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public SamsungPayPayload getSamsungPayPayload() {
        Long __key = this.samsungPayPayloadId;
        if (samsungPayPayload__resolvedKey == null || !samsungPayPayload__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SamsungPayPayload samsungPayPayloadNew = daoSession.getSamsungPayPayloadDao().load(__key);
            synchronized (this) {
                samsungPayPayload = samsungPayPayloadNew;
                samsungPayPayload__resolvedKey = __key;
            }
        }
        return samsungPayPayload;
    }

    public void setSamsungPayPayload(SamsungPayPayload samsungPayPayload) {
        synchronized (this) {
            this.samsungPayPayload = samsungPayPayload;
            samsungPayPayloadId = samsungPayPayload == null ? null : samsungPayPayload.getId();
            samsungPayPayload__resolvedKey = samsungPayPayloadId;
        }
    }

    /**
     * Deletes this entity's row through CartPaymentDao and requires the entity to be attached
     * first.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Re-reads the row into this object through CartPaymentDao's setter-based readEntity,
     * replacing every column field. Cached related objects remain, but a changed foreign key makes
     * the next matching getter reload.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes all column fields back to the existing row, so a key changed by a relation setter
     * reaches the database only when this runs.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
