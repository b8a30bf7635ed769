package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_LINE_ITEM_FULFILLMENT_STATUS (greenDAO, generated form).
 */
public class OrderLineItemFulfillmentStatus extends DBEntity {

    public Long id;
    public Integer delivered;
    public Integer inTransit;
    public Integer shipped;
    public Integer labelGenerated;
    public Integer backOrdered;
    public Integer preorder;
    public Integer refused;
    public Integer installed;
    public Integer atHub;
    public Integer outForDelivery;
    public Integer partiallyDelivered;
    public Integer replacementInitiated;
    public Integer readyForPickUp;
    public Integer pickedUp;
    public Integer partiallyPickedUp;
    public String key;
    public Long detailedStatusId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderLineItemFulfillmentStatusDao myDao;


    public OrderLineItemFulfillmentStatus() {
    }

    public OrderLineItemFulfillmentStatus(Long id, Integer delivered, Integer inTransit, Integer shipped, Integer labelGenerated, Integer backOrdered, Integer preorder, Integer refused, Integer installed, Integer atHub, Integer outForDelivery, Integer partiallyDelivered, Integer replacementInitiated, Integer readyForPickUp, Integer pickedUp, Integer partiallyPickedUp, String key, Long detailedStatusId) {
        this.id = id;
        this.delivered = delivered;
        this.inTransit = inTransit;
        this.shipped = shipped;
        this.labelGenerated = labelGenerated;
        this.backOrdered = backOrdered;
        this.preorder = preorder;
        this.refused = refused;
        this.installed = installed;
        this.atHub = atHub;
        this.outForDelivery = outForDelivery;
        this.partiallyDelivered = partiallyDelivered;
        this.replacementInitiated = replacementInitiated;
        this.readyForPickUp = readyForPickUp;
        this.pickedUp = pickedUp;
        this.partiallyPickedUp = partiallyPickedUp;
        this.key = key;
        this.detailedStatusId = detailedStatusId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderLineItemFulfillmentStatusDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDelivered() {
        return delivered;
    }

    public void setDelivered(Integer delivered) {
        this.delivered = delivered;
    }

    public Integer getInTransit() {
        return inTransit;
    }

    public void setInTransit(Integer inTransit) {
        this.inTransit = inTransit;
    }

    public Integer getShipped() {
        return shipped;
    }

    public void setShipped(Integer shipped) {
        this.shipped = shipped;
    }

    public Integer getLabelGenerated() {
        return labelGenerated;
    }

    public void setLabelGenerated(Integer labelGenerated) {
        this.labelGenerated = labelGenerated;
    }

    public Integer getBackOrdered() {
        return backOrdered;
    }

    public void setBackOrdered(Integer backOrdered) {
        this.backOrdered = backOrdered;
    }

    public Integer getPreorder() {
        return preorder;
    }

    public void setPreorder(Integer preorder) {
        this.preorder = preorder;
    }

    public Integer getRefused() {
        return refused;
    }

    public void setRefused(Integer refused) {
        this.refused = refused;
    }

    public Integer getInstalled() {
        return installed;
    }

    public void setInstalled(Integer installed) {
        this.installed = installed;
    }

    public Integer getAtHub() {
        return atHub;
    }

    public void setAtHub(Integer atHub) {
        this.atHub = atHub;
    }

    public Integer getOutForDelivery() {
        return outForDelivery;
    }

    public void setOutForDelivery(Integer outForDelivery) {
        this.outForDelivery = outForDelivery;
    }

    public Integer getPartiallyDelivered() {
        return partiallyDelivered;
    }

    public void setPartiallyDelivered(Integer partiallyDelivered) {
        this.partiallyDelivered = partiallyDelivered;
    }

    public Integer getReplacementInitiated() {
        return replacementInitiated;
    }

    public void setReplacementInitiated(Integer replacementInitiated) {
        this.replacementInitiated = replacementInitiated;
    }

    public Integer getReadyForPickUp() {
        return readyForPickUp;
    }

    public void setReadyForPickUp(Integer readyForPickUp) {
        this.readyForPickUp = readyForPickUp;
    }

    public Integer getPickedUp() {
        return pickedUp;
    }

    public void setPickedUp(Integer pickedUp) {
        this.pickedUp = pickedUp;
    }

    public Integer getPartiallyPickedUp() {
        return partiallyPickedUp;
    }

    public void setPartiallyPickedUp(Integer partiallyPickedUp) {
        this.partiallyPickedUp = partiallyPickedUp;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getDetailedStatusId() {
        return detailedStatusId;
    }

    public void setDetailedStatusId(Long detailedStatusId) {
        this.detailedStatusId = detailedStatusId;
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
