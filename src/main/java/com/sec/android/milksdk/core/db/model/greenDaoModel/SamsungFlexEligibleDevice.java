/*
 * Holds one record of an id, a Long reference, a line item id and two flags, extending DBEntity
 * with only plain getters and setters.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

public class SamsungFlexEligibleDevice extends DBEntity {

    private Long id;

    /**
     * Kept as a plain Long; nothing in this class resolves it to another object.
     */
    private Long samsungFlexInfoId;

    private String lineItemId;

    /**
     * Boxed Boolean, so callers must check for null before unboxing to a primitive boolean; the
     * same holds for flexExclusive.
     */
    private Boolean includedWithFlex;

    private Boolean flexExclusive;

    /**
     * Sets all five fields at once; any argument may be null.
     */
    public SamsungFlexEligibleDevice(Long id, Long samsungFlexInfoId,
            String lineItemId, Boolean includedWithFlex, Boolean flexExclusive) {
        this.id = id;
        this.samsungFlexInfoId = samsungFlexInfoId;
        this.lineItemId = lineItemId;
        this.includedWithFlex = includedWithFlex;
        this.flexExclusive = flexExclusive;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public SamsungFlexEligibleDevice() {
    }

    public Boolean getFlexExclusive() {
        return this.flexExclusive;
    }

    public Long getId() {
        return this.id;
    }

    public Boolean getIncludedWithFlex() {
        return this.includedWithFlex;
    }

    public String getLineItemId() {
        return this.lineItemId;
    }

    public Long getSamsungFlexInfoId() {
        return this.samsungFlexInfoId;
    }

    public void setFlexExclusive(Boolean flexExclusive) {
        this.flexExclusive = flexExclusive;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIncludedWithFlex(Boolean includedWithFlex) {
        this.includedWithFlex = includedWithFlex;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public void setSamsungFlexInfoId(Long samsungFlexInfoId) {
        this.samsungFlexInfoId = samsungFlexInfoId;
    }
}
