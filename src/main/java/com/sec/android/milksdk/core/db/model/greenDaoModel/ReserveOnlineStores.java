/*
 * Holds one row of the RESERVE_ONLINE_STORES table: a store string plus two nullable id columns,
 * detailId and detailsId, which are separate columns. Once ReserveOnlineStoresDao attaches it, it
 * can delete, refresh or update its own row. Otherwise those calls throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table RESERVE_ONLINE_STORES (greenDAO, generated form).
 */
public class ReserveOnlineStores extends DBEntity {

    public Long id;
    public Long detailId;
    /**
     * The key ReserveOnlineStoresDao uses to list the stores of a Details row; detailId is a
     * different column that this query does not use.
     */
    public Long detailsId;
    public String store;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ReserveOnlineStoresDao myDao;


    public ReserveOnlineStores() {
    }

    public ReserveOnlineStores(Long id, Long detailId, Long detailsId, String store) {
        this.id = id;
        this.detailId = detailId;
        this.detailsId = detailsId;
        this.store = store;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // With a null session, myDao stays null and the row operations below throw.
        myDao = daoSession != null ? daoSession.getReserveOnlineStoresDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public Long getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(Long detailsId) {
        this.detailsId = detailsId;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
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

    /**
     * Writes every column field back to the row with this object's id; needs an attached DAO.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
