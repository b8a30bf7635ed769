/*
 * Bus input whose body is a UserProfileGetProductsParams, kept by UpbInput and read through
 * getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileGetProductsParams;

public class UpiGetProductsInput extends UpbInput<UserProfileGetProductsParams> {
    public UpiGetProductsInput(UserProfileGetProductsParams body) {
        super(body);
    }
}
