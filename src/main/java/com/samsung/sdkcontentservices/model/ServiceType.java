package com.samsung.sdkcontentservices.model;

/** Part of a registered product as the product service sends it. */
public class ServiceType {
    public String link;
    public String type;
}
