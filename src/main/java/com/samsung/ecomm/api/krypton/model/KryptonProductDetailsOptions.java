/*
 * Describes one selectable option, with its value read from the JSON key item. It also holds the
 * product list it points to, a stock flag, a price string and a target product id, and is
 * Serializable.
 */
package com.samsung.ecomm.api.krypton.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonProductDetailsOptions implements Serializable {
    public String option;
    @SerializedName("item")
    public String optionValue;
    public List<String> product;
    public String stockFlag;
    public String productPriceFromDb;
    public String targetProductId;
}
