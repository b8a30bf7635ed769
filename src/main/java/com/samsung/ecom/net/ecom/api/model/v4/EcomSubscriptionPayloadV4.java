package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemAttributes;
import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionManage;
import com.samsung.ecom.net.ecom.api.model.EcomTrialDetails;

import java.util.List;

import ra.c_2;

/**
 * Subscription record. Numeric fields use Number, so integer and decimal values both fit, and any
 * of them may be null.
 */
public class EcomSubscriptionPayloadV4  {

    @c_2("id")
    public String id;

    @c_2("user_info")
    public EcomSubscriptionUserInfo userInfo;

    @c_2("order_id")
    public String orderId;

    @c_2("line_item_id")
    public String lineItemId;

    @c_2("sku_id")
    public String skuId;

    @c_2("renewal_sku_id")
    public String renewalSkuId;

    @c_2("plan")
    public String plan;

    @c_2("start_date")
    public String startDate;

    @c_2("next_renewal_date")
    public String nextRenewalDate;

    @c_2("renewal_order_count")
    public Number renewalOrderCount;

    @c_2("type")
    public String type;

    @c_2("status")
    public String status;

    @c_2("line_item_cost")
    public Number lineItemCost;

    @c_2("payment_info")
    public List<EcomSubscriptionPayment> paymentInfo;

    @c_2("meta_data")
    public EcomSubscriptionMetadata metadata;

    @c_2("shipping_first_name")
    public String shippingFirstName;

    @c_2("shipping_last_name")
    public String shippingLastName;

    @c_2("min_quantity")
    public Number minQuantity;

    @c_2("max_quantity")
    public Number maxQuantity;

    @c_2("quantity")
    public Number quantity;


    @c_2("display_id")
    public String displayId;

    @c_2("method")
    public String method;

    /**
     * These three annotation names are capitalised, unlike the snake_case names elsewhere in this
     * class; keep that spelling.
     */
    @c_2("Active")
    public EcomSubscriptionDate active;

    @c_2("InActive")
    public EcomSubscriptionDate inactive;

    /**
     * Despite its name, this field holds an EcomSubscriptionCancelInfo object rather than a date
     * string.
     */
    @c_2("Cancelled")
    public EcomSubscriptionCancelInfo cancellationDate;

    @c_2("manage")
    public EcomSubscriptionManage manage;

    @c_2("schema_version")
    public String schemaVersion;

    @c_2("partner_admin_portal_url")
    public String partnerAdminPortalUrl;

    @c_2("partner_support_number")
    public String partnerSupportNumber;

    @c_2("frequency")
    public List<String> frequency;

    @c_2("attributes")
    public EcomCartLineItemAttributes attributes;

    @c_2("trial_details")
    public EcomTrialDetails trialDetails;

    /**
     * This field name stays in snake_case, unlike its camelCase neighbours, so code refers to it
     * as parent_order.
     */
    @c_2("parent_order")
    public EcomSubscriptionOrderContainer parent_order;

    @c_2("latest_renewal_order_details")
    public EcomLatestRenewalOrderDetails renewalOrderDetails;

}
