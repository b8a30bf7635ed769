/*
 * Pairs a display text with a URL, along with the names of the text's replaceable parts. The
 * private no-argument constructor lets Gson start from all-null fields.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/** Helper class containing text and a url */
public class PromoTextWithLink implements OptionalAttribute {
    @Optional
    @SerializedName("text")
    private final String mText;
    @Optional
    @SerializedName("url")
    private final String mUrl;

    // list of strings naming the fields that should be replaced in the text
    @Optional
    @SerializedName("dynamic_fields")
    private final List<String> mDynamicFields;

    /**
     * A placeholder token spelled with double braces; nothing in this class performs the
     * replacement.
     */
    public static final String DYNAMIC_EMAIL_FIELD = "{{emailAddress}}";

    public PromoTextWithLink(String text, String url, List<String> dynamicFields) {
        this.mText = text;
        this.mUrl = url;
        this.mDynamicFields = dynamicFields;
    }

    public List<String> getDynamicFields() {
        return mDynamicFields;
    }

    public String getText() {
        return mText;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        // getClass().getName() prints the fully qualified runtime class name, so a subclass
        // reports its own name; the dynamic fields are not printed.
        return getClass().getName() + "{" +
                "text='" + mText + '\'' +
                ", url='" + mUrl + '\'' +
                '}';
    }

    private PromoTextWithLink() {
        this(null, null, null);
    }
}
