package com.samsung.ecom.net.radon.api.model;

import java.util.List;
import java.util.Map;

import ra.c_2;

public class RadonCartProviderInfo {
    /**
     * The list and the map are independent, and either may be null.
     */
    @c_2("payment_providers")
    public List<String> providerCodes;
    @c_2("providers")
    public Map<String, RadonCartProviderInfoProviderDetail> providerCodeDetailMap;
}
