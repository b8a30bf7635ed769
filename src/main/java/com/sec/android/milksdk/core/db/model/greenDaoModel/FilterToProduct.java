/*
 * Holds one FILTER_TO_PRODUCT row: a primary key plus three nullable Long columns, of which
 * filterId backs a lazily loaded Filter object. getFilter loads through the attached session and
 * caches the result with the key it used, reloading only when filterId no longer matches.
 * setFilter stores an object and its id together. FilterToProductDao attaches the entity after
 * loading or inserting it; until then, delete, refresh, update and any Filter reload throw
 * DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FILTER_TO_PRODUCT (greenDAO, generated form).
 */
public class FilterToProduct extends DBEntity {

    public Long id;
    public Long filterId;
    public Long filterToProductFilterId;
    public Long filterToProductProductId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FilterToProductDao myDao;

    private Filter filter;
    /**
     * The key the cached filter belongs to. When it differs from filterId, the next getFilter goes
     * to the database.
     */
    transient private Long filter__resolvedKey;

    public FilterToProduct() {
    }

    public FilterToProduct(Long id, Long filterId, Long filterToProductFilterId, Long filterToProductProductId) {
        this.id = id;
        this.filterId = filterId;
        this.filterToProductFilterId = filterToProductFilterId;
        this.filterToProductProductId = filterToProductProductId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFilterToProductDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public Long getFilterToProductFilterId() {
        return filterToProductFilterId;
    }

    public void setFilterToProductFilterId(Long filterToProductFilterId) {
        this.filterToProductFilterId = filterToProductFilterId;
    }

    public Long getFilterToProductProductId() {
        return filterToProductProductId;
    }

    public void setFilterToProductProductId(Long filterToProductProductId) {
        this.filterToProductProductId = filterToProductProductId;
    }

    /** To-one relationship, resolved on first access. */
    public Filter getFilter() {
        Long __key = this.filterId;
        // A null cached key always forces a load, so while filterId is null each call queries
        // again rather than caching the empty result.
        if (filter__resolvedKey == null || !filter__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The session must be set here, but the load itself runs unlocked. Two threads may
            // both load, and the last one to enter the block wins.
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
            // Example: setFilter with a Filter whose id is 3 sets filterId and the cached key to
            // 3, so getFilter returns that same object with no query.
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
