/*
 * Gson holder splitting an amount into financed and unfinanced parts, each null when its key is
 * absent.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomFinanceDetail {
    @SerializedName("unfinanced")
    public Number unfinanced;
    @SerializedName("financed")
    public Number financed;
}
