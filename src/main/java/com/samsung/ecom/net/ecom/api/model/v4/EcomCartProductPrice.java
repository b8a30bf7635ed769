/*
 * Pairs the list price and sale price of a product, each as an EcomSalePrice.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCartProductPrice {

    @SerializedName("msrp_price")
    public EcomSalePrice msrp;

    @SerializedName("sale_price")
    public EcomSalePrice sale;
}
