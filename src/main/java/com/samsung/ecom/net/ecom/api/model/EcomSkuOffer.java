/*
 * Extends EcomCurrency with an offer id and type, and bases equality and hashing on those two
 * fields alone.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class EcomSkuOffer extends EcomCurrency {
    public EcomSkuOffer() {
    }

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("offer_type")
    public String offerType;


    /**
     * Inherited currency fields play no part, so two offers with the same id and type but
     * different amounts are equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EcomSkuOffer o1 = (EcomSkuOffer) o;
        return Objects.equals(offerId, o1.offerId) && Objects.equals(offerType, o1.offerType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(offerId, offerType);
    }

    /**
     * Copies only offerId and offerType, leaving inherited fields at their defaults; a null source
     * gives an offer with every field unset.
     */
    public EcomSkuOffer(EcomSkuOffer source) {
        if (source != null) {
            this.offerId = source.offerId;
            this.offerType = source.offerType;
        }
    }
}
