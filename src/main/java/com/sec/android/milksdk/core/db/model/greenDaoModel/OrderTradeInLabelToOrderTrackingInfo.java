/*
 * Maps one row of a link table that joins a trade-in label (orderTradeInLabelId) to a tracking
 * record (orderTrackingInfoId). The tracking record is resolved lazily from its key once a DAO has
 * attached the entity through __setDaoSession. The label id is only stored here, and
 * OrderTradeInLabel uses it to collect its links.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_TRADE_IN_LABEL_TO_ORDER_TRACKING_INFO (greenDAO, generated form).
 */
public class OrderTradeInLabelToOrderTrackingInfo extends DBEntity {

    public Long id;
    /**
     * Two foreign keys. Only orderTrackingInfoId has a to-one getter in this class.
     */
    public Long orderTrackingInfoId;
    public Long orderTradeInLabelId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderTradeInLabelToOrderTrackingInfoDao myDao;

    /**
     * Cached tracking object and the key it was loaded for. A null resolved key forces a query on
     * the next get.
     */
    private OrderTrackingInfo orderTrackingInfo;
    transient private Long orderTrackingInfo__resolvedKey;

    public OrderTradeInLabelToOrderTrackingInfo() {
    }

    public OrderTradeInLabelToOrderTrackingInfo(Long id, Long orderTrackingInfoId, Long orderTradeInLabelId) {
        this.id = id;
        this.orderTrackingInfoId = orderTrackingInfoId;
        this.orderTradeInLabelId = orderTradeInLabelId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderTradeInLabelToOrderTrackingInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderTrackingInfoId() {
        return orderTrackingInfoId;
    }

    public void setOrderTrackingInfoId(Long orderTrackingInfoId) {
        this.orderTrackingInfoId = orderTrackingInfoId;
    }

    public Long getOrderTradeInLabelId() {
        return orderTradeInLabelId;
    }

    public void setOrderTradeInLabelId(Long orderTradeInLabelId) {
        this.orderTradeInLabelId = orderTradeInLabelId;
    }

    /** To-one relationship, resolved on first access. */
    public OrderTrackingInfo getOrderTrackingInfo() {
        // Reloads when orderTrackingInfoId differs from the last resolved key, and on every call
        // while the key is null, because the resolved key then stays null.
        Long __key = this.orderTrackingInfoId;
        if (orderTrackingInfo__resolvedKey == null || !orderTrackingInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so concurrent callers may each load, and the last
            // store wins.
            OrderTrackingInfo orderTrackingInfoNew = daoSession.getOrderTrackingInfoDao().load(__key);
            synchronized (this) {
                orderTrackingInfo = orderTrackingInfoNew;
                orderTrackingInfo__resolvedKey = __key;
            }
        }
        return orderTrackingInfo;
    }

    public void setOrderTrackingInfo(OrderTrackingInfo orderTrackingInfo) {
        synchronized (this) {
            this.orderTrackingInfo = orderTrackingInfo;
            // Keeps the object, its id field and the resolved key in step. A tracking object
            // without an id leaves the key null, so the next get queries again.
            orderTrackingInfoId = orderTrackingInfo == null ? null : orderTrackingInfo.getId();
            orderTrackingInfo__resolvedKey = orderTrackingInfoId;
        }
    }

    public void delete() {
        // Throws on a detached entity rather than reaching the database.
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
