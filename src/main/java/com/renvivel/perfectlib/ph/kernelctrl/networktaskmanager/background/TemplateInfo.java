/*
 * Holds the metadata for one template as the downloader uses it. The guid, usage type, url,
 * checksum and expiry are public finals read by the download, MD5, parse and insert steps.
 * Instances come only from TemplateInfoBuilder, whose setters accept any value, including null.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.perfectlib.ph.database.ymk.background.UsageType;
import com.google.common.base.Preconditions;

public final class TemplateInfo {

    /**
     * Required, because the constructor rejects null. The guid names the temp download file, the
     * target folders and every log line.
     */
    public final String guid;
    public final UsageType template;
    private String name;
    private String thumbnail;
    private long lastModified;
    /**
     * Parsed with java.net.URI at download time. A null or malformed value fails the download
     * Single rather than construction.
     */
    public final String url;
    /**
     * A null or empty value makes Md5CheckFunction skip the checksum comparison.
     */
    public final String md5;
    private String type;
    /**
     * Copied as text into BackgroundInfo and not parsed here.
     */
    public final String expiredDate;
    private long downloadFileSize;

    /**
     * Every setter returns the builder for chaining. Fields left unset stay null, or 0 for the
     * longs.
     */
    public static final class TemplateInfoBuilder {
        private String guid;
        private UsageType template;
        private String name;
        private String thumbnail;
        private long lastModified;
        private String url;
        private String md5;
        private String type;
        private String expiredDate;
        private long downloadFileSize;


        public final TemplateInfoBuilder setLastModified(long lastModified) {
            this.lastModified = lastModified;
            return this;
        }

        public final TemplateInfoBuilder setTemplate(UsageType template) {
            this.template = template;
            return this;
        }

        public final TemplateInfoBuilder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public final TemplateInfoBuilder setDownloadFileSize(long downloadFileSize) {
            this.downloadFileSize = downloadFileSize;
            return this;
        }

        public final TemplateInfoBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public final TemplateInfoBuilder setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public final TemplateInfoBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public final TemplateInfoBuilder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public final TemplateInfoBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public final TemplateInfoBuilder setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
            return this;
        }

        /**
         * Can be called more than once. Each call copies the builder's current values into a new
         * TemplateInfo.
         */
        public final TemplateInfo build() {
            return new TemplateInfo(this);
        }
    }

    private TemplateInfo(TemplateInfoBuilder templateInfoBuilder) {
        // Only guid is checked. A missing guid makes build() throw NullPointerException.
        guid = Preconditions.checkNotNull(templateInfoBuilder.guid);
        this.template = templateInfoBuilder.template;
        name = templateInfoBuilder.name;
        thumbnail = templateInfoBuilder.thumbnail;
        lastModified = templateInfoBuilder.lastModified;
        url = templateInfoBuilder.url;
        md5 = templateInfoBuilder.md5;
        type = templateInfoBuilder.type;
        expiredDate = templateInfoBuilder.expiredDate;
        downloadFileSize = templateInfoBuilder.downloadFileSize;
    }

}
