/*
 * Bus input whose body is a UserProfileValidateParams, kept by UpbInput for getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileValidateParams;

public class UpiValidateInput extends UpbInput<UserProfileValidateParams> {
    public UpiValidateInput(UserProfileValidateParams body) {
        super(body);
    }
}
