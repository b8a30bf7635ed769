/*
 * Gson response model whose only field is the string read from the JSON name key.
 */
package com.samsung.ecom.net.radon.api.model.wrapper;

import com.google.gson.annotations.SerializedName;

public class RadonCartPublicKeyOutputWrapper {

    @SerializedName("key")
    public String key;

    public RadonCartPublicKeyOutputWrapper() {
    }
}
