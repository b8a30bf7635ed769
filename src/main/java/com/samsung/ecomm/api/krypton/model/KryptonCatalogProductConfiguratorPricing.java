/*
 * Starting-price data for a configurator, where startingPriceOffset is read from
 * startingPriceOffsetV3 and stays null if that key is missing.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonCatalogProductConfiguratorPricing {

    @SerializedName("startingPriceOffsetV3")
    public Float startingPriceOffset;
    public String startingPriceSubText;
    public KryptonCatalogProductConfiguratorFinanceInfo financeInfo;
}
