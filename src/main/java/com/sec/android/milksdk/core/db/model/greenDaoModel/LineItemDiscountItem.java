/*
 * Maps one row of the LINE_ITEM_DISCOUNT_ITEM table to an object holding its _id key, a numeric
 * link to a LineItemDiscount and a text identifier. LineItemDiscountItemDao fills the fields from
 * cursors and, on attach, hands over its session through __setDaoSession. delete, refresh and
 * update then go back through that session's DAO, so an instance supports them only after it has
 * been loaded or inserted through a session.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table LINE_ITEM_DISCOUNT_ITEM (greenDAO, generated form).
 */
public class LineItemDiscountItem extends DBEntity {

    /**
     * Null until the row is inserted; the DAO then copies the SQLite row id here.
     */
    public Long id;
    /**
     * Foreign key that LineItemDiscountItemDao's to-many query matches when it lists the items of
     * one LineItemDiscount.
     */
    public Long lineItemDiscountId;
    public String lineItemDiscountItemId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private LineItemDiscountItemDao myDao;


    public LineItemDiscountItem() {
    }

    public LineItemDiscountItem(Long id, Long lineItemDiscountId, String lineItemDiscountItemId) {
        this.id = id;
        this.lineItemDiscountId = lineItemDiscountId;
        this.lineItemDiscountItemId = lineItemDiscountItemId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears the DAO, so later delete, refresh and update calls throw
        // instead of using the old DAO.
        myDao = daoSession != null ? daoSession.getLineItemDiscountItemDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLineItemDiscountId() {
        return lineItemDiscountId;
    }

    public void setLineItemDiscountId(Long lineItemDiscountId) {
        this.lineItemDiscountId = lineItemDiscountId;
    }

    public String getLineItemDiscountItemId() {
        return lineItemDiscountItemId;
    }

    public void setLineItemDiscountItemId(String lineItemDiscountItemId) {
        this.lineItemDiscountItemId = lineItemDiscountItemId;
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
