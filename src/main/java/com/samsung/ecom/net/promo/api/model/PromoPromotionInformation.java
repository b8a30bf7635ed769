/*
 * Carries the user's input for a promotion: registration data under the "shippingAddress" key,
 * survey answers and an offer opt-in flag. Unlike PromoGetPromotionInformation, its
 * shippingAddress holds a PromoRegistration and its surveys hold a PromoSurveysInput.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

public class PromoPromotionInformation implements OptionalAttribute {

    @Optional
    @SerializedName("shippingAddress")
    private final PromoRegistration mShippingAddress;

    @Optional
    @SerializedName("surveys")
    private final PromoSurveysInput mSurveys;

    @Optional
    @SerializedName("offerOptIn")
    private final Boolean mOfferOptIn;

    public PromoPromotionInformation(PromoRegistration shippingAddress, PromoSurveysInput surveys, Boolean offerOptIn) {
        mShippingAddress = shippingAddress;
        mSurveys = surveys;
        mOfferOptIn = offerOptIn;
    }

    /**
     * Boxed Boolean that is null when the flag was not set, so callers must check before unboxing.
     */
    public Boolean getOfferOptIn() {
        return mOfferOptIn;
    }

    public PromoRegistration getShippingAddress() {
        return mShippingAddress;
    }

    public PromoSurveysInput getSurveys() {
        return mSurveys;
    }

    /**
     * offerOptIn is not printed here.
     */
    @Override
    public String toString() {
        return "PromoPromotionInformation{" +
                "shippingAddress=" + mShippingAddress +
                ", surveys=" + mSurveys +
                '}';
    }

    /**
     * Private no-argument constructor for Gson that starts all three fields at null.
     */
    private PromoPromotionInformation() {
        this(null, null, null);
    }
}
