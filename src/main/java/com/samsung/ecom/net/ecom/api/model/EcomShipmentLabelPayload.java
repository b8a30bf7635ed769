/*
 * Gson model of a shipment label response: two string fields plus an imageFormat object that
 * carries its own bol and label strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomShipmentLabelPayload {

    @SerializedName("bol")
    public String bol;

    @SerializedName("imageFormat")
    public ImageFormat imageFormat;

    @SerializedName("label")
    public String label;

    /**
     * PNG and PDF are plain string constants, and the bol and label fields accept any string Gson
     * finds.
     */
    public class ImageFormat {
        public static final String PNG = "PNG";
        public static final String PDF = "PDF";

        @SerializedName("bol")
        public String bol;
        @SerializedName("label")
        public String label;
    }
}
