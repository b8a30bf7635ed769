/*
 * Holds one row of the DISCOUNT_TRIGGER_META_DATA table, which is a Long key and one text column.
 * DiscountTriggerMetaDataDao fills it from cursors and reads it back through the getters when it
 * binds rows. When the DAO attaches an instance, __setDaoSession looks up the matching DAO, and
 * delete, refresh and update on this object then go through that DAO.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table DISCOUNT_TRIGGER_META_DATA (greenDAO, generated form).
 */
public class DiscountTriggerMetaData extends DBEntity {

    /**
     * Null until the row is inserted. The DAO then writes the SQLite row id here through setId.
     */
    public Long id;
    public String discountTriggerMetaDataCheaperStore;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private DiscountTriggerMetaDataDao myDao;


    public DiscountTriggerMetaData() {
    }

    public DiscountTriggerMetaData(Long id, String discountTriggerMetaDataCheaperStore) {
        this.id = id;
        this.discountTriggerMetaDataCheaperStore = discountTriggerMetaDataCheaperStore;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so the active methods below throw instead of acting.
        myDao = daoSession != null ? daoSession.getDiscountTriggerMetaDataDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDiscountTriggerMetaDataCheaperStore() {
        return discountTriggerMetaDataCheaperStore;
    }

    public void setDiscountTriggerMetaDataCheaperStore(String discountTriggerMetaDataCheaperStore) {
        this.discountTriggerMetaDataCheaperStore = discountTriggerMetaDataCheaperStore;
    }

    public void delete() {
        // Each of the three active methods fails with DaoException until the DAO has attached this
        // object, because only attachment sets myDao.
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
