package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import ra.c_2;

public class EcomCartOffersApplied {
    @c_2("offer_id")
    public String offerId;

    @c_2("type")
    public String type;

    @c_2("name")
    public String name;

    @c_2("image")
    public String image;

    /**
     * Each list may be null rather than empty.
     */
    @c_2("sales_pitch")
    public List<String> salesPitch;

    @c_2("trigger_tags")
    public List<String> triggerTags;

    @c_2("search_tags")
    public List<String> searchTags;

    /**
     * Both dates stay raw strings; nothing here parses them.
     */
    @c_2("start_date")
    public String startDate;

    @c_2("end_Date")
    public String endDate;
}
