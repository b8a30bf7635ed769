/*
 * Gson maps one subscription record from JSON onto public fields, one per snake_case key named in
 * each @SerializedName annotation. The class has no logic of its own, and nested types hold the
 * user, payment, metadata, status-date, trial and order details. Gson sets the fields by
 * reflection, so a key missing from the JSON leaves its field null. Renaming a Java field is
 * harmless, but changing an annotation string changes which JSON key is read.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemAttributes;
import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionManage;
import com.samsung.ecom.net.ecom.api.model.EcomTrialDetails;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomSubscriptionPayloadV4  {

    @SerializedName("id")
    public String id;

    @SerializedName("user_info")
    public EcomSubscriptionUserInfo userInfo;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("line_item_id")
    public String lineItemId;

    @SerializedName("sku_id")
    public String skuId;

    @SerializedName("renewal_sku_id")
    public String renewalSkuId;

    @SerializedName("plan")
    public String plan;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("next_renewal_date")
    public String nextRenewalDate;

    /**
     * Declared as Number, so read it through intValue() or doubleValue() rather than casting it to
     * a specific boxed type.
     */
    @SerializedName("renewal_order_count")
    public Number renewalOrderCount;

    @SerializedName("type")
    public String type;

    @SerializedName("status")
    public String status;

    @SerializedName("line_item_cost")
    public Number lineItemCost;

    /**
     * One entry per payment record attached to the subscription; it stays null, not empty, when
     * the key is absent.
     */
    @SerializedName("payment_info")
    public List<EcomSubscriptionPayment> paymentInfo;

    @SerializedName("meta_data")
    public EcomSubscriptionMetadata metadata;

    @SerializedName("shipping_first_name")
    public String shippingFirstName;

    @SerializedName("shipping_last_name")
    public String shippingLastName;

    @SerializedName("min_quantity")
    public Number minQuantity;

    @SerializedName("max_quantity")
    public Number maxQuantity;

    @SerializedName("quantity")
    public Number quantity;


    @SerializedName("display_id")
    public String displayId;

    @SerializedName("method")
    public String method;

    /**
     * These three keys are capitalised, unlike the rest, and Gson matches keys exactly, so
     * "Active", "InActive" and "Cancelled" must be kept as written.
     */
    @SerializedName("Active")
    public EcomSubscriptionDate active;

    @SerializedName("InActive")
    public EcomSubscriptionDate inactive;

    /**
     * Despite the field name, this holds a whole EcomSubscriptionCancelInfo object read from
     * "Cancelled", not a single date.
     */
    @SerializedName("Cancelled")
    public EcomSubscriptionCancelInfo cancellationDate;

    @SerializedName("manage")
    public EcomSubscriptionManage manage;

    @SerializedName("schema_version")
    public String schemaVersion;

    @SerializedName("partner_admin_portal_url")
    public String partnerAdminPortalUrl;

    @SerializedName("partner_support_number")
    public String partnerSupportNumber;

    /**
     * A list of strings rather than a single value, so code must handle zero, one or several
     * entries.
     */
    @SerializedName("frequency")
    public List<String> frequency;

    @SerializedName("attributes")
    public EcomCartLineItemAttributes attributes;

    @SerializedName("trial_details")
    public EcomTrialDetails trialDetails;

    /**
     * The Java field is named in snake_case, but the annotation fixes the JSON key, so renaming it
     * only affects Java callers.
     */
    @SerializedName("parent_order")
    public EcomSubscriptionOrderContainer parent_order;

    @SerializedName("latest_renewal_order_details")
    public EcomLatestRenewalOrderDetails renewalOrderDetails;

}
