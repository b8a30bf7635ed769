/*
 * Full product-detail model bound by Gson, grouping key details, family data, media, price, specs,
 * documents, related model lists, add-on services and filters. Five flag helpers read string flags
 * from keyDetail and compare each with the constant Y. Each helper returns false when keyDetail is
 * null or when the flag differs in any way, including case.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonProductDetails {

    /**
     * Both constants equal Y, and the helpers compare with equals, so interning does not change
     * any result.
     */
    public static final String sUP_ENABLED_FLAG = "Y".intern();
    public static final String sIS_ACCESSORY = "Y".intern();


    public String modelCode;

    public String domain;

    public KryptonProductDetailsKeyDetail keyDetail;

    public KryptonProductDetailsFamilyDetail familyDetail;

    /**
     * Three family detail fields share one type and are read from three separate JSON keys.
     */
    public KryptonProductDetailsFamilyDetail finderFamilyDetail;

    public KryptonProductDetailsFamilyDetail pdpFamilyDetail;

    public List<KryptonProductDetailsTaxonomy> taxonomy;

    /**
     * The JSON key video fills videoGallery.
     */
    @SerializedName(value = "video")
    public KryptonProductVideoGallery videoGallery;

    public KryptonProductDetailsImages images;

    public KryptonProductDetailsPrice price;

    public String aboutProduct;

    public String whereToBuy;

    public String updateDate;

    public KryptonProductDetailsSpecial special;


    /**
     * The JSON key banner2 fills this field, and Gson ignores a key named plain banner by default.
     */
    @SerializedName(value = "banner2")
    public KryptonProductDetailsBanner banner;

    public KryptonHAInstallationHaulAway installation;

    /**
     * Read from haul_away, while installation uses the same type under its own key.
     */
    @SerializedName(value = "haul_away")
    public KryptonHAInstallationHaulAway haulAway;


    public List<KryptonProductDetailsFeatures> features;

    public List<KryptonProductDetailsKeySummary> keySummary;

    public List<KryptonProductDetailsChildModel> childModels;

    public List<KryptonProductDetailsSpecDocs> specDocs;

    public List<KryptonProductDetailsSpecHighLights> specHighlights;

    public List<KryptonProductDetailsUserManual> userManual;

    public List<KryptonProductDetailsFullSpecs> fullSpecs;

    public List<String> compatibleModels;

    public List<String> accessoryModels;

    public List<KryptonProductDetailsSupPriceInfo> supPriceInfo;

    public String disclaimer;

    /**
     * The snake_case field name matches its JSON key, so no annotation is needed.
     */
    public String finance_disclaimer;

    // filters
    public List<KryptonProductDetailsFilters> filters;

    /**
     * Calling equals on the constant keeps this null-safe when the isAccessory value itself is
     * null.
     */
    public boolean isAccessory() {
        return keyDetail != null && sIS_ACCESSORY.equals(keyDetail.isAccessory);
    }

    /**
     * Same null-safe pattern, reading sUpFlag.
     */
    public boolean isSupEnabled() {
        return keyDetail != null && sUP_ENABLED_FLAG.equals(keyDetail.sUpFlag);
    }

    /**
     * Reuses sUP_ENABLED_FLAG for bundleFlg, so values such as y or Yes give false.
     */
    public boolean isBundleProduct() {
        return keyDetail != null && sUP_ENABLED_FLAG.equals(keyDetail.bundleFlg);
    }

    /**
     * Same check against daasFlag.
     */
    public boolean isSamsungFlexProduct() {
        return keyDetail != null && sUP_ENABLED_FLAG.equals(keyDetail.daasFlag);
    }

    /**
     * Same check against tbybFlag.
     */
    public boolean isTbybProduct() {
        return keyDetail != null && sUP_ENABLED_FLAG.equals(keyDetail.tbybFlag);
    }
}
