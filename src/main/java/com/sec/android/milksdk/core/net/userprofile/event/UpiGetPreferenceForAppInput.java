/*
 * Bus input whose body is a UserProfileGetPreferenceByAppIdParams, stored by UpbInput and returned
 * unchanged by getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileGetPreferenceByAppIdParams;

public class UpiGetPreferenceForAppInput extends UpbInput<UserProfileGetPreferenceByAppIdParams> {

    public UpiGetPreferenceForAppInput(UserProfileGetPreferenceByAppIdParams body) {
        super(body);
    }
}
