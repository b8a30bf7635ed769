/*
 * Adapts one order to the EcomOrderInfo interface. The order arrives as an EcomOrderContainer,
 * either directly or inside an EcomOrderContainerSearch, or as an EcomOrderContainerV4. Each
 * constructor stores the one container it got, nulls the other field, and then passes this object
 * to OrderWrappers.wrapperFor to get a delegate. Most interface methods forward to that delegate
 * and fall back to false, 0 or null when it is missing. The order id, created date and external
 * reference are read straight from whichever container is set. Two static helpers turn raw lists
 * of containers or subscription payloads into wrapped items, choosing the branch from the first
 * element's type.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import com.samsung.ecom.net.ecom.api.model.v4.EcomShoppingCart4;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSubscriptionPayloadV4;

import java.util.ArrayList;
import java.util.List;

import orderinfo.BundleInfo;
import orderinfo.CartPayment;
import orderinfo.EcomLineItem;
import orderinfo.EcomOrderInfo;
import orderinfo.EcomSubscription;
import orderinfo.EcomTradeIn;
import orderinfo.OfferDetail;
import orderinfo.OrderWrappers;
import orderinfo.StoreInfo;
import orderinfo.SyncState;
import orderinfo.TrackingInfo;

/**
 * Holds at most one raw container at a time: each constructor sets one of orderV3 and orderV4 and
 * nulls the other. When the constructor argument is null, all three fields stay null, and every
 * null-checked method below answers with its false, 0 or null fallback.
 */
public class EcomOrderWrapper implements EcomOrderInfo {
    /**
     * Set by the V3 and search constructors. Read by getCreatedDate, getOrderId, getExtRefId and
     * unwrapToV3, which all try this field before orderV4.
     */
    private EcomOrderContainer orderV3;
    /**
     * Set only by the V4 constructor. The direct accessors reach it only after finding orderV3
     * null.
     */
    private EcomOrderContainerV4 orderV4;

    /**
     * Delegate behind nearly every EcomOrderInfo call. It is assigned only inside the
     * constructors' null checks, so a wrapper built from null has none.
     */
    private EcomOrderInfo wrapper;

    /**
     * The fields are assigned before OrderWrappers.wrapperFor(this) runs, so anything the factory
     * reads back from this object already sees orderV3 set and orderV4 null. A null argument skips
     * the whole block and leaves the delegate null.
     */
    public EcomOrderWrapper(EcomOrderContainer order) {
        if(order != null) {
            this.orderV3 = order;
            this.orderV4 = null;
            this.wrapper = OrderWrappers.wrapperFor(this);
        }
    }

    /**
     * Only the search object itself is null-checked. If getEcomOrderContainer() returns null, both
     * containers stay null but wrapperFor is still called, and whatever it returns becomes the
     * delegate. So a wrapper may have a delegate while getOrderId() returns null.
     */
    public EcomOrderWrapper(EcomOrderContainerSearch order) {
        if(order != null) {
            this.orderV3 = order.getEcomOrderContainer();
            this.orderV4 = null;
            this.wrapper = OrderWrappers.wrapperFor(this);
        }
    }

    /**
     * Mirrors the V3 constructor. orderV3 is explicitly nulled, so the direct accessors, which try
     * orderV3 first, fall through to this container.
     */
    public EcomOrderWrapper(EcomOrderContainerV4 orderV4) {
        if(orderV4 != null) {
            this.orderV4 = orderV4;
            this.orderV3 = null;
            this.wrapper = OrderWrappers.wrapperFor(this);
        }
    }

    /**
     * Returns the delegate itself, which is null when the constructor got null. Code calling it
     * directly loses the null-tolerant fallbacks this class adds.
     */
    public EcomOrderInfo getOrderWrapper() {
        return this.wrapper;
    }

    /**
     * The version comes only from the delegate; the stored containers are not consulted. With no
     * delegate the answer is null, not a default version.
     */
    @Override
    public String getApiVersion() {
        if(this.wrapper != null) {
            return this.wrapper.getApiVersion();
        }
        return null;
    }

    /**
     * Wraps a raw list, choosing the container type from its first element alone. Null input gives
     * null and empty input gives an empty list. A first element that is neither container type,
     * including null, also gives an empty list, because neither instanceof test passes.
     */
    public static List<EcomOrderWrapper> getWrappers(List<?> orderList) {
        if(orderList != null) {
            List<EcomOrderWrapper> tempList = new ArrayList<>();
            if(!orderList.isEmpty()) {
                // Only this element is type-tested; the rest of the list is assumed to match it.
                Object firstOrder = orderList.get(0);
                if(firstOrder instanceof EcomOrderContainer) {
                    // The cast is unchecked, so each element is really cast as the loop reads it.
                    // For a list [V3, V4], the second item throws ClassCastException mid-loop. A
                    // null element after the first is allowed and becomes a wrapper with no
                    // delegate.
                    List<EcomOrderContainer> temp = (List<EcomOrderContainer>)orderList;
                    for(EcomOrderContainer order : temp) {
                        tempList.add(new EcomOrderWrapper(order));
                    }
                } else if(firstOrder instanceof EcomOrderContainerV4) {
                    // Same scheme for V4 containers; each element goes to the V4 constructor,
                    // which keeps orderV3 null.
                    List<EcomOrderContainerV4> temp = (List<EcomOrderContainerV4>)orderList;
                    for(EcomOrderContainerV4 order : temp) {
                        tempList.add(new EcomOrderWrapper(order));
                    }
                }
            }
            // Returned even when no branch matched. Callers get an empty list rather than null
            // unless the input itself was null.
            return tempList;
        }
        return null;
    }

