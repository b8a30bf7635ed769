/*
 * Holds one KEY_SUMMARY row: a product-details id plus description, icon URL, raw value and
 * display value strings, keyed by a nullable id. Plain fields and accessors carry the data. The
 * DaoSession passed to __setDaoSession supplies the KeySummaryDao that delete, refresh and update
 * forward to, so those three work only after a non-null session has been attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table KEY_SUMMARY (greenDAO, generated form).
 */
public class KeySummary extends DBEntity {

    /**
     * Boxed Long so that null can mean a row with no key yet. The field is public, so writes can
     * bypass setId.
     */
    public Long id;
    /**
     * Holds the id of the product-details row this summary belongs to; this class keeps no object
     * reference for it.
     */
    public Long keySummaryProductDetailsId;
    public String keySummaryDesc;
    public String keySummaryIconUrl;
    public String keySummaryValue;
    public String keySummaryDisplayValue;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private KeySummaryDao myDao;


    public KeySummary() {
    }

    public KeySummary(Long id, Long keySummaryProductDetailsId, String keySummaryDesc, String keySummaryIconUrl, String keySummaryValue, String keySummaryDisplayValue) {
        this.id = id;
        this.keySummaryProductDetailsId = keySummaryProductDetailsId;
        this.keySummaryDesc = keySummaryDesc;
        this.keySummaryIconUrl = keySummaryIconUrl;
        this.keySummaryValue = keySummaryValue;
        this.keySummaryDisplayValue = keySummaryDisplayValue;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which puts the entity back into the detached state in
        // which delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getKeySummaryDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getKeySummaryProductDetailsId() {
        return keySummaryProductDetailsId;
    }

    public void setKeySummaryProductDetailsId(Long keySummaryProductDetailsId) {
        this.keySummaryProductDetailsId = keySummaryProductDetailsId;
    }

    public String getKeySummaryDesc() {
        return keySummaryDesc;
    }

    public void setKeySummaryDesc(String keySummaryDesc) {
        this.keySummaryDesc = keySummaryDesc;
    }

    public String getKeySummaryIconUrl() {
        return keySummaryIconUrl;
    }

    public void setKeySummaryIconUrl(String keySummaryIconUrl) {
        this.keySummaryIconUrl = keySummaryIconUrl;
    }

    public String getKeySummaryValue() {
        return keySummaryValue;
    }

    public void setKeySummaryValue(String keySummaryValue) {
        this.keySummaryValue = keySummaryValue;
    }

    public String getKeySummaryDisplayValue() {
        return keySummaryDisplayValue;
    }

    public void setKeySummaryDisplayValue(String keySummaryDisplayValue) {
        this.keySummaryDisplayValue = keySummaryDisplayValue;
    }

    /**
     * This guard is shared by the three active-entity methods. Only __setDaoSession sets myDao, so
     * an object built with either constructor alone throws DaoException here instead of reaching
     * the DAO.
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
