/*
 * Models one timed event inside a live-commerce stream, such as a start or end marker or a product
 * or program to show, as Gson reads it from JSON. Its equality is based on three fields, so events
 * can be used as set members or map keys and duplicates collapse.
 */
package com.sec.android.milksdk.core.net.finance.model;

import java.util.Objects;

import util.StringUtils2;

import com.google.gson.annotations.SerializedName;

public class LiveCommerceStreamEvent {

    public static final String TYPE_START_OF_STREAM = "sos";
    public static final String TYPE_END_OF_STREAM = "eos";
    public static final String TYPE_SHOW_PRODUCT = "show_product";
    public static final String TYPE_SHOW_PROGRAM = "show_program";

    @SerializedName("event_type")
    public String eventType;

    @SerializedName("segment_index")
    public Number segmentIndex;

    @SerializedName("segment_ts_ms")
    public Number segmentTime;

    @SerializedName("sku")
    public String sku;

    @SerializedName("pid")
    public String pid;

    @SerializedName("offer_id")
    public String offerId;

    /**
     * Prefers pid and falls back to sku. With an empty pid and sku X the result is X; when both
     * are empty or null, the sku value is returned as it is, which can be null.
     */
    public String getId() {
        if (!StringUtils2.isEmpty(pid)) {
            return pid;
        } else {
            return sku;
        }
    }

    /**
     * Two events are equal when eventType, segmentIndex and sku all match. pid, offerId and
     * segmentTime play no part, so two events differing only in pid count as the same. Because
     * segmentIndex is a Number, equality also depends on both values having the same Number class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveCommerceStreamEvent that = (LiveCommerceStreamEvent) o;
        return Objects.equals(eventType, that.eventType) && Objects.equals(segmentIndex, that.segmentIndex) && Objects.equals(sku, that.sku);
    }

    /**
     * Hashes the same three fields that equals compares, which keeps hash-based collections
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(eventType, segmentIndex, sku);
    }

    @Override
    public String toString() {
        return "LiveCommerceStreamEvent{" +
                "eventType='" + eventType + '\'' +
                ", segmentIndex=" + segmentIndex +
                ", sku='" + sku + '\'' +
                '}';
    }
}
