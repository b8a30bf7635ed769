/*
 * Bus input whose body is a UserProfileRegisterDeviceParams, kept by UpbInput and read through
 * getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileRegisterDeviceParams;

public class UpiRegisterDeviceInput extends UpbInput<UserProfileRegisterDeviceParams> {
    public UpiRegisterDeviceInput(UserProfileRegisterDeviceParams body) {
        super(body);
    }
}
