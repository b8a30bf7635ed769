/*
 * Gson-bound record of a trade-in tied to an order line item, with its ids, discount, status and
 * tracking fields. Each status stage has its own nested object, read from a capitalized JSON key
 * and holding the dates and details recorded at that stage. A stage whose key is missing from the
 * JSON stays null, so callers check each stage before reading it.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RadonLineItemTradeInResultDataPayload {

    @SerializedName( "order_id" )
    public String orderId;

    @SerializedName( "line_item_id" )
    public String lineItemId;

    @SerializedName( "trade_in_offer_id" )
    public String tradeInOfferId;

    /**
     * Declared as Number, so callers choose intValue or doubleValue themselves rather than getting
     * a fixed numeric type.
     */
    @SerializedName( "trade_in_discount" )
    public Number tradeInDiscount;

    @SerializedName( "status" )
    public String status;

    @SerializedName( "initiated_date" )
    public String initiatedDate;

    @SerializedName( "trade_in_sku_id" )
    public String tradeInSkuId;

    @SerializedName( "schema_version" )
    public String schemaVersion;

    @SerializedName( "parent_line_item_id" )
    public String parentLineItemId;

    @SerializedName( "estimated_delivery_date" )
    public String estimatedDeliveryDate;

    @SerializedName( "dr_order_id" )
    public String drOrderId;

    @SerializedName( "tracking_id" )
    public String trackingId;

    public class Initiated {

        @SerializedName( "initiated_date" )
        public String initiatedDate;

    }

    public class LabelGenerated {

        @SerializedName( "label_generated_date" )
        public String labelGeneratedDate;

        @SerializedName( "shipment_id" )
        public String shipmentId;

        @SerializedName( "ship_by_date" )
        public String shipByDate;

    }

    public class Received {

        @SerializedName( "received_date" )
        public String receivedDate;

        @SerializedName( "imei" )
        public String imei;

        /**
         * Each failure reason is a plain string, and the list is null when the key is absent.
         */
        @SerializedName( "failure_reasons" )
        public List< String > failureReasons;

        @SerializedName( "chargeback_amount" )
        public ChargebackAmount chargebackAmount;

        @SerializedName( "staging_id" )
        public String stagingId;

        @SerializedName( "image_data" )
        public List< ImageData > imageData;


        public class ChargebackAmount {
        	
            @SerializedName( "currency" )
            public String currency;

            @SerializedName( "amount" )
            public Number amount;

        }

        /**
         * Declares no fields, so each image_data element deserializes to an empty object and only
         * the number of entries is kept.
         */
        public class ImageData {
        	
        }

    }

    /**
     * Stage keys are capitalized in the JSON, unlike the snake_case keys of the top-level fields.
     */
    @SerializedName( "LabelGenerated" )
    public LabelGenerated labelGenerated;

    @SerializedName( "Initiated" )
    public Initiated initiated;

    public class RTCRequested {

        @SerializedName( "rtc_requested_date" )
        public String rtcRequestedDate;

        @SerializedName( "comments" )
        public String comments;

    }
    @SerializedName( "RTCRequested" )
    public RTCRequested rtcRequested;

    @SerializedName( "Received" )
    public Received received;

    public class PendingReceipt {

        @SerializedName( "first_tracking_notification_date" )
        public String firstTrackingNotificationDate;

    }
    @SerializedName( "PendingReceipt" )
    public PendingReceipt pendingReceipt;

    /**
     * Because this inner class is named Exception, it shadows java.lang.Exception inside the
     * payload, so code here that means the standard class must use its full name.
     */
    public class Exception {

        @SerializedName( "exception_date" )
        public String exceptionDate;

        @SerializedName( "previous_status" )
        public String previousStatus;

        @SerializedName( "exception_reason" )
        public String exceptionReason;

    }
    @SerializedName( "Exception" )
    public Exception exception;

}
