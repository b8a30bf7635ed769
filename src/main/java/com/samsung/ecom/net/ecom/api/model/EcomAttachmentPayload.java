/*
 * Gson model of one attachment: its ID, type, location, a ttl number and metadata from the v4
 * model package.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomAttachmentMetadata;

import com.google.gson.annotations.SerializedName;

public class EcomAttachmentPayload {

    @SerializedName("attachment_id")
    public String attachment_id;

    @SerializedName("attachment_type")
    public String attachmentType;

    @SerializedName("location")
    public String location;

    /**
     * Primitive int, so a ttl missing from the JSON reads as 0.
     */
    @SerializedName("ttl")
    public int ttl;

    @SerializedName("metadata")
    public EcomAttachmentMetadata metadata;
}
