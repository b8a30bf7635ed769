package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

public class KryptonReviewPhotoSize {
    @c_2("Url")
    public String url;

    @c_2("Id")
    public String id;

    /**
     * The output prints id before url, the reverse of declaration order.
     */
    @Override
    public String toString() {
        return "KryptonReviewPhotoSize{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
