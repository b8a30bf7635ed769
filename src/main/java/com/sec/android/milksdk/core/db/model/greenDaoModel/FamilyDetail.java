/*
 * Holds one FAMILY_DETAIL row as an active entity: four public column fields plus a lazily loaded
 * list of Options rows. The owning DAO calls __setDaoSession when it attaches the entity, and
 * getOptionsList, delete, refresh and update all rely on that session. On an entity built with new
 * and never attached, each of them throws DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FAMILY_DETAIL (greenDAO, generated form).
 */
public class FamilyDetail extends DBEntity {

    /**
     * Primary key; null until the row has been given a key.
     */
    public Long id;
    public String familyDetailId;
    public String familyDetailName;
    public String familyDetailTaxonomyId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FamilyDetailDao myDao;

    /**
     * Cache for the to-many relation; null means not loaded yet, so getOptionsList will query on
     * its next call.
     */
    public List<Options> optionsList;

    public FamilyDetail() {
    }

    public FamilyDetail(Long id, String familyDetailId, String familyDetailName, String familyDetailTaxonomyId) {
        this.id = id;
        this.familyDetailId = familyDetailId;
        this.familyDetailName = familyDetailName;
        this.familyDetailTaxonomyId = familyDetailTaxonomyId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which puts delete, refresh and update back into the
        // detached state where they throw.
        myDao = daoSession != null ? daoSession.getFamilyDetailDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFamilyDetailId() {
        return familyDetailId;
    }

    public void setFamilyDetailId(String familyDetailId) {
        this.familyDetailId = familyDetailId;
    }

    public String getFamilyDetailName() {
        return familyDetailName;
    }

    public void setFamilyDetailName(String familyDetailName) {
        this.familyDetailName = familyDetailName;
    }

    public String getFamilyDetailTaxonomyId() {
        return familyDetailTaxonomyId;
    }

    public void setFamilyDetailTaxonomyId(String familyDetailTaxonomyId) {
        this.familyDetailTaxonomyId = familyDetailTaxonomyId;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Options> getOptionsList() {
        if (optionsList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads can both run it; the inner check
            // keeps only the first list stored, and both callers then return that same list.
            List<Options> optionsListNew = daoSession.getOptionsDao()._queryFamilyDetail_OptionsList(id);
            synchronized (this) {
                if (optionsList == null) {
                    optionsList = optionsListNew;
                }
            }
        }
        return optionsList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOptionsList() {
        // Only clears the cache; the rows in the database are left untouched.
        optionsList = null;
    }

    public void setOptionsList(List<Options> optionsList) {
        // Replaces the cached list in memory only; nothing is written to the database, and a later
        // resetOptionsList discards it.
        this.optionsList = optionsList;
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
