/*
 * Holds one row of the SAMSUNG_PROFILE table and links it to a SamsungProfileData row through
 * samsungProfileDataId. The link is resolved lazily: getSamsungProfileData loads the target
 * through the session's SamsungProfileDataDao and caches it with the key it was loaded for, while
 * setSamsungProfileData updates object, foreign key and cached key together. The lazy load,
 * delete, refresh and update all need the DaoSession that SamsungProfileDao passes in on attach.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SAMSUNG_PROFILE (greenDAO, generated form).
 */
public class SamsungProfile extends DBEntity {

    public Long id;
    public String externalReferenceId;
    public String loginId;
    public Long samsungProfileDataId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private SamsungProfileDao myDao;

    private SamsungProfileData samsungProfileData;
    /**
     * Key the cached samsungProfileData was loaded or set for; null means nothing has been
     * resolved yet.
     */
    transient private Long samsungProfileData__resolvedKey;

    public SamsungProfile() {
    }

    public SamsungProfile(Long id, String externalReferenceId, String loginId, Long samsungProfileDataId) {
        this.id = id;
        this.externalReferenceId = externalReferenceId;
        this.loginId = loginId;
        this.samsungProfileDataId = samsungProfileDataId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSamsungProfileDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExternalReferenceId() {
        return externalReferenceId;
    }

    public void setExternalReferenceId(String externalReferenceId) {
        this.externalReferenceId = externalReferenceId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public Long getSamsungProfileDataId() {
        return samsungProfileDataId;
    }

    public void setSamsungProfileDataId(Long samsungProfileDataId) {
        this.samsungProfileDataId = samsungProfileDataId;
    }

    /** To-one relationship, resolved on first access. */
    public SamsungProfileData getSamsungProfileData() {
        Long __key = this.samsungProfileDataId;
        // Reloads when nothing is cached or the foreign key changed, e.g. resolved for 5, then
        // setSamsungProfileDataId(9) makes the next call load key 9. A null foreign key keeps the
        // cached key null, so every call comes through here again.
        if (samsungProfileData__resolvedKey == null || !samsungProfileData__resolvedKey.equals(__key)) {
            // A detached entity still returns an up-to-date cached object; it fails only when a
            // load is needed.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SamsungProfileData samsungProfileDataNew = daoSession.getSamsungProfileDataDao().load(__key);
            // The load runs outside the lock; object and key are then stored together so they
            // change as one pair.
            synchronized (this) {
                samsungProfileData = samsungProfileDataNew;
                samsungProfileData__resolvedKey = __key;
            }
        }
        return samsungProfileData;
    }

    public void setSamsungProfileData(SamsungProfileData samsungProfileData) {
        synchronized (this) {
            this.samsungProfileData = samsungProfileData;
            samsungProfileDataId = samsungProfileData == null ? null : samsungProfileData.getId();
            // Marking the new key as resolved stops the next get from reloading; an object whose
            // id is still null sets both to null, so the next get goes back to the DAO.
            samsungProfileData__resolvedKey = samsungProfileDataId;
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
