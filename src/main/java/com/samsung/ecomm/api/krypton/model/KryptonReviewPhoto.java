/*
 * One review photo: sizes maps a size key to a KryptonReviewPhotoSize, and sizeOrder, read from
 * SizesOrder, lists size keys as strings. Either stays null when its key is missing, so check
 * before lookups.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class KryptonReviewPhoto {
    @SerializedName("Sizes")
    public Map<String, KryptonReviewPhotoSize> sizes;

    @SerializedName("Id")
    public String id;

    @SerializedName("SizesOrder")
    public List<String> sizeOrder;

    @SerializedName("Caption")
    public String caption;

    @Override
    public String toString() {
        return "KryptonReviewPhoto{" +
                "sizes=" + sizes +
                ", id='" + id + '\'' +
                ", sizeOrder=" + sizeOrder +
                ", caption='" + caption + '\'' +
                '}';
    }
}
