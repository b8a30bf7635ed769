/*
 * Gson-mapped RMA data: its id, the labels map, the warehouse, and the cart line items it covers.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnRMALabel;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EcomRmaInfo {

    @SerializedName("rma_id")
    public String rmaId;

    /**
     * JSON key label maps here; each map value is one EcomOrderLineItemReturnRMALabel.
     */
    @SerializedName("label")
    public Map<String, EcomOrderLineItemReturnRMALabel> lable;

    @SerializedName("warehouse_id")
    public String warehouseId;

    @SerializedName("line_items")
    public List<EcomCartLineItemPayload> lineItems;

}
