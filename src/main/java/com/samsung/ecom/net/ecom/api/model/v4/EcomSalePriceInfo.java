/*
 * Sale price for store and public channels, each an EcomFinanceDetail.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomSalePriceInfo {
    @SerializedName("store")
    public EcomFinanceDetail storeSalePrice;

    /**
     * public is a Java keyword, so the field needs SerializedName.
     */
    @SerializedName("public")
    public EcomFinanceDetail publicSalePrice;

}