    /**
     * Converts subscription payloads through OrderWrappers.subscriptionV3 or subscriptionV4, again
     * deciding by the first element only. Null input gives null and empty input gives an empty
     * list.
     */
    public static List<EcomSubscription> getSubscriptionWrappers(List<?> subScriptionList) {
        if(subScriptionList != null) {
            List<EcomSubscription> tempList = new ArrayList<>();
            if(!subScriptionList.isEmpty()) {
                Object firstSubscription = subScriptionList.get(0);
                // Only this type is tested. There is no second instanceof check, so any other
                // first element, including null, selects the V4 branch.
                if(firstSubscription instanceof EcomSubscriptionPayload) {
                    List<EcomSubscriptionPayload> temp = (List<EcomSubscriptionPayload>) subScriptionList;
                    for(EcomSubscriptionPayload subScription : temp) {
                        tempList.add(OrderWrappers.subscriptionV3(subScription));
                    }
                } else {
                    // The V4 branch is the fallback. Elements of any other type throw
                    // ClassCastException when the loop casts them. Example: a list whose first
                    // item is null is iterated as V4 payloads, and each item, null included, is
                    // passed to subscriptionV4 as is.
                    List<EcomSubscriptionPayloadV4> temp = (List<EcomSubscriptionPayloadV4>)subScriptionList;
                    for(EcomSubscriptionPayloadV4 subScription : temp) {
                        tempList.add(OrderWrappers.subscriptionV4(subScription));
                    }
                }
            }
            // Null only for null input; otherwise a list that may be empty.
            return tempList;
        }
        return null;
    }


    /**
     * Boolean queries use a short-circuit &&, so the delegate is never dereferenced when absent
     * and the answer defaults to false.
     */
    @Override
    public boolean isFinanced() {
        return this.wrapper != null && this.wrapper.isFinanced();
    }

    /**
     * The orderId argument is passed through unchanged and is not compared with this wrapper's own
     * getOrderId().
     */
    @Override
    public boolean isTv(String orderId) {
        return this.wrapper != null && this.wrapper.isTv(orderId);
    }

    /**
     * The no-argument form asks about the whole order; the overload taking an id, further down,
     * asks about one entry. Both default to false.
     */
    @Override
    public boolean hasTradeIn() {
        return this.wrapper != null && this.wrapper.hasTradeIn();
    }

    @Override
    public boolean hasSubscriptionData(String orderId) {
        return this.wrapper != null && this.wrapper.hasSubscriptionData(orderId);
    }

    @Override
    public boolean isAffirmFinancing() {
        return this.wrapper != null && this.wrapper.isAffirmFinancing();
    }

    /**
     * Integer counts fall back to 0 without a delegate, which looks the same as a real count of 0.
     */
    @Override
    public int getItemsRemaining(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getItemsRemaining(lineItemId) : 0;
    }

    /**
     * Both strings go to the delegate in the order given; this layer computes no status of its
     * own.
     */
    @Override
    public String getStatus(String lineItemId, String status) {
        return this.wrapper != null ? this.wrapper.getStatus(lineItemId, status) : null;
    }

    /**
     * List-returning methods fall back to null, not an empty list, so callers must null-check
     * before iterating.
     */
    @Override
    public List<RMAinfo> getRMAinfos() {
        return this.wrapper != null ? this.wrapper.getRMAinfos() : null;
    }

    @Override
    public boolean isMultiTradeInOrder() {
        return this.wrapper != null && this.wrapper.isMultiTradeInOrder();
    }

    /**
     * Declared as ArrayList rather than List, so the delegate's own ArrayList instance is returned
     * to the caller; no copy is made here.
     */
    @Override
    public ArrayList<String> getReturnableLineItemIds() {
        return this.wrapper != null ? this.wrapper.getReturnableLineItemIds() : null;
    }

    /**
     * Returns another EcomOrderInfo for the part selected by orderId, exactly as the delegate
     * gives it, or null without a delegate.
     */
    @Override
    public EcomOrderInfo getBundleWrapper(String orderId) {
        return this.wrapper != null ? this.wrapper.getBundleWrapper(orderId) : null;
    }

    /**
     * Returns 0 without a delegate, so a result of 0 alone does not show that a delegate produced
     * it.
     */
    @Override
    public int getOrderIndex() {
        return this.wrapper != null ? this.wrapper.getOrderIndex() : 0;
    }

    @Override
    public List<BundleInfo> getBundleInfo() {
        return this.wrapper != null ? this.wrapper.getBundleInfo() : null;
    }

    @Override
    public String getOrderDate() {
        return this.wrapper != null ? this.wrapper.getOrderDate() : null;
    }

    /**
     * Returns the delegate's SyncState unchanged; this layer adds no state and answers null
     * without a delegate.
     */
    @Override
    public SyncState queryStateSync(String orderId) {
        return this.wrapper != null ? this.wrapper.queryStateSync(orderId) : null;
    }

    @Override
    public String getProductType(String orderId) {
        return this.wrapper != null ? this.wrapper.getProductType(orderId) : null;
    }

    @Override
    public String getSubscriptionCancelDate(String orderId) {
        return this.wrapper != null ? this.wrapper.getSubscriptionCancelDate(orderId) : null;
    }

    /**
     * An int, so with no delegate the renewal count reads as 0.
     */
    @Override
    public int getSubscriptionRenewalCount(String orderId) {
        return this.wrapper != null ? this.wrapper.getSubscriptionRenewalCount(orderId) : 0;
    }

    @Override
    public int getOrderBundleInfoIndex(String orderId) {
        return this.wrapper != null ? this.wrapper.getOrderBundleInfoIndex(orderId) : 0;
    }

    /**
     * The isOfferAddress flag is forwarded unchanged; choosing between addresses happens inside
     * the delegate.
     */
    @Override
    public String getShippingAddress(boolean isOfferAddress) {
        return this.wrapper != null ? this.wrapper.getShippingAddress(isOfferAddress) : null;
    }

    @Override
    public boolean hasWhiteGloveDelivery() {
        return this.wrapper != null && this.wrapper.hasWhiteGloveDelivery();
    }

    @Override
    public boolean isTbybEligibleOrderLineItem(String orderId) {
        return this.wrapper != null && this.wrapper.isTbybEligibleOrderLineItem(orderId);
    }

    @Override
    public boolean isTbybTrialExpired(String orderId) {
        return false;
    }

