/*
 * Presents one order as a read-only query surface: nearly every method takes nothing or a single
 * id and returns a value about the order or one of its line items, bundles, trade-ins,
 * subscriptions, shipments, payments or prices. Only clearCache and processDeliverModes return
 * nothing, so whatever they change lives in the implementation and is not visible through this
 * interface. getBundleWrapper and getTradeInWrapper hand back another EcomOrderInfo, so a bundle
 * or trade-in can be queried with the same methods as the whole order. Return types mix the shared
 * v3 model package with v4-only classes, so every implementation must produce the v4 shapes too.
 */
package orderinfo;

import com.samsung.ecom.net.ecom.api.model.*;
import com.samsung.ecom.net.ecom.api.model.v4.EcomShoppingCart4;

import java.util.ArrayList;
import java.util.List;

/**
 * One order, whichever version of the order API it came from (a v3 EcomOrderContainer or a v4
 * EcomOrderContainerV4): EcomOrderWrapper presents it through this interface, forwarding to the
 * version's delegate that OrderWrappers builds. Methods taking an id look the line item up by its
 * line item id (the parameter names of some callers say "orderId").
 */
public interface EcomOrderInfo {

    /**
     * One trade-in that several purchased line items share.
     */
    class ManyToOneTradeInInfo {
        /**
         * The line item id of the trade-in that the purchased items in lineItemIds share.
         */
        public String tradeInLineItemId;
        /**
         * Starts as an empty ArrayList, so a new instance can be added to at once; the field is
         * public, so code may still replace it.
         */
        public List<String> lineItemIds = new ArrayList<>();
    }

    String getApiVersion();

    boolean isFinanced();

    boolean isTv(String orderId);

    /**
     * Order-wide form; the overload at hasTradeIn(String) asks the same of one id.
     */
    boolean hasTradeIn();

    boolean hasSubscriptionData(String orderId);

    boolean isAffirmFinancing();

    /**
     * A per-line-item count returned as a primitive int, so an implementation cannot report
     * "unknown" as null and must pick a number such as zero.
     */
    int getItemsRemaining(String lineItemId);

    String getStatus(String lineItemId, String status);

    List<RMAinfo> getRMAinfos();

    boolean isMultiTradeInOrder();

    /**
     * Declared as ArrayList rather than List, so callers get the concrete mutable type; getSkuIds
     * and getChildrenStatus do the same.
     */
    ArrayList<String> getReturnableLineItemIds();

    /**
     * The result is itself an EcomOrderInfo, so any method here, including this one, can be called
     * on the returned bundle view.
     */
    EcomOrderInfo getBundleWrapper(String orderId);

    int getOrderIndex();

    List<BundleInfo> getBundleInfo();

    String getOrderDate();

    SyncState queryStateSync(String orderId);

    String getProductType(String orderId);

    String getSubscriptionCancelDate(String orderId);

    int getSubscriptionRenewalCount(String orderId);

    int getOrderBundleInfoIndex(String orderId);

    String getShippingAddress(boolean isOfferAddress);

    boolean hasWhiteGloveDelivery();

    boolean isTbybEligibleOrderLineItem(String orderId);

    boolean isTbybTrialExpired(String orderId);

    String getSkuId(String orderId);

    ArrayList<String> getSkuIds();

    String getChannelCode();

    String getSubScriptionGUID(String orderId);

    String getTradeInIndex(String orderId, String parentOrderId);

    boolean getIsTvInstallRescheduleAllowed(String orderId);

    boolean getIsPickedUp(String orderId);

    String getFirstLineItemId();

    boolean isTradeInReturnInitiated(String tradeInOrderId);

    String getStoreDisplayName();

    boolean isAssociatedLineItem(String orderId);

    boolean showShipping(String orderId);

    boolean hasUsedPromoCodes();

    String getShipDate(String orderId);

    String getTvMountServiceLineItemId();

    String getImageUrl(String orderId);

    String getSubscriptionRenewalDate(String orderId);

    String getBundleId(String orderId);

    boolean isPortActivated(String orderId);

    String getLineItemDeviceCarrier(String orderId);

    String getTbybTrialEndDate(String orderId);

    boolean isHA(String orderId);

    String getIdentityId();

    String getExpectedDeliveryDate(String orderId);

    String getOrderId();

    /**
     * Returns the v4 composite line item type even though the interface also serves the v3
     * container, so a v3 implementation has to build or find such an object itself.
     */
    com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem getTvMountServiceLineItem();

    /**
     * Returns a primitive float chosen by the pricetype string, whereas getLineItemPriceObject
     * returns the whole v4 price object for the same id.
     */
    float getLineItemPrice(String lineItemId, String pricetype);

    /**
     * Order-level form; getRenewalPrice(String) is the per-line-item overload, and both return a
     * primitive float.
     */
    float getRenewalPrice();

    int getLineItemQuantity(String lineItemId);

    String getLineItemTrackingNumber(String lineItemId);

    String getStoreId();

