/*
 * Bus input whose body is a UserProfileGetPreferenceByDeviceIdParams, stored by UpbInput and
 * returned unchanged by getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileGetPreferenceByDeviceIdParams;

public class UpiGetPreferenceForDeviceInput extends UpbInput<UserProfileGetPreferenceByDeviceIdParams> {

    public UpiGetPreferenceForDeviceInput(UserProfileGetPreferenceByDeviceIdParams body) {
        super(body);
    }
}
