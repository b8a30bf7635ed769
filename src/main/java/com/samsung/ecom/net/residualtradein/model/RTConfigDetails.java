/*
 * Trade-in survey configuration: a version string, the hero header, subtext and image, and the
 * questions read from the surveys key, each an RTQuestions entry.
 */
package com.samsung.ecom.net.residualtradein.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RTConfigDetails {
    @SerializedName("version")
    public String version;

    @SerializedName("hero_header")
    public String heroHeader;

    @SerializedName("hero_subtext")
    public String heroSubtext;

    @SerializedName("hero_image")
    public String heroImage;

    @SerializedName("surveys")
    public List<RTQuestions> questions;
}
