/*
 * Models one live-commerce stream as Gson reads it, and turns its UTC start and end strings into
 * times. Each of the five parsing methods first takes its own copy of the shared formatter from
 * getDateFormat. It then parses streamStartTimeUTC and/or streamEndTimeUTC and compares the result
 * with the current clock. A missing or unparseable string gives -1 from the timestamp getters and
 * false from the three state checks. hasTimeStamps only checks that both strings are non-empty and
 * never parses them.
 */
package com.sec.android.milksdk.core.net.finance.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import util.StringUtils2;

import com.google.gson.annotations.SerializedName;

public class LiveCommerceStream {

    /**
     * One lazily created formatter is the template copied for every parse method of every stream.
     */
    private static SimpleDateFormat sDateFormat;
    /**
     * Known type strings; no method in this class compares type against them.
     */
    public static final String TYPE_VOD = "vod";
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_LIVE_NOW = "live_now";

    private static final String STREAM_DATE_FORMAT = "yyyyMMdd'T'HHmmss";

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("preview_image_url")
    public String previewImageUrl;

    @SerializedName("stream_url")
    public String streamUrl;

    @SerializedName("live_now_events_url")
    public String liveNowEventsUrl;

    @SerializedName("sku_details")
    public List<LiveCommerceSkuDetails> skuDetails;

    /**
     * The four numeric tuning fields are declared as Number, so callers choose intValue, longValue
     * or doubleValue; each is null when its key is absent.
     */
    @SerializedName("segment_period_ms")
    public Number segmentPeriodMs;

    @SerializedName("total_segment_count")
    public Number totalSegmentCount;

    @SerializedName("drift_factor")
    public Number driftFactor;

    @SerializedName("base_duration_ms")
    public Number baseDurationMS;

    @SerializedName("events")
    public List<LiveCommerceStreamEvent> events;

    @SerializedName("stream_start_time_utc")
    public String streamStartTimeUTC;

    // Returns the "ISOUTC Schedule time" when expecting to stop streaming PROCESS
    @SerializedName("stream_end_time_utc")
    public String streamEndTimeUTC;

    @SerializedName("chat_config")
    public LiveCommerceChatConfig chatConfig;

    @SerializedName("provider")
    public String provider;

    @SerializedName("offer")
    public LiveCommerceOffer offer;

    /**
     * Known provider strings; no method in this class compares provider against them.
     */
    public static final String PROVIDER_GIS = "GIS";
    public static final String PROVIDER_SAMSUNG = "SAMSUNG";


    /**
     * Returns the start time in epoch milliseconds, or -1 when the string is empty or fails to
     * parse.
     */
    public long getStreamStartTimestamp() {
        SimpleDateFormat formatter = getDateFormat();
        setupDebugData();

        // -1 is the sentinel for no usable time; callers must test for it before doing arithmetic
        // with the result.
        long timestamp = -1;
        if (!StringUtils2.isEmpty(streamStartTimeUTC)) {
            try {
                Date date = formatter.parse(streamStartTimeUTC);
                timestamp = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return timestamp;
    }


    /**
     * Same steps as getStreamStartTimestamp but applied to streamEndTimeUTC. An empty or
     * unparseable end also gives -1.
     */
    public long getStreamEndTimestamp() {
        SimpleDateFormat formatter = getDateFormat();
        setupDebugData();

        long timestamp = -1;
        if (!StringUtils2.isEmpty(streamEndTimeUTC)) {
            try {
                Date date = formatter.parse(streamEndTimeUTC);
                timestamp = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return timestamp;
    }

    /**
     * @return true if both stream start and end ts are not empty
     */
    public boolean hasTimeStamps() {
        // A true result does not promise that the strings parse: a malformed value still passes
        // here, yet makes isStreamActive return false.
        return !StringUtils2.isEmpty(streamStartTimeUTC) && !StringUtils2.isEmpty(streamEndTimeUTC);
    }

    /**
     * Active means strictly after the start and strictly before the end. At the exact start or end
     * millisecond the result is false. If either string is empty or fails to parse, the result is
     * also false.
     */
    public boolean isStreamActive() {
        SimpleDateFormat formatter = getDateFormat();
        setupDebugData();

        boolean active = false;
        // Both bounds are needed; a stream that has only a start time is never reported as active.
        if(StringUtils2.isEmpty(streamStartTimeUTC) || StringUtils2.isEmpty(streamEndTimeUTC)){
            return active;
        }
        try {
            Date sDate = formatter.parse(streamStartTimeUTC);
            Date eDate = formatter.parse(streamEndTimeUTC);
            Date currentTime = new Date(System.currentTimeMillis());
            // Both comparisons are strict. With a start of 10:00:00Z, the current time
            // 10:00:00.000 is not after it, so the stream is not yet active. It is also not
            // future, because isStreamFuture uses the same strict test.
            if(currentTime.after(sDate) && currentTime.before(eDate)){
                active = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return active;
    }

    /**
     * True only when the start time parses and lies strictly after now. An empty start gives
     * false, so a stream with no schedule is never reported as future.
     */
    public boolean isStreamFuture() {
        SimpleDateFormat formatter = getDateFormat();
        setupDebugData();

        boolean future = false;;
        if (!StringUtils2.isEmpty(streamStartTimeUTC)) {
            try {
                Date date = formatter.parse(streamStartTimeUTC);
                Date currentDate = new Date(System.currentTimeMillis());
                future = date.after(currentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return future;
    }

    /**
     * True only when the end time parses and lies strictly before now. With no end string the
     * stream is never reported as past, even if it has ended.
     */
    public boolean isStreamPast() {
        SimpleDateFormat formatter = getDateFormat();
        setupDebugData();

        boolean past = false;
        if (!StringUtils2.isEmpty(streamEndTimeUTC)) {
            try {
                Date date = formatter.parse(streamEndTimeUTC);
                Date currentDate = new Date(System.currentTimeMillis());
                past = date.before(currentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return past;
    }

    /**
     * Synchronized so that two threads cannot both see null and each build the shared instance;
     * the instance is created once and then reused.
     */
    private static synchronized SimpleDateFormat getDateFormat() {
        if (sDateFormat == null) {
            // The Z is a quoted literal and is matched as a plain character; the time is treated
            // as UTC only because of the setTimeZone call. A value such as 12:00:30Z parses. A
            // value such as 12:00:30.000Z throws ParseException at the dot, so the callers fall
            // back to -1 or false.
            sDateFormat = new  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sDateFormat.setTimeZone (TimeZone.getTimeZone ("Etc/UTC"));
        }

        // SimpleDateFormat keeps mutable state while parsing, so each caller gets its own clone
        // rather than sharing the static instance across threads.
        return (SimpleDateFormat) sDateFormat.clone();
    }

    @Override
    public String toString() {
        // Lists the stream's fields, but leaves out description, provider and offer.
        return "LiveCommerceStream{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", previewImageUrl='" + previewImageUrl + '\'' +
                ", streamUrl='" + streamUrl + '\'' +
                ", liveNowEventsUrl='" + liveNowEventsUrl + '\'' +
                ", skuDetails=" + skuDetails +
                ", segmentPeriodMs=" + segmentPeriodMs +
                ", totalSegmentCount=" + totalSegmentCount +
                ", driftFactor=" + driftFactor +
                ", baseDurationMS=" + baseDurationMS +
                ", events=" + events +
                ", chatConfig=" + chatConfig +
                ", streamStartTimeUTC='" + streamStartTimeUTC + '\'' +
                ", streamEndTimeUTC='" + streamEndTimeUTC + '\'' +
                '}';
    }

    private void setupDebugData() {
    }
}
