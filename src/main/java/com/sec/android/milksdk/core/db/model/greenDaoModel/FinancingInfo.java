package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FINANCING_INFO (greenDAO, generated form).
 */
public class FinancingInfo extends DBEntity {

    public Long id;
    public Long financingOptionsListId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FinancingInfoDao myDao;

    public List<FinancePlan> financePlanList;
    public List<FinancingOptions> financingOptionsList;

    public FinancingInfo() {
    }

    public FinancingInfo(Long id, Long financingOptionsListId) {
        this.id = id;
        this.financingOptionsListId = financingOptionsListId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFinancingInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFinancingOptionsListId() {
        return financingOptionsListId;
    }

    public void setFinancingOptionsListId(Long financingOptionsListId) {
        this.financingOptionsListId = financingOptionsListId;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<FinancePlan> getFinancePlanList() {
        if (financePlanList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<FinancePlan> financePlanListNew = daoSession.getFinancePlanDao()._queryFinancingInfo_FinancePlanList(id);
            synchronized (this) {
                if (financePlanList == null) {
                    financePlanList = financePlanListNew;
                }
            }
        }
        return financePlanList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFinancePlanList() {
        financePlanList = null;
    }

    public void setFinancePlanList(List<FinancePlan> financePlanList) {
        this.financePlanList = financePlanList;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<FinancingOptions> getFinancingOptionsList() {
        if (financingOptionsList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<FinancingOptions> financingOptionsListNew = daoSession.getFinancingOptionsDao()._queryFinancingInfo_FinancingOptionsList(id);
            synchronized (this) {
                if (financingOptionsList == null) {
                    financingOptionsList = financingOptionsListNew;
                }
            }
        }
        return financingOptionsList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFinancingOptionsList() {
        financingOptionsList = null;
    }

    public void setFinancingOptionsList(List<FinancingOptions> financingOptionsList) {
        this.financingOptionsList = financingOptionsList;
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
