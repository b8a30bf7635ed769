/*
 * Holds one BUNDLE_INFO row and, once attached by its DAO, lazily loads three single linked rows
 * (cost, discount, rewards) by the ids it stores. It also loads a list of BundleInfoLineItems
 * queried by its own id. The DAO's attach step calls __setDaoSession, which supplies the session
 * used for relation lookups and the DAO used by delete, refresh and update; until then those calls
 * throw DaoException. Each single relation is cached against the key it was loaded for, while the
 * list stays cached until resetLineItems clears it.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table BUNDLE_INFO (greenDAO, generated form).
 */
public class BundleInfo extends DBEntity {

    public Long id;
    /**
     * submissionPayloadId and shoppingCart2Id are plain columns; no relation in this class reads
     * them.
     */
    public Long submissionPayloadId;
    public Long shoppingCart2Id;
    public String offerId;
    public Boolean isStorePickupEligible;
    /**
     * Key read by getRewards; bundleInfoCostId and discountId below play the same role for getCost
     * and getDiscount.
     */
    public Long bundleInfoCartLineItemRewardsId;
    public Long bundleInfoCostId;
    public Long discountId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private BundleInfoDao myDao;

    private BundleInfoCost cost;
    /**
     * Each cached-key field records the id its object was loaded or set with. A null value means
     * nothing is cached, so a null foreign key triggers a new load on every get.
     */
    transient private Long cost__resolvedKey;
    private Discount discount;
    transient private Long discount__resolvedKey;
    private CartLineItemRewardsInfo rewards;
    transient private Long rewards__resolvedKey;
    /**
     * Public and unsynchronized, so assigning it directly bypasses the lazy query just as
     * setLineItems does.
     */
    public List<BundleInfoLineItems> lineItems;

    public BundleInfo() {
    }

    public BundleInfo(Long id, Long submissionPayloadId, Long shoppingCart2Id, String offerId, Boolean isStorePickupEligible, Long bundleInfoCartLineItemRewardsId, Long bundleInfoCostId, Long discountId) {
        this.id = id;
        this.submissionPayloadId = submissionPayloadId;
        this.shoppingCart2Id = shoppingCart2Id;
        this.offerId = offerId;
        this.isStorePickupEligible = isStorePickupEligible;
        this.bundleInfoCartLineItemRewardsId = bundleInfoCartLineItemRewardsId;
        this.bundleInfoCostId = bundleInfoCostId;
        this.discountId = discountId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBundleInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSubmissionPayloadId() {
        return submissionPayloadId;
    }

    public void setSubmissionPayloadId(Long submissionPayloadId) {
        this.submissionPayloadId = submissionPayloadId;
    }

    public Long getShoppingCart2Id() {
        return shoppingCart2Id;
    }

    public void setShoppingCart2Id(Long shoppingCart2Id) {
        this.shoppingCart2Id = shoppingCart2Id;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public Boolean getIsStorePickupEligible() {
        return isStorePickupEligible;
    }

    public void setIsStorePickupEligible(Boolean isStorePickupEligible) {
        this.isStorePickupEligible = isStorePickupEligible;
    }

    public Long getBundleInfoCartLineItemRewardsId() {
        return bundleInfoCartLineItemRewardsId;
    }

    public void setBundleInfoCartLineItemRewardsId(Long bundleInfoCartLineItemRewardsId) {
        this.bundleInfoCartLineItemRewardsId = bundleInfoCartLineItemRewardsId;
    }

    public Long getBundleInfoCostId() {
        return bundleInfoCostId;
    }

    public void setBundleInfoCostId(Long bundleInfoCostId) {
        this.bundleInfoCostId = bundleInfoCostId;
    }

    public Long getDiscountId() {
        return discountId;
    }

    public void setDiscountId(Long discountId) {
        this.discountId = discountId;
    }

    /** To-one relationship, resolved on first access. */
    public BundleInfoCost getCost() {
        Long __key = this.bundleInfoCostId;
        // A change in bundleInfoCostId since the last load, e.g. from 4 to 9, forces a reload. The
        // load runs outside the lock, so concurrent callers may each load and the last write wins.
        if (cost__resolvedKey == null || !cost__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BundleInfoCost costNew = daoSession.getBundleInfoCostDao().load(__key);
            synchronized (this) {
                cost = costNew;
                cost__resolvedKey = __key;
            }
        }
        return cost;
    }

    public void setCost(BundleInfoCost cost) {
        synchronized (this) {
            this.cost = cost;
            // Takes the id from the given cost; a cost with no id yet leaves both keys null, so
            // the next getCost reloads rather than returning it.
            bundleInfoCostId = cost == null ? null : cost.getId();
            cost__resolvedKey = bundleInfoCostId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Discount getDiscount() {
        Long __key = this.discountId;
        if (discount__resolvedKey == null || !discount__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Discount discountNew = daoSession.getDiscountDao().load(__key);
            synchronized (this) {
                discount = discountNew;
                discount__resolvedKey = __key;
            }
        }
        return discount;
    }

    public void setDiscount(Discount discount) {
        synchronized (this) {
            this.discount = discount;
            discountId = discount == null ? null : discount.getId();
            discount__resolvedKey = discountId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CartLineItemRewardsInfo getRewards() {
        Long __key = this.bundleInfoCartLineItemRewardsId;
        if (rewards__resolvedKey == null || !rewards__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Rewards come from the CartLineItemRewardsInfo DAO keyed by
            // bundleInfoCartLineItemRewardsId.
            CartLineItemRewardsInfo rewardsNew = daoSession.getCartLineItemRewardsInfoDao().load(__key);
            synchronized (this) {
                rewards = rewardsNew;
                rewards__resolvedKey = __key;
            }
        }
        return rewards;
    }

    public void setRewards(CartLineItemRewardsInfo rewards) {
        synchronized (this) {
            this.rewards = rewards;
            bundleInfoCartLineItemRewardsId = rewards == null ? null : rewards.getId();
            rewards__resolvedKey = bundleInfoCartLineItemRewardsId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<BundleInfoLineItems> getLineItems() {
        // Only a null list triggers the query, which fetches line items linked to this entity's
        // id. An empty list from the database is therefore cached and not re-queried, and later
        // changes to the stored line items are not seen until resetLineItems.
        if (lineItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<BundleInfoLineItems> lineItemsNew = daoSession.getBundleInfoLineItemsDao()._queryBundleInfo_LineItems(id);
            synchronized (this) {
                // Checked again inside the lock so that if another thread filled the list
                // meanwhile, its list is kept and this thread's query result is dropped; unlike
                // the single relations, the first result wins.
                if (lineItems == null) {
                    lineItems = lineItemsNew;
                }
            }
        }
        return lineItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLineItems() {
        lineItems = null;
    }

    public void setLineItems(List<BundleInfoLineItems> lineItems) {
        // Replaces the in-memory list only; nothing is written to the database, and the getter
        // returns this list until resetLineItems.
        this.lineItems = lineItems;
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
