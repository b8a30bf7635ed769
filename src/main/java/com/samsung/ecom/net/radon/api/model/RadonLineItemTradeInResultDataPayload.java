package com.samsung.ecom.net.radon.api.model;

import java.util.List;

import ra.c_2;

/**
 * Trade-in record for a line item. Per-status details sit in the nested objects, each read from
 * its own capitalised key such as "Received".
 */
public class RadonLineItemTradeInResultDataPayload {

    @c_2( "order_id" )
    public String orderId;

    @c_2( "line_item_id" )
    public String lineItemId;

    @c_2( "trade_in_offer_id" )
    public String tradeInOfferId;

    /**
     * Typed as Number, so callers choose intValue or doubleValue as needed.
     */
    @c_2( "trade_in_discount" )
    public Number tradeInDiscount;

    @c_2( "status" )
    public String status;

    @c_2( "initiated_date" )
    public String initiatedDate;

    @c_2( "trade_in_sku_id" )
    public String tradeInSkuId;

    @c_2( "schema_version" )
    public String schemaVersion;

    @c_2( "parent_line_item_id" )
    public String parentLineItemId;

    @c_2( "estimated_delivery_date" )
    public String estimatedDeliveryDate;

    @c_2( "dr_order_id" )
    public String drOrderId;

    @c_2( "tracking_id" )
    public String trackingId;

    /**
     * Nested classes here are non-static, so creating one in code needs an enclosing
     * RadonLineItemTradeInResultDataPayload instance.
     */
    public class Initiated {

        @c_2( "initiated_date" )
        public String initiatedDate;

    }

    public class LabelGenerated {

        @c_2( "label_generated_date" )
        public String labelGeneratedDate;

        @c_2( "shipment_id" )
        public String shipmentId;

        @c_2( "ship_by_date" )
        public String shipByDate;

    }

    public class Received {

        @c_2( "received_date" )
        public String receivedDate;

        @c_2( "imei" )
        public String imei;

        @c_2( "failure_reasons" )
        public List< String > failureReasons;

        @c_2( "chargeback_amount" )
        public ChargebackAmount chargebackAmount;

        @c_2( "staging_id" )
        public String stagingId;

        @c_2( "image_data" )
        public List< ImageData > imageData;


        public class ChargebackAmount {
        	
            @c_2( "currency" )
            public String currency;

            @c_2( "amount" )
            public Number amount;

        }

        public class ImageData {
        	
        }

    }

    @c_2( "LabelGenerated" )
    public LabelGenerated labelGenerated;

    @c_2( "Initiated" )
    public Initiated initiated;

    public class RTCRequested {

        @c_2( "rtc_requested_date" )
        public String rtcRequestedDate;

        @c_2( "comments" )
        public String comments;

    }
    @c_2( "RTCRequested" )
    public RTCRequested rtcRequested;

    @c_2( "Received" )
    public Received received;

    public class PendingReceipt {

        @c_2( "first_tracking_notification_date" )
        public String firstTrackingNotificationDate;

    }
    @c_2( "PendingReceipt" )
    public PendingReceipt pendingReceipt;

    /**
     * This nested Exception shadows java.lang.Exception inside this class. Use the fully qualified
     * name to reach the standard type here.
     */
    public class Exception {

        @c_2( "exception_date" )
        public String exceptionDate;

        @c_2( "previous_status" )
        public String previousStatus;

        @c_2( "exception_reason" )
        public String exceptionReason;

    }
    @c_2( "Exception" )
    public Exception exception;

}
