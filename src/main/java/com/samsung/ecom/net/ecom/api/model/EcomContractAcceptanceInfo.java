package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Both the acceptance time and the version are kept as raw strings.
 */
public class EcomContractAcceptanceInfo {

    @c_2("acceptance_time")
    public String acceptanceTime;

    @c_2("version")
    public String version;
}