    @Override
    public String getSkuId(String orderId) {
        return this.wrapper != null ? this.wrapper.getSkuId(orderId) : null;
    }

    /**
     * Returns the delegate's ArrayList, or null, never an empty list created here.
     */
    @Override
    public ArrayList<String> getSkuIds() {
        return this.wrapper != null ? this.wrapper.getSkuIds() : null;
    }

    @Override
    public String getChannelCode() {
        return this.wrapper != null ? this.wrapper.getChannelCode() : null;
    }

    @Override
    public String getSubScriptionGUID(String orderId) {
        return this.wrapper != null ? this.wrapper.getSubScriptionGUID(orderId) : null;
    }

    /**
     * Takes two ids, forwarded in the order given. The index comes back as a String, and null
     * without a delegate.
     */
    @Override
    public String getTradeInIndex(String orderId, String parentOrderId) {
        return this.wrapper != null ? this.wrapper.getTradeInIndex(orderId, parentOrderId) : null;
    }

    @Override
    public boolean getIsTvInstallRescheduleAllowed(String orderId) {
        return this.wrapper != null && this.wrapper.getIsTvInstallRescheduleAllowed(orderId);
    }

    @Override
    public boolean getIsPickedUp(String orderId) {
        return this.wrapper != null && this.wrapper.getIsPickedUp(orderId);
    }

    @Override
    public String getFirstLineItemId() {
        return this.wrapper != null ? this.wrapper.getFirstLineItemId() : null;
    }

    @Override
    public boolean isTradeInReturnInitiated(String tradeInOrderId) {
        return this.wrapper != null && this.wrapper.isTradeInReturnInitiated(tradeInOrderId);
    }

    @Override
    public String getStoreDisplayName() {
        return this.wrapper != null ? this.wrapper.getStoreDisplayName() : null;
    }

    @Override
    public boolean isAssociatedLineItem(String orderId) {
        return this.wrapper != null && this.wrapper.isAssociatedLineItem(orderId);
    }

    @Override
    public boolean showShipping(String orderId) {
        return this.wrapper != null && this.wrapper.showShipping(orderId);
    }

    @Override
    public boolean hasUsedPromoCodes() {
        return this.wrapper != null && this.wrapper.hasUsedPromoCodes();
    }

    @Override
    public String getShipDate(String orderId) {
        return this.wrapper != null ? this.wrapper.getShipDate(orderId) : null;
    }

    @Override
    public String getTvMountServiceLineItemId() {
        return this.wrapper != null ? this.wrapper.getTvMountServiceLineItemId() : null;
    }

    @Override
    public String getImageUrl(String orderId) {
        return this.wrapper != null ? this.wrapper.getImageUrl(orderId) : null;
    }

    @Override
    public String getSubscriptionRenewalDate(String orderId) {
        return this.wrapper != null ? this.wrapper.getSubscriptionRenewalDate(orderId) : null;
    }

    @Override
    public String getBundleId(String orderId) {
        return this.wrapper != null ? this.wrapper.getBundleId(orderId) : null;
    }

    @Override
    public boolean isPortActivated(String orderId) {
        return this.wrapper != null && this.wrapper.isPortActivated(orderId);
    }

    @Override
    public String getLineItemDeviceCarrier(String orderId) {
        return this.wrapper != null ? this.wrapper.getLineItemDeviceCarrier(orderId) : null;
    }

    @Override
    public String getTbybTrialEndDate(String orderId) {
        return this.wrapper != null ? this.wrapper.getTbybTrialEndDate(orderId) : null;
    }

    @Override
    public boolean isHA(String orderId) {
        return this.wrapper != null && this.wrapper.isHA(orderId);
    }

    /**
     * Precondition: a delegate must exist. This call dereferences wrapper without a null check, so
     * on a wrapper built from null it throws NullPointerException instead of returning null.
     */
    @Override
    public String getIdentityId() {
        return this.wrapper.getIdentityId();
    }

    @Override
    public String getExpectedDeliveryDate(String orderId) {
        return this.wrapper != null ? this.wrapper.getExpectedDeliveryDate(orderId) : null;
    }

    /**
     * Not part of EcomOrderInfo and read straight from the stored container, not through the
     * delegate. V3 is tried first and maps to createdDate; V4 maps to submissionDate. With both
     * null, the result is null, as for a wrapper built from null or from a search result with no
     * inner container.
     */
    public String getCreatedDate() {
        if(this.orderV3 != null) {
            return this.orderV3.createdDate;
        }
        if(this.orderV4 != null) {
            return this.orderV4.submissionDate;
        }

        return null;
    }

    public String getBillingAddress(boolean isOfferAddress) {
        return this.wrapper != null ? this.wrapper.getShippingAddress(isOfferAddress) : null;
    }

    /**
     * Also read from the raw container, so it works even if wrapperFor returned no delegate. The
     * V3 id is checked first, though no constructor sets both containers.
     */
    @Override
    public String getOrderId() {
        if(this.orderV3 != null) {
            return this.orderV3.id;
        }
        if(this.orderV4 != null) {
            return this.orderV4.id;
        }
        return null;
    }

    /**
     * The V3 extRefId and the V4 poId fill the same role here. getOrderExternalReference, by
     * contrast, asks the delegate.
     */
    public String getExtRefId() {
        if(this.orderV3 != null) {
            return this.orderV3.extRefId;
        }
        if(this.orderV4 != null) {
            return this.orderV4.poId;
        }
        return null;
    }

    /**
     * The return type is the V4 composite line item whichever container this wrapper holds; the
     * value is whatever the delegate supplies.
     */
    @Override
    public com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem getTvMountServiceLineItem() {
        return this.wrapper != null ? this.wrapper.getTvMountServiceLineItem() : null;
    }

    /**
     * The pricetype string is forwarded unchanged. With no delegate the price is 0f, the same as a
     * real zero price.
     */
    @Override
    public float getLineItemPrice(String lineItemId, String pricetype) {
        return this.wrapper != null ? this.wrapper.getLineItemPrice(lineItemId, pricetype) : 0;
    }

