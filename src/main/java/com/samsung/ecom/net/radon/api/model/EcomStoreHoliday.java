package com.samsung.ecom.net.radon.api.model;

/**
 * Container of radon api data for store holiday responses
 */
public class EcomStoreHoliday {
    /**
     * Kept as raw text; this class does no date parsing.
     */
    public String date;
    public String reason;
}
