/*
 * Request body for adding items to a cart, written as JSON under the annotated Gson names.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomCartAddRequestBody {
    @SerializedName("channel_code")
    public String channelCode;

    @SerializedName("channel_info")
    public EcomChannelInfo channelInfo;

    @SerializedName("coupon_codes")
    public List<String> couponCodes;

    @SerializedName("exchange_id")
    public String exchangeId;

    @SerializedName("finance_plan_id")
    public String financePlanId;

    /**
     * flashSale and quantity are primitives, so they are always written, as false and 0 when
     * unset, while null reference fields such as skuId or couponCodes are left out under Gson's
     * default settings.
     */
    @SerializedName("flash_sale")
    public boolean flashSale;

    @SerializedName("line_item_id")
    public String lineItemId;

    @SerializedName("line_items")
    public List<EcomCartLineItemPayload> lineItems;

    @SerializedName("quantity")
    public int quantity;

    @SerializedName("sku_id")
    public String skuId;
}
