package com.samsung.ecomm.api.krypton.model;

import java.util.List;
import java.util.Map;

import ra.c_2;

/**
 * The sizes map promises no iteration order. Both sizes and sizeOrder may be null, so check each
 * before use.
 */
public class KryptonReviewPhoto {
    @c_2("Sizes")
    public Map<String, KryptonReviewPhotoSize> sizes;

    @c_2("Id")
    public String id;

    @c_2("SizesOrder")
    public List<String> sizeOrder;

    @c_2("Caption")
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
