/*
 * Stores one submitted shopping-cart order as a greenDAO entity: plain columns and foreign-key ids
 * come from the constructor or setters, and related rows and child lists are fetched from the
 * DaoSession when first asked for. __setDaoSession must run before any relation getter that has
 * nothing cached, and before delete, update or refresh; otherwise those throw DaoException. Each
 * to-one relation keeps an id field, a cached object and a transient resolved key. Its getter
 * reloads whenever the id no longer equals the resolved key, and its setter writes all three
 * together under the object's lock. Each to-many list is queried once by this entity's id and kept
 * until its reset method sets it back to null. The order queries near the end read through
 * getLineItems, getStatus and getOptions, so they load lazily in the same way and fail in the same
 * way when detached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.text.TextUtils;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class ShoppingCartSubmissionPayload extends DBEntity{

    /**
     * Primary key of this row. Every to-many getter passes it to its DAO query, so the child lists
     * belong to whichever id is set when they are first loaded.
     */
    private Long id;
    private String CartId;
    /**
     * Foreign key for purchaseFlow. Changing it through its setter leaves
     * purchaseFlow__resolvedKey unchanged, which makes the next getPurchaseFlow reload.
     */
    private Long PurchaseFlowId;
    private PurchaseFlow purchaseFlow;
    /**
     * Key of the priceSummary relation: getPriceSummary loads by this value, and setPriceSummary
     * writes the summary's id here.
     */
    private Long CostId;
    private PriceSummary priceSummary;
    private Long ShippingMethodId;
    private ShippingMethod shippingMethod;
    private String ShippingType;
    private Long PaymentId;
    private CartPayment cartPayment;
    /**
     * Key of cartSecondaryPayment. That relation is also a CartPayment, but it is cached apart
     * from cartPayment and has its own resolved key.
     */
    private Long secondaryPaymentId;
    private CartPayment cartSecondaryPayment;
    private String VisitorId;
    private String GuestId;
    private String IdentityId;
    private String submissionDate;
    private String ShoppingCartSubSubmissionPayloadId;
    /**
     * Key of ShippingInfoPayload, which holds a BillingInfo row loaded through BillingInfoDao.
     */
    private Long ShippingInfoId;
    private BillingInfo ShippingInfoPayload;
    private Long StoreInfoId;
    private StoreInfo storeInfo;
    private Long DROrderInfoId;
    private DROrderInfo dROrderInfo;
    private Long SamsungProfileId;
    private SamsungProfile samsungProfile;
    private String Status;
    private Long appliedPlanId;
    private FinancePlan appliedPlan;
    private String purchasePlanIncentiveTotal;
    /**
     * Key of the detailedStatus relation, used by getDetailedStatus and written by
     * setDetailedStatus.
     */
    private Long DetailsStatusId;
    private DetailedStatus detailedStatus;

    /**
     * Nullable Boolean, so an order built with the no-arg constructor reports null here rather
     * than false.
     */
    private Boolean IsCancellable;
    private String poId;
    private Integer totalRewardPoints;

    /**
     * Public list, filled lazily by getBundleInfo. Because that getter queries only while the
     * field is null, a list assigned here directly is returned as it is, and no query runs.
     */
    public List<BundleInfo> bundleInfo;

    private ShoppingCartOptions options;
    /**
     * Key of the options relation. getDeliveryDate and hasDeliveryDates both resolve options
     * through this id.
     */
    private Long orderShoppingCartOptionsId;

    private ApplicableDiscounts applicableDiscounts;
    private Long applicableDiscountId;

    private PaybackDiscounts paybackDiscounts;
    private Long paybackDiscountsId;

    /**
     * Public cache for the flex info relation. getSamsungFlexInfo overwrites it whenever
     * flexInfoId differs from its resolved key.
     */
    public SamsungFlexInfo samsungFlexInfo;
    private Long flexInfoId;
    private String channelCode;

    public ChannelInfo channelInfo;
    /**
     * Key of channelInfo, read by getChannelInfo and written by setChannelInfo.
     */
    private Long submissionPayloadChannelInfoId;
    private Long rewardsId;

    private Rewards rewards;

    /**
     * Primitive boolean, so it is false after the no-arg constructor, unlike the nullable Boolean
     * and Long columns.
     */
    private boolean rewardsRedemptionEligible;

    /**
     * Like every list field below, this stays null until its getter first queries it, and becomes
     * null again after its reset method runs.
     */
    private List<PromoCodes> promoCodesList;

    private List<Rma> rmaList;

    private List<OrderTradeInInfo> tradeInList;

    private List<ShoppingCartOffer> chosenOfferList;

    private List<LineItemCarrierInfo> carrierInfo;

    private List<OrderLineItemShipmentInfo> fufillList;

    private List<OrderLineItemCancellationInfo> cancelList;

    private List<DeviceInfo> deviceInfos;

    private List<ValidReturnChannels> validReturnChannels;

    private List<UpgradeInfoBase> upgrade;

    private List<ShippingOption> shippingOptions;

    public List<OrderPaymentMethods> paymentMethods;

    public List<ReferralCodes> referralCodes;

    private List<CartPaymentEx> cartPaymentEx;

    /**
     * Composite line items. isDeliverable, isReschedulable, hasLineItem, hasHAProduct and
     * hasTVProduct all read this list through getLineItems.
     */
    private List<OrderCompositeCartLineItem> lineItems;

    public List<OfferDetails> offerDetails;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ShoppingCartSubmissionPayloadDao myDao;

    /**
     * Resolved-key fields hold the id that each cached to-one object was loaded or set for. While
     * a key is null, or differs from the current foreign key, the matching getter queries again.
     */
    private transient Long ShippingInfoPayload__resolvedKey;

    private transient Long purchaseFlow__resolvedKey;

    private transient Long storeInfo__resolvedKey;

    private transient Long dROrderInfo__resolvedKey;

    private transient Long cartPayment__resolvedKey;

    private transient Long cartSecondaryPayment__resolvedKey;

    private transient Long shippingMethod__resolvedKey;

    private transient Long samsungProfile__resolvedKey;

    private transient Long priceSummary__resolvedKey;

    private transient Long appliedPlan__resolvedKey;

    private transient Long detailedStatus__resolvedKey;
    private transient Long options__resolvedKey;
    private transient Long applicableDiscounts__resolvedKey;

    private transient Long samsungFlexInfo__resolvedKey;

    private transient Long channelInfo__resolvedKey;
    private transient Long paybackDiscounts__resolvedKey;
    private transient Long rewards__resolvedKey;

    /**
     * Fills only the column and foreign-key fields. Relation objects, lists and resolved keys
     * start as null, so the first call to each relation getter goes to the DAO.
     */
    public ShoppingCartSubmissionPayload(Long id, String CartId, Long PurchaseFlowId, Long CostId, Long ShippingMethodId, String ShippingType, Long PaymentId, Long secondaryPaymentId, String VisitorId, String GuestId, String IdentityId, String submissionDate, String ShoppingCartSubSubmissionPayloadId, Long ShippingInfoId, Long StoreInfoId, Long DROrderInfoId, Long SamsungProfileId, String Status, Long appliedPlanId, String purchasePlanIncentiveTotal, Long DetailsStatusId, Boolean IsCancellable,String poId,Integer totalRewardPoints,Long orderShoppingCartOptionsId, Long applicableDiscountId, Long paybackDiscountsId, Long flexInfoId, String channelCode, Long submissionPayloadChannelInfoId, Long rewardsId, boolean rewardsRedemptionEligible) {
        this.id = id;
        this.CartId = CartId;
        this.PurchaseFlowId = PurchaseFlowId;
        this.CostId = CostId;
        this.ShippingMethodId = ShippingMethodId;
        this.ShippingType = ShippingType;
        this.PaymentId = PaymentId;
        this.secondaryPaymentId = secondaryPaymentId;
        this.VisitorId = VisitorId;
        this.GuestId = GuestId;
        this.IdentityId = IdentityId;
        this.submissionDate = submissionDate;
        this.ShoppingCartSubSubmissionPayloadId = ShoppingCartSubSubmissionPayloadId;
        this.ShippingInfoId = ShippingInfoId;
        this.StoreInfoId = StoreInfoId;
        this.DROrderInfoId = DROrderInfoId;
        this.SamsungProfileId = SamsungProfileId;
        this.Status = Status;
        this.appliedPlanId = appliedPlanId;
        this.purchasePlanIncentiveTotal = purchasePlanIncentiveTotal;
        this.DetailsStatusId = DetailsStatusId;
        this.IsCancellable = IsCancellable;
        this.poId = poId;
        this.totalRewardPoints = totalRewardPoints;
        this.orderShoppingCartOptionsId = orderShoppingCartOptionsId;
        this.applicableDiscountId = applicableDiscountId;
        this.paybackDiscountsId = paybackDiscountsId;
        this.flexInfoId = flexInfoId;
        this.channelCode = channelCode;
        this.submissionPayloadChannelInfoId = submissionPayloadChannelInfoId;
        this.rewardsId = rewardsId;
        this.rewardsRedemptionEligible = rewardsRedemptionEligible;
    }
    /**
     * Leaves every field null, or false for the primitive flag. Until __setDaoSession attaches a
     * session, relation getters and delete, update and refresh throw DaoException.
     */
    public ShoppingCartSubmissionPayload() {
    }
    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // The session is kept for resolving relations. myDao is derived from it here, so passing
        // null detaches the entity for both uses at once.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getShoppingCartSubmissionPayloadDao() : null;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getCartId() {
        return this.CartId;
    }
    public void setCartId(String CartId) {
        this.CartId = CartId;
    }
    public Long getPurchaseFlowId() {
        return this.PurchaseFlowId;
    }
    public void setPurchaseFlowId(Long PurchaseFlowId) {
        // Only the id changes here. Example: the resolved key is 5 and this sets 7, so the next
        // getPurchaseFlow sees a mismatch and loads row 7.
        this.PurchaseFlowId = PurchaseFlowId;
    }
    public Long getCostId() {
        return this.CostId;
    }
    public void setCostId(Long CostId) {
        this.CostId = CostId;
    }
    public Long getShippingMethodId() {
        return this.ShippingMethodId;
    }
    public void setShippingMethodId(Long ShippingMethodId) {
        this.ShippingMethodId = ShippingMethodId;
    }
    public String getShippingType() {
        return this.ShippingType;
    }
    public void setShippingType(String ShippingType) {
        this.ShippingType = ShippingType;
    }
    public Long getPaymentId() {
        return this.PaymentId;
    }
    public void setPaymentId(Long PaymentId) {
        this.PaymentId = PaymentId;
    }
    public Long getSecondaryPaymentId() {
        return this.secondaryPaymentId;
    }
    public void setSecondaryPaymentId(Long secondaryPaymentId) {
        this.secondaryPaymentId = secondaryPaymentId;
    }
    public String getVisitorId() {
        return this.VisitorId;
    }
    public void setVisitorId(String VisitorId) {
        this.VisitorId = VisitorId;
    }
    public String getGuestId() {
        return this.GuestId;
    }
    public void setGuestId(String GuestId) {
        this.GuestId = GuestId;
    }
    public String getIdentityId() {
        return this.IdentityId;
    }
    public void setIdentityId(String IdentityId) {
        this.IdentityId = IdentityId;
    }
    public String getSubmissionDate() {
        return this.submissionDate;
    }
    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }
    public String getShoppingCartSubSubmissionPayloadId() {
        return this.ShoppingCartSubSubmissionPayloadId;
    }
    public void setShoppingCartSubSubmissionPayloadId(String ShoppingCartSubSubmissionPayloadId) {
        this.ShoppingCartSubSubmissionPayloadId = ShoppingCartSubSubmissionPayloadId;
    }
    public Long getShippingInfoId() {
        return this.ShippingInfoId;
    }
    public void setShippingInfoId(Long ShippingInfoId) {
        this.ShippingInfoId = ShippingInfoId;
    }
    public Long getStoreInfoId() {
        return this.StoreInfoId;
    }
    public void setStoreInfoId(Long StoreInfoId) {
        this.StoreInfoId = StoreInfoId;
    }
    public Long getDROrderInfoId() {
        return this.DROrderInfoId;
    }
    public void setDROrderInfoId(Long DROrderInfoId) {
        this.DROrderInfoId = DROrderInfoId;
    }
    public Long getSamsungProfileId() {
        return this.SamsungProfileId;
    }
    public void setSamsungProfileId(Long SamsungProfileId) {
        this.SamsungProfileId = SamsungProfileId;
    }
    public String getStatus() {
        return this.Status;
    }
    public void setStatus(String Status) {
        this.Status = Status;
    }
    public Long getAppliedPlanId() {
        return this.appliedPlanId;
    }
    public void setAppliedPlanId(Long appliedPlanId) {
        this.appliedPlanId = appliedPlanId;
    }
    public String getPurchasePlanIncentiveTotal() {
        return this.purchasePlanIncentiveTotal;
    }
    public void setPurchasePlanIncentiveTotal(String purchasePlanIncentiveTotal) {
        this.purchasePlanIncentiveTotal = purchasePlanIncentiveTotal;
    }
    public Long getDetailsStatusId() {
        return this.DetailsStatusId;
    }
    public void setDetailsStatusId(Long DetailsStatusId) {
        this.DetailsStatusId = DetailsStatusId;
    }
    /** To-one relationship, resolved on first access. */
    public PurchaseFlow getPurchaseFlow() {
        // The current foreign key decides which row this object should hold.
        Long __key = this.PurchaseFlowId;
        // Example: the resolved key and the id are both 5, so the cached object is returned with
        // no query. With an id of 7 the branch loads again. With a null id the resolved key stays
        // null, so every call enters the branch.
        if (purchaseFlow__resolvedKey == null || !purchaseFlow__resolvedKey.equals(__key)) {
            // A local copy keeps the null check and the DAO lookup on the same session, even if
            // __setDaoSession runs at the same time.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PurchaseFlowDao targetDao = daoSession.getPurchaseFlowDao();
            // The load runs outside the lock; only the two assignments below are guarded.
            PurchaseFlow purchaseFlowNew = targetDao.load(__key);
            // The object and its resolved key are written together, so another thread that locks
            // on this entity never sees one without the other.
            synchronized (this) {
                purchaseFlow = purchaseFlowNew;
            	purchaseFlow__resolvedKey = __key;
            }
        }
        return purchaseFlow;
    }
    public void setPurchaseFlow(PurchaseFlow purchaseFlow) {
        synchronized (this) {
            // Stores the object, then takes the foreign key from its id, so a null object clears
            // the key.
            this.purchaseFlow = purchaseFlow;
            PurchaseFlowId = purchaseFlow == null ? null : purchaseFlow.getId();
            // Setting the resolved key to the new id lets the next getter return this object
            // without a query. If the object's id is still null, the resolved key is null too, and
            // the next getPurchaseFlow loads by the null key and replaces the object.
            purchaseFlow__resolvedKey = PurchaseFlowId;
        }
    }
    /** To-one relationship, resolved on first access. */
    public PriceSummary getPriceSummary() {
        // Reads the key from CostId, the field whose name differs from the relation's.
        Long __key = this.CostId;
        if (priceSummary__resolvedKey == null || !priceSummary__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PriceSummaryDao targetDao = daoSession.getPriceSummaryDao();
            PriceSummary priceSummaryNew = targetDao.load(__key);
            synchronized (this) {
                priceSummary = priceSummaryNew;
            	priceSummary__resolvedKey = __key;
            }
        }
        return priceSummary;
    }
    public void setPriceSummary(PriceSummary priceSummary) {
        synchronized (this) {
            this.priceSummary = priceSummary;
            // Writes back into CostId, so getCostId reflects the summary set here.
            CostId = priceSummary == null ? null : priceSummary.getId();
            priceSummary__resolvedKey = CostId;
        }
    }
    /** To-one relationship, resolved on first access. */
    public ShippingMethod getShippingMethod() {
        // Follows the same resolve-and-cache steps as getPurchaseFlow, keyed by ShippingMethodId.
        Long __key = this.ShippingMethodId;
        if (shippingMethod__resolvedKey == null || !shippingMethod__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShippingMethodDao targetDao = daoSession.getShippingMethodDao();
            ShippingMethod shippingMethodNew = targetDao.load(__key);
            synchronized (this) {
                shippingMethod = shippingMethodNew;
            	shippingMethod__resolvedKey = __key;
            }
        }
        return shippingMethod;
    }
    public void setShippingMethod(ShippingMethod shippingMethod) {
        synchronized (this) {
            this.shippingMethod = shippingMethod;
            ShippingMethodId = shippingMethod == null ? null : shippingMethod.getId();
            shippingMethod__resolvedKey = ShippingMethodId;
        }
    }
    /** To-one relationship, resolved on first access. */
    public CartPayment getCartPayment() {
        // Uses PaymentId as the key, and CartPaymentDao for the load.
        Long __key = this.PaymentId;
        if (cartPayment__resolvedKey == null || !cartPayment__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartPaymentDao targetDao = daoSession.getCartPaymentDao();
            CartPayment cartPaymentNew = targetDao.load(__key);
            synchronized (this) {
                cartPayment = cartPaymentNew;
            	cartPayment__resolvedKey = __key;
            }
        }
        return cartPayment;
    }
    public void setCartPayment(CartPayment cartPayment) {
        synchronized (this) {
            this.cartPayment = cartPayment;
            PaymentId = cartPayment == null ? null : cartPayment.getId();
            cartPayment__resolvedKey = PaymentId;
        }
    }
    /** To-one relationship, resolved on first access. */
    public CartPayment getCartSecondaryPayment() {
        // Uses the same CartPaymentDao as getCartPayment but keys by secondaryPaymentId and stores
        // the result in cartSecondaryPayment. The primary and secondary payments can therefore
        // point at different rows, and each is cached separately.
        Long __key = this.secondaryPaymentId;
        if (cartSecondaryPayment__resolvedKey == null || !cartSecondaryPayment__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartPaymentDao targetDao = daoSession.getCartPaymentDao();
            CartPayment cartPaymentNew = targetDao.load(__key);
            synchronized (this) {
                cartSecondaryPayment = cartPaymentNew;
            	cartSecondaryPayment__resolvedKey = __key;
            }
        }
        return cartSecondaryPayment;
    }
    public void setCartSecondaryPayment(CartPayment cartSecondaryPayment) {
        synchronized (this) {
            this.cartSecondaryPayment = cartSecondaryPayment;
            // Updates only secondaryPaymentId; PaymentId and the primary payment cache stay as
            // they were.
            secondaryPaymentId = cartSecondaryPayment == null ? null : cartSecondaryPayment.getId();
            cartSecondaryPayment__resolvedKey = secondaryPaymentId;
        }
    }
    /** To-one relationship, resolved on first access. */
    public BillingInfo getShippingInfoPayload() {
        // The field is named for shipping, but the row is loaded as a BillingInfo, by
        // ShippingInfoId.
        Long __key = this.ShippingInfoId;
        if (ShippingInfoPayload__resolvedKey == null || !ShippingInfoPayload__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BillingInfoDao targetDao = daoSession.getBillingInfoDao();
            BillingInfo ShippingInfoPayloadNew = targetDao.load(__key);
            synchronized (this) {
                ShippingInfoPayload = ShippingInfoPayloadNew;
            	ShippingInfoPayload__resolvedKey = __key;
            }
        }
        return ShippingInfoPayload;
    }
    public void setShippingInfoPayload(BillingInfo ShippingInfoPayload) {
        synchronized (this) {
            this.ShippingInfoPayload = ShippingInfoPayload;
            // The BillingInfo's id becomes ShippingInfoId, and it also serves as the resolved key.
            ShippingInfoId = ShippingInfoPayload == null ? null : ShippingInfoPayload.getId();
            ShippingInfoPayload__resolvedKey = ShippingInfoId;
        }
    }
    /** To-one relationship, resolved on first access. */
    public StoreInfo getStoreInfo() {
        // Resolves the store relation by StoreInfoId, reloading only when that id changes.
        Long __key = this.StoreInfoId;
        if (storeInfo__resolvedKey == null || !storeInfo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StoreInfoDao targetDao = daoSession.getStoreInfoDao();
            StoreInfo storeInfoNew = targetDao.load(__key);
            synchronized (this) {
                storeInfo = storeInfoNew;
            	storeInfo__resolvedKey = __key;
            }
        }
        return storeInfo;
    }
    public void setStoreInfo(StoreInfo storeInfo) {
        synchronized (this) {
            this.storeInfo = storeInfo;
            StoreInfoId = storeInfo == null ? null : storeInfo.getId();
            storeInfo__resolvedKey = StoreInfoId;
        }
    }
    /** To-one relationship, resolved on first access. */
    public DROrderInfo getDROrderInfo() {
        // Resolves dROrderInfo through DROrderInfoDao, keyed by DROrderInfoId.
        Long __key = this.DROrderInfoId;
        if (dROrderInfo__resolvedKey == null || !dROrderInfo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DROrderInfoDao targetDao = daoSession.getDROrderInfoDao();
            DROrderInfo dROrderInfoNew = targetDao.load(__key);
            synchronized (this) {
                dROrderInfo = dROrderInfoNew;
            	dROrderInfo__resolvedKey = __key;
            }
        }
        return dROrderInfo;
    }
    public void setDROrderInfo(DROrderInfo dROrderInfo) {
        synchronized (this) {
            this.dROrderInfo = dROrderInfo;
            DROrderInfoId = dROrderInfo == null ? null : dROrderInfo.getId();
            dROrderInfo__resolvedKey = DROrderInfoId;
        }
    }
    /** To-one relationship, resolved on first access. */
    public SamsungProfile getSamsungProfile() {
        // Resolves the profile relation by its own id field, using the same mismatch check as the
        // other to-one getters.
        Long __key = this.SamsungProfileId;
        if (samsungProfile__resolvedKey == null || !samsungProfile__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SamsungProfileDao targetDao = daoSession.getSamsungProfileDao();
            SamsungProfile samsungProfileNew = targetDao.load(__key);
            synchronized (this) {
                samsungProfile = samsungProfileNew;
            	samsungProfile__resolvedKey = __key;
            }
        }
        return samsungProfile;
    }
    public void setSamsungProfile(SamsungProfile samsungProfile) {
        synchronized (this) {
            this.samsungProfile = samsungProfile;
            SamsungProfileId = samsungProfile == null ? null : samsungProfile.getId();
            samsungProfile__resolvedKey = SamsungProfileId;
        }
    }
    /** To-one relationship, resolved on first access. */
    public FinancePlan getAppliedPlan() {
        // Resolves appliedPlan as a FinancePlan, keyed by appliedPlanId.
        Long __key = this.appliedPlanId;
        if (appliedPlan__resolvedKey == null || !appliedPlan__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FinancePlanDao targetDao = daoSession.getFinancePlanDao();
            FinancePlan appliedPlanNew = targetDao.load(__key);
            synchronized (this) {
                appliedPlan = appliedPlanNew;
                appliedPlan__resolvedKey = __key;
            }
        }
        return appliedPlan;
    }
    public void setAppliedPlan(FinancePlan appliedPlan) {
        synchronized (this) {
            this.appliedPlan = appliedPlan;
            appliedPlanId = appliedPlan == null ? null : appliedPlan.getId();
            appliedPlan__resolvedKey = appliedPlanId;
        }
    }
    public Boolean getIsCancellable() {
        return this.IsCancellable;
    }
    public void setIsCancellable(Boolean IsCancellable) {
        this.IsCancellable = IsCancellable;
    }
    public String getPoId() {
        return poId;
    }
    public void setPoId(String poId) {
        this.poId = poId;
    }
    public Integer getTotalRewardPoints() {
        return this.totalRewardPoints;
    }
    public void setTotalRewardPoints(Integer totalRewardPoints) {
        this.totalRewardPoints = totalRewardPoints;
    }
    public Long getOrderShoppingCartOptionsId() {
        return this.orderShoppingCartOptionsId;
    }
    public void setOrderShoppingCartOptionsId(Long orderShoppingCartOptionsId) {
        this.orderShoppingCartOptionsId = orderShoppingCartOptionsId;
    }
    /** To-one relationship, resolved on first access. */
    public ShoppingCartOptions getOptions() {
        // Resolves options by orderShoppingCartOptionsId. getDeliveryDate and hasDeliveryDates
        // depend on this call succeeding.
        Long __key = this.orderShoppingCartOptionsId;
        if (options__resolvedKey == null || !options__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShoppingCartOptionsDao targetDao = daoSession.getShoppingCartOptionsDao();
            ShoppingCartOptions optionsNew = targetDao.load(__key);
            synchronized (this) {
                options = optionsNew;
            	options__resolvedKey = __key;
            }
        }
        return options;
    }
    public void setOptions(ShoppingCartOptions options) {
        synchronized (this) {
            this.options = options;
            // A null options object clears orderShoppingCartOptionsId, after which getDeliveryDate
            // returns null once the getter has resolved.
            orderShoppingCartOptionsId = options == null ? null : options.getId();
            options__resolvedKey = orderShoppingCartOptionsId;
        }
    }
    public Long getApplicableDiscountId() {
        return this.applicableDiscountId;
    }
    /**
     * Changing this id without going through setApplicableDiscounts makes the next
     * getApplicableDiscounts reload for the new id.
     */
    public void setApplicableDiscountId(Long applicableDiscountId) {
        this.applicableDiscountId = applicableDiscountId;
    }
    /** To-one relationship, resolved on first access. */
    
    public ApplicableDiscounts getApplicableDiscounts() {
        // Resolves applicableDiscounts by applicableDiscountId.
        Long __key = this.applicableDiscountId;
        if (applicableDiscounts__resolvedKey == null || !applicableDiscounts__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ApplicableDiscountsDao targetDao = daoSession.getApplicableDiscountsDao();
            ApplicableDiscounts applicableDiscountsNew = targetDao.load(__key);
            synchronized (this) {
                applicableDiscounts = applicableDiscountsNew;
            	applicableDiscounts__resolvedKey = __key;
            }
        }
        return applicableDiscounts;
    }
    
    public void setApplicableDiscounts(ApplicableDiscounts applicableDiscounts) {
        synchronized (this) {
            this.applicableDiscounts = applicableDiscounts;
            applicableDiscountId = applicableDiscounts == null ? null : applicableDiscounts.getId();
            applicableDiscounts__resolvedKey = applicableDiscountId;
        }
    }
    /** To-one relationship, resolved on first access. */
    public PaybackDiscounts getPaybackDiscounts() {
        // Resolves paybackDiscounts by paybackDiscountsId, loading through PaybackDiscountsDao.
        Long __key = this.paybackDiscountsId;
        if (paybackDiscounts__resolvedKey == null || !paybackDiscounts__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PaybackDiscountsDao targetDao = daoSession.getPaybackDiscountsDao();
            PaybackDiscounts paybackDiscountsNew = targetDao.load(__key);
            synchronized (this) {
                paybackDiscounts = paybackDiscountsNew;
            	paybackDiscounts__resolvedKey = __key;
            }
        }
        return paybackDiscounts;
    }
    public void setPaybackDiscounts(PaybackDiscounts paybackDiscounts) {
        synchronized (this) {
            this.paybackDiscounts = paybackDiscounts;
            paybackDiscountsId = paybackDiscounts == null ? null : paybackDiscounts.getId();
            paybackDiscounts__resolvedKey = paybackDiscountsId;
        }
    }
    public Long getPaybackDiscountsId() {
        return this.paybackDiscountsId;
    }
    /**
     * Changing this id invalidates the cached paybackDiscounts for the next getter call, because
     * the resolved key no longer matches.
     */
    public void setPaybackDiscountsId(Long paybackDiscountsId) {
        this.paybackDiscountsId = paybackDiscountsId;
    }
    public Long getFlexInfoId() {
        return this.flexInfoId;
    }
    public Long getRewardsId() {
        return this.rewardsId;
    }
    public void setRewardsId(Long rewardsId) {
        this.rewardsId = rewardsId;
    }
    /**
     * Changing this id makes the next flex info getter reload, because the resolved key no longer
     * matches.
     */
    public void setFlexInfoId(Long flexInfoId) {
        this.flexInfoId = flexInfoId;
    }
    /** To-one relationship, resolved on first access. */
    public SamsungFlexInfo getSamsungFlexInfo() {
        // Resolves the flex info relation by flexInfoId and caches it in the public field.
        Long __key = this.flexInfoId;
        if (samsungFlexInfo__resolvedKey == null || !samsungFlexInfo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SamsungFlexInfoDao targetDao = daoSession.getSamsungFlexInfoDao();
            SamsungFlexInfo samsungFlexInfoNew = targetDao.load(__key);
            synchronized (this) {
                samsungFlexInfo = samsungFlexInfoNew;
                samsungFlexInfo__resolvedKey = __key;
            }
        }
        return samsungFlexInfo;
    }
    public void setSamsungFlexInfo(SamsungFlexInfo samsungFlexInfo) {
        synchronized (this) {
            this.samsungFlexInfo = samsungFlexInfo;
            flexInfoId = samsungFlexInfo == null ? null : samsungFlexInfo.getId();
            samsungFlexInfo__resolvedKey = flexInfoId;
        }
    }
    /** To-one relationship, resolved on first access. */
    public DetailedStatus getDetailedStatus() {
        // Resolves detailedStatus by DetailsStatusId.
        Long __key = this.DetailsStatusId;
        if (detailedStatus__resolvedKey == null || !detailedStatus__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DetailedStatusDao targetDao = daoSession.getDetailedStatusDao();
            DetailedStatus detailedStatusNew = targetDao.load(__key);
            synchronized (this) {
                detailedStatus = detailedStatusNew;
            	detailedStatus__resolvedKey = __key;
            }
        }
        return detailedStatus;
    }
    public void setDetailedStatus(DetailedStatus detailedStatus) {
        synchronized (this) {
            this.detailedStatus = detailedStatus;
            DetailsStatusId = detailedStatus == null ? null : detailedStatus.getId();
            detailedStatus__resolvedKey = DetailsStatusId;
        }
    }

    public List<OrderCompositeCartLineItem> getLineItems() {
        // Only a null list triggers a query. Once loaded, the list is returned on later calls even
        // after the session is detached.
        if (lineItems == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderCompositeCartLineItemDao targetDao = daoSession.getOrderCompositeCartLineItemDao();
            // Children are selected by this entity's id as it is at the time of the call.
            List<OrderCompositeCartLineItem> lineItemsNew = targetDao._queryShoppingCartSubmissionPayload_LineItems(id);
            synchronized (this) {
                // Checked again under the lock: if another thread installed a list while this
                // query ran, that list is kept and this result is dropped, so every caller shares
                // one instance.
                if(lineItems == null) {
                    lineItems = lineItemsNew;
                }
            }
        }
        return lineItems;
    }

    public List<OfferDetails> getOfferDetails() {
        if (offerDetails == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OfferDetailsDao targetDao = daoSession.getOfferDetailsDao();
            // Queries the offer details for this id, and installs the result under the same double
            // check used by getLineItems.
            List<OfferDetails> offerDetailsNew = targetDao._queryShoppingCartSubmissionPayload_OfferDetails(id);
            synchronized (this) {
                if(offerDetails == null) {
                    offerDetails = offerDetailsNew;
                }
            }
        }
        return offerDetails;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDeviceInfos() {
        this.deviceInfos = null;
    }
    public synchronized void resetLineItems() {
        // Clearing line items makes the next isDeliverable, isReschedulable, hasLineItem,
        // hasHAProduct or hasTVProduct call query again.
        this.lineItems = null;
    }
    public synchronized void resetOfferDetails() {
        // Because offerDetails is public, code that reads the field directly sees null after this
        // until getOfferDetails runs.
        this.offerDetails = null;
    }
    
    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession with a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes this entity's row through its own DAO.
        myDao.delete(this);
    }
    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values, including foreign keys changed by setters, back to this
        // entity's row.
        myDao.update(this);
    }
    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this entity's columns from its row. The to-one getters then reload any relation
        // whose foreign key no longer equals its resolved key.
        myDao.refresh(this);
    }
    public Rewards getRewards() {
        // Resolves rewards by rewardsId, with the same check-load-lock steps as the other to-one
        // relations.
        Long __key = this.rewardsId;
        if (rewards__resolvedKey == null || !rewards__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RewardsDao targetDao = daoSession.getRewardsDao();
            Rewards rewardsNew = targetDao.load(__key);
            synchronized (this) {
                rewards = rewardsNew;
                rewards__resolvedKey = __key;
            }
        }
        return rewards;
    }
    
    public void setRewards(Rewards rewards) {
        synchronized (this) {
            this.rewards = rewards;
            // A null Rewards clears rewardsId, so the link is removed once update runs.
            rewardsId = rewards == null ? null : rewards.getId();
            rewards__resolvedKey = rewardsId;
        }
    }
    
    public List<PromoCodes> getPromoCodesList() {
        // Unlike getLineItems, this variant puts the load in an else branch. The result is the
        // same: it throws when detached and otherwise queries by id.
        if(promoCodesList == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                PromoCodesDao targetDao = daoSession.getPromoCodesDao();
                // Selects the promo codes that belong to this entity's id.
                List<PromoCodes> promoCodesListNew = targetDao._queryShoppingCartSubmissionPayload_PromoCodesList(id);
                synchronized (this) {
                    if (promoCodesList == null) {
                        promoCodesList = promoCodesListNew;
                    }
                }
            }
        }
        return promoCodesList;
    }
    
    public synchronized void resetPromoCodesList() {
		// Nulls the list under the entity lock, so it cannot interleave with the guarded
		// assignment inside getPromoCodesList.
		promoCodesList = null;
	}// PromoCodes
    public List<Rma> getRmaList() {
        if(rmaList == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                RmaDao targetDao = daoSession.getRmaDao();
                // Queries the Rma rows for this id. The first list loaded is kept until
                // resetRmaList.
                List<Rma> rmaListNew = targetDao._queryShoppingCartSubmissionPayload_RmaList(id);
                synchronized (this) {
                    if (rmaList == null) {
                        rmaList = rmaListNew;
                    }
                }
            }
        }
        return rmaList;
    }
    
    public synchronized void resetRmaList() {
		rmaList = null;
	}// Rma
    public List<OrderTradeInInfo> getTradeInList() {
        if(tradeInList == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                OrderTradeInInfoDao targetDao = daoSession.getOrderTradeInInfoDao();
                // Loads the trade-in rows for this id. A list installed by another thread first
                // wins.
                List<OrderTradeInInfo> tradeInListNew = targetDao._queryShoppingCartSubmissionPayload_TradeInList(id);
                synchronized (this) {
                    if (tradeInList == null) {
                        tradeInList = tradeInListNew;
                    }
                }
            }
        }
        return tradeInList;
    }
    
    public synchronized void resetTradeInList() {
		tradeInList = null;
	}// OrderTradeInInfo
    public List<ShoppingCartOffer> getChosenOfferList() {
        if(chosenOfferList == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                ShoppingCartOfferDao targetDao = daoSession.getShoppingCartOfferDao();
                // Loads the chosen offers for this id through ShoppingCartOfferDao.
                List<ShoppingCartOffer> chosenOfferListNew = targetDao._queryShoppingCartSubmissionPayload_ChosenOfferList(id);
                synchronized (this) {
                    if (chosenOfferList == null) {
                        chosenOfferList = chosenOfferListNew;
                    }
                }
            }
        }
        return chosenOfferList;
    }
    
    public synchronized void resetChosenOfferList() {
		chosenOfferList = null;
	}// ShoppingCartOffer
    public List<LineItemCarrierInfo> getCarrierInfo() {
        if(carrierInfo == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                LineItemCarrierInfoDao targetDao = daoSession.getLineItemCarrierInfoDao();
                // Loads the carrier info rows for this id through LineItemCarrierInfoDao.
                List<LineItemCarrierInfo> carrierInfoNew = targetDao._queryShoppingCartSubmissionPayload_CarrierInfo(id);
                synchronized (this) {
                    if (carrierInfo == null) {
                        carrierInfo = carrierInfoNew;
                    }
                }
            }
        }
        return carrierInfo;
    }
    
    public synchronized void resetCarrierInfo() {
		carrierInfo = null;
	}// LineItemCarrierInfo
    public List<OrderLineItemShipmentInfo> getFufillList() {
        if(fufillList == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                OrderLineItemShipmentInfoDao targetDao = daoSession.getOrderLineItemShipmentInfoDao();
                // Loads the shipment info rows into fufillList, by this entity's id.
                List<OrderLineItemShipmentInfo> fufillListNew = targetDao._queryShoppingCartSubmissionPayload_FufillList(id);
                synchronized (this) {
                    if (fufillList == null) {
                        fufillList = fufillListNew;
                    }
                }
            }
        }
        return fufillList;
    }
    
    public synchronized void resetFufillList() {
		fufillList = null;
	}// OrderLineItemShipmentInfo
    public List<OrderLineItemCancellationInfo> getCancelList() {
        if(cancelList == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                OrderLineItemCancellationInfoDao targetDao = daoSession.getOrderLineItemCancellationInfoDao();
                // Loads the cancellation info rows for this id.
                List<OrderLineItemCancellationInfo> cancelListNew = targetDao._queryShoppingCartSubmissionPayload_CancelList(id);
                synchronized (this) {
                    if (cancelList == null) {
                        cancelList = cancelListNew;
                    }
                }
            }
        }
        return cancelList;
    }
    
    public synchronized void resetCancelList() {
		cancelList = null;
	}// OrderLineItemCancellationInfo


    public List<DeviceInfo> getDeviceInfos() {
        if(deviceInfos == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                DeviceInfoDao targetDao = daoSession.getDeviceInfoDao();
                // The local name differs from the field, but the result is stored in deviceInfos,
                // which resetDeviceInfos clears.
                List<DeviceInfo> deviceDetailsNew = targetDao._queryShoppingCartSubmissionPayload_DeviceInfos(id);
                synchronized (this) {
                    if (deviceInfos == null) {
                        deviceInfos = deviceDetailsNew;
                    }
                }
            }
        }
        return deviceInfos;
    }
        public synchronized void resetValidReturnChannels() {
		// The next getValidReturnChannels call queries again.
		validReturnChannels = null;
	}// ValidReturnChannels
    public List<ValidReturnChannels> getValidReturnChannels() {
        if(validReturnChannels == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                ValidReturnChannelsDao targetDao = daoSession.getValidReturnChannelsDao();
                // Loads the valid return channels for this id.
                List<ValidReturnChannels> validReturnChannelsNew = targetDao._queryShoppingCartSubmissionPayload_ValidReturnChannels(id);
                synchronized (this) {
                    if (validReturnChannels == null) {
                        validReturnChannels = validReturnChannelsNew;
                    }
                }
            }
        }
        return validReturnChannels;
    }
    
        public synchronized void resetUpgrade() {
		// The next getUpgrade call queries again.
		upgrade = null;
	}// UpgradeInfoBase
    public List<UpgradeInfoBase> getUpgrade() {
        if(upgrade == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                UpgradeInfoBaseDao targetDao = daoSession.getUpgradeInfoBaseDao();
                // Loads the UpgradeInfoBase rows for this id.
                List<UpgradeInfoBase> upgradeListNew = targetDao._queryShoppingCartSubmissionPayload_Upgrade(id);
                synchronized (this) {
                    if (upgrade == null) {
                        upgrade = upgradeListNew;
                    }
                }
            }
        }
        return upgrade;
    }
    
        public synchronized void resetShippingOptions() {
		// Clears the list read by getShippingOptions, further down, so its next call queries
		// again.
		shippingOptions = null;
	}// ShippingOption
    public List<OrderPaymentMethods> getPaymentMethods() {
        if(paymentMethods == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                OrderPaymentMethodsDao targetDao = daoSession.getOrderPaymentMethodsDao();
                // Loads the payment methods for this id into the public paymentMethods field.
                List<OrderPaymentMethods> paymentMethodsNew = targetDao._queryShoppingCartSubmissionPayload_PaymentMethods(id);
                synchronized (this) {
                    if (paymentMethods == null) {
                        paymentMethods = paymentMethodsNew;
                    }
                }
            }
        }
        return paymentMethods;
    }
    
        public synchronized void resetPaymentMethods() {
		paymentMethods = null;
	}// OrderPaymentMethods
    
    public List<BundleInfo> getBundleInfo() {
        if(bundleInfo == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                BundleInfoDao targetDao = daoSession.getBundleInfoDao();
                // Loads the bundle rows for this id into the public bundleInfo field.
                List<BundleInfo> bundleInfoNew = targetDao._queryShoppingCartSubmissionPayload_BundleInfo(id);
                synchronized (this) {
                    if (bundleInfo == null) {
                        bundleInfo = bundleInfoNew;
                    }
                }
            }
        }
        return bundleInfo;
    }
    
    public synchronized void resetBundleInfo() {
        this.bundleInfo = null;
    }
    
		public synchronized void resetReferralCodes() {
		// The next getReferralCodes call queries again.
		referralCodes = null;
	}// ReferralCodes
    public List<ReferralCodes> getReferralCodes() {
        if(referralCodes == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                ReferralCodesDao targetDao = daoSession.getReferralCodesDao();
                // Loads the referral codes for this id into the public referralCodes field.
                List<ReferralCodes> referralCodesNew = targetDao._queryShoppingCartSubmissionPayload_ReferralCodes(id);
                synchronized (this) {
                    if (referralCodes == null) {
                        referralCodes = referralCodesNew;
                    }
                }
            }
        }
        return referralCodes;
    }
    
        public synchronized void resetCartPaymentEx() {
		// The next getCartPaymentEx call queries again.
		cartPaymentEx = null;
	}// CartPaymentEx
    public List<CartPaymentEx> getCartPaymentEx() {
        if(cartPaymentEx == null){
            final DaoSession daoSession = this.daoSession;
            if(daoSession == null){
                throw new DaoException("Entity is detached from DAO context");
            }else{
                CartPaymentExDao targetDao = daoSession.getCartPaymentExDao();
                // Loads the CartPaymentEx rows for this id.
                List<CartPaymentEx> cartPaymentExNew = targetDao._queryShoppingCartSubmissionPayload_CartPaymentEx(id);
                synchronized (this) {
                    if (cartPaymentEx == null) {
                        cartPaymentEx = cartPaymentExNew;
                    }
                }
            }
        }
        return cartPaymentEx;
    }
    
    public boolean isDeliverable() {
        // Goes through getLineItems, so an unloaded list is queried here, or DaoException is
        // thrown when detached. A null list gives false, and the loop returns true at the first
        // item the private check accepts.
        List<OrderCompositeCartLineItem> compositeCartLineItemList =  getLineItems();
        if(compositeCartLineItemList == null) return false;
        for(OrderCompositeCartLineItem orderCompositeCartLineItem : compositeCartLineItemList) {
            if (isDeliverable(orderCompositeCartLineItem)) return true;
        }
        return false;
    }

    private boolean isDeliverable(OrderCompositeCartLineItem lineItem) {
        if (null == lineItem) return false;

        if(lineItem.isHAProduct() || lineItem.isTVProduct()) {
            if(TextUtils.isEmpty(lineItem.getLineItemId())) return false;
            int lineItemQuantity = lineItem.getQuantity() != null ? lineItem.getQuantity() : 1;
            for (int index = 0; index  < lineItemQuantity ; index ++) {
            }
        }

        return false;
    }

    
    public boolean isReschedulable() {
        // The line items load, or throw when detached, before the status is looked at.
        List<OrderCompositeCartLineItem> compositeCartLineItemList =  getLineItems();
        if(compositeCartLineItemList == null) return false;
        String status = getStatus();
        // Exact, case-sensitive match against three values. Example: "Shipped" returns false at
        // once, while "shipped", an empty status or a null status falls through to the per-item
        // check.
        if(!TextUtils.isEmpty(status) && (status.equals("Shipped") || status.equals("Delivered") || status.equals("Cancelled"))) return false;
        for(OrderCompositeCartLineItem orderCompositeCartLineItem : compositeCartLineItemList){
            if(isReschedulable(orderCompositeCartLineItem)) return true;
        }
        return false;
    }
    
    private boolean isReschedulable(OrderCompositeCartLineItem lineItem) {
        if (null == lineItem) return false;

        if(lineItem.isHAProduct() || lineItem.isTVProduct()) {
             if(TextUtils.isEmpty(lineItem.getLineItemId())) return false;
             int lineItemQuantity = lineItem.getQuantity() != null ? lineItem.getQuantity() : 1;
             for (int index = 0; index  < lineItemQuantity ; index ++) {
             }
         }

         return false;
    }
    
    public List<ShippingOption> getShippingOptions() {
        // Same lazy pattern as the other lists, with no else branch. The throw still stops the
        // method before the query when detached.
        if (shippingOptions == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }

            ShippingOptionDao targetDao = daoSession.getShippingOptionDao();
            // Loads the shipping options for this id. resetShippingOptions clears them.
            List<ShippingOption> shippingOptionsNew = targetDao._queryShoppingCartSubmissionPayload_ShippingOptions(id);
            synchronized (this) {
                if (shippingOptions == null) {
                    shippingOptions = shippingOptionsNew;
                }
            }
        }
        return shippingOptions;
    }
    
    public Long getSubmissionPayloadChannelInfoId() {
        return this.submissionPayloadChannelInfoId;
    }
    /**
     * Changing this id makes the next getChannelInfo reload, because its resolved key no longer
     * matches.
     */
    public void setSubmissionPayloadChannelInfoId(Long submissionPayloadChannelInfoId) {
        this.submissionPayloadChannelInfoId = submissionPayloadChannelInfoId;
    }
    
    public ChannelInfo getChannelInfo() {
        // Resolves channelInfo by submissionPayloadChannelInfoId and caches it in the public
        // field.
        Long __key = this.submissionPayloadChannelInfoId;
        if (channelInfo__resolvedKey == null || !channelInfo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ChannelInfoDao targetDao = daoSession.getChannelInfoDao();
            ChannelInfo channelInfoNew = targetDao.load(__key);
            synchronized (this) {
            	channelInfo = channelInfoNew;
                channelInfo__resolvedKey = __key;
            }
        }
        return channelInfo;
    }
    
    public void setChannelInfo(ChannelInfo channelInfo) {
        synchronized (this) {
            this.channelInfo = channelInfo;
            // The channel's id becomes both the foreign key and the resolved key, so the next
            // getter returns this object.
            this.submissionPayloadChannelInfoId = channelInfo == null ? null : channelInfo.getId();
            channelInfo__resolvedKey = this.submissionPayloadChannelInfoId;
        }
    }
    public String getChannelCode() {
        return this.channelCode;
    }
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
    /**
     * Named with get rather than is, matching the other accessors in this entity.
     */
    public boolean getRewardsRedemptionEligible() {
        return this.rewardsRedemptionEligible;
    }
    public void setRewardsRedemptionEligible(boolean rewardsRedemptionEligible) {
        this.rewardsRedemptionEligible = rewardsRedemptionEligible;
    }
    
    public DateRange getDeliveryDate(){
        // Goes through getOptions, so it can throw DaoException when detached and the options are
        // not yet resolved.
        ShoppingCartOptions options = getOptions();
        // No options means no requested delivery date. Otherwise the options' own date range is
        // returned.
        if(options == null) return null;
        else return options.getRequestDeliveryDate();
    }
    
    public boolean hasDeliveryDates() {
        // Calls getOptions up to three times, and evaluation stops at the first false test. Once
        // the key is resolved, the later calls return the cached object without a query. A present
        // but empty list gives false.
        return getOptions() != null && getOptions().getLineItems() != null && !getOptions().getLineItems().isEmpty();
    }
    
    public boolean hasLineItem(String lineItemId){
        // Null or empty line items mean no id can match.
        List<OrderCompositeCartLineItem> compositeCartLineItems = getLineItems();
        if(compositeCartLineItems == null || compositeCartLineItems.isEmpty()) return false;
        
        for(OrderCompositeCartLineItem lineItem : compositeCartLineItems){
            // A composite whose own id is null is skipped along with its nested items, so those
            // nested ids are never compared.
            if(lineItem == null || lineItem.getLineItemId() == null) continue;
            // The match is exact string equality. A null argument never equals a non-null id, so
            // it returns false.
            if(lineItem.getLineItemId().equals(lineItemId)){
                return true;
            }
            // A miss on the composite's id goes on to search one level down, through the
            // composite's own line items.
            List<OrderCartLineItem> orderCartLineItems = lineItem.getLineItems();
            if(orderCartLineItems == null) continue;
            for(OrderCartLineItem orderCartLineItem : orderCartLineItems){
                if(orderCartLineItem != null && orderCartLineItem.getLineItemId() != null){
                    if(orderCartLineItem.getLineItemId().equals(lineItemId)){
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
     public boolean hasHAProduct(){
        // Returns true at the first composite line item that reports an HA product. A null or
        // empty list gives false.
        List<OrderCompositeCartLineItem> compositeCartLineItems = getLineItems();
        if(compositeCartLineItems == null || compositeCartLineItems.isEmpty()) return false;
        
        for(OrderCompositeCartLineItem lineItem : compositeCartLineItems){
            if(lineItem.isHAProduct()){
                return true;
            }
        }
        return false;
    }
    
    public boolean hasTVProduct(){
        // Same scan as hasHAProduct, but testing isTVProduct on each composite line item.
        List<OrderCompositeCartLineItem> compositeCartLineItems = getLineItems();
        if(compositeCartLineItems == null || compositeCartLineItems.isEmpty()) return false;
        
        for(OrderCompositeCartLineItem lineItem : compositeCartLineItems){
            if(lineItem.isTVProduct()){
                return true;
            }
        }
        
        return false;
    }

}
