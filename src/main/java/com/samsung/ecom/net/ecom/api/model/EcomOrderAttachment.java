package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;

import ra.c_2;

public class EcomOrderAttachment
{

    @c_2("attachment_type")
    public String attachmentType;

    @c_2("location")
    public String location;

    /**
     * A boxed Number that may be null; no unit is fixed here.
     */
    @c_2("ttl")
    public Number ttl;

    @c_2("attachment_id")
    public String attachmentId;

    @c_2("metadata")
    public HashMap<String, String> metadata;

}
