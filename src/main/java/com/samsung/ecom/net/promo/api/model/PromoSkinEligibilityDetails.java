/*
 * Reuses the code, name and msg fields of PromoResubmitResponseModel unchanged under a separate
 * type name.
 */
package com.samsung.ecom.net.promo.api.model;

public class PromoSkinEligibilityDetails extends PromoResubmitResponseModel{

    public PromoSkinEligibilityDetails(Integer code, String name, String msg) {
        super(code, name, msg);
    }

}
