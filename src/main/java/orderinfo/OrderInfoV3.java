/*
 * Answers the abstract order-reading accessors from a v3 order container and the submitted-cart
 * data it holds. Identity and dates come from the container and everything else from the cached
 * data. Each accessor that reads the order returns null, 0, false or a fresh empty list when the
 * part it needs is absent. Line items form a tree walked through topLineItems and childLineItems,
 * with prices and carrier info read per item. Payments, bundles and offers are copied into the
 * package's own CartPayment, BundleInfo and OfferDetail types, built anew on each call.
 */
package orderinfo;

import com.samsung.ecom.net.ecom.api.model.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A v3 order (EcomOrderContainer, whose data is the submitted cart) read for EcomOrderInfo.
 */
class OrderInfoV3 extends AbstractOrderInfo {

    private final EcomOrderContainer mOrder;
    /**
     * Cached from order.data at construction. It is null when the order or its data is null, and
     * every data-backed accessor checks for that first.
     */
    private final EcomShoppingCartSubmissionPayload mData;

    OrderInfoV3(EcomOrderContainer order) {
        mOrder = order;
        mData = order == null ? null : order.data;
    }

    @Override
    String apiVersion() {
        return "v3";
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
        return mData == null ? null : mData.submissionDate;
    }

    @Override
    String orderStatus() {
        return mData == null ? null : mData.status;
    }

    @Override
    String externalReference() {
        return mOrder == null ? null : mOrder.extRefId;
    }

    @Override
    String identityId() {
        return mData == null ? null : mData.identityId;
    }

    @Override
    String channelCode() {
        return mData == null ? null : mData.channelCode;
    }

    @Override
    String poId() {
        return mData == null ? null : mData.poId;
    }

    @Override
    List<? extends EcomCartLineItemBase> topLineItems() {
        return mData == null ? null : mData.lineItems;
    }

    @Override
    List<? extends EcomCartLineItemBase> childLineItems(EcomCartLineItemBase item) {
        // Only composite items have children. A plain item, or null, gets null rather than an
        // empty list, so callers must null-check before iterating.
        return item instanceof EcomOrderCompositeCartLineItem ? ((EcomOrderCompositeCartLineItem) item).lineItems : null;
    }

    @Override
    Float itemPrice(EcomCartLineItemBase item, String priceType) {
        // Any item that is not an EcomOrderCartLineItem, null included, has no price here. A null
        // priceType throws NullPointerException from the string switch. PRICE_RENEWAL is not
        // handled, so it falls to the default null.
        if (!(item instanceof EcomOrderCartLineItem)) return null;
        EcomLineItemPriceBase cost = ((EcomOrderCartLineItem) item).lineItemCost;
        if (cost == null) return null;
        switch (priceType) {
            case PRICE_REGULAR:
                return toFloat(cost.regularPrice);
            case PRICE_SALE:
                return toFloat(cost.price);
            // The v3 cost holds no line total, so it is derived as the sale unit price times the
            // quantity, with a null quantity counting as 1. A price of 20.0 with quantity 3 gives
            // 60.0; with no quantity it gives 20.0.
            case PRICE_TOTAL: {
                Float unit = toFloat(cost.price);
                return unit == null ? null : unit * (item.quantity == null ? 1 : item.quantity);
            }
            default:
                return null;
        }
    }

    @Override
    EcomLineItemCarrierInfo carrierInfo(EcomCartLineItemBase item) {
        // A composite item's own carrier info wins. Otherwise the cart-level carrier_info map is
        // looked up by the item's lineItemId, giving null when the id has no entry.
        if (item instanceof EcomOrderCompositeCartLineItem && ((EcomOrderCompositeCartLineItem) item).carrierInfo != null) {
            return ((EcomOrderCompositeCartLineItem) item).carrierInfo;
        }
        return mData == null || mData.carrier_info == null ? null : mData.carrier_info.get(item.lineItemId);
    }

    @Override
    Float cost(String part) {
        EcomCartPriceSummary cost = mData == null ? null : mData.cost;
        if (cost == null) return null;
        // Keys are fixed strings and an unknown key gives null. "ewaste" is answered only by this
        // reading; the v4 reading returns null for it.
        switch (part) {
            case "subtotal": return toFloat(cost.subtotal);
            case "tax": return toFloat(cost.tax);
            case "shipping": return toFloat(cost.shipping);
            case "total": return toFloat(cost.total);
            case "discount": return toFloat(cost.discount);
            case "ewaste": return toFloat(cost.ewasteFee);
            default: return null;
        }
    }

