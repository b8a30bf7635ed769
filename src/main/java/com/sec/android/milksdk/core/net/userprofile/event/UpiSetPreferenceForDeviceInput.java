/*
 * Bus input whose body is a UserProfileSetPreferenceByDeviceIdParams, stored by UpbInput and
 * returned unchanged by getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileSetPreferenceByDeviceIdParams;

public class UpiSetPreferenceForDeviceInput extends UpbInput<UserProfileSetPreferenceByDeviceIdParams> {

    public UpiSetPreferenceForDeviceInput(UserProfileSetPreferenceByDeviceIdParams body) {
        super(body);
    }
}
