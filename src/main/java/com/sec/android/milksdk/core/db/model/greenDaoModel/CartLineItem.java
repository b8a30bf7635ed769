/*
 * Holds one CART_LINE_ITEM row whose foreign-key fields point at a CartLineItemBase, a
 * CartInventoryStatus and a LineItemPrice. It resolves those three to-one relations lazily through
 * the DaoSession set by __setDaoSession. Each relation keeps the loaded object together with the
 * key it was loaded for. A getter reloads whenever the current foreign key differs from that key,
 * and a setter updates object, foreign key and resolved key together under the entity's lock. As
 * with CartInventoryStatus, an entity without a session throws DaoException from the getters and
 * from delete, refresh and update.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CART_LINE_ITEM (greenDAO, generated form).
 */
public class CartLineItem extends DBEntity {

    public Long id;
    public Long cartLineItemBaseId;
    public Long cartLineItemCompositeCardId;
    public Long compositeCartLineItemId;
    /**
     * Foreign key read by getInventoryStatus and written by setInventoryStatus. Changing it
     * directly makes the next get reload.
     */
    public Long inventoryStatusId;
    public Long lineItemCostId;
    public Boolean mustShipWithParent;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CartLineItemDao myDao;

    /**
     * Each cached related object pairs with a __resolvedKey field that holds the id it was loaded
     * for. A null resolved key means not loaded.
     */
    private CartLineItemBase base;
    transient private Long base__resolvedKey;
    private CartInventoryStatus inventoryStatus;
    transient private Long inventoryStatus__resolvedKey;
    private LineItemPrice lineItemCost;
    transient private Long lineItemCost__resolvedKey;

    public CartLineItem() {
    }

    /**
     * Sets only column values. The relation caches start empty and load on the first get.
     */
    public CartLineItem(Long id, Long cartLineItemBaseId, Long cartLineItemCompositeCardId, Long compositeCartLineItemId, Long inventoryStatusId, Long lineItemCostId, Boolean mustShipWithParent) {
        this.id = id;
        this.cartLineItemBaseId = cartLineItemBaseId;
        this.cartLineItemCompositeCardId = cartLineItemCompositeCardId;
        this.compositeCartLineItemId = compositeCartLineItemId;
        this.inventoryStatusId = inventoryStatusId;
        this.lineItemCostId = lineItemCostId;
        this.mustShipWithParent = mustShipWithParent;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao as well, so the entity counts as detached.
        myDao = daoSession != null ? daoSession.getCartLineItemDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCartLineItemBaseId() {
        return cartLineItemBaseId;
    }

    public void setCartLineItemBaseId(Long cartLineItemBaseId) {
        this.cartLineItemBaseId = cartLineItemBaseId;
    }

    public Long getCartLineItemCompositeCardId() {
        return cartLineItemCompositeCardId;
    }

    public void setCartLineItemCompositeCardId(Long cartLineItemCompositeCardId) {
        this.cartLineItemCompositeCardId = cartLineItemCompositeCardId;
    }

    public Long getCompositeCartLineItemId() {
        return compositeCartLineItemId;
    }

    public void setCompositeCartLineItemId(Long compositeCartLineItemId) {
        this.compositeCartLineItemId = compositeCartLineItemId;
    }

    public Long getInventoryStatusId() {
        return inventoryStatusId;
    }

    public void setInventoryStatusId(Long inventoryStatusId) {
        this.inventoryStatusId = inventoryStatusId;
    }

    public Long getLineItemCostId() {
        return lineItemCostId;
    }

    public void setLineItemCostId(Long lineItemCostId) {
        this.lineItemCostId = lineItemCostId;
    }

    public Boolean getMustShipWithParent() {
        return mustShipWithParent;
    }

    public void setMustShipWithParent(Boolean mustShipWithParent) {
        this.mustShipWithParent = mustShipWithParent;
    }

    /** To-one relationship, resolved on first access. */
    public CartLineItemBase getBase() {
        // The key is read once into a local, so the check, the load and the stored resolved key
        // all use the same value.
        Long __key = this.cartLineItemBaseId;
        // Reloads when nothing was resolved yet or the foreign key has changed since. For example,
        // if it was resolved for 5 and cartLineItemBaseId is then set to 7, 5 does not equal 7 and
        // the row with id 7 is loaded. A null key keeps the resolved key null, so every call goes
        // through the lookup again.
        if (base__resolvedKey == null || !base__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load happens outside the lock. Under the lock, object and key are stored
            // together, so a reader never sees one without the other.
            CartLineItemBase baseNew = daoSession.getCartLineItemBaseDao().load(__key);
            synchronized (this) {
                base = baseNew;
                base__resolvedKey = __key;
            }
        }
        return base;
    }

    public void setBase(CartLineItemBase base) {
        synchronized (this) {
            this.base = base;
            // The foreign key follows the given object's id. An object not yet saved has a null
            // id, so the key becomes null and the next getBase looks up again instead of returning
            // that object.
            cartLineItemBaseId = base == null ? null : base.getId();
            // Marks the given object as resolved for this key, so getBase returns it without a
            // query.
            base__resolvedKey = cartLineItemBaseId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CartInventoryStatus getInventoryStatus() {
        Long __key = this.inventoryStatusId;
        if (inventoryStatus__resolvedKey == null || !inventoryStatus__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartInventoryStatus inventoryStatusNew = daoSession.getCartInventoryStatusDao().load(__key);
            synchronized (this) {
                inventoryStatus = inventoryStatusNew;
                inventoryStatus__resolvedKey = __key;
            }
        }
        return inventoryStatus;
    }

    public void setInventoryStatus(CartInventoryStatus inventoryStatus) {
        synchronized (this) {
            this.inventoryStatus = inventoryStatus;
            // Same rules as setBase: a null argument or an unsaved object clears
            // inventoryStatusId.
            inventoryStatusId = inventoryStatus == null ? null : inventoryStatus.getId();
            inventoryStatus__resolvedKey = inventoryStatusId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public LineItemPrice getLineItemCost() {
        // Same resolve-and-cache steps as getBase, keyed by lineItemCostId.
        Long __key = this.lineItemCostId;
        if (lineItemCost__resolvedKey == null || !lineItemCost__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LineItemPrice lineItemCostNew = daoSession.getLineItemPriceDao().load(__key);
            synchronized (this) {
                lineItemCost = lineItemCostNew;
                lineItemCost__resolvedKey = __key;
            }
        }
        return lineItemCost;
    }

    public void setLineItemCost(LineItemPrice lineItemCost) {
        synchronized (this) {
            this.lineItemCost = lineItemCost;
            // Same rules as setBase: a null argument or an unsaved object clears lineItemCostId,
            // and the next getLineItemCost then queries again.
            lineItemCostId = lineItemCost == null ? null : lineItemCost.getId();
            lineItemCost__resolvedKey = lineItemCostId;
        }
    }

    public void delete() {
        // myDao is set only by __setDaoSession, so an entity made by a constructor and never
        // attached throws here.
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
