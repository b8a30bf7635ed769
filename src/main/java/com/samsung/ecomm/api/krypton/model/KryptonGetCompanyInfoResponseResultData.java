/*
 * Company-info response data that adds an email and a verification string to the fields inherited
 * from KryptonEppData.
 */
package com.samsung.ecomm.api.krypton.model;

import com.samsung.ecomm.api.krypton.model.base.KryptonEppData;

import com.google.gson.annotations.SerializedName;

public class KryptonGetCompanyInfoResponseResultData extends KryptonEppData {
    public String email;

    /**
     * The JSON key verification_str fills endsWithString, which the result wrapper exposes through
     * getEndsWithString.
     */
    @SerializedName(value = "verification_str")
    public String endsWithString;
}
