/*
 * Bus input whose body is a UserProfileCreateProfileParams, kept by UpbInput and read through
 * getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileCreateProfileParams;

public class UpiRegisterInput extends UpbInput<UserProfileCreateProfileParams> {
    public UpiRegisterInput(UserProfileCreateProfileParams body) {
        super(body);
    }
}