    @Override
    EcomShippingInfoPayload shippingInfo() {
        return mData == null ? null : mData.shippingInfo;
    }

    @Override
    EcomBillingInfo billingInfo() {
        // Billing info lives inside the primary payment, so an order without a payment has none.
        return mData == null || mData.payment == null ? null : mData.payment.ecomBillingInfo;
    }

    @Override
    EcomStoreInfo storeInfo() {
        return mData == null ? null : mData.storeInfo;
    }

    /**
     * Static because it needs no instance state. The enum payment method becomes its constant
     * name, and billing info is taken from this payment itself rather than from the order.
     */
    private static CartPayment toPayment(EcomCartPayment payment) {
        if (payment == null) return null;
        CartPayment cartPayment = new CartPayment();
        cartPayment.paymentMethod = payment.paymentMethod == null ? null : payment.paymentMethod.name();
        cartPayment.billingRecordId = payment.billingRecordId;
        cartPayment.billingInfo = payment.ecomBillingInfo;
        return cartPayment;
    }

    @Override
    CartPayment payment() {
        return mData == null ? null : toPayment(mData.payment);
    }

    @Override
    CartPayment secondaryPayment() {
        return mData == null ? null : toPayment(mData.secondaryPayment);
    }

    @Override
    List<String> paymentMethods() {
        // Returns the payload's own list when present, so changes made through the result reach
        // the payload; only absence yields a new empty list.
        return mData == null || mData.paymentMethods == null ? new ArrayList<>() : mData.paymentMethods;
    }

    @Override
    EcomOrderDetailedStatus detailedStatus() {
        return mData == null ? null : mData.detailedStatus;
    }

    @Override
    List<EcomOrderLineItemShipmentInfo> shipments() {
        // With no data, shipments, trade-ins and RMAs each give a new empty list; otherwise they
        // return whatever the payload's getter supplies.
        return mData == null ? new ArrayList<>() : mData.getShippmentInfos();
    }

    @Override
    List<EcomOrderTradeInInfo> tradeInInfos() {
        return mData == null ? new ArrayList<>() : mData.getTradeIninfos();
    }

    @Override
    List<RMAinfo> rmaInfos() {
        return mData == null ? new ArrayList<>() : mData.getRMAlist();
    }

    @Override
    List<BundleInfo> bundles() {
        List<BundleInfo> list = new ArrayList<>();
        // Null bundle entries are skipped. A bundle without line items leaves info.lineItemIds as
        // BundleInfo creates it.
        if (mData != null && mData.bundleInfo != null) {
            for (EcomBundleInfo bundle : mData.bundleInfo) {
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
        // Null offer entries are skipped, so the result can be shorter than offerDetails.
        if (mData != null && mData.offerDetails != null) {
            for (EcomOfferDetails offer : mData.offerDetails) {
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
        return mData == null ? null : mData.options;
    }

    @Override
    EcomApplicableDiscounts applicableDiscounts() {
        return mData == null ? null : mData.applicableDiscounts;
    }

    @Override
    Float paybackTotal() {
        // Each link in the chain is checked, so a missing paybackDiscounts gives null rather than
        // an exception.
        return mData == null || mData.paybackDiscounts == null ? null : toFloat(mData.paybackDiscounts.totalValue);
    }

    @Override
    List<EcomUpgradeInfoPayload.EcomUpgradeInfoBase> upgrade() {
        return mData == null ? null : mData.upgrade;
    }

    @Override
    EcomFinancePlan financePlan() {
        return mData == null ? null : mData.appliedPlan;
    }

    @Override
    Float rewardsRedeemed() {
        return mData == null || mData.rewards == null || mData.rewards.redeemed == null ? null : toFloat(mData.rewards.redeemed.amount);
    }

    @Override
    int totalRewardPoints() {
        // A primitive int, so absent data reads 0, the same as an order with no points.
        return mData == null ? 0 : mData.totalRewardsPoints;
    }

    @Override
    boolean orderCancellable() {
        return mData != null && mData.isCancellable;
    }

    @Override
    Map<String, List<String>> validReturnChannels() {
        return mData == null ? null : mData.validReturnChannels;
    }

    @Override
    List<String> promoCodes() {
        return mData == null ? null : mData.promoCodes;
    }

    @Override
    boolean multiTradeIn() {
        // v3 readings never report a multi-trade-in order.
        return false;
    }
}
