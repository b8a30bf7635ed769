/*
 * Gson request wrapper that nests a cart add-request body under the JSON key line_items.
 */
package com.samsung.ecom.net.radon.api.model.wrapper;

import com.samsung.ecom.net.ecom.api.model.EcomCartAddRequestBody;

import com.google.gson.annotations.SerializedName;

public class RadonCartLineItemsInputWrapper {

    @SerializedName("line_items")
    public EcomCartAddRequestBody body;

    public RadonCartLineItemsInputWrapper() {
    }
}
