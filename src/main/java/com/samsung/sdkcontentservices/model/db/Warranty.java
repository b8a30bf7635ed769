/*
 * Holds one row of the WARRANTY table: two result strings and an id, which stays null until
 * WarrantyDao inserts the row. Unlike the service request and service type rows, it has no
 * deviceId, so the table itself does not link a warranty to a device.
 */
package com.samsung.sdkcontentservices.model.db;

/**
 * The warranty of a registered device.
 */
public class Warranty {

    private Long id;
    private String premiumCareCovered;
    private String result;

    public Warranty() {
    }

    public Warranty(Long id, String premiumCareCovered, String result) {
        this.id = id;
        this.premiumCareCovered = premiumCareCovered;
        this.result = result;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPremiumCareCovered() {
        return premiumCareCovered;
    }

    public void setPremiumCareCovered(String premiumCareCovered) {
        this.premiumCareCovered = premiumCareCovered;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
