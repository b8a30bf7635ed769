/*
 * Gson maps the JSON "products" array of a response into the public list, and toString lists every
 * field by reflection for logging.
 */
package com.samsung.sdkcontentservices.api.product.response;

import com.google.gson.annotations.SerializedName;
import com.samsung.sdkcontentservices.model.RegisteredDevice;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class RegisteredDeviceResponse {

    @SerializedName("products")
    public List<RegisteredDevice> productResponseList;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
