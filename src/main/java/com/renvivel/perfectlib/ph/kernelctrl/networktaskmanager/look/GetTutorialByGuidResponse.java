/*
 * Holds the tutorial answer and an immutable TutorialData value built through a fluent builder.
 * Each builder setter stores one field and returns the same builder, and build copies every field
 * into a new TutorialData.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

/**
 * The server's answer to a tutorial request by guid; TutorialDataDao stores each tutorial with its
 * payload as JSON.
 */
@Gsonlizable
public final class GetTutorialByGuidResponse extends GsonBaseResponse {

    /** A tutorial's content, stored as the Gson form of this object. */
    @Gsonlizable
    public static final class Payload {
    }

    /**
     * Every field is final, so a TutorialData never changes after build. The Payload object itself
     * is shared by reference, not copied.
     */
    public static final class TutorialData {
        public final String guid;
        public final String type;
        public final Payload payload;
        /**
         * Kept as the string given; nothing here parses or checks it.
         */
        public final String expiredDate;
        public final long lastModified;
        public final boolean isDownloaded;

        /**
         * Package-private, so code outside this package gets instances only through Builder.build.
         * Fields the builder never set keep Java defaults: null for the strings and payload, 0 for
         * lastModified and false for isDownloaded.
         */
        TutorialData(Builder builder) {
            guid = builder.guid;
            type = builder.type;
            payload = builder.payload;
            expiredDate = builder.expiredDate;
            lastModified = builder.lastModified;
            isDownloaded = builder.isDownloaded;
        }

        /**
         * A builder can be reused. build reads its current fields each time, so setting
         * lastModified to 5, building, then setting it to 9 and building again gives two values
         * with 5 and 9.
         */
        public static final class Builder {
            private String guid;
            private String type;
            private Payload payload;
            private String expiredDate;
            private long lastModified;
            private boolean isDownloaded;

            public Builder guid(String guid) {
                this.guid = guid;
                return this;
            }

            public Builder type(String type) {
                this.type = type;
                return this;
            }

            public Builder payload(Payload payload) {
                this.payload = payload;
                return this;
            }

            public Builder expiredDate(String expiredDate) {
                this.expiredDate = expiredDate;
                return this;
            }

            public Builder lastModified(long lastModified) {
                this.lastModified = lastModified;
                return this;
            }

            public Builder isDownloaded(boolean isDownloaded) {
                this.isDownloaded = isDownloaded;
                return this;
            }

            /**
             * No field is checked, so a builder with nothing set still builds.
             */
            public TutorialData build() {
                return new TutorialData(this);
            }
        }
    }
}
