/*
 * Lists the SKUs eligible for a credit line, read from eligible_skus.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonCreditLineResponseDetails {

    @SerializedName("eligible_skus")
    public List<String> eligibleSkus;
}
