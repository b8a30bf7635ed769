/*
 * Gson model of one trade-in exchange record. It holds ids linking it to an order, line item,
 * offers, PO and parent exchange. It also holds status, notifications, device info, quantity and
 * trade-in discount. EcomExchangeMultiQuantityDevice extends it. The two helpers compute an
 * estimated discount total as estimatedDiscount.total.amount times the quantity, falling back to a
 * caller-supplied default.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCurrency;
import com.samsung.ecom.net.ecom.api.model.EcomExchangeEstimatedDiscount;
import com.samsung.ecom.net.ecom.api.model.EcomExchangeNotifications;
import com.samsung.ecom.net.ecom.api.model.EcomNotificationAttribute;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTradeInStatus;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomExchangeDevicesBase {

    @SerializedName("id")
    public String id;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("order_line_item_id")
    public String orderLineItemId;

    @SerializedName("trade_in_type")
    public String tradeInType;

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("offer_ids")
    public List<String> offerIds;

    /**
     * Primitive booleans such as this one read false when their key is missing.
     */
    @SerializedName("is_rtc_enabled")
    public boolean isRtcEnabled;

    /**
     * Field named podId but bound to the JSON key po_id.
     */
    @SerializedName("po_id")
    public String podId;

    @SerializedName("is_multi_trade_in_exchange")
    public boolean isMultiTradeInExchange;

    @SerializedName("type")
    public String type;

    @SerializedName("status")
    public EcomOrderTradeInStatus.Status status;

    @SerializedName("estimated_discount")
    public EcomExchangeEstimatedDiscount estimatedDiscount;

    @SerializedName("notifications")
    public EcomExchangeNotifications notifications;

    @SerializedName("notification_attributes")
    public HashMap<String, EcomNotificationAttribute> notificationAttributes;

    @SerializedName("device_info")
    public EcomExchangeDeviceInfo deviceInfo;

    @SerializedName("quantity")
    public Number quantity;

    @SerializedName("external_attributes")
    public HashMap<String, String> externalAttributes;

    @SerializedName("sku")
    public String sku;

    @SerializedName("parent_line_item_id")
    public String parentLineItemId;

    @SerializedName("parent_exchange_id")
    public String parentExchangeId;

    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("initiated_date")
    public String initiatedDate;

    @SerializedName("trade_in_discount")
    public Number tradeInDiscount;


    /**
     * Checks for null through a local copy of estimatedDiscount, then reads the field again for
     * the product. For example, total amount 80 with quantity 3 gives 240.0, and a null quantity
     * counts as 1. Returns def when the discount, its total or the amount is null.
     */
    public float getEstimatedDiscountTotalValue(float def) {
        float value = def;
        EcomExchangeEstimatedDiscount estimatedDiscount = this.estimatedDiscount;
        if (estimatedDiscount != null) {
            EcomCurrency total = estimatedDiscount.total;
            if (total != null && total.amount != null) {
                value = this.estimatedDiscount.total.amount.floatValue() * getQuantity(1);
            }
        }
        return value;
    }

    /**
     * Returns quantity truncated through intValue, so 1.9 gives 1, or defaultValue when quantity
     * is null.
     */
    public int getQuantity(int defaultValue) {
        int finalValue = defaultValue;
        if (quantity != null) {
            finalValue = quantity.intValue();
        }
        return finalValue;
    }


}
