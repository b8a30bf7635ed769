/*
 * Card date held as boxed month and year integers, each null when its key is absent.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCreditCardDate {

    @SerializedName("month")
    public Integer month;

    @SerializedName("year")
    public Integer year;
}
