/*
 * Bus input whose body is a UserProfileSetPreferenceByAppIdParams, stored by UpbInput and returned
 * unchanged by getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileSetPreferenceByAppIdParams;

public class UpiSetPreferenceForAppInput extends UpbInput<UserProfileSetPreferenceByAppIdParams> {

    public UpiSetPreferenceForAppInput(UserProfileSetPreferenceByAppIdParams body) {
        super(body);
    }
}
