package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.JoinProperty;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class OrderTrackingInfo extends DBEntity {

    @Id(autoincrement = true)
    private Long id;

    @ToOne( joinProperty = "orderTrackingWeightId")
    private OrderTrackingWeight orderTrackingWeight;
    private Long orderTrackingWeightId;

    private Long orderLineItemShipmentInfoId;

    private String status;
    private int quantity;

    private String trackingId;
    private String trackingUrl;

    private String fulfillmentMethod;
    private String fulfillmentCarrierId;
    private String carrierShipmentMethod;

    private String estimatedDeliveryDate;
    private String statusTimestamp;
    private String key;

    private String lastUpdateTime;

    private String rtcInitiatedDate;

    public Long getId() {
        return this.id;
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 34498288)
    private transient OrderTrackingInfoDao myDao;

    @ToMany(joinProperties = {
            @JoinProperty(name = "id", referencedName = "orderTrackingInfoId")
    })
    List<OrderAttachment> attachments;

    @Generated(hash = 1509599654)
    private transient Long orderTrackingWeight__resolvedKey;

    @ToMany(joinProperties = {
            @JoinProperty(name = "id", referencedName = "orderTrackingInfoId")
    })
    private List<OrderTrackingHistory> history;

    @Generated(hash = 1555755976)
    public OrderTrackingInfo(Long id, String status, int quantity, String trackingId, String trackingUrl,
            String fulfillmentMethod, String fulfillmentCarrierId, String carrierShipmentMethod,
            String estimatedDeliveryDate, String statusTimestamp, String key, String lastUpdateTime,
            String rtcInitiatedDate, Long orderTrackingWeightId, Long orderLineItemShipmentInfoId) {
        this.id = id;
        this.status = status;
        this.quantity = quantity;
        this.trackingId = trackingId;
        this.trackingUrl = trackingUrl;
        this.fulfillmentMethod = fulfillmentMethod;
        this.fulfillmentCarrierId = fulfillmentCarrierId;
        this.carrierShipmentMethod = carrierShipmentMethod;
        this.estimatedDeliveryDate = estimatedDeliveryDate;
        this.statusTimestamp = statusTimestamp;
        this.key = key;
        this.lastUpdateTime = lastUpdateTime;
        this.rtcInitiatedDate = rtcInitiatedDate;
        this.orderTrackingWeightId = orderTrackingWeightId;
        this.orderLineItemShipmentInfoId = orderLineItemShipmentInfoId;
    }

    @Generated(hash = 1998890738)
    public OrderTrackingInfo() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getTrackingId() {
        return this.trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingUrl() {
        return this.trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public String getFulfillmentMethod() {
        return this.fulfillmentMethod;
    }

    public void setFulfillmentMethod(String fulfillmentMethod) {
        this.fulfillmentMethod = fulfillmentMethod;
    }

    public String getFulfillmentCarrierId() {
        return this.fulfillmentCarrierId;
    }

    public void setFulfillmentCarrierId(String fulfillmentCarrierId) {
        this.fulfillmentCarrierId = fulfillmentCarrierId;
    }

    public String getCarrierShipmentMethod() {
        return this.carrierShipmentMethod;
    }

    public void setCarrierShipmentMethod(String carrierShipmentMethod) {
        this.carrierShipmentMethod = carrierShipmentMethod;
    }

    public String getEstimatedDeliveryDate() {
        return this.estimatedDeliveryDate;
    }

    public void setEstimatedDeliveryDate(String estimatedDeliveryDate) {
        this.estimatedDeliveryDate = estimatedDeliveryDate;
    }

    public String getStatusTimestamp() {
        return this.statusTimestamp;
    }

    public void setStatusTimestamp(String statusTimestamp) {
        this.statusTimestamp = statusTimestamp;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getRtcInitiatedDate() {
        return this.rtcInitiatedDate;
    }

    public void setRtcInitiatedDate(String rtcInitiatedDate) {
        this.rtcInitiatedDate = rtcInitiatedDate;
    }

    public Long getOrderTrackingWeightId() {
        return this.orderTrackingWeightId;
    }

    public void setOrderTrackingWeightId(Long orderTrackingWeightId) {
        this.orderTrackingWeightId = orderTrackingWeightId;
    }

    public Long getOrderLineItemShipmentInfoId() {
        return this.orderLineItemShipmentInfoId;
    }

    public void setOrderLineItemShipmentInfoId(Long orderLineItemShipmentInfoId) {
        this.orderLineItemShipmentInfoId = orderLineItemShipmentInfoId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1560462617)
    public OrderTrackingWeight getOrderTrackingWeight() {
        Long __key = this.orderTrackingWeightId;
        if (orderTrackingWeight__resolvedKey == null || !orderTrackingWeight__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderTrackingWeightDao targetDao = daoSession.getOrderTrackingWeightDao();
            OrderTrackingWeight orderTrackingWeightNew = targetDao.load(__key);
            synchronized (this) {
                orderTrackingWeight = orderTrackingWeightNew;
                orderTrackingWeight__resolvedKey = __key;
            }
        }
        return orderTrackingWeight;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 294823984)
    public void setOrderTrackingWeight(OrderTrackingWeight orderTrackingWeight) {
        synchronized (this) {
            this.orderTrackingWeight = orderTrackingWeight;
            orderTrackingWeightId = orderTrackingWeight == null ? null : orderTrackingWeight.getId();
            orderTrackingWeight__resolvedKey = orderTrackingWeightId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 2134748600)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderTrackingInfoDao() : null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 101304113)
    public List<OrderAttachment> getAttachments() {
        if (attachments == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderAttachmentDao targetDao = daoSession.getOrderAttachmentDao();
            List<OrderAttachment> attachmentsNew = targetDao._queryOrderTrackingInfo_Attachments(id);
            synchronized (this) {
                if (attachments == null) {
                    attachments = attachmentsNew;
                }
            }
        }
        return attachments;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 611623647)
    public synchronized void resetAttachments() {
        attachments = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1473297823)
    public List<OrderTrackingHistory> getHistory() {
        if (history == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderTrackingHistoryDao targetDao = daoSession.getOrderTrackingHistoryDao();
            List<OrderTrackingHistory> historyNew = targetDao._queryOrderTrackingInfo_History(id);
            synchronized (this) {
                if (history == null) {
                    history = historyNew;
                }
            }
        }
        return history;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1416371776)
    public synchronized void resetHistory() {
        history = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
