/*
 * Holds one row of the SAMSUNG_PROFILE_DATA table: an id and the email, first and last name,
 * locale and phone strings. SamsungProfileDataDao reads and writes it, and
 * SamsungProfile.getSamsungProfileData loads it by id. delete, refresh and update go through the
 * DAO set by __setDaoSession and throw DaoException while the entity is detached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SAMSUNG_PROFILE_DATA (greenDAO, generated form).
 */
public class SamsungProfileData extends DBEntity {

    /**
     * Null until inserted; SamsungProfile.setSamsungProfileData copies this value into its foreign
     * key, so a null here leaves that link unset.
     */
    public Long id;
    public String email;
    public String firstName;
    public String lastName;
    public String locale;
    public String phone;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private SamsungProfileDataDao myDao;


    public SamsungProfileData() {
    }

    /**
     * Parameter order follows the table's column order, as SamsungProfileDataDao.readEntity passes
     * the cursor columns.
     */
    public SamsungProfileData(Long id, String email, String firstName, String lastName, String locale, String phone) {
        this.id = id;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.locale = locale;
        this.phone = phone;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears myDao as well, detaching the entity.
        myDao = daoSession != null ? daoSession.getSamsungProfileDataDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void delete() {
        // Fails fast when detached instead of dereferencing a null DAO.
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
