/*
 * Holds one ORDER_LINE_ITEM_FULFILLMENT_STATUS row: a nullable id, fifteen int status values, a
 * key and a detailedStatusId. After a DAO attaches it, __setDaoSession stores the session and that
 * DAO. delete, refresh and update throw DaoException until then. Unlike the cancellation entity,
 * the status values are primitive ints, so they can never hold null.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_LINE_ITEM_FULFILLMENT_STATUS (greenDAO, generated form).
 */
public class OrderLineItemFulfillmentStatus extends DBEntity {

    /**
     * The only nullable number besides detailedStatusId; it stays null until set or assigned on
     * insert.
     */
    public Long id;
    /**
     * Primitive int, so an object made with the no-argument constructor starts at 0, and null
     * cannot be stored here.
     */
    public int delivered;
    public int inTransit;
    public int shipped;
    public int labelGenerated;
    public int backOrdered;
    public int preorder;
    public int refused;
    public int installed;
    public int atHub;
    public int outForDelivery;
    public int partiallyDelivered;
    public int replacementInitiated;
    public int readyForPickUp;
    public int pickedUp;
    public int partiallyPickedUp;
    /**
     * Declared before detailedStatusId, and the full constructor takes its arguments in this same
     * order.
     */
    public String key;
    public Long detailedStatusId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderLineItemFulfillmentStatusDao myDao;


    /**
     * Leaves id, key and detailedStatusId null and every int field 0.
     */
    public OrderLineItemFulfillmentStatus() {
    }

    /**
     * Eighteen arguments, one per field in declaration order; since many are adjacent ints,
     * swapping two compiles without error, so keep the order intact.
     */
    public OrderLineItemFulfillmentStatus(Long id, int delivered, int inTransit, int shipped, int labelGenerated, int backOrdered, int preorder, int refused, int installed, int atHub, int outForDelivery, int partiallyDelivered, int replacementInitiated, int readyForPickUp, int pickedUp, int partiallyPickedUp, String key, Long detailedStatusId) {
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
        // myDao is null whenever the session is null, which makes the three active methods below
        // throw.
        myDao = daoSession != null ? daoSession.getOrderLineItemFulfillmentStatusDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDelivered() {
        return delivered;
    }

    public void setDelivered(int delivered) {
        this.delivered = delivered;
    }

    public int getInTransit() {
        return inTransit;
    }

    public void setInTransit(int inTransit) {
        this.inTransit = inTransit;
    }

    public int getShipped() {
        return shipped;
    }

    public void setShipped(int shipped) {
        this.shipped = shipped;
    }

    public int getLabelGenerated() {
        return labelGenerated;
    }

    public void setLabelGenerated(int labelGenerated) {
        this.labelGenerated = labelGenerated;
    }

    public int getBackOrdered() {
        return backOrdered;
    }

    public void setBackOrdered(int backOrdered) {
        this.backOrdered = backOrdered;
    }

    public int getPreorder() {
        return preorder;
    }

    public void setPreorder(int preorder) {
        this.preorder = preorder;
    }

    public int getRefused() {
        return refused;
    }

    public void setRefused(int refused) {
        this.refused = refused;
    }

    public int getInstalled() {
        return installed;
    }

    public void setInstalled(int installed) {
        this.installed = installed;
    }

    public int getAtHub() {
        return atHub;
    }

    public void setAtHub(int atHub) {
        this.atHub = atHub;
    }

    public int getOutForDelivery() {
        return outForDelivery;
    }

    public void setOutForDelivery(int outForDelivery) {
        this.outForDelivery = outForDelivery;
    }

    public int getPartiallyDelivered() {
        return partiallyDelivered;
    }

    public void setPartiallyDelivered(int partiallyDelivered) {
        this.partiallyDelivered = partiallyDelivered;
    }

    public int getReplacementInitiated() {
        return replacementInitiated;
    }

    public void setReplacementInitiated(int replacementInitiated) {
        this.replacementInitiated = replacementInitiated;
    }

    public int getReadyForPickUp() {
        return readyForPickUp;
    }

    public void setReadyForPickUp(int readyForPickUp) {
        this.readyForPickUp = readyForPickUp;
    }

    public int getPickedUp() {
        return pickedUp;
    }

    public void setPickedUp(int pickedUp) {
        this.pickedUp = pickedUp;
    }

    public int getPartiallyPickedUp() {
        return partiallyPickedUp;
    }

    public void setPartiallyPickedUp(int partiallyPickedUp) {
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

    /**
     * Deletes this entity's row through the attached DAO, or throws DaoException if the entity is
     * detached.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Replaces all field values with the stored row's values; changes made in memory since the
     * last save are lost.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Saves the current field values to the row with this entity's id.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
