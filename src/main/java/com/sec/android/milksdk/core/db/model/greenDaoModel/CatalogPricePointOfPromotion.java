package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Entity for a point of promotion row. Both to-many lists are cached on this instance after the
 * first read and stay until reset; getCatalogPriceOffers is the only relation read that is never
 * cached.
 */
public class CatalogPricePointOfPromotion extends DBEntity {

    private String popId;
    private Long catalogPriceId;
    private Long id;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient CatalogPricePointOfPromotionDao myDao;

    /**
     * A null list means not loaded yet. The getters query on null, and the reset methods set the
     * list back to null.
     */
    private List<CatalogPriceOfferType> catalogPriceOfferTypeList;
    private List<CatalogPricePointOfPromotionToCatalogPriceOffers> catalogPricePointOfPromotionToCatalogPriceOffersList;

    public CatalogPricePointOfPromotion() {
    }

    public CatalogPricePointOfPromotion(Long id) {
        this.id = id;
    }

    public CatalogPricePointOfPromotion(Long id, String popId, Long catalogPriceId) {
        this.id = id;
        this.popId = popId;
        this.catalogPriceId = catalogPriceId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so delete, refresh and update
        // throw from then on.
        myDao = daoSession != null ? daoSession.getCatalogPricePointOfPromotionDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getCatalogPriceId() {
        return catalogPriceId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CatalogPriceOfferType> getCatalogPriceOfferTypeList() {
        // The query runs outside the lock, so two threads may both query. The inner check keeps
        // the first stored list and drops the other, so a list already handed out is not replaced.
        if (catalogPriceOfferTypeList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPriceOfferTypeDao targetDao = daoSession.getCatalogPriceOfferTypeDao();
            List<CatalogPriceOfferType> newcatalogPriceOfferTypeList = targetDao._queryCatalogPricePointOfPromotion_CatalogPriceOfferTypeList(id);
            synchronized (this) {
                if (catalogPriceOfferTypeList == null) {
                    catalogPriceOfferTypeList = newcatalogPriceOfferTypeList;
                }
            }
        }
        return catalogPriceOfferTypeList;
    }

    /**
     * Needs no session: it goes through DBHelper and queries on every call. Offers are joined to
     * the link table on CatalogPriceOffersId, the link rows to this entity on CatalogPricePopId =
     * Id, and the result is filtered to this id.
     */
    public List<CatalogPriceOffer> getCatalogPriceOffers() {

        QueryBuilder<CatalogPriceOffer> qb = DBHelper.getCatalogPriceOfferDAO().queryBuilder();
        Join join = qb.join(CatalogPricePointOfPromotionToCatalogPriceOffers.class, CatalogPricePointOfPromotionToCatalogPriceOffersDao.Properties.CatalogPriceOffersId);
        qb.join(join,
                        CatalogPricePointOfPromotionToCatalogPriceOffersDao.Properties.CatalogPricePopId,
                        CatalogPricePointOfPromotion.class,
                        CatalogPricePointOfPromotionDao.Properties.Id)
                .where(CatalogPricePointOfPromotionDao.Properties.Id.eq(getId()));
        return qb.list();
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CatalogPricePointOfPromotionToCatalogPriceOffers> getCatalogPricePointOfPromotionToCatalogPriceOffersList() {
        if (catalogPricePointOfPromotionToCatalogPriceOffersList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatalogPricePointOfPromotionToCatalogPriceOffersDao targetDao = daoSession.getCatalogPricePointOfPromotionToCatalogPriceOffersDao();
            List<CatalogPricePointOfPromotionToCatalogPriceOffers> newcatalogPricePointOfPromotionToCatalogPriceOffersList = targetDao._queryCatalogPricePointOfPromotion_CatalogPricePointOfPromotionToCatalogPriceOffersList(id);
            synchronized (this) {
                if (catalogPricePointOfPromotionToCatalogPriceOffersList == null) {
                    catalogPricePointOfPromotionToCatalogPriceOffersList = newcatalogPricePointOfPromotionToCatalogPriceOffersList;
                }
            }
        }
        return catalogPricePointOfPromotionToCatalogPriceOffersList;
    }

    public Long getId() {
        return id;
    }

    public String getPopId() {
        return popId;
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetCatalogPriceOfferTypeList() {
        // Clearing only forces the next getter call to query; lists already returned keep their
        // contents.
        catalogPriceOfferTypeList = null;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetCatalogPricePointOfPromotionToCatalogPriceOffersList() {
        catalogPricePointOfPromotionToCatalogPriceOffersList = null;
    }

    public void setCatalogPriceId(Long catalogPriceId) {
        this.catalogPriceId = catalogPriceId;
    }

    /**
     * Changing the id does not clear the cached lists; they still belong to the old id until
     * reset.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setPopId(String popId) {
        this.popId = popId;
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