    /**
     * Precondition: a delegate must exist. Unlike the overload taking an orderId, which falls back
     * to 0, this no-argument form throws NullPointerException without one.
     */
    @Override
    public float getRenewalPrice() {
        return this.wrapper.getRenewalPrice();
    }

    /**
     * Quantity falls back to 0, so a missing delegate reads as an empty line item.
     */
    @Override
    public int getLineItemQuantity(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getLineItemQuantity(lineItemId) : 0;
    }

    @Override
    public String getLineItemTrackingNumber(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getLineItemTrackingNumber(lineItemId) : null;
    }

    @Override
    public String getStoreId() {
        return this.wrapper != null ? this.wrapper.getStoreId() : null;
    }

    @Override
    public boolean hasOfferApplied(String offerId, String offerName) {
        return this.wrapper != null && this.wrapper.hasOfferApplied(offerId, offerName);
    }

    @Override
    public boolean isPartialReturnEligible(String lineItemId) {
        return this.wrapper != null && this.wrapper.isPartialReturnEligible(lineItemId);
    }

    /**
     * Written as an explicit if, but with the same result as the ternary form: null without a
     * delegate.
     */
    @Override
    public com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem getGRVLineItem(String grvlineItemId) {
        if(this.wrapper != null) {
            return this.wrapper.getGRVLineItem(grvlineItemId);
        }
        return null;
    }

    /**
     * Precondition: a delegate must exist, since there is no null check before the call.
     */
    @Override
    public EcomTrialInfo getTrialInfo(String offerId) {
        return this.wrapper.getTrialInfo(offerId);
    }

    @Override
    public boolean getIsReadyForPickup(String orderId) {
        return this.wrapper != null && this.wrapper.getIsReadyForPickup(orderId);
    }

    @Override
    public ArrayList<String> getChildrenStatus() {
        return this.wrapper != null ? this.wrapper.getChildrenStatus() : null;
    }

    @Override
    public String getSubscriptionId(String id) {
        return this.wrapper != null ? this.wrapper.getSubscriptionId(id) : null;
    }

    @Override
    public String getSubScriptionSkuId(String id) {
        return this.wrapper != null ? this.wrapper.getSubScriptionSkuId(id) : null;
    }

    @Override
    public String getProductFamily(String orderId) {
        return this.wrapper != null ? this.wrapper.getProductFamily(orderId) : null;
    }

    /**
     * Money values returned as a boxed Float fall back to null, so callers can tell a missing
     * delegate apart from an amount of 0. The primitive float methods cannot.
     */
    @Override
    public Float getPriceDiscount() {
        return this.wrapper != null ? this.wrapper.getPriceDiscount() : null;
    }

    @Override
    public Float getRewardPointsRedeemed() {
        return this.wrapper != null ? this.wrapper.getRewardPointsRedeemed() : null;
    }

    @Override
    public String getBillingInfoPhone() {
        return this.wrapper != null ? this.wrapper.getBillingInfoPhone() : null;
    }

    @Override
    public String getLineItemCarrierName(String orderId) {
        return this.wrapper != null ? this.wrapper.getLineItemCarrierName(orderId) : null;
    }

    /**
     * getCancellable returns an int, while isCancellable below returns a boolean. Both consult the
     * delegate and default to 0 or false respectively.
     */
    @Override
    public int getCancellable(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getCancellable(lineItemId) : 0;
    }

    @Override
    public List<String> getAttachmentIds(final String lineItemId) {
        return this.wrapper != null ? this.wrapper.getAttachmentIds(lineItemId) : null;
    }

    @Override
    public Float getActualRewardsAmount() {
        return this.wrapper != null ? this.wrapper.getActualRewardsAmount() : null;
    }

    /**
     * A primitive float, so the fallback is 0f, whereas getActualRewardsAmount just above falls
     * back to null.
     */
    @Override
    public float getAppliedRewardsAmount() {
        return this.wrapper != null ? this.wrapper.getAppliedRewardsAmount() : 0;
    }

    @Override
    public EcomGrvSummary getGRVSummary(String offerId) {
        return this.wrapper != null ? this.wrapper.getGRVSummary(offerId) : null;
    }

    /**
     * Cost falls back to 0f without a delegate, like getHAInstallationCost.
     */
    @Override
    public float getHAHaulAwayCost(String id) {
        return this.wrapper != null ? this.wrapper.getHAHaulAwayCost(id) : 0;
    }

    @Override
    public String getSubscriptionStartDate(String orderId) {
        return this.wrapper != null ? this.wrapper.getSubscriptionStartDate(orderId) : null;
    }

    @Override
    public String getTitle(String lineItemId, String priceId) {
        return this.wrapper != null ? this.wrapper.getTitle(lineItemId, priceId) : null;
    }

    /**
     * Like getCancellable and getCancelInitiated, an int per line item that defaults to 0 without
     * a delegate.
     */
    @Override
    public int getCancelled(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getCancelled(lineItemId) : 0;
    }

    @Override
    public String getTradeInShipmentId(String parentOrderId) {
        return this.wrapper != null ? this.wrapper.getTradeInShipmentId(parentOrderId) : null;
    }

    @Override
    public EcomShippingInfoPayload getShippingInfo() {
        return this.wrapper != null ? this.wrapper.getShippingInfo() : null;
    }

    @Override
    public String getLineItemTrackingUrl(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getLineItemTrackingUrl(lineItemId) : null;
    }

    @Override
    public boolean isRTCInTransit(String id) {
        return this.wrapper != null && this.wrapper.isRTCInTransit(id);
    }

    /**
     * Null without a delegate; otherwise the delegate's list is returned as is.
     */
    @Override
    public List<EcomOrderLineItemShipmentInfo> getShipmentInfos() {
        return this.wrapper != null ? this.wrapper.getShipmentInfos() : null;
    }

    @Override
    public boolean isInstallation(String orderId) {
        return this.wrapper != null && this.wrapper.isInstallation(orderId);
    }

    @Override
    public int getCancelInitiated(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getCancelInitiated(lineItemId) : 0;
    }

