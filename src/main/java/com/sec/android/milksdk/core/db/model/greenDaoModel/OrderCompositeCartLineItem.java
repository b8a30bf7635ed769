/*
 * Entity for one composite cart line item. It stores three foreign-key ids and lazily turns them
 * into objects through the DaoSession that __setDaoSession injects. Each to-one getter caches its
 * object together with the key it was loaded for and reloads when that id changes; each setter
 * updates object, id and resolved key together. The lineItems list is fetched once from
 * OrderCartLineItemDao by this entity's id and kept until resetLineItems. Convenience accessors
 * drill through getBase() and its own base, returning null or false when a link is missing;
 * getters needing a load, delete, update and refresh throw DaoException when the entity is
 * detached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;
import com.sec.android.milksdk.core.util.FeatureFlags;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import util.StringUtils2;

public class OrderCompositeCartLineItem extends DBEntity {

    private Long id;

    /**
     * Foreign-key ids stored as columns. The object fields further down are caches derived from
     * them.
     */
    private Long carrierInfoId;

    private Long orderCartLineItemId;

    private Long shoppingCartSubmissionPayloadId;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient OrderCompositeCartLineItemDao myDao;

    private LineItemCarrierInfo carrierInfo;
    /**
     * Id that the cached carrierInfo was loaded for; null means not yet resolved.
     */
    private transient Long carrierInfo__resolvedKey;

    private OrderCartLineItem base;
    private transient Long base__resolvedKey;

    private List<OrderCartLineItem> lineItems;

    private ShoppingCartSubmissionPayload shoppingCartSubmissionPayload;

    private transient Long shoppingCartSubmissionPayload__resolvedKey;

    @SuppressWarnings("Unused")
    public OrderCompositeCartLineItem() {
        super();
    }

    public OrderCompositeCartLineItem(Long id, Long carrierInfoId, Long orderCartLineItemId, Long shoppingCartSubmissionPayloadId) {
        super();
        this.id = id;
        this.carrierInfoId = carrierInfoId;
        this.orderCartLineItemId = orderCartLineItemId;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Long getCarrierInfoId() {
        return carrierInfoId;
    }

    public void setCarrierInfoId(Long carrierInfoId) {
        this.carrierInfoId = carrierInfoId;
    }

    public Long getOrderCartLineItemId() {
        return orderCartLineItemId;
    }

    public void setOrderCartLineItemId(Long orderCartLineItemId) {
        this.orderCartLineItemId = orderCartLineItemId;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public LineItemCarrierInfo getCarrierInfo() {
        Long __key = this.carrierInfoId;
        // Reloads when nothing is cached or the id has changed since. For example, after resolving
        // key 3, setCarrierInfoId(4) makes the next call load key 4. While the id is null, every
        // call takes this branch. An already cached value is returned without checking the
        // session.
        if (carrierInfo__resolvedKey == null || !carrierInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LineItemCarrierInfoDao targetDao = daoSession.getLineItemCarrierInfoDao();
            // The load runs outside the lock; only the paired assignment of object and key is
            // synchronized.
            LineItemCarrierInfo carrierInfoNew = targetDao.load(__key);
            synchronized (this) {
                carrierInfo = carrierInfoNew;
                carrierInfo__resolvedKey = __key;
            }
        }
        return carrierInfo;
    }

    public void setCarrierInfo(LineItemCarrierInfo carrierInfo) {
        synchronized (this) {
            this.carrierInfo = carrierInfo;
            // Passing null clears the id as well. Because the resolved key equals the new id, the
            // getter returns this object without querying; for example, carrier info with id 9
            // sets both carrierInfoId and the resolved key to 9.
            carrierInfoId = carrierInfo == null ? null : carrierInfo.getId();
            carrierInfo__resolvedKey = carrierInfoId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public OrderCartLineItem getBase() {
        // Same lazy pattern, keyed by orderCartLineItemId and loaded through OrderCartLineItemDao.
        Long __key = this.orderCartLineItemId;
        if (base__resolvedKey == null || !base__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderCartLineItemDao targetDao = daoSession.getOrderCartLineItemDao();
            OrderCartLineItem baseNew = targetDao.load(__key);
            synchronized (this) {
                base = baseNew;
                base__resolvedKey = __key;
            }
        }
        return base;
    }

    public void setBase(OrderCartLineItem base) {
        synchronized (this) {
            this.base = base;
            orderCartLineItemId = base == null ? null : base.getId();
            base__resolvedKey = orderCartLineItemId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderCartLineItem> getLineItems() {
        // Queried outside the lock, then stored only if no other thread stored a list first, so
        // all callers share the first list kept. The query selects rows whose
        // ORDER_COMPOSITE_CART_LINE_ITEM_ID equals this entity's id.
        if (lineItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderCartLineItemDao targetDao = daoSession.getOrderCartLineItemDao();
            List<OrderCartLineItem> lineItemsNew = targetDao._queryOrderCompositeCartLineItem_LineItems(id);
            synchronized (this) {
                if(lineItems == null) {
                    lineItems = lineItemsNew;
                }
            }
        }
        return lineItems;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetLineItems() {
        // The next getLineItems call queries again.
        lineItems = null;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ShoppingCartSubmissionPayload getShoppingCartSubmissionPayload() {
        // Same lazy pattern, keyed by shoppingCartSubmissionPayloadId.
        Long __key = this.shoppingCartSubmissionPayloadId;
        if (shoppingCartSubmissionPayload__resolvedKey == null || !shoppingCartSubmissionPayload__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShoppingCartSubmissionPayloadDao targetDao = daoSession.getShoppingCartSubmissionPayloadDao();
            ShoppingCartSubmissionPayload shoppingCartSubmissionPayloadNew = targetDao.load(__key);
            synchronized (this) {
                shoppingCartSubmissionPayload = shoppingCartSubmissionPayloadNew;
                shoppingCartSubmissionPayload__resolvedKey = __key;
            }
        }
        return shoppingCartSubmissionPayload;
    }

    public void setShoppingCartSubmissionPayload(ShoppingCartSubmissionPayload shoppingCartSubmissionPayload) {
        synchronized (this) {
            this.shoppingCartSubmissionPayload = shoppingCartSubmissionPayload;
            shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayload == null ? null : shoppingCartSubmissionPayload.getId();
            shoppingCartSubmissionPayload__resolvedKey = shoppingCartSubmissionPayloadId;
        }
    }

    public LineItemAttributes getAttributes(){
        // Two hops: this entity to its OrderCartLineItem, then to that item's CartLineItemBase.
        // Repeated getBase() calls return the cached object once its key is resolved.
        if (getBase() == null || getBase().getBase() == null) {
            return null;
        }
        return getBase().getBase().getAttributes();
    }

    public Integer getQuantity(){
        if (getBase() == null || getBase().getBase() == null) {
            return null;
        }
        return getBase().getBase().getCartLineItemQuantity();
    }

    public String getProductFamily(){
        if (getAttributes() == null) return null;
        return getAttributes().getProductFamily();
    }

    public String getProductType(){
        if (getAttributes() == null) return null;
        return getAttributes().getProductType();
    }

    public String getSku(){
        if (getBase() == null || getBase().getBase() == null) {
            return null;
        }
        return getBase().getBase().getCartLineItemSkuId();
    }

    public Currency getPrice(){
        // Price comes from the order line item's cost object, not from its base.
        if (getBase() == null || getBase().getLineItemCost() == null) {
            return null;
        }
        return getBase().getLineItemCost().getPrice();
    }

    public String getLineItemId(){
        if (getBase() == null || getBase().getBase() == null) {
            return null;
        }
        return getBase().getBase().getCartLineItemLineItemId();
    }

    /**
     * Walks the chain one link at a time and returns null at the first missing link.
     */
    public DateRange getDeliveryDate(){
        OrderCartLineItem orderCartLineItem = getBase();
        if (orderCartLineItem == null) {
            return null;
        }
        CartLineItemBase cartLineItemBase = orderCartLineItem.getBase();
        if (cartLineItemBase == null) {
            return null;
        }
        ShoppingCartOptions options = cartLineItemBase.getOptions();
        if (options == null) {
            return null;
        }
        return options.getRequestDeliveryDate();
    }

    public boolean isHAProduct() {
        // Returns false rather than null when there is no base item.
        if (getBase() == null) {
            return false;
        }
        return getBase().isHAProduct();
    }

    public boolean isTVProduct() {
        if (getBase() == null) {
            return false;
        }
        return getBase().isTVProduct();
    }

    public boolean isSchedulableTVProduct() {
        // Every condition must hold: the feature flag is on, the base chain and attributes exist,
        // the screen size is non-empty, the base reports a TV, and the size parses to at least 56.
        // && stops at the first false, so later getBase() calls run only after the earlier checks
        // pass. For example, "65" gives true, while "55.5" or "abc" gives false.
        return FeatureFlags.isTvSchedulingEnabled()
                && getBase() != null
                && getBase().getBase() != null
                && getBase().getBase().getAttributes() != null
                && !StringUtils2.isNullOrEmpty(getBase().getBase().getAttributes().getDiagonalScreenSize())
                && getBase().isTVProduct()
                && !StringUtils2.isNullOrEmpty(getBase().getBase().getAttributes().getDiagonalScreenSize())
                && isScreenSizeAtLeast56(getBase().getBase().getAttributes().getDiagonalScreenSize());
    }

    private static boolean isScreenSizeAtLeast56(String diagonalScreenSize) {
        try {
            // Any text Float.valueOf rejects yields false instead of an exception. The caller
            // passes only non-empty strings; for example, "56" parses to 56.0f and passes.
            return Float.valueOf(diagonalScreenSize) >= 56.0f;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set by __setDaoSession. This check and the ones in update and refresh throw
        // when the entity is detached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity and clears myDao. After that, delete, update, refresh
        // and any getter that must load throw DaoException.
        myDao = daoSession != null ? daoSession.getOrderCompositeCartLineItemDao() : null;
    }
}
