/*
 * Holds a confirmation text and id in final fields and implements OptionalAttribute, with both
 * fields marked @Optional. It is built through the public constructor, or through the private
 * no-argument one that sets both fields to null.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class PromoConfirmation implements OptionalAttribute {

    @Optional
    @SerializedName("text")
    private final String mText;

    @Optional
    @SerializedName("id")
    private final String mId;

    public PromoConfirmation(String text, String id) {
        mText = text;
        mId = id;
    }

    /**
     * This no-argument constructor lets the object be created with both fields null before any
     * values are filled in. Being private, it is not open to ordinary callers.
     */
    private PromoConfirmation() {
        this(null, null);
    }

    public String getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

    /**
     * Starts with the runtime class name from getClass(), so a subclass prints its own name.
     */
    @Override
    public String toString() {
        return getClass().getName() +
                "{" +
                "text='" + mText + '\'' +
                ", id='" + mId + '\'' +
                '}';
    }
}
