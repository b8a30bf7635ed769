/*
 * Holds one shopping cart as a greenDAO entity: plain columns plus foreign-key ids that its
 * getters turn into related rows on demand, through the DaoSession given to __setDaoSession.
 * To-one getters compare each foreign key with the key they last resolved and reload from the
 * target DAO when the two differ. To-many getters query child rows by this cart's id once and
 * cache the list until the matching reset call. Every relation getter and delete, update and
 * refresh throw DaoException while no session is attached, so __setDaoSession has to run first.
 * Static helpers pick a finance plan from a list by type or provider, and getAppliedFinPlan
 * combines the stored applied plan with a fallback to the Affirm plan that depends on two config
 * flags.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.samsung.ecom.net.ecom.api.model.EcomFinancePlan;
import com.sec.android.milksdk.core.db.model.DBEntity;
import com.sec.android.milksdk.core.util.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

import util.StringUtils2;

/**
 * Instances start detached whichever constructor builds them, and they only reach the database
 * once __setDaoSession supplies a session and the matching DAO.
 */
public class ShoppingCart2 extends DBEntity {


    /**
     * Public lazy caches: getOfferDetails, getReferralCodes and getBundleInfo query only while
     * their field is null, so a list assigned here directly is returned by the getter without
     * touching the database.
     */
    public List<OfferDetails> offerDetails;
    public List<ReferralCodes> referralCodes;
    public List<BundleInfo> bundleInfo;
    /**
     * Public caches behind getSamsungFlexInfos and getCartUserAlert. Writing them directly changes
     * neither the foreign key nor the resolved key, so the next getter call may replace the
     * written object with a loaded row.
     */
    public SamsungFlexInfo samsungFlexInfos;
    public CartUserAlert cartUserAlert;
    /**
     * Primary key. Every to-many getter passes this value to its child query, so children are
     * found by whatever id the cart holds at the moment of the first load.
     */
    private Long id;
    private String shoppingCart2CartId;
    /**
     * Each *Id foreign key below is the key its to-one getter passes to the target DAO's load.
     * Changing one through its plain setter makes the next getter call reload instead of using the
     * cache.
     */
    private Long shoppingCart2PurchaseFlowId;
    private Long shoppingCart2PriceSummaryId;
    private Long shoppingCart2ShippingInfoId;
    private Long shoppingCart2SecondaryAddressId;
    private Long shoppingCart2StoreInfoId;
    private Long shoppingCart2ShippingMethodId;
    private Long shoppingCart2PaymentId;
    private Long shoppingCart2CurrencyConversionId;
    private Long shoppingCart2ShoppingCartOptionsId;
    private String shoppingCart2Status;
    /**
     * Boxed column types can hold null, unlike rewardsRedemptionEligible below, which is
     * primitive.
     */
    private Boolean shoppingCart2IsSupCart;
    private Integer shoppingCart2TotalRewardPoints;
    private String shoppingCart2DiscountApplied;
    private String shoppingCart2ChannelCode;
    private String shoppingCart2UpgradedFromOrderId;
    private Long shoppingCart2UpgradeInfoId;
    private Long shoppingCart2FlexInfoId;
    private Long shoppingCart2SecondaryPaymentId;
    private String poId;
    private String schemaVersion;
    private Long shoppingCart2ChannelInfoId;
    private Long cartUserAlertId;

    /**
     * Foreign keys for getAppliedPlan and getRewards. They lack the shoppingCart2 prefix but
     * follow the same resolve rules as the other keys.
     */
    private Long appliedPlanId;
    private Long rewardsId;

    /**
     * Primitive, so a cart built with the no-arg constructor reports false until it is set.
     */
    private boolean rewardsRedemptionEligible;


    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient ShoppingCart2Dao myDao;

    /**
     * Each to-one cache is paired with a transient resolved key holding the id it was loaded for.
     * A getter trusts the cache only when that key is non-null and equal to the current foreign
     * key.
     */
    private BillingInfo ShippingInfoPayload;
    private transient Long ShippingInfoPayload__resolvedKey;

    /**
     * Read from the same BillingInfo table as ShippingInfoPayload, but resolved through
     * shoppingCart2SecondaryAddressId.
     */
    private BillingInfo secondaryAddress;
    private transient Long secondaryAddress__resolvedKey;

    private PriceSummary priceSummary;
    private transient Long priceSummary__resolvedKey;

    private PurchaseFlow purchaseFlow;
    private transient Long purchaseFlow__resolvedKey;

    private StoreInfo storeInfo;
    private transient Long storeInfo__resolvedKey;

    private ShippingMethod shippingMethod;
    private transient Long shippingMethod__resolvedKey;

    private CartPayment cartPayment;
    private transient Long cartPayment__resolvedKey;

    /**
     * Loaded through the same FinancePlan DAO that supplies applicableFinancePlans;
     * getAppliedFinPlan prefers this plan and falls back to that list.
     */
    private FinancePlan appliedPlan;
    private transient Long appliedPlan__resolvedKey;

    private CurrencyConversionInfo currencyConversionInfo;
    private transient Long currencyConversionInfo__resolvedKey;

    private ShoppingCartUpgradeInfo upgradeInfo;
    private transient Long upgradeInfo__resolvedKey;
    /**
     * Resolved key for the public samsungFlexInfos cache declared above.
     */
    private transient Long samsungFlexInfos__resolvedKey;

    /**
     * A second CartPayment relation, keyed by shoppingCart2SecondaryPaymentId rather than
     * shoppingCart2PaymentId.
     */
    private CartPayment secondaryCartPayment;
    private transient Long secondaryCartPayment__resolvedKey;

    private ShoppingCartOptions options;
    private transient Long options__resolvedKey;

    private ChannelInfo channelInfo;
    private transient Long channelInfo__resolvedKey;


    private Rewards rewards;
    private transient Long rewards__resolvedKey;
    /**
     * Resolved key for the public cartUserAlert cache.
     */
    private transient Long cartUserAlert__resolvedKey;