    /**
     * The no-argument form returns a list. The overload taking orderId and tradeInId returns a
     * single Status.
     */
    @Override
    public List<EcomOrderTradeInStatus> getTradeInStatus() {
        return this.wrapper != null ? this.wrapper.getTradeInStatus() : null;
    }

    @Override
    public boolean isCombo(String val) {
        return this.wrapper != null && this.wrapper.isCombo(val);
    }

    @Override
    public boolean hasTVInstallation(String val) {
        return this.wrapper != null && this.wrapper.hasTVInstallation(val);
    }

    @Override
    public Float getGrvOfferAmount() {
        return this.wrapper != null ? this.wrapper.getGrvOfferAmount() : null;
    }

    @Override
    public EcomOrderDetailedStatus getOrderDetailedStatus() {
        return this.wrapper != null ? this.wrapper.getOrderDetailedStatus() : null;
    }

    @Override
    public boolean isPortActivationEnabled(final String lineItemId) {
        return this.wrapper != null && this.wrapper.isPortActivationEnabled(lineItemId);
    }

    @Override
    public String getParentLineItemId(String id) {
        return this.wrapper != null ? this.wrapper.getParentLineItemId(id) : null;
    }

    @Override
    public String getCheaperStore(String id) {
        return this.wrapper != null ? this.wrapper.getCheaperStore(id) : null;
    }

    @Override
    public String getDeliveryRangeStartDate(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getDeliveryRangeStartDate(lineItemId) : null;
    }

    @Override
    public boolean getIsPartiallyPickedup(String val) {
        return this.wrapper != null && this.wrapper.getIsPartiallyPickedup(val);
    }

    @Override
    public boolean isPhoneAccess(String id) {
        return this.wrapper != null && this.wrapper.isPhoneAccess(id);
    }

    @Override
    public boolean isB2BTradeIn(String orderId) {
        return this.wrapper != null && wrapper.isB2BTradeIn(orderId);
    }

    @Override
    public String getDisplayDeliveryEndDate(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getDisplayDeliveryEndDate(lineItemId) : null;
    }

    /**
     * Written as an if, but it behaves like the && form used elsewhere: false without a delegate.
     */
    @Override
    public boolean isGRVParent(String lineItemId) {
        if(this.wrapper != null) {
            return this.wrapper.isGRVParent(lineItemId);
        }
        return false;
    }

    @Override
    public boolean isHaulAway(String val) {
        return this.wrapper != null && this.wrapper.isHaulAway(val);
    }

    @Override
    public List<EcomOrderLineItemReturnStatus> getDetailedReturnStatus() {
        return this.wrapper != null ? this.wrapper.getDetailedReturnStatus() : null;
    }

    @Override
    public List<String> getPaymentMethods() {
        return this.wrapper != null ? this.wrapper.getPaymentMethods() : null;
    }

    @Override
    public String getRTCCarrierId(String orderId) {
        return this.wrapper != null ? this.wrapper.getRTCCarrierId(orderId) : null;
    }

    @Override
    public boolean isCancellationOfferApplied(String orderId) {
        return this.wrapper != null && this.wrapper.isCancellationOfferApplied(orderId);
    }

    @Override
    public String getTvInstallationRangeEndDate(String val) {
        return this.wrapper != null ? this.wrapper.getTvInstallationRangeEndDate(val) : null;
    }

    @Override
    public boolean isCancellable(String val) {
        return this.wrapper != null && this.wrapper.isCancellable(val);
    }

    @Override
    public String getChargeBackStatus(String val) {
        return this.wrapper != null ? this.wrapper.getChargeBackStatus(val) : null;
    }

    @Override
    public boolean isTradeIn(final String id) {
        return this.wrapper != null && this.wrapper.isTradeIn(id);
    }

    @Override
    public String getModifiedDate() {
        return this.wrapper != null ? this.wrapper.getModifiedDate() : null;
    }

    @Override
    public String getDiscountApplyMode(String val) {
        return this.wrapper != null ? this.wrapper.getDiscountApplyMode(val) : null;
    }

    @Override
    public boolean isReturnInitiated(final String id) {
        return this.wrapper != null && this.wrapper.isReturnInitiated(id);
    }

    @Override
    public boolean isTradeInRtcEnabled(String tradeInId, String orderId) {
        return this.wrapper != null && this.wrapper.isTradeInRtcEnabled(tradeInId, orderId);
    }

    @Override
    public boolean isShowWarningDialog(String lineItemId) {
        return this.wrapper != null && this.wrapper.isShowWarningDialog(lineItemId);
    }

    @Override
    public boolean isRTCShipped(String val) {
        return this.wrapper != null && this.wrapper.isRTCShipped(val);
    }

    @Override
    public Float getPriceSubtotal() {
        return this.wrapper != null ? this.wrapper.getPriceSubtotal() : null;
    }

    @Override
    public boolean isSimActivated(String id) {
        return this.wrapper != null && this.wrapper.isSimActivated(id);
    }

    @Override
    public boolean hasStoreInfo() {
        return this.wrapper != null && this.wrapper.hasStoreInfo();
    }

    @Override
    public String getPhoneNumber() {
        return this.wrapper != null ? this.wrapper.getPhoneNumber() : null;
    }

    /**
     * This overload has a 0 fallback, unlike the no-argument getRenewalPrice, which needs a
     * delegate.
     */
    @Override
    public float getRenewalPrice(final String orderId) {
        return this.wrapper != null ? this.wrapper.getRenewalPrice(orderId) : 0;
    }

    @Override
    public String getTvInstallationRangeStartDate(String val) {
        return this.wrapper != null ? this.wrapper.getTvInstallationRangeStartDate(val) : null;
    }

    @Override
    public List<EcomOrderLineItemCancellationStatus> getOrderCancellationStatus() {
        return this.wrapper != null ? this.wrapper.getOrderCancellationStatus() : null;
    }

    @Override
    public String getLineItemDiscountMode(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getLineItemDiscountMode(lineItemId) : null;
    }

