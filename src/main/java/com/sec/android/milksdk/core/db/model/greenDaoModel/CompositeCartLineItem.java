/*
 * Holds one composite cart line item row as a greenDAO active entity: its own id, foreign-key ids
 * for a shopping cart, a carrier info record, a base CartLineItem and a LineItemAttributes record,
 * a submission payload id, and two string columns. Each to-one getter loads its target through the
 * DaoSession on first use, caches it together with the key it was loaded for, and loads again once
 * the foreign-key id has changed. The to-many getter returns CartLineItem rows queried by this
 * entity's id and keeps that list until it is reset. __setDaoSession must run before a relation is
 * resolved or delete, update or refresh is called; otherwise DaoException is thrown.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class CompositeCartLineItem extends DBEntity {

    /**
     * Primary key; it is also the value that the cartLineItems query filters on.
     */
    private Long id;
	private Long compositeCartLineItemShoppingCartId;
    
    /**
     * Related objects are cached next to their foreign-key ids, and a cached object is trusted
     * only while its __resolvedKey field equals that id.
     */
    private LineItemCarrierInfo lineItemCarrierInfo;
	private Long compositeCartLineItemCarrierInfoId;
	
    private CartLineItem base;
	private Long compositeCartLineItemCartLineItemId;
    private Long shoppingCartSubmissionPayloadId;
	private Long compositeCartLineItemAttributesId;

    private LineItemAttributes lineItemAttributes;
	private String compositeCartLineItemCompositeCartLineItemId;
	private String compositeCartLineItemStatus;

    private ShoppingCart2 shoppingCart2;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CompositeCartLineItemDao myDao;
    
    /**
     * Null means the list is not loaded yet or was reset; getCartLineItems fills it once and then
     * keeps returning the same list.
     */
    private List<CartLineItem> cartLineItems ;

    /** Used to resolve relations */
    private transient Long lineItemCarrierInfo__resolvedKey;

    /** Used to resolve relations */
    private transient Long base__resolvedKey;

    /** Used to resolve relations */
    private transient Long lineItemAttributes__resolvedKey;

    /** Used to resolve relations */
    private transient Long shoppingCart2__resolvedKey;


    public CompositeCartLineItem() {
    }

    public CompositeCartLineItem(Long id) {
        this.id = id;
    }

    /**
     * Fills every stored column but no related object or session, so the relation getters load
     * those later, which requires __setDaoSession to have been called.
     */
    public CompositeCartLineItem(Long id,
    							Long compositeCartLineItemShoppingCartId, 
    							Long compositeCartLineItemCarrierInfoId, 
    							Long compositeCartLineItemCartLineItemId, 
    							Long shoppingCartSubmissionPayloadId, 
    							Long compositeCartLineItemAttributesId, 
    							String compositeCartLineItemCompositeCartLineItemId, 
    							String compositeCartLineItemStatus) {
        this.id = id;
		this.compositeCartLineItemShoppingCartId = compositeCartLineItemShoppingCartId;
		this.compositeCartLineItemCarrierInfoId = compositeCartLineItemCarrierInfoId;
		this.compositeCartLineItemCartLineItemId = compositeCartLineItemCartLineItemId;
		this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
		this.compositeCartLineItemAttributesId = compositeCartLineItemAttributesId;
		this.compositeCartLineItemCompositeCartLineItemId = compositeCartLineItemCompositeCartLineItemId;
		this.compositeCartLineItemStatus = compositeCartLineItemStatus;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // With a null session myDao is also null, so delete, update and refresh throw until a
        // session is set again.
        myDao = daoSession != null ? daoSession.getCompositeCartLineItemDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompositeCartLineItemShoppingCartId() {
        return compositeCartLineItemShoppingCartId;
    }

    public void setCompositeCartLineItemShoppingCartId(Long compositeCartLineItemShoppingCartId) {
        this.compositeCartLineItemShoppingCartId = compositeCartLineItemShoppingCartId;
    }

    /** To-one relationship, resolved on first access. */
    public LineItemCarrierInfo getLineItemCarrierInfo() {
        // Example: after loading with carrier info id 5, calling
        // setCompositeCartLineItemCarrierInfoId(9) makes the keys differ, so the next call loads
        // id 9 instead of returning the stale object. A null key is never treated as resolved, so
        // it is looked up again on every call.
        Long __key = this.compositeCartLineItemCarrierInfoId;
        if (lineItemCarrierInfo__resolvedKey == null || !lineItemCarrierInfo__resolvedKey.equals(__key)) {
            // The session is needed only when a load is due, so a cached object is still returned
            // from a detached entity.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LineItemCarrierInfoDao targetDao = daoSession.getLineItemCarrierInfoDao();
            LineItemCarrierInfo lineItemCarrierInfoNew = targetDao.load(__key);
            // The DAO load runs outside the lock; the lock covers only the update of the object
            // and its key as one pair.
            synchronized (this) {
                lineItemCarrierInfo = lineItemCarrierInfoNew;
            	lineItemCarrierInfo__resolvedKey = __key;
            }
        }
        return lineItemCarrierInfo;
    }

    public void setLineItemCarrierInfo(LineItemCarrierInfo lineItemCarrierInfo) {
        synchronized (this) {
            this.lineItemCarrierInfo = lineItemCarrierInfo;
            // The id column and the resolved key both take the object's id, so the next get
            // returns this object without a query. Passing null clears the id. An object with no
            // id yet also leaves the key null, so the next get loads again instead of returning
            // it.
            compositeCartLineItemCarrierInfoId = lineItemCarrierInfo == null ? null : lineItemCarrierInfo.getId();
            lineItemCarrierInfo__resolvedKey = compositeCartLineItemCarrierInfoId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CartLineItem getBase() {
        // Same lazy scheme as getLineItemCarrierInfo, keyed by
        // compositeCartLineItemCartLineItemId.
        Long __key = this.compositeCartLineItemCartLineItemId;
        if (base__resolvedKey == null || !base__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartLineItemDao targetDao = daoSession.getCartLineItemDao();
            CartLineItem baseNew = targetDao.load(__key);
            synchronized (this) {
                base = baseNew;
            	base__resolvedKey = __key;
            }
        }
        return base;
    }

    public void setBase(CartLineItem base) {
        synchronized (this) {
            this.base = base;
            compositeCartLineItemCartLineItemId = base == null ? null : base.getId();
            base__resolvedKey = compositeCartLineItemCartLineItemId;
        }
    }

    /**
     * A plain stored id; this class keeps no related object for it.
     */
    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** To-one relationship, resolved on first access. */
    public LineItemAttributes getLineItemAttributes() {
        Long __key = this.compositeCartLineItemAttributesId;
        if (lineItemAttributes__resolvedKey == null || !lineItemAttributes__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LineItemAttributesDao targetDao = daoSession.getLineItemAttributesDao();
            LineItemAttributes lineItemAttributesNew = targetDao.load(__key);
            synchronized (this) {
                lineItemAttributes = lineItemAttributesNew;
            	lineItemAttributes__resolvedKey = __key;
            }
        }
        return lineItemAttributes;
    }

    public void setLineItemAttributes(LineItemAttributes lineItemAttributes) {
        synchronized (this) {
            this.lineItemAttributes = lineItemAttributes;
            compositeCartLineItemAttributesId = lineItemAttributes == null ? null : lineItemAttributes.getId();
            lineItemAttributes__resolvedKey = compositeCartLineItemAttributesId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ShoppingCart2 getShoppingCart2() {
        // The cart is keyed by compositeCartLineItemShoppingCartId, the column that
        // setShoppingCart2 also writes.
        Long __key = this.compositeCartLineItemShoppingCartId;
        if (shoppingCart2__resolvedKey == null || !shoppingCart2__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShoppingCart2Dao targetDao = daoSession.getShoppingCart2Dao();
            ShoppingCart2 shoppingCart2New = targetDao.load(__key);
            synchronized (this) {
                shoppingCart2 = shoppingCart2New;
            	shoppingCart2__resolvedKey = __key;
            }
        }
        return shoppingCart2;
    }

    public void setShoppingCart2(ShoppingCart2 shoppingCart2) {
        synchronized (this) {
            this.shoppingCart2 = shoppingCart2;
            compositeCartLineItemShoppingCartId = shoppingCart2 == null ? null : shoppingCart2.getId();
            shoppingCart2__resolvedKey = compositeCartLineItemShoppingCartId;
        }
    }

    public String getCompositeCartLineItemCompositeCartLineItemId() {
        return compositeCartLineItemCompositeCartLineItemId;
    }

    public void setCompositeCartLineItemCompositeCartLineItemId(String compositeCartLineItemCompositeCartLineItemId) {
        this.compositeCartLineItemCompositeCartLineItemId = compositeCartLineItemCompositeCartLineItemId;
    }

    public String getCompositeCartLineItemStatus() {
        return compositeCartLineItemStatus;
    }

    public void setCompositeCartLineItemStatus(String compositeCartLineItemStatus) {
        this.compositeCartLineItemStatus = compositeCartLineItemStatus;
    }

    public Long getCompositeCartLineItemCarrierInfoId() {
		return compositeCartLineItemCarrierInfoId;
	}

	/**
	 * Setting the raw id directly leaves the cached object in place, but the getter sees the
	 * changed key and loads again.
	 */
	public void setCompositeCartLineItemCarrierInfoId(
			Long compositeCartLineItemCarrierInfoId) {
		this.compositeCartLineItemCarrierInfoId = compositeCartLineItemCarrierInfoId;
	}

	public Long getCompositeCartLineItemCartLineItemId() {
		return compositeCartLineItemCartLineItemId;
	}

	public void setCompositeCartLineItemCartLineItemId(
			Long compositeCartLineItemCartLineItemId) {
		this.compositeCartLineItemCartLineItemId = compositeCartLineItemCartLineItemId;
	}

	public Long getCompositeCartLineItemAttributesId() {
		return compositeCartLineItemAttributesId;
	}

	public void setCompositeCartLineItemAttributesId(
			Long compositeCartLineItemAttributesId) {
		this.compositeCartLineItemAttributesId = compositeCartLineItemAttributesId;
	}
	
	/**
	 * Reads through two levels, this item's base CartLineItem and that object's own base, and
	 * returns null if either level is missing. getBase() is called several times, but after the
	 * first call it returns the cached object, so at most the first call queries; that call throws
	 * DaoException on a detached entity whose key is not yet resolved.
	 */
	public String getLineItemId(){
		if(getBase()!=null && getBase().getBase()!=null) {
			return getBase().getBase().getCartLineItemLineItemId();
		}
		return null;
	}
	
	public String getSku(){
		if(getBase()!=null && getBase().getBase()!=null){
			return getBase().getBase().getCartLineItemSkuId();
		}
		return null;
	}
	
	/**
	 * Returns null rather than zero when the chain is broken, so a caller has to handle a missing
	 * quantity.
	 */
	public Integer getQuantity(){
		if(getBase()!=null && getBase().getBase()!=null){
			return getBase().getBase().getCartLineItemQuantity();
		}
		return null;
	}

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only through __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

	/** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CartLineItem> getCartLineItems() {
        // The check is done twice: the query runs outside the lock, and if another thread has
        // stored a list in the meantime, that list is kept and this result is dropped.
        if (cartLineItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartLineItemDao targetDao = daoSession.getCartLineItemDao();
            // Passes this entity's id as the owner key for the query.
            List<CartLineItem> cartLineItemsNew = targetDao._queryCompositeCartLineItem_CartLineItems(id);
            synchronized (this) {
                if(cartLineItems == null) {
                    cartLineItems = cartLineItemsNew;
                }
            }
        }
        // Later calls return this same instance, so rows added to the database after the first
        // call are not seen until resetCartLineItems runs.
        return cartLineItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCartLineItems() {
        // Synchronized on the same monitor as the store step in getCartLineItems, so a reset
        // cannot interleave with storing a newly loaded list.
        cartLineItems = null;
    }

}
