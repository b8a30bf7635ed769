/*
 * Holds one FILTER_VALUES row: a label string, a value string and two Long keys, of which filterId
 * points to a Filter. getFilter loads that Filter through the attached DaoSession on demand and
 * caches it against the key it was loaded for. setFilter writes the object and its key together.
 * delete, refresh and update forward to the FilterValuesDao taken from the same session and throw
 * DaoException while the entity is detached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FILTER_VALUES (greenDAO, generated form).
 */
public class FilterValues extends DBEntity {

    public Long id;
    public Long filterId;
    public Long filterValuesFilterId;
    public String filterValuesLabel;
    public String filterValuesValue;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FilterValuesDao myDao;

    private Filter filter;
    /**
     * Key that the cached filter was loaded or set for. getFilter compares it with filterId to
     * decide whether the cache is stale.
     */
    transient private Long filter__resolvedKey;

    public FilterValues() {
    }

    public FilterValues(Long id, Long filterId, Long filterValuesFilterId, String filterValuesLabel, String filterValuesValue) {
        this.id = id;
        this.filterId = filterId;
        this.filterValuesFilterId = filterValuesFilterId;
        this.filterValuesLabel = filterValuesLabel;
        this.filterValuesValue = filterValuesValue;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFilterValuesDao() : null;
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

    public Long getFilterValuesFilterId() {
        return filterValuesFilterId;
    }

    public void setFilterValuesFilterId(Long filterValuesFilterId) {
        this.filterValuesFilterId = filterValuesFilterId;
    }

    public String getFilterValuesLabel() {
        return filterValuesLabel;
    }

    public void setFilterValuesLabel(String filterValuesLabel) {
        this.filterValuesLabel = filterValuesLabel;
    }

    public String getFilterValuesValue() {
        return filterValuesValue;
    }

    public void setFilterValuesValue(String filterValuesValue) {
        this.filterValuesValue = filterValuesValue;
    }

    /** To-one relationship, resolved on first access. */
    public Filter getFilter() {
        Long __key = this.filterId;
        // Reloads when nothing is cached or filterId has changed since the last load. For example,
        // with the cache resolved for key 3 and filterId then set to 4, the next call loads Filter
        // 4. A null filterId leaves the resolved key null, so every call loads again.
        if (filter__resolvedKey == null || !filter__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, so two threads may both load. The lock only keeps
            // filter and its resolved key assigned as a pair.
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
            // Writes the object, the key and the resolved key together, so the next getFilter
            // returns this object without a database read. If the Filter's own id is null, the
            // resolved key is null and the next getFilter loads by key instead of returning the
            // object passed here.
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