    /**
     * Precondition: a delegate must exist. getFinancePlanProvider, by contrast, returns null
     * without one.
     */
    @Override
    public EcomFinancePlan getFinancePlan() {
        return this.wrapper.getFinancePlan();
    }

    @Override
    public boolean isSubscription(final String lineItemId) {
        return this.wrapper != null && this.wrapper.isSubscription(lineItemId);
    }

    @Override
    public int getImageResource(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getImageResource(lineItemId) : 0;
    }

    @Override
    public String getEmailId() {
        return this.wrapper != null ? this.wrapper.getEmailId() : null;
    }

    @Override
    public List<String> getChargebackReasons(String val) {
        return this.wrapper != null ? this.wrapper.getChargebackReasons(val) : null;
    }

    /**
     * With no delegate there is nothing to clear, so the call does nothing; this class keeps no
     * cache of its own.
     */
    @Override
    public void clearCache() {
        if(this.wrapper != null) {
            this.wrapper.clearCache();
        }
    }

    /**
     * Precondition: a delegate must exist, since there is no null check before the call.
     */
    @Override
    public boolean isPreOrderSku(final String skuId) {
        return this.wrapper.isPreOrderSku(skuId);
    }

    @Override
    public String getTradeInShipmentDate(String val) {
        return this.wrapper != null ? this.wrapper.getTradeInShipmentDate(val) : null;
    }

    /**
     * Returns a single Status value for one order and trade-in pair, null without a delegate.
     */
    @Override
    public EcomOrderTradeInStatus.Status getTradeInStatus(String orderId, String tradeInId) {
        return this.wrapper != null ? this.wrapper.getTradeInStatus(orderId, tradeInId) : null;
    }

    @Override
    public Float getLineItemGRVReturnAmount(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getLineItemGRVReturnAmount(lineItemId) : null;
    }

    @Override
    public boolean getIsTvRescheduleAllowed(String val) {
        return this.wrapper != null && this.wrapper.getIsTvRescheduleAllowed(val);
    }

    @Override
    public String getDeliveryRangeEndDate(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getDeliveryRangeEndDate(lineItemId) : null;
    }

    @Override
    public String getCarrierId(String carrierId) {
        return this.wrapper != null ? this.wrapper.getCarrierId(carrierId) : null;
    }

    @Override
    public String getShippingZip() {
        return this.wrapper != null ? this.wrapper.getShippingZip() : null;
    }

    @Override
    public String getOrderPlaced() {
        return this.wrapper != null ? this.wrapper.getOrderPlaced() : null;
    }

    @Override
    public Float getPaybackDiscountAmount() {
        return this.wrapper != null ? this.wrapper.getPaybackDiscountAmount() : null;
    }

    @Override
    public List<String> getLineItemAttributeTags(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getLineItemAttributeTags(lineItemId) : null;
    }

    /**
     * A void step run on the delegate. It is skipped silently without one, so no error signals
     * that it did not run.
     */
    @Override
    public void processDeliverModes() {
        if(this.wrapper != null) {
            this.wrapper.processDeliverModes();
        }
    }

    @Override
    public boolean isReturnInStoreOnly(String lineItemId) {
        return this.wrapper != null && this.wrapper.isReturnInStoreOnly(lineItemId);
    }

    /**
     * Precondition: a delegate must exist. The similar getGRVLineItem and
     * getTvMountServiceLineItem return null instead.
     */
    @Override
    public com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem getCompositeLineItem(String lineItemId) {
        return this.wrapper.getCompositeLineItem(lineItemId);
    }

    /**
     * The no-argument form lists every trade-in; the overload taking an id further down narrows
     * the lookup. Both default to null.
     */
    @Override
    public List<EcomTradeIn> getTradeInList() {
        return this.wrapper != null ? this.wrapper.getTradeInList() : null;
    }

    @Override
    public String getShippingName() {
        return this.wrapper != null ? this.wrapper.getShippingName() : null;
    }

    @Override
    public String getCancellationRejectionCode(String val) {
        return this.wrapper != null ? this.wrapper.getCancellationRejectionCode(val) : null;
    }

    @Override
    public List<OfferDetail> getOfferDetails() {
        return this.wrapper != null ? this.wrapper.getOfferDetails() : null;
    }

    /**
     * Precondition: a delegate must exist. The V4 cart type is returned for both container shapes.
     */
    @Override
    public EcomShoppingCart4 getCart() {
        return this.wrapper.getCart();
    }

    @Override
    public String getOrderExternalReference() {
        return this.wrapper != null ? this.wrapper.getOrderExternalReference() : null;
    }

    /**
     * Precondition: a delegate must exist. getSubscriptionIds, by contrast, falls back to null.
     */
    @Override
    public EcomSubscription getSubscription(String lineItemId) {
        return wrapper.getSubscription(lineItemId);
    }

    @Override
    public String getFinancePlanProvider() {
        return this.wrapper != null ? this.wrapper.getFinancePlanProvider() : null;
    }

    @Override
    public float getHAInstallationCost(String val) {
        return this.wrapper != null ? this.wrapper.getHAInstallationCost(val) : 0;
    }

    @Override
    public List<String> getSubscriptionIds(final String lineItemId) {
        return this.wrapper != null ? this.wrapper.getSubscriptionIds(lineItemId) : null;
    }

    @Override
    public Float getLineItemDiscount(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getLineItemDiscount(lineItemId) : null;
    }

    @Override
    public Float getPriceTax() {
        return this.wrapper != null ? this.wrapper.getPriceTax() : null;
    }

    /**
     * Precondition: a delegate must exist, since there is no null check before the call.
     */
    @Override
    public boolean isB2BSubscriptionSetup(String id) {
        return this.wrapper.isB2BSubscriptionSetup(id);
    }

    /**
     * Precondition: a delegate must exist, since there is no null check before the call.
     */
    @Override
    public boolean showB2BSetupAccount(String id) {
        return this.wrapper.showB2BSetupAccount(id);
    }

