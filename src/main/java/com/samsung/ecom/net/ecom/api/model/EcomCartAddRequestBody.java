package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

public class EcomCartAddRequestBody {
    @c_2("channel_code")
    public String channelCode;

    @c_2("channel_info")
    public EcomChannelInfo channelInfo;

    @c_2("coupon_codes")
    public List<String> couponCodes;

    @c_2("exchange_id")
    public String exchangeId;

    @c_2("finance_plan_id")
    public String financePlanId;

    /**
     * flashSale is a primitive, so it is false unless set. quantity below is likewise 0 unless
     * set.
     */
    @c_2("flash_sale")
    public boolean flashSale;

    @c_2("line_item_id")
    public String lineItemId;

    @c_2("line_items")
    public List<EcomCartLineItemPayload> lineItems;

    @c_2("quantity")
    public int quantity;

    @c_2("sku_id")
    public String skuId;
}
