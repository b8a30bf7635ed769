/*
 * Gson-mapped return state of one order line item: counters, flags, dates, reasons, cancellation,
 * tracking and a map of RMA data keyed by RMA number. getRMAlist flattens that map into a list of
 * RMAinfo objects for a caller-given line item id. It uses getShippingDetails to pull each entry's
 * label objects. The key field has no annotation, so Gson maps it under its own name.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomRmaInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EcomOrderLineItemReturnStatus {
    /**
     * Gson reads either "LastReturnDate" or "ReturnExpiryDate" into this field and writes it back
     * as "LastReturnDate". It is separate from returnsExpiryDate, which is the date getRMAlist
     * copies.
     */
    @SerializedName(value = "LastReturnDate", alternate = "ReturnExpiryDate")
    public String lastReturnDate;

    /**
     * These int fields default to 0 when their keys are absent, so a missing key and an explicit 0
     * look the same.
     */
    @SerializedName("NotReturnable")
    public int notReturnable;

    @SerializedName("InTransit")
    public int inTransit;

    @SerializedName("ReturnInitiated")
    public int returnInitiated;

    @SerializedName("Received")
    public int received;

    @SerializedName("RefundSettled")
    public int refundSettled;

    @SerializedName("Returnable")
    public int returnable;

    @SerializedName("internal_status")
    public String internalStatus;

    @SerializedName("status")
    public String status;

    @SerializedName("initiated_date")
    public String initiateDate;

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("PartialReturnEligible")
    public boolean partialReturnEligible;

    @SerializedName("cancellation")
    public EcomOrderLineItemCancellationStatus cancellation;

    @SerializedName("return_reason_code")
    public String returnReasonCode;

    @SerializedName("return_reason_text")
    public String returnReasonText;

    @SerializedName("returns_expiry_date")
    public String returnsExpiryDate;

    @SerializedName("tracking_info")
    public List<EcomOrderTrackingInfo> trackingInfo;

    /**
     * getRMAlist returns an empty list when this map is null or empty.
     */
    @SerializedName("rma_info")
    public Map<String, EcomRmaInfo> rmaInfo;

    public String key;

    /**
     * Builds a new list on each call, with one RMAinfo per map entry in the map's iteration order.
     * For example, rmaInfo {"R1": a, "R2": b} with mLineItemId "L9" gives two items with rmaNumber
     * "R1" and "R2". Both carry lineItemId "L9" and this object's returnsExpiryDate. They hold the
     * labels from a and b respectively.
     */
    public List<RMAinfo> getRMAlist(final String mLineItemId) {
        List<RMAinfo> rmaList = new ArrayList<>();
        if (rmaInfo != null && !rmaInfo.isEmpty()) {
            for (Map.Entry<String, EcomRmaInfo> entry : rmaInfo.entrySet()) {
                EcomRmaInfo value = entry.getValue();
                // Inside the loop, key and rmaInfo are locals that hide the fields of the same
                // names, so the fields are left unchanged.
                String key = entry.getKey();
                RMAinfo rmaInfo = new RMAinfo();
                rmaInfo.rmaNumber = key;
                rmaInfo.lineItemId = mLineItemId;
                rmaInfo.returnExpiryDate = returnsExpiryDate;
                rmaInfo.shippingDetails = getShippingDetails(value);
                rmaList.add(rmaInfo);
            }
        }

        return rmaList;
    }

    private List<RMAinfoItems> getRMAitemList(EcomRmaInfo ecomRmaInfo) {
        List<RMAinfoItems> rmaItems = new ArrayList<>();
        if (ecomRmaInfo != null
                && ecomRmaInfo.lineItems != null
                && !ecomRmaInfo.lineItems.isEmpty()) {
            for (EcomCartLineItemPayload ecomCartLineItemPayload
                    : ecomRmaInfo.lineItems) {
                RMAinfoItems rmaInfoItem = new RMAinfoItems();
                rmaInfoItem.quantity = ecomCartLineItemPayload.quantity;
                rmaInfoItem.lineItemId = ecomCartLineItemPayload.lineItemId;
                rmaItems.add(rmaInfoItem);
            }
        }

        return rmaItems;
    }

    /**
     * Copies the values of the entry's lable map into a new list and drops its keys. It returns an
     * empty list when the entry, the map or its contents are missing, so getRMAlist never stores
     * null here.
     */
    private List<EcomOrderLineItemReturnRMALabel> getShippingDetails(final EcomRmaInfo ecomRmaInfo) {
        List<EcomOrderLineItemReturnRMALabel> returnRMALabelList = new ArrayList<>();
        if (ecomRmaInfo != null && ecomRmaInfo.lable != null && !ecomRmaInfo.lable.isEmpty()) {
            returnRMALabelList.addAll(ecomRmaInfo.lable.values());
        }
        return returnRMALabelList;
    }
}
