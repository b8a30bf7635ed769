/*
 * A named payment option with a string value and a list of option details, each detail carrying
 * tenure data.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomApplicablePaymentOption {
   @SerializedName("options")
   public List<EcomApplicablePaymentOptionInfo> options;
   @SerializedName("value")
   public String value;
   @SerializedName("name")
   public String name;
}
