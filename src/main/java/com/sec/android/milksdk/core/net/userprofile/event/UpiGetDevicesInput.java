/*
 * Bus input whose body is a UserProfileGetDevicesParams, kept by UpbInput and read back through
 * getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileGetDevicesParams;

public class UpiGetDevicesInput extends UpbInput<UserProfileGetDevicesParams> {
    public UpiGetDevicesInput(UserProfileGetDevicesParams userProfileGetDevicesParams) {
        super(userProfileGetDevicesParams);
    }
}
