/*
 * Carries one Firebase ID under the JSON key "firebase_id".
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class AffiliateTrackingInfo {
    @SerializedName("firebase_id")
    public String firebaseId;
}