    // Cross-table relations
    private List<FinancePlan> applicableFinancePlans;
    /**
     * These to-many caches hold null until first loaded or after a reset. Only a null value makes
     * the getter query again; any other value, including an empty list, is returned as cached.
     */
    private List<ShoppingCart2PaymentMethods> paymentMethods;
    private List<ShippingOption> shippingOptions;
    private List<ShoppingCartOffer> chosenOfferList;
    private List<PromoCodes> promoCodesList;
    private List<CartPaymentEx> cartPaymentEx;
    private List<CompositeCartLineItem> compositeCartLineItemList;
    private List<LineItemFinancePlan> lineItemFinancePlan;


    /**
     * Cached like the lists above, behind getApplicablePaymentMethodsList and
     * resetApplicablePaymentMethodsList.
     */
    private List<ApplicablePaymentMethods> applicablePaymentMethodsList;


    /**
     * Leaves every field at its default. With resolved keys null and lists null, every relation
     * getter goes to the session on first use and throws if none was attached.
     */
    public ShoppingCart2() {
    }

    /**
     * Copies each column value as given. No related object or resolved key is set, so the first
     * call to each relation getter still goes to the DAO.
     */
    public ShoppingCart2(Long id, String shoppingCart2CartId, Long shoppingCart2PurchaseFlowId, Long shoppingCart2PriceSummaryId,
                         Long shoppingCart2ShippingInfoId, Long shoppingCart2SecondaryAddressId, Long shoppingCart2StoreInfoId,
                         Long shoppingCart2ShippingMethodId, Long shoppingCart2PaymentId, Long shoppingCart2CurrencyConversionId,
                         Long shoppingCart2ShoppingCartOptionsId,
                         String shoppingCart2Status,
                         Boolean shoppingCart2IsSupCart, Integer shoppingCart2TotalRewardPoints, String shoppingCart2DiscountApplied, String shoppingCart2ChannelCode,
                         String shoppingCart2UpgradedFromOrderId, Long shoppingCart2UpgradeInfoId, Long shoppingCart2FlexInfoId, Long shoppingCart2SecondaryPaymentId, String poId, String schemaVersion, Long shoppingCart2ChannelInfoId, Long cartUserAlertId, Long appliedPlanId, Long rewardsId, boolean rewardsRedemptionEligible) {
        this.id = id;
        this.shoppingCart2CartId = shoppingCart2CartId;
        this.shoppingCart2PurchaseFlowId = shoppingCart2PurchaseFlowId;
        this.shoppingCart2PriceSummaryId = shoppingCart2PriceSummaryId;
        this.shoppingCart2ShippingInfoId = shoppingCart2ShippingInfoId;
        this.shoppingCart2SecondaryAddressId = shoppingCart2SecondaryAddressId;
        this.shoppingCart2StoreInfoId = shoppingCart2StoreInfoId;
        this.shoppingCart2ShippingMethodId = shoppingCart2ShippingMethodId;
        this.shoppingCart2PaymentId = shoppingCart2PaymentId;
        this.shoppingCart2CurrencyConversionId = shoppingCart2CurrencyConversionId;
        this.shoppingCart2ShoppingCartOptionsId = shoppingCart2ShoppingCartOptionsId;
        this.shoppingCart2Status = shoppingCart2Status;
        this.shoppingCart2IsSupCart = shoppingCart2IsSupCart;
        this.shoppingCart2TotalRewardPoints = shoppingCart2TotalRewardPoints;
        this.shoppingCart2DiscountApplied = shoppingCart2DiscountApplied;
        this.shoppingCart2ChannelCode = shoppingCart2ChannelCode;
        this.shoppingCart2UpgradedFromOrderId = shoppingCart2UpgradedFromOrderId;
        this.shoppingCart2UpgradeInfoId = shoppingCart2UpgradeInfoId;
        this.shoppingCart2FlexInfoId = shoppingCart2FlexInfoId;
        this.shoppingCart2SecondaryPaymentId = shoppingCart2SecondaryPaymentId;
        this.poId = poId;
        this.schemaVersion = schemaVersion;
        this.shoppingCart2ChannelInfoId = shoppingCart2ChannelInfoId;
        this.cartUserAlertId = cartUserAlertId;
        this.appliedPlanId = appliedPlanId;
        this.rewardsId = rewardsId;
        this.rewardsRedemptionEligible = rewardsRedemptionEligible;
    }

    /**
     * Returns the first deferred finance plan in the list.
     */
    public static FinancePlan getDeferredFinancePlan(List<FinancePlan> applicableFinancePlans) {
        // Matching uses the enum value's equals, so a plan whose type is null never matches.
        // Returns the first deferred plan in list order, or null when the list is null or holds
        // none.
        FinancePlan bestCaseDfpPlan = null;
        if (applicableFinancePlans != null) {
            for (FinancePlan plan : applicableFinancePlans) {
                if (EcomFinancePlan.Type.DEFFERED.getValue().equals(plan.getFinancePlanType())) {
                    return plan;
                }
            }
        }
        return bestCaseDfpPlan;
    }

    /**
     * Returns the first EIP finance plan in the list.
     */
    public static FinancePlan getEIPFinancePlan(List<FinancePlan> applicableFinancePlans) {
        // Same scan as getDeferredFinancePlan, matching the EIP type value instead; null when the
        // list is null or has no EIP plan.
        FinancePlan bestCaseEIPPlan = null;
        if (applicableFinancePlans != null) {
            for (FinancePlan plan : applicableFinancePlans) {
                if (EcomFinancePlan.Type.EIP.getValue().equals(plan.getFinancePlanType())) {
                    return plan;
                }
            }
        }
        return bestCaseEIPPlan;
    }

