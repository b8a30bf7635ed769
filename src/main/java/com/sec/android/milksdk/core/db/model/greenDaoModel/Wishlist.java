/*
 * Holds one wishlist row in public fields with getters and setters, plus three kinds of lazily
 * loaded relation. There is a to-one Currency found by currencyId, and to-many lists of
 * WishlistChild, WishlistTags and ValueActionPair, each queried by this row's id. A DAO must first
 * call __setDaoSession. Until then, delete, refresh and update throw DaoException, and so does any
 * relation getter that needs to load. Loaded lists stay cached until their reset method clears
 * them, and the Currency is reloaded only when currencyId differs from the key it was loaded for.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table WISHLIST (greenDAO, generated form).
 */
public class Wishlist extends DBEntity {

    public Long id;
    /**
     * The foreign key that getCurrency uses; wislistCurrencyId below is a separate field that no
     * relation code here reads.
     */
    public Long currencyId;
    public Boolean isVisible;
    public String wishlisWishlistId;
    public String wishlistCreatedTimeStamp;
    public String wishlistIdentityId;
    public String wishlistModifiedTimeStamp;
    public String wishlistSkuId;
    public Integer wishlistSyncState;
    public Long wislistCurrencyId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private WishlistDao myDao;

    private Currency currency;
    transient private Long currency__resolvedKey;
    /**
     * Public and mutable, so code that holds the list from an earlier get keeps it even after a
     * reset, which only drops this reference.
     */
    public List<WishlistChild> wishlistChildList;
    public List<WishlistTags> wishlistTagsList;
    public List<ValueActionPair> wishlistValueActionPairs;
    /** the sync states of the wishlist rows the user sees: synced (0) and added here, not yet synced (1) */
    public static final Integer[] VisibleStates = {0, 1};

    public Wishlist() {
    }

    public Wishlist(Long id, Long currencyId, Boolean isVisible, String wishlisWishlistId, String wishlistCreatedTimeStamp, String wishlistIdentityId, String wishlistModifiedTimeStamp, String wishlistSkuId, Integer wishlistSyncState, Long wislistCurrencyId) {
        this.id = id;
        this.currencyId = currencyId;
        this.isVisible = isVisible;
        this.wishlisWishlistId = wishlisWishlistId;
        this.wishlistCreatedTimeStamp = wishlistCreatedTimeStamp;
        this.wishlistIdentityId = wishlistIdentityId;
        this.wishlistModifiedTimeStamp = wishlistModifiedTimeStamp;
        this.wishlistSkuId = wishlistSkuId;
        this.wishlistSyncState = wishlistSyncState;
        this.wislistCurrencyId = wislistCurrencyId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Also fetches this entity's own DAO from the session; a null session clears it, so the
        // active methods then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getWishlistDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
    }

    public Boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    public String getWishlisWishlistId() {
        return wishlisWishlistId;
    }

    public void setWishlisWishlistId(String wishlisWishlistId) {
        this.wishlisWishlistId = wishlisWishlistId;
    }

    public String getWishlistCreatedTimeStamp() {
        return wishlistCreatedTimeStamp;
    }

    public void setWishlistCreatedTimeStamp(String wishlistCreatedTimeStamp) {
        this.wishlistCreatedTimeStamp = wishlistCreatedTimeStamp;
    }

    public String getWishlistIdentityId() {
        return wishlistIdentityId;
    }

    public void setWishlistIdentityId(String wishlistIdentityId) {
        this.wishlistIdentityId = wishlistIdentityId;
    }

    public String getWishlistModifiedTimeStamp() {
        return wishlistModifiedTimeStamp;
    }

    public void setWishlistModifiedTimeStamp(String wishlistModifiedTimeStamp) {
        this.wishlistModifiedTimeStamp = wishlistModifiedTimeStamp;
    }

    public String getWishlistSkuId() {
        return wishlistSkuId;
    }

    public void setWishlistSkuId(String wishlistSkuId) {
        this.wishlistSkuId = wishlistSkuId;
    }

    public Integer getWishlistSyncState() {
        return wishlistSyncState;
    }

