/*
 * Holds one row of the IMAGE table as an Image object with a nullable id and three text values,
 * and lets an attached instance delete, reload or save itself. ImageDao builds instances from
 * cursor rows and calls __setDaoSession when it attaches one; that call fills myDao, which delete,
 * refresh and update need. An instance made with new stays detached until the DAO attaches it, so
 * those three methods throw DaoException on it.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table IMAGE (greenDAO, generated form).
 */
public class Image extends DBEntity {

    /**
     * Null until the row is inserted; ImageDao then writes the SQLite row id here, and Images
     * points at an image through this value.
     */
    public Long id;
    public String imageName;
    public String imageType;
    public String imageUrl;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ImageDao myDao;


    public Image() {
    }

    public Image(Long id, String imageName, String imageType, String imageUrl) {
        this.id = id;
        this.imageName = imageName;
        this.imageType = imageType;
        this.imageUrl = imageUrl;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, so the active methods throw again after detaching.
        myDao = daoSession != null ? daoSession.getImageDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
