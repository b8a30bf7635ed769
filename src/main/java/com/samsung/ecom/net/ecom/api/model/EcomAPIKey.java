/*
 * Single-value enum whose only constant Gson maps to the JSON string "purchase".
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public enum EcomAPIKey {
    @SerializedName("purchase")
    purchase
}
