/*
 * Carries the device and account identifiers for a submission-status query, which Gson serializes
 * under the key in each @SerializedName. All eleven fields are public Strings set through one
 * positional constructor.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;

public class PromoGetSubmissionStatusModel {

    @SerializedName("imei")
    public String imei;

    @SerializedName("googleAdvertisingID")
    public String googleAdvertisingID;

    @SerializedName("user_id")
    public String user_id;

    @SerializedName("guid")
    public String guid;

    @SerializedName("firebase_id")
    public String firebase_id;

    @SerializedName("emailAddress")
    public String emailAddress;

    @SerializedName("mac")
    public String mac;

    @SerializedName("promoId")
    public String promoId;

    @SerializedName("promo")
    public String promo;

    @SerializedName("timestamp")
    public String timestamp;

    /**
     * The JSON key is "type", not the field name, so renaming either side changes what is sent.
     */
    @SerializedName("type")
    public String additional_device;

    /**
     * Every parameter is a String, so swapped arguments still compile. Keep the order of this
     * signature when calling it.
     */
    public PromoGetSubmissionStatusModel(String imei, String googleAdvertisingID, String user_id, String guid, String firebase_id, String emailAddress, String mac, String promoId, String promo, String timestamp, String additional_device) {
        this.imei = imei;
        this.googleAdvertisingID = googleAdvertisingID;
        this.user_id = user_id;
        this.guid = guid;
        this.firebase_id = firebase_id;
        this.emailAddress = emailAddress;
        this.mac = mac;
        this.promoId = promoId;
        this.promo = promo;
        this.timestamp = timestamp;
        this.additional_device = additional_device;
    }
}
