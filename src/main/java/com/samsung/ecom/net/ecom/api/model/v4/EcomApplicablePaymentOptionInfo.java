/*
 * Tenure info extended with a package-private list of tenures under "emi_tenure", plus an explicit
 * no-argument constructor.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomApplicablePaymentOptionInfo extends EcomTenureInfo {
    @SerializedName("emi_tenure") List<EcomTenureInfo> emiTenure;
    public EcomApplicablePaymentOptionInfo(){}
}
