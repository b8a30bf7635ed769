/*
 * Holds an order cart line item and its links to a base item, an inventory status and a cost, each
 * stored as a foreign-key id. Each to-one getter loads its target through the DaoSession on
 * demand. It caches the result together with the key it was loaded for, and reloads when the id
 * changes. Convenience methods derive SKU, line item id, product family and type, delivery flags
 * and cost from the loaded base and cost objects. The relation getters and delete, refresh and
 * update all throw DaoException until __setDaoSession has attached a session.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class OrderCartLineItem extends DBEntity {



    /**
     * Transient because it belongs to the current session, not to the stored row. It is set only
     * through __setDaoSession.
     */
    private transient OrderCartLineItemDao myDao;

    private transient DaoSession daoSession;

    protected Long id;
    private CartLineItemBase base;
    /**
     * Records which cartLineItemBaseId the cached base was loaded for. Null means nothing has been
     * resolved yet.
     */
    private transient Long base__resolvedKey;


    private OrderLineItemInventoryStatus inventoryStatus;
    private transient Long inventoryStatus__resolvedKey;


    private LineItemPrice lineItemCost;
    private transient Long lineItemCost__resolvedKey;

    /**
     * These ids are what the constructor receives from the row. The related object fields above
     * are only caches derived from them.
     */
    private Long cartLineItemBaseId;
    private Long inventoryStatusId;
    private Long lineItemCostId;
    private Long orderCompositeCartLineItemId;

    public OrderCartLineItem() {
    }

    /**
     * Takes only ids. Related objects stay unloaded until a getter asks for them.
     */
    public OrderCartLineItem(Long id, Long cartLineItemBaseId, Long inventoryStatusId, Long lineItemCostId, Long orderCompositeCartLineItemId) {
        this.id = id;
        this.cartLineItemBaseId = cartLineItemBaseId;
        this.inventoryStatusId = inventoryStatusId;
        this.lineItemCostId = lineItemCostId;
        this.orderCompositeCartLineItemId = orderCompositeCartLineItemId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears myDao as well, so delete, refresh and update then throw.
        myDao = daoSession != null ? daoSession.getOrderCartLineItemDao() : null;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public LineItemAttributes getAttributes() {
        // Both getBase calls can reach the database, but the second one is served from the cache
        // as long as the id has not changed.
        return getBase() == null ? null : getBase().getAttributes();
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CartLineItemBase getBase() {
        Long __key = this.cartLineItemBaseId;
        // Reloads when nothing is cached yet or the id has moved. For example, if base was
        // resolved for key 5 and setCartLineItemBaseId(9) is called, the keys differ and key 9 is
        // loaded. When the id is null, the resolved key also stays null, so the load runs on every
        // call.
        if (base__resolvedKey == null || !base__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartLineItemBaseDao targetDao = daoSession.getCartLineItemBaseDao();
            // The load runs outside the lock. Only the paired assignment of the object and its
            // resolved key is synchronized, so readers never see one without the other.
            CartLineItemBase baseNew = targetDao.load(__key);
            synchronized (this) {
                base = baseNew;
                base__resolvedKey = __key;
            }
        }
        return base;
    }

    public Long getCartLineItemBaseId() {
        return cartLineItemBaseId;
    }

    public float getCost() {
        // Starts at 0.0f and returns it as soon as the cost, its price or the amount is null, so a
        // missing price reads as zero.
        float price = 0.0f;

        LineItemPrice cost = getLineItemCost();
        if (cost == null) {
            return price;
        }

        Currency currency = cost.getPrice();

        if (currency == null) {
            return price;
        }

        Float amount = currency.getCurrencyAmount();
        if (amount == null) {
            return price;
        }

        price = amount.floatValue();
        return price;
    }

    public Long getId() {
        return id;
    }


    /**
     * To-one relationship, resolved on first access.
     */
    public OrderLineItemInventoryStatus getInventoryStatus() {
        Long __key = this.inventoryStatusId;
        if (inventoryStatus__resolvedKey == null || !inventoryStatus__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderLineItemInventoryStatusDao targetDao = daoSession.getOrderLineItemInventoryStatusDao();
            OrderLineItemInventoryStatus inventoryStatusNew = targetDao.load(__key);
            synchronized (this) {
                inventoryStatus = inventoryStatusNew;
                inventoryStatus__resolvedKey = __key;
            }
        }
        return inventoryStatus;
    }

    public Long getInventoryStatusId() {
        return inventoryStatusId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public LineItemPrice getLineItemCost() {
        Long __key = this.lineItemCostId;
        if (lineItemCost__resolvedKey == null || !lineItemCost__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LineItemPriceDao targetDao = daoSession.getLineItemPriceDao();
            LineItemPrice lineItemCostNew = targetDao.load(__key);
            synchronized (this) {
                lineItemCost = lineItemCostNew;
                lineItemCost__resolvedKey = __key;
            }
        }
        return lineItemCost;
    }

    public Long getLineItemCostId() {
        return lineItemCostId;
    }

    public String getLineItemId() {
        if (getBase() != null) {
            // Returns null when there is no base. Otherwise it returns whatever line item id the
            // base holds.
            return getBase().getCartLineItemLineItemId();
        }
        return null;
    }

    public Long getOrderCompositeCartLineItemId() {
        return orderCompositeCartLineItemId;
    }

    public String getProductFamily() {
        return getAttributes() == null ? null : getAttributes().getProductFamily();
    }

    public String getProductType() {
        return getAttributes() == null ? null : getAttributes().getProductType();
    }

    public String getSku() {
        if (getBase() != null && getBase() != null) {
            return getBase().getCartLineItemSkuId();
        }
        return null;
    }

    public boolean isHAProduct() {
        // Both the base and its attributes must be present. Otherwise the item counts as not
        // having HA delivery.
        if (getBase() != null && getBase().getAttributes() != null) {
            return getBase().getAttributes().hasHADelivery();
        }
        return false;
    }

    public boolean isHaulAway() {
        // Calling equals on the literal makes a null SKU return false instead of throwing.
        return "HA-HAUL-AWY".equals(this.getSku());
    }

    public boolean isInstallationProduct() {
        if (getBase() != null && getBase().getAttributes() != null) {
            // An exact, case-sensitive match of the product type against "Installation".
            return "Installation".equals(getBase().getAttributes().getProductType());
        }
        return false;
    }

    public boolean isTVProduct() {
        if (getBase() != null && getBase().getAttributes() != null) {
            return getBase().getAttributes().hasTVDelivery();
        }
        return false;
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

    public void setBase(CartLineItemBase base) {
        synchronized (this) {
            this.base = base;
            // Keeps the id and the cache in step. A base with id 12 sets cartLineItemBaseId and
            // base__resolvedKey to 12, so getBase returns it without loading. A null base sets
            // both to null, so the next getBase tries to load again and needs a session.
            cartLineItemBaseId = base == null ? null : base.getId();
            base__resolvedKey = cartLineItemBaseId;
        }
    }

    public void setCartLineItemBaseId(Long cartLineItemBaseId) {
        // Changes only the id. The cached base stays until the next getBase notices the mismatch
        // and reloads.
        this.cartLineItemBaseId = cartLineItemBaseId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInventoryStatus(OrderLineItemInventoryStatus inventoryStatus) {
        synchronized (this) {
            this.inventoryStatus = inventoryStatus;
            // Like setBase, this stores the target's id and marks it as resolved, so
            // getInventoryStatus will not reload it.
            inventoryStatusId = inventoryStatus == null ? null : inventoryStatus.getId();
            inventoryStatus__resolvedKey = inventoryStatusId;
        }
    }

    public void setInventoryStatusId(Long inventoryStatusId) {
        this.inventoryStatusId = inventoryStatusId;
    }

    public void setLineItemCost(LineItemPrice lineItemCost) {
        synchronized (this) {
            this.lineItemCost = lineItemCost;
            // Stores the cost's id and marks it resolved, so getLineItemCost and getCost use this
            // object directly.
            lineItemCostId = lineItemCost == null ? null : lineItemCost.getId();
            lineItemCost__resolvedKey = lineItemCostId;
        }
    }

    public void setLineItemCostId(Long lineItemCostId) {
        this.lineItemCostId = lineItemCostId;
    }

    public void setOrderCompositeCartLineItemId(Long orderCompositeCartLineItemId) {
        this.orderCompositeCartLineItemId = orderCompositeCartLineItemId;
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values, including any changed foreign-key ids, through the
        // attached DAO.
        myDao.update(this);
    }

}