    @Override
    public boolean isManyToOneTradeIn(String lineItem, String orderId) {
        return this.wrapper != null && this.wrapper.isManyToOneTradeIn(lineItem, orderId);
    }

    @Override
    public boolean isRTCRequested(String id) {
        return this.wrapper != null && this.wrapper.isRTCRequested(id);
    }

    /**
     * A double, so the fallback is 0.0. hasTradeInTDCredit answers false in the same no-delegate
     * case.
     */
    @Override
    public double getTradeInTDCredit(String orderId, String offerId) {
        return this.wrapper != null ? this.wrapper.getTradeInTDCredit(orderId, offerId) : 0;
    }

    @Override
    public Float getPriceShipping() {
        return this.wrapper != null ? this.wrapper.getPriceShipping(): null;
    }

    @Override
    public String getDisplayDeliveryStartDate(String lineItemId) {
        return this.wrapper != null ? this.wrapper.getDisplayDeliveryStartDate(lineItemId) : null;
    }

    @Override
    public List<EcomLineItem> getLineItems() {
        return this.wrapper != null ? this.wrapper.getLineItems() : null;
    }

    @Override
    public EcomBillingInfo getBillingInfo() {
        return this.wrapper != null ? this.wrapper.getBillingInfo() : null;
    }

    @Override
    public boolean hasStoreDropOff(String lineItemId) {
        return this.wrapper != null && this.wrapper.hasStoreDropOff(lineItemId);
    }

    /**
     * Days fall back to 0 without a delegate.
     */
    @Override
    public int getPickupExiryDays() {
        return this.wrapper != null ? this.wrapper.getPickupExiryDays() : 0;
    }

    @Override
    public List<String> getCancelledLineitems() {
        return this.wrapper != null ? this.wrapper.getCancelledLineitems() : null;
    }

    @Override
    public boolean isReturnable(String lineItemId) {
        return this.wrapper != null && this.wrapper.isReturnable(lineItemId);
    }

    @Override
    public boolean isSimActivationEnabled(String id) {
        return this.wrapper != null && this.wrapper.isSimActivationEnabled(id);
    }

    @Override
    public boolean isTvReschedulable(String val) {
        return this.wrapper != null && this.wrapper.isTvReschedulable(val);
    }

    @Override
    public boolean isRTCDelivered(String id) {
        return this.wrapper != null && this.wrapper.isRTCDelivered(id);
    }

    @Override
    public int getTotalRewardPoints() {
        return this.wrapper != null ? this.wrapper.getTotalRewardPoints() : 0;
    }

    @Override
    public List<EcomOrderTradeInInfo> getTradeInInfo() {
        return this.wrapper != null ? this.wrapper.getTradeInInfo() : null;
    }

    @Override
    public boolean isGrvOrder() {
        return this.wrapper != null && this.wrapper.isGrvOrder();
    }

    @Override
    public boolean isItemCancelledOrReturned(String id) {
        return this.wrapper != null && this.wrapper.isItemCancelledOrReturned(id);
    }

    @Override
    public boolean isReschedulable(String id) {
        return this.wrapper != null && this.wrapper.isReschedulable(id);
    }

    @Override
    public String getNotificationNumber() {
        return null;
    }

    /**
     * Precondition: a delegate must exist. The V4 price type is returned for both container
     * shapes.
     */
    @Override
    public com.samsung.ecom.net.ecom.api.model.v4.EcomLineItemPrice getLineItemPriceObject(String id) {
        return this.wrapper.getLineItemPriceObject(id);
    }

    @Override
    public boolean getIsHaRescheduleAllowed(String val) {
        return this.wrapper != null && this.wrapper.getIsHaRescheduleAllowed(val);
    }

    /**
     * Precondition: a delegate must exist, since there is no null check before the call.
     */
    @Override
    public String getPrimaryFilter(String id) {
        return this.wrapper.getPrimaryFilter(id);
    }

    @Override
    public boolean isProtectionPlan(String id) {
        return this.wrapper != null && this.wrapper.isProtectionPlan(id);
    }

    @Override
    public Float getPriceTotal() {
        return this.wrapper != null ? this.wrapper.getPriceTotal() : null;
    }

    @Override
    public boolean getIsInTransit(String val) {
        return this.wrapper != null && this.wrapper.getIsInTransit(val);
    }

    @Override
    public boolean hasHAProduct() {
        return this.wrapper != null && this.wrapper.hasHAProduct();
    }

    @Override
    public boolean hasTradeIn(String id) {
        return this.wrapper != null && this.wrapper.hasTradeIn(id);
    }

    @Override
    public boolean isPremiumCare(String id) {
        return this.wrapper != null && this.wrapper.isPremiumCare(id);
    }

    @Override
    public boolean isSup() {
        return this.wrapper != null && this.wrapper.isSup();
    }

    @Override
    public boolean isBundle(String id) {
        return this.wrapper != null && this.wrapper.isBundle(id);
    }

    /**
     * Precondition: a delegate must exist, since there is no null check before the call.
     */
    @Override
    public boolean isAppStackSku(String id) {
        return this.wrapper.isAppStackSku(id);
    }

    @Override
    public int getTradeInDeviceCount(String tradeInId) {
        // Device count falls back to 0 without a delegate.
        return this.wrapper != null ? this.wrapper.getTradeInDeviceCount(tradeInId) : 0;
    }

    /**
     * Like getBundleWrapper, this returns a nested EcomOrderInfo exactly as the delegate gives it,
     * or null without one.
     */
    @Override
    public EcomOrderInfo getTradeInWrapper(String id) {
        return this.wrapper != null ? this.wrapper.getTradeInWrapper(id) : null;
    }

    @Override
    public boolean isTMOCarrierLineItem(String id) {
        return this.wrapper != null && this.wrapper.isTMOCarrierLineItem(id);
    }

    @Override
    public TrackingInfo getTrackingInfo(String id) {
        return this.wrapper != null ? this.wrapper.getTrackingInfo(id) : null;
    }

