package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table IMAGES (greenDAO, generated form).
 */
public class Images extends DBEntity {

    public Long id;
    public Long imagesSmallImageId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ImagesDao myDao;

    private Image large;
    transient private Long large__resolvedKey;
    private Image medium;
    transient private Long medium__resolvedKey;
    private Image small;
    transient private Long small__resolvedKey;
    private Image support;
    transient private Long support__resolvedKey;

    public Images() {
    }

    public Images(Long id, Long imagesSmallImageId) {
        this.id = id;
        this.imagesSmallImageId = imagesSmallImageId;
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

    public Long getImagesSmallImageId() {
        return imagesSmallImageId;
    }

    public void setImagesSmallImageId(Long imagesSmallImageId) {
        this.imagesSmallImageId = imagesSmallImageId;
    }

    /** To-one relationship, resolved on first access. */
    public Image getLarge() {
        Long __key = this.imagesSmallImageId;
        if (large__resolvedKey == null || !large__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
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
            imagesSmallImageId = large == null ? null : large.getId();
            large__resolvedKey = imagesSmallImageId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Image getMedium() {
        Long __key = this.imagesSmallImageId;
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
            imagesSmallImageId = medium == null ? null : medium.getId();
            medium__resolvedKey = imagesSmallImageId;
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
        Long __key = this.imagesSmallImageId;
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
            imagesSmallImageId = support == null ? null : support.getId();
            support__resolvedKey = imagesSmallImageId;
        }
    }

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
