/*
 * Row object for the RMA table, holding an id, a nullable parent payload id and a schema version
 * string, plus two child lists of ReturnInfo and RmaInfo rows. Each list is fetched lazily through
 * the session's child DAO using this entity's id and kept until its reset method clears it.
 * delete, refresh and update go through the RmaDao looked up in __setDaoSession, and all of these
 * throw DaoException while no session is attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table RMA (greenDAO, generated form).
 */
public class Rma extends DBEntity {

    public Long id;
    public Long rmaShoppingCartSubmissionPayloadId;
    public String schemaVersion;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private RmaDao myDao;

    /**
     * Null means not loaded; the getter fills it and resetReturnInfoList clears it again.
     */
    public List<ReturnInfo> returnInfoList;
    public List<RmaInfo> rmaInfoList;

    public Rma() {
    }

    public Rma(Long id, Long rmaShoppingCartSubmissionPayloadId, String schemaVersion) {
        this.id = id;
        this.rmaShoppingCartSubmissionPayloadId = rmaShoppingCartSubmissionPayloadId;
        this.schemaVersion = schemaVersion;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRmaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRmaShoppingCartSubmissionPayloadId() {
        return rmaShoppingCartSubmissionPayloadId;
    }

    public void setRmaShoppingCartSubmissionPayloadId(Long rmaShoppingCartSubmissionPayloadId) {
        this.rmaShoppingCartSubmissionPayloadId = rmaShoppingCartSubmissionPayloadId;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<ReturnInfo> getReturnInfoList() {
        // A list already cached, even an empty one, is returned without a query.
        if (returnInfoList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Children are matched by this entity's current id; changing the id after the first
            // load does not refresh the list until it is reset.
            List<ReturnInfo> returnInfoListNew = daoSession.getReturnInfoDao()._queryRma_ReturnInfoList(id);
            // The field is rechecked under the lock, so if two threads both query, the first
            // stored list wins and both return it.
            synchronized (this) {
                if (returnInfoList == null) {
                    returnInfoList = returnInfoListNew;
                }
            }
        }
        return returnInfoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetReturnInfoList() {
        returnInfoList = null;
    }

    public void setReturnInfoList(List<ReturnInfo> returnInfoList) {
        // Replaces the cached list without writing to the database; passing null makes the next
        // get query again.
        this.returnInfoList = returnInfoList;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<RmaInfo> getRmaInfoList() {
        if (rmaInfoList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses the same lazy load and recheck pattern as getReturnInfoList, through the
            // RmaInfo DAO.
            List<RmaInfo> rmaInfoListNew = daoSession.getRmaInfoDao()._queryRma_RmaInfoList(id);
            synchronized (this) {
                if (rmaInfoList == null) {
                    rmaInfoList = rmaInfoListNew;
                }
            }
        }
        return rmaInfoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRmaInfoList() {
        rmaInfoList = null;
    }

    public void setRmaInfoList(List<RmaInfo> rmaInfoList) {
        this.rmaInfoList = rmaInfoList;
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