    /**
     * hasStoreInfo answers false in the same no-delegate case in which this returns null.
     */
    @Override
    public StoreInfo getStoreInfo() {
        return this.wrapper != null ? this.wrapper.getStoreInfo() : null;
    }

    @Override
    public List<EcomOrderInfo.ManyToOneTradeInInfo> manyToOneTradeInInfo(String id) {
        return this.wrapper != null ? this.wrapper.manyToOneTradeInInfo(id) : null;
    }

    @Override
    public boolean shouldDisplayUnMountingAssistanceMsg(String id) {
        return this.wrapper != null && this.wrapper.shouldDisplayUnMountingAssistanceMsg(id);
    }

    /**
     * A double amount with a 0.0 fallback, the same as a real zero chargeback.
     */
    @Override
    public double getTradeInChargebackAmount(String tradeInId) {
        return this.wrapper != null ? this.wrapper.getTradeInChargebackAmount(tradeInId) : 0;
    }

    @Override
    public String getTradeInType(String tradeInId) {
        return this.wrapper != null ? this.wrapper.getTradeInType(tradeInId) : null;
    }

    @Override
    public String getBundleImage(String id) {
        return this.wrapper != null ? this.wrapper.getBundleImage(id) : null;
    }

    @Override
    public String getBundleName(String id) {
        return this.wrapper != null ? this.wrapper.getBundleName(id) : null;
    }

    @Override
    public boolean hasLineItem(String id) {
        return this.wrapper != null && this.wrapper.hasLineItem(id);
    }

    @Override
    public boolean getIsShipped(String id) {
        return this.wrapper != null && this.wrapper.getIsShipped(id);
    }

    @Override
    public boolean getIsInstalled(String id) {
        return this.wrapper != null && this.wrapper.getIsInstalled(id);
    }

    @Override
    public String getLineItemSubscriptionFrequency(String id, String priceId) {
        return this.wrapper != null ? this.wrapper.getLineItemSubscriptionFrequency(id, priceId) : null;
    }

    @Override
    public boolean getIsDelivered(String id) {
        return this.wrapper != null && this.wrapper.getIsDelivered(id);
    }

    @Override
    public boolean hasTVProduct() {
        return this.wrapper != null && this.wrapper.hasTVProduct();
    }

    @Override
    public EcomApplicableDiscounts getApplicableDiscounts() {
        return this.wrapper != null ? this.wrapper.getApplicableDiscounts() : null;
    }

    @Override
    public String getBillingZip() {
        return this.wrapper != null ? this.wrapper.getBillingZip() : null;
    }

    /**
     * Primary payment. getCartSecondaryPayment below asks the delegate separately and also falls
     * back to null.
     */
    @Override
    public CartPayment getCartPayment() {
        return this.wrapper != null ? this.wrapper.getCartPayment() : null;
    }

    @Override
    public CartPayment getCartSecondaryPayment() {
        return this.wrapper != null ? this.wrapper.getCartSecondaryPayment() : null;
    }

    @Override
    public String getDisplayName(String id) {
        return this.wrapper != null ? this.wrapper.getDisplayName(id) : null;
    }

    @Override
    public String getItemStatus(String id) {
        return this.wrapper != null ? this.wrapper.getItemStatus(id) : null;
    }

    @Override
    public EcomShoppingCartOptions getOptions() {
        return this.wrapper != null ? this.wrapper.getOptions() : null;
    }

    @Override
    public String getOrderPlaceDate() {
        return this.wrapper != null ? this.wrapper.getOrderPlaceDate() : null;
    }

    @Override
    public String getOrderUserName() {
        return this.wrapper != null ? this.wrapper.getOrderUserName() : null;
    }

    @Override
    public Float getPriceEWaste() {
        return this.wrapper != null ? this.wrapper.getPriceEWaste() : null;
    }

    @Override
    public Float getPromotionalRewardsAmount() {
        return this.wrapper != null ? this.wrapper.getPromotionalRewardsAmount() : null;
    }

    @Override
    public String getTradeInDevices() {
        return this.wrapper != null ? this.wrapper.getTradeInDevices() : null;
    }

    /**
     * Overload taking an id. It returns null, not an empty list, without a delegate.
     */
    @Override
    public List<EcomTradeIn> getTradeInList(String id) {
        return this.wrapper != null ? this.wrapper.getTradeInList(id) : null;
    }

    @Override
    public List<EcomUpgradeInfoPayload.EcomUpgradeInfoBase> getUpgradeInfo() {
        return this.wrapper != null ? this.wrapper.getUpgradeInfo() : null;
    }

    @Override
    public EcomCurrency getUpgradeInfoCreditAmount() {
        return this.wrapper != null ? this.wrapper.getUpgradeInfoCreditAmount() : null;
    }

    @Override
    public boolean hasOrderCancellationStatus(String id) {
        return this.wrapper != null && this.wrapper.hasOrderCancellationStatus(id);
    }

    @Override
    public boolean hasTradeInOffer(String id, String offerId, String tradeInId) {
        return this.wrapper != null && this.wrapper.hasTradeInOffer(id, offerId, tradeInId);
    }

    @Override
    public boolean hasTradeInTDCredit(String orderId, String offerId) {
        return this.wrapper != null && this.wrapper.hasTradeInTDCredit(orderId, offerId);
    }

    @Override
    public boolean isItemCancelled(String id) {
        return this.wrapper != null && this.wrapper.isItemCancelled(id);
    }

    @Override
    public boolean isTvMountAvailable() {
        return this.wrapper != null && this.wrapper.isTvMountAvailable();
    }

    /**
     * Returns the raw V3 container, or null when this wrapper holds V4 or nothing. The stored
     * object itself is returned, so changes made through it show up in getOrderId, getCreatedDate
     * and getExtRefId.
     */
    public EcomOrderContainer unwrapToV3() {
        return this.orderV3;
    }

    /**
     * Returns the raw V4 container, or null when this wrapper holds V3 or nothing. As with
     * unwrapToV3, the stored object itself is returned.
     */
    public EcomOrderContainerV4 unwrapToV4() {
        return this.orderV4;
    }
}
