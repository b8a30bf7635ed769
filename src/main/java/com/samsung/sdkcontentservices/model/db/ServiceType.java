/*
 * Holds one row of the SERVICE_TYPE table: a link and a type string tied to a registered device
 * through deviceId, which ServiceTypeDao matches when it lists a device's service types. id stays
 * null until the DAO inserts the row and writes back the generated key.
 */
package com.samsung.sdkcontentservices.model.db;

/**
 * A kind of service offered for a registered device.
 */
public class ServiceType {

    private Long id;
    private Long deviceId;
    private String link;
    private String type;

    public ServiceType() {
    }

    /**
     * ServiceTypeDao.readEntity passes columns 0 to 3 in this order.
     */
    public ServiceType(Long id, Long deviceId, String link, String type) {
        this.id = id;
        this.deviceId = deviceId;
        this.link = link;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
