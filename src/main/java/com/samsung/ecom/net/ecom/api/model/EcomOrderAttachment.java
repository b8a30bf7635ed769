/*
 * Gson-mapped order attachment with type, location, time-to-live, id and a string-to-string
 * metadata map.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class EcomOrderAttachment
{

    @SerializedName("attachment_type")
    public String attachmentType;

    @SerializedName("location")
    public String location;

    /**
     * Number lets Gson accept either integer or decimal ttl values.
     */
    @SerializedName("ttl")
    public Number ttl;

    @SerializedName("attachment_id")
    public String attachmentId;

    @SerializedName("metadata")
    public HashMap<String, String> metadata;

}
