/*
 * Stock state for a SKU; the primitive dropship and instore flags default to false when absent,
 * while the two Boolean flags can be null.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonPricingInventory {

    public Number availableQuantity;

    public String customStockMessage;

    public boolean dropship;

    public boolean instore;

    public String expectedInStockDate;

    public Boolean productIsAllowsBackorders;

    public Boolean productIsInStock;

}
