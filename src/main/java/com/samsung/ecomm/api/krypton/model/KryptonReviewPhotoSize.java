/*
 * One sized rendition of a review photo, holding its Url and Id; toString prints id before url.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonReviewPhotoSize {
    @SerializedName("Url")
    public String url;

    @SerializedName("Id")
    public String id;

    @Override
    public String toString() {
        return "KryptonReviewPhotoSize{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
