/*
 * Holds one OFFER_DETAILS_SALES_PITCH row: an id, two long link columns and the pitch text.
 * OfferDetails.getSalesPitch loads these rows by matching offerDetailsId to its own id. The second
 * link is matched by a separate DAO query. delete, refresh and update work only after
 * OfferDetailsSalesPitchDao attaches a session.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table OFFER_DETAILS_SALES_PITCH (greenDAO, generated form).
 */
public class OfferDetailsSalesPitch extends DBEntity {

    public Long id;
    /**
     * Compared with OfferDetails.id by OfferDetailsSalesPitchDao._queryOfferDetails_SalesPitch, so
     * this value decides which parent's salesPitch list includes the row.
     */
    public Long offerDetailsId;
    /**
     * Matched by OfferDetailsSalesPitchDao._queryOfferDetailsSalesPitch_SalesPitch, a separate
     * query from the parent link above.
     */
    public Long offerDetailsSalesPitchId;
    public String salesPitch;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OfferDetailsSalesPitchDao myDao;


    public OfferDetailsSalesPitch() {
    }

    /**
     * Argument order follows columns 0 to 3, as readEntity supplies them.
     */
    public OfferDetailsSalesPitch(Long id, Long offerDetailsId, Long offerDetailsSalesPitchId, String salesPitch) {
        this.id = id;
        this.offerDetailsId = offerDetailsId;
        this.offerDetailsSalesPitchId = offerDetailsSalesPitchId;
        this.salesPitch = salesPitch;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both the session and myDao, and later active calls then throw.
        myDao = daoSession != null ? daoSession.getOfferDetailsSalesPitchDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOfferDetailsId() {
        return offerDetailsId;
    }

    public void setOfferDetailsId(Long offerDetailsId) {
        this.offerDetailsId = offerDetailsId;
    }

    public Long getOfferDetailsSalesPitchId() {
        return offerDetailsSalesPitchId;
    }

    public void setOfferDetailsSalesPitchId(Long offerDetailsSalesPitchId) {
        this.offerDetailsSalesPitchId = offerDetailsSalesPitchId;
    }

    public String getSalesPitch() {
        return salesPitch;
    }

    public void setSalesPitch(String salesPitch) {
        this.salesPitch = salesPitch;
    }

    /**
     * Throws DaoException if this instance was never attached by the DAO. Otherwise it deletes the
     * row with this id.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this object's fields from the stored row through the attached DAO.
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
