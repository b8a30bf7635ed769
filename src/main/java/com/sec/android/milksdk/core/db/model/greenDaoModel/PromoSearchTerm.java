/*
 * Holds one row of PROMO_SEARCH_TERM: a term string plus promoSearchOfferId, the id of a
 * PromoSearchOffer row. getPromoSearchOffer turns that id into the offer object on demand through
 * the session and caches it together with the id it was loaded for. setPromoSearchOffer sets the
 * object and the id together so both stay in step. Like the other entities, delete, refresh and
 * update need the session the DAO sets when it attaches the entity.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PROMO_SEARCH_TERM (greenDAO, generated form).
 */
public class PromoSearchTerm extends DBEntity {

    public Long id;
    /**
     * Stored in PROMO_SEARCH_OFFER_ID; changing it through setPromoSearchOfferId makes the cached
     * offer out of date, which getPromoSearchOffer detects on its next call.
     */
    public Long promoSearchOfferId;
    public String term;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private PromoSearchTermDao myDao;

    /**
     * Last resolved offer; it is valid only while promoSearchOffer__resolvedKey equals
     * promoSearchOfferId.
     */
    private PromoSearchOffer promoSearchOffer;
    /**
     * Id the cached offer was resolved for; null means nothing has been resolved yet.
     */
    transient private Long promoSearchOffer__resolvedKey;

    public PromoSearchTerm() {
    }

    public PromoSearchTerm(Long id, Long promoSearchOfferId, String term) {
        this.id = id;
        this.promoSearchOfferId = promoSearchOfferId;
        this.term = term;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPromoSearchTermDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPromoSearchOfferId() {
        return promoSearchOfferId;
    }

    public void setPromoSearchOfferId(Long promoSearchOfferId) {
        this.promoSearchOfferId = promoSearchOfferId;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    /** To-one relationship, resolved on first access. */
    public PromoSearchOffer getPromoSearchOffer() {
        Long __key = this.promoSearchOfferId;
        // Loads when nothing is cached or the id has changed; for example, a cache made for id 5
        // with promoSearchOfferId now 7 loads offer 7.
        if (promoSearchOffer__resolvedKey == null || !promoSearchOffer__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The lookup runs before the lock is taken; the lock only makes the object and its key
            // change as a pair.
            PromoSearchOffer promoSearchOfferNew = daoSession.getPromoSearchOfferDao().load(__key);
            synchronized (this) {
                promoSearchOffer = promoSearchOfferNew;
                promoSearchOffer__resolvedKey = __key;
            }
        }
        return promoSearchOffer;
    }

    public void setPromoSearchOffer(PromoSearchOffer promoSearchOffer) {
        synchronized (this) {
            this.promoSearchOffer = promoSearchOffer;
            // The id is copied from the given offer, so an offer that has not been inserted yet,
            // with a null id, leaves this term with no offer id.
            promoSearchOfferId = promoSearchOffer == null ? null : promoSearchOffer.getId();
            // Marking the cache as resolved for this id keeps the next getPromoSearchOffer call
            // from reloading and replacing the object just set.
            promoSearchOffer__resolvedKey = promoSearchOfferId;
        }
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