    boolean hasOfferApplied(String offerId, String offerName);

    boolean isPartialReturnEligible(String lineItemId);

    com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem getGRVLineItem(String grvlineItemId);

    EcomTrialInfo getTrialInfo(String offerId);

    boolean getIsReadyForPickup(String orderId);

    ArrayList<String> getChildrenStatus();

    String getSubscriptionId(String id);

    String getSubScriptionSkuId(String id);

    String getProductFamily(String orderId);

    /**
     * Boxed Float, so the value may be null; callers must check for null before unboxing to float,
     * or a NullPointerException follows. The same holds for every Float-returning method here,
     * unlike the float ones such as getAppliedRewardsAmount.
     */
    Float getPriceDiscount();

    Float getRewardPointsRedeemed();

    String getBillingInfoPhone();

    String getLineItemCarrierName(String orderId);

    /**
     * getCancellable, getCancelled and getCancelInitiated each give an int count for one line
     * item; isCancellable and isItemCancelled give the boolean forms.
     */
    int getCancellable(String lineItemId);

    List<String> getAttachmentIds(String lineItemId);

    Float getActualRewardsAmount();

    float getAppliedRewardsAmount();

    EcomGrvSummary getGRVSummary(String offerId);

    float getHAHaulAwayCost(String id);

    String getSubscriptionStartDate(String orderId);

    String getTitle(String lineItemId, String priceId);

    int getCancelled(String lineItemId);

    String getTradeInShipmentId(String parentOrderId);

    EcomShippingInfoPayload getShippingInfo();

    String getLineItemTrackingUrl(String lineItemId);

    boolean isRTCInTransit(String id);

    List<EcomOrderLineItemShipmentInfo> getShipmentInfos();

    boolean isInstallation(String orderId);

    int getCancelInitiated(String lineItemId);

    /**
     * List form for the whole order; getTradeInStatus(String, String) narrows to one order id and
     * trade-in id and returns only the nested Status enum.
     */
    List<EcomOrderTradeInStatus> getTradeInStatus();

    boolean isCombo(String val);

    boolean hasTVInstallation(String val);

    Float getGrvOfferAmount();

    EcomOrderDetailedStatus getOrderDetailedStatus();

    boolean isPortActivationEnabled(String lineItemId);

    String getParentLineItemId(String id);

    String getCheaperStore(String id);

    String getDeliveryRangeStartDate(String lineItemId);

    boolean getIsPartiallyPickedup(String val);

    boolean isPhoneAccess(String id);

    boolean isB2BTradeIn(String orderId);

    String getDisplayDeliveryEndDate(String lineItemId);

    boolean isGRVParent(String lineItemId);

    boolean isHaulAway(String val);

    List<EcomOrderLineItemReturnStatus> getDetailedReturnStatus();

    List<String> getPaymentMethods();

    String getRTCCarrierId(String orderId);

    boolean isCancellationOfferApplied(String orderId);

    String getTvInstallationRangeEndDate(String val);

    boolean isCancellable(String val);

    String getChargeBackStatus(String val);

    boolean isTradeIn(String id);

    String getModifiedDate();

    String getDiscountApplyMode(String val);

    boolean isReturnInitiated(String id);

    boolean isTradeInRtcEnabled(String tradeInId, String orderId);

    boolean isShowWarningDialog(String lineItemId);

    boolean isRTCShipped(String val);

    Float getPriceSubtotal();

    boolean isSimActivated(String id);

    boolean hasStoreInfo();

    String getPhoneNumber();

    float getRenewalPrice(String orderId);

    String getTvInstallationRangeStartDate(String val);

    List<EcomOrderLineItemCancellationStatus> getOrderCancellationStatus();

    String getLineItemDiscountMode(String lineItemId);

    EcomFinancePlan getFinancePlan();

    boolean isSubscription(String lineItemId);

    int getImageResource(String lineItemId);

    String getEmailId();

    List<String> getChargebackReasons(String val);

    /**
     * One of just two methods returning void; the interface gives no way to see what it clears.
     */
    void clearCache();

    boolean isPreOrderSku(String skuId);

    String getTradeInShipmentDate(String val);

    EcomOrderTradeInStatus.Status getTradeInStatus(String orderId, String tradeInId);

    Float getLineItemGRVReturnAmount(String lineItemId);

    boolean getIsTvRescheduleAllowed(String val);

    String getDeliveryRangeEndDate(String lineItemId);

    String getCarrierId(String carrierId);

    String getShippingZip();

    String getOrderPlaced();

    Float getPaybackDiscountAmount();

    List<String> getLineItemAttributeTags(String lineItemId);

    /**
     * The other void method; its effect, like that of clearCache, stays inside the implementation.
     */
    void processDeliverModes();

    boolean isReturnInStoreOnly(String lineItemId);

    com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem getCompositeLineItem(String lineItemId);

    /**
     * Whole-order list; getTradeInList(String) is the overload for a single id.
     */
    List<EcomTradeIn> getTradeInList();

