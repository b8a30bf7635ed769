package com.samsung.sdkcontentservices.model;

/** Part of a registered product as the product service sends it. */
public class ProductWarranty {
    public String warrantyDate;
    public String inWarranty;
    public String warrantyType;
    public String disputeStatus;
}
