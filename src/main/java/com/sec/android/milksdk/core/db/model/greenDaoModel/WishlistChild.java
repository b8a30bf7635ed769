package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * DBEntity that belongs to a wishlist. It has a to-one WishlistBase and a lazily loaded list of
 * WishlistChildTags.
 */
public class WishlistChild extends DBEntity {

    private Long id;
    private Long wishlistChildWishlistId;
    private Long wishlistChildBaseId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private WishlistChildDao myDao;

    private WishlistBase wishlistBase;
    transient private Long wishlistBase__resolvedKey;

    private List<WishlistChildTags> wishlistChildTagsList;

    /**
     * The constructor takes the base id before the wishlist id, which is the reverse of the field
     * order. Callers must follow this parameter order.
     */
    public WishlistChild(Long id, Long wishlistChildBaseId, Long wishlistChildWishlistId) {
        this.id = id;
        this.wishlistChildBaseId = wishlistChildBaseId;
        this.wishlistChildWishlistId = wishlistChildWishlistId;
    }

    public WishlistChild() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getWishlistChildDao() : null;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getId() {
        return id;
    }

    /** To-one relationship, resolved on first access. */
    public WishlistBase getWishlistBase() {
        // The target is loaded by wishlistChildBaseId. If that was resolved as 2 and then set to
        // 6, this call loads 6.
        Long __key = this.wishlistChildBaseId;
        // A null base id never counts as resolved, so every call with a null key queries the DAO.
        if (wishlistBase__resolvedKey == null || !wishlistBase__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WishlistBaseDao targetDao = daoSession.getWishlistBaseDao();
            WishlistBase wishlistBaseNew = targetDao.load(__key);
            // Unlike the tag list below, there is no second check: the last finished load
            // overwrites earlier ones.
            synchronized (this) {
                wishlistBase = wishlistBaseNew;
                wishlistBase__resolvedKey = __key;
            }
        }
        return wishlistBase;
    }

    public Long getWishlistChildBaseId() {
        return wishlistChildBaseId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<WishlistChildTags> getWishlistChildTagsList() {
        if (wishlistChildTagsList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WishlistChildTagsDao targetDao = daoSession.getWishlistChildTagsDao();
            // The tags are looked up by this child's id at first access and stay cached until
            // resetWishlistChildTagsList.
            List<WishlistChildTags> wishlistChildTagsListNew = targetDao._queryWishlistChild_WishlistChildTagsList(id);
            // The re-check keeps the first stored list when two threads query at once, so all
            // callers see one instance.
            synchronized (this) {
                if (wishlistChildTagsList == null) {
                    wishlistChildTagsList = wishlistChildTagsListNew;
                }
            }
        }
        return wishlistChildTagsList;
    }

    public Long getWishlistChildWishlistId() {
        return wishlistChildWishlistId;
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Data changed since it was loaded last time is updated from the database.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetWishlistChildTagsList() {
        wishlistChildTagsList = null;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-one relationship, set a target entity for this object. */
    public void setWishlistBase(WishlistBase wishlistBase) {
        // Object, foreign key and resolved key are updated in one locked step, so getWishlistBase
        // returns this object without a load. A null-id base forces a reload on the next get.
        synchronized (this) {
            this.wishlistBase = wishlistBase;
            wishlistChildBaseId = wishlistBase == null ? null : wishlistBase.getId();
            wishlistBase__resolvedKey = wishlistChildBaseId;
        }
    }

    public void setWishlistChildBaseId(Long wishlistChildBaseId) {
        this.wishlistChildBaseId = wishlistChildBaseId;
    }

    public void setWishlistChildWishlistId(Long wishlistChildWishlistId) {
        this.wishlistChildWishlistId = wishlistChildWishlistId;
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Writes the changes made to this entity to the database.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
