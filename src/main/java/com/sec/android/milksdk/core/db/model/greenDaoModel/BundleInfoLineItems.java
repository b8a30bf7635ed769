/*
 * Holds one text line item linked to a bundle through bundleInfoId; id, owner id and text are all
 * nullable, and BundleInfoLineItemsDao reads and writes them.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

public class BundleInfoLineItems extends DBEntity {
    public BundleInfoLineItems() {}

    private Long id;
    private Long bundleInfoId;
    private String lineItem;
    /**
     * Argument order matches the table's column order, which the DAO's readEntity relies on.
     */
    public BundleInfoLineItems(Long id, Long bundleInfoId, String lineItem) {
        this.id = id;
        this.bundleInfoId = bundleInfoId;
        this.lineItem = lineItem;
    }
    public Long getBundleInfoId() {
        return this.bundleInfoId;
    }
    public Long getId() {
        return this.id;
    }
    public String getLineItem() {
        return this.lineItem;
    }
    public void setBundleInfoId(Long bundleInfoId) {
        this.bundleInfoId = bundleInfoId;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setLineItem(String lineItem) {
        this.lineItem = lineItem;
    }
}
