/*
 * Bus input whose body is a UserProfileValidateDeviceParams, kept by UpbInput and read through
 * getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileValidateDeviceParams;

public class UpiValidateDeviceInput extends UpbInput<UserProfileValidateDeviceParams> {
    public UpiValidateDeviceInput(UserProfileValidateDeviceParams body) {
        super(body);
    }
}
