/*
 * Holds one row of the PROMO_SEARCH_OFFER table as three public fields, and lets that row delete,
 * refresh or update itself through the PromoSearchOfferDao. It gets that DAO from the session
 * passed to __setDaoSession, which the DAO calls when it attaches the entity. So the three active
 * operations only work on instances that were loaded or inserted through a DAO; an instance built
 * with new has no DAO and throws DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PROMO_SEARCH_OFFER (greenDAO, generated form).
 */
public class PromoSearchOffer extends DBEntity {

    /**
     * Null until the row is stored; after an insert the DAO writes the SQLite row id back here.
     */
    public Long id;
    public String destinationIntent;
    public String displayText;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private PromoSearchOfferDao myDao;


    public PromoSearchOffer() {
    }

    /**
     * Argument order matches the column order PromoSearchOfferDao reads from a cursor row.
     */
    public PromoSearchOffer(Long id, String destinationIntent, String displayText) {
        this.id = id;
        this.destinationIntent = destinationIntent;
        this.displayText = displayText;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, refresh and update then throw instead of
        // acting on a stale DAO.
        myDao = daoSession != null ? daoSession.getPromoSearchOfferDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDestinationIntent() {
        return destinationIntent;
    }

    public void setDestinationIntent(String destinationIntent) {
        this.destinationIntent = destinationIntent;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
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
