/*
 * Holds one selection string nested inside survey answers and question inputs; the empty
 * constructor leaves it null for Gson to fill.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoSurveyDetails {
    @Optional
    @Expose
    @SerializedName("selection")
    private String selection;

    public PromoSurveyDetails() {

    }
    public String getSelection() {
        return selection;
    }

    public PromoSurveyDetails(String selection) {
        this.selection = selection;
    }
}
