/*
 * Plain data holder for one warranty row, which ProductWarrantyDao reads and writes column by
 * column through the getters, the setters and the five-argument constructor.
 */
package com.samsung.sdkcontentservices.model.db;

public class ProductWarranty {

    /**
     * Null until the row is inserted; ProductWarrantyDao binds it only when it is non-null, and it
     * writes the row id the database assigns back through setId.
     */
    private Long id;
    public String warrantyDate;
    public String inWarranty;
    public String warrantyType;
    public String disputeStatus;

    public ProductWarranty() {
    }

    /**
     * Parameter order matches the table's column order, which ProductWarrantyDao.readEntity relies
     * on when it builds an entity from a cursor row.
     */
    public ProductWarranty(Long id, String warrantyDate, String inWarranty, String warrantyType, String disputeStatus) {
        this.id = id;
        this.warrantyDate = warrantyDate;
        this.inWarranty = inWarranty;
        this.warrantyType = warrantyType;
        this.disputeStatus = disputeStatus;
    }

    public String getDisputeStatus() {
        return disputeStatus;
    }

    public  Long getId() {
        return id;
    }

    public String getInWarranty() {
        return inWarranty;
    }

    public String getWarrantyDate() {
        return warrantyDate;
    }

    public String getWarrantyType() {
        return warrantyType;
    }

    public void setDisputeStatus(final String disputeStatus) {
        this.disputeStatus = disputeStatus;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setInWarranty(final String inWarranty) {
        this.inWarranty = inWarranty;
    }

    public void setWarrantyDate(final String warrantyDate) {
        this.warrantyDate = warrantyDate;
    }

    public void setWarrantyType(final String warrantyType) {
        this.warrantyType = warrantyType;
    }

}
