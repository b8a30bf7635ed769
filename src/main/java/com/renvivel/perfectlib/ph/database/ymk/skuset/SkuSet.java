/*
 * Holds one row of the SkuSet table as an immutable value and turns it into ContentValues for
 * writing. Instances come from SkuSetBuilder, whose build() copies every builder field into the
 * final fields. Metadata travels as JSON: toContentValues serializes the SkuSetMetadata object,
 * and the builder's setMetadataFromJson parses the stored text back. A builder setter that is
 * never called leaves its field null, zero or false, so partial objects are possible, such as ones
 * holding only the id, the timestamp and the deleted flag.
 */
package com.renvivel.perfectlib.ph.database.ymk.skuset;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

public final class SkuSet {

    private final String skuSetId;
    private final String customerId;
    private final String makeupVersion;
    private final String type;
    private final String vendor;
    private final long lastModified;
    private final SkuSetMetadata metadata;
    private final boolean deleted;

    /**
     * Takes the builder's values as they are now, so later builder calls do not change this
     * instance, though the metadata object reference is shared with the builder.
     */
    public SkuSet(final SkuSetBuilder b) {
        this.skuSetId = b.skuSetId;
        this.type = b.type;
        this.vendor = b.vendor;
        this.customerId = b.customerId;
        this.lastModified = b.lastModified;
        this.makeupVersion = b.makeupVersion;
        this.metadata = b.metadata;
        this.deleted = b.deleted;
    }

    public String getSkuSetId() {
        return skuSetId;
    }

    public String getType() {
        return type;
    }

    public String getVendor() {
        return vendor;
    }

    public long getLastModified() {
        return lastModified;
    }

    public SkuSetMetadata getMetadata() {
        return metadata;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * These column keys must match the names SkuSetDao reads back; the deleted flag is stored as 1
     * or 0, and the reader treats any value above zero as true.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("SkuSetID", this.skuSetId);
        values.put("Type", this.type);
        values.put("Vendor", this.vendor);
        values.put("CustomerId", this.customerId);
        values.put("LastModified", this.lastModified);
        values.put("MakeupVersion", this.makeupVersion);
        // Written with GsonHelper.GSON_NO_EMPTY_STRING but read with GsonBaseResponse.GSON, so
        // both must map SkuSetMetadata's fields to the same JSON keys.
        values.put("Metadata", GsonHelper.GSON_NO_EMPTY_STRING.toJson(this.metadata));
        values.put("IsDeleted", this.deleted ? 1 : 0);
        return values;
    }

    private static final SkuSet NONE = new SkuSet();

    /**
     * JSON body of the Metadata column; each field starts as an empty string, so a key missing
     * from the stored JSON leaves "" rather than null.
     */
    @Gsonlizable
    public static final class SkuSetMetadata {
        public String name = "";
        public String thumbnail = "";
        public String shoppingUrl = "";
    }

    /**
     * Defaults for an empty instance: blank strings, a lastModified of -1 and a fresh, empty
     * metadata object.
     */
    private SkuSet() {
        this.skuSetId = "";
        this.type = "";
        this.vendor = "";
        this.customerId = "";
        this.lastModified = -1;
        this.makeupVersion = "";
        this.metadata = new SkuSetMetadata();
        this.deleted = false;
    }

    /**
     * Setters change this builder and return it, so chained calls all fill one object; a builder
     * has no synchronization and should stay on one thread.
     */
    public static final class SkuSetBuilder {
        private final String skuSetId;
        private String type;
        private String vendor;
        private String customerId;
        private long lastModified;
        private String makeupVersion;
        private SkuSetMetadata metadata;
        private boolean deleted;

        /**
         * The id is fixed here; every other field keeps its Java default until its setter runs.
         */
        public SkuSetBuilder(@NonNull final String skuSetId) {
            this.skuSetId = skuSetId;
        }

        public SkuSetBuilder setType(@NonNull final String type) {
            this.type = type;
            return this;
        }

        public SkuSetBuilder setVendor(@NonNull final String vendor) {
            this.vendor = vendor;
            return this;
        }

        public SkuSetBuilder setCustomerId(@NonNull final String customerId) {
            this.customerId = customerId;
            return this;
        }

        public SkuSetBuilder setLastModified(final long lastModified) {
            this.lastModified = lastModified;
            return this;
        }

        public SkuSetBuilder setMakeupVersion(@NonNull final String makeupVersion) {
            this.makeupVersion = makeupVersion;
            return this;
        }

        public SkuSetBuilder setMetadata(final SkuSetMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * Replaces any metadata set earlier; JSON that Gson cannot parse throws here, which aborts
         * a caller's row loop.
         */
        public SkuSetBuilder setMetadataFromJson(final String json) {
            this.metadata = GsonBaseResponse.GSON.fromJson(json, SkuSetMetadata.class);
            return this;
        }

        public SkuSetBuilder setDeleted(final boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        public SkuSet build() {
            return new SkuSet(this);
        }
    }
}
