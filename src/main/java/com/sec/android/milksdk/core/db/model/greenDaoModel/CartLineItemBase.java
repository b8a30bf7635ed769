/*
 * Holds one CART_LINE_ITEM_BASE row as public fields and, once attached to a DaoSession, lazily
 * loads the rows that its id columns point to. CartLineItemBaseDao reads and writes the scalar
 * columns and calls __setDaoSession when it attaches an entity. The relation getters need that
 * session whenever they must load, and delete, refresh and update need the DAO taken from it; all
 * of them throw DaoException when it is missing. Each to-one getter caches the loaded object
 * together with the key it was loaded for, and reloads once the id field no longer matches. The
 * warranty list stays cached until it is reset or replaced.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CART_LINE_ITEM_BASE (greenDAO, generated form).
 */
public class CartLineItemBase extends DBEntity {

    /**
     * Primary key mapped to the _id column. It is null on a new object unless set; after an
     * insert, CartLineItemBaseDao.updateKeyAfterInsert writes the SQLite row id here, and
     * getAssurantWarrantyInfo uses it to query child rows.
     */
    public Long id;
    /**
     * The remaining fields map one to one, in declaration order, to ordinals 1 to 16 of
     * CartLineItemBaseDao.Properties. Of these, only attributesId, deviceInfoId, discountId,
     * cartLineItemShoppingCartOptionsId and rewardsInfoId drive relation getters in this class.
     */
    public Long assurantWarrantyInfoId;
    public Long attributesId;
    public Long cartLineItemDeviceInfoId;
    public Long cartLineItemDiscountId;
    public String cartLineItemLineItemId;
    public Integer cartLineItemQuantity;
    public Integer cartLineItemRewardPoints;
    public String cartLineItemShippingType;
    public Long cartLineItemShoppingCartOptionsId;
    public String cartLineItemSkuId;
    public String cartLineItemStatus;
    public String cartLineItemStoreId;
    public Long deviceInfoId;
    public Long discountId;
    public Long rewardsId;
    public Long rewardsInfoId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CartLineItemBaseDao myDao;

    /**
     * Each relation keeps the loaded object next to the key it was loaded for. The getter compares
     * this transient key with the current id field to decide whether the cached object is stale.
     */
    private LineItemAttributes attributes;
    transient private Long attributes__resolvedKey;
    private DeviceInfo deviceInfo;
    transient private Long deviceInfo__resolvedKey;
    private Discount discount;
    transient private Long discount__resolvedKey;
    private ShoppingCartOptions options;
    transient private Long options__resolvedKey;
    private CartLineItemRewardsInfo rewardsInfo;
    transient private Long rewardsInfo__resolvedKey;
    /**
     * Null means not loaded yet; getAssurantWarrantyInfo fills it on demand and
     * resetAssurantWarrantyInfo clears it.
     */
    public List<AssurantWarrantyInfo> assurantWarrantyInfo;

    /**
     * Leaves every field null, and the entity stays detached until a DAO attaches it.
     */
    public CartLineItemBase() {
    }

    /**
     * Takes every column in table order. CartLineItemBaseDao.readEntity calls it with values read
     * at cursor positions offset+0 to offset+16, so any reordering of parameters here must be
     * matched there.
     */
    public CartLineItemBase(Long id, Long assurantWarrantyInfoId, Long attributesId, Long cartLineItemDeviceInfoId, Long cartLineItemDiscountId, String cartLineItemLineItemId, Integer cartLineItemQuantity, Integer cartLineItemRewardPoints, String cartLineItemShippingType, Long cartLineItemShoppingCartOptionsId, String cartLineItemSkuId, String cartLineItemStatus, String cartLineItemStoreId, Long deviceInfoId, Long discountId, Long rewardsId, Long rewardsInfoId) {
        this.id = id;
        this.assurantWarrantyInfoId = assurantWarrantyInfoId;
        this.attributesId = attributesId;
        this.cartLineItemDeviceInfoId = cartLineItemDeviceInfoId;
        this.cartLineItemDiscountId = cartLineItemDiscountId;
        this.cartLineItemLineItemId = cartLineItemLineItemId;
        this.cartLineItemQuantity = cartLineItemQuantity;
        this.cartLineItemRewardPoints = cartLineItemRewardPoints;
        this.cartLineItemShippingType = cartLineItemShippingType;
        this.cartLineItemShoppingCartOptionsId = cartLineItemShoppingCartOptionsId;
        this.cartLineItemSkuId = cartLineItemSkuId;
        this.cartLineItemStatus = cartLineItemStatus;
        this.cartLineItemStoreId = cartLineItemStoreId;
        this.deviceInfoId = deviceInfoId;
        this.discountId = discountId;
        this.rewardsId = rewardsId;
        this.rewardsInfoId = rewardsInfoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session also clears myDao, which detaches the entity. After that, delete, refresh
        // and update throw DaoException, and so does any relation getter that has to load.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCartLineItemBaseDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAssurantWarrantyInfoId() {
        return assurantWarrantyInfoId;
    }