    public void setWishlistSyncState(Integer wishlistSyncState) {
        this.wishlistSyncState = wishlistSyncState;
    }

    public Long getWislistCurrencyId() {
        return wislistCurrencyId;
    }

    public void setWislistCurrencyId(Long wislistCurrencyId) {
        this.wislistCurrencyId = wislistCurrencyId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getCurrency() {
        Long __key = this.currencyId;
        // Reloads when nothing was resolved yet or currencyId has changed; e.g. with resolved key
        // 3 and currencyId now 4, currency 4 is loaded. A null currencyId leaves the resolved key
        // null, so each call made while the id is null repeats the load.
        if (currency__resolvedKey == null || !currency__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loaded outside the lock; the synchronized block only makes the currency and its key
            // change together.
            Currency currencyNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                currency = currencyNew;
                currency__resolvedKey = __key;
            }
        }
        return currency;
    }

    public void setCurrency(Currency currency) {
        synchronized (this) {
            this.currency = currency;
            // Takes the id from the given currency and marks it resolved, so getCurrency returns
            // this object without a query; a null currency clears currencyId.
            currencyId = currency == null ? null : currency.getId();
            currency__resolvedKey = currencyId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<WishlistChild> getWishlistChildList() {
        // Queries by this row's id only when the list is null; once a list is set, even an empty
        // one is returned without another query.
        if (wishlistChildList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs before the lock is taken, so two threads may both run it; the check
            // inside the lock keeps whichever list was stored first.
            List<WishlistChild> wishlistChildListNew = daoSession.getWishlistChildDao()._queryWishlist_WishlistChildList(id);
            synchronized (this) {
                if (wishlistChildList == null) {
                    wishlistChildList = wishlistChildListNew;
                }
            }
        }
        return wishlistChildList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetWishlistChildList() {
        // Clearing the field makes the next getWishlistChildList call query again, picking up rows
        // changed since the last load.
        wishlistChildList = null;
    }

    public void setWishlistChildList(List<WishlistChild> wishlistChildList) {
        // Replaces the cached list without writing anything to the database and without the lock
        // that the reset method uses.
        this.wishlistChildList = wishlistChildList;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<WishlistTags> getWishlistTagsList() {
        // Follows the same pattern as the child list: query by id once, then serve the cached list
        // until resetWishlistTagsList is called.
        if (wishlistTagsList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<WishlistTags> wishlistTagsListNew = daoSession.getWishlistTagsDao()._queryWishlist_WishlistTagsList(id);
            synchronized (this) {
                if (wishlistTagsList == null) {
                    wishlistTagsList = wishlistTagsListNew;
                }
            }
        }
        return wishlistTagsList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetWishlistTagsList() {
        wishlistTagsList = null;
    }

    public void setWishlistTagsList(List<WishlistTags> wishlistTagsList) {
        this.wishlistTagsList = wishlistTagsList;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<ValueActionPair> getWishlistValueActionPairs() {
        if (wishlistValueActionPairs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Looked up through the ValueActionPair DAO by this wishlist's id; the result is
            // cached like the other lists.
            List<ValueActionPair> wishlistValueActionPairsNew = daoSession.getValueActionPairDao()._queryWishlist_WishlistValueActionPairs(id);
            synchronized (this) {
                if (wishlistValueActionPairs == null) {
                    wishlistValueActionPairs = wishlistValueActionPairsNew;
                }
            }
        }
        return wishlistValueActionPairs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetWishlistValueActionPairs() {
        wishlistValueActionPairs = null;
    }

    public void setWishlistValueActionPairs(List<ValueActionPair> wishlistValueActionPairs) {
        this.wishlistValueActionPairs = wishlistValueActionPairs;
    }

    /**
     * Returns the same field as getIsVisible; null when the value was never set.
     */
    public Boolean isVisible() {
        return isVisible;
    }

    public void delete() {
        // myDao comes only from __setDaoSession, so a Wishlist made by a constructor and never
        // attached fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this object's fields from its stored row.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values to the row with this id.
        myDao.update(this);
    }

}
