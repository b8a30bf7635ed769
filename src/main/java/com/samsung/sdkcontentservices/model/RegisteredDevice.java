package com.samsung.sdkcontentservices.model;

import java.util.List;

/**
 * A product the user has registered, as the product service sends it.
 */
public class RegisteredDevice {
    public String serial;
    public String productGroupIconPath;
    public String prdDisplayname;
    public String pd;
    public String mdlcd;
    public String prdGroup;
    public String prdSubType;
    public Warranty warranty;
    public ProductWarranty productWarranty;
    public String serviceVersion;
    public ServiceProvider serviceProvider;
    public String storestate;
    public String fipc;
    public String prd;
    public String fprcpage;
    public String prdType;
    public String src;
    public String ratesamsungprd;
    public List<ServiceRequest> serviceRequests;
    public List<ServiceType> serviceTypes;
    /** whether the product is this device (its serial is this device's id); not sent */
    public transient boolean thisProduct;

    public String getSerial() {
        return serial;
    }
}
