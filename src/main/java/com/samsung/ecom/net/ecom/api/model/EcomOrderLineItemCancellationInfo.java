package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

public class EcomOrderLineItemCancellationInfo {

    /**
     * May be null as well as empty, so check both before iterating.
     */
    @c_2("cancellation_details")
    public List<EcomOrderLineItemCancellationDetail> cancellationDetails;
}
