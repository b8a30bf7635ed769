package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * DBEntity holding one tag string. It is reached through WishlistChild.getWishlistChildTagsList
 * and has no relations of its own.
 */
public class WishlistChildTags extends DBEntity {

    private Long id;
    private Long wishlistChildId;
    private String wishlistChildTag;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private WishlistChildTagsDao myDao;

    public WishlistChildTags(Long id, Long wishlistChildId, String wishlistChildTag) {
        this.id = id;
        this.wishlistChildId = wishlistChildId;
        this.wishlistChildTag = wishlistChildTag;
    }

    public WishlistChildTags() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, so delete, refresh and update throw DaoException
        // afterwards.
        myDao = daoSession != null ? daoSession.getWishlistChildTagsDao() : null;
    }

    public void delete() {
        // This throws both before the first attach and after detaching with a null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getId() {
        return id;
    }

    public Long getWishlistChildId() {
        return wishlistChildId;
    }

    public String getWishlistChildTag() {
        return wishlistChildTag;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setWishlistChildId(Long wishlistChildId) {
        this.wishlistChildId = wishlistChildId;
    }

    public void setWishlistChildTag(String wishlistChildTag) {
        // Only the field changes. A tag edited through the parent's cached list is saved only by
        // calling update here.
        this.wishlistChildTag = wishlistChildTag;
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