    /**
     * This method returns DFP as upper choice, if both DFP and EIP are present in the finance plan list.
     */
    public static FinancePlan getFinancePlan(List<FinancePlan> applicableFinancePlans) {

        // Ranks plans that are not from Affirm. A deferred plan is taken when nothing is chosen
        // yet or the current pick is EIP; an EIP plan is taken only when nothing is chosen. The
        // result is the first deferred plan in list order, else the first EIP plan, else null.
        // Plans of any other type are ignored.
        FinancePlan bestCasePlan = null;
        if (applicableFinancePlans != null) {
            for (FinancePlan plan : applicableFinancePlans) {

                // Reject AFFIRM plan
                if ("Affirm".equalsIgnoreCase(plan.getFinancePlanProvider()))
                    continue;

                // Example: types [EIP a, deferred b, deferred c] pick a first. b then replaces a
                // because the pick is EIP. c is skipped because the pick is already deferred, so b
                // is returned.
                if ((EcomFinancePlan.Type.DEFFERED.getValue().equals(plan.getFinancePlanType())
                        && (bestCasePlan == null || EcomFinancePlan.Type.EIP.getValue().equals(bestCasePlan.getFinancePlanType()))))
                    bestCasePlan = plan;
                else if ((EcomFinancePlan.Type.EIP.getValue().equals(plan.getFinancePlanType()) && bestCasePlan == null))
                    bestCasePlan = plan;
            }
        }
        return bestCasePlan;
    }

    /**
     * Returns the first plan whose provider equals Affirm ignoring case, whatever its type.
     * Returns null when the list is null or holds no such plan.
     */
    public static FinancePlan getAffirmFinancePlan(List<FinancePlan> applicableFinancePlans) {

        FinancePlan bestCasePlan = null;
        if (applicableFinancePlans != null) {
            for (FinancePlan plan : applicableFinancePlans) {

                // The provider is checked for null first because equalsIgnoreCase is called on the
                // provider itself here.
                if (plan.getFinancePlanProvider() != null && plan.getFinancePlanProvider().equalsIgnoreCase("Affirm"))
                    return plan;
            }
        }
        return bestCasePlan;
    }

    /**
     * Returns the applied plan, or falls back to the Affirm plan when both feature checks pass.
     */
    public static FinancePlan getAppliedFinPlan(ShoppingCart2 cart) {
        // A null cart yields null before any DAO access.
        if (cart == null)
            return null;
        // getAppliedPlan needs an attached session unless the plan is already resolved for the
        // current appliedPlanId, so a detached cart can throw DaoException here. With a non-null
        // appliedPlanId, the second call returns the cached plan without another load.
        if (cart.getAppliedPlan() != null)
            return cart.getAppliedPlan();

        // The fallback applies only when both config flags are true. It reads
        // applicableFinancePlans, which queries the session if that list is not loaded yet, and
        // can still return null when no Affirm plan exists.
        if (ConfigUtils.isAffirmEnabled() && ConfigUtils.isAffirmDefaultEnabled())
            return getAffirmFinancePlan(cart.getApplicableFinancePlans());
        return null;
    }


    /**
     * called from internals of the DAO, not public API.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Session and myDao are set together, so relation getters and delete, update and refresh
        // agree on whether the entity is attached. Passing null detaches both.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getShoppingCart2Dao() : null;
    }

    //this is used for getting email details from shipping info payload
    public String getEmail() {
        // getShippingInfoPayload throws DaoException on a detached cart that has not resolved the
        // payload. When the shipping info id is non-null, the second call here returns the cached
        // row; with a null id each call asks the DAO again.
        if (getShippingInfoPayload() == null) {
            return null;
        }

        return getShippingInfoPayload().getBillingInfoEmail();
    }

    //this is used for getting the first name from shipping info payload
    public String getFirstName() {
        // Same lookup as getEmail, reading the first name from the resolved BillingInfo.
        if (getShippingInfoPayload() == null) {
            return null;
        }
        return getShippingInfoPayload().getBillingInfoFirstName();
    }


    //this is used for getting the last name from shipping info payload
    public String getLastName() {
            // Same null guard as the sibling getters, written as a ternary; both calls go through
            // the lazy resolver.
            return getShippingInfoPayload() == null ? null : getShippingInfoPayload().getBillingInfoLastName();
    }

    //this is used for getting the phone number from shipping info payload
    public String getPhone() {
        // Returns null when no BillingInfo resolves for the current shoppingCart2ShippingInfoId.
        if (getShippingInfoPayload() == null) {
            return null;
        }
        return getShippingInfoPayload().getBillingInfoPhone();
    }

    public Long getId() {
        return id;
    }

    /**
     * Changing the id does not clear cached to-many lists, which still hold the children of the
     * old id until their reset methods are called.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getShoppingCart2CartId() {
        return shoppingCart2CartId;
    }

    public void setShoppingCart2CartId(String shoppingCart2CartId) {
        this.shoppingCart2CartId = shoppingCart2CartId;
    }

    public Long getShoppingCart2PurchaseFlowId() {
        return shoppingCart2PurchaseFlowId;
    }

    /**
     * Sets only the key. The cached PurchaseFlow stays until the next getPurchaseFlow call sees
     * the key differ from purchaseFlow__resolvedKey and reloads.
     */
    public void setShoppingCart2PurchaseFlowId(Long shoppingCart2PurchaseFlowId) {
        this.shoppingCart2PurchaseFlowId = shoppingCart2PurchaseFlowId;
    }

    public Long getShoppingCart2PriceSummaryId() {
        return shoppingCart2PriceSummaryId;
    }

    /**
     * Example: with priceSummary__resolvedKey 5, setting 7 here makes the next getPriceSummary
     * call load key 7; setting 5 again keeps the cached object.
     */
    public void setShoppingCart2PriceSummaryId(Long shoppingCart2PriceSummaryId) {
        this.shoppingCart2PriceSummaryId = shoppingCart2PriceSummaryId;
    }

    public Long getShoppingCart2ShippingInfoId() {
        return shoppingCart2ShippingInfoId;
    }

    /**
     * getShippingInfoPayload and the contact getters built on it read through this key, so
     * changing it redirects getEmail, getFirstName, getLastName and getPhone on their next call.
     */
    public void setShoppingCart2ShippingInfoId(Long shoppingCart2ShippingInfoId) {
        this.shoppingCart2ShippingInfoId = shoppingCart2ShippingInfoId;
    }

    public Long getShoppingCart2SecondaryAddressId() {
        return shoppingCart2SecondaryAddressId;
    }

