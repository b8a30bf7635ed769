package com.samsung.ecom.net.userprofile.api.result;

import java.util.List;

import json.JsonField;
import json.JsonName;

public class UserProfileGetProductsResult {

    /**
     * Each element binds to RegisteredDevice through that class's own JSON keys.
     */
    @JsonField
    @JsonName("products")
    public List<RegisteredDevice> products;
}
