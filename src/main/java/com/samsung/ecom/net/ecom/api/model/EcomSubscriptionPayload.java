package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * quantity, is_pc_sku and renewal_count are wrapper types, so an absent key stays null rather than
 * 0 or false. Dates stay unparsed strings.
 */
public class EcomSubscriptionPayload {

    @SerializedName("schema_version")
    public String schema_version;

    /**
     * Subscription ID
     */
    @SerializedName("id")
    public String id;

    /**
     * Identity_id
     * Format:String
     */
    @SerializedName("identity_id")
    public String identity_id;

    /**
     * Visitor ID
     * Format:String
     */
    @SerializedName("visitor_id")
    public String visitor_id;

    /**
     * Serial number
     * Format:String
     */
    @SerializedName("serial_number")
    public String serial_number;

    /**
     * Subscription start date
     */
    @SerializedName("start_date")
    public String start_date;

    /**
     * Subscription quantity
     * Format:Integer
     */
    @SerializedName("quantity")
    public Integer quantity;

    /**
     * IS PC SKU
     * Format:Boolean
     */
    @SerializedName("is_pc_sku")
    public Boolean is_pc_sku;

    @SerializedName("status")
    public String status;

    /**
     * Next Renewal Date
     */
    @SerializedName("next_renewal_date")
    public String next_renewal_date;

    /**
     * Renewal SKU ID
     * Format:String
     */
    @SerializedName("renewal_sku_id")
    public String renewal_sku_id;

    /**
     * SKU ID
     * Format:String
     */
    @SerializedName("sku_id")
    public String sku_id;

    /**
     * Cancellation Date
     */
    @SerializedName("cancellation_date")
    public String cancellation_date;

    /**
     * Created date
     */
    @SerializedName("created_date")
    public String created_date;

    /**
     * Modified date
     */
    @SerializedName("modified_date")
    public String modified_date;

    /**
     * Parent order ID
     */
    @SerializedName("parent_order_id")
    public String parent_order_id;

    /**
     * Renewal order count
     */
    @SerializedName("renewal_order_count")
    public Integer renewal_count;

    /**
     * DR Line Item ID
     */
    @SerializedName("dr_line_item_id")
    public String dr_line_item_id;

    /**
     * Line item id
     */
    @SerializedName("line_item_id")
    public String line_item_id;

    /**
     * Rejection Code
     */
    @SerializedName("rejection_code")
    public String rejection_code;

    /**
     * Rejection Reason
     */
    @SerializedName("rejection_reason")
    public String rejection_reason;


}