    /**
     * Only getSecondaryAddress reads this key; the shipping payload keeps its own key even though
     * both point into BillingInfo.
     */
    public void setShoppingCart2SecondaryAddressId(Long shoppingCart2SecondaryAddressId) {
        this.shoppingCart2SecondaryAddressId = shoppingCart2SecondaryAddressId;
    }

    public Long getShoppingCart2StoreInfoId() {
        return shoppingCart2StoreInfoId;
    }

    public void setShoppingCart2StoreInfoId(Long shoppingCart2StoreInfoId) {
        this.shoppingCart2StoreInfoId = shoppingCart2StoreInfoId;
    }

    public Long getShoppingCart2ShippingMethodId() {
        return shoppingCart2ShippingMethodId;
    }

    /**
     * Key-only setter; setShippingMethod instead keeps the key, the cached object and the resolved
     * key in step.
     */
    public void setShoppingCart2ShippingMethodId(Long shoppingCart2ShippingMethodId) {
        this.shoppingCart2ShippingMethodId = shoppingCart2ShippingMethodId;
    }

    public Long getShoppingCart2PaymentId() {
        return shoppingCart2PaymentId;
    }

    /**
     * Drives getCartPayment only; the secondary payment has its own key below.
     */
    public void setShoppingCart2PaymentId(Long shoppingCart2PaymentId) {
        this.shoppingCart2PaymentId = shoppingCart2PaymentId;
    }

    public Long getShoppingCart2CurrencyConversionId() {
        return shoppingCart2CurrencyConversionId;
    }

    public void setShoppingCart2CurrencyConversionId(Long shoppingCart2CurrencyConversionId) {
        this.shoppingCart2CurrencyConversionId = shoppingCart2CurrencyConversionId;
    }

    public Long getShoppingCart2ShoppingCartOptionsId() {
        return shoppingCart2ShoppingCartOptionsId;
    }

    public void setShoppingCart2ShoppingCartOptionsId(Long shoppingCart2ShoppingCartOptionsId) {
        this.shoppingCart2ShoppingCartOptionsId = shoppingCart2ShoppingCartOptionsId;
    }

    public String getShoppingCart2Status() {
        return shoppingCart2Status;
    }

    public void setShoppingCart2Status(String shoppingCart2Status) {
        this.shoppingCart2Status = shoppingCart2Status;
    }

    /**
     * Can return null because the column is boxed, so unboxing the result directly would throw.
     */
    public Boolean getShoppingCart2IsSupCart() {
        return shoppingCart2IsSupCart;
    }

    public void setShoppingCart2IsSupCart(Boolean shoppingCart2IsSupCart) {
        this.shoppingCart2IsSupCart = shoppingCart2IsSupCart;
    }

    /**
     * Boxed as well, so null means no value was stored, as distinct from zero points.
     */
    public Integer getShoppingCart2TotalRewardPoints() {
        return shoppingCart2TotalRewardPoints;
    }

    public void setShoppingCart2TotalRewardPoints(Integer shoppingCart2TotalRewardPoints) {
        this.shoppingCart2TotalRewardPoints = shoppingCart2TotalRewardPoints;
    }

    public String getShoppingCart2DiscountApplied() {
        return shoppingCart2DiscountApplied;
    }

    public void setShoppingCart2DiscountApplied(String shoppingCart2DiscountApplied) {
        this.shoppingCart2DiscountApplied = shoppingCart2DiscountApplied;
    }

    public String getShoppingCart2ChannelCode() {
        return shoppingCart2ChannelCode;
    }

    public void setShoppingCart2ChannelCode(String shoppingCart2ChannelCode) {
        this.shoppingCart2ChannelCode = shoppingCart2ChannelCode;
    }

    public String getShoppingCart2UpgradedFromOrderId() {
        return shoppingCart2UpgradedFromOrderId;
    }

    public void setShoppingCart2UpgradedFromOrderId(String shoppingCart2UpgradedFromOrderId) {
        this.shoppingCart2UpgradedFromOrderId = shoppingCart2UpgradedFromOrderId;
    }

    public Long getShoppingCart2UpgradeInfoId() {
        return shoppingCart2UpgradeInfoId;
    }

    /**
     * Next getUpgradeInfo call reloads when this differs from upgradeInfo__resolvedKey.
     */
    public void setShoppingCart2UpgradeInfoId(Long shoppingCart2UpgradeInfoId) {
        this.shoppingCart2UpgradeInfoId = shoppingCart2UpgradeInfoId;
    }


    public Long getAppliedPlanId() {
        return appliedPlanId;
    }

    /**
     * Sets only the key. The next getAppliedPlan call, including the one inside getAppliedFinPlan,
     * sees the mismatch and loads the plan for this id.
     */
    public void setAppliedPlanId(Long appliedPlanId) {
        this.appliedPlanId = appliedPlanId;
    }

    public Long getShoppingCart2FlexInfoId() {
        return shoppingCart2FlexInfoId;
    }

    /**
     * Backs getSamsungFlexInfos; direct writes to the public samsungFlexInfos field leave this key
     * unchanged.
     */
    public void setShoppingCart2FlexInfoId(Long shoppingCart2FlexInfoId) {
        this.shoppingCart2FlexInfoId = shoppingCart2FlexInfoId;
    }

    public Long getShoppingCart2SecondaryPaymentId() {
        return shoppingCart2SecondaryPaymentId;
    }

    /**
     * Used by getSecondaryCartPayment, which loads through the same CartPayment DAO as the primary
     * payment.
     */
    public void setShoppingCart2SecondaryPaymentId(Long shoppingCart2SecondaryPaymentId) {
        this.shoppingCart2SecondaryPaymentId = shoppingCart2SecondaryPaymentId;
    }

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public Long getShoppingCart2ChannelInfoId() {
        return shoppingCart2ChannelInfoId;
    }

    /**
     * Next getChannelInfo call reloads when this no longer equals channelInfo__resolvedKey.
     */
    public void setShoppingCart2ChannelInfoId(Long shoppingCart2ChannelInfoId) {
        this.shoppingCart2ChannelInfoId = shoppingCart2ChannelInfoId;
    }

    public Long getCartUserAlertId() {
        return cartUserAlertId;
    }

