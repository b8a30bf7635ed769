/*
 * Holds one FILTER_TO_DETAILS row: a primary key and four nullable Long columns. Two of them,
 * detailsId and filterId, back lazily loaded links to a Details and a Filter object. Each link
 * caches the loaded object together with the key it was loaded for. getDetails and getFilter
 * reload through the attached session whenever the current id differs from that cached key, while
 * setDetails and setFilter store an object and its id together. Once FilterToDetailsDao attaches
 * the entity, delete, refresh and update go to that DAO; before that, they and any reload throw
 * DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FILTER_TO_DETAILS (greenDAO, generated form).
 */
public class FilterToDetails extends DBEntity {

    public Long id;
    public Long detailsId;
    public Long filterId;
    public Long filterToDetailsDetailsId;
    public Long filterToDetailsFilterId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FilterToDetailsDao myDao;

    private Details details;
    /**
     * The key the cached details object was loaded for. getDetails compares it with detailsId to
     * tell whether the cache is stale.
     */
    transient private Long details__resolvedKey;
    private Filter filter;
    /**
     * Same role as details__resolvedKey, but for filter against filterId.
     */
    transient private Long filter__resolvedKey;

    public FilterToDetails() {
    }

    public FilterToDetails(Long id, Long detailsId, Long filterId, Long filterToDetailsDetailsId, Long filterToDetailsFilterId) {
        this.id = id;
        this.detailsId = detailsId;
        this.filterId = filterId;
        this.filterToDetailsDetailsId = filterToDetailsDetailsId;
        this.filterToDetailsFilterId = filterToDetailsFilterId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFilterToDetailsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(Long detailsId) {
        this.detailsId = detailsId;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public Long getFilterToDetailsDetailsId() {
        return filterToDetailsDetailsId;
    }

    public void setFilterToDetailsDetailsId(Long filterToDetailsDetailsId) {
        this.filterToDetailsDetailsId = filterToDetailsDetailsId;
    }

    public Long getFilterToDetailsFilterId() {
        return filterToDetailsFilterId;
    }

    public void setFilterToDetailsFilterId(Long filterToDetailsFilterId) {
        this.filterToDetailsFilterId = filterToDetailsFilterId;
    }

    /** To-one relationship, resolved on first access. */
    public Details getDetails() {
        Long __key = this.detailsId;
        // Example: after a load for detailsId 5, writing 9 into the public detailsId field makes
        // the keys differ, so the next call loads Details 9. While detailsId is null the cached
        // key is null too, so every call queries again.
        if (details__resolvedKey == null || !details__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Details detailsNew = daoSession.getDetailsDao().load(__key);
            // The load runs outside the lock. The lock only makes the object and its key change
            // together, in step with setDetails.
            synchronized (this) {
                details = detailsNew;
                details__resolvedKey = __key;
            }
        }
        return details;
    }

    public void setDetails(Details details) {
        synchronized (this) {
            this.details = details;
            // Taking the id from the object keeps detailsId and the cached key equal. When that id
            // is non-null, the next getDetails returns this object without a query.
            detailsId = details == null ? null : details.getId();
            details__resolvedKey = detailsId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Filter getFilter() {
        Long __key = this.filterId;
        if (filter__resolvedKey == null || !filter__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Filter filterNew = daoSession.getFilterDao().load(__key);
            synchronized (this) {
                filter = filterNew;
                filter__resolvedKey = __key;
            }
        }
        return filter;
    }

    public void setFilter(Filter filter) {
        synchronized (this) {
            this.filter = filter;
            filterId = filter == null ? null : filter.getId();
            filter__resolvedKey = filterId;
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
