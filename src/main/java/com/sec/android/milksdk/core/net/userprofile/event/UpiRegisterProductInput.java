/*
 * Bus input whose body is a UserProfileRegisterProductParams, kept by UpbInput and read through
 * getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileRegisterProductParams;

public class UpiRegisterProductInput extends UpbInput<UserProfileRegisterProductParams> {
    public UpiRegisterProductInput(UserProfileRegisterProductParams body) {
        super(body);
    }
}
