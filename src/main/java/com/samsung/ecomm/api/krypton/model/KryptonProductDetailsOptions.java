package com.samsung.ecomm.api.krypton.model;

import java.io.Serializable;
import java.util.List;

import ra.c_2;

/**
 * Serializable, so the runtime List behind product must also be serializable.
 */
public class KryptonProductDetailsOptions implements Serializable {
    public String option;
    @c_2("item")
    public String optionValue;
    public List<String> product;
    public String stockFlag;
    public String productPriceFromDb;
    public String targetProductId;
}
