package com.samsung.sdkcontentservices.model;

/** Part of a registered product as the product service sends it. */
public class ServiceRequest {
    public String completeDate;
    public String modelCode;
    public String postingDate;
    public String purchaseDate;
    public String serial;
    public String serviceVersion;
    public String statusDesc;
    public String targetURL;
    public String ticketNumber;
    public String updateContact;
}
