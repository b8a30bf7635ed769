/*
 * Bus input whose body is a UserProfileValidateProductParams, kept by UpbInput and read through
 * getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileValidateProductParams;

public class UpiValidateProductInput extends UpbInput<UserProfileValidateProductParams> {
    public UpiValidateProductInput(UserProfileValidateProductParams body) {
        super(body);
    }
}
