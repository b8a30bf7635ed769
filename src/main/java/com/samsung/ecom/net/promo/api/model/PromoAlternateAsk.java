/*
 * Holds a prompt text and a mandatory flag in final fields set by the constructor. It implements
 * OptionalAttribute and marks both fields @Optional for the gson helpers in the util.retro.gson
 * package.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class PromoAlternateAsk implements OptionalAttribute {

    @Optional
    @SerializedName("text")
    private final String mText;

    /**
     * Primitive boolean, so it can never be null. An instance that is built without this value
     * carries false.
     */
    @Optional
    @SerializedName("mandatory")
    private final boolean mMandatory;

    public PromoAlternateAsk(String text, boolean mandatory) {
        mText = text;
        mMandatory = mandatory;
    }

    public boolean getMandatory() {
        return mMandatory;
    }

    public String getText() {
        return mText;
    }

    /**
     * Prints both fields by their Java names, mText and mMandatory, rather than by their JSON
     * keys.
     */
    @Override
    public String toString() {
        return "PromoAlternateAsk{" +
                "mText='" + mText + '\'' +
                ", mMandatory=" + mMandatory +
                '}';
    }
}
