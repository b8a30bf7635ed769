/*
 * Gson model of a shipping label and its tracking data: label status and dates as strings, a map
 * of shipments keyed by string, and a list of attachments. Each shipment nests its weight and a
 * history of tracking events, and each event nests its location, so the JSON nests four levels
 * below the label. Every nested type is a non-static inner class, so creating one by hand needs an
 * enclosing instance.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomRTCLabel {


    @SerializedName("status")
    public String status;

    @SerializedName("label_generated_date")
    public String labelGeneratedDate;

    @SerializedName("ship_by_date")
    public String shipByDate;

    @SerializedName("shipment_id")
    public String shipmentId;

    /**
     * A JSON object whose string keys map to shipment objects; iteration order follows HashMap,
     * not the response.
     */
    @SerializedName("shipment")
    public HashMap<String, EcomRTCShipment> shipment;

    @SerializedName("attachments")
    public List<EcomRTCAttachment> attachments;

    public class EcomRTCShipment {


        @SerializedName("status")
        public String status;

        @SerializedName("carrier_shipment_method")
        public String carrierShipmentMethod;

        @SerializedName("last_update_time")
        public String lastUpdateTime;

        @SerializedName("weight")
        public EcomRTCWeight weight;

        /**
         * Typed as Number so integer and decimal JSON values both deserialize; read it through
         * intValue or doubleValue.
         */
        @SerializedName("quantity")
        public Number quantity;

        @SerializedName("history")
        public List<EcomRTCHistory> history;

        /**
         * The only camelCase key here; a missing key leaves the flag false.
         */
        @SerializedName("isDeliveryException")
        public boolean isDeliveryException;

        @SerializedName("tracking_id")
        public String tracking_id;

        @SerializedName("fulfillment_notification_time")
        public String fulfillmentNotificationTime;

        @SerializedName("fulfillment_carrier_id")
        public String fulfillmentCarrierId;


        public class EcomRTCWeight {
            @SerializedName("value")
            public Number value;

            @SerializedName("unit")
            public String unit;

        }

        public class EcomRTCHistory {
            @SerializedName("timestamp")
            public String timestamp;

            @SerializedName("description")
            public String description;

            @SerializedName("carrier_code")
            public String carrierCode;

            @SerializedName("location")
            public EcomRTCLocaton location;

            public class EcomRTCLocaton {
                @SerializedName("city")
                public String city;

                @SerializedName("state_code")
                public String stateCode;

                @SerializedName("country")
                public String country;

                /**
                 * The "country_code" key lands in the field named county_code.
                 */
                @SerializedName("country_code")
                public String county_code;

                @SerializedName("location_type")
                public String locationType;
            }
        }
    }


    public class EcomRTCAttachment {
        @SerializedName("attachment_type")
        public String attachmentType;

        @SerializedName("attachment_id")
        public String attachmentId;
    }
}
