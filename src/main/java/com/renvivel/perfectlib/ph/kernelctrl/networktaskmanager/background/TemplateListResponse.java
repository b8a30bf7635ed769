/*
 * Gson model of the template query response: a list of Template entries, with @SerializedName
 * mapping the JSON keys that differ from the field names.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class TemplateListResponse extends GsonBaseResponse {

    /**
     * Starts as an empty list, so a response without a templates key yields an empty, unmodifiable
     * list rather than null. Gson sets the final field reflectively when the key is present.
     */
    private final List<Template> templates = Collections.emptyList();

    public final List<Template> getTemplates() {
        return Collections.unmodifiableList(templates);
    }

    @Gsonlizable
    public static final class Template {
        public final String tid;
        public final String guid;
        public final String type;
        public final String name;
        public final String thumbnail;
        @SerializedName("expireddate")
        public final String expiredDate;

        public final long lastModified;
        public final long downloadFileSize;
        @SerializedName("usage_type")
        public final String usageType;
        @SerializedName("downloadurl")
        public final String downloadURL;
        @SerializedName("downloadchecksum")
        public final String downloadCheckSum;
        @SerializedName("publishdate")
        public final String publishDate;

        /**
         * Sets every string to "" and every number to 0, so keys missing from the JSON read as ""
         * or 0L rather than null.
         */
        Template() {
            tid = "";
            guid = "";
            type = "";
            name = "";
            thumbnail = "";
            expiredDate = "";
            lastModified = 0L;
            downloadFileSize = 0L;
            usageType = "";
            downloadURL = "";
            downloadCheckSum = "";
            publishDate = "";
        }
    }
}
