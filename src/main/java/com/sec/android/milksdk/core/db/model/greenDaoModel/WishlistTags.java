/*
 * Maps one row of the WISHLIST_TAGS table: a tag string tied to a wishlist by its id. The fields
 * are read and written through the accessors by WishlistTagsDao when binding and reading rows.
 * delete, refresh and update act through the DAO that __setDaoSession stores, so they work only on
 * an entity the DAO has attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table WISHLIST_TAGS (greenDAO, generated form).
 */
public class WishlistTags extends DBEntity {

    /**
     * Row key; null until the row is inserted, when WishlistTagsDao.updateKeyAfterInsert writes
     * the key SQLite assigned.
     */
    public Long id;
    /**
     * Id of the wishlist the tag belongs to; WishlistTagsDao looks up a wishlist's tags by this
     * column.
     */
    public Long wishlistId;
    public String wishlistTag;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private WishlistTagsDao myDao;


    public WishlistTags() {
    }

    public WishlistTags(Long id, Long wishlistId, String wishlistTag) {
        this.id = id;
        this.wishlistId = wishlistId;
        this.wishlistTag = wishlistTag;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so the active operations below throw DaoException
        // instead of touching the database.
        myDao = daoSession != null ? daoSession.getWishlistTagsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getWishlistId() {
        return wishlistId;
    }

    public void setWishlistId(Long wishlistId) {
        this.wishlistId = wishlistId;
    }

    public String getWishlistTag() {
        return wishlistTag;
    }

    public void setWishlistTag(String wishlistTag) {
        this.wishlistTag = wishlistTag;
    }

    /**
     * Requires the entity to have been attached by WishlistTagsDao.attachEntity (greenDAO does
     * this on load and insert); a detached entity throws here.
     */
    public void delete() {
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
