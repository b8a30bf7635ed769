package com.samsung.sdkcontentservices.api.product.request;

/** Registers a product (by model code and serial or IMEI) to the user. */
public class RegisterProductRequest {
    private String modelCode;
    private String serialNumber;
    private String purchaseDate;

    public RegisterProductRequest(String modelCode, String serialNumber, String purchaseDate) {
        this.modelCode = modelCode;
        this.serialNumber = serialNumber;
        this.purchaseDate = purchaseDate;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }
}
