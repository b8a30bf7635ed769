/*
 * Holds one banner as Gson reads it from JSON: display text, image, alignment, target URL, timing
 * window, filters, calls to action and terms. A nested params object carries an order type.
 */
package com.sec.android.milksdk.core.net.finance.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ThankYouBanner {

    @SerializedName("description")
    public String description;
    @SerializedName("mode")
    public String mode;
    @SerializedName("primary_filter")
    public String primaryFilter;
    /**
     * A primitive int, so an absent key reads as 0 instead of null; the same holds for mTextWidth.
     */
    @SerializedName("min_apk_version")
    public int minApkVersion;
    @SerializedName("img_alignment")
    public String imgAlignment;
    @SerializedName("target_url")
    public String targetUrl;
    @SerializedName("params")
    public ThankYouBannerParams params;
    /**
     * startTime and endTime are primitive longs that default to 0 when absent; nothing here
     * compares them with the clock.
     */
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("type")
    public String type;
    @SerializedName("title")
    public String title;
    @SerializedName("order_tag")
    public String orderTag;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("desc")
    public String desc;
    @SerializedName("template_type")
    public String templateType;
    @SerializedName("text_width")
    public int mTextWidth;
    /**
     * An Integer, unlike mTextWidth, so an absent key gives null and unboxing it unchecked throws.
     */
    @SerializedName("width_percentage")
    public Integer widthPercentage;
    @SerializedName("cta_text")
    public String mCTAText;

    /**
     * Null when the ctas key is absent; each entry pairs a button text with its target URL.
     */
    @SerializedName("ctas")
    public List<ThankYouBannerCtaInfo> ctaInfos;

    @SerializedName("terms_and_conditions")
    public String tc;

    /**
     * A non-static inner class, so each instance is tied to an enclosing ThankYouBanner.
     */
    public class ThankYouBannerParams {

        @SerializedName("order_type")
        public String orderType;

    }
}
