/*
 * Three acceptance flags, for a financing program's terms, a privacy notice and electronic
 * communications. They are primitive booleans, so an absent key reads as false, the same as an
 * explicit false.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomTDBankTermsAndConditions {

    /**
     * samsung_financing_program_tc
     */
    @SerializedName("samsung_financing_program_tc")
    public boolean samsungFinancingProgramTc;


    /**
     * TDElectronicCommTc
     */
    @SerializedName("td_electronic_comms_tc")
    public boolean tdElectronicCommTc;

    /**
     * TDPrivacyNoticeTc
     */
    @SerializedName("td_privacy_notice_tc")
    public boolean tdPrivacyNoticeTc;
}
