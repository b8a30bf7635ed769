/*
 * Holds one SPLIT row, with its five column values in public fields and plain getters and setters.
 * baseSplitId is the column SplitDao matches when it lists the splits belonging to one base split.
 * The DAO sets the session through __setDaoSession when attaching the entity. delete, refresh and
 * update then act on the row through that session's SplitDao.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SPLIT (greenDAO, generated form).
 */
public class Split extends DBEntity {

    public Long id;
    public Long baseSplitId;
    public String offerId;
    public String offerName;
    public Long rewardPoints;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private SplitDao myDao;


    public Split() {
    }

    /**
     * Argument order follows the column order SplitDao's readEntity reads.
     */
    public Split(Long id, Long baseSplitId, String offerId, String offerName, Long rewardPoints) {
        this.id = id;
        this.baseSplitId = baseSplitId;
        this.offerId = offerId;
        this.offerName = offerName;
        this.rewardPoints = rewardPoints;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so the active operations below then throw.
        myDao = daoSession != null ? daoSession.getSplitDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBaseSplitId() {
        return baseSplitId;
    }

    public void setBaseSplitId(Long baseSplitId) {
        this.baseSplitId = baseSplitId;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public Long getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(Long rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    /**
     * Deletes the row with this entity's key; throws DaoException if no session was ever set.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads every field from the stored row, replacing unsaved changes.
     */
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
