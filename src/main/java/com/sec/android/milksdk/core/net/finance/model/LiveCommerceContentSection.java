package com.sec.android.milksdk.core.net.finance.model;

import java.util.List;

import ra.c_2;

/**
 * One titled group of streams. The list may be null, so check it before iterating.
 */
public class LiveCommerceContentSection {
    @c_2("section_title")
    public String sectionTitle;

    @c_2("streams")
    public List<LiveCommerceStream> streams;


    @Override
    public String toString() {
        return "LiveCommerceContentSection{" +
                "sectionTitle='" + sectionTitle + '\'' +
                ", streams=" + streams +
                '}';
    }
}
