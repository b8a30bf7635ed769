/*
 * Request input for a store lookup: a list of store ids, text latitude and longitude, and a zip
 * code, none of them required by this class.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

public class KryptonFulfillmentStoreInfoInput {

    public List<String> storeIds;
    public String latitude;
    public String longitude;
    public String zipCode;
}
