/*
 * Answers the same abstract order-reading accessors from a v4 order container, which is itself the
 * cart, so every answer comes straight from mOrder. A null order makes each overridden
 * order-reading accessor return null, 0, false or a fresh empty list. Compared with the v3
 * reading, status is an enum name and identity and channel sit in nested info objects. Line prices
 * use stored totals plus a renewal price, and carrier info exists only on composite items.
 * Payments come from a keyed map, and trade-in infos are always empty. The public methods at the
 * end add lookups that only this version supports, resolving line items by id through the
 * inherited item and getTvMountServiceLineItemId helpers.
 */
package orderinfo;

import com.samsung.ecom.net.ecom.api.model.EcomApplicableDiscounts;
import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemBase;
import com.samsung.ecom.net.ecom.api.model.EcomFinancePlan;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemCarrierInfo;
import com.samsung.ecom.net.ecom.api.model.EcomOrderDetailedStatus;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemShipmentInfo;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTradeInInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShippingInfoPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartOptions;
import com.samsung.ecom.net.ecom.api.model.EcomStoreInfo;
import com.samsung.ecom.net.ecom.api.model.EcomUpgradeInfoPayload;
import com.samsung.ecom.net.ecom.api.model.RMAinfo;
import com.samsung.ecom.net.ecom.api.model.v4.EcomBundleInfo;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartLineItem;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartOffersApplied;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartPayment;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartPriceSummary;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem;
import com.samsung.ecom.net.ecom.api.model.v4.EcomLineItemPrice;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import com.samsung.ecom.net.ecom.api.model.v4.EcomShoppingCart4;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A v4 order (EcomOrderContainerV4, a cart with the order's own fields) read for EcomOrderInfo.
 */
class OrderInfoV4 extends AbstractOrderInfo {

    /**
     * The only state: every accessor reads through it, and it may be null.
     */
    private final EcomOrderContainerV4 mOrder;

    OrderInfoV4(EcomOrderContainerV4 order) {
        mOrder = order;
    }

    @Override
    String apiVersion() {
        return "v4";
    }

    @Override
    String orderId() {
        return mOrder == null ? null : mOrder.id;
    }

    @Override
    String createdDate() {
        return mOrder == null ? null : mOrder.createdDate;
    }

    @Override
    String modifiedDate() {
        return mOrder == null ? null : mOrder.modifiedDate;
    }

    @Override
    String submissionDate() {
        return mOrder == null ? null : mOrder.submissionDate;
    }

    @Override
    String orderStatus() {
        // The status enum is turned into its constant name, matching the string status the v3
        // reading returns.
        return mOrder == null || mOrder.status == null ? null : mOrder.status.name();
    }

    @Override
    String externalReference() {
        return mOrder == null ? null : mOrder.extRefId;
    }

    @Override
    String identityId() {
        // The identity is the user id inside userInfo; a missing userInfo gives null.
        return mOrder == null || mOrder.userInfo == null ? null : mOrder.userInfo.userId;
    }

    @Override
    String channelCode() {
        return mOrder == null || mOrder.channelInfo == null ? null : mOrder.channelInfo.channelCode;
    }

    @Override
    String poId() {
        return mOrder == null ? null : mOrder.poId;
    }

    @Override
    List<? extends EcomCartLineItemBase> topLineItems() {
        return mOrder == null ? null : mOrder.getLineItems();
    }

    @Override
    List<? extends EcomCartLineItemBase> childLineItems(EcomCartLineItemBase item) {
        return item instanceof EcomCompositeCartLineItem ? ((EcomCompositeCartLineItem) item).getChildItems() : null;
    }

    @Override
    Float itemPrice(EcomCartLineItemBase item, String priceType) {
        if (!(item instanceof EcomCartLineItem)) return null;
        EcomLineItemPrice cost = ((EcomCartLineItem) item).lineItemCost;
        if (cost == null) return null;
        switch (priceType) {
            case PRICE_REGULAR:
                return toFloat(cost.regularPrice);
            case PRICE_SALE:
                // The sale price falls back to the unit price when no sale price is set, so an
                // item with unit price 50.0 and no sale price reports 50.0.
                return toFloat(cost.salePrice != null ? cost.salePrice : cost.unitPrice);
            // Renewal prices are answered only by this reading.
            case PRICE_RENEWAL:
                return toFloat(cost.renewalPrice);
            // Uses the stored total instead of multiplying by quantity as the v3 reading does.
            case PRICE_TOTAL:
                return toFloat(cost.total);
            default:
                return null;
        }
    }

    @Override
    EcomLineItemCarrierInfo carrierInfo(EcomCartLineItemBase item) {
        // No cart-level fallback exists here: a non-composite item, or a composite one without
        // carrier info, gives null.
        return item instanceof EcomCompositeCartLineItem ? ((EcomCompositeCartLineItem) item).carrierInfo : null;
    }

    @Override
    Float cost(String part) {
        EcomCartPriceSummary cost = mOrder == null ? null : mOrder.cost;
        if (cost == null) return null;
        switch (part) {
            case "subtotal": return toFloat(cost.subtotal);
            case "tax": return toFloat(cost.tax);
            case "shipping": return toFloat(cost.shipping);
            case "total": return toFloat(cost.total);
            // The discount is an object whose amount is read. There is no "ewaste" key, so that
            // request falls to the default null.
            case "discount": return cost.discount == null ? null : toFloat(cost.discount.amount);
            default: return null;
        }
    }

    @Override
    EcomShippingInfoPayload shippingInfo() {
        return mOrder == null ? null : mOrder.shippingInfo;
    }

    @Override
    EcomBillingInfo billingInfo() {
        return mOrder == null ? null : mOrder.billingInfo;
    }

    @Override
    EcomStoreInfo storeInfo() {
        return mOrder == null ? null : mOrder.storeInfo;
    }

    /**
     * An instance method because the billing info comes from this order's billingInfo(), so the
     * primary and secondary payments share the same billing info. The method and record id stay
     * null when paymentInfo is absent.
     */
    private CartPayment toPayment(EcomCartPayment payment) {
        if (payment == null) return null;
        CartPayment cartPayment = new CartPayment();
        if (payment.paymentInfo != null) {
            cartPayment.paymentMethod = payment.paymentInfo.paymentMethod;
            cartPayment.billingRecordId = payment.paymentInfo.billingRecordId;
        }
        cartPayment.billingInfo = billingInfo();
        return cartPayment;
    }

    @Override
    CartPayment payment() {
        // The primary payment is taken from getPayments(); the secondary one below comes from the
        // same object.
        return mOrder == null ? null : toPayment(mOrder.getPayments().getPayment());
    }

    @Override
    CartPayment secondaryPayment() {
        return mOrder == null ? null : toPayment(mOrder.getPayments().getSecondaryPayment());
    }

    @Override
    List<String> paymentMethods() {
        List<String> methods = new ArrayList<>();
        if (mOrder != null && mOrder.payment != null) {
            // Each payment in the map contributes its method, in the map's iteration order.
            // Entries lacking payment info or a method are skipped, duplicates are kept, and the
            // list can be empty.
            for (EcomCartPayment payment : mOrder.payment.values()) {
                if (payment != null && payment.paymentInfo != null && payment.paymentInfo.paymentMethod != null) {
                    methods.add(payment.paymentInfo.paymentMethod);
                }
            }
        }
        return methods;
    }

    @Override
    EcomOrderDetailedStatus detailedStatus() {
        return mOrder == null ? null : mOrder.detailedStatus;
    }

    @Override
    List<EcomOrderLineItemShipmentInfo> shipments() {
        return mOrder == null ? new ArrayList<>() : mOrder.getShippmentInfos();
    }

    @Override
    List<EcomOrderTradeInInfo> tradeInInfos() {
        // v4 orders carry the trade-in state in the detailed status only
        return new ArrayList<>();
    }

    @Override
    List<RMAinfo> rmaInfos() {
        return mOrder == null ? new ArrayList<>() : mOrder.getRMAlist();
    }

    @Override
    List<BundleInfo> bundles() {
        List<BundleInfo> list = new ArrayList<>();
        if (mOrder != null && mOrder.bundleInfos != null) {
            // Null bundle entries are skipped, as in the v3 reading.
            for (EcomBundleInfo bundle : mOrder.bundleInfos) {
                if (bundle == null) continue;
                BundleInfo info = new BundleInfo();
                info.bundleSku = bundle.bundleSku;
                info.offerId = bundle.offer_id;
                if (bundle.lineItems != null) info.lineItemIds.addAll(bundle.lineItems);
                list.add(info);
            }
        }
        return list;
    }

    @Override
    List<OfferDetail> offers() {
        List<OfferDetail> list = new ArrayList<>();
        if (mOrder != null && mOrder.offersApplied != null) {
            // Offers are keyed in a map here, so only the values are used, in the map's iteration
            // order; null values are skipped.
            for (EcomCartOffersApplied offer : mOrder.offersApplied.values()) {
                if (offer == null) continue;
                OfferDetail detail = new OfferDetail();
                detail.offerId = offer.offerId;
                detail.name = offer.name;
                detail.type = offer.type;
                detail.image = offer.image;
                list.add(detail);
            }
        }
        return list;
    }

    @Override
    EcomShoppingCartOptions options() {
        return mOrder == null ? null : mOrder.options;
    }

    @Override
    EcomApplicableDiscounts applicableDiscounts() {
        return mOrder == null ? null : mOrder.applicableDiscounts;
    }

    @Override
    Float paybackTotal() {
        // The payback total is read from the amount field, where the v3 reading uses totalValue.
        return mOrder == null || mOrder.paybackDiscounts == null ? null : toFloat(mOrder.paybackDiscounts.amount);
    }

    @Override
    List<EcomUpgradeInfoPayload.EcomUpgradeInfoBase> upgrade() {
        return mOrder == null ? null : mOrder.upgrade;
    }

    @Override
    EcomFinancePlan financePlan() {
        // Only the first applicable finance plan is returned; an empty or missing list gives null.
        return mOrder == null || mOrder.applicableFinancePlans == null || mOrder.applicableFinancePlans.isEmpty()
                ? null : mOrder.applicableFinancePlans.get(0);
    }

    @Override
    Float rewardsRedeemed() {
        return mOrder == null || mOrder.rewards == null || mOrder.rewards.redeemed == null ? null : toFloat(mOrder.rewards.redeemed.amount);
    }

    @Override
    int totalRewardPoints() {
        // The cast narrows whatever getTotalRewards returns to int.
        return mOrder == null ? 0 : (int) mOrder.getTotalRewards();
    }

    @Override
    boolean orderCancellable() {
        return mOrder != null && mOrder.isCancellable;
    }

    @Override
    Map<String, List<String>> validReturnChannels() {
        return mOrder == null ? null : mOrder.validReturnChannels;
    }

    @Override
    List<String> promoCodes() {
        // Promo codes are the order's applied coupon codes.
        return mOrder == null ? null : mOrder.appliedCouponCodes;
    }

    @Override
    boolean multiTradeIn() {
        // Only a v4 order can report multiple trade-ins.
        return mOrder != null && mOrder.isMultiTradeInOrder;
    }

    // ---------------------------------------------------------------- what only v4 orders hold

    @Override
    public EcomShoppingCart4 getCart() {
        // The container is returned as the cart itself, or null when there is no order.
        return mOrder;
    }

    @Override
    public EcomCompositeCartLineItem getCompositeLineItem(String lineItemId) {
        // The container's getLineItemById resolves the id; a null order gives null.
        return mOrder == null ? null : mOrder.getLineItemById(lineItemId);
    }

    @Override
    public EcomCompositeCartLineItem getTvMountServiceLineItem() {
        // The TV mount service item is found by first asking the inherited
        // getTvMountServiceLineItemId for its id. A null id skips the lookup and gives null.
        String id = getTvMountServiceLineItemId();
        return id == null ? null : getCompositeLineItem(id);
    }

    @Override
    public EcomCompositeCartLineItem getGRVLineItem(String grvLineItemId) {
        // A GRV item is looked up by id with no further check of its kind.
        return getCompositeLineItem(grvLineItemId);
    }

    @Override
    public EcomLineItemPrice getLineItemPriceObject(String id) {
        // Only a plain EcomCartLineItem carries a price object. Anything else that item(id)
        // returns, null included, gives null.
        EcomCartLineItemBase item = item(id);
        return item instanceof EcomCartLineItem ? ((EcomCartLineItem) item).lineItemCost : null;
    }

    @Override
    public List<String> getSubscriptionIds(String lineItemId) {
        EcomCartLineItemBase item = item(lineItemId);
        // The ids are copied into a new list, so the result is never null and callers can change
        // it without touching the line item. An item without subscriptions gives an empty list.
        List<String> ids = new ArrayList<>();
        if (item instanceof EcomCartLineItem && ((EcomCartLineItem) item).subscriptionIds != null) {
            ids.addAll(((EcomCartLineItem) item).subscriptionIds);
        }
        return ids;
    }
}
