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
    public Long largeId;
    public Long mediumId;
    public Long smallId;
    public Long supportId;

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

    public Images(Long id, Long imagesSmallImageId, Long largeId, Long mediumId, Long smallId, Long supportId) {
        this.id = id;
        this.imagesSmallImageId = imagesSmallImageId;
        this.largeId = largeId;
        this.mediumId = mediumId;
        this.smallId = smallId;
        this.supportId = supportId;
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

    public Long getLargeId() {
        return largeId;
    }

    public void setLargeId(Long largeId) {
        this.largeId = largeId;
    }

    public Long getMediumId() {
        return mediumId;
    }

    public void setMediumId(Long mediumId) {
        this.mediumId = mediumId;
    }

    public Long getSmallId() {
        return smallId;
    }

    public void setSmallId(Long smallId) {
        this.smallId = smallId;
    }

    public Long getSupportId() {
        return supportId;
    }

    public void setSupportId(Long supportId) {
        this.supportId = supportId;
    }

    /** To-one relationship, resolved on first access. */
    public Image getLarge() {
        Long __key = this.largeId;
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
            largeId = large == null ? null : large.getId();
            large__resolvedKey = largeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Image getMedium() {
        Long __key = this.mediumId;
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
            mediumId = medium == null ? null : medium.getId();
            medium__resolvedKey = mediumId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Image getSmall() {
        Long __key = this.smallId;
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
            smallId = small == null ? null : small.getId();
            small__resolvedKey = smallId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Image getSupport() {
        Long __key = this.supportId;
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
            supportId = support == null ? null : support.getId();
            support__resolvedKey = supportId;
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
