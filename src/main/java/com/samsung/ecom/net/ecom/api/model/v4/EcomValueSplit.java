/*
 * Gson maps how an offer's value is split into estore, internal and external parts onto public
 * fields, with taxed and non-taxed forms of each and a cap on the external part. A copy
 * constructor duplicates an instance, converting every number to float as it goes.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomValueSplit {

    @SerializedName("estore_offer_value")
    public Number eStoreOfferValue;

    @SerializedName("internal_offer_value")
    public Number internalOfferValue;

    @SerializedName("external_offer_value")
    public Number externalOfferValue;

    @SerializedName("non_taxed_estore_offer_value")
    public Number nonTaxedEstoreOfferValue;

    @SerializedName("non_taxed_internal_offer_value")
    public Number nonTaxedInternalOfferValue;

    @SerializedName("non_taxed_external_offer_value")
    public Number nonTaxedExternalOfferValue;

    @SerializedName("max_external_offer_value")
    public Number maxExternalOfferValue;

    /**
     * Primitive boolean, so an absent "tax_inclusive" key reads as false.
     */
    @SerializedName("tax_inclusive")
    public boolean taxInclusive;

    public EcomValueSplit() {

    }

    /**
     * Each non-null source value is copied as floatValue(), so the copy holds Float objects
     * whatever Number type the source held. Values beyond about seven significant digits lose
     * precision: 123456789 becomes 1.23456792E8. A null source field stays null instead of turning
     * into 0, and a null argument leaves the whole instance empty.
     */
    public EcomValueSplit(EcomValueSplit valueSplit) {
        if (valueSplit != null) {
            if (valueSplit.eStoreOfferValue != null){
                this.eStoreOfferValue = valueSplit.eStoreOfferValue.floatValue();
            }

            if (valueSplit.internalOfferValue != null ) {
                this.internalOfferValue = valueSplit.internalOfferValue.floatValue();
            }

            if (valueSplit.externalOfferValue != null) {
                this.externalOfferValue = valueSplit.externalOfferValue.floatValue();
            }

            if (valueSplit.nonTaxedEstoreOfferValue != null){
                this.nonTaxedEstoreOfferValue = valueSplit.nonTaxedEstoreOfferValue.floatValue();
            }

            if (valueSplit.nonTaxedInternalOfferValue != null ) {
                this.nonTaxedInternalOfferValue = valueSplit.nonTaxedInternalOfferValue.floatValue();
            }

            if (valueSplit.nonTaxedExternalOfferValue != null) {
                this.nonTaxedExternalOfferValue = valueSplit.nonTaxedExternalOfferValue.floatValue();
            }

            if (valueSplit.maxExternalOfferValue != null) {
                this.maxExternalOfferValue = valueSplit.maxExternalOfferValue.floatValue();
            }

            // Copied directly, with no null check, because it is a primitive.
            this.taxInclusive = valueSplit.taxInclusive;
        }
    }
}