    public void setAssurantWarrantyInfoId(Long assurantWarrantyInfoId) {
        this.assurantWarrantyInfoId = assurantWarrantyInfoId;
    }

    public Long getAttributesId() {
        return attributesId;
    }

    /**
     * Changing only the id leaves the cached attributes object in place. The next getAttributes
     * call sees a key that differs from attributes__resolvedKey and reloads.
     */
    public void setAttributesId(Long attributesId) {
        this.attributesId = attributesId;
    }

    public Long getCartLineItemDeviceInfoId() {
        return cartLineItemDeviceInfoId;
    }

    public void setCartLineItemDeviceInfoId(Long cartLineItemDeviceInfoId) {
        this.cartLineItemDeviceInfoId = cartLineItemDeviceInfoId;
    }

    public Long getCartLineItemDiscountId() {
        return cartLineItemDiscountId;
    }

    public void setCartLineItemDiscountId(Long cartLineItemDiscountId) {
        this.cartLineItemDiscountId = cartLineItemDiscountId;
    }

    public String getCartLineItemLineItemId() {
        return cartLineItemLineItemId;
    }

    public void setCartLineItemLineItemId(String cartLineItemLineItemId) {
        this.cartLineItemLineItemId = cartLineItemLineItemId;
    }

    public Integer getCartLineItemQuantity() {
        return cartLineItemQuantity;
    }

    public void setCartLineItemQuantity(Integer cartLineItemQuantity) {
        this.cartLineItemQuantity = cartLineItemQuantity;
    }

    public Integer getCartLineItemRewardPoints() {
        return cartLineItemRewardPoints;
    }

    public void setCartLineItemRewardPoints(Integer cartLineItemRewardPoints) {
        this.cartLineItemRewardPoints = cartLineItemRewardPoints;
    }

    public String getCartLineItemShippingType() {
        return cartLineItemShippingType;
    }

    public void setCartLineItemShippingType(String cartLineItemShippingType) {
        this.cartLineItemShippingType = cartLineItemShippingType;
    }

    public Long getCartLineItemShoppingCartOptionsId() {
        return cartLineItemShoppingCartOptionsId;
    }

    public void setCartLineItemShoppingCartOptionsId(Long cartLineItemShoppingCartOptionsId) {
        this.cartLineItemShoppingCartOptionsId = cartLineItemShoppingCartOptionsId;
    }

    public String getCartLineItemSkuId() {
        return cartLineItemSkuId;
    }

    public void setCartLineItemSkuId(String cartLineItemSkuId) {
        this.cartLineItemSkuId = cartLineItemSkuId;
    }

    public String getCartLineItemStatus() {
        return cartLineItemStatus;
    }

    public void setCartLineItemStatus(String cartLineItemStatus) {
        this.cartLineItemStatus = cartLineItemStatus;
    }

    public String getCartLineItemStoreId() {
        return cartLineItemStoreId;
    }

    public void setCartLineItemStoreId(String cartLineItemStoreId) {
        this.cartLineItemStoreId = cartLineItemStoreId;
    }

    public Long getDeviceInfoId() {
        return deviceInfoId;
    }

    public void setDeviceInfoId(Long deviceInfoId) {
        this.deviceInfoId = deviceInfoId;
    }

    public Long getDiscountId() {
        return discountId;
    }

    public void setDiscountId(Long discountId) {
        this.discountId = discountId;
    }

    public Long getRewardsId() {
        return rewardsId;
    }

    public void setRewardsId(Long rewardsId) {
        this.rewardsId = rewardsId;
    }

    public Long getRewardsInfoId() {
        return rewardsInfoId;
    }

    public void setRewardsInfoId(Long rewardsInfoId) {
        this.rewardsInfoId = rewardsInfoId;
    }

    /** To-one relationship, resolved on first access. */
    public LineItemAttributes getAttributes() {
        // The key is read once so that the load and the recorded resolved key agree even if
        // attributesId changes meanwhile. Example: with attributesId 5 and nothing resolved, the
        // getter loads row 5 and records 5; later calls return the cache until attributesId
        // becomes, say, 7. While attributesId is null, the recorded key also stays null, so every
        // call goes back to the DAO.
        Long __key = this.attributesId;
        if (attributes__resolvedKey == null || !attributes__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, so two threads may both load. The lock below only
            // makes sure the object and its key are written as a pair.
            LineItemAttributes attributesNew = daoSession.getLineItemAttributesDao().load(__key);
            synchronized (this) {
                attributes = attributesNew;
                attributes__resolvedKey = __key;
            }
        }
        return attributes;
    }

