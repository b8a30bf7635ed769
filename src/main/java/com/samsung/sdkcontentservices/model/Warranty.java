package com.samsung.sdkcontentservices.model;

/** Part of a registered product as the product service sends it. */
public class Warranty {
    public String premiumCareCovered;
    public String result;
}
