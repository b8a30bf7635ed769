/*
 * Gson model for the top-level response, bundling carrier activation data, discount programs,
 * value propositions and several tooltips; Gson leaves a field null when its key is missing.
 */
package com.samsung.ecomm.api.krypton;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CarrierActivationResponse {

    @SerializedName("carrieractivation")
    public CarrierActivationData data;

    @SerializedName("discountprograms")
    public List<DiscountProgram> discountPrograms;

    /**
     * A single program under a different key than discountPrograms, which holds a list; check it
     * with isInvalidForV2.
     */
    @SerializedName("discount_programs")
    public DiscountProgram discountProgramV2;

    @SerializedName("valueprop")
    public ValuePropData valuePropData;

    @SerializedName("estimatedtaxtooltip")
    public EstimatedTaxToolTipData estimatedTaxToolTipData;

    @SerializedName("bazaarvoicetooltip")
    public ReviewTooltipData reviewTooltipData;

    @SerializedName("tvwhiteglovetooltip")
    public WhiteGloveTooltipData whiteGloveTooltipData;
}