    public void setAttributes(LineItemAttributes attributes) {
        synchronized (this) {
            this.attributes = attributes;
            // Copies the child's own id into the foreign key, so a child with no id yet leaves
            // attributesId null. Recording the same value as the resolved key stops the next
            // getter from reloading and replacing the object just set.
            attributesId = attributes == null ? null : attributes.getId();
            attributes__resolvedKey = attributesId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public DeviceInfo getDeviceInfo() {
        // Resolved through deviceInfoId, not cartLineItemDeviceInfoId; the caching rule is the
        // same as in getAttributes.
        Long __key = this.deviceInfoId;
        if (deviceInfo__resolvedKey == null || !deviceInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DeviceInfo deviceInfoNew = daoSession.getDeviceInfoDao().load(__key);
            synchronized (this) {
                deviceInfo = deviceInfoNew;
                deviceInfo__resolvedKey = __key;
            }
        }
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        synchronized (this) {
            this.deviceInfo = deviceInfo;
            deviceInfoId = deviceInfo == null ? null : deviceInfo.getId();
            deviceInfo__resolvedKey = deviceInfoId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Discount getDiscount() {
        // Resolved through discountId, not cartLineItemDiscountId.
        Long __key = this.discountId;
        if (discount__resolvedKey == null || !discount__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Discount discountNew = daoSession.getDiscountDao().load(__key);
            synchronized (this) {
                discount = discountNew;
                discount__resolvedKey = __key;
            }
        }
        return discount;
    }

    public void setDiscount(Discount discount) {
        synchronized (this) {
            this.discount = discount;
            discountId = discount == null ? null : discount.getId();
            discount__resolvedKey = discountId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ShoppingCartOptions getOptions() {
        // Resolved through cartLineItemShoppingCartOptionsId, which setOptions also writes.
        Long __key = this.cartLineItemShoppingCartOptionsId;
        if (options__resolvedKey == null || !options__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShoppingCartOptions optionsNew = daoSession.getShoppingCartOptionsDao().load(__key);
            synchronized (this) {
                options = optionsNew;
                options__resolvedKey = __key;
            }
        }
        return options;
    }

    public void setOptions(ShoppingCartOptions options) {
        synchronized (this) {
            this.options = options;
            cartLineItemShoppingCartOptionsId = options == null ? null : options.getId();
            options__resolvedKey = cartLineItemShoppingCartOptionsId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CartLineItemRewardsInfo getRewardsInfo() {
        // Resolved through rewardsInfoId; no relation in this class reads rewardsId.
        Long __key = this.rewardsInfoId;
        if (rewardsInfo__resolvedKey == null || !rewardsInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartLineItemRewardsInfo rewardsInfoNew = daoSession.getCartLineItemRewardsInfoDao().load(__key);
            synchronized (this) {
                rewardsInfo = rewardsInfoNew;
                rewardsInfo__resolvedKey = __key;
            }
        }
        return rewardsInfo;
    }

    public void setRewardsInfo(CartLineItemRewardsInfo rewardsInfo) {
        synchronized (this) {
            this.rewardsInfo = rewardsInfo;
            rewardsInfoId = rewardsInfo == null ? null : rewardsInfo.getId();
            rewardsInfo__resolvedKey = rewardsInfoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<AssurantWarrantyInfo> getAssurantWarrantyInfo() {
        // Unlike the to-one getters, this cache is keyed only on null, so a changed id does not
        // trigger a reload; call resetAssurantWarrantyInfo for that.
        if (assurantWarrantyInfo == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Asks AssurantWarrantyInfoDao for the warranty rows linked to this entity's id.
            List<AssurantWarrantyInfo> assurantWarrantyInfoNew = daoSession.getAssurantWarrantyInfoDao()._queryCartLineItemBase_AssurantWarrantyInfo(id);
            synchronized (this) {
                // Checked again under the lock, so a list installed by another thread in the
                // meantime is kept and this result is dropped.
                if (assurantWarrantyInfo == null) {
                    assurantWarrantyInfo = assurantWarrantyInfoNew;
                }
            }
        }
        return assurantWarrantyInfo;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAssurantWarrantyInfo() {
        // The next getAssurantWarrantyInfo call queries the database again.
        assurantWarrantyInfo = null;
    }

    public void setAssurantWarrantyInfo(List<AssurantWarrantyInfo> assurantWarrantyInfo) {
        // Replaces the cached list in memory only; this call writes nothing to the database.
        this.assurantWarrantyInfo = assurantWarrantyInfo;
    }

    public void delete() {
        // myDao is set only through __setDaoSession, which CartLineItemBaseDao.attachEntity calls
        // with its session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this row's columns into this object, locating the row by its id. The relation
        // caches are kept until their id field no longer matches.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes every column back to the row that has this entity's id.
        myDao.update(this);
    }

}
