package com.sec.android.milksdk.core.net.finance.model;

import java.util.List;

import ra.c_2;

public class ThankYouBanner {

    @c_2("description")
    public String description;
    @c_2("mode")
    public String mode;
    @c_2("primary_filter")
    public String primaryFilter;
    /**
     * The primitive fields (the ints and the start and end longs) default to 0 when unset. Boxed
     * widthPercentage stays null instead.
     */
    @c_2("min_apk_version")
    public int minApkVersion;
    @c_2("img_alignment")
    public String imgAlignment;
    @c_2("target_url")
    public String targetUrl;
    @c_2("params")
    public ThankYouBannerParams params;
    @c_2("end_time")
    public long endTime;
    @c_2("type")
    public String type;
    @c_2("title")
    public String title;
    @c_2("order_tag")
    public String orderTag;
    @c_2("start_time")
    public long startTime;
    @c_2("img_url")
    public String imgUrl;
    @c_2("desc")
    public String desc;
    @c_2("template_type")
    public String templateType;
    @c_2("text_width")
    public int mTextWidth;
    @c_2("width_percentage")
    public Integer widthPercentage;
    @c_2("cta_text")
    public String mCTAText;

    @c_2("ctas")
    public List<ThankYouBannerCtaInfo> ctaInfos;

    @c_2("terms_and_conditions")
    public String tc;

    /**
     * This inner class is not static, so every instance needs an enclosing ThankYouBanner to be
     * created.
     */
    public class ThankYouBannerParams {

        @c_2("order_type")
        public String orderType;

    }
}
