/*
 * Gson model for one discount program, with a completeness check for the single-object form.
 */
package com.samsung.ecomm.api.krypton;

import util.StringUtils2;

import com.google.gson.annotations.SerializedName;

public class DiscountProgram {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String desc;

    @SerializedName("landing_page_url")
    public String landingPageUrl;

    /**
     * Returns true as soon as StringUtils2.isEmpty reports title, desc or landingPageUrl as empty;
     * for example, title "A", desc "B" and an empty URL give true.
     */
    public boolean isInvalidForV2() {
        return StringUtils2.isEmpty(title)
                || StringUtils2.isEmpty(desc)
                || StringUtils2.isEmpty(landingPageUrl);
    }


}
