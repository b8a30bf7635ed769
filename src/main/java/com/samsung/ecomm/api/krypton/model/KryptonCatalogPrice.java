/*
 * Holds the price strings for one model, read from the short JSON keys prdMdlCd, prdPriceInf,
 * prdPromoPriceInf and prdSavePriceInf. Prices stay strings and are not parsed into numbers.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonCatalogPrice {

    @SerializedName("prdMdlCd")
    public String modelCode;

    @SerializedName("prdPriceInf")
    public String price;

    @SerializedName("prdPromoPriceInf")
    public String promoPrice;

    @SerializedName("prdSavePriceInf")
    public String savePrice;
}
