package com.samsung.sdkcontentservices.model;

/** Part of a registered product as the product service sends it. */
public class ServiceProvider {
    public String name;
    public String phoneNumber;
    public String sb;
}
