/*
 * Picks the version-specific order reading, and maps both versions of a subscription payload onto
 * the shared EcomSubscription by copying field by field.
 */
package orderinfo;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSubscriptionPayloadV4;

/**
 * Builds the version's reading of an order or a subscription.
 */
public class OrderWrappers {

    /**
     * The delegate for the order the wrapper holds: the v4 reading when it holds a v4 order, the
     * v3 reading otherwise (also when it holds none, so that every answer is "nothing").
     */
    public static EcomOrderInfo wrapperFor(EcomOrderWrapper wrapper) {
        // The v4 order wins whenever the wrapper holds one. A null wrapper throws
        // NullPointerException here.
        if (wrapper.unwrapToV4() != null) {
            return new OrderInfoV4(wrapper.unwrapToV4());
        }
        return new OrderInfoV3(wrapper.unwrapToV3());
    }

    /**
     * A null payload gives null. Null boxed counts become 0, so a missing renewal count reads the
     * same as none.
     */
    public static EcomSubscription subscriptionV3(EcomSubscriptionPayload payload) {
        if (payload == null) return null;
        EcomSubscription subscription = new EcomSubscription();
        subscription.id = payload.id;
        subscription.orderId = payload.parent_order_id;
        subscription.lineItemId = payload.line_item_id;
        subscription.skuId = payload.sku_id;
        subscription.renewalSkuId = payload.renewal_sku_id;
        subscription.status = payload.status;
        subscription.startDate = payload.start_date;
        subscription.nextRenewalDate = payload.next_renewal_date;
        subscription.cancellationDate = payload.cancellation_date;
        subscription.renewalCount = payload.renewal_count == null ? 0 : payload.renewal_count;
        subscription.quantity = payload.quantity == null ? 0 : payload.quantity;
        return subscription;
    }

    /**
     * Works like subscriptionV3 but reads camel-case fields. cancellationDate is not copied and
     * stays null.
     */
    public static EcomSubscription subscriptionV4(EcomSubscriptionPayloadV4 payload) {
        if (payload == null) return null;
        EcomSubscription subscription = new EcomSubscription();
        subscription.id = payload.id;
        subscription.orderId = payload.orderId;
        subscription.lineItemId = payload.lineItemId;
        subscription.skuId = payload.skuId;
        subscription.renewalSkuId = payload.renewalSkuId;
        subscription.status = payload.status;
        subscription.startDate = payload.startDate;
        subscription.nextRenewalDate = payload.nextRenewalDate;
        // Counts are read with intValue, with null counting as 0.
        subscription.renewalCount = payload.renewalOrderCount == null ? 0 : payload.renewalOrderCount.intValue();
        subscription.quantity = payload.quantity == null ? 0 : payload.quantity.intValue();
        return subscription;
    }
}
