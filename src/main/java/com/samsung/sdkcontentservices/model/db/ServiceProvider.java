/*
 * Holds one stored service provider: a key plus name, phone number and sb text, any of which may
 * be null. ServiceProviderDao maps these four fields to columns in this order.
 */
package com.samsung.sdkcontentservices.model.db;

/**
 * The service provider of a registered device.
 */
public class ServiceProvider {

    /**
     * Null until set, or until ServiceProviderDao writes the new row id into it after an insert.
     */
    private Long id;
    private String name;
    private String phoneNumber;
    private String sb;

    public ServiceProvider() {
    }

    public ServiceProvider(Long id, String name, String phoneNumber, String sb) {
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.sb = sb;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSb() {
        return sb;
    }

    public void setSb(String sb) {
        this.sb = sb;
    }
}
