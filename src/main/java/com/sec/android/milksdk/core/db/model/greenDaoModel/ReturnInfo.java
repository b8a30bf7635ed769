/*
 * Holds one RETURN_INFO row in memory: a quantity, a reason text, the id of the RMA it belongs to
 * and a line item id. All of these are nullable wrappers, so an SQL NULL survives as null.
 * ReturnInfoDao builds instances from cursor rows, and once it attaches one it hands it a
 * DaoSession; from then on delete, refresh and update forward to that session's ReturnInfoDao. An
 * instance made with a constructor and never loaded or inserted through the DAO has no session,
 * and those three calls throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table RETURN_INFO (greenDAO, generated form).
 */
public class ReturnInfo extends DBEntity {

    public Long id;
    public Integer returnInfoQuantity;
    public String returnInfoReason;
    /**
     * Foreign key matched by ReturnInfoDao._queryRma_ReturnInfoList, so changing it and calling
     * update moves this row into a different RMA's list.
     */
    public Long returnInfoRmaId;
    public String returnInfolineItemId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ReturnInfoDao myDao;


    public ReturnInfo() {
    }

    public ReturnInfo(Long id, Integer returnInfoQuantity, String returnInfoReason, Long returnInfoRmaId, String returnInfolineItemId) {
        this.id = id;
        this.returnInfoQuantity = returnInfoQuantity;
        this.returnInfoReason = returnInfoReason;
        this.returnInfoRmaId = returnInfoRmaId;
        this.returnInfolineItemId = returnInfolineItemId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity for delete, refresh and
        // update.
        myDao = daoSession != null ? daoSession.getReturnInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getReturnInfoQuantity() {
        return returnInfoQuantity;
    }

    public void setReturnInfoQuantity(Integer returnInfoQuantity) {
        this.returnInfoQuantity = returnInfoQuantity;
    }

    public String getReturnInfoReason() {
        return returnInfoReason;
    }

    public void setReturnInfoReason(String returnInfoReason) {
        this.returnInfoReason = returnInfoReason;
    }

    public Long getReturnInfoRmaId() {
        return returnInfoRmaId;
    }

    public void setReturnInfoRmaId(Long returnInfoRmaId) {
        this.returnInfoRmaId = returnInfoRmaId;
    }

    public String getReturnInfolineItemId() {
        return returnInfolineItemId;
    }

    public void setReturnInfolineItemId(String returnInfolineItemId) {
        this.returnInfolineItemId = returnInfolineItemId;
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
        // Reloads every column from the row with this entity's id, overwriting field changes that
        // were not saved.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
