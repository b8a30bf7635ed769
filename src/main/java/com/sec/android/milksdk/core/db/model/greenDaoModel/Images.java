/*
 * Holds one row of the IMAGES table: its own id plus four nullable ids of IMAGE rows, also exposed
 * as four lazily loaded Image objects. Each getter compares the stored id with the id it last
 * resolved. When they differ or nothing was resolved, it loads the Image through the session's
 * ImageDao and caches it with that id. Each setter stores the object, takes its id and marks it
 * resolved. The session comes from __setDaoSession, called by ImagesDao on attach, and both the
 * getters and delete, refresh and update need it.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table IMAGES (greenDAO, generated form).
 */
public class Images extends DBEntity {

    public Long id;
    /**
     * The four id fields are what ImagesDao stores; the cached Image objects below are never
     * written to the table, so only these ids persist.
     */
    public Long imagesLargeImageId;
    public Long imagesMediumImageId;
    public Long imagesSmallImageId;
    public Long imagesSupportImageId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ImagesDao myDao;

    private Image large;
    /**
     * Id the cached large object was loaded for, or null when nothing is resolved.
     */
    transient private Long large__resolvedKey;
    private Image medium;
    transient private Long medium__resolvedKey;
    private Image small;
    transient private Long small__resolvedKey;
    private Image support;
    transient private Long support__resolvedKey;

    public Images() {
    }

    public Images(Long id, Long imagesLargeImageId, Long imagesMediumImageId, Long imagesSmallImageId, Long imagesSupportImageId) {
        this.id = id;
        this.imagesLargeImageId = imagesLargeImageId;
        this.imagesMediumImageId = imagesMediumImageId;
        this.imagesSmallImageId = imagesSmallImageId;
        this.imagesSupportImageId = imagesSupportImageId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getImagesDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getImagesLargeImageId() {
        return imagesLargeImageId;
    }

    public void setImagesLargeImageId(Long imagesLargeImageId) {
        this.imagesLargeImageId = imagesLargeImageId;
    }

    public Long getImagesMediumImageId() {
        return imagesMediumImageId;
    }

    public void setImagesMediumImageId(Long imagesMediumImageId) {
        this.imagesMediumImageId = imagesMediumImageId;
    }

    public Long getImagesSmallImageId() {
        return imagesSmallImageId;
    }

    public void setImagesSmallImageId(Long imagesSmallImageId) {
        this.imagesSmallImageId = imagesSmallImageId;
    }

    public Long getImagesSupportImageId() {
        return imagesSupportImageId;
    }

    public void setImagesSupportImageId(Long imagesSupportImageId) {
        this.imagesSupportImageId = imagesSupportImageId;
    }

    /** To-one relationship, resolved on first access. */
    public Image getLarge() {
        // The id is read once so the load and the cached key use the same value even if the field
        // changes meanwhile.
        Long __key = this.imagesLargeImageId;
        // A null id leaves the resolved key null, so with no large image each call goes back to
        // the session; e.g. with 7 cached and the id then set to 9, 7 differs from 9 and image 9
        // is loaded.
        if (large__resolvedKey == null || !large__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock; the lock only makes the object and its key change
            // together.
            Image largeNew = daoSession.getImageDao().load(__key);
            synchronized (this) {
                large = largeNew;
                large__resolvedKey = __key;
            }
        }
        return large;
    }

    public void setLarge(Image large) {
        synchronized (this) {
            this.large = large;
            // An Image not yet inserted has a null id, so the link stores null and the next
            // getLarge goes to the session again instead of returning this object.
            imagesLargeImageId = large == null ? null : large.getId();
            large__resolvedKey = imagesLargeImageId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Image getMedium() {
        Long __key = this.imagesMediumImageId;
        // Same resolve-and-cache steps as getLarge, for the medium id.
        if (medium__resolvedKey == null || !medium__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Image mediumNew = daoSession.getImageDao().load(__key);
            synchronized (this) {
                medium = mediumNew;
                medium__resolvedKey = __key;
            }
        }
        return medium;
    }

    public void setMedium(Image medium) {
        synchronized (this) {
            this.medium = medium;
            imagesMediumImageId = medium == null ? null : medium.getId();
            medium__resolvedKey = imagesMediumImageId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Image getSmall() {
        Long __key = this.imagesSmallImageId;
        if (small__resolvedKey == null || !small__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Image smallNew = daoSession.getImageDao().load(__key);
            synchronized (this) {
                small = smallNew;
                small__resolvedKey = __key;
            }
        }
        return small;
    }

    public void setSmall(Image small) {
        synchronized (this) {
            this.small = small;
            imagesSmallImageId = small == null ? null : small.getId();
            small__resolvedKey = imagesSmallImageId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Image getSupport() {
        Long __key = this.imagesSupportImageId;
        if (support__resolvedKey == null || !support__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Image supportNew = daoSession.getImageDao().load(__key);
            synchronized (this) {
                support = supportNew;
                support__resolvedKey = __key;
            }
        }
        return support;
    }

    public void setSupport(Image support) {
        synchronized (this) {
            this.support = support;
            imagesSupportImageId = support == null ? null : support.getId();
            support__resolvedKey = imagesSupportImageId;
        }
    }

    /**
     * Removes this IMAGES row only; the IMAGE rows the four ids point at are left in their table.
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
        // Reloads the ids from the row; a cached Image whose id changed is reloaded on its next
        // getter call because the keys no longer match.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the four ids as they stand, including any set through the relation setters.
        myDao.update(this);
    }

}
