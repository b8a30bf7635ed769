/*
 * Holds one row of PRICE: a numeric id and four text columns, copied as they are to and from the
 * database. The DAO creates instances through the five-argument constructor and attaches a
 * session. After that, delete, refresh and update forward to PriceDao; before it, they throw
 * DaoException. There are no links to other entities, so the session is only used to find that
 * DAO.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PRICE (greenDAO, generated form).
 */
public class Price extends DBEntity {

    public Long id;
    public String pricePrdMdlCd;
    public String pricePrdPriceInf;
    public String pricePrdPromoPriceInf;
    /**
     * All four fields are stored as TEXT, and nothing here parses them.
     */
    public String pricePrdSavePriceInf;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private PriceDao myDao;


    public Price() {
    }

    /**
     * Argument order follows the column order PriceDao.readEntity reads: _id, then the four text
     * columns.
     */
    public Price(Long id, String pricePrdMdlCd, String pricePrdPriceInf, String pricePrdPromoPriceInf, String pricePrdSavePriceInf) {
        this.id = id;
        this.pricePrdMdlCd = pricePrdMdlCd;
        this.pricePrdPriceInf = pricePrdPriceInf;
        this.pricePrdPromoPriceInf = pricePrdPromoPriceInf;
        this.pricePrdSavePriceInf = pricePrdSavePriceInf;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, and the active methods below
        // throw.
        myDao = daoSession != null ? daoSession.getPriceDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPricePrdMdlCd() {
        return pricePrdMdlCd;
    }

    public void setPricePrdMdlCd(String pricePrdMdlCd) {
        this.pricePrdMdlCd = pricePrdMdlCd;
    }

    public String getPricePrdPriceInf() {
        return pricePrdPriceInf;
    }

    public void setPricePrdPriceInf(String pricePrdPriceInf) {
        this.pricePrdPriceInf = pricePrdPriceInf;
    }

    public String getPricePrdPromoPriceInf() {
        return pricePrdPromoPriceInf;
    }

    public void setPricePrdPromoPriceInf(String pricePrdPromoPriceInf) {
        this.pricePrdPromoPriceInf = pricePrdPromoPriceInf;
    }

    public String getPricePrdSavePriceInf() {
        return pricePrdSavePriceInf;
    }

    public void setPricePrdSavePriceInf(String pricePrdSavePriceInf) {
        this.pricePrdSavePriceInf = pricePrdSavePriceInf;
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
        // Reloads every field from the row with the current id, replacing unsaved local changes.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
