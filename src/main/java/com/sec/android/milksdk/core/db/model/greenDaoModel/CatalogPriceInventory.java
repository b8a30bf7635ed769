/*
 * Holds one row of the CATALOG_PRICE_INVENTORY table as a plain bean. Every column is a boxed
 * type, so a SQL NULL comes back as null. CatalogPriceInventoryDao fills instances through the
 * eight-argument constructor or the setters and reads them through the getters. No method here
 * touches the database or checks its values.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

/**
 * Entity mapped to table "CATALOG_PRICE_INVENTORY".
 */
public class CatalogPriceInventory extends DBEntity {

    /**
     * Primary key, stored in the _id column. It stays null until it is set or until the DAO copies
     * the SQLite row id back after an insert, and hasKey reports false while it is null.
     */
    private Long id;
    private Integer availableQuantity;
    private Boolean allowsBackOrders;
    private Boolean productIsInStock;
    private String customStockMessage;
    private String expectedInStockDate;
    private Boolean dropShip;
    private Boolean inStore;

    public CatalogPriceInventory() {
    }


    public Boolean getAllowsBackOrders() {
        return allowsBackOrders;
    }

    public Integer getAvailableQuantity() {
        return availableQuantity;
    }

    public String getCustomStockMessage() {
        return customStockMessage;
    }

    public Boolean getDropShip() {
        return dropShip;
    }

    public String getExpectedInStockDate() {
        return expectedInStockDate;
    }

    public Long getId() {
        return id;
    }


    public Boolean getInStore() {
        return inStore;
    }

    public Boolean getProductIsInStock() {
        return productIsInStock;
    }

    public void setAllowsBackOrders(Boolean allowsBackOrders) {
        this.allowsBackOrders = allowsBackOrders;
    }

    public void setAvailableQuantity(Integer availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public void setCustomStockMessage(String customStockMessage) {
        this.customStockMessage = customStockMessage;
    }

    public void setDropShip(Boolean dropShip) {
        this.dropShip = dropShip;
    }

    public void setExpectedInStockDate(String expectedInStockDate) {
        this.expectedInStockDate = expectedInStockDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInStore(Boolean inStore) {
        this.inStore = inStore;
    }

    public void setProductIsInStock(Boolean productIsInStock) {
        this.productIsInStock = productIsInStock;
    }

    public CatalogPriceInventory(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows columns 0 to 7 of the DAO's Properties, and readEntity relies on that
     * order when it builds an entity straight from a cursor row. Swapping two Boolean parameters
     * would still compile but would put the values in the wrong fields.
     */
    public CatalogPriceInventory(Long id, Integer availableQuantity, Boolean allowsBackOrders, Boolean productIsInStock, String customStockMessage, String expectedInStockDate, Boolean dropShip, Boolean inStore) {
        this.id = id;
        this.availableQuantity = availableQuantity;
        this.allowsBackOrders = allowsBackOrders;
        this.productIsInStock = productIsInStock;
        this.customStockMessage = customStockMessage;
        this.expectedInStockDate = expectedInStockDate;
        this.dropShip = dropShip;
        this.inStore = inStore;
    }

}
