/*
 * Holds an agreement description plus terms and privacy entries, each a PromoTextWithLink, in
 * final fields that are set only in a constructor. It implements OptionalAttribute and marks all
 * three fields @Optional. A private no-argument constructor sets every field to null for use when
 * the class is built without arguments.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class PromoGetAgreement implements OptionalAttribute {

    @Optional
    @SerializedName("desc")
    private final String mDesc;

    /**
     * The terms and privacy entries share the PromoTextWithLink type, so each carries its own text
     * and link.
     */
    @Optional
    @SerializedName("terms")
    private final PromoTextWithLink mTerms;

    @Optional
    @SerializedName("privacy")
    private final PromoTextWithLink mPrivacy;

    /**
     * Stores each argument unchanged, with no null checks, so any of the three getters can return
     * null.
     */
    public PromoGetAgreement(String desc, PromoTextWithLink terms, PromoTextWithLink privacy) {
        mDesc = desc;
        mTerms = terms;
        mPrivacy = privacy;
    }

    /**
     * This private constructor delegates with all nulls, so an instance built without arguments
     * starts with every field empty.
     */
    private PromoGetAgreement() {
        this(null, null, null);
    }

    public String getDesc() {
        return mDesc;
    }

    public PromoTextWithLink getPrivacy() {
        return mPrivacy;
    }

    public PromoTextWithLink getTerms() {
        return mTerms;
    }

    /**
     * Includes terms and privacy through their own toString() output, which prints "null" when a
     * field is unset.
     */
    @Override
    public String toString() {
        return "PromoGetAgreement{" +
                "desc='" + mDesc + '\'' +
                ", terms=" + mTerms +
                ", privacy=" + mPrivacy +
                '}';
    }
}
