/*
 * Reports the stages of downloading a look. A Builder collects status, source, guid, file size and
 * elapsed time, and its send builds the event unless the builder is marked ignored or the source
 * is UNKNOWN. The constructor turns the builder's fields into parameters; source only gates
 * sending and is never written into them.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class MCSDKDownloadLookEvent extends BaseEvent {
    private MCSDKDownloadLookEvent(Builder builder) {
        super("MCSDK_download_look");
        Map map = new HashMap();
        map.put("ver", "1");
        map.put("status", builder.status.value);
        // guid is added only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(builder.guid)) {
            map.put("look_guid", builder.guid);
        }
        // size is still null when setFileSize was never called, and setParams then drops it.
        map.put("size", builder.size);
        // Elapsed time is written only when positive, under the key its status names:
        // START_DOWNLOAD with 250 gives diff_time_1=250.
        if (builder.diffTimeMs > 0) {
            map.put(builder.status.diffTimeKey, Long.toString(builder.diffTimeMs));
        }
        setParams(map);
    }

    public static final class Builder {
        private String size;
        private String guid;
        private final Status status;
        private final Source source;
        private long diffTimeMs;
        private boolean ignore;

        public Builder(Status status, Source source) {
            this.status = status;
            this.source = source;
        }

        public final void send() {
            if (ignore || source == Source.UNKNOWN) {
                return;
            }
            new MCSDKDownloadLookEvent(this).send();
        }

        public final Builder setDiffTimeMs(long millis) {
            diffTimeMs = millis;
            return this;
        }

        public final Builder setFileSize(long bytes) {
            // Bytes become thousands with three decimals, so 1536 gives 1.536; String.format uses
            // the default locale, which may print a comma instead of a point.
            size = String.format("%1.3f", Double.valueOf(((double) bytes) / 1000.0d));
            return this;
        }

        public final Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public final Builder setIgnore(boolean ignore) {
            this.ignore = ignore;
            return this;
        }
    }

    public enum Status {
        CLICK_DOWNLOAD("click_download", ""),
        START_DOWNLOAD("start_download", "diff_time_1"),
        COMPLETE_DOWNLOAD("complete_download", "diff_time_2"),
        LOOK_AVAILABLE("look_available", "diff_time_3"),
        FAIL_DOWNLOAD("fail_download", "");

        private final String value;
        private final String diffTimeKey;

        private Status(String value, String diffTimeKey) {
            this.value = value;
            this.diffTimeKey = diffTimeKey;
        }
    }

    public enum Source {
        UNKNOWN("unknown"),
        STORE("store"),
        CAM("cam");

        private final String value;

        private Source(String value) {
            this.value = value;
        }
    }
}
