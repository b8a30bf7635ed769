package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * Adds a list of alternative addresses to the inherited check response fields.
 */
public class EcomAddressCheckResponse extends EcomCheckResponse {

    @c_2("alternatives")
    public List<EcomCarrierCoverageCheckPayload2> alternatives;
}
