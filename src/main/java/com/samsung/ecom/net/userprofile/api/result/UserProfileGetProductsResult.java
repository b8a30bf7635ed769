/*
 * Wraps the "products" JSON array, parsing each element as a RegisteredDevice.
 */
package com.samsung.ecom.net.userprofile.api.result;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileGetProductsResult {

    /**
     * Stays null when the key is absent; an empty array gives an empty list.
     */
    @Expose
    @SerializedName("products")
    public List<RegisteredDevice> products;
}
