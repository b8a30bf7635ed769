/*
 * Product entry with a boxed quantity (null when absent), family, SKU and delivery method. The
 * last field keeps snake_case in both its Java name and its JSON key.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomBopisProducts {

    @SerializedName("quantity")
    public Integer         quantity;

    @SerializedName("family")
    public String          family;

    @SerializedName("sku")
    public String          sku;

    @SerializedName("delivery_method")
    public String          delivery_method;

}
