/*
 * Holds one TRADE_IN_OPTIONS row: a nullable id, two link ids, a string key and a nullable Boolean
 * value. TradeInOptionsDao reads and writes the fields through the getters and setters. Once the
 * DAO attaches the object through __setDaoSession, delete, refresh and update forward to that DAO.
 * Until then, each of these three methods throws DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table TRADE_IN_OPTIONS (greenDAO, generated form).
 */
public class TradeInOptions extends DBEntity {

    /**
     * Stays null until the row is inserted, at which point the DAO sets it from the new rowid.
     * delete, refresh and update all find the row by this value.
     */
    public Long id;
    public Long cartLineItemAttributeId;
    public String key;
    /**
     * TradeInOptionsDao._queryLineItemAttributes_TradeInOptions selects rows by matching this
     * value.
     */
    public Long lineItemAttributesId;
    /**
     * Stored as 1 for true, 0 for false, and NULL when unset.
     */
    public Boolean value;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private TradeInOptionsDao myDao;


    /**
     * Leaves every field null and the entity detached, so delete, refresh and update throw until a
     * session is set.
     */
    public TradeInOptions() {
    }

    public TradeInOptions(Long id, Long cartLineItemAttributeId, String key, Long lineItemAttributesId, Boolean value) {
        this.id = id;
        this.cartLineItemAttributeId = cartLineItemAttributeId;
        this.key = key;
        this.lineItemAttributesId = lineItemAttributesId;
        this.value = value;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session also sets myDao to null, which detaches the entity again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTradeInOptionsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCartLineItemAttributeId() {
        return cartLineItemAttributeId;
    }

    public void setCartLineItemAttributeId(Long cartLineItemAttributeId) {
        this.cartLineItemAttributeId = cartLineItemAttributeId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getLineItemAttributesId() {
        return lineItemAttributesId;
    }

    public void setLineItemAttributesId(Long lineItemAttributesId) {
        this.lineItemAttributesId = lineItemAttributesId;
    }

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }

    /**
     * Removes the row whose id matches this entity's id.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads every field from the row with this id, overwriting any unsaved changes.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes the current values of all fields to the row with this entity's id.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
