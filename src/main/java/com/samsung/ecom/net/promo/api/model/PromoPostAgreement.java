/*
 * Describes the agreement returned in a POST promotion response: a description, terms and privacy
 * entries as PromoTextWithLink, and an image URL. Values are fixed by the constructor or set by
 * Gson, and exposed through getters.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

public class PromoPostAgreement implements OptionalAttribute {

    @Optional
    @SerializedName("desc")
    private final String mDesc;

    @Optional
    @SerializedName("terms")
    private final PromoTextWithLink mTerms;

    @Optional
    @SerializedName("privacy")
    private final PromoTextWithLink mPrivacy;

    @Optional
    @SerializedName("imageUrl")
    private final String mImageUrl;

    public PromoPostAgreement(String desc, PromoTextWithLink terms, PromoTextWithLink privacy, String imageUrl) {
        mDesc = desc;
        mTerms = terms;
        mPrivacy = privacy;
        mImageUrl= imageUrl;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public PromoTextWithLink getPrivacy() {
        return mPrivacy;
    }

    public PromoTextWithLink getTerms() {
        return mTerms;
    }

    /**
     * The image URL is not included in this output.
     */
    @Override
    public String toString() {
        return "PromoPostAgreement{" +
                "desc='" + mDesc + '\'' +
                ", terms=" + mTerms +
                ", privacy=" + mPrivacy +
                '}';
    }

    /**
     * Private no-argument constructor that Gson can call reflectively. It sets every field to null
     * before the JSON values are written in.
     */
    private PromoPostAgreement() {
        this(null, null, null, null);
    }

}
