/*
 * Bus input whose body is a UserProfileProfileLoginParams, kept by UpbInput for getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileProfileLoginParams;

public class UpiLoginInput extends UpbInput<UserProfileProfileLoginParams> {
    public UpiLoginInput(UserProfileProfileLoginParams body) {
        super(body);
    }
}
