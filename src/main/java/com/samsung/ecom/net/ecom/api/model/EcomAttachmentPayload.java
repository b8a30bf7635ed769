package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomAttachmentMetadata;

import ra.c_2;

public class EcomAttachmentPayload {

    @c_2("attachment_id")
    public String attachment_id;

    @c_2("attachment_type")
    public String attachmentType;

    @c_2("location")
    public String location;

    /**
     * A primitive int, so it reads 0 when never set.
     */
    @c_2("ttl")
    public int ttl;

    @c_2("metadata")
    public EcomAttachmentMetadata metadata;
}
