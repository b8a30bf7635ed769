/*
 * Immutable value for one SkuSetItem row, which links a SKU set id to a SKU guid and an item guid
 * and carries a metadata string. SkuSetItemBuilder collects the values and build() copies them in.
 * toContentValues maps them to the column names that SkuSetItemDao writes and reads. Unlike
 * SkuSet, the metadata stays raw text and is never parsed here.
 */
package com.renvivel.perfectlib.ph.database.ymk.skuset;

import android.content.ContentValues;

import androidx.annotation.NonNull;

public final class SkuSetItem {

    private final String skuSetId;
    private final String skuGuid;
    private final String itemGuid;
    private final String metadata;


    /**
     * Any field not set on the builder stays null here.
     */
    public SkuSetItem(final SkuSetItemBuilder b) {
        this.skuSetId = b.skuSetId;
        this.skuGuid = b.skuGuid;
        this.itemGuid = b.itemGuid;
        this.metadata = b.metadata;
    }

    public String getSkuGuid() {
        return skuGuid;
    }

    public String getItemGuid() {
        return itemGuid;
    }

    /**
     * Only skuGuid and itemGuid have getters; skuSetId and metadata leave this class only through
     * these values.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("SkuSetId", this.skuSetId);
        values.put("SkuGuid", this.skuGuid);
        values.put("ItemGuid", this.itemGuid);
        values.put("Metadata", this.metadata);
        return values;
    }

    public static final class SkuSetItemBuilder {

        private final String skuSetId;
        private String skuGuid;
        private String itemGuid;
        private String metadata;

        /**
         * The set id is fixed at construction; the other three fields are set through the chained
         * setters.
         */
        public SkuSetItemBuilder(@NonNull final String skuSetId) {
            this.skuSetId = skuSetId;
        }

        public SkuSetItemBuilder setSkuGuid(@NonNull final String skuGuid) {
            this.skuGuid = skuGuid;
            return this;
        }

        public SkuSetItemBuilder setItemGuid(@NonNull final String itemGuid) {
            this.itemGuid = itemGuid;
            return this;
        }

        public SkuSetItemBuilder setMetadata(@NonNull final String metadata) {
            this.metadata = metadata;
            return this;
        }

        public SkuSetItem build() {
            return new SkuSetItem(this);
        }
    }
}
