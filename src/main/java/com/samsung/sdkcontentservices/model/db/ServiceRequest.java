/*
 * Holds one row of the SERVICE_REQUEST table as a plain mutable object with no checks, so any
 * field may be null, and ServiceRequestDao stores a null field as SQL NULL. ServiceRequestDao
 * copies the fields to and from columns in declaration order. deviceId ties the request to a
 * registered device, and that DAO matches on it when it lists a device's requests. The id stays
 * null until the DAO inserts the row and writes the generated key back through setId.
 */
package com.samsung.sdkcontentservices.model.db;

/**
 * A service request of a registered device.
 */
public class ServiceRequest {

    /**
     * Primary key: null for a row not yet inserted; ServiceRequestDao.hasKey tests it and
     * updateKeyAfterInsert fills it.
     */
    private Long id;
    /**
     * The value ServiceRequestDao's per-device query compares against, so a request with a null
     * deviceId is never listed under any device.
     */
    private Long deviceId;
    /**
     * The date fields are kept as the raw strings given and stored as TEXT, so nothing parses them
     * and any sorting on them is textual, not by date.
     */
    private String completeDate;
    private String modelCode;
    private String postingDate;
    private String purchaseDate;
    private String serial;
    private String serviceVersion;
    private String statusDesc;
    private String targetURL;
    private String ticketNumber;
    private String updateContact;

    /**
     * Leaves every field null, the state ServiceRequestDao.readEntity(cursor, entity, offset) then
     * fills in place.
     */
    public ServiceRequest() {
    }

    /**
     * ServiceRequestDao.readEntity passes cursor columns 0 to 11 in this parameter order, so
     * reordering parameters of the same type would silently swap columns.
     */
    public ServiceRequest(Long id, Long deviceId, String completeDate, String modelCode, String postingDate, String purchaseDate, String serial, String serviceVersion, String statusDesc, String targetURL, String ticketNumber, String updateContact) {
        this.id = id;
        this.deviceId = deviceId;
        this.completeDate = completeDate;
        this.modelCode = modelCode;
        this.postingDate = postingDate;
        this.purchaseDate = purchaseDate;
        this.serial = serial;
        this.serviceVersion = serviceVersion;
        this.statusDesc = statusDesc;
        this.targetURL = targetURL;
        this.ticketNumber = ticketNumber;
        this.updateContact = updateContact;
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

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getPostingDate() {
        return postingDate;
    }

    public void setPostingDate(String postingDate) {
        this.postingDate = postingDate;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getTargetURL() {
        return targetURL;
    }

    public void setTargetURL(String targetURL) {
        this.targetURL = targetURL;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getUpdateContact() {
        return updateContact;
    }

    public void setUpdateContact(String updateContact) {
        this.updateContact = updateContact;
    }
}
