/*
 * Holds one look's row as an immutable value that its nested Builder produces and toContentValues
 * turns back into LookInfo table columns. A new look starts from Builder(guid) and the fluent or
 * set-prefixed setters. A stored look is changed by copying it into Builder(LookInfo), setting
 * what changes and building again. The GUID is fixed when the builder is made, so a copy always
 * keeps the key of the look it came from.
 */
package com.renvivel.perfectlib.ph.database.ymk.look;

import android.content.ContentValues;

/**
 * One look as the LookInfo table holds it. ExtStr3 holds the fun sticker the look uses.
 */
public final class LookInfo {
    /**
     * The look's key, written to GUID; no builder method can change it after the builder is
     * created.
     */
    private final String guid;
    /**
     * Stays 0 when the builder's version is never set.
     */
    private final float version;
    private final String name;
    private final String description;
    private final String thumbImage;
    private final String previewImage;
    private final String source;
    private final String supportMode;
    /**
     * Written as 1 or 0 in IsNew.
     */
    private final boolean isNew;
    private final String extStr2;
    private final String extraData;
    private final String extStr3;
    private final String lookType;
    /**
     * Boxed so that an unset package version stays null and ExtInt1 is written as SQL NULL rather
     * than 0.
     */
    private final Integer packageVersion;

    /**
     * Copies every builder field, so later calls on the same builder do not touch this instance.
     */
    private LookInfo(Builder builder) {
        guid = builder.guid;
        version = builder.version;
        name = builder.name;
        description = builder.description;
        thumbImage = builder.thumbImage;
        previewImage = builder.previewImage;
        source = builder.source;
        supportMode = builder.supportMode;
        isNew = builder.isNew;
        extStr2 = builder.extStr2;
        extraData = builder.extraData;
        extStr3 = builder.extStr3;
        lookType = builder.lookType;
        packageVersion = builder.packageVersion;
    }

    public String getGuid() {
        return guid;
    }

    public String getThumbnail() {
        return thumbImage;
    }

    /** The stored LookType (a {@link LookContract.Type} value). */
    public float getVersion() {
        return version;
    }

    public String getType() {
        return lookType;
    }

    /**
     * Builds a full row with one entry per column, for inserting into or updating the LookInfo
     * table; string fields that were never set go in as null, and version and IsNew as 0.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("GUID", guid);
        values.put("Version", version);
        values.put("Name", name);
        values.put("Description", description);
        values.put("ThumbImage", thumbImage);
        values.put("PreviewImage", previewImage);
        values.put("Source", source);
        values.put("SupportMode", supportMode);
        values.put("IsNew", isNew ? 1 : 0);
        values.put("ExtStr2", extStr2);
        values.put("ExtraData", extraData);
        values.put("ExtStr3", extStr3);
        values.put("LookType", lookType);
        // ExtInt1 carries the package version and is null unless setPackageVersion was called.
        values.put("ExtInt1", packageVersion);
        // ExtStr1 marks a hidden look; a stored look is shown
        values.put("ExtStr1", "false");
        return values;
    }

    /**
     * Collects the column values before build; every field but guid can be set more than once, and
     * the last call wins.
     */
    public static final class Builder {
        private final String guid;
        private float version;
        private String name;
        private String description;
        private String thumbImage;
        private String previewImage;
        private String source;
        private String supportMode;
        private boolean isNew;
        private String extStr2;
        private String extraData;
        private String extStr3;
        private String lookType;
        private Integer packageVersion;

        /**
         * Starts an empty look with the given key; the other fields are null, 0 or false until
         * set.
         */
        public Builder(String guid) {
            this.guid = guid;
        }

        public Builder version(float version) {
            this.version = version;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder thumbImage(String thumbImage) {
            this.thumbImage = thumbImage;
            return this;
        }

        public Builder previewImage(String previewImage) {
            this.previewImage = previewImage;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder supportMode(String supportMode) {
            this.supportMode = supportMode;
            return this;
        }

        public Builder isNew(boolean isNew) {
            this.isNew = isNew;
            return this;
        }

        public Builder extStr2(String extStr2) {
            this.extStr2 = extStr2;
            return this;
        }

        public Builder extraData(String extraData) {
            this.extraData = extraData;
            return this;
        }

        public Builder extStr3(String extStr3) {
            this.extStr3 = extStr3;
            return this;
        }

        public Builder lookType(String lookType) {
            this.lookType = lookType;
            return this;
        }

        /**
         * A look's stored values, to be changed.
         */
        public Builder(LookInfo look) {
            // Every field is copied, packageVersion included, so a rebuilt look writes the same
            // row except for what is set afterwards.
            guid = look.guid;
            version = look.version;
            name = look.name;
            description = look.description;
            thumbImage = look.thumbImage;
            previewImage = look.previewImage;
            source = look.source;
            supportMode = look.supportMode;
            isNew = look.isNew;
            extStr2 = look.extStr2;
            extraData = look.extraData;
            extStr3 = look.extStr3;
            lookType = look.lookType;
            packageVersion = look.packageVersion;
        }

        // the setters a template's parser uses
        public Builder setVersion(float version) {
            // Each set-prefixed method forwards to its fluent twin, so both write the same field:
            // setThumbnail fills thumbImage, setSupportedMode fills supportMode, setExtraInfo
            // fills extraData and setFunStickerId fills extStr3.
            return version(version);
        }

        public Builder setName(String name) {
            return name(name);
        }

        public Builder setDescription(String description) {
            return description(description);
        }

        public Builder setThumbnail(String thumbnail) {
            return thumbImage(thumbnail);
        }

        public Builder setPreviewImage(String previewImage) {
            return previewImage(previewImage);
        }

        public Builder setSource(String source) {
            return source(source);
        }

        public Builder setSupportedMode(String supportMode) {
            return supportMode(supportMode);
        }

        /** A look just downloaded is new. */
        public Builder setDownloaded(boolean downloaded) {
            // The downloaded flag becomes isNew, which is stored in IsNew as 1 for true.
            return isNew(downloaded);
        }

        public Builder setExtraInfo(String extraData) {
            return extraData(extraData);
        }

        public Builder setFunStickerId(String funStickerId) {
            return extStr3(funStickerId);
        }

        /** The version of the package the look came in (ExtInt1). */
        public Builder setPackageVersion(int packageVersion) {
            // Once this is called, ExtInt1 can no longer be null for this builder or for any copy
            // made from the built look; only a fresh Builder(guid) starts with it null again.
            this.packageVersion = packageVersion;
            return this;
        }

        /**
         * Each call makes a new LookInfo from the current builder state, so one builder can
         * produce several looks.
         */
        public LookInfo build() {
            return new LookInfo(this);
        }
    }
}