    /**
     * Backs getCartUserAlert; assigning the public cartUserAlert field does not update this key.
     */
    public void setCartUserAlertId(Long cartUserAlertId) {
        this.cartUserAlertId = cartUserAlertId;
    }

    /**
     * Builds a fresh list on each call, so callers can change it without touching the cached
     * relation. It needs an attached session whenever the plan list is not loaded yet.
     */
    public List<String> getApplicableFinancePlanIds() {

        ArrayList<String> result = new ArrayList<>();

        List<FinancePlan> finPlans = getApplicableFinancePlans();

        // A null relation result gives an empty list rather than null.
        if (finPlans == null)
            return result;

        for (FinancePlan plan : finPlans) {
            // Null entries and ids that StringUtils2.isEmpty flags are skipped, so the result can
            // be shorter than the plan list. Duplicate ids are kept in list order.
            if (plan == null || StringUtils2.isEmpty(plan.getFinancePlanId()))
                continue;
            result.add(plan.getFinancePlanId());
        }

        return result;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make
     * changes to the target entity.
     */
    public List<FinancePlan> getApplicableFinancePlans() {
        // Double-checked load: the query runs outside the lock, and the lock guards only the
        // assignment, so if another thread stored a list first, that list is kept and this query
        // result is dropped.
        if (applicableFinancePlans == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries children by this cart's id as it stands now; the list returned is the cached
            // instance itself, not a copy.
            List<FinancePlan> applicableFinancePlansNew = daoSession.getFinancePlanDao()._queryShoppingCart2_ApplicableFinancePlans(id);
            synchronized (this) {
                if (applicableFinancePlans == null) {
                    applicableFinancePlans = applicableFinancePlansNew;
                }
            }
        }
        return applicableFinancePlans;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetApplicableFinancePlans() {
        // Synchronized on the same monitor as the getter's assignment, so a reset cannot
        // interleave with a concurrent store.
        applicableFinancePlans = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make
     * changes to the target entity.
     */
    public List<ApplicablePaymentMethods> getApplicablePaymentMethodsList() {
        if (applicablePaymentMethodsList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same lazy pattern, using the ApplicablePaymentMethods DAO; edits to the returned
            // list stay in memory only.
            List<ApplicablePaymentMethods> applicablePaymentMethodsListNew = daoSession.getApplicablePaymentMethodsDao()._queryShoppingCart2_ApplicablePaymentMethodsList(id);
            synchronized (this) {
                if (applicablePaymentMethodsList == null) {
                    applicablePaymentMethodsList = applicablePaymentMethodsListNew;
                }
            }
        }
        return applicablePaymentMethodsList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetApplicablePaymentMethodsList() {
        applicablePaymentMethodsList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make
     * changes to the target entity.
     */
    public List<ShoppingCart2PaymentMethods> getPaymentMethods() {
        if (paymentMethods == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same pattern; after resetPaymentMethods the next call queries again.
            List<ShoppingCart2PaymentMethods> paymentMethodsNew = daoSession.getShoppingCart2PaymentMethodsDao()._queryShoppingCart2_PaymentMethods(id);
            synchronized (this) {
                if (paymentMethods == null) {
                    paymentMethods = paymentMethodsNew;
                }
            }
        }
        return paymentMethods;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetPaymentMethods() {
        paymentMethods = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make
     * changes to the target entity.
     */
    public List<BundleInfo> getBundleInfo() {
        if (bundleInfo == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // bundleInfo is public, so a direct assignment elsewhere bypasses this query entirely
            // until resetBundleInfo nulls it.
            List<BundleInfo> bundleInfoNew = daoSession.getBundleInfoDao()._queryShoppingCart2_BundleInfo(id);
            synchronized (this) {
                if (bundleInfo == null) {
                    bundleInfo = bundleInfoNew;
                }
            }
        }
        return bundleInfo;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetBundleInfo() {
        bundleInfo = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make
     * changes to the target entity.
     */
    public List<ShippingOption> getShippingOptions() {
        if (shippingOptions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Shipping options are cached per cart instance, so a second cart object for the same
            // id holds its own separate list.
            List<ShippingOption> shippingOptionsNew = daoSession.getShippingOptionDao()._queryShoppingCart2_ShippingOptions(id);
            synchronized (this) {
                if (shippingOptions == null) {
                    shippingOptions = shippingOptionsNew;
                }
            }
        }
        return shippingOptions;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetShippingOptions() {
        shippingOptions = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make
     * changes to the target entity.
     */
    public List<ShoppingCartOffer> getChosenOfferList() {
        if (chosenOfferList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same lazy load; chosen offers reflect database state only as of the first call or
            // the last reset.
            List<ShoppingCartOffer> chosenOfferListNew = daoSession.getShoppingCartOfferDao()._queryShoppingCart2_ChosenOfferList(id);
            synchronized (this) {
                if (chosenOfferList == null) {
                    chosenOfferList = chosenOfferListNew;
                }
            }
        }
        return chosenOfferList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetChosenOfferList() {
        chosenOfferList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make
     * changes to the target entity.
     */
    public List<PromoCodes> getPromoCodesList() {
        if (promoCodesList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Promo codes load by cart id; after codes are changed in the database, call
            // resetPromoCodesList to see them here.
            List<PromoCodes> promoCodesListNew = daoSession.getPromoCodesDao()._queryShoppingCart2_PromoCodesList(id);
            synchronized (this) {
                if (promoCodesList == null) {
                    promoCodesList = promoCodesListNew;
                }
            }
        }
        return promoCodesList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetPromoCodesList() {
        promoCodesList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make
     * changes to the target entity.
     */
    public List<ReferralCodes> getReferralCodes() {
        if (referralCodes == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // referralCodes is public, so external code can preset it and skip this query.
            List<ReferralCodes> referralCodesNew = daoSession.getReferralCodesDao()._queryShoppingCart2_ReferralCodes(id);
            synchronized (this) {
                if (referralCodes == null) {
                    referralCodes = referralCodesNew;
                }
            }
        }
        return referralCodes;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetReferralCodes() {
        referralCodes = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make
     * changes to the target entity.
     */
    public List<CartPaymentEx> getCartPaymentEx() {
        if (cartPaymentEx == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same pattern for CartPaymentEx rows.
            List<CartPaymentEx> cartPaymentExNew = daoSession.getCartPaymentExDao()._queryShoppingCart2_CartPaymentEx(id);
            synchronized (this) {
                if (cartPaymentEx == null) {
                    cartPaymentEx = cartPaymentExNew;
                }
            }
        }
        return cartPaymentEx;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetCartPaymentEx() {
        cartPaymentEx = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make
     * changes to the target entity.
     */
    public List<CompositeCartLineItem> getCompositeCartLineItemList() {
        if (compositeCartLineItemList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same pattern for composite line items; the result is shared by every caller until
            // reset.
            List<CompositeCartLineItem> compositeCartLineItemListNew = daoSession.getCompositeCartLineItemDao()._queryShoppingCart2_CompositeCartLineItemList(id);
            synchronized (this) {
                if (compositeCartLineItemList == null) {
                    compositeCartLineItemList = compositeCartLineItemListNew;
                }
            }
        }
        return compositeCartLineItemList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetCompositeCartLineItemList() {
        compositeCartLineItemList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make
     * changes to the target entity.
     */
    public List<LineItemFinancePlan> getLineItemFinancePlan() {
        if (lineItemFinancePlan == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same pattern for line-item finance plans; unrelated to the cart-level
            // applicableFinancePlans list.
            List<LineItemFinancePlan> lineItemFinancePlanNew = daoSession.getLineItemFinancePlanDao()._queryShoppingCart2_LineItemFinancePlan(id);
            synchronized (this) {
                if (lineItemFinancePlan == null) {
                    lineItemFinancePlan = lineItemFinancePlanNew;
                }
            }
        }
        return lineItemFinancePlan;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetLineItemFinancePlan() {
        lineItemFinancePlan = null;
    }

    /**
     * Follows the same lazy to-many pattern as the commented getters above, backed by the public
     * offerDetails field.
     */
    public List<OfferDetails> getOfferDetails() {
        if (offerDetails == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<OfferDetails> offerDetailsNew = daoSession.getOfferDetailsDao()._queryShoppingCart2_OfferDetails(id);
            synchronized (this) {
                if (offerDetails == null) {
                    offerDetails = offerDetailsNew;
                }
            }
        }
        return offerDetails;
    }

    /**
     * Nulls the public field so the next getOfferDetails call queries again.
     */
    public synchronized void resetOfferDetails() {
        this.offerDetails = null;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public BillingInfo getShippingInfoPayload() {
        // Example: resolved key 3 with key 3 returns the cache. Changing the key to 4 loads row 4
        // and records 4. A null key leaves the resolved key null, so every call goes back to the
        // DAO.
        Long __key = this.shoppingCart2ShippingInfoId;
        if (ShippingInfoPayload__resolvedKey == null || !ShippingInfoPayload__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BillingInfoDao targetDao = daoSession.getBillingInfoDao();
            // The load runs outside the lock; the synchronized block stores the row and its key
            // together, so a concurrent setter cannot split the pair.
            BillingInfo ShippingInfoPayloadNew = targetDao.load(__key);
            synchronized (this) {
                ShippingInfoPayload = ShippingInfoPayloadNew;
                ShippingInfoPayload__resolvedKey = __key;
            }
        }
        return ShippingInfoPayload;
    }

    /**
     * Rewrites the foreign key from the row's getId and marks it resolved, so the next getter
     * returns this object without a query. A row whose id is null leaves both keys null, so the
     * next getter reloads by a null key.
     */
    public void setShippingInfoPayload(BillingInfo ShippingInfoPayload) {
        synchronized (this) {
            this.ShippingInfoPayload = ShippingInfoPayload;
            shoppingCart2ShippingInfoId = ShippingInfoPayload == null ? null : ShippingInfoPayload.getId();
            ShippingInfoPayload__resolvedKey = shoppingCart2ShippingInfoId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public BillingInfo getSecondaryAddress() {
        // Same resolve rule as getShippingInfoPayload, through the BillingInfo DAO but keyed by
        // shoppingCart2SecondaryAddressId.
        Long __key = this.shoppingCart2SecondaryAddressId;
        if (secondaryAddress__resolvedKey == null || !secondaryAddress__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BillingInfoDao targetDao = daoSession.getBillingInfoDao();
            BillingInfo secondaryAddressNew = targetDao.load(__key);
            synchronized (this) {
                secondaryAddress = secondaryAddressNew;
                secondaryAddress__resolvedKey = __key;
            }
        }
        return secondaryAddress;
    }

    /**
     * Passing null clears both the object and the key, and the resolved key becomes null too.
     */
    public void setSecondaryAddress(BillingInfo secondaryAddress) {
        synchronized (this) {
            this.secondaryAddress = secondaryAddress;
            shoppingCart2SecondaryAddressId = secondaryAddress == null ? null : secondaryAddress.getId();
            secondaryAddress__resolvedKey = shoppingCart2SecondaryAddressId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public PriceSummary getPriceSummary() {
        // Resolves the cart's price summary by shoppingCart2PriceSummaryId with the cached-key
        // check.
        Long __key = this.shoppingCart2PriceSummaryId;
        if (priceSummary__resolvedKey == null || !priceSummary__resolvedKey.equals(__key)) {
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

    /**
     * Keeps the object, shoppingCart2PriceSummaryId and the resolved key consistent in a single
     * locked step.
     */
    public void setPriceSummary(PriceSummary priceSummary) {
        synchronized (this) {
            this.priceSummary = priceSummary;
            shoppingCart2PriceSummaryId = priceSummary == null ? null : priceSummary.getId();
            priceSummary__resolvedKey = shoppingCart2PriceSummaryId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public PurchaseFlow getPurchaseFlow() {
        // Reloads whenever shoppingCart2PurchaseFlowId was changed by its plain setter.
        Long __key = this.shoppingCart2PurchaseFlowId;
        if (purchaseFlow__resolvedKey == null || !purchaseFlow__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PurchaseFlowDao targetDao = daoSession.getPurchaseFlowDao();
            PurchaseFlow purchaseFlowNew = targetDao.load(__key);
            synchronized (this) {
                purchaseFlow = purchaseFlowNew;
                purchaseFlow__resolvedKey = __key;
            }
        }
        return purchaseFlow;
    }

    /**
     * Setting a purchase flow also sets the foreign key, so a later update call writes the new
     * link.
     */
    public void setPurchaseFlow(PurchaseFlow purchaseFlow) {
        synchronized (this) {
            this.purchaseFlow = purchaseFlow;
            shoppingCart2PurchaseFlowId = purchaseFlow == null ? null : purchaseFlow.getId();
            purchaseFlow__resolvedKey = shoppingCart2PurchaseFlowId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public StoreInfo getStoreInfo() {
        // Store info resolves by shoppingCart2StoreInfoId; a detached cart throws on first use.
        Long __key = this.shoppingCart2StoreInfoId;
        if (storeInfo__resolvedKey == null || !storeInfo__resolvedKey.equals(__key)) {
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

    /**
     * Same key-sync rule as the other to-one setters.
     */
    public void setStoreInfo(StoreInfo storeInfo) {
        synchronized (this) {
            this.storeInfo = storeInfo;
            shoppingCart2StoreInfoId = storeInfo == null ? null : storeInfo.getId();
            storeInfo__resolvedKey = shoppingCart2StoreInfoId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ShippingMethod getShippingMethod() {
        // Shipping method is keyed separately from the shippingOptions to-many list; the two are
        // loaded independently.
        Long __key = this.shoppingCart2ShippingMethodId;
        if (shippingMethod__resolvedKey == null || !shippingMethod__resolvedKey.equals(__key)) {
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

    /**
     * Stores the method and its id as the resolved key together.
     */
    public void setShippingMethod(ShippingMethod shippingMethod) {
        synchronized (this) {
            this.shippingMethod = shippingMethod;
            shoppingCart2ShippingMethodId = shippingMethod == null ? null : shippingMethod.getId();
            shippingMethod__resolvedKey = shoppingCart2ShippingMethodId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CartPayment getCartPayment() {
        // Primary payment, keyed by shoppingCart2PaymentId.
        Long __key = this.shoppingCart2PaymentId;
        if (cartPayment__resolvedKey == null || !cartPayment__resolvedKey.equals(__key)) {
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

    /**
     * Only the primary payment key changes; the secondary payment is untouched.
     */
    public void setCartPayment(CartPayment cartPayment) {
        synchronized (this) {
            this.cartPayment = cartPayment;
            shoppingCart2PaymentId = cartPayment == null ? null : cartPayment.getId();
            cartPayment__resolvedKey = shoppingCart2PaymentId;
        }
    }


    /**
     * Same to-one pattern without a doc comment; getAppliedFinPlan calls this and so inherits its
     * detached-session exception.
     */
    public FinancePlan getAppliedPlan() {

        Long __key = this.appliedPlanId;
        if (appliedPlan__resolvedKey == null || !appliedPlan__resolvedKey.equals(__key)) {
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


    /**
     * A null plan clears appliedPlanId, after which getAppliedFinPlan falls back to the Affirm
     * path when both flags are true.
     */
    public void setAppliedPlan(FinancePlan appliedPlan) {
        synchronized (this) {
            this.appliedPlan = appliedPlan;
            appliedPlanId = appliedPlan == null ? null : appliedPlan.getId();
            appliedPlan__resolvedKey = appliedPlanId;
        }
    }


    /**
     * To-one relationship, resolved on first access.
     */
    public CurrencyConversionInfo getCurrencyConversionInfo() {
        // Resolves currency conversion data by shoppingCart2CurrencyConversionId.
        Long __key = this.shoppingCart2CurrencyConversionId;
        if (currencyConversionInfo__resolvedKey == null || !currencyConversionInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CurrencyConversionInfoDao targetDao = daoSession.getCurrencyConversionInfoDao();
            CurrencyConversionInfo currencyConversionInfoNew = targetDao.load(__key);
            synchronized (this) {
                currencyConversionInfo = currencyConversionInfoNew;
                currencyConversionInfo__resolvedKey = __key;
            }
        }
        return currencyConversionInfo;
    }

    /**
     * Key, cache and resolved key are written together under the lock.
     */
    public void setCurrencyConversionInfo(CurrencyConversionInfo currencyConversionInfo) {
        synchronized (this) {
            this.currencyConversionInfo = currencyConversionInfo;
            shoppingCart2CurrencyConversionId = currencyConversionInfo == null ? null : currencyConversionInfo.getId();
            currencyConversionInfo__resolvedKey = shoppingCart2CurrencyConversionId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ShoppingCartUpgradeInfo getUpgradeInfo() {
        // Upgrade info resolves by shoppingCart2UpgradeInfoId, independent of the
        // shoppingCart2UpgradedFromOrderId string column.
        Long __key = this.shoppingCart2UpgradeInfoId;
        if (upgradeInfo__resolvedKey == null || !upgradeInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShoppingCartUpgradeInfoDao targetDao = daoSession.getShoppingCartUpgradeInfoDao();
            ShoppingCartUpgradeInfo upgradeInfoNew = targetDao.load(__key);
            synchronized (this) {
                upgradeInfo = upgradeInfoNew;
                upgradeInfo__resolvedKey = __key;
            }
        }
        return upgradeInfo;
    }

    /**
     * Same key-sync rule as the other to-one setters.
     */
    public void setUpgradeInfo(ShoppingCartUpgradeInfo upgradeInfo) {
        synchronized (this) {
            this.upgradeInfo = upgradeInfo;
            shoppingCart2UpgradeInfoId = upgradeInfo == null ? null : upgradeInfo.getId();
            upgradeInfo__resolvedKey = shoppingCart2UpgradeInfoId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CartPayment getSecondaryCartPayment() {
        // Loads through the CartPayment DAO like getCartPayment, but has its own cache and
        // resolved key.
        Long __key = this.shoppingCart2SecondaryPaymentId;
        if (secondaryCartPayment__resolvedKey == null || !secondaryCartPayment__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartPaymentDao targetDao = daoSession.getCartPaymentDao();
            CartPayment secondaryCartPaymentNew = targetDao.load(__key);
            synchronized (this) {
                secondaryCartPayment = secondaryCartPaymentNew;
                secondaryCartPayment__resolvedKey = __key;
            }
        }
        return secondaryCartPayment;
    }

    /**
     * Changes only the secondary key, leaving shoppingCart2PaymentId alone.
     */
    public void setSecondaryCartPayment(CartPayment secondaryCartPayment) {
        synchronized (this) {
            this.secondaryCartPayment = secondaryCartPayment;
            shoppingCart2SecondaryPaymentId = secondaryCartPayment == null ? null : secondaryCartPayment.getId();
            secondaryCartPayment__resolvedKey = shoppingCart2SecondaryPaymentId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ShoppingCartOptions getOptions() {
        // Cart options resolve by shoppingCart2ShoppingCartOptionsId.
        Long __key = this.shoppingCart2ShoppingCartOptionsId;
        if (options__resolvedKey == null || !options__resolvedKey.equals(__key)) {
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

    /**
     * Keeps the options key in step with the object being set.
     */
    public void setOptions(ShoppingCartOptions options) {
        synchronized (this) {
            this.options = options;
            shoppingCart2ShoppingCartOptionsId = options == null ? null : options.getId();
            options__resolvedKey = shoppingCart2ShoppingCartOptionsId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ChannelInfo getChannelInfo() {
        // Channel info resolves by shoppingCart2ChannelInfoId; the shoppingCart2ChannelCode string
        // column is separate and not consulted here.
        Long __key = this.shoppingCart2ChannelInfoId;
        if (channelInfo__resolvedKey == null || !channelInfo__resolvedKey.equals(__key)) {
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

    /**
     * Same key-sync rule as the other to-one setters.
     */
    public void setChannelInfo(ChannelInfo channelInfo) {
        synchronized (this) {
            this.channelInfo = channelInfo;
            shoppingCart2ChannelInfoId = channelInfo == null ? null : channelInfo.getId();
            channelInfo__resolvedKey = shoppingCart2ChannelInfoId;
        }
    }

    /**
     * Rewards resolve by rewardsId with the same cached-key check.
     */
    public Rewards getRewards() {
        Long __key = this.rewardsId;
        if (rewards__resolvedKey == null || !rewards__resolvedKey.equals(__key)) {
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

    /**
     * Sets rewardsId from the object, so getRewardsId reflects the change at once.
     */
    public void setRewards(Rewards rewards) {
        synchronized (this) {
            this.rewards = rewards;
            rewardsId = rewards == null ? null : rewards.getId();
            rewards__resolvedKey = rewardsId;
        }
    }

    /**
     * Plain key accessor; it is not affected by whether rewards were loaded.
     */
    public Long getRewardsId() {
        return rewardsId;
    }

    /**
     * Sets only the key; the next getRewards call reloads if it differs from rewards__resolvedKey.
     */
    public void setRewardsId(Long rewardsId) {
        this.rewardsId = rewardsId;
    }


    /**
     * Reads the primitive flag, which is false until set.
     */
    public boolean getRewardsRedemptionEligible() {
        return rewardsRedemptionEligible;
    }

    /**
     * Has no effect on the Rewards relation or its key.
     */
    public void setRewardsRedemptionEligible(boolean rewardsRedemptionEligible) {
        this.rewardsRedemptionEligible = rewardsRedemptionEligible;
    }

    /**
     * Fills the public cartUserAlert field when the key changes, overwriting anything assigned to
     * it directly.
     */
    public CartUserAlert getCartUserAlert() {
        Long __key = this.cartUserAlertId;
        if (cartUserAlert__resolvedKey == null || !cartUserAlert__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CartUserAlertDao targetDao = daoSession.getCartUserAlertDao();
            CartUserAlert cartUserAlertNew = targetDao.load(__key);
            synchronized (this) {
                cartUserAlert = cartUserAlertNew;
                cartUserAlert__resolvedKey = __key;
            }
        }
        return cartUserAlert;
    }

    /**
     * Sets cartUserAlertId from the alert, which a direct write to the public field does not do.
     */
    public void setCartUserAlert(CartUserAlert cartUserAlert) {
        synchronized (this) {
            this.cartUserAlert = cartUserAlert;
            cartUserAlertId = cartUserAlert == null ? null : cartUserAlert.getId();
            cartUserAlert__resolvedKey = cartUserAlertId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public SamsungFlexInfo getSamsungFlexInfos() {
        // Fills the public samsungFlexInfos field from shoppingCart2FlexInfoId when the key and
        // the resolved key differ.
        Long __key = this.shoppingCart2FlexInfoId;
        if (samsungFlexInfos__resolvedKey == null || !samsungFlexInfos__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SamsungFlexInfoDao targetDao = daoSession.getSamsungFlexInfoDao();
            SamsungFlexInfo samsungFlexInfoNew = targetDao.load(__key);
            synchronized (this) {
                samsungFlexInfos = samsungFlexInfoNew;
                samsungFlexInfos__resolvedKey = __key;
            }
        }
        return samsungFlexInfos;
    }

    /**
     * Keeps shoppingCart2FlexInfoId and the resolved key in step with the public field.
     */
    public void setSamsungFlexInfos(SamsungFlexInfo samsungFlexInfos) {
        synchronized (this) {
            this.samsungFlexInfos = samsungFlexInfos;
            shoppingCart2FlexInfoId = samsungFlexInfos == null ? null : samsungFlexInfos.getId();
            samsungFlexInfos__resolvedKey = shoppingCart2FlexInfoId;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    public void delete() {
        // Checks myDao rather than daoSession, but __setDaoSession always sets or clears both
        // together.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }


    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    public void update() {
        // Writes this entity's columns through the DAO; foreign keys changed by relation setters
        // are saved as part of them.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        // Reloads this entity's columns through the DAO. Afterwards each to-one getter reloads
        // only if its foreign key no longer matches its resolved key, and to-many lists stay
        // cached until reset.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }


}
