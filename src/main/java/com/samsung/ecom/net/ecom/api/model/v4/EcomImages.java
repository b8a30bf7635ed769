/*
 * Gson holder pairing small and large image entries, each with a description and a URL.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomImages {

    @SerializedName("small_image")
    public EcomImageInfo smallImage;

    @SerializedName("large_image")
    public EcomImageInfo largeImage;

}
