/*
 * Holds one titled section of live-commerce streams as Gson reads it from JSON.
 */
package com.sec.android.milksdk.core.net.finance.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LiveCommerceContentSection {
    @SerializedName("section_title")
    public String sectionTitle;

    @SerializedName("streams")
    public List<LiveCommerceStream> streams;


    /**
     * The streams list prints through its own toString, which calls each stream's toString in
     * order; a missing list prints as null.
     */
    @Override
    public String toString() {
        return "LiveCommerceContentSection{" +
                "sectionTitle='" + sectionTitle + '\'' +
                ", streams=" + streams +
                '}';
    }
}
