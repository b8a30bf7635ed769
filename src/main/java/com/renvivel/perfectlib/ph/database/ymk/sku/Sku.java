/*
 * Holds one row of the Sku table as an immutable value. A Sku is made in one of two ways. The
 * Builder path is used when reading cursor rows: it starts from default values and turns both
 * flags into 0 or 1. The SkuRecord path serializes the record's info and extraInfo objects to JSON
 * with Gson. toContentValues turns the fields back into the column names that SkuDao writes and
 * reads, so those keys and the cursor column names in SkuDao.fromCursor must stay in step.
 */
package com.renvivel.perfectlib.ph.database.ymk.sku;

import android.content.ContentValues;

import com.renvivel.common.gson.GsonHelper;

public final class Sku {

    /**
     * Built with every other field left at its Builder default; SkuDbHelper.getSkuOrDefault
     * returns this instance when no sku is found for an item, so callers get an object rather than
     * null.
     */
    public static final Sku EMPTY = builder().setSkuGuid("").build();

    private final long skuId;
    private final String skuGuid;
    private final String skuName;
    private final String skuLongName;
    private final String type;
    private final String subType;
    private final String vendor;
    private final long startDate;
    private final long endDate;
    private final long lastModified;
    private final long customerId;
    private final String productId;
    /**
     * JSON text. On the SkuRecord path it is produced by Gson from the record's info object. On
     * the Builder path it is stored exactly as given, for example the string read from the info
     * column.
     */
    private final String infoJson;
    private final String extraInfoJson;
    /**
     * Always 0 or 1: setDefault maps any other input to 0, and the SkuRecord constructor fixes it
     * at 0.
     */
    private final int isDefault;
    private final int isDeleted;
    private final String hidden;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Fields that are never set keep these defaults, and toContentValues writes them to the
         * database unchanged.
         */
        private long skuId = -1;
        private String skuGuid = "";
        private String skuName = "";
        private String skuLongName = "";
        private String type = "";
        private String subType = "";
        private String vendor = "";
        private long startDate = -1;
        private long endDate = -1;
        private long lastModified = -1;
        private long customerId = -1;
        private String productId = "";
        private String info = "";
        private String extraInfo = "";
        private int isDefault = 0;
        private int isDeleted = 0;
        private String hidden = "";

        private Builder() {
            // no ops
        }

        public Builder setSkuId(long id) {
            skuId = id;
            return this;
        }

        public Builder setSkuGuid(String id) {
            skuGuid = id;
            return this;
        }

        public Builder setSkuName(String name) {
            skuName = name;
            return this;
        }

        public Builder setSkuLongName(String longName) {
            skuLongName = longName;
            return this;
        }

        public Builder setDefault(int isDefault) {
            // Only an exact 1 counts as true; a column value of 2 or -1, for example, is stored as
            // 0.
            this.isDefault = isDefault == 1 ? 1 : 0;
            return this;
        }

        public Builder setType(String featureType) {
            type = featureType;
            return this;
        }

        public Builder setSubType(String featureSubtype) {
            subType = featureSubtype;
            return this;
        }

        public Builder setVendor(String vendor) {
            this.vendor = vendor;
            return this;
        }

        public Builder setStartDate(long startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setEndDate(long endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder setLastModified(long lastModified) {
            this.lastModified = lastModified;
            return this;
        }

        public Builder setInfo(String info) {
            this.info = info;
            return this;
        }

        public Builder setCustomerId(long item) {
            customerId = item;
            return this;
        }

        public Builder setDeleted(int isDeleted) {
            // Same rule as setDefault: only 1 marks the row deleted, and every other value becomes
            // 0.
            this.isDeleted = isDeleted == 1 ? 1 : 0;
            return this;
        }

        public Builder setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Builder setHidden(String hidden) {
            this.hidden = hidden;
            return this;
        }

        public Sku build() {
            return new Sku(this);
        }
    }

    /**
     * Converts a SkuRecord into a Sku. Both isDefault and isDeleted are always 0 here, so a sku
     * saved from a record starts as neither default nor deleted. info and extraInfo are
     * Gson-serialized into JSON strings rather than copied.
     */
    public Sku(SkuRecord data) {
        this.skuId = data.skuId;
        this.type = data.type;
        this.subType = data.subType;
        this.skuName = data.skuName;
        this.skuLongName = data.skuLongName;
        this.skuGuid = data.skuGUID;
        this.vendor = data.vendor;
        this.startDate = data.startDate;
        this.endDate = data.endDate;
        this.lastModified = data.lastModified;
        this.customerId = data.customerId;
        this.productId = data.productId;
        this.infoJson = GsonHelper.GSON_NO_EMPTY_STRING.toJson(data.info);
        this.extraInfoJson = GsonHelper.GSON_NO_EMPTY_STRING.toJson(data.extraInfo);
        this.isDefault = 0;
        this.isDeleted = 0;
        this.hidden = data.hidden;
    }

    /**
     * Copies the builder's values as they are; info and extraInfo are taken to be JSON text
     * already, so nothing is serialized.
     */
    private Sku(Builder builder) {
        this.skuId = builder.skuId;
        this.type = builder.type;
        this.subType = builder.subType;
        this.skuName = builder.skuName;
        this.skuLongName = builder.skuLongName;
        this.skuGuid = builder.skuGuid;
        this.vendor = builder.vendor;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.lastModified = builder.lastModified;
        this.customerId = builder.customerId;
        this.productId = builder.productId;
        this.infoJson = builder.info;
        this.extraInfoJson = builder.extraInfo;
        this.isDefault = builder.isDefault;
        this.isDeleted = builder.isDeleted;
        this.hidden = builder.hidden;
    }

    public final long getSkuId() {
        return skuId;
    }

    public final String getSubType() {
        return subType;
    }

    public final String getSkuName() {
        return skuName;
    }

    public final String getSkuLongName() {
        return skuLongName;
    }

    public final String getVendor() {
        return vendor;
    }

    public final long getLastModified() {
        return lastModified;
    }

    public final String getInfo() {
        return infoJson;
    }

    public final String getSkuGuid() {
        return skuGuid;
    }

    public final String getType() {
        return type;
    }

    public final String getExtraInfo() {
        return extraInfoJson;
    }

    /**
     * The keys are the Sku table's column names; SkuDao.fromCursor reads back exactly these names.
     * productId is not among the columns written.
     */
    public final ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("skuId", skuId);
        cv.put("skuGuid", skuGuid);
        cv.put("name", skuName);
        cv.put("longName", skuLongName);
        cv.put("isDefault", isDefault);
        cv.put("vendor", vendor);
        cv.put("startDate", startDate);
        cv.put("endDate", endDate);
        cv.put("featureType", type);
        cv.put("featureSubtype", subType);
        cv.put("lastModified", lastModified);
        cv.put("info", infoJson);
        cv.put("customerId", customerId);
        cv.put("isDeleted", isDeleted);
        cv.put("extraInfo", extraInfoJson);
        cv.put("hidden", hidden);

        return cv;
    }

}
