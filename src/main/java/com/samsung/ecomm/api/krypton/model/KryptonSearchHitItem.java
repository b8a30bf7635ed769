package com.samsung.ecomm.api.krypton.model;

/**
 * Search hit item with its id and fields.
 */
public class KryptonSearchHitItem {
    /* hit id */
    public String id;

    /* field data */
    public KryptonSearchHitFields fields;
}
