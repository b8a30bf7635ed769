/*
 * Holds one GALLERY row, which links two other tables by key: galleryImageId points to an Image
 * row and imagesId to an Images row. Both relations load lazily through the session that
 * GalleryDao attaches. Each caches the loaded object with the key it belongs to and reloads only
 * when the key field has changed. Without an attached session, those getters and delete, refresh
 * and update throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table GALLERY (greenDAO, generated form).
 */
public class Gallery extends DBEntity {

    /**
     * Primary key; null until insert, when GalleryDao writes the generated row id back.
     */
    public Long id;
    /**
     * Key of the Image returned by getImage, loaded through ImageDao.
     */
    public Long galleryImageId;
    /**
     * Key of the Images row returned by getImages, loaded through ImagesDao.
     */
    public Long imagesId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private GalleryDao myDao;

    private Image image;
    /**
     * Key the cached image was resolved for; null means not resolved yet.
     */
    transient private Long image__resolvedKey;
    private Images images;
    transient private Long images__resolvedKey;

    public Gallery() {
    }

    public Gallery(Long id, Long galleryImageId, Long imagesId) {
        this.id = id;
        this.galleryImageId = galleryImageId;
        this.imagesId = imagesId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getGalleryDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGalleryImageId() {
        return galleryImageId;
    }

    public void setGalleryImageId(Long galleryImageId) {
        this.galleryImageId = galleryImageId;
    }

    public Long getImagesId() {
        return imagesId;
    }

    public void setImagesId(Long imagesId) {
        this.imagesId = imagesId;
    }

    /** To-one relationship, resolved on first access. */
    public Image getImage() {
        // Example: if galleryImageId changes from 3 to 5, the resolved key 3 no longer matches and
        // ImageDao loads row 5. A null key never counts as resolved, so each call with it goes to
        // the DAO.
        Long __key = this.galleryImageId;
        if (image__resolvedKey == null || !image__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Image imageNew = daoSession.getImageDao().load(__key);
            synchronized (this) {
                image = imageNew;
                image__resolvedKey = __key;
            }
        }
        return image;
    }

    /**
     * Takes the foreign key from the given Image and marks it resolved, so the getter returns this
     * object without a load; null clears the key.
     */
    public void setImage(Image image) {
        synchronized (this) {
            this.image = image;
            galleryImageId = image == null ? null : image.getId();
            image__resolvedKey = galleryImageId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Images getImages() {
        // Same lazy scheme as getImage, keyed by imagesId and loading through ImagesDao.
        Long __key = this.imagesId;
        if (images__resolvedKey == null || !images__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Images imagesNew = daoSession.getImagesDao().load(__key);
            synchronized (this) {
                images = imagesNew;
                images__resolvedKey = __key;
            }
        }
        return images;
    }

    public void setImages(Images images) {
        synchronized (this) {
            this.images = images;
            imagesId = images == null ? null : images.getId();
            images__resolvedKey = imagesId;
        }
    }

    /**
     * Needs the session that GalleryDao sets when it attaches the entity.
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