    String getShippingName();

    String getCancellationRejectionCode(String val);

    List<OfferDetail> getOfferDetails();

    /**
     * Always typed as the v4 cart, EcomShoppingCart4, whichever order version backs the
     * implementation.
     */
    EcomShoppingCart4 getCart();

    String getOrderExternalReference();

    EcomSubscription getSubscription(String lineItemId);

    String getFinancePlanProvider();

    float getHAInstallationCost(String val);

    List<String> getSubscriptionIds(String lineItemId);

    Float getLineItemDiscount(String lineItemId);

    Float getPriceTax();

    boolean isB2BSubscriptionSetup(String id);

    boolean showB2BSetupAccount(String id);

    boolean isManyToOneTradeIn(String lineItem, String orderId);

    boolean isRTCRequested(String id);

    /**
     * Returns a double, unlike the float amounts elsewhere; getTradeInChargebackAmount is the only
     * other double here.
     */
    double getTradeInTDCredit(String orderId, String offerId);

    Float getPriceShipping();

    String getDisplayDeliveryStartDate(String lineItemId);

    /**
     * Returns the version-neutral EcomLineItem shape rather than either API's own line item class.
     */
    List<EcomLineItem> getLineItems();

    EcomBillingInfo getBillingInfo();

    boolean hasStoreDropOff(String lineItemId);

    int getPickupExiryDays();

    List<String> getCancelledLineitems();

    boolean isReturnable(String lineItemId);

    boolean isSimActivationEnabled(String id);

    boolean isTvReschedulable(String val);

    boolean isRTCDelivered(String id);

    int getTotalRewardPoints();

    List<EcomOrderTradeInInfo> getTradeInInfo();

    boolean isGrvOrder();

    boolean isItemCancelledOrReturned(String id);

    boolean isReschedulable(String id);

    String getNotificationNumber();

    com.samsung.ecom.net.ecom.api.model.v4.EcomLineItemPrice getLineItemPriceObject(String id);

    boolean getIsHaRescheduleAllowed(String val);

    String getPrimaryFilter(String id);

    boolean isProtectionPlan(String id);

    Float getPriceTotal();

    boolean getIsInTransit(String val);

    boolean hasHAProduct();

    boolean hasTradeIn(String id);

    boolean isPremiumCare(String id);

    boolean isSup();

    boolean isBundle(String id);

    boolean isAppStackSku(String id);

    int getTradeInDeviceCount(String tradeInId);

    /**
     * Like getBundleWrapper, returns another EcomOrderInfo, this one scoped to the trade-in named
     * by the id.
     */
    EcomOrderInfo getTradeInWrapper(String id);

    boolean isTMOCarrierLineItem(String id);

    TrackingInfo getTrackingInfo(String id);

    StoreInfo getStoreInfo();

    /**
     * Each element names one trade-in line item and the purchased line item ids that share it.
     */
    List<EcomOrderInfo.ManyToOneTradeInInfo> manyToOneTradeInInfo(String id);

    boolean shouldDisplayUnMountingAssistanceMsg(String id);

    double getTradeInChargebackAmount(String tradeInId);

    String getTradeInType(String tradeInId);

    String getBundleImage(String id);

    String getBundleName(String id);

    boolean hasLineItem(String id);

    boolean getIsShipped(String id);

    boolean getIsInstalled(String id);

    String getLineItemSubscriptionFrequency(String id, String priceId);

    boolean getIsDelivered(String id);

    boolean hasTVProduct();

    EcomApplicableDiscounts getApplicableDiscounts();

    String getBillingZip();

    /**
     * The primary payment; getCartSecondaryPayment returns a second CartPayment in the same shape.
     */
    CartPayment getCartPayment();

    CartPayment getCartSecondaryPayment();

    String getDisplayName(String id);

    String getItemStatus(String id);

    EcomShoppingCartOptions getOptions();

    String getOrderPlaceDate();

    String getOrderUserName();

    Float getPriceEWaste();

    Float getPromotionalRewardsAmount();

    String getTradeInDevices();

    List<EcomTradeIn> getTradeInList(String id);

    /**
     * The element type is the nested EcomUpgradeInfoBase class of the payload, and
     * getUpgradeInfoCreditAmount gives the matching credit as an EcomCurrency.
     */
    List<EcomUpgradeInfoPayload.EcomUpgradeInfoBase> getUpgradeInfo();

    EcomCurrency getUpgradeInfoCreditAmount();

    boolean hasOrderCancellationStatus(String id);

    /**
     * Takes three ids, a line item id, an offer id and a trade-in id, and answers for that
     * combination only.
     */
    boolean hasTradeInOffer(String id, String offerId, String tradeInId);

    boolean hasTradeInTDCredit(String orderId, String offerId);

    boolean isItemCancelled(String id);

    /**
     * One of several order-wide flags taking no id, beside hasTVProduct, hasHAProduct and
     * isGrvOrder.
     */
    boolean isTvMountAvailable();

}
